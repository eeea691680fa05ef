/*
 * Shows a list of history checklist entries in a RecyclerView, one row per entry, inflated from
 * single_item_history_checklist. For each row, bind puts the entry's activity name on a checkbox
 * label, ticks the box when the task status is true, and shows the description or empty text. The
 * adapter keeps a reference to the caller's list rather than a copy, so setListingResponseList
 * swaps that reference and redraws every row.
 */
package com.obrivex.plantmaintenance.ui.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.obrivex.plantmaintenance.R;
import com.obrivex.plantmaintenance.model.plant_maintenance.history.WorkOrderHistoryDetailsResponse;

import java.util.ArrayList;
import java.util.List;

public class HistoryCheckListAdapter extends RecyclerView.Adapter<HistoryCheckListAdapter.WorkOrderViewHolder>  {

    private final LayoutInflater mInflater;
    /**
     * Holds the rows shown; the constructor replaces this empty list at once with the caller's
     * list.
     */
    private List<WorkOrderHistoryDetailsResponse.HistoryCheckList> mItemsNameList = new ArrayList<>();

    Context mContext;

    public HistoryCheckListAdapter(Context context, List<WorkOrderHistoryDetailsResponse.HistoryCheckList> mWork_Order_List) {
        mInflater = LayoutInflater.from(context);
        this.mItemsNameList = mWork_Order_List;
        this.mContext = context;

    }

    /**
     * Calling notifyDataSetChanged after swapping the list makes RecyclerView rebind every visible
     * row; without it the old rows would stay on screen.
     */
    public void setListingResponseList(
            List<WorkOrderHistoryDetailsResponse.HistoryCheckList> mWork_Order_List) {
        this.mItemsNameList = mWork_Order_List;
        notifyDataSetChanged();
    }

    @Override
    public WorkOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.single_item_history_checklist, parent, false);
        return new WorkOrderViewHolder(itemView);
    }



    @Override
    public void onBindViewHolder(WorkOrderViewHolder holder, int position) {
        if (mItemsNameList != null) {
            WorkOrderHistoryDetailsResponse.HistoryCheckList current = mItemsNameList.get(position);
            holder.bind(current);
        }
    }

    class WorkOrderViewHolder extends RecyclerView.ViewHolder  {

        TextView txt_description;
        AppCompatCheckBox cb_checklist;

        public WorkOrderViewHolder(View itemView) {
            super(itemView);
            cb_checklist = itemView.findViewById(R.id.cb_checklist);
            txt_description = itemView.findViewById(R.id.txt_description);
        }

        /**
         * Any exception while filling the row is caught and printed, so one bad entry leaves its
         * row partly filled instead of stopping the whole list.
         */
        public void bind(final WorkOrderHistoryDetailsResponse.HistoryCheckList checkList) {
            try{

                cb_checklist.setText(checkList.getACTIVITY_NAME());


                // The else branch matters because row views are recycled: a row reused from a
                // ticked entry would otherwise stay ticked.
                if(checkList != null && checkList.getTASK_STATUS()){
                    cb_checklist.setChecked(true);
                }else{
                    cb_checklist.setChecked(false);
                }

                // Setting empty text stops a recycled row from keeping the previous entry's
                // description.
                if(checkList.getDESCRIPTION() != null){
                    txt_description.setText(checkList.getDESCRIPTION());
                }else{
                    txt_description.setText("");
                }

            }catch (Exception e){
                if(e != null) e.printStackTrace();
            }
        }
    }

    private void setItemNameList(List<WorkOrderHistoryDetailsResponse.HistoryCheckList> itemNamelist) {
        mItemsNameList = itemNamelist;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mItemsNameList.size();
    }
}
