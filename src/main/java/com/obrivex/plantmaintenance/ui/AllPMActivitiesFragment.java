/*
 * Base fragment for plant-maintenance work-order screens: subclasses supply initViews and
 * getWorkOrders, and this class handles search filtering, the per-order details dialog, starting
 * maintenance, the checklist dialog and image capture. A tap on a work order opens the details
 * dialog, starts maintenance or opens the checklist, depending on the user's access and the
 * order's status. Starting maintenance returns a history id, which is kept in a field and later
 * stamped onto checklist rows and captured images. Every server call goes through a Retrofit
 * enqueue, shows or hides the shared progress dialog, and on success usually calls getWorkOrders
 * to reload. Offline, checklists and images go to the local database, and a network-state receiver
 * registered in onResume replays them when connectivity returns.
 */
package com.obrivex.plantmaintenance.ui;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obrivex.core.model.database.Image;
import com.obrivex.core.utils.AppConstants;
import com.obrivex.core.utils.NetworkStateReceiver;
import com.obrivex.core.utils.UtilClass;
import com.obrivex.plantmaintenance.R;
import com.obrivex.plantmaintenance.api.FixitServiceProvider;
import com.obrivex.plantmaintenance.api.plant_maintenance.work_order.SaveCheckListService;
import com.obrivex.plantmaintenance.api.plant_maintenance.work_order.StartMaintenanceService;
import com.obrivex.plantmaintenance.api.plant_maintenance.work_order.UpdateWorkOrderDetailsService;
import com.obrivex.plantmaintenance.api.plant_maintenance.work_order.UploadImageService;
import com.obrivex.plantmaintenance.model.plant_maintenance.work_order.CheckList;
import com.obrivex.plantmaintenance.model.plant_maintenance.work_order.CheckListToSend;
import com.obrivex.plantmaintenance.model.plant_maintenance.work_order.StartMaintenanceResponse;
import com.obrivex.plantmaintenance.model.plant_maintenance.work_order.UploadImageResponse;
import com.obrivex.plantmaintenance.model.plant_maintenance.work_order.WorkOrdersResponse;
import com.obrivex.plantmaintenance.ui.adapter.CheckListAdapter;
import com.obrivex.plantmaintenance.ui.adapter.WorkOrdersAdapter;
import com.obrivex.plantmaintenance.ui.home.EmployeesSpinnerAdapter;
import com.obrivex.plantmaintenance.ui.upload_images.UploadImagesAdapter;
import com.obrivex.plantmaintenance.utils.DatabaseHandler;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ncorti.slidetoact.SlideToActView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.time.DateUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the listener for the work-order, checklist and image adapters, the network receiver
 * and the swipe layout, so each of them calls back into the overloads defined below.
 */
public abstract class AllPMActivitiesFragment extends Fragment implements WorkOrdersAdapter.OnItemClickListener, CheckListAdapter.OnItemClickListener, NetworkStateReceiver.NetworkStateReceiverListener, SwipeRefreshLayout.OnRefreshListener, UploadImagesAdapter.OnItemClickListener {

    protected AppCompatActivity activity;
    /**
     * Holds only the most recently shown progress dialog; each Retrofit callback hides whatever pd
     * refers to when it runs, so calls started close together share the one reference.
     */
    protected ProgressDialog pd;
    protected View view;

    /**
     * Both dialogs are kept in fields so onDestroy can dismiss them; whether
     * maintenanceActivitiesDialog is null decides whether inflateMaintenanceActivitiesDialog opens
     * or closes it.
     */
    protected Dialog maintenanceActivitiesDialog, checkListDialog;
    protected TextView txt_equipmentDate,txt_date_from, txt_date_to, txt_no_upcoming, txt_no_delayed, txt_no_completed, txt_no_ongoing;
    protected Calendar workOrderCalendar, fromCalendar, toCalendar;
    /**
     * selectedWorkOrderDate is rewritten on every date-label update and is the value
     * updateWorkOrderDetails sends as the new maintenance date.
     */
    protected Date selectedWorkOrderDate, selectedFromDate, selectedToDate;

    protected DatabaseHandler db;

    protected WorkOrdersAdapter workOrdersAdapter;
    protected ConstraintLayout upcomingCard, delayedCard, todate_layout,fromdate_layout, pendingUpcomingCards;
    /**
     * While the details dialog is open for an order without an employee, index 0 holds a
     * placeholder with SEQ_ID 0; every close path removes it again.
     */
    protected List<WorkOrdersResponse.Employee> employeeList = new ArrayList<>();
    /**
     * Source list for processQuery and for the ongoing-task check in startMaintenance; searching
     * builds a separate list for the adapter and leaves this one whole.
     */
    protected List<WorkOrdersResponse.WorkOrder> workOrderList = new ArrayList<>();
    /**
     * Set by the employee spinner; null means the placeholder is chosen, and saving then clears
     * the order's employee.
     */
    protected WorkOrdersResponse.Employee selectedEmp;
    protected SwipeRefreshLayout swipeLayout;

    protected String TAG = "MainActivity";
    protected NetworkStateReceiver networkStateReceiver;
    /**
     * This slider, btn_save_checklist and recyclerViewUploadImages point at views of the latest
     * checklist dialog, because inflateCheckListDialog rebinds them every time it runs.
     */
    protected SlideToActView slide_start_maintenance;
    protected CheckListAdapter checkListAdapter;
    protected RecyclerView recyclerViewUploadImages, recyclerViewWorkOrders;
    UploadImagesAdapter uploadImagesAdapter;

    /**
     * History id returned by the start-maintenance call; it is copied onto checklist rows before
     * saving and onto each captured image, which sends it as Param.
     */
    protected Integer AUG_MAINTENANCE_DONE_HISTORY_SEQ_ID;
    protected Button btn_save_checklist;

    /**
     * Images shown in the upload list; a trailing entry with a null path is the add-image slot
     * that addEmptyImagePicker keeps at the end.
     */
    protected List<Image> uploadImagesList = new ArrayList<>();
    protected abstract void initViews();

    protected abstract void getWorkOrders();

    /**
     * Called by the swipe layout; it reloads orders through the subclass and asks the activity to
     * rebuild its options menu.
     */
    @Override
    public void onRefresh() {
        // Subclasses implement getWorkOrders; swipe refresh, successful updates, starts and
        // checklist saves all reload through it.
        getWorkOrders();
        activity.invalidateOptionsMenu();
    }

