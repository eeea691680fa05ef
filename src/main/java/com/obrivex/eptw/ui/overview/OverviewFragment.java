/*
 * Shows an overview screen for a chosen date range and report type. It fetches one Overview per
 * request with Retrofit and spreads the result over a WebView pie chart, a RecyclerView of
 * per-employee rows, a stacked bar chart of the first three employees and a bar chart of every
 * employee's total. onCreateView runs initViews before the first fetch, because getOverviewData
 * reads fromDate and toDate, which the date init methods set. Each date pick or spinner selection
 * calls getOverviewData again, and the callback replaces the shared overview field.
 */
package com.obrivex.eptw.ui.overview;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrivex.core.utils.UtilClass;
import com.obrivex.eptw.R;
import com.obrivex.eptw.api.FixitServiceProvider;
import com.obrivex.eptw.databinding.FragmentOverviewBinding;
import com.obrivex.eptw.model.overview.Overview;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OverviewFragment extends Fragment {
    /**
     * colorArray holds the ten colors used for the employee-total bars, and colorArray2 holds the
     * two stack-segment colors for the top-three chart; both are filled in initViews.
     */
    List<Integer> colorArray = new ArrayList<>();
    List<Integer> colorArray2 = new ArrayList<>();

    private AppCompatActivity activity;
    private View view;
    private ConstraintLayout fromdate_layout,todate_layout;
    private TextView txtFromDate, txtToDate;
    /**
     * Kept as yyyy-MM-dd strings and sent to the server as they are; only updateFromLabel and
     * updateToLabel change them.
     */
    private String fromDate, toDate;
    private Calendar toCalendar, fromCalendar;
    private Overview overview = new Overview();
    /**
     * Used with Locale.US so the digits and separators stay ASCII whatever the device locale is.
     */
    private String myFormat = "yyyy-MM-dd";
    private FragmentOverviewBinding fragmentOverviewBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentOverviewBinding = FragmentOverviewBinding.inflate(inflater, container, false);
        view = fragmentOverviewBinding.getRoot();
        // The cast requires the host activity to be an AppCompatActivity; initViews uses it for
        // the action bar, resources and dialogs.
        activity = (AppCompatActivity) getActivity();
        initViews();
        // Called with false so the first load also draws the work-permit pie chart.
        getOverviewData(false);
        return view;
    }

    private void initViews() {
        setHasOptionsMenu(true);
        if (activity.getSupportActionBar() != null)
            activity.getSupportActionBar().setTitle("Overview");
        colorArray.add(activity.getResources().getColor(R.color.barchart_color_1));
        colorArray.add(activity.getResources().getColor(R.color.barchart_color_2));
        colorArray.add(activity.getResources().getColor(R.color.barchart_color_3));
        colorArray.add(activity.getResources().getColor(R.color.barchart_color_4));
        colorArray.add(activity.getResources().getColor(R.color.barchart_color_5));
        colorArray.add(activity.getResources().getColor(R.color.barchart_color_6));
        colorArray.add(activity.getResources().getColor(R.color.barchart_color_7));
        colorArray.add(activity.getResources().getColor(R.color.barchart_color_8));
        colorArray.add(activity.getResources().getColor(R.color.barchart_color_9));
        colorArray.add(activity.getResources().getColor(R.color.barchart_color_10));

        colorArray2.add(activity.getResources().getColor(R.color.tagtype_a_color));
        colorArray2.add(activity.getResources().getColor(R.color.tagtype_c_color));
        // Fixed styling for the stacked chart. setTop3BarChartValues later moves the X axis to
        // BOTTOM, overriding the TOP position set below.
        fragmentOverviewBinding.top3BarChart.setDrawGridBackground(false);
        fragmentOverviewBinding.top3BarChart.setDrawBarShadow(false);
        fragmentOverviewBinding.top3BarChart.setDrawValueAboveBar(false);
        fragmentOverviewBinding.top3BarChart.setHighlightFullBarEnabled(false);
        fragmentOverviewBinding.top3BarChart.getDescription().setEnabled(false);
        // Bars start from zero, so the heights of the minor and severe segments compare
        // truthfully.
        fragmentOverviewBinding.top3BarChart.getAxisLeft().setAxisMinimum(0f);
        fragmentOverviewBinding.top3BarChart.getAxisRight().setEnabled(false);
        fragmentOverviewBinding.top3BarChart.getXAxis().setPosition(XAxis.XAxisPosition.TOP);
        Legend l = fragmentOverviewBinding.top3BarChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setFormSize(8f);
        l.setFormToTextSpace(4f);
        l.setXEntrySpace(6f);
        fragmentOverviewBinding.top3BarChart.setDoubleTapToZoomEnabled(false);
        fragmentOverviewBinding.top3BarChart.setFitBars(true);
        fragmentOverviewBinding.top3BarChart.setScaleEnabled(false);
        fragmentOverviewBinding.top3BarChart.setDrawValueAboveBar(false);
        fragmentOverviewBinding.top3BarChart.getAxisRight().setDrawGridLines(false);
        fragmentOverviewBinding.top3BarChart.getAxisLeft().setDrawGridLines(false);
        fragmentOverviewBinding.top3BarChart.getXAxis().setDrawGridLines(false);
        fragmentOverviewBinding.top3BarChart.getDescription().setText("");
        fragmentOverviewBinding.top3BarChart.getAxisLeft().setStartAtZero(true);
        fragmentOverviewBinding.top3BarChart.getAxisRight().setStartAtZero(true);
        fragmentOverviewBinding.top3BarChart.setExtraBottomOffset(10f);
        fragmentOverviewBinding.top3BarChart.animateXY(2000, 2000);

        //empObservationHorizontalBarChart
        fragmentOverviewBinding.empObservationHorizontalBarChart.getDescription().setEnabled(false);
        // Fixed styling for the all-employees chart; its axes and data are set later in
        // setEmpObservationHorizontalBarChartValues.
        fragmentOverviewBinding.empObservationHorizontalBarChart.setDoubleTapToZoomEnabled(false);
        fragmentOverviewBinding.empObservationHorizontalBarChart.setFitBars(true);
        fragmentOverviewBinding.empObservationHorizontalBarChart.setScaleEnabled(false);
        fragmentOverviewBinding.empObservationHorizontalBarChart.setDrawValueAboveBar(false);
        fragmentOverviewBinding.empObservationHorizontalBarChart.getAxisRight().setDrawGridLines(false);
        fragmentOverviewBinding.empObservationHorizontalBarChart.getAxisLeft().setDrawGridLines(false);
        fragmentOverviewBinding.empObservationHorizontalBarChart.getXAxis().setDrawGridLines(false);
        fragmentOverviewBinding.empObservationHorizontalBarChart.getDescription().setText("");
        fragmentOverviewBinding.empObservationHorizontalBarChart.getAxisLeft().setStartAtZero(true);
        fragmentOverviewBinding.empObservationHorizontalBarChart.getAxisRight().setStartAtZero(true);
        fragmentOverviewBinding.empObservationHorizontalBarChart.setExtraBottomOffset(10f);
        fragmentOverviewBinding.empObservationHorizontalBarChart.animateXY(2000, 2000);


        // A selection refetches with true, so the existing pie chart is kept and only the list and
        // both bar charts are refreshed.
        fragmentOverviewBinding.spinnerReportType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                getOverviewData(true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Both date fields must be set here, before onCreateView makes the first request.
        initFromDate();
        initToDate();
    }

    private void initFromDate() {
        // Only the date part is later formatted, so the current time of day left in the calendar
        // has no effect on the sent value.
        fromCalendar = Calendar.getInstance();
        fromCalendar.set(Calendar.DAY_OF_MONTH, 1);
        fromCalendar.set(Calendar.MONTH, 0); //	January, 2021
        fromCalendar.set(Calendar.YEAR, 2021);
        updateFromLabel();
        // DatePicker passes a zero-based month, which matches Calendar.MONTH, so it is stored
        // without adjustment.
        final DatePickerDialog.OnDateSetListener fromDateListener = (datePicker, year, month, day) -> {
            fromCalendar.set(Calendar.YEAR, year);
            fromCalendar.set(Calendar.MONTH, month);
            fromCalendar.set(Calendar.DAY_OF_MONTH, day);
            updateFromLabel();
            getOverviewData(false);
        };
        // The dialog opens at whatever the calendar currently holds, so it reflects the last pick.
        fragmentOverviewBinding.fromdateLayout.setOnClickListener(view -> new DatePickerDialog(activity, fromDateListener,
                fromCalendar.get(Calendar.YEAR),
                fromCalendar.get(Calendar.MONTH),
                fromCalendar.get(Calendar.DAY_OF_MONTH)).show());
    }

    private void updateFromLabel() {
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        fromDate = sdf.format(fromCalendar.getTime());
        fragmentOverviewBinding.txtDateFrom.setText(fromDate);
    }

    public void initToDate() {
        // The end of the range defaults to the current day.
        toCalendar = Calendar.getInstance();
        updateToLabel();
        DatePickerDialog.OnDateSetListener toDateListener = (view, year, month, day) -> {
            toCalendar.set(Calendar.YEAR, year);
            toCalendar.set(Calendar.MONTH, month);
            toCalendar.set(Calendar.DAY_OF_MONTH, day);
            updateToLabel();
            getOverviewData(false);
        };
        fragmentOverviewBinding.todateLayout.setOnClickListener(view -> {
            new DatePickerDialog(activity, toDateListener,
                    toCalendar.get(Calendar.YEAR),
                    toCalendar.get(Calendar.MONTH),
                    toCalendar.get(Calendar.DAY_OF_MONTH)).show();
        });
    }

    private void updateToLabel() {
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        toDate = sdf.format(toCalendar.getTime());
        fragmentOverviewBinding.txtDateTo.setText(toDate);
    }

    /**
     * The calledFromSpinner flag only controls whether the pie chart is redrawn; the list and bar
     * charts are refreshed on every successful response.
     */
    private void getOverviewData(boolean calledFromSpinner) {
        String createdBy = "";
        // Positions 0 to 3 map to "hse", "contractor", "issuer" and "authorizer". Any other
        // position leaves createdBy empty, so the labels read "Top three " and "All " and an empty
        // value is sent.
        if (fragmentOverviewBinding.spinnerReportType.getSelectedItemPosition() == 0)
            createdBy = "hse";
        else if (fragmentOverviewBinding.spinnerReportType.getSelectedItemPosition() == 1)
            createdBy = "contractor";
        else if (fragmentOverviewBinding.spinnerReportType.getSelectedItemPosition() == 2)
            createdBy = "issuer";
        else if (fragmentOverviewBinding.spinnerReportType.getSelectedItemPosition() == 3)
            createdBy = "authorizer";
        fragmentOverviewBinding.txtTopThree.setText("Top three " + createdBy);
        fragmentOverviewBinding.txtAll.setText("All " + createdBy);
        // The factory id comes from the logged-in user data, so that data must be present before
        // this fragment loads.
        Call<Overview> call = FixitServiceProvider.get().getEPTWOverview().getEPTWOverview(
                UtilClass.getLoggedinUserData().getFACTORY_SEQ_ID(),
                fromDate,
                toDate,
                createdBy
        );
        call.enqueue(new Callback<Overview>() {
            @Override
            public void onResponse(Call<Overview> call, Response<Overview> response) {
                if (response.isSuccessful() && response != null) {
                    // Any exception stops the remaining steps. An empty work-permit list skips
                    // the pie chart, so the list and bar charts are still refreshed.
                    try {
                        // Replaces the previous overview, so the field always holds the most
                        // recent response body.
                        overview = response.body();
                        if (overview != null) {
                            // Only the first WorkPermitCount is drawn; any further entries in the
                            // list are ignored.
                            if (!calledFromSpinner && !overview.getWorkPermitCountList().isEmpty())
                                populatePieChart(fragmentOverviewBinding.pieChartWorkPermit, overview.getWorkPermitCountList().get(0));
                            // A new adapter is built from this response's employee list on each
                            // call.
                            populateRecyclerView(fragmentOverviewBinding.recyclerViewClassificationCount, overview);
                            setTop3BarChartValues(overview.getEmployeeWiseObservationCountList());
                            setEmpObservationHorizontalBarChartValues(overview.getEmployeeWiseObservationCountList());
                        } else {
                            Toast.makeText(activity, "No Data at the moment", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // A 401 shows a long session-expired message; every other unsuccessful code
                    // shows the HTTP status message instead.
                    if (response.code() == 401) {
                        Toast.makeText(activity, "Session expired, please login", Toast.LENGTH_LONG).show();
                    } else if (response.code() == 500) {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<Overview> call, Throwable t) {
                // Reached on network errors or when the body cannot be converted, and the
                // throwable's message is shown to the user.
                Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });
    }

    /**
     * Takes entries in list order, so which three employees appear depends on the order the server
     * sends. With five employees only indices 0, 1 and 2 are plotted; with two, only two bars
     * appear; an empty list gives a chart with no bars.
     */
    private void setTop3BarChartValues(List<Overview.EmployeeWiseObservationCount> employeeWiseObservationCountList) {
        int employeeCount = 0;
        ArrayList<BarEntry> values = new ArrayList<>();
        ArrayList<String> xAxisValues = new ArrayList<>();
        for (int i = 0; i < employeeWiseObservationCountList.size(); i++) {
            // Each bar is stacked as [minor, severe]. The Long values pass through intValue and
            // are then widened to float, so the counts must fit in an int.
            values.add(new BarEntry(i,
                    new float[]{
                            employeeWiseObservationCountList.get(i).getMINOR_OBSERVATIONS().intValue(),
                            employeeWiseObservationCountList.get(i).getSEVERE_OBSERVATIONS().intValue()
                    }));
            xAxisValues.add(employeeWiseObservationCountList.get(i).getEMPLOYEE_NAME());
            employeeCount++;

            // Checked after adding, so the loop stops right after the third entry.
            if (employeeCount >= 3)
                break;
        }

        XAxis xAxis = fragmentOverviewBinding.top3BarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The formatter maps each x index to the name at the same position in xAxisValues, and
        // granularity 1 keeps fractional x positions from repeating a name.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xAxisValues));
        xAxis.setGranularity(1f);
        YAxis axisLeft = fragmentOverviewBinding.top3BarChart.getAxisLeft();
        axisLeft.setGranularity(1f);
        axisLeft.setGranularityEnabled(true);

        BarDataSet set1;
        set1 = new BarDataSet(values, "");
        set1.setDrawIcons(false);
        set1.setColors(colorArray2);
        // Stack labels and colors are matched by segment index, so the first colorArray2 color and
        // the first label go to the minor segment.
        set1.setStackLabels(new String[]{"Normal", "Severe"});
        set1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Values are whole counts, so flooring only drops the ".0"; for example 2.0 is
                // shown as "2".
                return String.valueOf((int) Math.floor(value));
            }
        });

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        BarData data = new BarData(dataSets);
        data.setValueTextColor(Color.WHITE);
        // The width is a fraction of the spacing of 1 between x indices, leaving gaps between the
        // three bars.
        data.setBarWidth(0.3F);
        fragmentOverviewBinding.top3BarChart.setData(data);
        // The data is notified first and then the chart, so axis ranges are recalculated from the
        // new values before the chart is redrawn.
        fragmentOverviewBinding.top3BarChart.getData().notifyDataChanged();
        fragmentOverviewBinding.top3BarChart.notifyDataSetChanged();
        fragmentOverviewBinding.top3BarChart.setFitBars(true);
        fragmentOverviewBinding.top3BarChart.invalidate();
    }

    @Override
    public void onPause() {
        super.onPause();
        // WebView.pauseTimers pauses JavaScript timers and layout for every WebView in the
        // process, not just this chart, so it is paired with resumeTimers in onResume.
        if (fragmentOverviewBinding.pieChartWorkPermit != null) {
            fragmentOverviewBinding.pieChartWorkPermit.pauseTimers();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (fragmentOverviewBinding.pieChartWorkPermit != null) {
            fragmentOverviewBinding.pieChartWorkPermit.resumeTimers();
        }
    }

    /**
     * Plots every employee, with no limit, using TOTAL_OBSERVATIONS as the bar value. The left
     * axis is hidden, so the value scale is shown on the right axis with whole-number steps.
     */
    private void setEmpObservationHorizontalBarChartValues(List<Overview.EmployeeWiseObservationCount> employeeWiseObservationCountList) {
        fragmentOverviewBinding.empObservationHorizontalBarChart.getAxisLeft().setEnabled(false);
        fragmentOverviewBinding.empObservationHorizontalBarChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        fragmentOverviewBinding.empObservationHorizontalBarChart.getXAxis().setGranularity(1f);
        fragmentOverviewBinding.empObservationHorizontalBarChart.getXAxis().setGranularityEnabled(true);
        fragmentOverviewBinding.empObservationHorizontalBarChart.getAxisRight().setGranularity(1f);
        fragmentOverviewBinding.empObservationHorizontalBarChart.getAxisRight().setGranularityEnabled(true);
        List<IBarDataSet> dataSets = new ArrayList<>();
        ArrayList<BarEntry> values = new ArrayList<>();
        ArrayList<String> xAxisValues = new ArrayList<>();
        for (int i = 0; i < employeeWiseObservationCountList.size(); i++) {
            // The x position is the list index, which the index formatter below turns back into
            // that employee's name.
            values.add(new BarEntry(i , employeeWiseObservationCountList.get(i).getTOTAL_OBSERVATIONS().intValue()));
            xAxisValues.add(employeeWiseObservationCountList.get(i).getEMPLOYEE_NAME());
        }
        BarDataSet set1;
        fragmentOverviewBinding.empObservationHorizontalBarChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xAxisValues));
        set1 = new BarDataSet(values, "Employee-wise totals");
        // Colors cycle by entry index, so the eleventh employee reuses the first color.
        set1.setColors(colorArray);
        set1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int) Math.floor(value));
            }
        });
        dataSets.add(set1);

        // Every bar is 0.3 of the spacing between x indices.
        BarData data = new BarData(set1);
        data.setBarWidth(0.3F);
        fragmentOverviewBinding.empObservationHorizontalBarChart.setData(data);
        fragmentOverviewBinding.empObservationHorizontalBarChart.getData().notifyDataChanged();
        fragmentOverviewBinding.empObservationHorizontalBarChart.notifyDataSetChanged();
        fragmentOverviewBinding.empObservationHorizontalBarChart.invalidate();
    }

    /**
     * A new vertical LinearLayoutManager and a new adapter are set on each response, so the list
     * shows this response's rows from the top.
     */
    private void populateRecyclerView(RecyclerView recyclerView, Overview overview) {
        OverviewAdapter adapter = new OverviewAdapter(activity, overview.getEmployeeWiseObservationCountList());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        adapter.notifyDataSetChanged();
    }

    /**
     * Serializes the WorkPermitCount with Gson and hands the JSON to a bundled HTML page that
     * draws the chart with JavaScript. Any exception during setup is caught and printed, leaving
     * the WebView as it was.
     */
    void populatePieChart(WebView pieChart, Overview.WorkPermitCount object){
        try {
            Gson gsonObj = new Gson();
            final String jsonStr = gsonObj.toJson(object);
            pieChart.getSettings().setDomStorageEnabled(true);
            pieChart.getSettings().setJavaScriptEnabled(true);
            // Consumes move events so that dragging over the chart does nothing inside the
            // WebView; taps and all other events still pass through.
            pieChart.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        return true;
                    }
                    return false;
                }
            });
            pieChart.getSettings().setLoadWithOverviewMode(true);
            pieChart.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            // The page is loaded from the app's assets; drawChart can only be called after the
            // page has finished loading, which is why the call sits in onPageFinished below.
            pieChart.loadUrl("file:///android_asset/drawPieChartEPTW.html");
            pieChart.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // The JSON text is wrapped in single quotes and passed to the page's drawChart
                    // function as a single string argument.
                    pieChart.loadUrl("javascript:drawChart('" + jsonStr + "');");
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
