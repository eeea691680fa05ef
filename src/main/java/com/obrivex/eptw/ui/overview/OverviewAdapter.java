/*
 * Binds a list of per-employee observation counts to RecyclerView rows. Each row shows the
 * employee name and the total, minor and severe counts as text, plus a donut chart of the
 * minor/severe split. The adapter keeps the list reference it is given, so getItemCount and
 * onBindViewHolder read the caller's list directly. ViewHolder looks up its views once, when it is
 * created, and bindData refills them on every bind, drawing the chart before setting the text.
 */
package com.obrivex.eptw.ui.overview;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obrivex.eptw.R;
import com.obrivex.eptw.model.overview.Overview;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

public class OverviewAdapter extends RecyclerView.Adapter<OverviewAdapter.ViewHolder> {
    /**
     * Held by reference, not copied, so row count and contents always reflect the caller's list at
     * the time of each bind.
     */
    private final List<Overview.EmployeeWiseObservationCount> overViewList;
    private final Context context;
    private final LayoutInflater inflater;

    /**
     * The context is also read by ViewHolder, which resolves chart colors through it, so it must
     * stay a themed context that can resolve resources.
     */
    public OverviewAdapter(Context context, List<Overview.EmployeeWiseObservationCount> employeeWiseObservationCountList) {
        this.context = context;
        this.overViewList = employeeWiseObservationCountList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public OverviewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself; passing parent
        // still lets the layout's own params apply.
        View view = inflater.inflate(R.layout.single_item_area_compliance, parent, false);
        return new OverviewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OverviewAdapter.ViewHolder holder, int position) {
        holder.bindData(overViewList.get(position));
    }

    @Override
    public int getItemCount() {
        return overViewList.size();
    }

    /**
     * Declared as a non-static inner class so populatePieChartAreas can reach the adapter's
     * context for color lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private PieChart pieChartObservations;
        private TextView txtCountTotal,txtEmployeeName,txtCountMinor,txtCountSerious;

        public ViewHolder(View itemView) {
            super(itemView);
            pieChartObservations = itemView.findViewById(R.id.pieChartObservations);
            txtCountTotal = itemView.findViewById(R.id.txt_count_total);
            txtEmployeeName = itemView.findViewById(R.id.txt_employee_name);
            txtCountMinor = itemView.findViewById(R.id.txt_count_minor);
            txtCountSerious = itemView.findViewById(R.id.txt_count_serious);
        }

        /**
         * The total text comes from the TOTAL_OBSERVATIONS field, while the chart's center text is
         * computed from minor plus severe, so the two can differ if the server's total includes
         * other kinds.
         */
        public void bindData(Overview.EmployeeWiseObservationCount object) {
            populatePieChartAreas(pieChartObservations, object);
            txtCountTotal.setText("Total: "+object.getTOTAL_OBSERVATIONS());
            txtEmployeeName.setText(object.getEMPLOYEE_NAME());
            txtCountMinor.setText("Minor: "+object.getMINOR_OBSERVATIONS());
            txtCountSerious.setText("Severe: "+object.getSEVERE_OBSERVATIONS());
        }

        public void populatePieChartAreas(PieChart pieChartArea, Overview.EmployeeWiseObservationCount object) {
            // A null object leaves the chart untouched and adds no new data to it.
            if (object != null) {
                List<PieEntry> pieEntries = new ArrayList<>();
                // Colors are applied by entry index, so the first color goes to the Minor slice
                // and the second to the Severe slice.
                pieEntries.add(new PieEntry(object.getMINOR_OBSERVATIONS().floatValue(), "Minor"));
                pieEntries.add(new PieEntry(object.getSEVERE_OBSERVATIONS().floatValue(), "Severe"));
                pieChartArea.getDescription().setEnabled(false);

                PieDataSet dataSet = new PieDataSet(pieEntries, "");
                pieChartArea.setEntryLabelColor(context.getResources().getColor(R.color.black));
                PieData data = new PieData(dataSet);
                pieChartArea.setDrawHoleEnabled(true);
                ArrayList<Integer> colorArray2 = new ArrayList<>();
                colorArray2.add(ContextCompat.getColor(context, R.color.barchart_color_5));
                colorArray2.add(ContextCompat.getColor(context, R.color.barchart_color_6));
                colorArray2.add(ContextCompat.getColor(context, R.color.barchart_color_2));
                dataSet.setColors(colorArray2);
                pieChartArea.getLegend().setEnabled(false);
                pieChartArea.setDrawEntryLabels(false);
                dataSet.setDrawValues(false);
                data.setValueTextSize(13f);
                data.setValueTextColor(Color.DKGRAY);
                pieChartArea.setData(data);
                // The two ints are added before the string concatenation, so 3 minor and 2 severe
                // give the center text "5", not "32".
                pieChartArea.setCenterText(object.getMINOR_OBSERVATIONS().intValue()+object.getSEVERE_OBSERVATIONS().intValue()+"");
                pieChartArea.setCenterTextSize(14f);
                pieChartArea.setCenterTextColor(ContextCompat.getColor(context, R.color.black));
                // The radius is a percent of the chart radius, so 80 leaves a thin ring around a
                // large center for the total.
                pieChartArea.setHoleRadius(80);
                // Runs on every bind, so a recycled row animates again each time it scrolls back
                // into view.
                pieChartArea.animateXY(2000, 2000,
                        Easing.EaseInQuad,
                        Easing.EaseOutQuad);
                pieChartArea.invalidate();
            }
        }
    }
}
