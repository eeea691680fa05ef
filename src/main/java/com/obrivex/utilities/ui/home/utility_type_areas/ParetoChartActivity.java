/*
 * Draws a horizontal bar chart of per-area values for one utility type, sorted ascending by value.
 * onCreate takes a list of TypeArea objects and a type ID from the intent bundle. initViews first
 * charts each area's PREV_DTD from that list. A filter spinner then either redraws that list (Day)
 * or fills a month spinner whose selection fetches month-wise area values from the server. Both
 * paths rebuild the shared chartList and pass it to populateBarChart, which turns list order into
 * bar order and axis labels.
 */
package com.obrivex.utilities.ui.home.utility_type_areas;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.obrivex.core.utils.DefaultExceptionHandler;
import com.obrivex.utilities.CustomXAxisRendererHorizontalBarChart;
import com.obrivex.utilities.R;
import com.obrivex.utilities.api.UtilitiesServiceProvider;
import com.obrivex.utilities.model.home.GetMonthWiseAreasResponse;
import com.obrivex.utilities.model.home.TypeAreaResponse;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ParetoChartActivity extends AppCompatActivity {
    /**
     * Area list from the launching screen; the Day filter re-reads it, and the month request never
     * changes it.
     */
    List<TypeAreaResponse.TypeArea> dTDValueList = new ArrayList<>();
    /**
     * Each element holds one area name mapped to its value, and its list position becomes the
     * bar's x index; cleared and rebuilt by both the Day path and the month response.
     */
    List<HashMap<String, Double>> chartList = new ArrayList<>();
    /**
     * Type ID sent with month requests; 1 when the bundle has no value for it.
     */
    int utilityTypeSeqID = 0;
    HorizontalBarChart horizontalBarChart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pareto_chart);
        DefaultExceptionHandler handler = new DefaultExceptionHandler();
        // Becomes the default handler for every thread in the process, not only this activity, and
        // stays in place after the activity finishes.
        Thread.setDefaultUncaughtExceptionHandler(handler);
        // The caller must put an inner bundle under the key bundle, holding the area list under
        // ARRAYLIST.
        Bundle args = getIntent().getBundleExtra("bundle");
        dTDValueList = (ArrayList<TypeAreaResponse.TypeArea>) args.getSerializable("ARRAYLIST");
        utilityTypeSeqID = args.getInt("utilityTypeSeqID", 1);
        initViews();
    }

    /**
     * Builds one single-entry map per area, area name to PREV_DTD, and sorts the list ascending by
     * value. Separate maps keep areas with duplicate names as separate bars.
     */
    public void getChartList() {
        try {
            chartList.clear();
            for (int i = 0; i < dTDValueList.size(); i++) {
                HashMap<String, Double> hrs = new HashMap<>();
                hrs.put(dTDValueList.get(i).getAREA_NAME(), dTDValueList.get(i).getPREV_DTD());
                chartList.add(hrs);
            }

            // Compares each map's only value, with null counted as 0. Example: values 5.0, null,
            // 2.0 sort to null, 2.0, 5.0. Collections.sort is stable, so equal values keep their
            // incoming order.
            Collections.sort(chartList, new Comparator<HashMap<String, Double>>() {
                @Override
                public int compare(HashMap<String, Double> o1, HashMap<String, Double> o2) {
                    Collection<Double> list1 = o1.values();
                    Collection<Double> list2 = o2.values();
                    if (!list1.isEmpty() && !list2.isEmpty()) {
                        Double v1 = list1.iterator().next();
                        Double v2 = list2.iterator().next();
                        return Double.compare(v1 == null ? 0d : v1, v2 == null ? 0d : v2);
                    }
                    return 0;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initViews() {
        horizontalBarChart = findViewById(R.id.barChartElectricity);
        BarChart barChart = findViewById(R.id.pareto_chart);
        Spinner spinner_filter_type = findViewById(R.id.spinner_filter_type);
        Spinner spinner_month = findViewById(R.id.spinner_month);
        Spinner spinner_year = findViewById(R.id.spinner_year);
        RelativeLayout spinnerYearWrapper = findViewById(R.id.spinner_year_wrapper);
        RelativeLayout spinnerMonthWrapper = findViewById(R.id.spinner_month_wrapper);

        // The first chart drawn is always the PREV_DTD values from the bundle.
        getChartList();
        populateBarChart(horizontalBarChart, chartList);
        spinner_filter_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedItemView, int position, long id) {
                String selectedFilter = parent.getItemAtPosition(position).toString();
                Log.d("selectedFilter", "" + selectedFilter);
                // Filters are matched by their display text, ignoring case.
                if (selectedFilter.equalsIgnoreCase("Month")) {
                    spinnerMonthWrapper.setVisibility(View.VISIBLE);
                    spinnerYearWrapper.setVisibility(View.GONE);
                    // Refills the month spinner each time Month is picked, which resets it to its
                    // placeholder item.
                    setSpinnerItem(spinner_month, 1);
                } else if (selectedFilter.equalsIgnoreCase("Year")) {
                    spinnerYearWrapper.setVisibility(View.VISIBLE);
                    spinnerMonthWrapper.setVisibility(View.GONE);
                } else if (selectedFilter.equalsIgnoreCase("Day")) {
                    spinnerYearWrapper.setVisibility(View.GONE);
                    spinnerMonthWrapper.setVisibility(View.GONE);
                    // Day rebuilds chartList from dTDValueList, replacing any month data shown.
                    getChartList();
                    populateBarChart(horizontalBarChart, chartList);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Accepts any BarChart; here it always gets the horizontal chart. On an empty list it clears
     * the chart and shows the no-data text instead of bars.
     */
    public void populateBarChart(BarChart barChart, List<HashMap<String, Double>> chartValueList) {
        // Check if there is no data to display
        if (chartValueList.size() == 0) {
            // Show a message indicating no data has been found
            barChart.setNoDataText("No data found for this month");
            barChart.clear();
            barChart.invalidate();
        } else {
            ArrayList<BarEntry> entries = new ArrayList<>();
            List<Float> dtdList = new ArrayList<>();
            List<Integer> colors = new ArrayList<Integer>();
            ArrayList<String> areaNames = new ArrayList<>();

            for (int i = 0; i < chartValueList.size(); i++) {
                // Every map built in this class holds one entry, so bar i gets one value and the
                // i-th area name, which keeps areaNames aligned with x indexes for the formatter.
                for (Map.Entry<String, Double> entry : chartValueList.get(i).entrySet()) {
                    entries.add(new BarEntry(i, entry.getValue() == null ? 0f : entry.getValue().floatValue()));
                    areaNames.add(entry.getKey());
                    // Random opaque color per bar
                    colors.add((int) (Math.random() * 0xFFFFFF) | 0xFF000000);
                    Log.d("ListItem", "size " + chartValueList.size() + "DTD ");
                }
            }
            Log.d("ListItem", "size " + chartValueList.size());

            int currentYear = Calendar.getInstance().get(Calendar.YEAR);
            // The data set legend label is one less than the current year on the device calendar.
            BarDataSet set = new BarDataSet(entries, "" + (currentYear - 1));
            set.setColors(colors);

            String[] x_days = new String[]{"MTD"};
            BarData data = new BarData(set);
            barChart.setData(data);

            XAxis xAxis = barChart.getXAxis();
            // The formatter maps x index i to areaNames.get(i), so each bar is labelled with its
            // area name.
            xAxis.setValueFormatter(new IndexAxisValueFormatter(areaNames));
            CustomXAxisRendererHorizontalBarChart renderer = new CustomXAxisRendererHorizontalBarChart(
                    barChart.getViewPortHandler(), xAxis, barChart.getTransformer(YAxis.AxisDependency.LEFT),
                    barChart, entries.size());
            barChart.setXAxisRenderer(renderer);
            barChart.getAxisLeft().setAxisMinimum(0.0f);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            // A granularity of 1 keeps labels on whole indexes, one per bar, and never between
            // bars.
            xAxis.setGranularity(1f);
            xAxis.setGranularityEnabled(true);
            xAxis.setLabelRotationAngle(0);
            xAxis.setDrawGridLines(false);
            xAxis.setLabelCount(chartValueList.size());

            // With bars one x unit apart, a width of 0.8 leaves a 0.2 gap between neighbours.
            barChart.getBarData().setBarWidth(0.8f);
            barChart.setFitBars(true);
            barChart.getAxisRight().setEnabled(false);
            barChart.getAxisLeft().setEnabled(false);
            barChart.setDrawBarShadow(false);
            barChart.getDescription().setEnabled(false);
            Legend legend = barChart.getLegend();
            legend.setWordWrapEnabled(true);
            barChart.invalidate();
        }
    }

    /**
     * Fills a spinner with a placeholder string at position 0 followed by the numbers startRange
     * to startRange + 11 when startRange is 1, or startRange to startRange + 6 otherwise. With 1
     * the items are 1 to 12, so each position equals its month number.
     */
    private void setSpinnerItem(Spinner spinner, int startRange) {
        List<String> yearList = new ArrayList<>();
        yearList.add(0, startRange == 1 ? this.getString(R.string.cc_month) : this.getString(R.string.cc_year));
        for (int i = startRange; i <= (startRange == 1 ? 11 : 6) + startRange; i++) {
            yearList.add(Integer.toString(i));
        }
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, yearList);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        spinner.setAdapter(arrayAdapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Log.d("selected position", "" + i);

                // Position 0 is the placeholder and sends no request; any other position is sent
                // as the month number.
                if (i > 0) {
                    getMonthlyWiseChartData(utilityTypeSeqID, i);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    //    month wise chart
    protected void getMonthlyWiseChartData(int utilityTypeSeqID, int monthPosition) {
        // Posts AUG_TYPE_SEQ_ID and SELECTED_MONTH, then on success rebuilds chartList from the
        // returned area names and values, sorts it the same way as getChartList, and redraws the
        // horizontal chart.
        try {
            JsonObject jsonObject = new JsonObject();
            try {
                jsonObject.addProperty("AUG_TYPE_SEQ_ID", utilityTypeSeqID);
                jsonObject.addProperty("SELECTED_MONTH", monthPosition);
            } catch (Exception e) {
                e.printStackTrace();
            }

            UtilitiesServiceProvider.getInstance().getUtilities()
                    .getMonthWiseAreas(jsonObject).enqueue(new Callback<GetMonthWiseAreasResponse>() {
                        @Override
                        public void onResponse(Call<GetMonthWiseAreasResponse> call, Response<GetMonthWiseAreasResponse> response) {
                            if (response.isSuccessful() && response.code() != 500) {
                                final GetMonthWiseAreasResponse getMonthWiseAreasResponse = response.body();
                                getMonthWiseAreasResponse.setAreaTable(getMonthWiseAreasResponse.getAreaTable());

                                // Get the list of area tables from the response
                                List<GetMonthWiseAreasResponse.AreaTable> areaTables = getMonthWiseAreasResponse.getAreaTable();
                                // Clearing here replaces whatever the chart showed before; picking
                                // Day again rebuilds from dTDValueList.
                                chartList.clear();
                                // Iterate through the areaTables list
                                for (int i = 0; i < areaTables.size(); i++) {
                                    // Create a HashMap and add the area name and value to it
                                    HashMap<String, Double> areaHashMap = new HashMap<>();
                                    areaHashMap.put(areaTables.get(i).getAREANAME(), areaTables.get(i).getVALUE());

                                    // Add the HashMap to the chartList
                                    chartList.add(areaHashMap);
                                }
                                Log.d("list of chart", "" + chartList.size() + " item " + chartList);
                                // Same ascending sort as getChartList, with null values counted as
                                // 0.
                                Collections.sort(chartList, new Comparator<HashMap<String, Double>>() {
                                    @Override
                                    public int compare(HashMap<String, Double> o1, HashMap<String, Double> o2) {
                                        Collection<Double> list1 = o1.values();
                                        Collection<Double> list2 = o2.values();
                                        if (!list1.isEmpty() && !list2.isEmpty()) {
                                            Double v1 = list1.iterator().next();
                                            Double v2 = list2.iterator().next();
                                            return Double.compare(v1 == null ? 0d : v1, v2 == null ? 0d : v2);
                                        }
                                        return 0;
                                    }
                                });

                                populateBarChart(horizontalBarChart, chartList);
                            } else {
                                // Any other status shows a generic toast and the chart keeps its
                                // previous bars.
                                Toast.makeText(ParetoChartActivity.this, "An error occurred", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<GetMonthWiseAreasResponse> call, Throwable t) {
                            // Failures are only logged; the chart keeps its previous bars.
                            t.printStackTrace();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
