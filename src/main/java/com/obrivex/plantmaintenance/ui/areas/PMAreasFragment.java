/*
 * Fetches the share of completed tasks per plant area for a chosen date range and shows it as a
 * list with one row per area. onCreateView inflates the layout, runs initViews to wire the views
 * and both date pickers, then sends the first request. A pull-to-refresh and every date pick
 * repeat the same request. The two Calendars hold the range, and the formatted fromDate and toDate
 * strings are what getDailyAnalysis sends, so initViews must run before any request. A successful
 * response goes to populateTaskByArea, which builds a new TasksByAreaAdapter each time.
 */
package com.obrivex.plantmaintenance.ui.areas;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obrivex.core.utils.UtilClass;
import com.obrivex.plantmaintenance.R;
import com.obrivex.plantmaintenance.api.FixitServiceProvider;
import com.obrivex.plantmaintenance.api.plant_maintenance.livedata.DailyAnalysisService;
import com.obrivex.plantmaintenance.model.plant_maintenance.livedata.DailyAnalysisResponse;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PMAreasFragment extends Fragment implements TasksByAreaAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    AppCompatActivity activity;

    View view;
    SwipeRefreshLayout swipeLayout;
    RecyclerView mRecyclerViewTaskByArea;

    TextView txt_date_from,txt_date_to;
    ConstraintLayout fromdate_layout,todate_layout;
    Calendar fromCalendar,toCalendar;
    /**
     * Shared by both labels and the request body: four-digit year, then two-digit month and day,
     * separated by hyphens.
     */
    private String myFormat = "yyyy-MM-dd";

    /**
     * Written only by updateFromLabel and updateToLabel and read by getDailyAnalysis, so the
     * request always carries the dates shown on screen.
     */
    private String fromDate,toDate;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // Kept in a field because initViews looks up every child view through it.
        view = inflater.inflate(R.layout.fragment_pm_areas, container, false);

        initViews();

        // Runs after initViews, so fromDate and toDate already hold their default values when the
        // first request body is built.
        getDailyAnalysis();

        return view;
    }

    @Override
    public void onRefresh() {
        getDailyAnalysis();
    }

    public void initViews(){
        // The activity is the context for date dialogs, toasts and the adapter; the cast throws
        // ClassCastException if the host is not an AppCompatActivity.
        activity = (AppCompatActivity) getActivity();
        swipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(getResources().getColor(android.R.color.holo_green_dark),
                getResources().getColor(android.R.color.holo_red_dark),
                getResources().getColor(android.R.color.holo_blue_dark),
                getResources().getColor(android.R.color.holo_orange_dark));

        if(activity.getSupportActionBar()!=null){
            activity.getSupportActionBar().setTitle("Areas");
        }
        mRecyclerViewTaskByArea = (RecyclerView)view. findViewById(R.id.recyclerViewTaskByArea);

        txt_date_from = (TextView)view.findViewById(R.id.txt_date_from);
        txt_date_to = (TextView)view.findViewById(R.id.txt_date_to);
        fromdate_layout = (ConstraintLayout)view.findViewById(R.id.fromdate_layout);
        todate_layout =(ConstraintLayout) view.findViewById(R.id.todate_layout);

        // Both setups format their labels at once, which fills fromDate and toDate before
        // onCreateView sends the first request.
        initFromDate();

        initToDate();
    }

    private void initFromDate() {

        // Default start date: January 1st of the current year
        fromCalendar = Calendar.getInstance();
        // Only day and month are reset, so the year and time of day stay as returned by
        // getInstance.
        fromCalendar.set(Calendar.DAY_OF_MONTH,1);
        fromCalendar.set(Calendar.MONTH,0);

        updateFromLabel();

        // The picker reports a zero-based month, the same scale as Calendar.MONTH, so it is stored
        // unchanged. Each pick reformats the label and reloads the data right away.
        DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {
            fromCalendar.set(Calendar.YEAR, year);
            fromCalendar.set(Calendar.MONTH, monthOfYear);
            fromCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateFromLabel();
            getDailyAnalysis();
        };

        fromdate_layout.setOnClickListener(view -> {

            // The dialog opens on the date currently stored in fromCalendar.
            new DatePickerDialog(activity, date, fromCalendar
                    .get(Calendar.YEAR), fromCalendar.get(Calendar.MONTH), fromCalendar
                    .get(Calendar.DAY_OF_MONTH)).show();
        });
    }

    private void updateFromLabel() {

        SimpleDateFormat dateFormat = new SimpleDateFormat(myFormat, Locale.US);
        fromDate = dateFormat.format(fromCalendar.getTime());
        txt_date_from.setText(fromDate);
    }

    public void initToDate() {

        // The end of the range defaults to the current date.
        toCalendar = Calendar.getInstance();

        updateToLabel();

        // Mirrors the start-date listener but writes toCalendar and toDate.
        DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {
            toCalendar.set(Calendar.YEAR, year);
            toCalendar.set(Calendar.MONTH, monthOfYear);
            toCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateToLabel();
            getDailyAnalysis();
        };

        todate_layout.setOnClickListener(view -> {


            new DatePickerDialog(activity, date, toCalendar
                    .get(Calendar.YEAR), toCalendar.get(Calendar.MONTH), toCalendar
                    .get(Calendar.DAY_OF_MONTH)).show();
        });

    }

    private void updateToLabel() {
        SimpleDateFormat dateFormat = new SimpleDateFormat(myFormat, Locale.US);
        toDate = dateFormat.format(toCalendar.getTime());
        txt_date_to.setText(toDate);
    }

    /**
     * Posts a JSON body with FromDate, ToDate and FACTORY_SEQ_ID through Retrofit without blocking
     * the UI thread. The spinner is turned on before enqueue, and both callbacks turn it off.
     */
    protected void getDailyAnalysis(){

        try {

            JsonObject jsonObject = new JsonObject();
            // If building the body throws, for example in the logged-in user lookup, the error is
            // printed and the request is still sent with whatever properties were added before it.
            try {
                jsonObject.addProperty("FromDate",fromDate);
                jsonObject.addProperty("ToDate",toDate);
                jsonObject.addProperty("FACTORY_SEQ_ID", UtilClass.getLoggedinUserData().getFACTORY_SEQ_ID());
            } catch (Exception e) {
                e.printStackTrace();
            }

            DailyAnalysisService getDailyAnalysisService = FixitServiceProvider.get().getDailyAnalysis();

            swipeLayout.setRefreshing(true);
            Call<DailyAnalysisResponse> call = getDailyAnalysisService.getDailyAnalysis(jsonObject);

            call.enqueue(new Callback<DailyAnalysisResponse>() {
                @Override
                public void onResponse(Call<DailyAnalysisResponse> call, Response<DailyAnalysisResponse> response) {

                    swipeLayout.setRefreshing(false);

                    // isSuccessful means a 2xx status. Only the completed-tasks-by-area list is
                    // used; when it is null, the previous adapter stays on screen. A null body
                    // throws inside the try block and is only printed.
                    if(response.isSuccessful()  && response!=null) {

                        try {
                            DailyAnalysisResponse dresponse = response.body();

                            if (dresponse.getCompletedTasksByAreas() != null) {
                                dresponse.setCompletedTasksByAreas(dresponse.getCompletedTasksByAreas());
                                populateTaskByArea(dresponse.getCompletedTasksByAreas());
                            }
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    else if(response.code() == 400){
                        Toast.makeText(activity, "An error occurred, please try again", Toast.LENGTH_LONG).show();
                    }
                    else if(response.code() == 500){
                        Toast.makeText(activity, response.message(), Toast.LENGTH_LONG).show();
                    }
                    else if(response.code() == 401){
                        Toast.makeText(activity, "Please login again", Toast.LENGTH_LONG).show();
                        // The toast is queued first, so the message still shows while the login
                        // screen opens.
                        UtilClass.goToLogin(activity);
                    }
                    else
                        Toast.makeText(activity, response.message(), Toast.LENGTH_LONG).show();
                }

                @Override
                public void onFailure(Call<DailyAnalysisResponse> call, Throwable t) {

                    // onFailure handles cases with no usable HTTP response, such as network errors
                    // or a body that cannot be parsed.
                    swipeLayout.setRefreshing(false);

                    Toast.makeText(activity, "Please check your internet connection", Toast.LENGTH_LONG).show();
                    Log.e("PlantMaintenanceFrag",t.toString());
                    t.printStackTrace();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Row taps from the adapter arrive here and are ignored.
     */
    @Override
    public void onItemClick(DailyAnalysisResponse.CompletedTasksByArea count) {
    }

    public void populateTaskByArea(List<DailyAnalysisResponse.CompletedTasksByArea> mReportsList){

        // Each load builds a new adapter and layout manager, which replace the previous list and
        // scroll position rather than updating them.
        TasksByAreaAdapter tasksByAreaAdapter = new TasksByAreaAdapter(activity, mReportsList, this);
        mRecyclerViewTaskByArea.setAdapter(tasksByAreaAdapter);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        mRecyclerViewTaskByArea.setLayoutManager(mLayoutManager);
        tasksByAreaAdapter.notifyDataSetChanged();
    }
}