    /**
     * Shows the search item from the shared action-bar menu and binds a black search view whose
     * text drives processQuery.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.action_bar_menu, menu);
        MenuItem actionItem = menu.findItem(R.id.search_view);
        actionItem.setVisible(true);
        SearchView searchView = (SearchView) menu.findItem(R.id.search_view).getActionView();
        searchView.setBackgroundColor(Color.BLACK);
        // Both submitted and typed text refilter at once, so the list follows the search box one
        // character at a time; returning true marks each event handled.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                processQuery(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                processQuery(newText);
                return true;
            }
        });
    }

    /**
     * Matches case-insensitively on equipment name, then on employee name; an order matching both
     * is added once, because the else-if skips the second test. For example, the query "PUMP"
     * matches the equipment "Main pump". An empty query matches every order that has at least one
     * non-null name. Nothing changes when workOrderList is null or empty.
     */
    private void processQuery(String query) {
        try {
            ArrayList<WorkOrdersResponse.WorkOrder> newList = new ArrayList<>();
            if (workOrderList != null && !workOrderList.isEmpty()) {
                for (WorkOrdersResponse.WorkOrder workOrder : workOrderList) {
                    // Each name is lower-cased with the default locale before the substring test,
                    // and null names never match.
                    if (workOrder.getEQUIPMENT_NAME() != null && workOrder.getEQUIPMENT_NAME().toLowerCase().contains(query.toLowerCase())) {
                        newList.add(workOrder);
                    } else if (workOrder.getEMPLOYEE_NAME() != null && workOrder.getEMPLOYEE_NAME().toLowerCase().contains(query.toLowerCase())) {
                        newList.add(workOrder);
                    }
                }

                // Only the adapter's items are replaced, so clearing the query brings back every
                // order that has a name.
                workOrdersAdapter.setmItemsNameList(newList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps orders whose status is null or anything but "Done" in any letter case; for example,
     * the statuses Pending, DONE and null give a list holding the Pending and null orders.
     */
    public List<WorkOrdersResponse.WorkOrder> filterNotDoneWorkOrders(List<WorkOrdersResponse.WorkOrder> mainlist) {
        List<WorkOrdersResponse.WorkOrder> filteredList = new ArrayList<>();
        for (int i = 0; i < mainlist.size(); i++) {
            if (mainlist.get(i).getTASK_STATUS() == null || !mainlist.get(i).getTASK_STATUS().equalsIgnoreCase("Done")) {
                filteredList.add(mainlist.get(i));
            }
        }
        return filteredList;
    }

    /**
     * A new adapter and layout manager are built on every call; an empty list is still installed,
     * so the view clears while the toast explains why.
     */
    protected void populateRecyclerViewWorkOrders(List<WorkOrdersResponse.WorkOrder> workOrderList, RecyclerView recyclerViewWorkOrders) {
        if (workOrderList.isEmpty()) {
            Toast.makeText(activity, "No workorders to display", Toast.LENGTH_LONG).show();
        }
        // The fragment is passed as the click listener, so taps arrive at onItemClick(WorkOrder).
        workOrdersAdapter = new WorkOrdersAdapter(activity, workOrderList, this);
        recyclerViewWorkOrders.setAdapter(workOrdersAdapter);
        recyclerViewWorkOrders.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        workOrdersAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the first order in list order whose status equals "OnGoing" ignoring case, or null
     * when there is none; callers treat a non-null result as a maintenance that is still running.
     */
    public WorkOrdersResponse.WorkOrder checkOngoingTask(List<WorkOrdersResponse.WorkOrder> workOrderList) {
        for (int i = 0; i < workOrderList.size(); i++) {
            if ("OnGoing".equalsIgnoreCase(workOrderList.get(i).getTASK_STATUS())) {
                return workOrderList.get(i);
            }
        }
        return null;
    }

    /**
     * Resets the calendar to now and shows it, so selectedWorkOrderDate holds the current moment
     * until a stored date or a picked date replaces it.
     */
    public void initWorkOrderDate() {
        workOrderCalendar = Calendar.getInstance();
        updateWorkOrderLabel(workOrderCalendar);
        // Picking sets only year, month and day, so the time of day left in the calendar carries
        // into the date that is sent.
        DatePickerDialog.OnDateSetListener dateSetListener = (view, year1, monthOfYear, dayOfMonth) -> {
            workOrderCalendar.set(Calendar.YEAR, year1);
            workOrderCalendar.set(Calendar.MONTH, monthOfYear);
            workOrderCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateWorkOrderLabel(workOrderCalendar);
        };

        // The picker opens at whatever the calendar holds when the label is tapped, such as the
        // order's stored date.
        txt_equipmentDate.setOnClickListener(v -> new DatePickerDialog(activity, dateSetListener,
                workOrderCalendar.get(Calendar.YEAR),
                workOrderCalendar.get(Calendar.MONTH),
                workOrderCalendar.get(Calendar.DAY_OF_MONTH)).show());
    }

    /**
     * Writes the label in dd/MM/yy form and, in the same step, the date a save will send, so every
     * date change passes through here and the two stay in step.
     */
    protected void updateWorkOrderLabel(Calendar myCalendar) {
        String myFormat = "dd/MM/yy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.getDefault());

        txt_equipmentDate.setText("Date: " + sdf.format(myCalendar.getTime()));
        selectedWorkOrderDate = myCalendar.getTime();
    }

    /**
     * Works as a toggle: with no dialog it builds and shows a fresh one for this order; otherwise
     * it removes the placeholder employee, dismisses the dialog and drops it. Any exception is
     * caught and printed, leaving the dialog as it was.
     */
    public void inflateMaintenanceActivitiesDialog(WorkOrdersResponse.WorkOrder workOrder) {
        try {
            // Selections from an earlier opening are cleared first; initWorkOrderDate below sets
            // the date again to now.
            selectedWorkOrderDate = null;
            selectedEmp = null;
            if (maintenanceActivitiesDialog == null) {
                maintenanceActivitiesDialog = new Dialog(activity);
                maintenanceActivitiesDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                maintenanceActivitiesDialog.setCancelable(false);
                maintenanceActivitiesDialog.setCanceledOnTouchOutside(false);
                maintenanceActivitiesDialog.setContentView(R.layout.dialog_maintenance_activities);
                // Sets the dialog to 90% of the screen width, with height wrapping the content.
                int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);
                int height = getResources().getDisplayMetrics().heightPixels;
                maintenanceActivitiesDialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                maintenanceActivitiesDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                TextView txt_name = maintenanceActivitiesDialog.findViewById(R.id.txt_equipment_name);
                TextView txt_code = maintenanceActivitiesDialog.findViewById(R.id.txt_equipment_code);
                txt_equipmentDate = maintenanceActivitiesDialog.findViewById(R.id.txt_equipment_date);
                ImageView dialogClose = maintenanceActivitiesDialog.findViewById(R.id.img_close);
                // Removing the placeholder on close keeps employeeList free of SEQ_ID 0 entries
                // between openings, so the next opening does not add a second one.
                dialogClose.setOnClickListener(v1 -> {
                    maintenanceActivitiesDialog.dismiss();

                    // IF ITS EQUAL TO ZERO, IS ONE THAT WE CREATED JUST FOR SHOWING THE MESSAGE "Select Employee"
                    if (employeeList != null && !employeeList.isEmpty() && employeeList.get(0).getSEQ_ID() == 0) {
                        employeeList.remove(0);
                    }
                    // Nulling the field makes the next call build a new dialog whose listeners are
                    // bound to the order tapped then.
                    maintenanceActivitiesDialog = null;
                });

                Spinner sp_type = maintenanceActivitiesDialog.findViewById(R.id.sp_employees);
                if (workOrder.getEQUIPMENT_NAME() != null) {
                    txt_name.setText(workOrder.getEQUIPMENT_NAME());
                }
                if (workOrder.getEQUIPMENT_CODE() != null) {
                    txt_code.setText("Code: " + workOrder.getEQUIPMENT_CODE());
                }
                // When the order has a stored date the picker starts from it; otherwise the label
                // reads "Set Date" while selectedWorkOrderDate still holds the moment set by
                // initWorkOrderDate, so a save without picking sends that current time.
                initWorkOrderDate();
                if (workOrder.getMAINTENANCE_DATE() != null) {
                    workOrderCalendar.setTime(UtilClass.fromISO8601ToDate(workOrder.getMAINTENANCE_DATE()));
                    updateWorkOrderLabel(workOrderCalendar);
                } else {
                    txt_equipmentDate.setText("Set Date");
                }

                // With a null list the spinner gets no adapter and no preselection.
                if (employeeList != null) {
                    // No employee assigned yet: add a "Select Employee" placeholder with SEQ_ID 0
                    if (workOrder.getAUG_EMPLOYEES_SEQ_ID() == null) {
                        WorkOrdersResponse.Employee selectEmp = new WorkOrdersResponse.Employee();
                        selectEmp.setSEQ_ID(0);
                        selectEmp.setEMPLOYEE_NAME("Select Employee");
                        // Inserting at index 0 makes the placeholder the spinner's default entry.
                        employeeList.add(0, selectEmp);
                    }

                    EmployeesSpinnerAdapter employeesSpinnerAdapter = new EmployeesSpinnerAdapter(activity, android.R.layout.simple_spinner_item, employeeList);
                    sp_type.setAdapter(employeesSpinnerAdapter);
                    employeesSpinnerAdapter.notifyDataSetChanged();
                    sp_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                            // SEQ_ID 0 marks the placeholder as "no employee", so choosing it
                            // leaves selectedEmp null.
                            if (employeesSpinnerAdapter.getItem(position).getSEQ_ID() != 0) {
                                selectedEmp = employeesSpinnerAdapter.getItem(position);
                            } else {
                                selectedEmp = null;
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });

                    // Preselects the order's current employee by name; when no name matches,
                    // getIndex falls back to position 0.
                    if (workOrder.getEMPLOYEE_NAME() != null) {
                        sp_type.setSelection(getIndex(sp_type, workOrder.getEMPLOYEE_NAME()));
                    }
                }
                // The start button stays hidden unless the logged-in user's access entry for it
                // allows updates; a null entry counts as no access.
                Button btn_start_maintenance = maintenanceActivitiesDialog.findViewById(R.id.btn_start_maintenance);
                // IF START MAINTENANCE BUTTON IS ENABLED
                if (UtilClass.checkIfLoggedInUserHasAccess(AppConstants.BTN_START_MAINTENANCE) != null && UtilClass.checkIfLoggedInUserHasAccess(AppConstants.BTN_START_MAINTENANCE).getCAN_UPDATE()) {
                    btn_start_maintenance.setVisibility(View.VISIBLE);
                }
                // Closes this dialog (the toggle) and starts as a tap without the dialog's right does.
                btn_start_maintenance.setOnClickListener(v1 -> {
                    inflateMaintenanceActivitiesDialog(workOrder);
                    // Ongoing orders go straight to startMaintenance, which opens the checklist on
                    // success; other orders open the checklist, where a Pending order can be
                    // started with the slider.
                    if ("OnGoing".equalsIgnoreCase(workOrder.getTASK_STATUS())) startMaintenance(workOrder); else inflateCheckListDialog(workOrder);
                });
                Button btn_save = maintenanceActivitiesDialog.findViewById(R.id.btn_save);
                // The selection and date are written into the order object before the status
                // check, so the in-memory values change even when the ongoing case refuses to send
                // them.
                btn_save.setOnClickListener(v1 -> {
                    if (selectedEmp != null) {
                        workOrder.setAUG_EMPLOYEES_SEQ_ID(selectedEmp.getSEQ_ID());
                        workOrder.setEMPLOYEE_NAME(selectedEmp.getEMPLOYEE_NAME());
                    } else {
                        workOrder.setAUG_EMPLOYEES_SEQ_ID(null);
                        workOrder.setEMPLOYEE_NAME(null);
                    }
                    // Only a non-null date replaces the stored maintenance date; the value is
                    // stored as an ISO 8601 string.
                    if (selectedWorkOrderDate != null) {
                        workOrder.setMAINTENANCE_DATE(UtilClass.dateToISO8601Str(selectedWorkOrderDate));
                    }
                    // IF THE TASK_STATUS IS ONGOING, DONT UPDATE ANYTHING
                    if (workOrder.getTASK_STATUS() != null && workOrder.getTASK_STATUS().equalsIgnoreCase("OnGoing")) {
                        Toast.makeText(activity, "Cannot update, task is ongoing", Toast.LENGTH_LONG).show();
                    } else {
                        updateWorkOrderDetails(workOrder);
                    }

                });
                maintenanceActivitiesDialog.show();
            } else {

                // IF ITS EQUAL TO ZERO, IS ONE THAT WE CREATED JUST FOR SHOWING THE MESSAGE "Select Employee"
                if (employeeList != null && !employeeList.isEmpty() && employeeList.get(0).getSEQ_ID() == 0) {
                    employeeList.remove(0);
                }
                maintenanceActivitiesDialog.dismiss();
                maintenanceActivitiesDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Linear search of the spinner by employee name, ignoring case; returns the first matching
     * position, or 0 when none matches, which selects the placeholder when one is present.
     */
    protected int getIndex(Spinner spinner, String myString) {
        int index = 0;

        for (int i = 0; i < spinner.getCount(); i++) {
            if (((WorkOrdersResponse.Employee) spinner.getItemAtPosition(i)).getEMPLOYEE_NAME().equalsIgnoreCase(myString)) {
                index = i;
                break;
            }
        }
        return index;
    }

    // Sends the updated employee and maintenance date of a work order
    public void updateWorkOrderDetails(WorkOrdersResponse.WorkOrder workOrder) {
        try {
            UpdateWorkOrderDetailsService updateWorkOrderDetailsService = FixitServiceProvider.get().updateWorkOrderDetails();
            pd = UtilClass.showProgressDialog(activity, "Updating Details");
            // The body carries only non-null values: the order SEQ_ID, MODIFIED_BY from the
            // logged-in user, MAINTENANCE_DATE from selectedWorkOrderDate rather than from the
            // order, and the employee id. With no employee selected, the key is left out rather
            // than sent as null.
            JsonObject jsonObject = new JsonObject();
            try {
                if (workOrder.getSEQ_ID() != null) {
                    jsonObject.addProperty("SEQ_ID", workOrder.getSEQ_ID());
                }
                if (UtilClass.getLoggedinUserData().getSEQ_ID() != null) {
                    jsonObject.addProperty("MODIFIED_BY", UtilClass.getLoggedinUserData().getSEQ_ID());
                }
                if (selectedWorkOrderDate != null) {
                    jsonObject.addProperty("MAINTENANCE_DATE", UtilClass.dateToISO8601Str(selectedWorkOrderDate));
                }
                if (workOrder.getAUG_EMPLOYEES_SEQ_ID() != null) {
                    jsonObject.addProperty("AUG_EMPLOYEES_SEQ_ID", workOrder.getAUG_EMPLOYEES_SEQ_ID());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Retrofit delivers these callbacks on the main thread, which lets them show toasts
            // and touch dialogs directly.
            Call<Boolean> objectCall = updateWorkOrderDetailsService.updateWorkOrderDetails(jsonObject);
            objectCall.enqueue(new Callback<Boolean>() {
                @Override
                public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                    if (response.isSuccessful() && response != null) {
                        UtilClass.hideProgressDialog(pd);
                        try {
                            Boolean updateSuccessful = response.body();
                            // A null body is handled like false: the user sees the failure toast
                            // and the dialog stays open.
                            if (updateSuccessful != null && updateSuccessful) {
                                Toast.makeText(activity, "Updated Successfully", Toast.LENGTH_SHORT).show();
                                // On success the dialog is closed and dropped so the next tap
                                // builds a fresh one, and the list reloads; the reload happens
                                // only while the dialog is still open.
                                if (maintenanceActivitiesDialog != null) {
                                    maintenanceActivitiesDialog.dismiss();
                                    maintenanceActivitiesDialog = null;
                                    getWorkOrders();
                                }
                            } else {
                                Toast.makeText(activity, "A problem occurred", Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A 401 sends the user back to login; a 500 or any other code shows the
                        // HTTP message.
                        if (response.code() == 401) {
                            UtilClass.hideProgressDialog(pd);
                            Toast.makeText(activity, "Token expired, login again", Toast.LENGTH_LONG).show();

                            UtilClass.goToLogin(activity);
                        } else if (response.code() == 500) {
                            UtilClass.hideProgressDialog(pd);
                            Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                        } else {
                            UtilClass.hideProgressDialog(pd);
                            Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Boolean> call, Throwable t) {
                    UtilClass.hideProgressDialog(pd);
                    Toast.makeText(activity, "Please check your internet connection", Toast.LENGTH_LONG).show();
                    Log.e("PlantMaintenanceFrag", t.toString());
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startMaintenance(WorkOrdersResponse.WorkOrder workOrder) {
        // Because && binds tighter than ||, the guard blocks when another order is ongoing, or
        // independently when no employee is assigned; when both apply, the ongoing message wins. A
        // blocked case shows a toast and sends no request.
        try {
            // IF THE STATUS IS ONGOING AND THE DIFFERENT TASK
            if (checkOngoingTask(workOrderList) != null && checkOngoingTask(workOrderList).getSEQ_ID() != workOrder.getSEQ_ID() || workOrder.getAUG_EMPLOYEES_SEQ_ID() == null) {
                if (checkOngoingTask(workOrderList) != null) {
                    Toast.makeText(activity, "Maintenance on " + checkOngoingTask(workOrderList).getEQUIPMENT_NAME() + " is still ongoing", Toast.LENGTH_LONG).show();
                } else if (workOrder.getAUG_EMPLOYEES_SEQ_ID() == null) {
                    Toast.makeText(activity, "No Employee has been assigned yet", Toast.LENGTH_SHORT).show();
                }
            } else {
                StartMaintenanceService startMaintenanceService = FixitServiceProvider.get().startMaintenance();
                pd = UtilClass.showProgressDialog(activity, "Loading !!");
                // The body carries the order as WORK_ORDER, its equipment info and type ids, the
                // employee, the stored maintenance date string and CREATED_BY; null values are
                // left out.
                JsonObject jsonObject = new JsonObject();
                try {
                    if (workOrder.getSEQ_ID() != null) {
                        jsonObject.addProperty("WORK_ORDER", workOrder.getSEQ_ID());
                    }
                    if (workOrder.getAUG_EQUIPMENT_INFO_SEQ_ID() != null) {
                        jsonObject.addProperty("AUG_EQUIPMENT_INFO_SEQ_ID", workOrder.getAUG_EQUIPMENT_INFO_SEQ_ID());
                    }
                    if (workOrder.getAUG_EQUIPMENT_TYPES_SEQ_ID() != null) {
                        jsonObject.addProperty("AUG_EQUIPMENT_TYPES_SEQ_ID", workOrder.getAUG_EQUIPMENT_TYPES_SEQ_ID());
                    }
                    if (workOrder.getAUG_EMPLOYEES_SEQ_ID() != null) {
                        jsonObject.addProperty("AUG_EMPLOYEES_SEQ_ID", workOrder.getAUG_EMPLOYEES_SEQ_ID());
                    }
                    if (workOrder.getMAINTENANCE_DATE() != null) {
                        jsonObject.addProperty("MAINTENANCE_DATE", workOrder.getMAINTENANCE_DATE());
                    }
                    if (UtilClass.getLoggedinUserData().getSEQ_ID() != null) {
                        jsonObject.addProperty("CREATED_BY", UtilClass.getLoggedinUserData().getSEQ_ID());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Call<StartMaintenanceResponse> workOrdersCall = startMaintenanceService.startMaintenance(jsonObject);
                workOrdersCall.enqueue(new Callback<StartMaintenanceResponse>() {
                    @Override
                    public void onResponse(Call<StartMaintenanceResponse> call, Response<StartMaintenanceResponse> response) {
                        if (response.isSuccessful() && response != null) {
                            try {
                                StartMaintenanceResponse startMaintenanceResponse = response.body();
                                // A response without SEQ_ID is reported as a problem, and no
                                // history id is stored.
                                if (startMaintenanceResponse.getSEQ_ID() != null) {
                                    if (workOrder.getAUG_EMPLOYEES_SEQ_ID() != null) {
                                        // The reload starts before the checklist opens; the status
                                        // test below reads the local order object, which still
                                        // holds the status it had before this call.
                                        getWorkOrders();

                                        // IF THE TASK IS ONGOING, OPEN THE CHECKLIST
                                        if (workOrder.getTASK_STATUS() != null && workOrder.getTASK_STATUS().equalsIgnoreCase("OnGoing")) {
                                            // Both branches store the same id; the branch decides
                                            // only whether the checklist dialog opens.
                                            AUG_MAINTENANCE_DONE_HISTORY_SEQ_ID = startMaintenanceResponse.getSEQ_ID();
                                            inflateCheckListDialog(workOrder);
                                        } else {
                                            // OTHERWISE ONLY KEEP THE HISTORY ID, USED FOR UPLOADING IMAGES
                                            AUG_MAINTENANCE_DONE_HISTORY_SEQ_ID = startMaintenanceResponse.getSEQ_ID();
                                        }
                                        // These fields are non-null only after a checklist dialog
                                        // has been built; then the slider is hidden, save is
                                        // shown, and the image list is attached with the gallery
                                        // option off and given its empty add-image slot.
                                        if (slide_start_maintenance != null && btn_save_checklist != null && recyclerViewUploadImages != null) {
                                            slide_start_maintenance.setVisibility(View.GONE);
                                            btn_save_checklist.setVisibility(View.VISIBLE);
                                            populateUploadImagesRecycler(uploadImagesList, recyclerViewUploadImages, false);
                                            addEmptyImagePicker();
                                        }
                                    } else {
                                        Toast.makeText(activity, "Assign an employee first and hit save", Toast.LENGTH_LONG).show();
                                        UtilClass.hideProgressDialog(pd);
                                    }
                                } else {
                                    Toast.makeText(activity, "A Problem occurred", Toast.LENGTH_LONG).show();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            if (response.code() == 401) {
                                UtilClass.hideProgressDialog(pd);
                                Toast.makeText(activity, "Please login again", Toast.LENGTH_LONG).show();
                                UtilClass.goToLogin(activity);
                            } else if (response.code() == 500) {
                                UtilClass.hideProgressDialog(pd);
                                Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                            } else {
                                UtilClass.hideProgressDialog(pd);
                                Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<StartMaintenanceResponse> call, Throwable t) {
                        UtilClass.hideProgressDialog(pd);
                        Toast.makeText(activity, "Please check your internet connection", Toast.LENGTH_LONG).show();
                        Log.e("PlantMaintenanceFrag", t.toString());
                        t.printStackTrace();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a new adapter over the shared list, so later changes to uploadImagesList show after
     * notifyDataSetChanged; showGalleryOption goes to the adapter and comes back in
     * onItemClick(Image, boolean).
     */
    public void populateUploadImagesRecycler(List<Image> uploadImagesList, RecyclerView recyclerViewUploadImages, boolean showGalleryOption) {
        uploadImagesAdapter = new UploadImagesAdapter(activity, uploadImagesList, showGalleryOption, this);
        recyclerViewUploadImages.setAdapter(uploadImagesAdapter);
        recyclerViewUploadImages.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        uploadImagesAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a new dialog on every call and rebinds the save button, image list and slider fields
     * to its views, so code that uses those fields always targets the latest dialog. The dialog
     * takes 90% of the width and 70% of the height, and its checklist loads asynchronously.
     */
    public void inflateCheckListDialog(WorkOrdersResponse.WorkOrder workOrder) {
        checkListDialog = new Dialog(activity);
        checkListDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        checkListDialog.setCancelable(false);
        checkListDialog.setCanceledOnTouchOutside(false);
        checkListDialog.setContentView(R.layout.dialog_workorder_checklist);
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);
        int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.7);
        checkListDialog.getWindow().setLayout(width, height);
        checkListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        RecyclerView recyclerViewCheckList = checkListDialog.findViewById(R.id.recyclerViewCheckList);
        ImageView dialogClose = checkListDialog.findViewById(R.id.img_close);
        btn_save_checklist = checkListDialog.findViewById(R.id.btn_save);
        recyclerViewUploadImages = checkListDialog.findViewById(R.id.recyclerViewUploadImages);
        dialogClose.setOnClickListener(v1 -> checkListDialog.dismiss());
        // The slider is shown only for the status "Pending" in any letter case; completing it
        // calls startMaintenance for this order.
        slide_start_maintenance = checkListDialog.findViewById(R.id.slide_start_maintenance); // Will only visible if work order task is pending
        if (workOrder.getTASK_STATUS() != null && workOrder.getTASK_STATUS().equalsIgnoreCase("Pending")) {
            slide_start_maintenance.setVisibility(View.VISIBLE);
            slide_start_maintenance.setOnSlideCompleteListener(new SlideToActView.OnSlideCompleteListener() {
                @Override
                public void onSlideComplete(SlideToActView slideToActView) {
                    startMaintenance(workOrder);
                }
            });
        }
        // Cleared so that a save tapped before the checklist arrives does nothing rather than
        // sending the previous dialog's rows.
        checkListAdapter = null;
        // With no equipment type id, no checklist is requested and the save button stays inert.
        if (workOrder.getAUG_EQUIPMENT_TYPES_SEQ_ID() != null) {
            getCheckList(workOrder.getAUG_EQUIPMENT_TYPES_SEQ_ID(), recyclerViewCheckList);
        }
        btn_save_checklist.setOnClickListener(v -> {
            if (checkListAdapter != null && !checkListAdapter.getCheckListToSendList().isEmpty()) {
                // Rows are stamped only when a history id is known; otherwise they keep the null
                // set in getCheckList.
                if (AUG_MAINTENANCE_DONE_HISTORY_SEQ_ID != null) {
                    for (int i = 0; i < checkListAdapter.getCheckListToSendList().size(); i++) {
                        checkListAdapter.getCheckListToSendList().get(i).setAUG_MAINTENANCE_DONE_HISTORY_SEQ_ID(AUG_MAINTENANCE_DONE_HISTORY_SEQ_ID);
                    }
                }
                // Online, the rows are sent at once; offline, they are stored for networkAvailable
                // to send later.
                if (UtilClass.isNetworkAvailable(activity)) {
                    saveCheckList(checkListAdapter.getCheckListToSendList());
                } else {
                    // The earlier stored set is deleted first, so only the latest checklist waits
                    // in the database at any time.
                    db.deleteAllChecklists();
                    for (int i = 0; i < checkListAdapter.getCheckListToSendList().size(); i++) {
                        db.addCheckList(checkListAdapter.getCheckListToSendList().get(i));
                    }
                    Toast.makeText(activity, "Saved !!!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        checkListDialog.show();
    }

    /**
     * Serializes the rows with Gson and parses the text back into a JsonArray for the request
     * body. Both the save button and networkAvailable, which replays stored rows, use it.
     */
    public void saveCheckList(List<CheckListToSend> checkListToSendList) {
        try {
            SaveCheckListService saveCheckListService = FixitServiceProvider.get().saveCheckList();
            pd = UtilClass.showProgressDialog(activity, "Saving Checklist");
            JsonArray jsonArray = new JsonArray();
            try {
                Gson gson = new Gson();
                String jsonString = gson.toJson(checkListToSendList);
                JsonParser parser = new JsonParser();
                jsonArray = parser.parse(jsonString).getAsJsonArray();
                // For an empty list get(0) throws after jsonArray has been assigned; the inner
                // catch absorbs it and the empty array is still sent.
                Log.d("json", jsonArray.get(0).toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            Call<Boolean> objectCall = saveCheckListService.saveCheckList(jsonArray);
            objectCall.enqueue(new Callback<Boolean>() {
                @Override
                public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                    if (response.isSuccessful() && response != null) {
                        try {
                            UtilClass.hideProgressDialog(pd);
                            Boolean saveSuccessful = response.body();
                            if (saveSuccessful != null && saveSuccessful) {
                                Toast.makeText(activity, "Saved Successfully", Toast.LENGTH_SHORT).show();
                                // Stored rows are deleted after any successful save, including one
                                // made from the dialog, so a later replay finds nothing left to
                                // send.
                                db.deleteAllChecklists();
                                // The dialog field is not nulled after dismiss, so once a dialog
                                // has existed, a later successful replay also dismisses it and
                                // reloads.
                                if (checkListDialog != null) {
                                    checkListDialog.dismiss();
                                    getWorkOrders();
                                }
                            } else {
                                Toast.makeText(activity, "A problem occurred", Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (response.code() == 401) {
                            UtilClass.hideProgressDialog(pd);
                            Toast.makeText(activity, "Token expired, login again", Toast.LENGTH_LONG).show();

                            UtilClass.goToLogin(activity);
                        } else if (response.code() == 500) {
                            UtilClass.hideProgressDialog(pd);
                            Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                        } else {
                            UtilClass.hideProgressDialog(pd);
                            Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Boolean> call, Throwable t) {
                    UtilClass.hideProgressDialog(pd);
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
     * Fetches the activities for an equipment type and turns each one into a CheckListToSend
     * carrying CREATED_BY, the activity id and name, and a null history id that is filled in at
     * save time. The resulting adapter is what the save button reads.
     */
    public void getCheckList(int AUG_EQUIPMENT_TYPES_SEQ_ID, RecyclerView recyclerViewCheckList) {
        try {
            Call<List<CheckList>> listCall = FixitServiceProvider.get().getCheckList().getCheckList(AUG_EQUIPMENT_TYPES_SEQ_ID);
            listCall.enqueue(new Callback<List<CheckList>>() {
                @Override
                public void onResponse(Call<List<CheckList>> call, Response<List<CheckList>> response) {
                    // The progress dialog is hidden first on every response path.
                    UtilClass.hideProgressDialog(pd);
                    if (response.isSuccessful() && response != null) {
                        try {
                            List<CheckList> checkListsList = response.body();

                            List<CheckListToSend> checkListToSendList = new ArrayList<>();
                            for (int i = 0; i < checkListsList.size(); i++) {
                                CheckListToSend checkListToSend = new CheckListToSend();
                                // The user's SEQ_ID is parsed to an int; a non-numeric value
                                // throws, the catch below prints it, and no checklist is shown.
                                checkListToSend.setCREATED_BY(Integer.parseInt(UtilClass.getLoggedinUserData().getSEQ_ID()));
                                checkListToSend.setAUG_MAINTENANCE_DONE_HISTORY_SEQ_ID(null);
                                checkListToSend.setAUG_ACTIVITIES_SEQ_ID(checkListsList.get(i).getSEQ_ID());
                                checkListToSend.setACTIVITY_NAME(checkListsList.get(i).getACTIVITY_NAME());
                                checkListToSendList.add(checkListToSend);
                            }
                            if (checkListsList != null) {
                                populateRecyclerViewCheckList(checkListToSendList, recyclerViewCheckList);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (response.code() == 400) {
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
                }

                @Override
                public void onFailure(Call<List<CheckList>> call, Throwable t) {
                    UtilClass.hideProgressDialog(pd);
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
     * Assigning checkListAdapter here is what arms the save button, which reads
     * getCheckListToSendList from it.
     */
    protected void populateRecyclerViewCheckList(List<CheckListToSend> checkListList, RecyclerView recyclerViewCheckList) {
        checkListAdapter = new CheckListAdapter(checkListList, this);
        recyclerViewCheckList.setAdapter(checkListAdapter);
        recyclerViewCheckList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        checkListAdapter.notifyDataSetChanged();
    }

    /**
     * Required by CheckListAdapter.OnItemClickListener; taps on checklist rows trigger nothing
     * here.
     */
    @Override
    public void onItemClick(CheckListToSend item) {

    }

    /**
     * Dismisses both dialogs so they do not outlive the fragment, and drops the placeholder
     * employee the same way the dialog's close button does.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (checkListDialog != null) {
            checkListDialog.dismiss();
        }
        if (maintenanceActivitiesDialog != null) {

            // IF ITS EQUAL TO ZERO, IS ONE THAT WE CREATED JUST FOR SHOWING THE MESSAGE "Select Employee"
            if (employeeList != null && !employeeList.isEmpty() && employeeList.get(0).getSEQ_ID() == 0) {
                employeeList.remove(0);
            }
            maintenanceActivitiesDialog.dismiss();
            maintenanceActivitiesDialog = null;
        }
    }

    /**
     * Sends one image as Base64 without line breaks, with the history id as Param, the user as
     * CREATED_BY and the image name. Fresh photos and images replayed from the database both go
     * through here.
     */
    public void uploadByteArrToServer(Image imageToUpload) {
        try {
            String imageContent = Base64.encodeToString(imageToUpload.getImageContent(), Base64.NO_WRAP);
            // Only an image read back from the database has an id; a fresh photo has none.
            final boolean queued = imageToUpload.getID() != 0;
            UploadImageService uploadImageService = FixitServiceProvider.get().uploadImage();
            JsonObject jsonObject = new JsonObject();
            try {
                // A fresh photo carries the history id current at capture; an image replayed from
                // the database carries whatever id it was stored with.
                jsonObject.addProperty("Param", imageToUpload.getMaintenanceDoneSeqID());
                jsonObject.addProperty("CREATED_BY", UtilClass.getLoggedinUserData().getSEQ_ID());
                jsonObject.addProperty("FileName", imageToUpload.getImageName());
                jsonObject.addProperty("ImageContent", imageContent);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Call<UploadImageResponse> uploadImageCall = uploadImageService.uploadImage(jsonObject);
            uploadImageCall.enqueue(new Callback<UploadImageResponse>() {
                @Override
                public void onResponse(Call<UploadImageResponse> call, Response<UploadImageResponse> response) {
                    // Success is judged only by a non-null body with a message; failures are only
                    // printed, so a queued image stays stored for the next networkAvailable.
                    UploadImageResponse uploadImageResponse = response.body();
                    if (uploadImageResponse != null && uploadImageResponse.getMessage() != null) {
                        Toast.makeText(activity, "Successfully uploaded", Toast.LENGTH_LONG).show();

                        // Each successful upload of the oldest stored image deletes it and, while
                        // more remain and the network is up, uploads the next oldest. The stored
                        // queue therefore drains one image at a time in ASC order.
                        if (queued && db.getImagesCount() > 0) {
                            // The oldest row is read again at delete time rather than the uploaded
                            // object being deleted, which works because uploads always take the
                            // oldest row.
                            db.deleteImage(db.getImageByOrder("ASC"));
                            // The first list entry is removed only if it has a path, which marks
                            // an image added offline; the trailing add-image slot has none.
                            if (!uploadImagesList.isEmpty() && uploadImagesList.get(0).getImagePath() != null && uploadImagesAdapter != null) {
                                uploadImagesList.remove(0);
                                uploadImagesAdapter.notifyDataSetChanged();
                            }
                            // The chain stops when the queue is empty or the network is gone;
                            // networkAvailable restarts it later.
                            if (db.getImagesCount() > 0 && UtilClass.isNetworkAvailable(activity)) {
                                uploadByteArrToServer(db.getImageByOrder("ASC"));
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<UploadImageResponse> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On RESULT_OK, a gallery pick is first copied into a new file in the TMP folder; then, for
     * any request code, the newest file in that folder is taken as the captured image. It goes
     * through checkImageOrientation, is read into bytes, deleted, and wrapped in an Image tied to
     * the current history id.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            File imageFile;
            // Image picked from the gallery: copy it into the TMP folder
            if (requestCode == AppConstants.REQUEST_CODE_GALLERY) {
                // The copy is made so that the newest-file lookup below finds the gallery image
                // the same way as a camera image.
                Uri galleryImageUri = data.getData();
                try {
                    imageFile = UtilClass.createImageFile();
                    String path = UtilClass.getRealPathFromURI(galleryImageUri, activity);
                    UtilClass.makeDuplicate(new File(path), imageFile);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                //Get TMP dir and take the latest file
                File directory = UtilClass.TMP_FOLDER;
                // An empty folder makes files.get(0) throw; the outer catch prints it and no image
                // is added.
                List<File> files = new ArrayList<>(Arrays.asList(directory.listFiles()));
                //Sort the files from newest to oldest
                Collections.sort(files, (object1, object2) -> Long.compare(object2.lastModified(), object1.lastModified()));
                // An image is processed only while a checklist dialog and an image adapter exist.
                if (files.get(0) != null && uploadImagesAdapter != null && checkListDialog != null) {
                    File file = UtilClass.checkImageOrientation(files.get(0).getPath());
                    byte[] imageToByteArray = UtilClass.getPictureByteOfArray(file.getAbsolutePath());

                    //Delete file
                    if (file.exists())
                        file.delete();

                    Image uploadImage = new Image();
                    uploadImage.setMaintenanceDoneSeqID(AUG_MAINTENANCE_DONE_HISTORY_SEQ_ID);
                    // The name uses seconds since the epoch, so two captures within the same
                    // second get the same name.
                    uploadImage.setImageName("IMG_" + System.currentTimeMillis() / 1000);
                    uploadImage.setImageContent(imageToByteArray);
                    uploadImage.setImagePath(file.getAbsolutePath());
                    // Online, the image is uploaded at once and the list keeps its empty slot, so
                    // addEmptyImagePicker below adds nothing.
                    if (UtilClass.isNetworkAvailable(activity)) {
                        uploadByteArrToServer(uploadImage);
                    } else {
                        db.addImage(uploadImage);
                        // Offline, the stored image replaces the trailing empty slot: a list of
                        // [slot] becomes [image], and addEmptyImagePicker then appends a new slot
                        // because the last entry now has a path.
                        uploadImagesList.set(uploadImagesList.size() - 1, uploadImage);
                    }
                    uploadImagesAdapter.notifyDataSetChanged();
                    addEmptyImagePicker();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does nothing until an image adapter exists, and never stacks two empty slots.
     */
    private void addEmptyImagePicker() {
        if (uploadImagesAdapter != null) {
            // Appends a slot only when the list is empty or its last entry has a path; for
            // example, a list ending in an empty slot is left alone.
            if (uploadImagesList.isEmpty() || uploadImagesList.get(uploadImagesList.size() - 1).getImagePath() != null) {
                Image emptyImage = new Image();
                emptyImage.setImagePath(null);
                emptyImage.setImageContent(null);
                emptyImage.setImageName(null);
                uploadImagesList.add(emptyImage);
                uploadImagesAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Entries with a path are offline images still waiting in the database; the empty slot opens
     * the camera-or-gallery chooser with the gallery option the adapter was built with.
     */
    @Override
    public void onItemClick(Image item, boolean showGalleryOption) {
        if (item.getImagePath() != null) {
            Toast.makeText(activity, "This image hasn't been uploaded yet", Toast.LENGTH_LONG).show();
        } else {
            UtilClass.showCameraOrGalleryDialog(activity, this, showGalleryOption);
        }
    }

    /**
     * Called by the receiver when connectivity returns; it starts draining stored images from the
     * oldest, which the upload callback continues one by one, and resends all stored checklist
     * rows in one request.
     */
    @Override
    public void networkAvailable() {
        Log.i(TAG, "networkAvailable()");
        // Each replay rechecks the network itself rather than trusting the broadcast alone.
        if (db.getImagesCount() > 0 && UtilClass.isNetworkAvailable(activity)) {
            uploadByteArrToServer(db.getImageByOrder("ASC"));
        }
        // Uses getAllCheckListsFromTop for the stored rows, which the offline save path replaced
        // as a whole set.
        if (db.getCheckListCount() > 0 && UtilClass.isNetworkAvailable(activity)) {
            saveCheckList(db.getAllCheckListsFromTop());
        }
    }

    @Override
    public void networkUnavailable() {
        Log.i(TAG, "networkUnavailable()");
    }

    /**
     * Unregistering here and registering in onResume keeps the receiver active only while the
     * fragment is resumed.
     */
    @Override
    public void onPause() {
        unregisterNetworkBroadcastReceiver(activity);
        super.onPause();
    }

    @Override
    public void onResume() {
        registerNetworkBroadcastReceiver(activity);
        super.onResume();
    }

    /**
     * Creates the receiver and attaches the listener; onResume registers it. The unregister below
     * is skipped while the receiver is still null.
     */
    public void startNetworkBroadcastReceiver(NetworkStateReceiver.NetworkStateReceiverListener currentContext) {
        networkStateReceiver = new NetworkStateReceiver();
        networkStateReceiver.addListener(currentContext);
    }

    /**
     * Listens for the ConnectivityManager CONNECTIVITY_ACTION broadcast on the given context.
     */
    public void registerNetworkBroadcastReceiver(Context currentContext) {
        currentContext.registerReceiver(networkStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void unregisterNetworkBroadcastReceiver(Context currentContext) {
        if (networkStateReceiver != null) {
            currentContext.unregisterReceiver(networkStateReceiver);
        }
    }

    /**
     * Counts orders not marked "Done" whose maintenance date, cut to the start of its day, is
     * today or later; orders without a date are skipped.
     */
    public int calculateUpcomingTasksNo(List<WorkOrdersResponse.WorkOrder> workOrderList) {
        int upcomingTasksNo = 0;
        if (workOrderList != null) {
            for (int i = 0; i < workOrderList.size(); i++) {
                if (workOrderList.get(i).getMAINTENANCE_DATE() != null) {
                    // Truncating both sides to the day removes the time of day: an order due today
                    // at any hour counts as upcoming, while one due yesterday falls to the delayed
                    // count.
                    if (DateUtils.truncate(UtilClass.fromISO8601ToDate(workOrderList.get(i).getMAINTENANCE_DATE()), Calendar.DATE).getTime() >= DateUtils.truncate(Calendar.getInstance().getTime(), Calendar.DATE).getTime() && !"Done".equalsIgnoreCase(workOrderList.get(i).getTASK_STATUS())) {
                        upcomingTasksNo += 1;
                    }
                }
            }
        }
        return upcomingTasksNo;
    }

    /**
     * Mirror of the upcoming count with a strict less-than, so together the two split the dated
     * orders that are not "Done", each into exactly one count.
     */
    public int calculateDelayedTasksNo(List<WorkOrdersResponse.WorkOrder> workOrderList) {
        int delayedTasksNo = 0;
        if (workOrderList != null) {
            for (int i = 0; i < workOrderList.size(); i++) {
                if (workOrderList.get(i).getMAINTENANCE_DATE() != null) {
                    if (DateUtils.truncate(UtilClass.fromISO8601ToDate(workOrderList.get(i).getMAINTENANCE_DATE()), Calendar.DATE).getTime() < DateUtils.truncate(Calendar.getInstance().getTime(), Calendar.DATE).getTime() && !"Done".equalsIgnoreCase(workOrderList.get(i).getTASK_STATUS())) {
                        delayedTasksNo += 1;
                    }
                }
            }
        }
        return delayedTasksNo;
    }

    /**
     * Counts status "Done" in any letter case; null statuses are skipped.
     */
    public int calculateCompletedTasksNo(List<WorkOrdersResponse.WorkOrder> workOrderList) {
        int completedTasksNo = 0;
        if (workOrderList != null) {
            for (int i = 0; i < workOrderList.size(); i++) {
                if (workOrderList.get(i).getTASK_STATUS() != null) {
                    if (workOrderList.get(i).getTASK_STATUS().equalsIgnoreCase("Done")) {
                        completedTasksNo += 1;
                    }
                }
            }
        }
        return completedTasksNo;
    }

    /**
     * Counts every order whose status is "OnGoing" in any letter case, whereas checkOngoingTask
     * stops at the first.
     */
    public int calculateOngoingTasksNo(List<WorkOrdersResponse.WorkOrder> workOrderList) {
        int ongoingTasksNo = 0;
        if (workOrderList != null) {
            for (int i = 0; i < workOrderList.size(); i++) {
                if (workOrderList.get(i).getTASK_STATUS() != null) {
                    if (workOrderList.get(i).getTASK_STATUS().equalsIgnoreCase("OnGoing")) {
                        ongoingTasksNo += 1;
                    }
                }
            }
        }
        return ongoingTasksNo;
    }

    /**
     * Users whose access entry for the details dialog allows updates always get that dialog; for
     * the rest, ongoing orders go to startMaintenance and all others open the checklist, where
     * Pending ones show the start slider.
     */
    @Override
    public void onItemClick(WorkOrdersResponse.WorkOrder item) {
        if (UtilClass.checkIfLoggedInUserHasAccess(AppConstants.DIALOG_MAINTENANCE_ACTIVITIES) != null && UtilClass.checkIfLoggedInUserHasAccess(AppConstants.DIALOG_MAINTENANCE_ACTIVITIES).getCAN_UPDATE()) {
            inflateMaintenanceActivitiesDialog(item);
        } else if (item.getTASK_STATUS() != null && item.getTASK_STATUS().equalsIgnoreCase("OnGoing")) {
            startMaintenance(item);
        } else {
            inflateCheckListDialog(item);
        }
    }
}
