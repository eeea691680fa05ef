/*
 * Builds a two-level list in which each TagValuesResponse becomes a header row showing its group
 * name, with an icon picked from words in that name, above a nested vertical list of that group's
 * tags. The outer adapter inflates and binds the header rows. Each header's view holder then
 * builds a fresh UtilityTagsAdapter for its nested list and passes it the shared
 * parentUtilityName. The list and the parent name sit in fields that are read only at bind time,
 * so a setter followed by a notify call is what refreshes the rows.
 */
package com.obrivex.utilities.ui.livedata;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrivex.utilities.R;
import com.obrivex.utilities.model.livedata.TagValuesResponse;

import java.util.List;

public class UtilityTagsHeadingsAdapter extends RecyclerView.Adapter<UtilityTagsHeadingsAdapter.UtilityTagsHeadingsViewHolder> {

    /**
     * Used to inflate rows, load icons and dimensions, and build each nested adapter and its
     * layout manager.
     */
    private Context mContext;
    private List<TagValuesResponse> tagValuesResponseList;
    /**
     * Handed unchanged to every nested UtilityTagsAdapter as its utility type name.
     */
    private String parentUtilityName;


    public UtilityTagsHeadingsAdapter(Context context, List<TagValuesResponse> tagValuesResponseList, String parentUtilityName) {
        this.mContext = context;
        this.tagValuesResponseList = tagValuesResponseList;
        this.parentUtilityName = parentUtilityName;
    }

    /**
     * Only swaps the reference, so rows already on screen keep their old data until the caller
     * notifies the adapter of the change.
     */
    public void setTagValuesResponseList(List<TagValuesResponse> tagValuesResponseList) {
        this.tagValuesResponseList = tagValuesResponseList;
    }

    /**
     * Affects only rows bound after this call, because nested adapters that already exist keep the
     * name they were built with.
     */
    public void setParentUtilityName(String parentUtilityName) {
        this.parentUtilityName = parentUtilityName;
    }

    @NonNull
    @Override
    public UtilityTagsHeadingsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.single_utility_tag_header, parent, false);
        return new UtilityTagsHeadingsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UtilityTagsHeadingsViewHolder holder, int position) {
        holder.bindData(tagValuesResponseList.get(position));
    }

    @Override
    public int getItemCount() {
        return tagValuesResponseList.size();
    }

    /**
     * Gives each position its own view type, and RecyclerView pools holders by type, so a holder
     * is reused only for the position it was created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class UtilityTagsHeadingsViewHolder extends RecyclerView.ViewHolder {
        TextView txt_utility_tag_header;
        RecyclerView recyclerViewUtilityTag;

        UtilityTagsHeadingsViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_utility_tag_header = itemView.findViewById(R.id.txt_utility_tag_header);
            recyclerViewUtilityTag = itemView.findViewById(R.id.recyclerViewUtilityTag);
        }

        /**
         * Expects a non-null group name, because the name is lower-cased for the icon checks. The
         * checks run in order and the first substring match wins, so "Steam Noodle" gets the steam
         * icon rather than the noodle one, and "knor" also matches "Knorr".
         */
        void bindData(TagValuesResponse tagValuesResponse) {
            txt_utility_tag_header.setText(tagValuesResponse.getGroupName());

            if (tagValuesResponse.getGroupName().toLowerCase().contains("steam")) {
                txt_utility_tag_header.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.ic_steam), null, null, null);
                txt_utility_tag_header.setCompoundDrawablePadding((int) mContext.getResources().getDimension(R.dimen._5sdp));
            } else if (tagValuesResponse.getGroupName().toLowerCase().contains("noodle")) {
                txt_utility_tag_header.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.ic_noodles), null, null, null);
                txt_utility_tag_header.setCompoundDrawablePadding((int) mContext.getResources().getDimension(R.dimen._5sdp));
            } else if (tagValuesResponse.getGroupName().toLowerCase().contains("knor")) {
                txt_utility_tag_header.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.ic_knorr), null, null, null);
                txt_utility_tag_header.setCompoundDrawablePadding((int) mContext.getResources().getDimension(R.dimen._5sdp));
            } else if (tagValuesResponse.getGroupName().toLowerCase().contains("mayo")) {
                txt_utility_tag_header.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.ic_mayo), null, null, null);
                txt_utility_tag_header.setCompoundDrawablePadding((int) mContext.getResources().getDimension(R.dimen._5sdp));
            } else if (tagValuesResponse.getGroupName().toLowerCase().contains("ketchup")) {
                txt_utility_tag_header.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.ic_ketchup), null, null, null);
                txt_utility_tag_header.setCompoundDrawablePadding((int) mContext.getResources().getDimension(R.dimen._5sdp));
            } else if (tagValuesResponse.getGroupName().toLowerCase().contains("coater")) {
                // Groups whose name contains "coater" use the same icon as "knor" groups.
                txt_utility_tag_header.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.ic_knorr), null, null, null);
                txt_utility_tag_header.setCompoundDrawablePadding((int) mContext.getResources().getDimension(R.dimen._5sdp));
            } else {
                // When no keyword matches, any icon left on this view is cleared so the header
                // shows plain text.
                txt_utility_tag_header.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }

            populateTagValuesRecycler(tagValuesResponse.getTags(), parentUtilityName, recyclerViewUtilityTag);
        }

        /**
         * Builds a new nested adapter on every bind, so the inner list always shows the tags of
         * the group just bound. Here utilityTypeName is the outer parentUtilityName.
         */
        private void populateTagValuesRecycler(List<TagValuesResponse.TagValue> tagValueList, String utilityTypeName, RecyclerView recyclerView) {
            UtilityTagsAdapter utilityTagsAdapter = new UtilityTagsAdapter(mContext, tagValueList, utilityTypeName);
            recyclerView.setAdapter(utilityTagsAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            utilityTagsAdapter.notifyDataSetChanged();
        }

    }
}
