/*
 * Shows a utilities dashboard for one chosen day: a date row, a production status line, and two
 * tabs that switch between a list of utility types and a list of their costs. onCreateView
 * inflates the layout, then initViews wires the refresh spinner, tabs and date picker, and
 * initDate sets the day to yesterday and stores it in selectedDate before the first fetch. Each
 * fetch (first load, pull-to-refresh or a newly picked date) posts that day to the dashboard
 * service. The reply replaces the two stored lists, sets the status text and fills the list for
 * the selected tab. Later tab switches redraw from the stored lists without a new request, and
 * tapping a utility type opens its areas screen for the same day.
 */
package com.obrivex.utilities.ui.home.utility_types;

import android.app.DatePickerDialog;
import android.os.Bundle;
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
import androidx.viewpager.widget.ViewPager;

import com.obrivex.core.utils.UtilClass;
import com.obrivex.utilities.R;
import com.obrivex.utilities.api.UtilitiesServiceProvider;
import com.obrivex.utilities.model.home.UtilityDashboardResponse;
import com.obrivex.utilities.ui.home.utility_type_areas.UtilityTypeAreasFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself as the swipe refresh listener and as the click listener for both adapters; only
 * the utility type click does anything.
 */
public class HomeeFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, UtilityTypesAdapter.OnItemClickListener, UtilityTypeCostAdapter.OnItemClickListener {

    protected View view;
    protected AppCompatActivity activity;
    protected SwipeRefreshLayout swipeLayout;

    RecyclerView recyclerViewUtilityTypes, recyclerViewUtilityTypeCosts;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Tab labels; the tab listener compares them case-insensitively with the tab text, so a label
     * changed here still matches there.
     */
    private static final String CONSUMPTION = "Consumption";
    private static final String COST = "Cost";

    /**
     * These hold the lists from the last successful reply so tab switches can redraw without a
     * request. Each reply replaces them with the response's own lists, which may be null, hence
     * the null checks before drawing.
     */
    List<UtilityDashboardResponse.UtilityType> utilityTypeList = new ArrayList<>();
    List<UtilityDashboardResponse.UtilityTypeCost> utilityTypeCostList = new ArrayList<>();
    ConstraintLayout date_layout;
    TextView txt_date, txt_dtd_status;
    Calendar calendar;
    /**
     * The day currently shown, set only in updateDateLabel; fetches and the item click turn it
     * into a string with UtilClass.dateToISO8601Str.
     */
    Date selectedDate;

