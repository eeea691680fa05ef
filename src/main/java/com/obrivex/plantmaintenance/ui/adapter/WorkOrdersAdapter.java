/*
 * Shows open work orders as cards in a RecyclerView, one WorkOrder per row, using the same row
 * layout as the history list. setmItemsNameList swaps in a new list and redraws all rows, and each
 * bind fills its card from the record. The planned date turns red when that day is before today,
 * and the done-date field is hidden. Missing status or employee falls back to "Unassigned" text.
 * The GIF comes from the task status, and a tap on the card passes the record to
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.obrivex.core.utils.UtilClass;
import com.obrivex.plantmaintenance.R;
import com.obrivex.plantmaintenance.model.plant_maintenance.work_order.WorkOrdersResponse;
import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.commons.lang3.time.DateUtils;

public class WorkOrdersAdapter extends RecyclerView.Adapter<WorkOrdersAdapter.WorkOrderViewHolder> {
    private final LayoutInflater mInflater;
    Context mContext;
    private List<WorkOrdersResponse.WorkOrder> mItemsNameList = new ArrayList<>();
    private final OnItemClickListener mOnItemClickListener;

    /**
     * Replaces the list reference and redraws every row; the caller's list is used directly.
     */
    public void setmItemsNameList(List<WorkOrdersResponse.WorkOrder> mItemsNameList) {
        this.mItemsNameList = mItemsNameList;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(WorkOrdersResponse.WorkOrder item);
    }

    public WorkOrdersAdapter(Context context, List<WorkOrdersResponse.WorkOrder> mItemsNameList, OnItemClickListener onItemClickListener) {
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

    private void setItemNameList(List<WorkOrdersResponse.WorkOrder> itemNameList) {
        this.mItemsNameList = itemNameList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mItemsNameList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position means a holder is only reused for its own position, so colors
        // set in bind for one work order do not carry over to another.
        return position;
    }

    class WorkOrderViewHolder extends RecyclerView.ViewHolder {
        TextView txt_workorder_name, txt_workorder_code, txt_workorder_planned_date,
                txt_workorder_actual_date, txt_area_name, txt_status, txt_employee_name;
        ImageView img_under_maintenance;
        MaterialCardView cardView;
        ConstraintLayout cardConstraintLayout;

        public WorkOrderViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_workorder_name = itemView.findViewById(R.id.txt_workorder_name);
            txt_workorder_code = itemView.findViewById(R.id.txt_workorder_code);
            txt_workorder_planned_date = itemView.findViewById(R.id.txt_workorder_planned_date);
            txt_workorder_actual_date = itemView.findViewById(R.id.txt_workorder_actual_date);
            txt_area_name = itemView.findViewById(R.id.txt_area_name);
            txt_status = itemView.findViewById(R.id.txt_status);

            img_under_maintenance = itemView.findViewById(R.id.img_under_maintenance);
            cardView = itemView.findViewById(R.id.cardView);

            cardConstraintLayout = itemView.findViewById(R.id.cardConstraintLayout);
            txt_employee_name = itemView.findViewById(R.id.txt_employee_name);
        }

        public void bind(final WorkOrdersResponse.WorkOrder workOrder, final OnItemClickListener onItemClickListener) {
            // An exception anywhere here leaves the remaining fields as they were and is only
            // logged; the click listener below is still attached.
            try {
                // Planned day already past today: overdue
                if (workOrder.getMAINTENANCE_DATE() != null &&
                        DateUtils.truncate(UtilClass.fromISO8601ToDate(workOrder.getMAINTENANCE_DATE()), Calendar.DATE)
                                .getTime() <
                                DateUtils.truncate(Calendar.getInstance().getTime(), Calendar.DATE)
                                        .getTime()) {
                    // Compared by calendar day, so an order planned for yesterday turns red while
                    // one planned for today stays grey. A null planned date also stays grey.
                    txt_workorder_planned_date.setTextColor(mContext.getResources().getColor(R.color.failure_red));
                } else {
                    txt_workorder_planned_date.setTextColor(mContext.getResources().getColor(R.color.darkGrey));
                }

                txt_workorder_name.setText(workOrder.getEQUIPMENT_NAME());
                txt_workorder_code.setText(workOrder.getEQUIPMENT_CODE());
                // A null planned date keeps the label with no date rather than calling the date
                // parser.
                txt_workorder_planned_date.setText(workOrder.getMAINTENANCE_DATE() == null ? "Planned Date: "
                        : "Planned Date: " + new SimpleDateFormat("dd-MM-yyyy")
                        .format(UtilClass.fromISO8601ToDate(workOrder.getMAINTENANCE_DATE())));
                // The shared layout has a done-date field; open orders hide it.
                txt_workorder_actual_date.setVisibility(View.GONE);

                if (workOrder.getTASK_STATUS() != null) {
                    txt_status.setText(workOrder.getTASK_STATUS());
                } else {
                    // A null status is shown as "Unassigned" so the field never keeps stale text.
                    txt_status.setText("Unassigned");
                }

                if (workOrder.getAREA_NAME() != null) {
                    txt_area_name.setText(workOrder.getAREA_NAME());
                }
                // Both the employee sequence id and the name must be present; if either is missing
                // the row reads "Employee: Unassigned" in red.
                if (workOrder.getAUG_EMPLOYEES_SEQ_ID() != null
                        && workOrder.getEMPLOYEE_NAME() != null) {
                    txt_employee_name.setText("Employee: " + workOrder.getEMPLOYEE_NAME());
                } else {
                    txt_employee_name.setText("Employee: Unassigned");
                    txt_employee_name.setTextColor(mContext.getResources().getColor(R.color.failure_red));
                }
                // Case-insensitive match on status; null or any status other than OnGoing or Done
                // loads the pending_2 animation.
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
                            .load(R.raw.pending_2)
                            .into(img_under_maintenance);
                }

            } catch (Exception ex) {
                if (ex != null) {
                    ex.printStackTrace();
                }
            }

            // Set outside the try so the card stays tappable even when binding failed part-way.
            itemView.setOnClickListener(view -> {
                onItemClickListener.onItemClick(workOrder);
            });

        }
    }
}
