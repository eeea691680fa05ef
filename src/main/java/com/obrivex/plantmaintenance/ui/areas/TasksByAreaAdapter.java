/*
 * Turns a list of per-area completion percentages into rows, each with the area name, the
 * completed and pending percentages, and a donut pie chart. onCreateViewHolder inflates the row
 * layout. onBindViewHolder passes the item at that position and the click listener to
 * AreawiseCountsViewHolder.bind. bind fills the text views and calls populatePieChartAreas, which
 * draws the chart from the same percentage. The adapter keeps the caller's list reference, and
 * setListingResponseList replaces it and redraws every row.
 */
package com.obrivex.plantmaintenance.ui.areas;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obrivex.plantmaintenance.R;
import com.obrivex.plantmaintenance.model.plant_maintenance.livedata.DailyAnalysisResponse;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

public class TasksByAreaAdapter extends RecyclerView.Adapter<TasksByAreaAdapter.AreawiseCountsViewHolder> {
    /**
     * Holds the list passed in by the caller rather than a copy; getItemCount and onBindViewHolder
     * read it directly.
     */
    private List<DailyAnalysisResponse.CompletedTasksByArea> mItemsNameList;
    private final LayoutInflater mInflater;
    Context mContext;
    private OnItemClickListener mOnItemClickListener ;

    public interface OnItemClickListener {
        void onItemClick(DailyAnalysisResponse.CompletedTasksByArea count);
    }

    public TasksByAreaAdapter(Context context, List<DailyAnalysisResponse.CompletedTasksByArea> mItemsNameList, OnItemClickListener itemClickListener) {
        this.mItemsNameList =  new ArrayList<>();
        mInflater = LayoutInflater.from(context);
        this.mItemsNameList = mItemsNameList;
        this.mContext = context;
        this.mOnItemClickListener = itemClickListener;
    }

    /**
     * Swaps in a new list and redraws every row, because notifyDataSetChanged does not report
     * which rows changed.
     */
    public void setListingResponseList(List<DailyAnalysisResponse.CompletedTasksByArea> completedTagsByAreaList) {
        this.mItemsNameList = completedTagsByAreaList;
        notifyDataSetChanged();
    }

    @Override
    public AreawiseCountsViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = mInflater.inflate(R.layout.single_item_tasks_by_area, viewGroup, false);
        return new AreawiseCountsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AreawiseCountsViewHolder holder, int pos) {
        if (mItemsNameList != null) {
            // pos runs from 0 to getItemCount() minus 1, so get stays within the list that was
            // current when the count was read.
            holder.bind(mItemsNameList.get(pos), mOnItemClickListener);
        }
    }
    private void setItemNameList(List<DailyAnalysisResponse.CompletedTasksByArea> itemNameList) {
        this.mItemsNameList = itemNameList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return  mItemsNameList.size();
    }

    class AreawiseCountsViewHolder extends RecyclerView.ViewHolder {

        TextView txt_area_name, txt_no_completed, txt_no_pending;
        PieChart pieChartLiveArea;

        public AreawiseCountsViewHolder(View itemView) {
            super(itemView);
            txt_area_name = (TextView)itemView.findViewById(R.id.txt_area_name);
            txt_no_completed = (TextView)itemView.findViewById(R.id.txt_no_completed);
            txt_no_pending = (TextView)itemView.findViewById(R.id.txt_no_pending);
            pieChartLiveArea = (PieChart)itemView.findViewById(R.id.pieChartLiveArea);

        }

        public void bind(final DailyAnalysisResponse.CompletedTasksByArea completedTagsByArea, final OnItemClickListener listener)   {

            // Any exception, such as unboxing a null PERCENTAGE, is logged and the row's text and
            // chart are cleared.
            try {

                // Pending is the remainder up to 100. For example, 72.5 completed gives 27.5
                // pending, shown as "Completed: 72.50%" and "Pending: 27.50%".
                double pendingPercentage = 100.0 - completedTagsByArea.getPERCENTAGE();

                txt_area_name.setText(completedTagsByArea.getAREA_NAME());
                txt_no_completed.setText(String.format("Completed: %.2f",completedTagsByArea.getPERCENTAGE()) + "%");
                txt_no_pending.setText(String.format("Pending: %.2f", pendingPercentage) + "%");

                populatePieChartAreas(completedTagsByArea, pieChartLiveArea);
            }
            catch (Exception e){

                if(e!=null)
                    e.printStackTrace();
                txt_area_name.setText("");
                txt_no_completed.setText("");
                txt_no_pending.setText("");
                pieChartLiveArea.clear();
            }

            // The click handler is set even when the try block failed, and it passes the row's own
            // item to the listener.
            itemView.setOnClickListener(v -> listener.onItemClick(completedTagsByArea));
        }

        public void populatePieChartAreas(DailyAnalysisResponse.CompletedTasksByArea data, PieChart pieChartArea) {

            if (data != null) {

                List<PieEntry> pieEntries = new ArrayList<>();
                // Two slices that add up to 100: completed first, then the remainder. For example,
                // 72.5 gives slices of 72.5 and 27.5.
                pieEntries.add(new PieEntry(data.getPERCENTAGE().floatValue(), "Completed"));
                pieEntries.add(new PieEntry( 100-data.getPERCENTAGE().floatValue(), "Pending"));

                pieChartArea.getDescription().setText("Area-wise Analysis %");

                PieDataSet dataSet = new PieDataSet(pieEntries, "");
                pieChartArea.setEntryLabelColor(mContext.getResources().getColor(R.color.black));
                PieData pieData = new PieData(dataSet);
                pieChartArea.setDrawHoleEnabled(true);
                List<Integer> solidColors = new ArrayList<>();
                // Colours are applied in entry order, so completed is green and pending is red.
                solidColors.add(ContextCompat.getColor(mContext, R.color.success_green));
                solidColors.add(ContextCompat.getColor(mContext, R.color.failure_red));
                dataSet.setColors(solidColors);
                pieChartArea.getLegend().setEnabled(false);
                // The legend, slice labels and slice values are all hidden, so the centre text is
                // the only number drawn on the chart.
                pieChartArea.setDrawEntryLabels(false);
                dataSet.setDrawValues(false);
                pieData.setValueTextSize(13f);
                pieData.setValueTextColor(Color.DKGRAY);

                pieChartArea.setData(pieData);
                // The centre shows one decimal place, for example 72.5 becomes "72.5". It is green
                // at 50 or above and red below 50.
                pieChartArea.setCenterText(String.format("%.1f",data.getPERCENTAGE()));
                pieChartArea.setCenterTextSize(14f);

                if(data.getPERCENTAGE() >= 50)
                    pieChartArea.setCenterTextColor(ContextCompat.getColor(mContext, R.color.success_green));
                else
                    pieChartArea.setCenterTextColor(ContextCompat.getColor(mContext, R.color.failure_red));

                // The hole radius is a percentage of the chart radius, which leaves a thin ring
                // around the centre text.
                pieChartArea.setHoleRadius(80);
                // The two-second animation runs on every bind, including when a recycled row is
                // rebound during scrolling.
                pieChartArea.animateXY(2000, 2000, Easing.EaseInQuad, Easing.EaseOutQuad);
                pieChartArea.invalidate();
            }
        }
    }
}
