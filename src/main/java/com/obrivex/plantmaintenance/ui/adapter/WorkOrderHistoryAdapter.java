/*
 * Shows completed or past work orders as cards in a RecyclerView, one WorkOrderHistory per row.
 * setmItemsNameList swaps in a new list and refreshes everything, and each bind fills the card
 * from that record. The bind formats the planned and done dates as dd-MM-yyyy and colors the done
 * date by comparing the two calendar days. It also fills status, employee and area, and loads an
 * animated GIF chosen from the task status. Tapping a card passes its record to
 * OnItemClickListener.
 */
package com.obrivex.plantmaintenance.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obrivex.core.utils.UtilClass;
import com.obrivex.plantmaintenance.R;
import com.obrivex.plantmaintenance.model.plant_maintenance.history.WorkOrderHistoryResponse;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.commons.lang3.time.DateUtils;

public class WorkOrderHistoryAdapter extends RecyclerView.Adapter<WorkOrderHistoryAdapter.WorkOrderViewHolder> {
    private final LayoutInflater mInflater;
    Context mContext;
    private List<WorkOrderHistoryResponse.WorkOrderHistory> mItemsNameList = new ArrayList<>();
    private final OnItemClickListener mOnItemClickListener;

    /**
     * Replaces the list reference and redraws every row; the list is not copied.
     */
    public void setmItemsNameList(List<WorkOrderHistoryResponse.WorkOrderHistory> mItemsNameList) {
        this.mItemsNameList = mItemsNameList;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(WorkOrderHistoryResponse.WorkOrderHistory item);
    }

