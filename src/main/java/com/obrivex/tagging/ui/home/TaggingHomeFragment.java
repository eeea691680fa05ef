/*
 * Shows a tagging dashboard: it fetches plant-wide tag statistics for a date range and the
 * logged-in user's factory, then renders them as two lists, a horizontal bar chart, a donut chart
 * and a WebView-hosted pie chart. onCreateView inflates the layout, and initViews sets both
 * calendars and their formatted date strings before the first getDailyAnalysis call, so the
 * request never goes out before the dates exist. Picking either date, or tapping refresh, calls
 * getDailyAnalysis again, and each call redraws every widget whose section of the response is
 * non-null. Tapping "add" or a department row switches the bottom navigation to tags and pushes a
 * TagFragment with arguments.
 */
package com.obrivex.tagging.ui.home;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrivex.core.utils.UtilClass;
import com.obrivex.tagging.R;
import com.obrivex.tagging.api.TaggingServiceProvider;
import com.obrivex.tagging.api.livedata.TagsLiveDataService;
import com.obrivex.tagging.model.livedata.LiveDataResponse;
import com.obrivex.tagging.ui.TaggingFragment;
import com.obrivex.tagging.ui.home.adapter.ClassificationCountsAdapter;
import com.obrivex.tagging.ui.home.adapter.DepttwiseCountsAdapter;
import com.obrivex.tagging.ui.taglist.TagFragment;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the department adapter's click listener so each department row reports back to
 * onItemClick here, which opens the tag list filtered to that department.
 */
public class TaggingHomeFragment extends Fragment implements DepttwiseCountsAdapter.OnItemClickListener {

    AppCompatActivity activity;
    RecyclerView recyclerViewDepttwiseCounts, recyclerViewClassificationCount;
    ProgressBar progressBar;
    WebView pieChartTagType;
    HorizontalBarChart barChartDeptt;
    private ConstraintLayout fromdate_layout, todate_layout;
    private TextView txtFromDate, txtToDate;
    /**
     * Pattern shared by both date labels and the request body, giving strings such as
     * "2020-01-01".
     */
    private String myFormat = "yyyy-MM-dd";
    private Calendar fromCalendar;
    private Calendar toCalendar;
    /**
     * Formatted copies of the two calendars. updateFromLabel and updateToLabel keep them in sync,
     * and getDailyAnalysis reads them into the request.
     */
    private String fromDate, toDate;

    /**
     * Root view inflated in onCreateView. initViews and populateBarChartDeptt look up their
     * children from it, so it must be assigned before initViews runs.
     */
    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Cached because the date dialogs, toasts, color lookups and fragment pushes all need an
        // activity context, and getSupportActionBar needs the AppCompat type.
        this.activity = (AppCompatActivity)getActivity();
        view = inflater.inflate(R.layout.fragment_tagging_home, container, false);
        initViews();
        // Issues the first fetch using the default range set by initViews, which runs from 1
        // January 2020 to today.
        getDailyAnalysis();
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Runs only because initViews calls setHasOptionsMenu(true). Both custom items are made
        // visible here, since the shared menu resource may hide them by default.
        inflater.inflate(R.menu.action_bar_menu, menu);
        menu.findItem(R.id.nav_add_new_tag).setVisible(true);
        menu.findItem(R.id.nav_refresh).setVisible(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_add_new_tag) {
            try {
                // navigate to tag fragment after setting the bottom nav selection
                TaggingFragment.setBottomNavSelectedItem(R.id.nav_tags);
                // The flag asks the tag list to open its add-tag dialog as soon as it appears, so
                // one tap goes straight to creating a tag.
                Bundle bundle = new Bundle();
                bundle.putBoolean("openAddTagDialog", true);
                TagFragment taglistFragment = new TagFragment();
                taglistFragment.setArguments(bundle);
                UtilClass.PushFragment(taglistFragment, activity, R.id.shared_frame_container, false);
            }catch(Exception e){
                e.printStackTrace();
            }
        } else if (id == R.id.nav_refresh) {
            try {
                // Refresh reuses the currently selected dates and factory. It starts a new request
                // without cancelling one already in flight, so responses are applied in whatever
                // order they arrive.
                getDailyAnalysis();
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        // Returns the superclass result whichever item was handled.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (pieChartTagType != null) {
            // pauseTimers is process-wide: it pauses layout, parsing and JavaScript timers for
            // every WebView in the app, not just this chart. That is why onResume must call
            // resumeTimers.
            pieChartTagType.pauseTimers();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pieChartTagType != null) {
            pieChartTagType.resumeTimers();
        }
    }
    public void initViews(){
        // Enables onCreateOptionsMenu for this fragment, so the add and refresh actions appear.
        setHasOptionsMenu(true);
        progressBar = view.findViewById(R.id.progressBar);
        if(activity.getSupportActionBar() != null)
            activity.getSupportActionBar().setTitle("Tagging");
        pieChartTagType = view.findViewById(R.id.pieChartTagType);
        recyclerViewDepttwiseCounts = view.findViewById(R.id.recyclerViewDepttwiseCounts);
        recyclerViewClassificationCount = view.findViewById(R.id.recyclerViewClassificationCount);
        barChartDeptt = view.findViewById(R.id.barChartDeptt);
        txtFromDate= view.findViewById(R.id.txt_date_from);
        txtToDate= view.findViewById(R.id.txt_date_to);
        fromdate_layout = view.findViewById(R.id.fromdate_layout);
        todate_layout = view.findViewById(R.id.todate_layout);
        // Both date initialisers must run before getDailyAnalysis, because they fill fromDate and
        // toDate and attach the click listeners that open the pickers.
        initFromDate();
        initToDate();
    }

