/*
 * Lists work orders for a date range and shows delayed, upcoming, completed and ongoing counts,
 * using views and helpers of AllPMActivitiesFragment. onCreateView reads an optional sort order,
 * sets up the views and the default dates, then fetches. getWorkOrders posts a JSON body built
 * from the selected dates, the logged-in user, the factory, an optional department and the sort
 * order. On success it rebuilds the department spinner, filters and shows the orders, and stores
 * the employee list. Choosing a new to-date or any department fetches again. Choosing a from-date
 * only updates the stored date, which the next fetch uses.
 */
package com.obrivex.plantmaintenance.ui.activities;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.obrivex.core.utils.UtilClass;
import com.obrivex.plantmaintenance.R;
import com.obrivex.plantmaintenance.api.FixitServiceProvider;
import com.obrivex.plantmaintenance.api.plant_maintenance.work_order.WorkOrdersService;
import com.obrivex.plantmaintenance.model.plant_maintenance.work_order.WorkOrdersResponse;
import com.obrivex.plantmaintenance.ui.AllPMActivitiesFragment;
import com.obrivex.plantmaintenance.utils.DatabaseHandler;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivitiesFragment extends AllPMActivitiesFragment {

    /**
     * Replaced by the response's department list on each successful fetch, and may then be null.
     */
    private List<WorkOrdersResponse.Department> mDepartmentList = new ArrayList<>();

    Spinner sp_department;
    private WorkOrdersResponse.Department selectedDepartment;
    DepartmentSpinnerAdapter mDepartmentSpinnerAdapter;
    /**
     * Sent to the server as SORT_ORDER; it does not set WorkOrdersResponse's static sort
     * direction.
     */
    protected String sortOrder = "DESC";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_pm_activities, container, false);
        setHasOptionsMenu(true);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // Bundle.getString returns null when the key is absent, which replaces the "DESC"
            // default, and then SORT_ORDER is left out of the request.
            sortOrder = bundle.getString("sortOrder");
        }
        initViews();
        getWorkOrders();
        return view;
    }

    @Override
    protected void initViews() {
        // Everything after this line uses activity, so it is assigned first.
        activity = (AppCompatActivity) getActivity();
        swipeLayout = view.findViewById(R.id.swipe_container);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(getResources().getColor(android.R.color.holo_green_dark), getResources().getColor(android.R.color.holo_red_dark),
                getResources().getColor(android.R.color.holo_blue_dark), getResources().getColor(android.R.color.holo_orange_dark));
        db = new DatabaseHandler(activity);
        startNetworkBroadcastReceiver(this);
        if (activity.getSupportActionBar() != null)
            activity.getSupportActionBar().setTitle("CMMS");
        recyclerViewWorkOrders = view.findViewById(R.id.recyclerViewWorkOrders);
        txt_date_from = view.findViewById(R.id.txt_date_from);
        txt_date_to = view.findViewById(R.id.txt_date_to);
        txt_no_delayed = view.findViewById(R.id.txt_no_delayed);
        txt_no_upcoming = view.findViewById(R.id.txt_no_upcoming);
        txt_no_completed = view.findViewById(R.id.txt_no_completed);
        txt_no_ongoing = view.findViewById(R.id.txt_no_ongoing);
        fromdate_layout = view.findViewById(R.id.fromdate_layout);
        todate_layout = view.findViewById(R.id.todate_layout);
        pendingUpcomingCards = view.findViewById(R.id.pendingUpcomingCards);
        sp_department = view.findViewById(R.id.sp_department);
        // Only the Administrators group, matched ignoring case, makes the department filter
        // visible. Other users keep the visibility the layout sets.
        if ("Administrators".equalsIgnoreCase(UtilClass.getLoggedinUserData().getGROUP_NAME()) ||
                "Administrators".equalsIgnoreCase(UtilClass.getLoggedinUserData().getGROUP_NAME())) {
            sp_department.setVisibility(View.VISIBLE);
        }
        // Both dates are set here, so selectedFromDate and selectedToDate are ready before
        // onCreateView calls getWorkOrders.
        initFromDate();
        initToDate();
    }

    /**
     * Defaults the range start to the first of January of the current year, keeping the current
     * time of day. The picker opens on the stored date and writes the chosen one back without
     * fetching.
     */
    public void initFromDate() {
        fromCalendar = Calendar.getInstance();
        fromCalendar.set(Calendar.DAY_OF_MONTH, 1);
        fromCalendar.set(Calendar.MONTH, Calendar.JANUARY);
        updateFromLabel();
        DatePickerDialog.OnDateSetListener dateFrom = (view, year, monthOfYear, dayOfMonth) -> {
            fromCalendar.set(Calendar.YEAR, year);
            fromCalendar.set(Calendar.MONTH, monthOfYear);
            fromCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateFromLabel();
        };
        fromdate_layout.setOnClickListener(view -> new DatePickerDialog(activity, dateFrom, fromCalendar.get(Calendar.YEAR), fromCalendar.get(Calendar.MONTH),
                fromCalendar.get(Calendar.DAY_OF_MONTH)).show());
    }

    /**
     * The dd/MM/yy text is for display only. The Date kept in selectedFromDate is what
     * getWorkOrders converts with UtilClass.dateToISO8601Str.
     */
    public void updateFromLabel() {
        String myFormat = "dd/MM/yy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.getDefault());
        txt_date_from.setText(sdf.format(fromCalendar.getTime()));
        selectedFromDate = fromCalendar.getTime();
    }

    /**
     * Defaults the range end to seven days from now. Calendar.add rolls into the next month or
     * year when needed, for example from the 28th of a 30-day month to the 5th of the next.
     */
    public void initToDate() {
        toCalendar = Calendar.getInstance();
        toCalendar.add(Calendar.DAY_OF_MONTH, 7);
        updateToLabel();
        DatePickerDialog.OnDateSetListener dateTo = (view, year, monthOfYear, dayOfMonth) -> {
            toCalendar.set(Calendar.YEAR, year);
            toCalendar.set(Calendar.MONTH, monthOfYear);
            toCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateToLabel();
            // Unlike the from-date, picking a to-date fetches again at once with the new range.
            getWorkOrders();
        };
        todate_layout.setOnClickListener(view -> new DatePickerDialog(activity, dateTo, toCalendar.get(Calendar.YEAR), toCalendar.get(Calendar.MONTH),
                toCalendar.get(Calendar.DAY_OF_MONTH)).show());
    }

    public void updateToLabel() {
        String myFormat = "dd/MM/yy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.getDefault());
        txt_date_to.setText(sdf.format(toCalendar.getTime()));
        selectedToDate = toCalendar.getTime();
    }

    /**
     * Puts a placeholder at index 0 with a null SEQ_ID, so choosing it sends no DepID. A null list
     * skips the adapter work but still attaches the listener.
     */
    private void populateDepartmentSpinner(final Spinner spDepartment) {
        try {
            if (mDepartmentList != null) {
                WorkOrdersResponse.Department department = new WorkOrdersResponse.Department();
                department.setDEPARTMENT_NAME("Select Department");
                mDepartmentList.add(0, department);

                // The adapter is created only on the first call and is bound to the list passed at
                // that time. Later calls only notify it.
                if (mDepartmentSpinnerAdapter == null) {
                    mDepartmentSpinnerAdapter = new DepartmentSpinnerAdapter(activity,
                            android.R.layout.simple_spinner_item,
                            mDepartmentList);
                    spDepartment.setAdapter(mDepartmentSpinnerAdapter);
                }
                mDepartmentSpinnerAdapter.notifyDataSetChanged();
            }
            // Replaces any earlier listener, so only one stays attached however many fetches
            // occur.
            spDepartment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    if (ActivitiesFragment.this.mDepartmentSpinnerAdapter != null) {
                        selectedDepartment = ActivitiesFragment.this.mDepartmentSpinnerAdapter.getItem(i);
                    } else {
                        selectedDepartment = null;
                    }
                    // Any selection fetches again, the placeholder included; the placeholder
                    // clears the department filter.
                    getWorkOrders();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Turns on the refresh spinner, posts the filter as JSON and handles the result
     * asynchronously. Both callbacks turn the spinner off, and both run on the main thread under
     * Retrofit's Android defaults.
     */
    @Override
    public void getWorkOrders() {
        try {
            swipeLayout.setRefreshing(true);
            WorkOrdersService post = FixitServiceProvider.get().getWorkOrders();
            JsonObject jsonObject = new JsonObject();
            // If building a property throws, the request still goes out carrying only the
            // properties added before that point.
            try {
                jsonObject.addProperty("FromDate", UtilClass.dateToISO8601Str(selectedFromDate));
                jsonObject.addProperty("ToDate", UtilClass.dateToISO8601Str(selectedToDate));
                jsonObject.addProperty("EmpID", UtilClass.getLoggedinUserData().getSEQ_ID());
                jsonObject.addProperty("FACTORY_SEQ_ID", UtilClass.getLoggedinUserData().getFACTORY_SEQ_ID());
                // DepID is sent only when a real department with a SEQ_ID is chosen.
                if (selectedDepartment != null && selectedDepartment.getSEQ_ID() != null) {
                    jsonObject.addProperty("DepID", selectedDepartment.getSEQ_ID());
                }
                if (sortOrder != null && !sortOrder.isEmpty()) {
                    jsonObject.addProperty("SORT_ORDER", sortOrder);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            post.getWorkOrders(jsonObject).enqueue(new Callback<WorkOrdersResponse>() {
                @Override
                public void onResponse(Call<WorkOrdersResponse> work, Response<WorkOrdersResponse> response) {
                    UtilClass.hideProgressDialog(pd);
                    swipeLayout.setRefreshing(false);
                    // The department, list and count updates run only when the body has a non-null
                    // work-order list. The employee list is handled on its own below.
                    if (response.isSuccessful() && response != null) {
                        try {
                            WorkOrdersResponse workOrdersResponse = response.body();
                            if (workOrdersResponse != null && workOrdersResponse.getWorkOrderList() != null) {
                                workOrdersResponse.setWorkOrderList(workOrdersResponse.getWorkOrderList());
                                // May be null when the response has no Table2, and
                                // populateDepartmentSpinner allows for that.
                                mDepartmentList = workOrdersResponse.getDepartmentList();
                                populateDepartmentSpinner(sp_department);
                                // The list is filtered before display, so the shown rows and all
                                // four counters come from the same filtered list.
                                workOrderList = filterNotDoneWorkOrders(workOrdersResponse.getWorkOrderList());
                                populateRecyclerViewWorkOrders(workOrderList, recyclerViewWorkOrders);
                                txt_no_delayed.setText("" + calculateDelayedTasksNo(workOrderList));
                                txt_no_upcoming.setText("" + calculateUpcomingTasksNo(workOrderList));
                                txt_no_completed.setText("" + calculateCompletedTasksNo(workOrderList));
                                txt_no_ongoing.setText("" + calculateOngoingTasksNo(workOrderList));
                            }
                            // The employee list is kept from the last response that carried one
                            // and is not cleared when a later response omits it.
                            if (workOrdersResponse != null && workOrdersResponse.getEmployeeList() != null) {
                                workOrdersResponse.setEmployeeList(workOrdersResponse.getEmployeeList());
                                employeeList = workOrdersResponse.getEmployeeList();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (response.code() == 400) {
                        UtilClass.hideProgressDialog(pd);
                        Toast.makeText(activity, "An error occurred, please try again", Toast.LENGTH_LONG).show();
                    } else if (response.code() == 500) {
                        UtilClass.hideProgressDialog(pd);
                        Toast.makeText(activity, response.message(), Toast.LENGTH_LONG).show();
                    } else if (response.code() == 401) {
                        UtilClass.hideProgressDialog(pd);
                        Toast.makeText(activity, "Please login again", Toast.LENGTH_LONG).show();
                        UtilClass.goToLogin(activity);
                    } else {
                        UtilClass.hideProgressDialog(pd);
                        Toast.makeText(activity, response.message(), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<WorkOrdersResponse> work, Throwable t) {
                    swipeLayout.setRefreshing(false);
                    UtilClass.hideProgressDialog(pd);
                    Toast.makeText(activity, "Please check your internet connection", Toast.LENGTH_LONG).show();
                    Log.e("PlantMaintenanceFrag", t.toString());
                    t.printStackTrace();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