    public HomeeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_homee, container, false);
        initViews();
        // selectedDate is filled by initDate inside initViews, so this fetch must come after
        // initViews or it would pass null to UtilClass.dateToISO8601Str.
        getUtilityDashboardData(UtilClass.dateToISO8601Str(selectedDate));
        return view;
    }

    /**
     * Method to initialize any views
     */
    public void initViews() {
        setHasOptionsMenu(true);

        // The cast assumes the host is an AppCompatActivity; this reference is reused for the
        // action bar, toasts, adapters, the date picker and fragment pushes.
        activity = (AppCompatActivity) getActivity();

        swipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        // Pull-to-refresh calls onRefresh, which refetches the day already stored in selectedDate.
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(getResources().getColor(android.R.color.holo_green_dark),
                getResources().getColor(android.R.color.holo_red_dark),
                getResources().getColor(android.R.color.holo_blue_dark),
                getResources().getColor(android.R.color.holo_orange_dark));

        if (activity.getSupportActionBar() != null)
            activity.getSupportActionBar().setTitle("Utilities");

        /////////////////////////////////////////////////////////////////////////
        recyclerViewUtilityTypes = (RecyclerView) view.findViewById(R.id.recyclerViewUtilityTypes);
        recyclerViewUtilityTypeCosts = (RecyclerView) view.findViewById(R.id.recyclerViewUtilityTypeCosts);


        tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        tabLayout.addTab(tabLayout.newTab().setText(CONSUMPTION));
        tabLayout.addTab(tabLayout.newTab().setText(COST));
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setupWithViewPager(viewPager);
        // The first tab is selected before the listener below is added, so this draws no list; the
        // first list is drawn by the fetch reply, which checks the selected tab position.
        tabLayout.getTabAt( 0 ).select();


        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                // Dispatch is by tab text, not position: Consumption draws utility types and Cost
                // draws costs, each from the stored list with no new request.
                if (tab.getText().toString().equalsIgnoreCase(CONSUMPTION) ){
                    if(utilityTypeList != null)
                        populateRecyclerViewUtilityTypes(utilityTypeList, recyclerViewUtilityTypes);
                } else if(tab.getText().toString().equalsIgnoreCase(COST)) {
                    if(utilityTypeCostList != null)
                        populateRecyclerViewUtilityTypeCosts(utilityTypeCostList, recyclerViewUtilityTypeCosts);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        /////////////////////////////////////////////////////////////////////////
        date_layout = (ConstraintLayout) view.findViewById(R.id.date_layout);
        txt_date = (TextView) view.findViewById(R.id.txt_date);
        txt_dtd_status = (TextView) view.findViewById(R.id.txt_dtd_status);
        initDate();
    }


    /**
     * Method to initialize Date
     */
    public void initDate() {

        calendar = Calendar.getInstance();

        // Set default date: yesterday
        calendar.add(Calendar.DATE, -1);
        // Stores yesterday in selectedDate and shows it, before any fetch reads the field.
        updateDateLabel();

        // The picker gives a zero-based month, the same base as Calendar.MONTH, so it is set
        // directly; the new day is then shown, stored and fetched.
        DatePickerDialog.OnDateSetListener date = (view, year, month, day) -> {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, day);
            updateDateLabel();
            getUtilityDashboardData(UtilClass.dateToISO8601Str(selectedDate));
        };

        date_layout.setOnClickListener(v -> new DatePickerDialog(activity, date, calendar
                .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show());
    }


    /**
     * Method which will find and swap required utilityType Elements to be displayed first. Steam, Air, Electricity, Water
     * @param utilityTypeList
     */
    public void findAndSwapElementsInList(List<UtilityDashboardResponse.UtilityType> utilityTypeList) {
        // Walks the list once and swaps any entry whose lowercase name contains steam, air, elec
        // or water into slot 0, 1, 2 or 3. For example, [Water, Steam, Gas, Air]: x=0 moves Water
        // to slot 3, giving [Air, Steam, Gas, Water]; x=1 moves Steam to slot 0, giving [Steam,
        // Air, Gas, Water]; x=2 and x=3 change nothing.
        try {
            for (int x = 0; x < utilityTypeList.size(); x++) {
                if (utilityTypeList.get(x).getTypeName().toLowerCase().contains("Steam".toLowerCase())) {
                    Collections.swap(utilityTypeList, x, 0);
                } else if (utilityTypeList.get(x).getTypeName().toLowerCase().contains("Air".toLowerCase())) {
                    Collections.swap(utilityTypeList, x, 1);
                } else if (utilityTypeList.get(x).getTypeName().toLowerCase().contains("Elec".toLowerCase())) {
                    Collections.swap(utilityTypeList, x, 2);
                } else if (utilityTypeList.get(x).getTypeName().toLowerCase().contains("Water".toLowerCase())) {
                    Collections.swap(utilityTypeList, x, 3);
                }
            }

        }catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Method to Update the date label
     */
    public void updateDateLabel() {
        // Shows day/month/two-digit year in the default locale, then stores the same instant in
        // selectedDate so the label and the fetched day stay equal.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yy", Locale.getDefault());
        txt_date.setText(sdf.format(calendar.getTime()));
        selectedDate = calendar.getTime();
    }

    @Override
    public void onRefresh() {
        getUtilityDashboardData(UtilClass.dateToISO8601Str(selectedDate));
    }

    /**
     * Method to get dashboard data
     * @param selectedDate
     */
    protected void getUtilityDashboardData(String selectedDate) {
        try {
            // The spinner is turned on for every fetch, not only pull-to-refresh; onResponse and
            // onFailure both turn it off.
            swipeLayout.setRefreshing(true);

            JsonObject jsonObject = new JsonObject();
            try {
                jsonObject.addProperty("SelectedDate", selectedDate);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The request runs asynchronously, and both callbacks run later, outside this try, so
            // exceptions thrown in them are not caught here.
            Call<UtilityDashboardResponse> call = UtilitiesServiceProvider.getInstance().getUtilities().getDashboardData(jsonObject);
            call.enqueue(new Callback<UtilityDashboardResponse>() {
                @Override
                public void onResponse(Call<UtilityDashboardResponse> call, Response<UtilityDashboardResponse> response) {

                    swipeLayout.setRefreshing(false);
                    if (response.isSuccessful() && response.code() != 500) {
                        UtilityDashboardResponse dashboardResponse = response.body();
                        dashboardResponse.setUtilityTypeList(dashboardResponse.getUtilityTypeList());
                        dashboardResponse.setUtilityTypeCostList(dashboardResponse.getUtilityTypeCostList());

                        utilityTypeList = dashboardResponse.getUtilityTypeList();
                        // The status is decided before the reordering below; it looks only at
                        // steam entries, so the order does not change it.
                        if(isSteamProductionUploaded(utilityTypeList)) {
                            txt_dtd_status.setText("Production uploaded");
                            txt_dtd_status.setCompoundDrawablesRelativeWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.ic_green_light), null, null, null);
                        } else {
                            txt_dtd_status.setText("Production not uploaded");
                            txt_dtd_status.setCompoundDrawablesRelativeWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.ic_red_light), null, null, null);
                        }
                        txt_dtd_status.setCompoundDrawablePadding(10);
                        // Reorders the stored list in place, so later tab switches also show the
                        // reordered list.
                        findAndSwapElementsInList(utilityTypeList);

                        utilityTypeCostList = dashboardResponse.getUtilityTypeCostList();

                        // selectedDate here is the String parameter, not the Date field. Only the
                        // list for the selected tab is drawn; the other waits for a tab switch.
                        if( (tabLayout.getSelectedTabPosition() == 0) && (selectedDate != null) && (utilityTypeList != null) ) {
                            populateRecyclerViewUtilityTypes(utilityTypeList, recyclerViewUtilityTypes);
                        } else if((tabLayout.getSelectedTabPosition() == 1) && (selectedDate != null) && (utilityTypeCostList != null)) {
                            populateRecyclerViewUtilityTypeCosts(utilityTypeCostList, recyclerViewUtilityTypeCosts);
                        }
                    } else {
                        // A non-success reply leaves the stored lists and the status text as they
                        // were.
                        Toast.makeText(activity, "An error occurred", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<UtilityDashboardResponse> call, Throwable t) {
                    // A network failure only stops the spinner; no message is shown and the stored
                    // lists stay.
                    t.printStackTrace();
                    swipeLayout.setRefreshing(false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Method which will look for steamProduction: if Steam is uploaded or not
     * @param utilityTypeList list of utility types
     * @return boolean: false if a steam entry has a current DTD of at least 1, otherwise true.
     */
    private boolean isSteamProductionUploaded(List<UtilityDashboardResponse.UtilityType> utilityTypeList) {
        // Returns false as soon as an entry whose lowercase name contains steam has a current DTD
        // of at least 1; a null DTD is skipped. For example, steam DTDs 0 and null give true,
        // while 0 and 2 give false. An empty list gives true, and a null list or name throws into
        // the catch, which falls through to true.
        try {
            for(int x = 0; x < utilityTypeList.size(); x++) {
                if(utilityTypeList.get(x).getTypeName().toLowerCase().contains("steam")) {
                    if((utilityTypeList.get(x).getCurrentDtd() != null) && (utilityTypeList.get(x).getCurrentDtd() >= 1) ) {
                        return false;
                    }
                }
            }
        }catch (Exception e){  e.printStackTrace();   }

        return true;
    }

    /**
     * Method to populate recyclerViewUtilityTypes list
     */
    private void populateRecyclerViewUtilityTypes(List<UtilityDashboardResponse.UtilityType> utilityTypeList, RecyclerView recyclerViewUtilTypes) {
        // An empty list still gets an adapter below, so the toast appears and the old rows are
        // replaced by none.
        if (utilityTypeList.isEmpty()) {
            Toast.makeText(activity, "No utility types to display", Toast.LENGTH_LONG).show();
        }
        // Hides the cost list and shows the type list through the fields, so only one list is
        // visible at a time.
        recyclerViewUtilityTypeCosts.setVisibility(View.GONE);
        recyclerViewUtilityTypes.setVisibility(View.VISIBLE);
        // A new adapter over the given list is built on every call, with this fragment as its
        // click listener.
        final UtilityTypesAdapter utilityTypesAdapter = new UtilityTypesAdapter(activity, utilityTypeList, this);
        recyclerViewUtilTypes.setAdapter(utilityTypesAdapter);
        recyclerViewUtilTypes.setLayoutManager(new LinearLayoutManager(activity));
        utilityTypesAdapter.notifyDataSetChanged();
    }

    /**
     * Method to populate recyclerViewUtilityTypeCosts list
     */
    private void populateRecyclerViewUtilityTypeCosts(List<UtilityDashboardResponse.UtilityTypeCost> utilityTypeCosts, RecyclerView recyclerViewUtilCosts) {
        if (utilityTypeCosts.isEmpty()) {
            Toast.makeText(activity, "No utility type costs to display", Toast.LENGTH_LONG).show();
        }
        // The same as the type list method, but it hides the type list and shows the cost list.
        recyclerViewUtilityTypes.setVisibility(View.GONE);
        recyclerViewUtilityTypeCosts.setVisibility(View.VISIBLE);
        final UtilityTypeCostAdapter utilityTypesAdapter = new UtilityTypeCostAdapter(activity, utilityTypeCosts, this);
        recyclerViewUtilCosts.setAdapter(utilityTypesAdapter);
        recyclerViewUtilCosts.setLayoutManager(new LinearLayoutManager(activity));
        utilityTypesAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(UtilityDashboardResponse.UtilityType utilityType) {
        Bundle bundle = new Bundle();
        // Passes the type's id, its name and the same ISO date string used for fetches to the
        // areas screen, then pushes that screen into shared_frame_container.
        bundle.putInt("utilityTypeSeqID", utilityType.getTYPE_SEQ_ID());
        bundle.putString("utilityTypeName", utilityType.getTypeName());
        bundle.putString("dateFromPrevScreen", UtilClass.dateToISO8601Str(selectedDate));
        UtilityTypeAreasFragment utilityTypeAreasFragment = new UtilityTypeAreasFragment();
        utilityTypeAreasFragment.setArguments(bundle);
        UtilClass.PushFragment(utilityTypeAreasFragment, activity,  R.id.shared_frame_container,  true);
    }

    /**
     * Tapping a cost row reaches here and does nothing.
     */
    @Override
    public void onItemClick(UtilityDashboardResponse.UtilityTypeCost utilityTypeCost) {
    }
}
