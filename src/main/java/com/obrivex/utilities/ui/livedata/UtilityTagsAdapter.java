/*
 * Binds a list of tag values to rows, showing each tag's name and its value with a unit suffix.
 * The suffix is chosen from the tag name first and then from the parent utility name. The list and
 * the parent name can be swapped through setters, and the caller must then notify the adapter.
 */
package com.obrivex.utilities.ui.livedata;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obrivex.core.utils.AppConstants;
import com.obrivex.utilities.R;
import com.obrivex.utilities.model.livedata.TagValuesResponse;

import java.util.List;

public class UtilityTagsAdapter extends RecyclerView.Adapter<UtilityTagsAdapter.UtilityTagViewHolder> {

    private Context mContext;
    /**
     * The setter replaces this reference; it doesn't copy the list, and getItemCount and
     * onBindViewHolder read it directly.
     */
    private List<TagValuesResponse.TagValue> tagValuesResponseList;
    private String parentUtilityName;

    public UtilityTagsAdapter(Context mContext, List<TagValuesResponse.TagValue> tagValuesResponseList, String parentUtilityName) {
        this.mContext = mContext;
        this.tagValuesResponseList = tagValuesResponseList;
        this.parentUtilityName = parentUtilityName;
    }

    /**
     * Does not notify the adapter; the caller must call a notify method after changing the list or
     * the parent name.
     */
    public void setTagValuesResponseList(List<TagValuesResponse.TagValue> tagValuesResponseList) {
        this.tagValuesResponseList = tagValuesResponseList;
    }


    public void setParentUtilityName(String parentUtilityName) {
        this.parentUtilityName = parentUtilityName;
    }

    @NonNull
    @Override
    public UtilityTagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.single_item_utility_tags, parent, false);
        return new UtilityTagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UtilityTagViewHolder holder, int position) {

        holder.bindData(tagValuesResponseList.get(position));
    }

    @Override
    public int getItemCount() {
        return tagValuesResponseList.size();
    }

    /**
     * Returning the position gives every row its own view type, so rows are never recycled into
     * another position's holder.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class UtilityTagViewHolder extends RecyclerView.ViewHolder {

        TextView txt_tag_value, txt_tag_name;

        UtilityTagViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_tag_value = itemView.findViewById(R.id.txt_tag_value);
            txt_tag_name = itemView.findViewById(R.id.txt_area_name);
        }

        /**
         * The "pressure" check on the tag name comes before the parent checks. For example, a tag
         * named "Header Pressure" under steam shows "value (B)", not "(Ton/Hr)". A parent name
         * that matches no utility type shows the bare value.
         */
        void bindData(TagValuesResponse.TagValue tagValuesResponse) {

            txt_tag_name.setText(tagValuesResponse.getTagName());
            if (tagValuesResponse.getTagName().toLowerCase().contains("pressure".toLowerCase()))
                txt_tag_value.setText(tagValuesResponse.getValue() + " (B)");
            else if (parentUtilityName.toLowerCase().contains(AppConstants.UTILITY_TYPE_WATER.toLowerCase()))
                txt_tag_value.setText(tagValuesResponse.getValue() + " (M³/Hr)");
            else if (parentUtilityName.toLowerCase().contains(AppConstants.UTILITY_TYPE_AIR.toLowerCase()))
                txt_tag_value.setText(tagValuesResponse.getValue() + " (M³/Hr)");
            else if (parentUtilityName.toLowerCase().contains(AppConstants.UTILITY_TYPE_STEAM.toLowerCase()))
                txt_tag_value.setText(tagValuesResponse.getValue() + " (Ton/Hr)");
            else if (parentUtilityName.toLowerCase().contains(AppConstants.UTILITY_TYPE_ELECTRICITY.toLowerCase()))
                txt_tag_value.setText(tagValuesResponse.getValue() + " (KW)");
            else
                txt_tag_value.setText("" + tagValuesResponse.getValue());
        }
    }
}