    private void initFromDate(){
        fromCalendar = Calendar.getInstance();
        // The default start date is pinned to 1 January 2020, so the first fetch covers everything
        // from then until today.
        fromCalendar.set(Calendar.DATE, 1);

            fromCalendar.set(Calendar.MONTH, Calendar.JANUARY);
            fromCalendar.set(Calendar.YEAR, 2020);

        updateFromLabel();

        // DatePickerDialog reports a zero-based month, just as Calendar.MONTH expects, so the
        // values are copied straight in. The label is updated first so that getDailyAnalysis sends
        // the new string.
        DatePickerDialog.OnDateSetListener date = (view1, year, monthOfYear, dayOfMonth) -> {
            fromCalendar.set(Calendar.YEAR, year);
            fromCalendar.set(Calendar.MONTH, monthOfYear);
            fromCalendar.set(Calendar.DATE, dayOfMonth);
            updateFromLabel();
            getDailyAnalysis();
        };

        fromdate_layout.setOnClickListener(arg0 -> {
            // The dialog opens on the currently selected date rather than today.
            new DatePickerDialog(activity,date, fromCalendar
                    .get(Calendar.YEAR), fromCalendar.get(Calendar.MONTH),
                    fromCalendar.get(Calendar.DATE)).show();
        });
    }
    private void updateFromLabel() {
        // Locale.US keeps the digits ASCII whatever the device language, because the server
        // receives this exact string as FromDate.
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        fromDate = sdf.format(fromCalendar.getTime());
        txtFromDate.setText(fromDate);
    }

    public void initToDate(){
        // The end date defaults to the current day and time. Only its date part reaches the label
        // and the request.
        toCalendar = Calendar.getInstance();
        updateToLabel();

        // Same flow as the start picker: store the date, refresh the label and toDate, then
        // refetch.
        DatePickerDialog.OnDateSetListener date = (view1, year, monthOfYear, dayOfMonth) -> {
            toCalendar.set(Calendar.YEAR, year);
            toCalendar.set(Calendar.MONTH, monthOfYear);
            toCalendar.set(Calendar.DATE, dayOfMonth);
            updateToLabel();
            getDailyAnalysis();
        };

        todate_layout.setOnClickListener(arg0 -> {
            new DatePickerDialog(activity,date, toCalendar
                    .get(Calendar.YEAR), toCalendar.get(Calendar.MONTH),
                    toCalendar.get(Calendar.DATE)).show();
        });
    }

    private void updateToLabel() {
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        toDate = sdf.format(toCalendar.getTime());
        txtToDate.setText(toDate);
    }

