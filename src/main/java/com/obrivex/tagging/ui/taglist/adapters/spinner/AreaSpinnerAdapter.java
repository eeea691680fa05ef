/*
 * Feeds a Spinner from its own list of Area entries rather than from ArrayAdapter's internal
 * storage. Count, item lookup and displayed text all read mAreaList. The closed spinner shows the
 * area name in dark grey, and drop-down rows show it in black with padding. Item ids are plain
 * positions.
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
import com.obrivex.tagging.model.tags.add_tag_data.Area;

import java.util.List;

public class AreaSpinnerAdapter extends ArrayAdapter<Area> {
    private Context mContext;
    private List<Area> mAreaList;

    public AreaSpinnerAdapter(@NonNull Context context, int resource, List<Area> areaList) {
        // The base adapter gets no objects, so its own storage stays empty. That is why getCount
        // and getItem are overridden, and why the base class's add or clear calls would not change
        // what is shown.
        super(context, resource);
        this.mContext = context;
        this.mAreaList = areaList;
    }

    @Override
    public int getCount() {
        return mAreaList.size();
    }
    @Nullable
    @Override
    public Area getItem(int position) {
        return mAreaList.get(position);
    }
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // The cast requires the resource layout to be a bare TextView. The text the base class set
        // from the item is replaced on the next lines.
        TextView view = (TextView)super.getView(position, convertView, parent);
        view.setTextColor(mContext.getResources().getColor(R.color.darkGrey));
        view.setText(mAreaList.get(position).getAREA_NAME());
        return view;
    }
    @Override
    public View getDropDownView (int position, View convertView, ViewGroup parent) {
        TextView view = (TextView)super.getDropDownView(position, convertView, parent);
        view.setTextColor(Color.BLACK);
        // Padding is 10 pixels on every side, not scaled by density.
        view.setPadding(10 , 10 , 10 , 10);
        view.setText(mAreaList.get(position).getAREA_NAME());
        return view;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
