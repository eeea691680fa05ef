/*
 * Builds a maintenance dashboard. It posts the selected date range and the logged-in user's
 * factory id to a daily analysis service, then fills four count cards, their progress rings and a
 * department bar chart from the reply. A request goes out when the view is created, on each
 * swipe-to-refresh and after each date pick. initViews must run before getDailyAnalysis, because
 * the request reads fromDate and toDate, which initFromDate and initToDate fill, and it drives
 * swipeLayout. The calendars and their formatted strings are shared state between the pickers, the
 * labels and the request body.
 */
package com.obrivex.plantmaintenance.ui.home;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obrivex.core.utils.UtilClass;
import com.obrivex.plantmaintenance.R;
import com.obrivex.plantmaintenance.api.FixitServiceProvider;
import com.obrivex.plantmaintenance.api.plant_maintenance.livedata.DailyAnalysisService;
import com.obrivex.plantmaintenance.model.plant_maintenance.livedata.DailyAnalysisResponse;
import com.obrivex.plantmaintenance.ui.PlantMaintenanceFragment;
import com.obrivex.plantmaintenance.ui.activities.ActivitiesFragment;
import com.obrivex.plantmaintenance.ui.history.HistoryFragment;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.material.card.MaterialCardView;
import com.google.gson.JsonObject;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.time.DateUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the refresh listener so that a swipe on swipeLayout calls onRefresh on this fragment.
 */
