/*
 * Shows a list of TypeArea records as cards in a RecyclerView, each with the area name and an icon
 * chosen from that name, day-, week-, month- and year-to-date readings, the target, a progress
 * ring colored against the target, and up to four two-bar charts comparing previous and current
 * values. onCreateViewHolder inflates the card, and the view holder's bind fills it from the
 * TypeArea at that position, calling populateBarChart for each period that has both values. The
 * utility type name given to the constructor is shared by every row and picks the chart colors.
 * Tapping a card hands its TypeArea to the OnItemClickListener.
 */
package com.obrivex.utilities.ui.home.utility_type_areas;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrivex.core.utils.UtilClass;
import com.obrivex.utilities.R;
import com.obrivex.utilities.model.home.TypeAreaResponse;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class UtilityTypeAreasAdapter extends RecyclerView.Adapter<UtilityTypeAreasAdapter.UtilityTypeAreasViewHolder> {

    private final LayoutInflater mInflater;
    /**
     * Replaced by the constructor argument, which is kept by reference and may be null;
     * getItemCount then reports zero rows.
     */
    private List<TypeAreaResponse.TypeArea> mItemsNameList = new ArrayList<>();
    Context mContext;
    private OnItemClickListener mOnItemClickListener;
    /**
     * One name for the whole adapter; bind matches it against fixed keywords to pick the bar
     * colors for every row.
     */
    String utilityTypeName;
    public UtilityTypeAreasAdapter(Context context, List<TypeAreaResponse.TypeArea> mItemsNameList, String utilityTypeName, OnItemClickListener onItemClickListener) {
        mInflater = LayoutInflater.from(context);
        this.mItemsNameList = mItemsNameList;
        this.mContext = context;
        this.mOnItemClickListener = onItemClickListener;
        this.utilityTypeName = utilityTypeName;
    }

    @Override
    public UtilityTypeAreasViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // attachToRoot is false because RecyclerView adds the row to its parent itself; parent is
        // still passed so the layout's params are resolved against it.
        itemView = mInflater.inflate(R.layout.single_item_utility_type, parent, false);
        return new UtilityTypeAreasViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(UtilityTypeAreasViewHolder holder, int position) {
        if (mItemsNameList != null) {
            holder.bind(mItemsNameList.get(position), mOnItemClickListener);
        }
    }

    /**
     * Swaps in a new list and redraws every row, since notifyDataSetChanged gives RecyclerView no
     * finer detail about what changed.
     */
    private void setItemNameList(List<TypeAreaResponse.TypeArea> itemNameList) {
        this.mItemsNameList = itemNameList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mItemsNameList == null ? 0 : mItemsNameList.size();
    }

    /**
     * Returning the position makes each row its own view type, so RecyclerView only reuses a
     * holder for the same position and never moves one card's state onto another row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Non-static so bind and populateBarChart can read the adapter's mContext and utilityTypeName.
     */
    class UtilityTypeAreasViewHolder extends RecyclerView.ViewHolder {
        TextView utility_type_name;
        CircularProgressBar circularProgressBar;
        TextView utility_type_dtd;
        TextView utility_type_wtd;
        TextView utility_type_mtd;
        TextView txt_target;
        TextView utility_type_ytd;
        BarChart barChartMTD;
        BarChart barChartWTD;
        BarChart barChartDTD;
        BarChart barChartYTD;

        /**
         * Looks each view up once when the holder is created, so bind can set values without
         * repeated findViewById calls.
         */
        public UtilityTypeAreasViewHolder(View itemView) {
            super(itemView);
            utility_type_name = itemView.findViewById(R.id.utility_type_name);
            utility_type_dtd = itemView.findViewById(R.id.utility_type_dtd);
            utility_type_wtd = itemView.findViewById(R.id.utility_type_wtd);
            utility_type_mtd = itemView.findViewById(R.id.utility_type_mtd);
            utility_type_ytd = itemView.findViewById(R.id.utility_type_ytd);
            txt_target = itemView.findViewById(R.id.txt_target);
            barChartMTD = itemView.findViewById(R.id.barChartMTD);
            barChartDTD = itemView.findViewById(R.id.barChartDTD);
            barChartWTD = itemView.findViewById(R.id.barChartWTD);
            barChartYTD = itemView.findViewById(R.id.barChartYTD);
            circularProgressBar = itemView.findViewById(R.id.circularProgressBar);
        }

        /**
         * Every step that fills the card sits in one try block, so an exception at any step, such
         * as a null AREA_NAME or a null utilityTypeName, skips all later steps in it; the click
         * listener below is still attached.
         */
        public void bind(final TypeAreaResponse.TypeArea typeArea, final OnItemClickListener onItemClickListener) {
            try{
                utility_type_name.setText(typeArea.getAREA_NAME());
                //set icons according to item types
                if (typeArea.getAREA_NAME().toLowerCase().contains("noodle")){
                    //set icon noodle
                    utility_type_name.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.ic_noodles), null, null, null);
                    // The name checks run in order and the first match wins, so a name such as
                    // "Noodle Knorr" gets only the noodle icon; "knor" also matches "knorr". A
                    // name matching none of the checks gets no icon from this code.
                    utility_type_name.setCompoundDrawablePadding((int) mContext.getResources().getDimension(R.dimen._5sdp));
                }else if (typeArea.getAREA_NAME().toLowerCase().contains("knor")){
                    //set icon knorr
                    utility_type_name.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.ic_knorr), null, null, null);
                    utility_type_name.setCompoundDrawablePadding((int) mContext.getResources().getDimension(R.dimen._5sdp));
                }else if (typeArea.getAREA_NAME().toLowerCase().contains("mayo")){
                    //set icon Mayonnaise
                    utility_type_name.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.ic_mayo), null, null, null);
                    utility_type_name.setCompoundDrawablePadding((int) mContext.getResources().getDimension(R.dimen._5sdp));
                }else if (typeArea.getAREA_NAME().toLowerCase().contains("ketchup")){
                    //set icon Ketchup
                    utility_type_name.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.ic_ketchup), null, null, null);
                    utility_type_name.setCompoundDrawablePadding((int) mContext.getResources().getDimension(R.dimen._5sdp));
                }

                // Each reading is written only when present; when it is null the TextView keeps
                // whatever text it already holds.
                if (typeArea.getCURRENT_DTD() != null)
                    utility_type_dtd.setText("DTD: "+ UtilClass.getFormattedDoubleValue(typeArea.getCURRENT_DTD()));

                if (typeArea.getCURRENT_WTD() != null)
                    utility_type_wtd.setText("WTD: "+UtilClass.getFormattedDoubleValue(typeArea.getCURRENT_WTD()));

                if (typeArea.getCURRENT_MTD() != null)
                    utility_type_mtd.setText("MTD: "+UtilClass.getFormattedDoubleValue(typeArea.getCURRENT_MTD()));

                if (typeArea.getCURRENT_YTD() != null)
                    utility_type_ytd.setText("YTD: "+UtilClass.getFormattedDoubleValue(typeArea.getCURRENT_YTD()));

                // The empty-string concatenation turns the formatted value into the String passed
                // to setText.
                if (typeArea.getTARGET() != null)
                    txt_target.setText(""+UtilClass.getFormattedDoubleValue(typeArea.getTARGET()));

                // Red if any period exceeds the target; equal to the target stays green, and so do
                // missing values.
                if(typeArea.getTARGET() != null && ((typeArea.getCURRENT_DTD() != null && typeArea.getCURRENT_DTD() > typeArea.getTARGET()) || (typeArea.getCURRENT_WTD() != null && typeArea.getCURRENT_WTD() > typeArea.getTARGET()) || (typeArea.getCURRENT_MTD() != null && typeArea.getCURRENT_MTD() > typeArea.getTARGET()) || (typeArea.getCURRENT_YTD() != null && typeArea.getCURRENT_YTD() > typeArea.getTARGET())))
                    circularProgressBar.setProgressBarColor(mContext.getResources().getColor(R.color.failure_red));
                else
                    circularProgressBar.setProgressBarColor(mContext.getResources().getColor(R.color.success_green));

                // The colors stay 0 if the utility type name matches none of the keywords, and 0
                // as an Android color int is fully transparent.
                int previousYearColor = 0, currentYearColor = 0;

                // The match is a case-insensitive substring test and the first hit wins, so
                // "Compressed Air" picks the air colors and "Electricity" the electricity colors.
                if (utilityTypeName.toLowerCase().contains("Elec".toLowerCase())){
                    previousYearColor = mContext.getResources().getColor(R.color.color_electricity_2019_chart);
                    currentYearColor = mContext.getResources().getColor(R.color.color_electricity_2020_chart);
                }else  if (utilityTypeName.toLowerCase().contains("Air".toLowerCase())){
                    previousYearColor = mContext.getResources().getColor(R.color.color_air_2019_chart);
                    currentYearColor = mContext.getResources().getColor(R.color.color_air_2020_chart);
                }else  if (utilityTypeName.toLowerCase().contains("Steam".toLowerCase())){
                    previousYearColor = mContext.getResources().getColor(R.color.color_steam_2019_chart);
                    currentYearColor = mContext.getResources().getColor(R.color.color_steam_2020_chart);
                }else  if (utilityTypeName.toLowerCase().contains("Water".toLowerCase())){
                    previousYearColor = mContext.getResources().getColor(R.color.color_water_2019_chart);
                    currentYearColor = mContext.getResources().getColor(R.color.color_water_2020_chart);
                }

                // A chart is drawn only when both its previous and current values exist.
                if (typeArea.getPREV_MTD() != null && typeArea.getCURRENT_MTD() != null)
                    populateBarChart(barChartMTD, "MTD", typeArea.getPREV_MTD().floatValue(), typeArea.getCURRENT_MTD().floatValue(), previousYearColor, currentYearColor);
                if (typeArea.getPREV_WTD() != null && typeArea.getCURRENT_WTD() != null)
                    populateBarChart(barChartWTD, "WTD", typeArea.getPREV_WTD().floatValue(), typeArea.getCURRENT_WTD().floatValue(), previousYearColor, currentYearColor);
                if (typeArea.getPREV_YTD() != null && typeArea.getCURRENT_YTD() != null)
                    populateBarChart(barChartYTD, "YTD", typeArea.getPREV_YTD().floatValue(), typeArea.getCURRENT_YTD().floatValue(), previousYearColor, currentYearColor);
                if (typeArea.getPREV_DTD() != null && typeArea.getCURRENT_DTD() != null)
                    populateBarChart(barChartDTD, "DTD", typeArea.getPREV_DTD().floatValue(), typeArea.getCURRENT_DTD().floatValue(), previousYearColor, currentYearColor);
            }
            catch (Exception e){
                if (e != null )
                    e.printStackTrace();
            }

            // Set on every bind and replaces the previous listener; the lambda captures this row's
            // typeArea, so a tap reports the record that was bound last.
            itemView.setOnClickListener(v -> {
                onItemClickListener.onItemClick(typeArea);
            });
        }

        /**
         * Builds one bar per data set, previous then current, and groups them as a pair under a
         * single x-axis label.
         */
        public void populateBarChart(BarChart barChart, String type, Float previousValue, Float currentValue, int previousYearColor, int currentYearColor) {
            ArrayList<BarEntry> entries1 = new ArrayList<>();
            ArrayList<BarEntry> entries2 = new ArrayList<>();
            // Both entries start at x = 1, but groupBars further down moves them to new x
            // positions, so this initial x is not where they are drawn.
            entries1.add(new BarEntry( 1, UtilClass.getRoundedFloatValue(previousValue)));
            entries2.add(new BarEntry( 1, UtilClass.getRoundedFloatValue(currentValue)));

            // The legend labels come from the device calendar: in year N the previous bar is
            // labelled N-1 and the current bar N.
            int currentYear = Calendar.getInstance().get(Calendar.YEAR);
            BarDataSet set1 = new BarDataSet(entries1, ""+(currentYear-1));
            set1.setColor(previousYearColor);
            BarDataSet set2 = new BarDataSet(entries2, ""+(currentYear));
            set2.setColors(new int[]{currentYearColor});

            // IndexAxisValueFormatter maps axis index 0 to this single label, so the pair carries
            // the period name such as "MTD".
            final String[] quarters = new String[] { type };
            BarData data = new BarData(set1, set2);

            // Customize bar width, space, group space
            float barWidth = 0.5f;
            // The group width is 2 × (barWidth + barSpace) + groupSpace = 2 × (0.5 + 0.2) + 0.04 =
            // 1.44 x-axis units for the pair.
            float barSpace = 0.2f;
            float groupSpace = 0.04f;
            XAxis xAxis = barChart.getXAxis();
            xAxis.setValueFormatter(new IndexAxisValueFormatter(quarters));
            // Pins the value axis at zero so both bars rise from a common baseline; the axis stays
            // in effect even after it is hidden below.
            barChart.getAxisLeft().setAxisMinimum(0f);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setGranularity(1f);
            XAxis xAxis1 = barChart.getXAxis();

            // To set labels at the center of the bar
            xAxis1.setCenterAxisLabels(true);
            // Granularity of 1 keeps the axis from putting more than one label on the single group
            // when it is zoomed or resized.
            xAxis1.setGranularityEnabled(true);
            xAxis1.setDrawGridLines(false);
            barChart.setData(data);

            // Must follow setData, because getBarData returns the data just set; called earlier it
            // would have no data to size.
            barChart.getBarData().setBarWidth(barWidth);
            barChart.getXAxis().setAxisMinValue(0);
            // groupBars needs at least two data sets and the bar width already set; starting at x
            // = 0, it puts the pair between 0 and 1.44, and the centered axis label sits under it.
            barChart.groupBars(0, groupSpace, barSpace);

            barChart.getAxisRight().setEnabled(false);
            barChart.getAxisLeft().setEnabled(false);
            barChart.setDrawBarShadow(false);
            barChart.getDescription().setEnabled(false);
            barChart.getLegend().setWordWrapEnabled(true);
            // Turning off scaling keeps the small fixed pair from being pinch-zoomed inside the
            // list row.
            barChart.setScaleEnabled(false);
        }
    }

    /**
     * Implemented by the screen that owns the list; it receives the TypeArea whose card was
     * tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(TypeAreaResponse.TypeArea typeArea);
    }
}
