/*
 * Shows the top three departments and top three employees by completion points for a date range
 * the user picks. onCreateView inflates the layout, and initViews binds the views and sets a
 * default range from the first of January of the current year to today. getPointsData then runs.
 * The two date strings are state shared between the pickers and the request: each picker updates
 * its calendar and its string, then asks for the data again. The response callback hides the
 * progress bar and either fills the six ranking slots or shows a message chosen by the HTTP
 * status.
 */
package com.obrivex.tagging.ui.ranking;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.obrivex.core.utils.UtilClass;
import com.obrivex.tagging.R;
import com.obrivex.tagging.api.TaggingServiceProvider;
import com.obrivex.tagging.model.points.PointsResponse;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RankingFragment extends Fragment {

    /**
     * Root of the inflated layout; initViews finds every child view through it, so it must be
     * assigned before initViews runs.
     */
    View view;
    /**
     * Host activity, used as the Context for date dialogs and toasts and to set the action bar
     * title.
     */
    AppCompatActivity activity;
    /**
     * Three department slots and three employee slots; each slot shows a name and a points value
     * on two lines.
     */
    TextView txt_first_position, txt_second_position, txt_third_position, txt_first_position_employee, txt_second_position_employee, txt_third_position_employee;

    private TextView txtFromDate, txtToDate;
    /**
     * Hold the selected range; each picker dialog opens at the current values of its calendar.
     */
    private Calendar fromCalendar, toCalendar;
    /**
     * Date-only pattern shared by the on-screen labels and the request body, so the text sent
     * always matches the text shown.
     */
    private String myFormat = "yyyy-MM-dd";
    /**
     * Formatted range sent as FromDate and ToDate; they change only through updateFromLabel and
     * updateToLabel.
     */
    private String fromDate, toDate;
    private ConstraintLayout fromdate_layout, todate_layout;
    private ProgressBar progressBar;

    public RankingFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        activity = (AppCompatActivity) getActivity();
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        view = inflater.inflate(R.layout.fragment_ranking, container, false);

        // Must run before getPointsData, which reads fromDate and toDate; initViews sets both
        // through the label updates.
        initViews();

        getPointsData();

        return view;
    }

    public void initViews() {
        // Tells the host that this fragment contributes to the options menu.
        setHasOptionsMenu(true);
        activity = (AppCompatActivity) getActivity();
        // The title is set only when the activity has a support action bar.
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setTitle("Ranking");
        }

        txt_first_position = (TextView) view.findViewById(R.id.txt_first_position);
        txt_second_position = (TextView) view.findViewById(R.id.txt_second_position);
        txt_third_position = (TextView) view.findViewById(R.id.txt_third_position);
        txt_first_position_employee = (TextView) view.findViewById(R.id.txt_first_position_employee);
        txt_second_position_employee = (TextView) view.findViewById(R.id.txt_second_position_employee);
        txt_third_position_employee = (TextView) view.findViewById(R.id.txt_third_position_employee);

        txtFromDate = (TextView) view.findViewById(R.id.txt_date_from);
        txtToDate = (TextView) view.findViewById(R.id.txt_date_to);

        fromdate_layout = (ConstraintLayout) view.findViewById(R.id.fromdate_layout);
        todate_layout = (ConstraintLayout) view.findViewById(R.id.todate_layout);

        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);

        initFromDate();
        initToDate();
    }

    /**
     * Default start is the first day of January of the current year; the time of day stays at now,
     * but the format drops it.
     */
    private void initFromDate() {
        fromCalendar = Calendar.getInstance();

        // Start from the first day of the current year
        fromCalendar.set(Calendar.DAY_OF_MONTH, 1);
        // Calendar months are zero-based, so 0 is January.
        fromCalendar.set(Calendar.MONTH, 0);

        updateFromLabel();

        // DatePickerDialog reports a zero-based month like Calendar, so the values are stored as
        // given. The label is then reformatted before the new request, so the request carries the
        // picked date.
        final DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {
            fromCalendar.set(year, monthOfYear, dayOfMonth);
            updateFromLabel();

            getPointsData();
        };

        fromdate_layout.setOnClickListener(view12 -> new DatePickerDialog(activity, date, fromCalendar
                .get(Calendar.YEAR), fromCalendar.get(Calendar.MONTH),
                fromCalendar.get(Calendar.DAY_OF_MONTH)).show());
    }

    /**
     * Writes the formatted start both to the shared field and to the label.
     */
    private void updateFromLabel() {
        // Locale.US keeps the digits and separators in the fixed form regardless of the device
        // locale.
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        fromDate = sdf.format(fromCalendar.getTime());

        txtFromDate.setText(fromDate);
    }

    /**
     * The end date defaults to today and follows the same picker-update-refetch pattern as the
     * start date.
     */
    public void initToDate() {

        toCalendar = Calendar.getInstance();

        updateToLabel();

        final DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {
            toCalendar.set(year, monthOfYear, dayOfMonth);
            updateToLabel();

            getPointsData();
        };

        todate_layout.setOnClickListener(view12 -> new DatePickerDialog(activity, date, toCalendar
                .get(Calendar.YEAR), toCalendar.get(Calendar.MONTH),
                toCalendar.get(Calendar.DAY_OF_MONTH)).show());
    }

    private void updateToLabel() {
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        toDate = sdf.format(toCalendar.getTime());

        txtToDate.setText(toDate);
    }

    /**
     * Builds a JSON body from the current range and the user's factory id, then sends it
     * asynchronously. Retrofit delivers the callbacks on the main thread, so the views can be
     * updated directly. Each call starts a new request.
     */
    public void getPointsData() {
        try {
            final JsonObject params = new JsonObject();
            // If building the body throws, the error is printed and the request is still sent with
            // whichever properties were added before the failure.
            try {
                params.addProperty("FromDate", fromDate);
                params.addProperty("ToDate", toDate);
                params.addProperty("FACTORY_SEQ_ID", UtilClass.getLoggedinUserData().getFACTORY_SEQ_ID());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Shown before sending; both the response and the failure callbacks hide it again.
            progressBar.setVisibility(View.VISIBLE);
            // request the ranking points for the selected date range
            TaggingServiceProvider.get().getPointsData().getPointsData(params).enqueue(new Callback<PointsResponse>() {
                @Override
                public void onResponse(Call<PointsResponse> call, Response<PointsResponse> response) {
                    progressBar.setVisibility(View.GONE);
                    // On success each list is handled only when present, so a null list leaves
                    // that column's slots with their previous text.
                    if (response.isSuccessful() && response != null) {
                        try {
                            PointsResponse pointsResponse = response.body();

                            if (pointsResponse.getDepttwiseCompletionPointsList() != null) {
                                pointsResponse.setDepttwiseCompletionPointsList(pointsResponse.getDepttwiseCompletionPointsList());
                                populateDepttWiseRanking(pointsResponse.getDepttwiseCompletionPointsList());
                            }

                            if (pointsResponse.getCreatedByEmployeewiseCompletionPoints() != null) {
                                pointsResponse.setCreatedByEmployeewiseCompletionPoints(pointsResponse.getCreatedByEmployeewiseCompletionPoints());
                                populateEmployeeWiseRanking(pointsResponse.getCreatedByEmployeewiseCompletionPoints());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (response.code() == 400) {
                        Toast.makeText(activity, "An error occurred, please try again", Toast.LENGTH_LONG).show();
                    } else if (response.code() == 500) {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_LONG).show();
                    } else if (response.code() == 401) {
                        Toast.makeText(activity, "Please login again", Toast.LENGTH_LONG).show();
                        UtilClass.goToLogin(activity);
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<PointsResponse> call, Throwable t) {
                    // Runs when no HTTP response arrives, for example on a network error, and
                    // reports it as a connection problem.
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(activity, "Please check your internet connection", Toast.LENGTH_LONG).show();
                    Log.e("TaggingLiveDataFrag", t.toString());
                    t.printStackTrace();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the slots in list order, so index 0 is first place; ordering comes from the server.
     * Slots beyond the list size show a placeholder. For example, a two-item list fills first and
     * second, and third reads "No data to display".
     */
    private void populateDepttWiseRanking(List<PointsResponse.DepttwiseCompletionPoints> depttwiseCompletionPoints) {

        if (depttwiseCompletionPoints.size() > 0) {
            txt_first_position.setText(depttwiseCompletionPoints.get(0).getDEPARTMENT_NAME()
                    + "\n" + depttwiseCompletionPoints.get(0).getDEP_TAG_COMPLETION_POINTS());
        } else {
            txt_first_position.setText("No data to display");
        }

        if (1 < depttwiseCompletionPoints.size()) {
            txt_second_position.setText(depttwiseCompletionPoints.get(1).getDEPARTMENT_NAME()
                    + "\n" + depttwiseCompletionPoints.get(1).getDEP_TAG_COMPLETION_POINTS());
        } else {
            txt_second_position.setText("No data to display");
        }

        if (2 < depttwiseCompletionPoints.size()) {
            txt_third_position.setText(depttwiseCompletionPoints.get(2).getDEPARTMENT_NAME()
                    + "\n" + depttwiseCompletionPoints.get(2).getDEP_TAG_COMPLETION_POINTS());
        } else {
            txt_third_position.setText("No data to display");
        }
    }

    /**
     * Same slot logic as the department ranking, applied to employee names and their completion
     * points.
     */
    private void populateEmployeeWiseRanking(List<PointsResponse.CreatedByEmployeewiseCompletionPoints> employeewiseCompletionPoints) {

        if (employeewiseCompletionPoints.size() > 0) {
            txt_first_position_employee.setText(employeewiseCompletionPoints.get(0).getEMPLOYEE_NAME()
                    + "\n" + employeewiseCompletionPoints.get(0).getCREATED_BY_COMPLETION_POINTS());
        } else {
            txt_first_position_employee.setText("No data to display");
        }

        if (1 < employeewiseCompletionPoints.size()) {
            txt_second_position_employee.setText(employeewiseCompletionPoints.get(1).getEMPLOYEE_NAME()
                    + "\n" + employeewiseCompletionPoints.get(1).getCREATED_BY_COMPLETION_POINTS());
        } else {
            txt_second_position_employee.setText("No data to display");
        }

        if (2 < employeewiseCompletionPoints.size()) {
            txt_third_position_employee.setText(employeewiseCompletionPoints.get(2).getEMPLOYEE_NAME()
                    + "\n" + employeewiseCompletionPoints.get(2).getCREATED_BY_COMPLETION_POINTS());
        } else {
            txt_third_position_employee.setText("No data to display");
        }
    }
}
