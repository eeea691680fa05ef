/*
 * Supplies TagType entries to a Spinner from its own list, ignoring ArrayAdapter's internal
 * storage. getCount and getItem both read tagTypeList, and the two view methods set the type name
 * as text. The closed spinner uses dark grey text, while the drop-down rows use black text with
 * padding. The position doubles as the item id.
 */
package com.obrivex.tagging.ui.taglist.adapters.spinner;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obrivex.tagging.R;
import com.obrivex.tagging.model.tags.add_tag_data.TagType;

import java.util.List;

public class TagTypeSpinnerAdapter extends ArrayAdapter<TagType> {
    private Context mContext;
    private List<TagType> tagTypeList;

    public TagTypeSpinnerAdapter(@NonNull Context context, int resource, List<TagType> tagTypeList) {
        // No objects are handed to the base class, so the overrides below are what make any
        // entries appear at all.
        super(context, resource);
        this.mContext = context;
        this.tagTypeList = tagTypeList;
    }

    @Override
    public int getCount() {
        // A null list would throw here, and an empty list shows no entries.
        return tagTypeList.size();
    }

    @Nullable
    @Override
    public TagType getItem(int position) {
        return tagTypeList.get(position);
    }

    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // The inflated resource must be a TextView for this cast. The base class's text is then
        // replaced with the type name.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setTextColor(mContext.getResources().getColor(R.color.darkGrey));
        view.setText(tagTypeList.get(position).getTYPE_NAME());
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        view.setTextColor(Color.BLACK);
        // Padding is 10 pixels on each side, added only to drop-down rows.
        view.setPadding(10, 10, 10, 10);
        view.setText(tagTypeList.get(position).getTYPE_NAME());
        return view;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
