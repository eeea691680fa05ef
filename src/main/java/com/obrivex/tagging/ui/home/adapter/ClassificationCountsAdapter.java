/*
 * Shows one row per classification count record in a RecyclerView. Each row has the type name, the
 * pending, closed and completed numbers, their sum, and a donut chart of the three shares. The
 * adapter holds the list and the Context. onCreateViewHolder inflates the row layout, and
 * onBindViewHolder takes the record at the position and passes it to the holder's bind, which
 * fills the texts and then calls populatePieChartClassifications. The whole list can be swapped at
 * any time through setListingResponseList, which redraws every row.
 */
package com.obrivex.tagging.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class ClassificationCountsAdapter extends RecyclerView.Adapter<ClassificationCountsAdapter.ClassificationCountsViewHolder> {
    /**
     * Holds the caller's list itself rather than a copy; the constructor and the setters replace
     * this reference, and a null list gives zero rows.
     */
    private List<LiveDataResponse.ClassificationCounts> mItemsNameList = new ArrayList<>();
    private final LayoutInflater mInflater;
    /**
     * Shared with every holder, which reads color resources from it while binding and drawing the
     * chart.
     */
    Context mContext;

    public ClassificationCountsAdapter(Context context, List<LiveDataResponse.ClassificationCounts> mItemList) {
        mInflater = LayoutInflater.from(context);
        this.mItemsNameList = mItemList;
        mContext=context;
    }

    /**
     * Replaces the whole list and asks the RecyclerView to rebind every row, since no finer change
     * notification is sent.
     */
    public void setListingResponseList(List<LiveDataResponse.ClassificationCounts> mItemList) {
        this.mItemsNameList = mItemList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ClassificationCountsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = mInflater.inflate(R.layout.single_item_classification_count, parent, false);
        return new ClassificationCountsViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull ClassificationCountsViewHolder holder, int position) {

        // With a null list getItemCount returns zero, so normally no row is bound then; the check
        // keeps a null list from throwing here.
        if (this.mItemsNameList != null) {
            LiveDataResponse.ClassificationCounts current = this.mItemsNameList.get(position);
            holder.bind(current);
        }
    }

    private void setItemNameList(List<LiveDataResponse.ClassificationCounts> mItemList) {
        this.mItemsNameList = mItemList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mItemsNameList == null ? 0 : mItemsNameList.size();
    }


    class ClassificationCountsViewHolder extends RecyclerView.ViewHolder {
        TextView txt_classification_name, txt_no_pending, txt_no_closed, txt_no_completed, txt_total;
        PieChart pieChartClassification;


        public ClassificationCountsViewHolder(View itemView) {

            super(itemView);
            txt_classification_name = (TextView) itemView.findViewById(R.id.txt_classification_name);
            txt_no_pending = (TextView) itemView.findViewById(R.id.txt_no_pending);
            txt_no_closed = (TextView) itemView.findViewById(R.id.txt_no_closed);
            txt_no_completed = (TextView) itemView.findViewById(R.id.txt_no_completed);
            txt_total = (TextView) itemView.findViewById(R.id.txt_total);
            pieChartClassification = (PieChart) itemView.findViewById(R.id.pieChartClassification);
        }

        /**
         * Fills the texts, then draws the chart, all inside one try. An exception, such as one
         * from a null item, stops the binding where it happened and is only printed, so the later
         * views keep whatever they showed before.
         */
        public void bind(LiveDataResponse.ClassificationCounts mItem) {
            try {
                if (mItem.getTYPE_NAME() != null) {
                    txt_classification_name.setText("Classification: "+mItem.getTYPE_NAME());

                    // The match ignores case, so "a" and "A" both give the A color; any other name
                    // leaves the text color as it was.
                    if (mItem.getTYPE_NAME().toLowerCase().equalsIgnoreCase("A".toLowerCase())) {
                        txt_classification_name.setTextColor(mContext.getResources().getColor(R.color.tagtype_a_color));
                    } else if (mItem.getTYPE_NAME().toLowerCase().equalsIgnoreCase("B".toLowerCase())) {
                        txt_classification_name.setTextColor(mContext.getResources().getColor(R.color.tagtype_b_color));
                    } else if (mItem.getTYPE_NAME().toLowerCase().equalsIgnoreCase("C".toLowerCase())) {
                        txt_classification_name.setTextColor(mContext.getResources().getColor(R.color.tagtype_c_color));
                    }
                }
                txt_no_pending.setText("Pending: " + mItem.getPENDING());
                txt_no_closed.setText("Closed: " + mItem.getCLOSED());
                txt_no_completed.setText("Completed: " + mItem.getCOMPLETED());
                // The total is the plain sum of the three counts, e.g. pending 2, completed 3 and
                // closed 5 give "Total: 10".
                txt_total.setText("Total: " + (mItem.getPENDING() + mItem.getCOMPLETED() + mItem.getCLOSED()));

                populatePieChartClassifications(mItem, pieChartClassification);

            } catch (Exception e) {
                if (e!=null){
                    e.printStackTrace();
                }
            }
        }

        /**
         * Builds a three-slice donut of the closed, completed and pending shares and writes the
         * closed share in the center.
         */
        public void populatePieChartClassifications(LiveDataResponse.ClassificationCounts mItem, PieChart pieChart) {
            if (mItem != null) {

                List<PieEntry> entries = new ArrayList<>();
                // Share of each status in the total, in percent
                Double pendingPer = 0.0D, closedPer = 0.0D, completedPer = 0.0D;
                int totalCounts = mItem.getPENDING() + mItem.getCOMPLETED() + mItem.getCLOSED();
                // The three guards keep each share at 0.0 when all counts are zero, instead of the
                // NaN that dividing zero by 0.0 would give; multiplying by 1.0D makes the division
                // floating point.
                if (totalCounts != 0) {
                    // Total minus completed and closed is just the pending count, so with pending
                    // 2, completed 3 and closed 5 this gives 20.0.
                    pendingPer = (totalCounts - mItem.getCOMPLETED() - mItem.getCLOSED()) / (totalCounts * 1.0D) * 100;
                }
                if (totalCounts != 0) {
                    completedPer = ((mItem.getCOMPLETED()) / (totalCounts * 1.0D) * 100);
                }
                if (totalCounts != 0) {
                    closedPer = ((mItem.getCLOSED()) / (totalCounts * 1.0D) * 100);
                }
                // Slice order matters: the colors list below is applied by index, so closed is
                // green, completed is light green and pending is red.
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
                // Shows the closed share to one decimal, formatted with the default locale. With
                // closed 5 of 10 it reads "50.0%", and because that is at least 50 the text is
                // green; any share below 50 turns it red.
                pieChart.setCenterText(String.format("%.1f", closedPer) + "%");
                pieChart.setCenterTextSize(14f);
                if (closedPer >= 50) {
                    pieChart.setCenterTextColor(ContextCompat.getColor(mContext, R.color.success_green));
                } else {
                    pieChart.setCenterTextColor(ContextCompat.getColor(mContext, R.color.failure_red));
                }
                pieChart.setHoleRadius(80f);
                // Animates both axes over two seconds each; invalidate then asks for a redraw with
                // the new data.
                pieChart.animateXY(2000, 2000, Easing.EaseInQuad, Easing.EaseOutQuad);
                pieChart.invalidate();
            }
        }
    }

}