public class HomeFragment extends Fragment implements
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set in initViews from getActivity(); used as the context for toasts, date dialogs,
     * navigation and chart colours.
     */
    AppCompatActivity activity;
    View view;
    /**
     * top cards
     */
    protected ConstraintLayout pendingUpcomingCards;

    /**
     * Text counters on the four top cards.
     */
    protected TextView txt_no_delayed, txt_no_upcoming, txt_no_completed,
            txt_no_ongoing;
    /**
     * Rings showing each category as a percentage of the task list size; see setTopCardValues.
     */
    CircularProgressBar cpb_delayed, cpb_completed, cpb_ongoing,
            cpb_upcoming;

    MaterialCardView cardOngoing, cardCompleted, cardDelayed, cardUpcoming;
    SwipeRefreshLayout swipeLayout;
    BarChart barChartDeptt;
    /**
     * Tapping either layout opens a date picker for the matching end of the range.
     */
    ConstraintLayout fromdate_layout, todate_layout;


    TextView txt_date_from, txt_date_to;
    /**
     * Defaults to the first of January of the current year, keeping the current time of day;
     * changed only by the from-date picker.
     */
    Calendar fromCalendar;
    /**
     * Formatted copy of fromCalendar sent as FromDate; updateFromLabel is its only writer, so the
     * label and the request body always match.
     */
    private String fromDate;
    private String toDate;
    /**
     * Pattern for both range ends, giving a four-digit year, then a two-digit month and day,
     * joined by hyphens.
     */
    private String myFormat = "yyyy-MM-dd";
    /**
     * Defaults to seven days after the current day.
     */
    Calendar toCalendar;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; kept in a field because initViews and
        // populateBarChartDeptt look up child views from it.
        view = inflater.inflate(R.layout.fragment_livedata_pm, container, false);
        // Must come before the request: it sets the default range strings and swipeLayout, which
        // getDailyAnalysis uses.
        initViews();
        getDailyAnalysis();
        return view;


    }

    @Override
    public void onRefresh() {
        // Reloads with the currently stored range; the spinner the gesture started is turned off
        // in the request callbacks.
        getDailyAnalysis();
    }

    public void initViews() {
        // The cast requires the host to be an AppCompatActivity, otherwise a ClassCastException is
        // thrown here.
        activity = (AppCompatActivity) getActivity();
        swipeLayout = (SwipeRefreshLayout) this.view.findViewById(R.id.swipe_container);
        swipeLayout.setOnRefreshListener(this);
        // Colours cycled by the refresh spinner while it turns.
        swipeLayout.setColorSchemeColors(getResources().getColor(
                android.R.color.holo_green_dark), getResources().getColor(
                android.R.color.holo_red_dark), getResources().getColor(
                android.R.color.holo_blue_dark), getResources().getColor(
                android.R.color.holo_orange_dark));
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setTitle("CMMS Home");
        }
        txt_no_delayed = (TextView) view.findViewById(R.id.txt_no_delayed);
        txt_no_upcoming = (TextView) view.findViewById(R.id.txt_no_upcoming);
        txt_no_completed = (TextView) view.findViewById(R.id.txt_no_completed);
        txt_no_ongoing = (TextView) view.findViewById(R.id.txt_no_ongoing);
        cpb_delayed = (CircularProgressBar) view.findViewById(R.id.cpb_delayed);
        cpb_completed = (CircularProgressBar) view.findViewById(R.id.cpb_completed);
        cpb_ongoing = (CircularProgressBar) view.findViewById(R.id.cpb_ongoing);
        cpb_upcoming = (CircularProgressBar) view.findViewById(R.id.cpb_upcoming);
        pendingUpcomingCards = (ConstraintLayout) view.findViewById(R.id.pendingUpcomingCards);
        // Forces the top cards visible whatever the layout's initial visibility is.
        pendingUpcomingCards.setVisibility(View.VISIBLE);
        cardOngoing = (MaterialCardView) view.findViewById(R.id.cardOngoing);
        cardCompleted = (MaterialCardView) view.findViewById(R.id.cardCompleted);
        cardDelayed = (MaterialCardView) view.findViewById(R.id.cardDelayed);
        cardUpcoming = (MaterialCardView) view.findViewById(R.id.cardUpcoming);

        // The completed card selects the history tab, then swaps a new HistoryFragment into the
        // shared frame container.
        cardCompleted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlantMaintenanceFragment.setBottomNavSelectedItem(R.id.nav_history);

                UtilClass.PushFragment(new HistoryFragment(), activity,
                        R.id.shared_frame_container, false);

            }
        });

        // The delayed and upcoming cards both open the activities screen and differ only in the
        // sortOrder argument: ASC here, DESC for upcoming.
        cardDelayed.setOnClickListener(view1 -> {
            PlantMaintenanceFragment.setBottomNavSelectedItem(R.id.nav_activities);
            Bundle args = new Bundle();
            args.putString("sortOrder", "ASC");
            ActivitiesFragment fragment = new ActivitiesFragment();
            fragment.setArguments(args);
            UtilClass.PushFragment(fragment, activity,
                    R.id.shared_frame_container, false);

        });

        cardUpcoming.setOnClickListener(view -> {
            PlantMaintenanceFragment.setBottomNavSelectedItem(R.id.nav_activities);
            Bundle args = new Bundle();
            args.putString("sortOrder", "DESC");
            ActivitiesFragment fragment = new ActivitiesFragment();
            fragment.setArguments(args);
            UtilClass.PushFragment(fragment, activity,
                    R.id.shared_frame_container, false);

        });

        /**
         * barchart
         */
        barChartDeptt = view.findViewById(R.id.barChartDeptt);


        /**
         * from and to date filter
         */

        txt_date_from = view.findViewById(R.id.txt_date_from);
        txt_date_to = view.findViewById(R.id.txt_date_to);
        fromdate_layout = view.findViewById(R.id.fromdate_layout);
        todate_layout = view.findViewById(R.id.todate_layout);
        // Sets both default range ends and their labels before onCreateView sends the first
        // request.
        initFromDate();
        initToDate();

    }

    private void initFromDate() {
        DatePickerDialog.OnDateSetListener date;
        fromCalendar = Calendar.getInstance();
        // Day then month are set on the current date, so the start becomes the first day of
        // January of this year.
        fromCalendar.set(Calendar.DAY_OF_MONTH, 1);
        fromCalendar.set(Calendar.MONTH, 0);
        updateFromLabel();
        // Picker months arrive zero-based, which matches Calendar.MONTH, so they are stored
        // unchanged; each pick refreshes the label and then sends a new request.
        date = (view, year, month, dayOfMonth) -> {
            fromCalendar.set(Calendar.YEAR, year);
            fromCalendar.set(Calendar.MONTH, month);
            fromCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateFromLabel();

            getDailyAnalysis();
        };
        // Each tap builds a fresh dialog opened on the currently stored from-date.
        fromdate_layout.setOnClickListener(view -> new DatePickerDialog(activity, date, fromCalendar
                .get(Calendar.YEAR), fromCalendar.get(Calendar.MONTH),
                fromCalendar.get(Calendar.DAY_OF_MONTH)).show());
    }

    private void updateFromLabel() {
        // A fixed US locale keeps the date text in the same Western digits whatever the device
        // locale is.
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        fromDate = sdf.format(fromCalendar.getTime());
        txt_date_from.setText(fromDate);
    }

    public void initToDate() {
        toCalendar = Calendar.getInstance();
        // Calendar.add carries over month and year ends, so a start near the end of a month lands
        // in the next month.
        toCalendar.add(Calendar.DAY_OF_MONTH, 7);

        updateToLabel();

        // Mirrors the from-date listener: store the picked date, refresh the label, then reload.
        DatePickerDialog.OnDateSetListener date_to = (view, year, month, dayOfMonth) -> {
            toCalendar.set(Calendar.YEAR, year);
            toCalendar.set(Calendar.MONTH, month);
            toCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateToLabel();

            getDailyAnalysis();
        };
        todate_layout.setOnClickListener(view -> new DatePickerDialog(activity, date_to, toCalendar
                .get(Calendar.YEAR), toCalendar.get(Calendar.MONTH), toCalendar
                .get(Calendar.DAY_OF_MONTH)).show());
    }

    private void updateToLabel() {
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        // The only writer of toDate, which is sent as ToDate.
        toDate = sdf.format(toCalendar.getTime());
        txt_date_to.setText(toDate);
    }

    /**
     * Builds the JSON body, shows the spinner and enqueues the call asynchronously; the reply
     * updates the cards and chart, and errors become toasts.
     */
    protected void getDailyAnalysis() {

        try {
            JsonObject body = new JsonObject();
            // If building the body throws, the stack trace is printed and the request still goes
            // out with whatever properties were added before the failure.
            try {
                body.addProperty("FromDate", fromDate);
                body.addProperty("ToDate", toDate);
                body.addProperty("FACTORY_SEQ_ID", UtilClass.getLoggedinUserData().getFACTORY_SEQ_ID());
            } catch (Exception e) {
                e.printStackTrace();
            }
            DailyAnalysisService service = FixitServiceProvider.get().getDailyAnalysis();
            // Both callbacks clear this spinner, so it stops whether the call succeeds or fails.
            swipeLayout.setRefreshing(true);
            Call<DailyAnalysisResponse> call = service.getDailyAnalysis(body);
            // Retrofit on Android runs these callbacks on the main thread, so they can touch views
            // directly.
            call.enqueue(new Callback<DailyAnalysisResponse>() {

                @Override
                public void onResponse(Call<DailyAnalysisResponse> call,
                                       Response<DailyAnalysisResponse> response) {
                    swipeLayout.setRefreshing(false);
                    // isSuccessful is true only for 2xx codes; any other code falls through to the
                    // status branches below.
                    if (response.isSuccessful() && response != null) {
                        try {
                            DailyAnalysisResponse dailyAnalysisResponse = response.body();
                            // The top cards are updated only when the task list is present; the
                            // chart below is checked separately, so either can refresh without the
                            // other.
                            if (dailyAnalysisResponse != null && dailyAnalysisResponse.getDailyAnalysisList() != null) {
                                dailyAnalysisResponse.setDailyAnalysisList(dailyAnalysisResponse
                                        .getDailyAnalysisList());
                                setTopCardValues(dailyAnalysisResponse);

                            }

                            if (dailyAnalysisResponse.getCompletedTasksByDepartments() != null) {
                                dailyAnalysisResponse.setCompletedTasksByDepartments(dailyAnalysisResponse
                                        .getCompletedTasksByDepartments());
                                // The chart is rebuilt from scratch on every successful reply.
                                populateBarChartDeptt(dailyAnalysisResponse
                                        .getCompletedTasksByDepartments(), barChartDeptt);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (response.code() == 400) {
                        // A 400 gets a fixed message; 500 and other unlisted codes show the HTTP
                        // status message instead.
                        Toast.makeText(activity, "An error occurred, please try again", Toast.LENGTH_LONG).show();
                    } else if (response.code() == 500) {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_LONG).show();
                    } else if (response.code() == 401) {
                        Toast.makeText(activity, "Please login again", Toast.LENGTH_LONG).show();
                        // A 401 shows a prompt and then sends the user to the login screen.
                        UtilClass.goToLogin(activity);
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_LONG).show();
                    }

                }

                @Override
                public void onFailure(Call<DailyAnalysisResponse> call, Throwable t) {
                    // Reached when no HTTP response was obtained, for example a network error, so
                    // only a generic connectivity message is shown.
                    swipeLayout.setRefreshing(false);
                    Toast.makeText(activity, "Please check your internet connection", Toast.LENGTH_LONG).show();
                    Log.e("PlantMaintenanceFrag", t.toString());
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Delayed and upcoming counts are computed here from task dates. The rings use list-based
     * counts for all four categories, so the completed and ongoing rings can disagree with their
     * server-supplied text counts.
     */
    protected void setTopCardValues(DailyAnalysisResponse topCardsDM) {
        try {
            // Any exception during the update is only printed, so some cards may already be
            // updated while later ones keep older values.
            txt_no_delayed.setText(calculateDelayedTasksNo(topCardsDM.getDailyAnalysisList()) + "");
            txt_no_upcoming.setText(calculateUpcomingTasksNo(topCardsDM.getDailyAnalysisList()) + "");
            // Done and ongoing counts come from the first element of their own lists. An empty
            // list shows a count of zero.
            txt_no_completed.setText((topCardsDM.getDoneCount().isEmpty() ? 0 : topCardsDM.getDoneCount().get(0).getCount()) + "");
            txt_no_ongoing.setText((topCardsDM.getOngoingCount().isEmpty() ? 0 : topCardsDM.getOngoingCount().get(0).getCount()) + "");
            // With an empty task list every ring is set to zero. The other branch gives each count
            // as a percentage of the list size.
            if (topCardsDM.getDailyAnalysisList().size() == 0) {
                cpb_delayed.setProgress(0);
                cpb_upcoming.setProgress(0);
                cpb_completed.setProgress(0);
                cpb_ongoing.setProgress(0);

            } else {
                // The 100f literal forces float division: with 3 delayed tasks out of 12, the ring
                // shows 3*100f/12 = 25; 1 of 3 gives 33.33, not the 33 that integer division would
                // give.
                cpb_delayed.setProgress(calculateDelayedTasksNo(topCardsDM.getDailyAnalysisList()) * 100f / topCardsDM.getDailyAnalysisList().size());
                cpb_upcoming.setProgress(calculateUpcomingTasksNo(topCardsDM.getDailyAnalysisList()) * 100f / topCardsDM.getDailyAnalysisList().size());
                cpb_completed.setProgress(calculateCompletedTasksNo(topCardsDM.getDailyAnalysisList()) * 100f / topCardsDM.getDailyAnalysisList().size());
                cpb_ongoing.setProgress(calculateOngoingTasksNo(topCardsDM.getDailyAnalysisList()) * 100f / topCardsDM.getDailyAnalysisList().size());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws a grey 100% track behind each department's coloured completion bar, with the
     * department names on the x axis and tap-to-show details.
     */
    public void populateBarChartDeptt(List<DailyAnalysisResponse.CompletedTasksByDepartment> deptts, BarChart barChart) {
        try {
            // Raw list holding set1's entries; the selection listener reads it back by index to
            // show a bar's value.
            ArrayList values = new ArrayList();
            List<Integer> colors = new ArrayList<>();
            List<LegendEntry> legendEntryList = new ArrayList<>();

            // Label that shows the tapped department and its value.
            final TextView txt_selected_department = (TextView) view.findViewById(R.id.txt_selected_department);
            ArrayList<BarEntry> valsComp2 = new ArrayList<>();

            ArrayList<String> labels = new ArrayList<String>();

            for (int i = 0; i < deptts.size(); i++) {
                // The x value is the list index i, so the bar position, the labels entry and the
                // legend entry for one department all share that index.
                values.add(new BarEntry(i, deptts.get(i).getPERCENTAGE().floatValue()));
                // A track bar at 100 at the same x; because set2 is added to BarData first, it is
                // drawn first and the coloured bar sits on top of it.
                valsComp2.add(new BarEntry(i, 100f));
                LegendEntry legendEntry = new LegendEntry();
                legendEntry.label = deptts.get(i).getDEPARTMENT_NAME();
                // random opaque color per department
                int colorrgb = (int) (Math.random() * 0xffffff);
                int colorrgbred = colorrgb | 0xff000000;
                colors.add(colorrgbred);
                // The legend is disabled below, so these entries serve only to store the names
                // that the selection listener reads.
                legendEntry.formColor = colorrgbred;
                legendEntryList.add(legendEntry);
                labels.add(deptts.get(i).getDEPARTMENT_NAME());
            }


            BarDataSet set1 = new BarDataSet(values, "Department-wise");
            BarDataSet set2 = new BarDataSet(valsComp2, "");
            set2.setColor(activity.getResources().getColor(R.color.grey_bg));
            set2.setDrawValues(false);

            BarData data = new BarData(set2, set1);
            // Only set1 shows these percentage labels, because set2 has value drawing turned off.
            data.setValueFormatter(new PercentFormatter());
            set1.setColors(colors);

            // Maps each x index to its department name; the label count asks for one label per
            // bar.
            barChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels));
            barChart.getXAxis().setDrawLabels(true);
            barChart.getXAxis().setLabelCount(labels.size());

            barChart.getLegend().setEnabled(false);
            barChart.getAxisLeft().setDrawLabels(false);
            barChart.setDoubleTapToZoomEnabled(false);
            // Bars sit one x unit apart, so a width of 0.8 leaves a 0.2 gap between neighbours.
            data.setBarWidth(0.8f);


            barChart.setData(data);
            // Pads the x range by half a bar width so that the first and last bars are not
            // clipped.
            barChart.setFitBars(true);
            barChart.setScaleEnabled(false);
            barChart.setDrawValueAboveBar(false);

            barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {


                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    // Tapping either the track or the coloured bar gives the same x index, so the
                    // coloured bar's value is always shown, for example 42.5 appears as 42.50
                    // after the name. The default-locale format can use a comma as the decimal
                    // separator.
                    int position = (int) h.getX();
                    txt_selected_department.setText(((legendEntryList.get(position).label) + " " + String.format("%.2f", ((BarEntry) values.get(position)).getY())));
                }

                @Override
                public void onNothingSelected() {
                    // Shown again when a tap clears the highlight.
                    txt_selected_department.setText("Tap a value");
                }
            });
            barChart.getAxisRight().setDrawGridLines(false);
            barChart.getAxisLeft().setDrawGridLines(false);
            barChart.getXAxis().setDrawGridLines(false);
            // hide description
            barChart.getDescription().setText("");
            // Both axes start at zero so the tracks and the percentages share one baseline.
            barChart.getAxisLeft().setStartAtZero(true);
            barChart.getAxisRight().setStartAtZero(true);
            barChart.setExtraBottomOffset(10f);
            // Forces a redraw with the new data and settings.
            barChart.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts tasks dated today or later whose status is neither Done nor OnGoing, ignoring case; a
     * null status counts as upcoming, and tasks without a date are skipped.
     */
    public int calculateUpcomingTasksNo(List<DailyAnalysisResponse.DailyAnalysis> mWorkOrderList) {
        int upcomingTasks = 0;

        if (mWorkOrderList != null) {
            for (int i = 0; i < mWorkOrderList.size(); i++) {
                if (mWorkOrderList.get(i).getMAINTENANCE_DATE() != null) {
                    // Both dates are cut to midnight, so a task due earlier today still counts as
                    // upcoming rather than delayed. The current day is recomputed for each item.
                    if (DateUtils.truncate(UtilClass.fromISO8601ToDate(mWorkOrderList.get(i).getMAINTENANCE_DATE()), Calendar.DAY_OF_MONTH).getTime() >= DateUtils.truncate(Calendar.getInstance().getTime(),
                            Calendar.DAY_OF_MONTH).getTime()) {
                        if (!"Done".equalsIgnoreCase(mWorkOrderList.get(i).getTASK_STATUS())
                                && !"OnGoing".equalsIgnoreCase(mWorkOrderList.get(i).getTASK_STATUS())) {
                            upcomingTasks++;
                        }

                    }
                }
            }
        }

        return upcomingTasks;
    }

    /**
     * Counts tasks dated before today that are not Done, so past OnGoing or null-status tasks
     * count as delayed. The date test is the opposite of upcoming, so the two counts never
     * overlap.
     */
    public int calculateDelayedTasksNo(List<DailyAnalysisResponse.DailyAnalysis> mWorkOrderList) {
        int delayedTasks = 0;
        if (mWorkOrderList != null) {
            for (int i = 0; i < mWorkOrderList.size(); i++) {
                if (mWorkOrderList.get(i).getMAINTENANCE_DATE() != null) {
                    if (DateUtils.truncate(UtilClass.fromISO8601ToDate(mWorkOrderList.get(i).getMAINTENANCE_DATE()), Calendar.DAY_OF_MONTH).getTime() < DateUtils.truncate(Calendar.getInstance().getTime(),
                            Calendar.DAY_OF_MONTH).getTime()) {
                        // Only Done is excluded here, unlike the upcoming count, which also
                        // excludes OnGoing.
                        if (!"Done".equalsIgnoreCase(mWorkOrderList.get(i).getTASK_STATUS())) {
                            delayedTasks++;
                        }

                    }
                }
            }
        }
        return delayedTasks;
    }

    /**
     * Counts Done statuses, ignoring case and ignoring dates; null statuses are skipped.
     */
    public int calculateCompletedTasksNo(List<DailyAnalysisResponse.DailyAnalysis> mWorkOrderList) {

        int completedTasks = 0;
        if (mWorkOrderList != null) {
            for (int i = 0; i < mWorkOrderList.size(); i++) {
                if (mWorkOrderList.get(i).getTASK_STATUS() != null) {
                    if (mWorkOrderList.get(i).getTASK_STATUS().equalsIgnoreCase("Done")) {
                        completedTasks++;
                    }
                }
            }
        }
        return completedTasks;
    }

    /**
     * Counts OnGoing statuses the same way; for example Ongoing and ONGOING both match through
     * equalsIgnoreCase.
     */
    public int calculateOngoingTasksNo(List<DailyAnalysisResponse.DailyAnalysis> mWorkOrderList) {

        int ongoingTasks = 0;
        if (mWorkOrderList != null) {
            for (int i = 0; i < mWorkOrderList.size(); i++) {
                if (mWorkOrderList.get(i).getTASK_STATUS() != null) {
                    if (mWorkOrderList.get(i).getTASK_STATUS().equalsIgnoreCase("OnGoing")) {
                        ongoingTasks++;
                    }
                }
            }

        }
        return ongoingTasks;

    }
}
