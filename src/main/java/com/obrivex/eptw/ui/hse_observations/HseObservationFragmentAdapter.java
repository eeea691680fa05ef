/*
 * Binds each HSE entry from a shared list into a row view and reports a row tap, with that entry's
 * comment sequence id, to a listener supplied at construction. onCreateViewHolder inflates the row
 * layout, ViewHolder caches its text views, and onBindViewHolder passes the entry at each position
 * to bindData.
 */
package com.obrivex.eptw.ui.hse_observations;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obrivex.eptw.R;
import com.obrivex.eptw.model.hse_observations.HseObservations;

import java.util.List;

public class HseObservationFragmentAdapter extends RecyclerView.Adapter<HseObservationFragmentAdapter.ViewHolder> {

    private final LayoutInflater mInflater;
    private final Context context;
    /**
     * Held by reference, so changes the owner makes to this list appear after a notify call.
     * getItemCount reads its current size.
     */
    private List<HseObservations> hseObservationsList;
    private final OnItemClickListener onItemClickListener;


    public HseObservationFragmentAdapter(Context context, List<HseObservations> hseObservationsList, OnItemClickListener onItemClickListener){
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        this.hseObservationsList = hseObservationsList;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        HseObservations object = hseObservationsList.get(position);
        viewHolder.bindData(object);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.single_item_hse_observation, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return hseObservationsList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        public TextView txtViewAreaName;
        public TextView txtViewDate;
        public TextView txtViewCreatedBy;
        public TextView txtTitleComment;
        public TextView textViewComment;
        public TextView textViewType;

        public ViewHolder(@NonNull View itemView){
            super(itemView);
            txtViewAreaName = itemView.findViewById(R.id.txt_area_name);
            txtViewCreatedBy = itemView.findViewById(R.id.txt_created_by);
            txtViewDate = itemView.findViewById(R.id.txt_date);
            textViewType = itemView.findViewById(R.id.txt_type);
            textViewComment = itemView.findViewById(R.id.txt_created);
            txtTitleComment = itemView.findViewById(R.id.txt_title_comment);
        }

        public void bindData(HseObservations object){
            txtViewAreaName.setText(object.getAreaName());
            txtViewCreatedBy.setText(object.getHseEngineerName());
            // The date view shows only the text before the first "T", so "YYYY-MM-DDThh:mm" gives
            // "YYYY-MM-DD". Text with no "T" is shown whole, and a null value throws.
            String dateTimeStr = object.getCreatedDateTime();
            String[] dateTime = dateTimeStr.split("T");
            txtViewDate.setText(dateTime[0]);
            // Rows with no area sequence id hide the area name view; a recycled view shows it again.
            if(object.getAreaSeqId() != null){
                txtViewAreaName.setText(object.getAreaName());
                txtViewAreaName.setVisibility(View.VISIBLE);
            }else{
                txtViewAreaName.setVisibility(View.GONE);
            }
            txtTitleComment.setText("Title: " + object.getTitle());
            textViewComment.setText("Comment: " + object.getComments());
            // Rows linked to a work permit are labelled "WorkPermit", and all others
            // "NonWorkPermit".
            if(object.getWorkPermitSeqId() != null){
                textViewType.setText("WorkPermit");
            }else{
                textViewType.setText("NonWorkPermit");
            }

            // The listener is set again on every bind, so a recycled row reports the id of the
            // entry it now shows rather than its earlier one.
            itemView.setOnClickListener(view -> {
                onItemClickListener.onItemClick(object.getAllocatedHSECommentSeqID());
            });
        }
    }

    /**
     * Callback for row taps. It receives the tapped entry's comment sequence id as an Integer,
     * exactly as stored on the entry.
     */
    public interface OnItemClickListener{
        void onItemClick(Integer allocatedHSECommentSeqID);
    }
}
