/*
 * Shows work order history for a date range, and the checklist and photos of a tapped entry.
 * onCreateView runs initViews, which wires swipe-to-refresh, the title and two date pickers; the
 * start date defaults to 1 January of the current year and the end date to now. Only then does it
 * call getWorkOrderHistory, which posts both dates and rebuilds the list adapter from the reply.
 * Picking a date or swiping down sends the request again, and search text filters the last fetched
 * list by equipment or employee name. Tapping an entry fetches its details into historyCheckLists
 * and historyImageArrayList, which inflateCheckListDialog shows in a dialog holding a checklist
 * and an image pager.
 */
package com.obrivex.plantmaintenance.ui.history;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.obrivex.core.utils.UtilClass;
import com.obrivex.plantmaintenance.R;
import com.obrivex.plantmaintenance.api.FixitServiceProvider;
import com.obrivex.plantmaintenance.api.plant_maintenance.history.WorkOrderHistoryDetailsService;
import com.obrivex.plantmaintenance.api.plant_maintenance.history.WorkOrderHistoryService;
import com.obrivex.plantmaintenance.model.plant_maintenance.history.WorkOrderHistoryDetailsResponse;
import com.obrivex.plantmaintenance.model.plant_maintenance.history.WorkOrderHistoryResponse;
import com.obrivex.plantmaintenance.ui.adapter.WorkOrderHistoryAdapter;
import com.google.gson.JsonObject;
import com.viewpagerindicator.CirclePageIndicator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HistoryFragment extends Fragment implements WorkOrderHistoryAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set in initViews from getActivity; used as the context for toasts, dialogs and adapters.
     */
    private AppCompatActivity activity;
    private SwipeRefreshLayout swipeLayout; //swipe to refresh
    /**
     * The details callback fills this list and historyImageArrayList, and inflateCheckListDialog
     * reads both only when it builds the dialog.
     */
    private List<WorkOrderHistoryDetailsResponse.HistoryCheckList> historyCheckLists = new ArrayList<>();
    private List<WorkOrderHistoryDetailsResponse.HistoryImage> historyImageArrayList = new ArrayList<>();
    /**
     * Holds the last full history result; search always filters this list, so the adapter's
     * filtered contents never become the source for the next search.
     */
    private List<WorkOrderHistoryResponse.WorkOrderHistory> workOrderHistoryList = new ArrayList<>();
    private View view;
    private RecyclerView recyclerViewWorkOrderHistory;
    private TextView txt_date_from, txt_date_to;
    private ConstraintLayout fromdate_layout,todate_layout;
    private Button btn_save_checklist;
    private WorkOrderHistoryAdapter workOrderHistoryAdapter;
    /**
     * Non-null while the details dialog is open; inflateCheckListDialog uses it to choose between
     * opening and closing.
     */
    private Dialog checkListDialog;
    private ProgressDialog pd;
    private static ViewPager mPager;
    private ConstraintLayout relativeLayoutPager;
    /**
     * The calendars hold the picker state, and the Date fields are snapshots taken by the
     * update-label methods; the request sends the snapshots.
     */
    private Calendar fromCalendar,toCalendar;
    private Date selectedFromDate, selectedToDate;

    public HistoryFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_history_pm, container, false);

        // initViews must run first, because the request reads swipeLayout, selectedFromDate and
        // selectedToDate, which only initViews sets up.
        initViews();

        getWorkOrderHistory();

        return view;
    }

    @Override
    public void onRefresh() {
        // Reloads with the current date range, then invalidates the menu so onCreateOptionsMenu
        // runs again and sets up a new search view.
        getWorkOrderHistory();
        activity.invalidateOptionsMenu();
    }

    public void initViews(){
        // Without this, onCreateOptionsMenu is not called for this fragment and no search item
        // appears.
        setHasOptionsMenu(true);
        activity = (AppCompatActivity) getActivity();
        swipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(getResources().getColor(android.R.color.holo_green_dark), getResources().getColor(android.R.color.holo_red_dark), getResources().getColor(android.R.color.holo_blue_dark), getResources().getColor(android.R.color.holo_orange_dark));

        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setTitle("History");
        }
        recyclerViewWorkOrderHistory =  view.findViewById(R.id.recyclerViewHistory);
        txt_date_from = view.findViewById(R.id.txt_date_from);
        txt_date_to = view.findViewById(R.id.txt_date_to);
        fromdate_layout = view.findViewById(R.id.fromdate_layout);
        todate_layout = view.findViewById(R.id.todate_layout);
        // These must come after the lookups above, because each one writes its date label right
        // away.
        initFromDate();
        initToDate();

    }

    public void initFromDate(){
        fromCalendar = Calendar.getInstance();
        // Only the day and month change, so the year and the time of day stay as they are now: run
        // at 10:30, the start becomes 1 January of this year at 10:30.
        fromCalendar.set(Calendar.DATE, 1); //first day of the current year
        fromCalendar.set(Calendar.MONTH, Calendar.JANUARY );
        // selectedFromDate is only assigned in updateFromLabel, so the first request depends on
        // this call.
        updateFromLabel();

        DatePickerDialog.OnDateSetListener datePickerListenerFrom =  new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // Only year, month and day are replaced, so the time of day from when the calendar
                // was created stays. The label and selectedFromDate are updated before the reload,
                // so the request sends the new start.
                fromCalendar.set(Calendar.YEAR, year);
                fromCalendar.set(Calendar.MONTH, monthOfYear);
                fromCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateFromLabel();
                getWorkOrderHistory();

            }

        };
        // The picker opens on the calendar's current value, so it reopens on the last date chosen.
        fromdate_layout.setOnClickListener(v-> new DatePickerDialog(activity, datePickerListenerFrom,
                fromCalendar.get(Calendar.YEAR),
                fromCalendar.get(Calendar.MONTH),
                fromCalendar.get(Calendar.DAY_OF_MONTH)).show());

    }

    /**
     * Formats the start for display: day 5 of month 3 shows as 05/03 followed by a two-digit year.
     */
    private void updateFromLabel() {
        String myFilterFormat = "dd/MM/yy"; // label date format
        SimpleDateFormat sdf = new SimpleDateFormat(myFilterFormat, Locale.getDefault());

        txt_date_from.setText(sdf.format(fromCalendar.getTime()));
        // The label and the Date that is sent are updated together, so what the user sees is the
        // range that gets requested.
        selectedFromDate = fromCalendar.getTime();

    }

    public void initToDate(){
        // The end date defaults to the current moment, time of day included.
        toCalendar = Calendar.getInstance();
        updateToLabel();

        DatePickerDialog.OnDateSetListener datePickerListenerTo =  new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                toCalendar.set(Calendar.YEAR, year);
                toCalendar.set(Calendar.MONTH, monthOfYear);
                toCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateToLabel();
                // The new end date is stored in updateToLabel before the reload, so the request
                // uses it.
                getWorkOrderHistory();

            }
        };

        // Opens on the last chosen end date, the same way as the start picker.
        todate_layout.setOnClickListener(v-> new DatePickerDialog(activity, datePickerListenerTo,
                toCalendar.get(Calendar.YEAR),
                toCalendar.get(Calendar.MONTH),
                toCalendar.get(Calendar.DAY_OF_MONTH)).show());

    }

    private void updateToLabel() {
        String myFilterFormat = "dd/MM/yy"; // label date format
        SimpleDateFormat sdf = new SimpleDateFormat(myFilterFormat, Locale.getDefault());

        txt_date_to.setText(sdf.format(toCalendar.getTime()));
        selectedToDate = toCalendar.getTime();

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.action_bar_menu, menu);

        menu.findItem(R.id.search_view).setVisible(true); //visible for history

        //for searching
        SearchView searchView = (SearchView) menu.findItem(R.id.search_view).getActionView();
        searchView.setBackgroundColor(Color.BLACK);
        // Both submit and every keystroke run the filter, so the list narrows as the user types.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                processQuery(query);
                return true;
            }
            @Override
            public boolean onQueryTextChange(String query) {
                processQuery(query);
                return true;
            }
        });
    }

    /**
     * Keeps an entry when its equipment name or employee name contains the query, ignoring case.
     * An empty query matches every entry, because every string contains "", so clearing the search
     * shows the full list again. When the stored list is null or empty, the adapter is left
     * unchanged. Any exception, such as a null name, is printed and leaves the adapter showing its
     * previous rows.
     */
    private void processQuery(String query) {
        try {
             ArrayList<WorkOrderHistoryResponse.WorkOrderHistory> item_list_display =
                    new ArrayList<WorkOrderHistoryResponse.WorkOrderHistory>();
             if (workOrderHistoryList != null && !workOrderHistoryList.isEmpty()) {
                 for (WorkOrderHistoryResponse.WorkOrderHistory item : workOrderHistoryList){
                     if (item.getEQUIPMENT_NAME().toLowerCase().contains(query.toLowerCase())
                             ||  item.getEMPLOYEE_NAME().toLowerCase().contains(query.toLowerCase())) { //search by equipment name/employee name
                            item_list_display.add(item);
                        }
                }
                // The adapter gets a new list each time, so workOrderHistoryList stays the
                // unfiltered source.
                workOrderHistoryAdapter.setmItemsNameList(item_list_display);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Posts a JSON body with FromDate and ToDate as ISO 8601 strings and returns at once. enqueue
     * runs the request in the background, and Retrofit on Android delivers the callbacks on the
     * main thread. The refresh spinner stays on until one of the callbacks stops it.
     */
    public void getWorkOrderHistory() {
        try{
            WorkOrderHistoryService LoadRemoteData = FixitServiceProvider.get().getWorkOrderHistory();
            swipeLayout.setRefreshing(true);
            JsonObject jsonObject = new JsonObject();
            try{
                // If formatting a date throws, the error is printed and the request still goes out
                // without that property.
                jsonObject.addProperty("FromDate",UtilClass.dateToISO8601Str(selectedFromDate));
                jsonObject.addProperty("ToDate",UtilClass.dateToISO8601Str(selectedToDate));
            }catch (Exception e){
                e.printStackTrace();
            }
            Call<WorkOrderHistoryResponse> call = LoadRemoteData.getWorkOrderHistory(jsonObject);
            call.enqueue(new Callback<WorkOrderHistoryResponse>() {
                @Override
                public void onResponse(Call<WorkOrderHistoryResponse> call, Response<WorkOrderHistoryResponse> response) {
                    // The spinner and progress dialog are cleared first, so every outcome, error
                    // codes included, ends the loading state.
                    swipeLayout.setRefreshing(false);
                    UtilClass.hideProgressDialog(pd);
                    // isSuccessful covers HTTP status codes 200 to 299. Only a body with a
                    // non-null list replaces the shown history; a null list leaves the previous
                    // rows in place.
                    if (response.isSuccessful() && response != null) {
                        try{
                            WorkOrderHistoryResponse workOrderHistoryResponse = response.body();
                            if (workOrderHistoryResponse != null && workOrderHistoryResponse.getWorkOrderHistoryList() != null) {
                                workOrderHistoryResponse.setWorkOrderHistoryList(workOrderHistoryResponse.getWorkOrderHistoryList());
                                // The list is stored before being displayed, so a later search
                                // filters this new result.
                                workOrderHistoryList = workOrderHistoryResponse.getWorkOrderHistoryList();
                                populateRecyclerViewWorkOrderHistory(workOrderHistoryList, recyclerViewWorkOrderHistory);
                            }
                        }catch (Exception e){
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
                    }else {
                        UtilClass.hideProgressDialog(pd);
                        Toast.makeText(activity, response.message(), Toast.LENGTH_LONG).show();
                    }

                }

                @Override
                public void onFailure(Call<WorkOrderHistoryResponse> call, Throwable t) {
                    swipeLayout.setRefreshing(false);
                    UtilClass.hideProgressDialog(pd);
                    // onFailure covers cases where no HTTP response arrived, such as a network
                    // error, so the message points to the connection.
                    Toast.makeText(activity, "Please check your internet connection", Toast.LENGTH_LONG).show();
                    Log.e("PlantMaintenanceFrag", t.toString());
                    t.printStackTrace();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Works like getWorkOrderHistory but posts the entry's HistoryID; a successful reply opens the
     * checklist dialog.
     */
    public void getWorkOrderHistoryDetails(Integer historyID) {
        try{
            WorkOrderHistoryDetailsService LoadRemoteData = FixitServiceProvider.get().getWorkOrderHistoryDetails();
            swipeLayout.setRefreshing(true);
            JsonObject jsonObject = new JsonObject();
            try{
                jsonObject.addProperty("HistoryID",historyID);
            }catch (Exception e){
                e.printStackTrace();
            }
            Call<WorkOrderHistoryDetailsResponse> call = LoadRemoteData.getWorkOrderHistoryDetails(jsonObject);
            call.enqueue(new Callback<WorkOrderHistoryDetailsResponse>() {
                @Override
                public void onResponse(Call<WorkOrderHistoryDetailsResponse> call, Response<WorkOrderHistoryDetailsResponse> response) {
                    swipeLayout.setRefreshing(false);
                    UtilClass.hideProgressDialog(pd);
                    if (response.isSuccessful() && response != null) {
                        try{
                            WorkOrderHistoryDetailsResponse workOrderDetailsHistoryResponse = response.body();
                            // Both lists are reset before parsing, so a reply without checklist
                            // items or images shows none instead of the previous entry's data.
                            historyCheckLists = new ArrayList<>();
                            historyImageArrayList = new ArrayList<>();
                            if (workOrderDetailsHistoryResponse != null && workOrderDetailsHistoryResponse.getHistoryCheckLists() != null) {
                                workOrderDetailsHistoryResponse.setHistoryCheckLists(workOrderDetailsHistoryResponse.getHistoryCheckLists());
                                historyCheckLists = workOrderDetailsHistoryResponse.getHistoryCheckLists();
                            }

                            if (workOrderDetailsHistoryResponse != null && workOrderDetailsHistoryResponse.getHistoryImageList() != null) {
                                workOrderDetailsHistoryResponse.setHistoryImageList(workOrderDetailsHistoryResponse.getHistoryImageList());
                                historyImageArrayList = workOrderDetailsHistoryResponse.getHistoryImageList();
                            }

                            // Called only after both lists are filled, because the dialog reads
                            // them just once, when it is built.
                            inflateCheckListDialog();

                        }catch (Exception e){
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
                    }else {
                        UtilClass.hideProgressDialog(pd);
                        Toast.makeText(activity, response.message(), Toast.LENGTH_LONG).show();
                    }

                }

                @Override
                public void onFailure(Call<WorkOrderHistoryDetailsResponse> call, Throwable t) {
                    swipeLayout.setRefreshing(false);
                    UtilClass.hideProgressDialog(pd);
                    Toast.makeText(activity, "Please check your internet connection", Toast.LENGTH_LONG).show();
                    Log.e("PlantMaintenanceFrag", t.toString());
                    t.printStackTrace();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * Builds a new adapter and layout manager on every load instead of updating the old adapter.
     * An empty result still installs an empty adapter, which clears the earlier rows, and also
     * shows a toast.
     */
    private void populateRecyclerViewWorkOrderHistory(List<WorkOrderHistoryResponse.WorkOrderHistory> workOrderHistoryList,
                                                      RecyclerView recyclerViewWorkOrderHistory) {
        if (workOrderHistoryList.isEmpty()) {
            Toast.makeText(activity, "No workorder history to display", Toast.LENGTH_LONG).show();
        }
        workOrderHistoryAdapter = new WorkOrderHistoryAdapter(activity, workOrderHistoryList, this);
        recyclerViewWorkOrderHistory.setAdapter(workOrderHistoryAdapter);
        recyclerViewWorkOrderHistory.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.VERTICAL, false));
        workOrderHistoryAdapter.notifyDataSetChanged();//let your adapter know about the changes and reload view.

    }


    /**
     * Works as a toggle: with no dialog open it builds and shows one, and with one open it only
     * dismisses it. A details reply that arrives while the dialog is showing therefore closes it
     * and does not show the new data.
     */
    public void inflateCheckListDialog(){
        try {

            if (checkListDialog == null) {
                checkListDialog = new Dialog(activity);
                checkListDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                checkListDialog.setContentView(R.layout.dialog_workorder_checklist);
                // The dialog takes 90% of the screen width and 70% of its height: on a 1080×2160
                // screen that is 972×1512 pixels.
                int dialogWindowWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);
                int dialogWindowHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.7);

                checkListDialog.getWindow().setLayout(dialogWindowWidth, dialogWindowHeight);
                checkListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                // Clearing the field on any dismissal, including back presses and outside taps,
                // lets the next tap open a new dialog. The identity check keeps a late dismissal
                // of an old dialog from clearing a newer one.
                checkListDialog.setOnDismissListener(d -> {
                    if (checkListDialog == d) {
                        checkListDialog = null;
                    }
                });

                RecyclerView recyclerViewCheckList = checkListDialog.findViewById(R.id.recyclerViewCheckList);

                // The checklist and the image pager are filled only when they have data.
                if (!historyCheckLists.isEmpty()) {
                    populateRecyclerViewCheckListHistory(historyCheckLists, recyclerViewCheckList);
                }
                if(!historyImageArrayList.isEmpty()){
                    populateImagesPager();
                }
                // The save button in the shared checklist layout is hidden in this dialog.
                btn_save_checklist = checkListDialog.findViewById(R.id.btn_save);
                btn_save_checklist.setVisibility(View.GONE);
                ImageView img_close = checkListDialog.findViewById(R.id.img_close);
                img_close.setOnClickListener(v ->{
                    checkListDialog.dismiss();
                    checkListDialog = null;
                } );
                checkListDialog.show();
            } else {
                checkListDialog.dismiss();
                checkListDialog = null;
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Needs checkListDialog to be set, because every view here is looked up inside it; the pager
     * container is made visible only here.
     */
    public void populateImagesPager(){
        relativeLayoutPager = checkListDialog.findViewById(R.id.relativeLayoutPager);
        relativeLayoutPager.setVisibility(View.VISIBLE);

        mPager = checkListDialog.findViewById(R.id.pager);
        mPager.setAdapter(new SlidingImageAdapter(activity,historyImageArrayList));

        CirclePageIndicator indicator = checkListDialog.findViewById(R.id.indicator);

        indicator.setViewPager(mPager);

        final float density = getResources().getDisplayMetrics().density;

        //Set circle indicator radius
        indicator.setRadius(5 * density);
    }

    /**
     * Builds a new adapter for the dialog's RecyclerView from the given list each time the dialog
     * is created.
     */
    private void populateRecyclerViewCheckListHistory(List<WorkOrderHistoryDetailsResponse.HistoryCheckList> historyCheckLists,
                                                      RecyclerView recyclerViewCheckListHistory) {
        if (historyCheckLists.isEmpty()) {
            Toast.makeText(activity, "No checklist item to show", Toast.LENGTH_LONG).show();
        }
        HistoryCheckListAdapter historyCheckListAdapter = new HistoryCheckListAdapter(activity,historyCheckLists );
        recyclerViewCheckListHistory.setAdapter(historyCheckListAdapter);
        recyclerViewCheckListHistory.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.VERTICAL, false));
        historyCheckListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(WorkOrderHistoryResponse.WorkOrderHistory workOrderHistory) {
        // Entries without a SEQ_ID are ignored, since no details request can be sent for them.
        if(workOrderHistory.getSEQ_ID() != null){
            getWorkOrderHistoryDetails(workOrderHistory.getSEQ_ID());
        }
    }


}
