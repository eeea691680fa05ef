/*
 * Renders one dashboard card per utility type: the name with a unit suffix, four period totals
 * (DTD, WTD, MTD, YTD), a target, a progress bar colored by target breach, and four bar charts
 * comparing the previous and current year. onCreateViewHolder inflates the row layout, and the
 * holder finds its views once. onBindViewHolder passes each item and the shared click listener to
 * the holder's bind, which fills text, colors, charts and the icon, then attaches the click
 * handler. The list is held as the same reference the caller passed in. A null list shows zero
 * rows.
 */
package com.obrivex.utilities.ui.home.utility_types;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrivex.core.utils.AppConstants;
import com.obrivex.core.utils.UtilClass;
import com.obrivex.utilities.R;
import com.obrivex.utilities.model.home.UtilityDashboardResponse;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class UtilityTypesAdapter extends RecyclerView.Adapter<UtilityTypesAdapter.UtilityTypesViewHolder> {

    /**
     * Built once from the constructor's context and reused for every row inflation.
     */
    private final LayoutInflater mInflater;

    /**
     * The constructor replaces this empty list with the caller's list, which may be null, so
     * getItemCount and onBindViewHolder both check for null.
     */
    private List<UtilityDashboardResponse.UtilityType> mItemsNameList = new ArrayList<>();

    private OnItemClickListener mOnItemClickListener;

    /**
     * Read by the inner holder class for colors, drawables and resource identifier lookups.
     */
    Context mContext;

    public UtilityTypesAdapter(Context context, List<UtilityDashboardResponse.UtilityType> mItemsNameList, OnItemClickListener listener) {
        mInflater = LayoutInflater.from(context);
        this.mItemsNameList = mItemsNameList;
        mContext = context;
        mOnItemClickListener = listener;
    }

    @Override
    public UtilityTypesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row gets layout params from the RecyclerView. attachToRoot
        // stays false because RecyclerView attaches the view itself.
        View mItemView = mInflater.inflate(R.layout.single_item_utility_type,
                parent, false);
        return new UtilityTypesViewHolder(mItemView);
    }

    @Override
    public void onBindViewHolder(UtilityTypesViewHolder holder, int position) {
        if (mItemsNameList != null) {
            UtilityDashboardResponse.UtilityType current = mItemsNameList.get(position);
            holder.bind(current, mOnItemClickListener);
        }
    }

    /**
     * Swaps the list and triggers a full rebind of every visible row, since no item-level change
     * notification is given.
     */
    private void setItemNameList(List<UtilityDashboardResponse.UtilityType> mItemsNameList) {
        this.mItemsNameList = mItemsNameList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mItemsNameList == null ? 0 : mItemsNameList.size();
    }

    /**
     * Non-static inner class, so it can use the adapter's mContext directly.
     */
    class UtilityTypesViewHolder extends RecyclerView.ViewHolder {

        TextView utility_type_name, utility_type_dtd, utility_type_wtd, utility_type_mtd, utility_type_ytd, txt_target;
        BarChart barChartMTD, barChartDTD, barChartWTD, barChartYTD;
        CircularProgressBar circularProgressBar;

        public UtilityTypesViewHolder(View itemView) {
            super(itemView);

            // Views are looked up once per holder and reused on every bind of a recycled row.
            utility_type_name = (TextView) itemView.findViewById(R.id.utility_type_name);
            utility_type_dtd = (TextView) itemView.findViewById(R.id.utility_type_dtd);
            utility_type_wtd = (TextView) itemView.findViewById(R.id.utility_type_wtd);
            utility_type_mtd = (TextView) itemView.findViewById(R.id.utility_type_mtd);
            utility_type_ytd = (TextView) itemView.findViewById(R.id.utility_type_ytd);
            txt_target = (TextView) itemView.findViewById(R.id.txt_target);
            barChartMTD = (BarChart) itemView.findViewById(R.id.barChartMTD);
            barChartDTD = (BarChart) itemView.findViewById(R.id.barChartDTD);
            barChartWTD = (BarChart) itemView.findViewById(R.id.barChartWTD);
            barChartYTD = (BarChart) itemView.findViewById(R.id.barChartYTD);
            circularProgressBar = (CircularProgressBar) itemView.findViewById(R.id.circularProgressBar);
        }

        public void bind(final UtilityDashboardResponse.UtilityType item, final OnItemClickListener listener) {
            // Every step up to the click handler sits in this try. An exception, such as one from
            // a null type name reaching toLowerCase, skips the remaining updates for this item.
            try {
                // Matching is a case-insensitive substring test, checked in this order. The first
                // constant contained in the name picks the unit suffix; a name matching none is
                // shown without a unit.
                if (item.getTypeName().toLowerCase().contains(AppConstants.UTILITY_TYPE_ELECTRICITY.toLowerCase())) {
                    utility_type_name.setText(item.getTypeName() + " (KWh/Ton)");
                } else if (item.getTypeName().toLowerCase().contains(AppConstants.UTILITY_TYPE_WATER.toLowerCase())) {
                    utility_type_name.setText(item.getTypeName() + " (M\u00B3/Ton)");
                } else if (item.getTypeName().toLowerCase().contains(AppConstants.UTILITY_TYPE_AIR.toLowerCase())) {
                    utility_type_name.setText(item.getTypeName() + " (M\u00B3/Ton)");
                } else if (item.getTypeName().toLowerCase().contains(AppConstants.UTILITY_TYPE_STEAM.toLowerCase())) {
                    utility_type_name.setText(item.getTypeName() + " (Ton/Ton)");
                } else {
                    utility_type_name.setText(item.getTypeName());
                }

                // Each missing period is set to empty text so a recycled row does not keep the
                // previous item's value.
                if (item.getCurrentDtd() != null) {
                    utility_type_dtd.setText("DTD: " + UtilClass.getFormattedDoubleValue(item.getCurrentDtd()));
                } else {
                    utility_type_dtd.setText("");
                }
                if (item.getCurrentWtd() != null) {
                    utility_type_wtd.setText("WTD: " + UtilClass.getFormattedDoubleValue(item.getCurrentWtd()));
                } else {
                    utility_type_wtd.setText("");
                }
                if (item.getCurrentMtd() != null) {
                    utility_type_mtd.setText("MTD: " + UtilClass.getFormattedDoubleValue(item.getCurrentMtd()));
                } else {
                    utility_type_mtd.setText("");
                }
                if (item.getCurrentYtd() != null) {
                    utility_type_ytd.setText("YTD: " + UtilClass.getFormattedDoubleValue(item.getCurrentYtd()));
                } else {
                    utility_type_ytd.setText("");
                }

                if (item.getTarget() != null) {
                    txt_target.setText("" + UtilClass.getFormattedDoubleValue(item.getTarget()));
                } else {
                    txt_target.setText("");
                }

                // Red when any period exceeds the target, green otherwise
                if (item.getTarget() != null && ((item.getCurrentDtd() != null && item.getCurrentDtd() > item.getTarget()) || (item.getCurrentWtd() != null && item.getCurrentWtd() > item.getTarget()) || (item.getCurrentMtd() != null && item.getCurrentMtd() > item.getTarget()) || (item.getCurrentYtd() != null && item.getCurrentYtd() > item.getTarget()))) {
                    circularProgressBar.setProgressBarColor(mContext.getResources().getColor(R.color.failure_red));
                } else {
                    circularProgressBar.setProgressBarColor(mContext.getResources().getColor(R.color.success_green));
                }

                // These names are matched with literal substrings, not the AppConstants used for
                // units. For a name matching none, both colors stay 0, which Android treats as
                // fully transparent, so the bars are invisible.
                int previousYearColor = 0, currentYearColor = 0;

                if (item.getTypeName().toLowerCase().contains("Elec".toLowerCase())) {
                    previousYearColor = mContext.getResources().getColor(R.color.color_electricity_2019_chart);
                    currentYearColor = mContext.getResources().getColor(R.color.color_electricity_2020_chart);
                } else if (item.getTypeName().toLowerCase().contains("Air".toLowerCase())) {
                    previousYearColor = mContext.getResources().getColor(R.color.color_air_2019_chart);
                    currentYearColor = mContext.getResources().getColor(R.color.color_air_2020_chart);
                } else if (item.getTypeName().toLowerCase().contains("Steam".toLowerCase())) {
                    previousYearColor = mContext.getResources().getColor(R.color.color_steam_2019_chart);
                    currentYearColor = mContext.getResources().getColor(R.color.color_steam_2020_chart);
                } else if (item.getTypeName().toLowerCase().contains("Water".toLowerCase())) {
                    previousYearColor = mContext.getResources().getColor(R.color.color_water_2019_chart);
                    currentYearColor = mContext.getResources().getColor(R.color.color_water_2020_chart);
                }

                // A chart is filled only when both current and previous values exist; otherwise
                // the chart is cleared.
                if (item.getCurrentMtd() != null && item.getPreviousMtd() != null) {
                    // The previous value is passed first, so it becomes the first data set and is
                    // drawn on the left of the pair.
                    populateBarChart(barChartMTD, "MTD", item.getPreviousMtd().floatValue(),
                            item.getCurrentMtd().floatValue(), previousYearColor, currentYearColor);
                } else {
                    barChartMTD.clear();
                }
                if (item.getCurrentWtd() != null && item.getPreviousWtd() != null) {
                    populateBarChart(barChartWTD, "WTD", item.getPreviousWtd().floatValue(),
                            item.getCurrentWtd().floatValue(), previousYearColor, currentYearColor);
                } else {
                    barChartWTD.clear();
                }
                if (item.getCurrentYtd() != null && item.getPreviousYtd() != null) {
                    populateBarChart(barChartYTD, "YTD", item.getPreviousYtd().floatValue(),
                            item.getCurrentYtd().floatValue(), previousYearColor, currentYearColor);
                } else {
                    barChartYTD.clear();
                }
                if (item.getCurrentDtd() != null && item.getPreviousDtd() != null) {
                    populateBarChart(barChartDTD, "DTD", item.getPreviousDtd().floatValue(),
                            item.getCurrentDtd().floatValue(), previousYearColor, currentYearColor);

                } else {
                    barChartDTD.clear();
                }

                // The drawable name is "ic_" plus the lowercased type name, so "Water" looks up
                // ic_water. When no such resource exists, getIdentifier returns 0 and getDrawable
                // throws, which ends in the catch below.
                if (item.getTypeName() != null &&
                        mContext.getResources().getDrawable(mContext.getResources().getIdentifier("ic_" + item.getTypeName().toLowerCase(), "drawable", mContext.getPackageName())) != null) {
                    Drawable drawable = mContext.getResources().getDrawable(mContext.getResources().getIdentifier("ic_" + item.getTypeName().toLowerCase(), "drawable", mContext.getPackageName()));
                    if (item.getTypeName().equalsIgnoreCase("electricity")) {
                        // setCompoundDrawables uses only the bounds set here, so they must be set
                        // first. A 24x24 icon becomes 28 wide (28.8 truncated) and 31 tall (31.2
                        // truncated).
                        drawable.setBounds(0, 0, (int) (drawable.getIntrinsicWidth() * 1.2), (int) (drawable.getIntrinsicHeight() * 1.3));
                        utility_type_name.setCompoundDrawables(drawable, null, null, null);
                    } else {
                        utility_type_name.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    }
                    // The padding is in pixels, not dp.
                    utility_type_name.setCompoundDrawablePadding(10);

                }
            } catch (Exception e) {
                if (e != null)
                    e.printStackTrace();
            }

            // Set outside the try, so the row stays clickable even when binding fails. The lambda
            // captures this item, so a click reports the item bound here, not a position.
            itemView.setOnClickListener(view -> listener.onItemClick(item));
        }

        /**
         * Builds one grouped chart with a single category: one bar for the previous year and one
         * for the current year.
         */
        public void populateBarChart(BarChart barChart, String date, Float oldValue,
                                     Float newValue, int previousYearColor, int currentYearColor) {
            ArrayList<BarEntry> previousYear = new ArrayList<>();
            ArrayList<BarEntry> currentYear = new ArrayList<>();
            // Both values are rounded by UtilClass before charting. The x of 1 is replaced later,
            // when groupBars repositions the bars.
            previousYear.add(new BarEntry(1, UtilClass.getRoundedFloatValue(oldValue).floatValue()));
            currentYear.add(new BarEntry(1, UtilClass.getRoundedFloatValue(newValue).floatValue()));
            // The year comes from the device clock. For year Y, the legend shows Y-1 for the first
            // set and Y for the second.
            int currentYearGroup = Calendar.getInstance().get(Calendar.YEAR);


            BarDataSet set1 = new BarDataSet(previousYear, "" + (currentYearGroup - 1));
            set1.setColor(previousYearColor);
            BarDataSet set2 = new BarDataSet(currentYear, "" + currentYearGroup);
            // A one-element color array colors this set the same way the single setColor call
            // colors set1.
            set2.setColors(new int[]{currentYearColor});


            String xAxisValue[] = {date};


            // Set order sets the order within the group, so the previous year comes first.
            BarData data = new BarData(set1, set2);


            barChart.setData(data);

            XAxis xAxis = barChart.getXAxis();
            // The only label is the period name. Centered labels put it under the middle of the
            // bar pair.
            xAxis.setValueFormatter(new IndexAxisValueFormatter(xAxisValue));
            float barSpace = 0.04f;
            float groupSpace = 0.2f;
            YAxis leftAxis = barChart.getAxisLeft();
            // Fixing the minimum at 0 makes bars rise from zero rather than from the smallest
            // value, even though this axis is hidden below.
            leftAxis.setAxisMinimum(0f);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setGranularity(1f);
            xAxis.setCenterAxisLabels(true);
            xAxis.setGranularityEnabled(true);
            xAxis.setDrawGridLines(false);
            // Bar width must be set before groupBars, which reads it from the data. The group
            // width is (0.5 + 0.04) × 2 + 0.2 = 1.28.
            barChart.getBarData().setBarWidth(0.5f);

            barChart.getXAxis().setAxisMinValue(0);

            // Starts the group at x 0, matching the axis minimum set above.
            barChart.groupBars(0.0f, barSpace, groupSpace);
            barChart.getAxisRight().setEnabled(false);
            barChart.getAxisLeft().setEnabled(false);
            barChart.setDrawBarShadow(false);
            barChart.getDescription().setEnabled(false);
            barChart.getLegend().setWordWrapEnabled(true);
            // Zooming is disabled, so the chart cannot be pinched or scaled out of its fixed
            // layout.
            barChart.setScaleEnabled(false);
        }
    }

    /**
     * Receives the bound data item rather than an adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(UtilityDashboardResponse.UtilityType item);
    }
}
