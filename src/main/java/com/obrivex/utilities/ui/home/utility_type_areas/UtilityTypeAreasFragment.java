/*
 * Shows the areas of one utility type for a chosen day, with a date picker, pull-to-refresh and a
 * button that opens a Pareto chart screen. The fragment arguments give the type id, type name and
 * starting date. Each load posts the type id and the selected date to the type-areas endpoint. The
 * reply fills the shared dTDValueList and a filtered copy fills the RecyclerView. Clicking a row
 * pushes an area-wise analysis fragment for the same date. The calendar, selectedDate and the date
 * label are kept in step by updateDateLabel, which every date change passes through.
 */
package com.obrivex.utilities.ui.home.utility_type_areas;

import static com.obrivex.core.utils.UtilClass.PushFragment;
import static com.obrivex.core.utils.UtilClass.dateToISO8601Str;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obrivex.core.utils.UtilClass;
import com.obrivex.utilities.R;
import com.obrivex.utilities.api.UtilitiesServiceProvider;
import com.obrivex.utilities.model.home.TypeAreaResponse;
import com.obrivex.utilities.ui.home.utility_areawise_type.AreawiseAnalysisFragment;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as its own refresh listener and its own row-click listener, so both the swipe gesture and
 * adapter clicks come back to methods of this fragment.
 */
public class UtilityTypeAreasFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, UtilityTypeAreasAdapter.OnItemClickListener {
    protected SwipeRefreshLayout swipeLayout;
    protected AppCompatActivity activity;
    TextView txt_date, txt_pareto_chart;
    /**
     * Holds the date being edited in the picker; selectedDate is copied from it in updateDateLabel
     * and is the value sent to the server.
     */
    Calendar calendar;
    Date selectedDate;
    String utilityTypeName = "";
    int utilityTypeSeqID;
    ConstraintLayout date_layout;
    RecyclerView recyclerViewUtilityTypeAreas;
    String dateFromPrevScreen;
    /**
     * Latest full, unfiltered area list from the server, starting as an empty list before any
     * reply. The Pareto button passes it on as is, and showParetoChart sorts it in place, so that
     * sort also changes what the button sends.
     */
    List<TypeAreaResponse.TypeArea> dTDValueList = new ArrayList<>();
    protected View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated before initViews runs, because initViews looks up every widget
        // through this field.
        view = inflater.inflate(R.layout.fragment_utility_type_areas, container, false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            utilityTypeSeqID = bundle.getInt("utilityTypeSeqID");
            utilityTypeName = bundle.getString("utilityTypeName");
            dateFromPrevScreen = bundle.getString("dateFromPrevScreen");
        }

        // The argument string is turned into a Date here so that initDate can seed the calendar
        // from it before the first request is made.
        selectedDate = UtilClass.fromISO8601ToDate(dateFromPrevScreen);
        initViews();
        // Starts the first load at once, so the list appears without a pull-to-refresh.
        getUtilityTypeAreas(utilityTypeSeqID, dateToISO8601Str(selectedDate));

