/*
 * Shows one row per department count record in a RecyclerView. Each row has the department name,
 * with an icon for two known departments, the total, pending, closed and completed numbers, the A,
 * B and C tag type counts, and a donut chart of the status shares. The adapter owns the list, the
 * Context and a click callback given at construction, and onBindViewHolder passes each record and
 * that callback to the holder's bind. Tapping the whole row or its details button calls the
 * callback with that row's record. Unlike the classification rows, pending here is the sum of the
 * approved and assigned counts.
 */
package com.obrivex.tagging.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obrivex.tagging.R;
import com.obrivex.tagging.model.livedata.LiveDataResponse;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

public class DepttwiseCountsAdapter extends RecyclerView.Adapter<DepttwiseCountsAdapter.DepttwiseCountsViewHolder> {

    private List<LiveDataResponse.DepartmentwiseCounts> mItemsNameList = new ArrayList<>();
    private final LayoutInflater mInflater;
    Context mContext;
    /**
     * Passed to every holder at bind time; clicks call it directly with no null check, so a
     * non-null listener must be given.
     */
    private DepttwiseCountsAdapter.OnItemClickListener mOnItemClickListener;

    /**
     * Keeps the caller's list itself; a later setListingResponseList replaces it, and a null list
     * gives zero rows.
     */
    public DepttwiseCountsAdapter(Context context, List<LiveDataResponse.DepartmentwiseCounts> mItemList, DepttwiseCountsAdapter.OnItemClickListener onItemClickListener) {
        mInflater = LayoutInflater.from(context);
        this.mItemsNameList = mItemList;
        mContext=context;
        mOnItemClickListener=onItemClickListener;
    }

    /**
     * Replaces the whole list and rebinds every row.
     */
    public void setListingResponseList(List<LiveDataResponse.DepartmentwiseCounts> mItemList) {
        this.mItemsNameList = mItemList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DepttwiseCountsAdapter.DepttwiseCountsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = mInflater.inflate(R.layout.single_item_department_wise_counts, parent, false);
        return new DepttwiseCountsAdapter.DepttwiseCountsViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull DepttwiseCountsAdapter.DepttwiseCountsViewHolder holder, int position) {

        // getItemCount reports zero for a null list, so this check only keeps a null list from
        // throwing here.
        if (this.mItemsNameList != null) {
            LiveDataResponse.DepartmentwiseCounts current = this.mItemsNameList.get(position);
            holder.bind(current,mOnItemClickListener);
        }
    }

    private void setItemNameList(List<LiveDataResponse.DepartmentwiseCounts> mItemList) {
        this.mItemsNameList = mItemList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mItemsNameList == null ? 0 : mItemsNameList.size();
    }


    class DepttwiseCountsViewHolder extends RecyclerView.ViewHolder {
        TextView txt_deptt_name, txt_total_no, txt_no_pending, txt_no_closed, txt_no_completed;
        PieChart pieChartDeptt;
        Button btn_details;
        TextView txt_no_tagtype_a,txt_no_tagtype_b,txt_no_tagtype_c;

        public DepttwiseCountsViewHolder(View itemView) {

            super(itemView);
            txt_deptt_name = (TextView) itemView.findViewById(R.id.txt_deptt_name);
            txt_total_no = (TextView) itemView.findViewById(R.id.txt_total);
            txt_no_pending = (TextView) itemView.findViewById(R.id.txt_no_pending);
            txt_no_closed = (TextView) itemView.findViewById(R.id.txt_no_closed);
            txt_no_completed = (TextView) itemView.findViewById(R.id.txt_no_completed);
            pieChartDeptt = (PieChart) itemView.findViewById(R.id.pieChartDeptt);
            btn_details=(Button)itemView.findViewById(R.id.btn_details);
            txt_no_tagtype_a=(TextView)itemView.findViewById(R.id.txt_no_tagtype_a);
            txt_no_tagtype_b=(TextView)itemView.findViewById(R.id.txt_no_tagtype_b);
            txt_no_tagtype_c=(TextView)itemView.findViewById(R.id.txt_no_tagtype_c);
        }