    public WorkOrderHistoryAdapter(Context context, List<WorkOrderHistoryResponse.WorkOrderHistory> mItemsNameList, OnItemClickListener onItemClickListener) {
        mInflater = LayoutInflater.from(context);
        this.mItemsNameList = mItemsNameList;
        mContext = context;
        this.mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public WorkOrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.single_item_workorder, parent, false);
        return new WorkOrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WorkOrderViewHolder holder, int position) {
        // Binding is skipped when the list is null.
        if (mItemsNameList != null) {
            holder.bind(mItemsNameList.get(position), mOnItemClickListener);
        }
    }

    private void setItemNameList(List<WorkOrderHistoryResponse.WorkOrderHistory> itemNameList) {
        this.mItemsNameList = itemNameList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mItemsNameList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so RecyclerView only reuses a
        // holder for the same position and never rebinds one row's card with another's data.
        return position;
    }

    class WorkOrderViewHolder extends RecyclerView.ViewHolder {
        TextView txt_workorder_name, txt_workorder_code, txt_workorder_planned_date,
                txt_workorder_actual_date, txt_area_name, txt_status, txt_employee_name;
        ImageView img_under_maintenance;

        public WorkOrderViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_workorder_name = itemView.findViewById(R.id.txt_workorder_name);
            txt_workorder_code = itemView.findViewById(R.id.txt_workorder_code);
            txt_workorder_planned_date = itemView.findViewById(R.id.txt_workorder_planned_date);
            txt_workorder_actual_date = itemView.findViewById(R.id.txt_workorder_actual_date);
            txt_area_name = itemView.findViewById(R.id.txt_area_name);
            txt_status = itemView.findViewById(R.id.txt_status);

            img_under_maintenance = itemView.findViewById(R.id.img_under_maintenance);

            txt_employee_name = itemView.findViewById(R.id.txt_employee_name);
        }

        public void bind(final WorkOrderHistoryResponse.WorkOrderHistory workOrder,
                         final WorkOrderHistoryAdapter.OnItemClickListener onItemClickListener) {
            // Any exception in this block stops the remaining fields from being set for this row
            // but is only logged; the click listener below is attached regardless.
            try {
                txt_workorder_name.setText(workOrder.getEQUIPMENT_NAME());
                txt_workorder_code.setText(workOrder.getEQUIPMENT_CODE());
                // This inner try lets a bad or missing planned date skip only the planned-date
                // text and the done-date color, leaving the rest of the card to bind.
                try {
                txt_workorder_planned_date.setText("Planned Date: " + new SimpleDateFormat("dd-MM-yyyy")
                        .format(UtilClass.fromISO8601ToDate(workOrder.getMAINTENANCE_DATE())));

                // Done after the planned day is shown in red, on time in green
                if (workOrder.getMAINTENANCE_DATE() != null && workOrder.getEND_DATE() != null
                        && DateUtils.truncate(UtilClass.fromISO8601ToDate(workOrder.getMAINTENANCE_DATE()), Calendar.DATE).getTime()
                        < DateUtils.truncate(UtilClass.fromISO8601ToDate(workOrder.getEND_DATE()), Calendar.DATE).getTime()) {
                    // Times are truncated to the start of the day, so only calendar days count:
                    // planned on one day and finished two days later gives planned < end and red;
                    // finished the same day or earlier gives green. When either date is null,
                    // neither branch runs and the color is left unchanged.
                    txt_workorder_actual_date.setTextColor(mContext.getResources().getColor(R.color.failure_red));
                } else if (workOrder.getMAINTENANCE_DATE() != null && workOrder.getEND_DATE() != null
                        && DateUtils.truncate(UtilClass.fromISO8601ToDate(workOrder.getMAINTENANCE_DATE()), Calendar.DATE).getTime()
                        >= DateUtils.truncate(UtilClass.fromISO8601ToDate(workOrder.getEND_DATE()), Calendar.DATE).getTime()) {
                    txt_workorder_actual_date.setTextColor(mContext.getResources().getColor(R.color.success_green));
                }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // No done date clears the text so the field shows nothing instead of a label with
                // no date.
                if (workOrder.getEND_DATE() != null) {
                    txt_workorder_actual_date.setText("Done Date: " +
                            new SimpleDateFormat("dd-MM-yyyy")
                                    .format(UtilClass.fromISO8601ToDate(workOrder.getEND_DATE())));
                } else {
                    txt_workorder_actual_date.setText("");
                }
                // Status, employee and area are only written when present; otherwise the card
                // keeps its layout defaults.
                if (workOrder.getTASK_STATUS() != null) {
                    txt_status.setText(workOrder.getTASK_STATUS());
                }

                // The employee line is made visible only when a name exists.
                if (workOrder.getEMPLOYEE_NAME() != null) {
                    txt_employee_name.setVisibility(View.VISIBLE);
                    txt_employee_name.setText("Employee: "+workOrder.getEMPLOYEE_NAME());
                }

                if (workOrder.getAREA_NAME() != null) {
                    txt_area_name.setText(workOrder.getAREA_NAME());
                }
                // Status matching ignores case, so "ongoing" or "DONE" pick the same GIFs; null or
                // any other status falls through to the pending animation.
                if (workOrder.getTASK_STATUS() != null
                        && workOrder.getTASK_STATUS().equalsIgnoreCase("OnGoing")) {
                    Glide.with(mContext)
                            .asGif()
                            .load(R.raw.under_maintenance)
                            .into(img_under_maintenance);
                } else if (workOrder.getTASK_STATUS() != null
                        && workOrder.getTASK_STATUS().equalsIgnoreCase("Done")) {
                    Glide.with(mContext)
                            .asGif()
                            .load(R.raw.maintenance_done)
                            .into(img_under_maintenance);
                } else {
                    Glide.with(mContext)
                            .asGif()
                            .load(R.raw.maintenance_pending)
                            .into(img_under_maintenance);
                }

            } catch (Exception ex) {
                if (ex != null) {
                    ex.printStackTrace();
                }
            }

            // Attached outside the try so tapping still works for a row whose fields failed to
            // bind.
            itemView.setOnClickListener(view -> {
                onItemClickListener.onItemClick(workOrder);
            });

        }
    }
}