        return view;
    }

    public void initViews() {
        setHasOptionsMenu(true);
        activity = (AppCompatActivity) getActivity();

        swipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        swipeLayout.setOnRefreshListener(this);
        // Gives the refresh spinner four cycling colours taken from the platform's holo palette.
        swipeLayout.setColorSchemeColors(getResources().getColor(android.R.color.holo_green_dark),
                getResources().getColor(android.R.color.holo_red_dark),
                getResources().getColor(android.R.color.holo_blue_dark),
                getResources().getColor(android.R.color.holo_orange_dark));

        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setTitle("Areas (" + utilityTypeName + ")");
        }
        recyclerViewUtilityTypeAreas = view.findViewById(R.id.recyclerViewUtilityTypeAreas);
        txt_pareto_chart = view.findViewById(R.id.txt_pareto_chart);
        date_layout = view.findViewById(R.id.date_layout);
        txt_date = view.findViewById(R.id.txt_date);

        initDate();

        // Passes the whole unfiltered list to ParetoChartActivity, including areas that
        // filterUnnecessaryTypeAreas hides from the list.
        txt_pareto_chart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle b = new Bundle();
                // The cast relies on the list object being Serializable at run time; the initial
                // field value is an ArrayList, which is.
                b.putSerializable("ARRAYLIST", (Serializable) dTDValueList);
                b.putInt("utilityTypeSeqID", utilityTypeSeqID);
                Intent intent = new Intent(activity, ParetoChartActivity.class);
                intent.putExtra("bundle", b);
                startActivity(intent);
            }
        });
    }

    /**
     * Seeds the calendar from selectedDate and then shows the label, so the picker opens on the
     * date that was loaded.
     */
    public void initDate() {
        calendar = Calendar.getInstance();
        calendar.setTime(selectedDate);
        updateDateLabel();

        // Writes the picked day into the calendar, then refreshes the label and reloads the areas.
        DatePickerDialog.OnDateSetListener date = (view1, year, monthOfYear, dayOfMonth) -> {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            // This must run before the reload, because it is the step that copies the calendar
            // into selectedDate; without it the request would reuse the previous date.
            updateDateLabel();

            getUtilityTypeAreas(utilityTypeSeqID, dateToISO8601Str(selectedDate));
        };

        date_layout.setOnClickListener(view1 -> new DatePickerDialog(activity, date, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show());

    }

    /**
     * Builds a dialog with a horizontal bar chart of PREV_DTD per area, plus a filter spinner that
     * switches between a month list and a year list.
     */
    void showParetoChart() {
        View mView = LayoutInflater.from(activity).inflate(R.layout.dialog_pareto_chart, null);

        AlertDialog mDialog = new AlertDialog.Builder(activity).create();
        mDialog.setView(mView);

        HorizontalBarChart barChartElectricity = mView.findViewById(R.id.barChartElectricity);
        BarChart paretoChart = mView.findViewById(R.id.pareto_chart);
        Spinner spinnerFilterType = mView.findViewById(R.id.spinner_filter_type);
        Spinner spinnerMonth = mView.findViewById(R.id.spinner_month);
        Spinner spinnerYear = mView.findViewById(R.id.spinner_year);

        RelativeLayout spinnerYearWrapper = mView.findViewById(R.id.spinner_year_wrapper);
        RelativeLayout spinnerMonthWrapper = mView.findViewById(R.id.spinner_month_wrapper);

        if (dTDValueList != null) {
            // Sorts descending and then re-sorts ascending below, so the final order is ascending
            // by PREV_DTD and is left on the shared field.
            Collections.sort(dTDValueList, new Comparator<TypeAreaResponse.TypeArea>() {
                @Override
                public int compare(TypeAreaResponse.TypeArea lhs, TypeAreaResponse.TypeArea rhs) {
                    return rhs.getPREV_DTD().compareTo(lhs.getPREV_DTD());
                }
            });

            // Only the horizontal chart is shown; the Pareto bar chart view is hidden.
            barChartElectricity.setVisibility(View.VISIBLE);
            paretoChart.setVisibility(View.GONE);

            if (dTDValueList != null) {
                Collections.sort(dTDValueList, new Comparator<TypeAreaResponse.TypeArea>() {
                    @Override
                    public int compare(TypeAreaResponse.TypeArea lhs, TypeAreaResponse.TypeArea rhs) {
                        return lhs.getPREV_DTD().compareTo(rhs.getPREV_DTD());
                    }
                });
            }

            populateBarChart(barChartElectricity, dTDValueList);
        }

        spinnerFilterType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String selectedFilter = adapterView.getItemAtPosition(i).toString();
                Log.d("selectedFilter", "" + selectedFilter);

                // Choosing Month shows months 1 to 12 and hides the year spinner; choosing Year
                // shows the current year and the six years after it.
                if (selectedFilter.equalsIgnoreCase("Month")) {
                    spinnerMonthWrapper.setVisibility(View.VISIBLE);
                    spinnerYearWrapper.setVisibility(View.GONE);

                    setSpinnerItem(spinnerMonth, 1);
                } else if (selectedFilter.equalsIgnoreCase("Year")) {
                    spinnerYearWrapper.setVisibility(View.VISIBLE);
                    spinnerMonthWrapper.setVisibility(View.GONE);

                    Calendar calendar = Calendar.getInstance();
                    int CurrentYear = calendar.get(Calendar.YEAR);

                    setSpinnerItem(spinnerYear, CurrentYear);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        mDialog.show();
    }

    /**
     * Formats the calendar as day/month/two-digit year in the device locale, then syncs
     * selectedDate to the calendar.
     */
    public void updateDateLabel() {
        String myFormat = "dd/MM/yy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.getDefault());

        txt_date.setText(sdf.format(calendar.getTime()));

        selectedDate = calendar.getTime();
    }

    /**
     * Pull-to-refresh reloads for the date already selected and does not reset it.
     */
    @Override
    public void onRefresh() {
        getUtilityTypeAreas(utilityTypeSeqID, dateToISO8601Str(selectedDate));
    }

    /**
     * Shows the refresh spinner, posts the type id and ISO date as JSON, and handles the reply
     * asynchronously through Retrofit's enqueue, whose callbacks run on the Android main thread.
     */
    protected void getUtilityTypeAreas(int utilityTypeSeqID, String selectedDate) {
        try {
            swipeLayout.setRefreshing(true);
            JsonObject jsonObject = new JsonObject();
            try {
                jsonObject.addProperty("AUG_TYPE_SEQ_ID", utilityTypeSeqID);
                jsonObject.addProperty("selectedDate", selectedDate);
            } catch (Exception e) {
                e.printStackTrace();
            }

            UtilitiesServiceProvider.getInstance().getUtilities().getTypeAreas(jsonObject).enqueue(new Callback<TypeAreaResponse>() {
                @Override
                public void onResponse(Call<TypeAreaResponse> call, Response<TypeAreaResponse> response) {
                    // The spinner is stopped before the status is checked, so it also stops on
                    // error replies.
                    swipeLayout.setRefreshing(false);
                    if (response.isSuccessful() && response.code() != 500) {
                        TypeAreaResponse typeAreaResponse = response.body();
                        typeAreaResponse.setTypeAreaList(typeAreaResponse.getTypeAreaList());
                        List<TypeAreaResponse.TypeArea> typeAreaList = typeAreaResponse.getTypeAreaList();

                        // The unfiltered list is stored for the charts, while only the filtered
                        // copy reaches the adapter.
                        dTDValueList = typeAreaList;

                        populateRecyclerViewUtilityTypeAreas(filterUnnecessaryTypeAreas(typeAreaList), recyclerViewUtilityTypeAreas);


                    } else {
                        // Any unsuccessful status shows a generic toast and keeps the previous
                        // list and dTDValueList.
                        Toast.makeText(activity, "An error occurred", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<TypeAreaResponse> call, Throwable t) {
                    t.printStackTrace();
                    swipeLayout.setRefreshing(false);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops any area whose name contains one of seven phrases, ignoring case, and keeps the
     * original order of the rest. Because this is a substring test, "Transformer10" is removed as
     * well, since it contains "transformer1".
     */
    private List<TypeAreaResponse.TypeArea> filterUnnecessaryTypeAreas(List<TypeAreaResponse.TypeArea> typeAreaList) {
        List<TypeAreaResponse.TypeArea> modifiedTypeAreaList = new ArrayList<>();

        for (int i = 0; i < typeAreaList.size(); i++) {
            if (!typeAreaList.get(i).getAREA_NAME().toLowerCase().contains("Main Air Flow".toLowerCase()) &&
                    !typeAreaList.get(i).getAREA_NAME().toLowerCase().contains("Noodle Header Pressure".toLowerCase()) &&
                    !typeAreaList.get(i).getAREA_NAME().toLowerCase().contains("Transformer1".toLowerCase()) &&
                    !typeAreaList.get(i).getAREA_NAME().toLowerCase().contains("Transformer2".toLowerCase()) &&
                    !typeAreaList.get(i).getAREA_NAME().toLowerCase().contains("Generator1".toLowerCase()) &&
                    !typeAreaList.get(i).getAREA_NAME().toLowerCase().contains("Generator2".toLowerCase()) &&
                    !typeAreaList.get(i).getAREA_NAME().toLowerCase().contains("Air Pressure".toLowerCase())) {
                modifiedTypeAreaList.add(typeAreaList.get(i));
            }
        }//ends for i

        return modifiedTypeAreaList;
    }//ends filterUnnecessaryTypeAreas(...)

    /**
     * Opens the analysis screen for the clicked area and passes the date currently selected, not
     * the one that first came in the arguments.
     */
    @Override
    public void onItemClick(TypeAreaResponse.TypeArea typeArea) {
        Bundle b = new Bundle();
        b.putSerializable("typeArea", typeArea);
        b.putString("dateFromPrevScreen", dateToISO8601Str(selectedDate));

        AreawiseAnalysisFragment fragment = new AreawiseAnalysisFragment();
        fragment.setArguments(b);
        // The new fragment is placed in the shared frame container through the utility helper,
        // with true passed as its last argument.
        PushFragment(fragment, activity, R.id.shared_frame_container, true);
    }


    /**
     * Builds a fresh adapter on every load. An empty list still replaces the adapter, so old rows
     * are cleared and the toast explains the blank screen.
     */
    private void populateRecyclerViewUtilityTypeAreas(List<TypeAreaResponse.TypeArea> typeAreaResponseList, RecyclerView recyclerView) {
        if (typeAreaResponseList.isEmpty())
            Toast.makeText(activity, "No areas to display", Toast.LENGTH_LONG).show();

        UtilityTypeAreasAdapter adapter = new UtilityTypeAreasAdapter(activity, typeAreaResponseList, utilityTypeName, this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter.notifyDataSetChanged();
    }

    /**
     * Plots one bar per area: x is the list index and y is PREV_DTD, so bar order follows list
     * order. The index axis formatter maps index i back to the area name at position i.
     */
    public void populateBarChart(BarChart mChart, List<TypeAreaResponse.TypeArea> dTDValueList) {
        try {
            ArrayList<BarEntry> barEntries = new ArrayList<>();
            ArrayList<BarEntry> mtdEntries = new ArrayList<>();

            List<Integer> colors = new ArrayList<>();
            ArrayList<String> areaNamesList = new ArrayList<>();

            for (int i = 0; i < dTDValueList.size(); i++) {
                barEntries.add(new BarEntry(i, dTDValueList.get(i).getPREV_DTD().floatValue()));

                areaNamesList.add(dTDValueList.get(i).getAREA_NAME());

                // random opaque color
                int color = (int) (Math.random() * 0xFFFFFF) | (0xFF << 24);
                colors.add(color);

                Log.d("ListItem", "DTD " + dTDValueList.get(i).getPREV_DTD().floatValue());
            }

            Calendar calendar = Calendar.getInstance();

            // To Get Current year
            int CurrentYear = calendar.get(Calendar.YEAR);
            int PreviousYear = CurrentYear - 1;

            // The data set label is the year before the current one, for example one less than the
            // calendar's YEAR field.
            BarDataSet barDataSet = new BarDataSet(barEntries, "" + PreviousYear);
            barDataSet.setColors(colors);

            String[] legendyearlist = new String[]{"MTD"};

            BarData barData = new BarData(barDataSet);

            mChart.setData(barData);
            mChart.setFitBars(true);

            XAxis xAxis = mChart.getXAxis();
            xAxis.setValueFormatter(new IndexAxisValueFormatter(areaNamesList));
            // The value axis starts at zero, so bars grow from zero; the axis itself is hidden a
            // few lines below.
            mChart.getAxisLeft().setAxisMinimum(0);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

            xAxis.setGranularity(1f);
            xAxis.setGranularityEnabled(true);
            xAxis.setLabelRotationAngle(0);

            xAxis.setDrawGridLines(false);
            //set x axis count to determine the label display
            xAxis.setLabelCount(dTDValueList.size(), true);

            // A bar width of 0.8 on a spacing of 1 leaves a gap of 0.2 between neighbouring bars.
            barData.setBarWidth(0.8f);

            //fit bars are used to fit the bars until the x and y axis
            mChart.setFitBars(true);
            mChart.getAxisRight().setEnabled(false);
            mChart.getAxisLeft().setEnabled(false);

            //This is used to set the shadow behind the bars
            mChart.setDrawBarShadow(false);

            mChart.getDescription().setEnabled(false);

            mChart.getLegend().setWordWrapEnabled(true);

            // invalidate redraws the chart with the new data and settings; errors in the whole
            // build are only logged.
            mChart.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills a spinner with a header string and then numbers. An index of 1 means month mode,
     * giving 1 to 12 (limit 11, so i runs from 1 to 12). Any other value Y gives year mode, with Y
     * through Y plus 6, which is seven entries.
     */
    private void setSpinnerItem(Spinner spinner, int index) {
        try {
            List<String> list = new ArrayList<>();
            list.add(0, (index == 1) ? getString(R.string.cc_month) : getString(R.string.cc_year));
            int limit = (index == 1) ? 11 : 6;
            for (int i = index; i <= (limit + index); i++) {
                list.add(Integer.toString(i));
            }

            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(activity,
                    R.layout.spinner_item, list);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
            spinner.setAdapter(dataAdapter);
            // Selections in these spinners are not acted on, so choosing a month or year does not
            // change the chart.
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