        /**
         * The texts and the chart are filled inside one try, so an exception there is only printed
         * and the remaining views keep their old content. The click listeners are set after the
         * try, so they are attached even when filling failed.
         */
        public void bind(LiveDataResponse.DepartmentwiseCounts mItem, final DepttwiseCountsAdapter.OnItemClickListener onItemClickListener) {
            try {
                // This is set before the null check, so a null name still replaces the text left
                // by the previous record shown in this recycled view.
                txt_deptt_name.setText(mItem.getDEPARTMENT_NAME());
                if (mItem.getDEPARTMENT_NAME() != null) {

                    txt_deptt_name.setText(mItem.getDEPARTMENT_NAME());

                    // A case-insensitive match; only Mechanical and Electrical get a start icon,
                    // and any other name keeps whatever compound drawable the view already had.
                    if (mItem.getDEPARTMENT_NAME().toLowerCase().equalsIgnoreCase("Mechanical".toLowerCase())) {
                        txt_deptt_name.setCompoundDrawablesRelativeWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.ic_mechanical),null,null,null);
                    } else if (mItem.getDEPARTMENT_NAME().toLowerCase().equalsIgnoreCase("Electrical".toLowerCase())) {
                        txt_deptt_name.setCompoundDrawablesRelativeWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.ic_electricity),null,null,null);
                    }
                }

                // The total counts four statuses. For example, approved 1, assigned 2, completed 3
                // and closed 4 give "Total: 10", and below that "Pending: 3".
                int totalCounts=(mItem.getApproved()+mItem.getAssigned()+mItem.getCompleted()+mItem.getClosed());
                txt_total_no.setText("Total: " + totalCounts);

                txt_no_pending.setText("Pending: " + (mItem.getApproved()+mItem.getAssigned()));
                txt_no_closed.setText("Closed: " + (mItem.getClosed()));
                txt_no_completed.setText("Completed: " + (mItem.getCompleted()));

                // The tag type counts are shown as given and are not part of the total or the
                // chart.
                txt_no_tagtype_a.setText("TagType A: " + (mItem.getType_A()));
                txt_no_tagtype_b.setText("TagType B: " + (mItem.getType_B()));
                txt_no_tagtype_c.setText("TagType C: " + (mItem.getType_C()));
                populatePieChartDeptts(mItem, pieChartDeptt);

            } catch (Exception e) {
                if (e!=null){
                    e.printStackTrace();
                }
            }
            // A new lambda is set on every bind, so a click reports the record now shown in this
            // holder and not one from an earlier position.
            itemView.setOnClickListener(v -> {
                 onItemClickListener.onItemClick(mItem);
            });
            btn_details.setOnClickListener(v -> {
                 onItemClickListener.onItemClick(mItem);
            });
        }

        /**
         * The same donut as the classification rows, but here the pending slice covers both the
         * approved and the assigned counts.
         */
        public void populatePieChartDeptts(LiveDataResponse.DepartmentwiseCounts mItem, PieChart pieChart) {
            if (mItem != null) {

                List<PieEntry> entries = new ArrayList<>();
                // Share of each status in the total, in percent
                Double pendingPer = 0.0D, closedPer = 0.0D, completedPer = 0.0D;
                int totalCounts = mItem.getApproved() + mItem.getCompleted()+mItem.getAssigned() + mItem.getClosed();
                // The guards keep the shares at 0.0 when all four counts are zero, instead of
                // producing NaN from a division by 0.0.
                if (totalCounts != 0) {
                    // Total minus completed and closed leaves approved plus assigned; with the
                    // numbers above that is 3 of 10, giving 30.0.
                    pendingPer = (totalCounts - mItem.getCompleted() - mItem.getClosed()) / (totalCounts * 1.0D) * 100;
                }
                if (totalCounts != 0) {
                    completedPer = ((mItem.getCompleted()) / (totalCounts * 1.0D) * 100);
                }
                if (totalCounts != 0) {
                    closedPer = ((mItem.getClosed()) / (totalCounts * 1.0D) * 100);
                }
                // The colors below are applied by index in this order, so closed is green,
                // completed is light green and pending is red.
                entries.add(new PieEntry(closedPer.floatValue(), "Closed"));
                entries.add(new PieEntry(completedPer.floatValue(), "Completed"));
                entries.add(new PieEntry(pendingPer.floatValue(), "Pending"));

                Description description = pieChart.getDescription();
                description.setEnabled(false);

                PieDataSet piePath = new PieDataSet(entries, "");
                pieChart.setEntryLabelColor(mContext.getResources().getColor(R.color.black));
                PieData pieData = new PieData(piePath);
                pieChart.setDrawHoleEnabled(true);
                ArrayList<Integer> colors = new ArrayList<Integer>();
                colors.add(ContextCompat.getColor(mContext, R.color.success_green));
                colors.add(ContextCompat.getColor(mContext, R.color.light_green));
                colors.add(ContextCompat.getColor(mContext, R.color.failure_red));
                piePath.setColors(colors);
                pieChart.getLegend().setEnabled(false);
                pieChart.setDrawEntryLabels(false);
                piePath.setDrawValues(false);
                pieData.setValueTextSize(13f);
                pieData.setValueTextColor(Color.DKGRAY);
                pieChart.setData(pieData);
                // Closed 4 of 10 gives "40.0%". That is under 50, so the text is red; a share of
                // 50 or more makes it green.
                pieChart.setCenterText(String.format("%.1f", closedPer) + "%");
                pieChart.setCenterTextSize(14f);
                if (closedPer >= 50) {
                    pieChart.setCenterTextColor(ContextCompat.getColor(mContext, R.color.success_green));
                } else {
                    pieChart.setCenterTextColor(ContextCompat.getColor(mContext, R.color.failure_red));
                }
                // The hole radius is a percentage of the chart radius, so 80 leaves a thin ring
                // around the center text.
                pieChart.setHoleRadius(80f);
                pieChart.animateXY(2000, 2000, Easing.EaseInQuad, Easing.EaseOutQuad);
                pieChart.invalidate();
            }
        }
    }

    /**
     * Implemented by whoever builds the adapter; it receives the record of the row whose body or
     * details button was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(LiveDataResponse.DepartmentwiseCounts depttwiseCount);
    }

}