    public void getDailyAnalysis() {
        try {
            // Request body with FromDate and ToDate as yyyy-MM-dd strings, plus the factory id of
            // the logged-in user.
            JsonObject jsonObject = new JsonObject();
            // The inner catch lets the request still go out, with whatever properties were added,
            // if reading the logged-in user throws.
            try {
                jsonObject.addProperty("FromDate", fromDate);
                jsonObject.addProperty("ToDate", toDate);
                jsonObject.addProperty("FACTORY_SEQ_ID", UtilClass.getLoggedinUserData().getFACTORY_SEQ_ID());
            } catch (Exception e) {
                e.printStackTrace();
            }
            TagsLiveDataService service = TaggingServiceProvider.get().getTagsLiveData();
            // The spinner stays visible until one of the two callbacks hides it. Retrofit on
            // Android delivers these callbacks on the main thread, so they can touch views
            // directly.
            progressBar.setVisibility(View.VISIBLE);
            service.getTagsLiveData(jsonObject).enqueue(new Callback<LiveDataResponse>() {
                @Override
                public void onResponse(Call<LiveDataResponse> call,
                                       Response<LiveDataResponse> response) {
                    progressBar.setVisibility(View.GONE);
                    if (response.isSuccessful() && response != null) {
                        try {
                            LiveDataResponse liveDataResponse = response.body();
                            // Each section of the response is checked and rendered independently,
                            // so a missing list leaves that widget showing its previous data.
                            if (liveDataResponse.getDepartmentwiseCountsList() != null) {
                                liveDataResponse.setDepartmentwiseCountsList(liveDataResponse.getDepartmentwiseCountsList());
                                populateRecyclerViewDepttwiseCount(liveDataResponse.getDepartmentwiseCountsList(), recyclerViewDepttwiseCounts);
                            }
                            if (liveDataResponse.getCompletedTagsByDepartmentList() != null) {
                                liveDataResponse.setCompletedTagsByDepartmentList(liveDataResponse.getCompletedTagsByDepartmentList());
                                populateBarChartDeptt(liveDataResponse.getCompletedTagsByDepartmentList(), barChartDeptt);
                            }
                            // Only the first TotalPlantCounts element is used. It feeds both the
                            // WebView tag-type chart and the plant status donut with its text
                            // counters.
                            if (liveDataResponse.getTotalPlantsCountsList() != null && liveDataResponse.getTotalPlantsCountsList().get(0) != null) {
                                populateTagTypeChart(liveDataResponse.getTotalPlantsCountsList().get(0));
                                setTotalPlantCounts(liveDataResponse.getTotalPlantsCountsList().get(0));
                            }
                            if (liveDataResponse.getClassificationCountsList() != null) {
                                liveDataResponse.setClassificationCountsList(liveDataResponse.getClassificationCountsList());
                                populateRecyclerViewClassificationCount(liveDataResponse.getClassificationCountsList(), recyclerViewClassificationCount);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Status 400 gets a retry prompt, and 401 sends the user back to login.
                        // Every other error code, including 500, shows nothing.
                        if (response.code() == 400) {
                            Toast.makeText(activity, "An error occurred, please try again", Toast.LENGTH_LONG).show();
                        } else if (response.code() == 500) {
                        } else if (response.code() == 401) {
                            Toast.makeText(activity, "Please login again", Toast.LENGTH_LONG).show();
                            UtilClass.goToLogin(activity);
                        }
                    }
                }

                @Override
                public void onFailure(Call<LiveDataResponse> call, Throwable t) {
                    // Reached on network errors or when the body cannot be converted, not on HTTP
                    // error codes, so the message always points to connectivity.
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(activity, "Please check your internet connection", Toast.LENGTH_LONG).show();
                    Log.e("TaggingLiveDataFrag", t.toString());
                    t.printStackTrace();
                }
            });
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    private void setTotalPlantCounts(LiveDataResponse.TotalPlantCounts plantCounts) {
        if (plantCounts != null) {
            try {
                // These views are found through the activity's view hierarchy, not through the
                // fragment's root view.
                TextView txtDepttName = activity.findViewById(R.id.txt_deptt_name);
                TextView txtTotal = activity.findViewById(R.id.txt_total);
                TextView txtPending = activity.findViewById(R.id.txt_no_pending);
                TextView txtClosed = activity.findViewById(R.id.txt_no_closed);
                TextView txtCompleted = activity.findViewById(R.id.txt_no_completed);
                PieChart chartDeptt = activity.findViewById(R.id.pieChartDeptt);
                TextView txtNoTypeA = activity.findViewById(R.id.txt_no_tagtype_a);
                TextView txtNoTypeB = activity.findViewById(R.id.txt_no_tagtype_b);
                TextView txtNoTypeC = activity.findViewById(R.id.txt_no_tagtype_c);
                Button btnDetails = activity.findViewById(R.id.btn_details);
                // The shared status card is reused for the whole factory here, so the
                // per-department details button is hidden and the title is fixed.
                btnDetails.setVisibility(View.GONE);
                txtDepttName.setText("Factory Compliance");
                // Total is the sum of all four statuses, and pending is approved plus assigned.
                // For example, approved 2, assigned 3, completed 4 and closed 1 give "Total: 10"
                // and "Pending: 5".
                int totalDepttCount = plantCounts.getApproved() + plantCounts.getAssigned() + plantCounts.getCompleted() + plantCounts.getClosed();
                txtTotal.setText("Total: " + totalDepttCount);
                int pendingCount = plantCounts.getApproved() + plantCounts.getAssigned();
                txtPending.setText("Pending: " + pendingCount);
                txtClosed.setText("Closed: " + plantCounts.getClosed());
                txtCompleted.setText("Completed: " + plantCounts.getCompleted());
                txtNoTypeA.setText("TagType A: " + plantCounts.getType_A());
                txtNoTypeB.setText("TagType B: " + plantCounts.getType_B());
                txtNoTypeC.setText("TagType C: " + plantCounts.getType_C());
                List<PieEntry> pieEntries = new ArrayList<>();
                Double pendingPercent = 0D;
                int totalCount = plantCounts.getApproved() + plantCounts.getCompleted() + plantCounts.getAssigned() + plantCounts.getClosed();
                // Guards against dividing by zero. With no tags at all, every slice stays 0 and
                // the centre reads "0.0%".
                if (totalCount != 0) {
                    // Total minus completed minus closed equals approved plus assigned. With the
                    // counts 2, 3, 4 and 1, this gives pending 50%, completed 40% and closed 10%.
                    pendingPercent = (totalCount - plantCounts.getCompleted() - plantCounts.getClosed()) / (double) totalCount * 100;
                }
                Double completedPercent = 0D;
                if (totalCount != 0) {
                    completedPercent = (plantCounts.getCompleted()) / (double) totalCount * 100;
                }
                Double closedPercent = 0D;
                if (totalCount != 0) {
                    closedPercent = (plantCounts.getClosed()) / (double) totalCount * 100;
                }
                // Slice order matches the color list below: closed is green, completed is light
                // green and pending is red.
                pieEntries.add(new PieEntry(closedPercent.floatValue(), "Closed"));
                pieEntries.add(new PieEntry(completedPercent.floatValue(), "Completed"));
                pieEntries.add(new PieEntry(pendingPercent.floatValue(), "Pending"));
                chartDeptt.getDescription().setEnabled(false);
                PieDataSet set = new PieDataSet(pieEntries, "");
                chartDeptt.setEntryLabelColor(activity.getResources().getColor(R.color.black));
                PieData data = new PieData(set);
                chartDeptt.setDrawHoleEnabled(true);
                ArrayList<Integer> colors = new ArrayList<>();
                colors.add(ContextCompat.getColor(activity, R.color.success_green));
                colors.add(ContextCompat.getColor(activity, R.color.light_green));
                colors.add(ContextCompat.getColor(activity, R.color.failure_red));
                set.setColors(colors);
                chartDeptt.getLegend().setEnabled(false);
                chartDeptt.setDrawEntryLabels(false);
                // Values, entry labels and the legend are all switched off, so the only text on
                // the donut is the closed percentage in the centre.
                set.setDrawValues(false);
                data.setValueTextSize(13f);
                data.setValueTextColor(Color.DKGRAY);
                chartDeptt.setData(data);
                chartDeptt.setCenterText(String.format("%.1f", closedPercent) + "%");
                chartDeptt.setCenterTextSize(14f);
                // The centre turns green once at least half of all tags are closed. In the 10-tag
                // example, 10.0% is shown in red.
                if (closedPercent >= 50) {
                    chartDeptt.setCenterTextColor(ContextCompat.getColor(activity, R.color.success_green));
                } else {
                    chartDeptt.setCenterTextColor(ContextCompat.getColor(activity, R.color.failure_red));

                }
                // The hole takes 80% of the radius, leaving a thin ring around the centre text.
                chartDeptt.setHoleRadius(80f);
                chartDeptt.animateXY(2000, 2000, Easing.EaseInQuad, Easing.EaseOutQuad);
                chartDeptt.invalidate();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    void populateTagTypeChart(LiveDataResponse.TotalPlantCounts plantCounts){
        try{
            Gson gson = new Gson();
            // The whole counts object is serialized with Gson and handed to the page's drawChart
            // function, so the JavaScript sees the model's field names.
            String jsonStr = gson.toJson(plantCounts);

            pieChartTagType.getSettings().setDomStorageEnabled(true);
            pieChartTagType.getSettings().setJavaScriptEnabled(true);
            // Returning true for ACTION_MOVE consumes drag events, so the WebView does not scroll
            // inside the dashboard, while taps still reach the page.
            pieChartTagType.setOnTouchListener((v, event) -> event.getAction() == MotionEvent.ACTION_MOVE);
            pieChartTagType.getSettings().setLoadWithOverviewMode(true);
            pieChartTagType.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            // Loads a bundled asset page. drawChart can only be called after that page has
            // finished loading, which is why the call sits in onPageFinished below.
            pieChartTagType.loadUrl("file:///android_asset/drawPieChart.html");
            pieChartTagType.setWebViewClient(new WebViewClient(){
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Fires after every page load in this WebView, so the chart is drawn with the
                    // counts captured when this method was called.
                    pieChartTagType.loadUrl("javascript:drawChart('" + jsonStr + "');");
                }
            });
        } catch(Exception e){
            e.printStackTrace();
        }
    }

    public void populateBarChartDeptt(List<LiveDataResponse.CompletedTagsByDepartment> completedTagsByDepartmentList,
                                      HorizontalBarChart barChartDeptt) {
        try {
            ArrayList<BarEntry> entries = new ArrayList<>();
            ArrayList<Integer> colors = new ArrayList<>();
            List<LegendEntry> legendEntries = new ArrayList<>();
            TextView txtDepttKey = view.findViewById(R.id.txt_selected_department);
            ArrayList<BarEntry> bgEntries = new ArrayList<>();
            ArrayList<String> labels = new ArrayList<String>();

            // Ten bar colors. MPAndroidChart picks a color by index modulo the list size, so
            // departments beyond the tenth reuse them from the start.
            colors.add(activity.getResources().getColor(R.color.barchart_color_1));
            colors.add(activity.getResources().getColor(R.color.barchart_color_2));
            colors.add(activity.getResources().getColor(R.color.barchart_color_3));
            colors.add(activity.getResources().getColor(R.color.barchart_color_4));
            colors.add(activity.getResources().getColor(R.color.barchart_color_5));
            colors.add(activity.getResources().getColor(R.color.barchart_color_6));
            colors.add(activity.getResources().getColor(R.color.barchart_color_7));
            colors.add(activity.getResources().getColor(R.color.barchart_color_8));
            colors.add(activity.getResources().getColor(R.color.barchart_color_9));
            colors.add(activity.getResources().getColor(R.color.barchart_color_10));
            for (int i = 0; i < completedTagsByDepartmentList.size(); i++) {
                Log.d("Department", "list " + completedTagsByDepartmentList.size() + " " + completedTagsByDepartmentList.get(i));
                // Each department gets its own x index. The foreground bar is its completion
                // percentage, and a background bar of 100 at the same index acts as a grey track
                // showing the remainder.
                entries.add(new BarEntry(i, completedTagsByDepartmentList.get(i).getPERCENTAGE().floatValue()));
                bgEntries.add(new BarEntry(i, 100));
                LegendEntry item = new LegendEntry();
                // Department names are kept twice: as axis labels and in legendEntries, which the
                // selection listener indexes by bar position.
                item.label = completedTagsByDepartmentList.get(i).getDEPARTMENT_NAME();
                legendEntries.add(item);
                labels.add(completedTagsByDepartmentList.get(i).getDEPARTMENT_NAME());
            }
            BarDataSet dataSet = new BarDataSet(entries, "Department-wise");
            BarDataSet bgDataSet = new BarDataSet(bgEntries, "");
            bgDataSet.setColor(activity.getResources().getColor(R.color.grey_bg));
            bgDataSet.setDrawValues(false);
            // The background set is added first, so it is drawn underneath and the colored bar
            // overlays it.
            BarData barData = new BarData(bgDataSet, dataSet);
            // The percent formatter adds "%" to value labels. Only the foreground set draws
            // values, and setDrawValueAboveBar(false) places them inside the bars.
            barData.setValueFormatter(new PercentFormatter());
            dataSet.setColors(colors);
            barChartDeptt.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels));
            barChartDeptt.getXAxis().setDrawLabels(true);
            // One label per department, so every bar is named on the axis.
            barChartDeptt.getXAxis().setLabelCount(labels.size());
            barChartDeptt.getLegend().setEnabled(false);
            barChartDeptt.getAxisLeft().setDrawLabels(false);
            barChartDeptt.setDoubleTapToZoomEnabled(false);
            barData.setBarWidth(0.80f);
            barChartDeptt.setData(barData);
            barChartDeptt.setFitBars(true);

            barChartDeptt.setScaleEnabled(false);
            barChartDeptt.setDrawValueAboveBar(false);
            barChartDeptt.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    // For this chart the highlight's x is the bar index, which is the same for the
                    // background and foreground bars. A department at 75.5 therefore shows its
                    // name followed by "75.50".
                    int indexOfLabel = (int) h.getX();
                    txtDepttKey.setText(legendEntries.get(indexOfLabel).label + " " + String.format("%.2f", entries.get(indexOfLabel).getY()));
                }

                @Override
                public void onNothingSelected() {
                    txtDepttKey.setText("Tap a value");
                }
            });
            barChartDeptt.getAxisRight().setDrawGridLines(false);
            barChartDeptt.getAxisLeft().setDrawGridLines(false);
            barChartDeptt.getXAxis().setDrawGridLines(false);
            barChartDeptt.getDescription().setText("");
            // Both value axes start at zero, so bar lengths are proportional to the percentage.
            barChartDeptt.getAxisLeft().setStartAtZero(true);
            barChartDeptt.getAxisRight().setStartAtZero(true);
            barChartDeptt.setExtraBottomOffset(10f);
            barChartDeptt.invalidate();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void populateRecyclerViewDepttwiseCount(List<LiveDataResponse.DepartmentwiseCounts> departmentwiseCountsList, RecyclerView recyclerViewDepttwiseCounts) {
        // An empty list only triggers a toast. The adapter is still installed, so the list is
        // cleared instead of keeping stale rows.
        if(departmentwiseCountsList.isEmpty()){
            Toast.makeText(activity, "No deptt count to display", Toast.LENGTH_LONG).show();
        }
        // Passing this fragment as the listener routes row taps to onItemClick.
        DepttwiseCountsAdapter adapter = new DepttwiseCountsAdapter(activity, departmentwiseCountsList, this);
        recyclerViewDepttwiseCounts.setAdapter(adapter);
        recyclerViewDepttwiseCounts.setLayoutManager(new LinearLayoutManager(activity,
                LinearLayoutManager.VERTICAL, false));
        // Disabling nested scrolling lets the list scroll with the surrounding dashboard rather
        // than on its own.
        recyclerViewDepttwiseCounts.setNestedScrollingEnabled(false);
        recyclerViewDepttwiseCounts.setHasFixedSize(true);
        adapter.notifyDataSetChanged();
    }
    private void populateRecyclerViewClassificationCount(List<LiveDataResponse.ClassificationCounts> classificationCountsList, RecyclerView recyclerViewClassificationCount) {
        // Same pattern as the department list: warn on empty, but still replace the adapter so old
        // rows disappear.
        if(classificationCountsList.isEmpty()){
            Toast.makeText(activity, "No classification counts to display", Toast.LENGTH_LONG).show();
        }
        ClassificationCountsAdapter adapter = new ClassificationCountsAdapter(activity, classificationCountsList);
        recyclerViewClassificationCount.setAdapter(adapter);
        recyclerViewClassificationCount.setLayoutManager(new LinearLayoutManager(activity,
                LinearLayoutManager.VERTICAL, false));
        recyclerViewClassificationCount.setNestedScrollingEnabled(false);
        recyclerViewClassificationCount.setHasFixedSize(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(LiveDataResponse.DepartmentwiseCounts item) {
        // navigate to tag fragment after setting the bottom nav selection and passing the department id
        TaggingFragment.setBottomNavSelectedItem(R.id.nav_tags);
        Bundle bundle = new Bundle();
        // The department id lets the tag list open already filtered to the tapped department, on
        // the same container used by the add-tag action.
        bundle.putInt("department_id", item.getDEP_ID());
        TagFragment taglistFragment = new TagFragment();
        taglistFragment.setArguments(bundle);
        UtilClass.PushFragment(taglistFragment, activity, R.id.shared_frame_container, false);
    }
}
