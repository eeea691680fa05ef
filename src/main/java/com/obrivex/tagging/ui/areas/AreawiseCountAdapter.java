/*
 * Binds each area's tag figures to a list row: text counts for total, pending, closed, completed
 * and three tag types, plus a donut chart of the closed, completed and pending shares.
 * AreasFragment creates a new adapter on each load and passes itself as the OnItemClickListener,
 * so a row tap hands that row's area back to it. Search swaps the displayed list through
 * setmItemsNameList, which refreshes every row at once. Each bind fills the texts, redraws the
 * row's chart and attaches the click listener again.
 */
package com.obrivex.tagging.ui.areas;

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
import com.obrivex.tagging.model.areas.CompletedTagsByAreasResponse;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

public class AreawiseCountAdapter extends RecyclerView.Adapter<AreawiseCountAdapter.AreawiseCountsViewHolder> {

    private final LayoutInflater mInflater;
    /**
     * Rows on display. The constructor and setmItemsNameList store the caller's list reference as
     * given.
     */
    private List<CompletedTagsByAreasResponse.CompletedTagsByArea> mItemsNameList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    Context mContext;

    /**
     * Receives the area object of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(CompletedTagsByAreasResponse.CompletedTagsByArea completedTagsByArea);
    }

    public AreawiseCountAdapter(Context context, List<CompletedTagsByAreasResponse.CompletedTagsByArea> list,
                                OnItemClickListener itemClickListener) {
        mInflater = LayoutInflater.from(context);
        mItemsNameList = list;
        mContext = context;
        mOnItemClickListener = itemClickListener;
    }


    /**
     * Replaces the displayed list and refreshes every row. The fragment's search uses it to show a
     * filtered subset.
     */
    public void setmItemsNameList(List<CompletedTagsByAreasResponse.CompletedTagsByArea> mItemsNameList) {
        this.mItemsNameList = mItemsNameList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AreawiseCountsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.single_item_area_livedata, parent, false);
        return new AreawiseCountsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull AreawiseCountsViewHolder holder, int position) {
        // A row is bound only when a list is present.
        if (mItemsNameList != null) {
            holder.bind(mItemsNameList.get(position), mOnItemClickListener);
        }
    }

    private void setItemNameList(List<CompletedTagsByAreasResponse.CompletedTagsByArea> itemNameList) {
        this.mItemsNameList = itemNameList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mItemsNameList.size();
    }


    class AreawiseCountsViewHolder extends RecyclerView.ViewHolder {
        TextView txt_area_name, txt_total, txt_no_completed, txt_no_pending, txt_no_closed, txt_no_tagtype_a, txt_no_tagtype_b, txt_no_tagtype_c;
        PieChart pieChartLiveArea;

        public AreawiseCountsViewHolder(View itemView) {
            super(itemView);
            txt_area_name = itemView.findViewById(R.id.txt_area_name);
            txt_total = itemView.findViewById(R.id.txt_total_no);
            txt_no_completed = itemView.findViewById(R.id.txt_no_completed);
            txt_no_pending = itemView.findViewById(R.id.txt_no_pending);
            txt_no_closed = itemView.findViewById(R.id.txt_no_closed);
            pieChartLiveArea = itemView.findViewById(R.id.pieChartLiveArea);

            txt_no_tagtype_a = itemView.findViewById(R.id.txt_no_tagtype_a);
            txt_no_tagtype_b = itemView.findViewById(R.id.txt_no_tagtype_b);
            txt_no_tagtype_c = itemView.findViewById(R.id.txt_no_tagtype_c);

        }

        /**
         * Formatting or chart errors are logged and clear the row. The click listener is set
         * outside the try, so the row stays clickable even if that fails. It is reset on each
         * bind, so a recycled view opens its current area.
         */
        public void bind(final CompletedTagsByAreasResponse.CompletedTagsByArea completedTagsByArea, final OnItemClickListener listener) {
            try {
                double percentage = completedTagsByArea.getPERCENTAGE();
                txt_area_name.setText(completedTagsByArea.getAREA_NAME());
                txt_total.setText(String.format("Total: %d", completedTagsByArea.getTOTAL()));
                txt_no_pending.setText("Pending: " + completedTagsByArea.getPENDING());
                txt_no_closed.setText("Closed: " + completedTagsByArea.getcLOSED());
                txt_no_completed.setText("Completed: " + completedTagsByArea.getCOMPLETED());

                txt_no_tagtype_a.setText("TagType A: " + completedTagsByArea.getType_A());
                txt_no_tagtype_b.setText("TagType B: " + completedTagsByArea.getType_B());
                txt_no_tagtype_c.setText("TagType C: " + completedTagsByArea.getType_C());

                // The chart is drawn last, so a chart failure comes after the texts are set. It
                // still jumps to the catch, which blanks all of them.
                populatePieChartAreas(completedTagsByArea, pieChartLiveArea);

            } catch (Exception ex) {
                if (ex != null) {
                    ex.printStackTrace();
                }
                // A recycled row shows none of the previous area's figures.
                for (TextView text : new TextView[]{txt_area_name, txt_total, txt_no_pending, txt_no_closed, txt_no_completed,
                        txt_no_tagtype_a, txt_no_tagtype_b, txt_no_tagtype_c})
                    text.setText("");
                // Removes the chart's data so that no slices from a previous area remain on a
                // recycled row.
                pieChartLiveArea.clear();
            }

            itemView.setOnClickListener(view -> listener.onItemClick(completedTagsByArea)
            );
        }

        /**
         * Builds three slices as percentages of the total. For example, total 20, completed 5 and
         * closed 10 give closed 50 and completed 25, and pending (20 − 5 − 10) / 20 × 100 = 25.
         * The centre then reads 50.0% in green. With a total of 0, every slice stays 0.0 and the
         * centre reads 0.0% in red. A null area leaves the chart untouched.
         */
        public void populatePieChartAreas(CompletedTagsByAreasResponse.CompletedTagsByArea completedTagsByArea, PieChart pieChart) {
            if (completedTagsByArea != null) {
                List<PieEntry> entries = new ArrayList<>();
                int total = completedTagsByArea.getTOTAL();
                Double pendingPercentage = 0.0;
                // Guarded so that a zero total gives 0 rather than NaN or infinity from the double
                // division.
                if (total != 0) {
                    // this percentage is taking (total - completed - closed) tags because we want to show percentage of only that tags which are pending
                    pendingPercentage = ((double) (total - completedTagsByArea.getCOMPLETED() - completedTagsByArea.getcLOSED()) / total) * 100;
                }

                Double completedPercentage = 0.0;
                if (total != 0) {
                    completedPercentage = ((double) completedTagsByArea.getCOMPLETED() / total) * 100;
                }

                Double closedPercentage = 0.0;
                if (total != 0) {
                    closedPercentage = ((double) completedTagsByArea.getcLOSED() / total) * 100;
                }

                // Entry order sets colour order, because the colours added below are matched by
                // position: Closed gets success_green, Completed light_green and Pending
                // failure_red.
                entries.add(new PieEntry(closedPercentage.floatValue(), "Closed"));
                entries.add(new PieEntry(completedPercentage.floatValue(), "Completed"));
                entries.add(new PieEntry(pendingPercentage.floatValue(), "Pending"));

                Description description = pieChart.getDescription();
                description.setEnabled(false);

                PieDataSet dataSet = new PieDataSet(entries, "");
                pieChart.setEntryLabelColor(mContext.getResources().getColor(R.color.black));
                PieData data = new PieData(dataSet);

                pieChart.setDrawHoleEnabled(true);

                ArrayList<Integer> colorList = new ArrayList<>();
                colorList.add(ContextCompat.getColor(mContext, R.color.success_green));
                colorList.add(ContextCompat.getColor(mContext, R.color.light_green));
                colorList.add(ContextCompat.getColor(mContext, R.color.failure_red));

                dataSet.setColors(colorList);


                Legend legend = pieChart.getLegend();
                legend.setEnabled(false);

                // Slice labels and values are hidden, so the centre text is the only number drawn
                // on the chart.
                pieChart.setDrawEntryLabels(false);
                dataSet.setDrawValues(false);
                data.setValueTextSize(13f);
                data.setValueTextColor(Color.DKGRAY);
                pieChart.setData(data);

                // Shows the closed share with one decimal, for example 37.5%. String.format uses
                // the default locale, so some devices print a comma as the separator.
                pieChart.setCenterText(String.format("%.1f", closedPercentage) + "%");
                pieChart.setCenterTextSize(14);

                // A closed share of half or more is shown in green, and anything below half in
                // red.
                if (closedPercentage >= 50) {
                    pieChart.setCenterTextColor(ContextCompat.getColor(mContext, R.color.success_green));
                } else {
                    pieChart.setCenterTextColor(ContextCompat.getColor(mContext, R.color.failure_red));
                }

                // The hole radius is a percentage of the chart radius, so 80 leaves a thin ring.
                pieChart.setHoleRadius(80f);
                // The 2000 ms animation restarts every time a row is bound, including when a
                // recycled row scrolls back into view.
                pieChart.animateXY(2000, 2000, Easing.EaseInQuad, Easing.EaseOutQuad);
                pieChart.invalidate();
            }
        }
    }
}
