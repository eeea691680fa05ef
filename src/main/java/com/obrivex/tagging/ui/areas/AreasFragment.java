/*
 * Shows per-area tag counts for a chosen date range, and lets the user search the areas or open
 * one area's tags. onCreateView runs initViews, which finds the views and seeds the from date to
 * January 1 of the current year and the to date to today. It then calls getDailyAnalysis, which
 * posts both dates as yyyy-MM-dd strings. A non-empty reply replaces completedTagsByAreaList and
 * builds a new AreawiseCountAdapter. Picking either date or pulling to refresh fetches again.
 * Search narrows the adapter's rows from the full list, and tapping a row or the add action pushes
 * a TagFragment into the shared container.
 */
package com.obrivex.tagging.ui.areas;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obrivex.core.utils.UtilClass;
import com.obrivex.tagging.R;
import com.obrivex.tagging.api.TaggingServiceProvider;
import com.obrivex.tagging.api.areas.CompletedTagsByArea;
import com.obrivex.tagging.model.areas.CompletedTagsByAreasResponse;
import com.obrivex.tagging.ui.TaggingFragment;
import com.obrivex.tagging.ui.taglist.TagFragment;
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
 * Acts as its own pull-to-refresh listener and as the adapter's row-click listener, so swipes and
 * row taps both come back to this fragment.
 */
public class AreasFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, AreawiseCountAdapter.OnItemClickListener {

    View view;
    AppCompatActivity activity;

    SwipeRefreshLayout swipeLayout;

    ConstraintLayout layoutAreasCount;
    RecyclerView recyclerViewAreasCount;
    AreawiseCountAdapter areawiseCountAdapter;


    //////    FILTER DATE
    private String myFormat = "yyyy-MM-dd";
    private TextView txtFromDate, txtToDate;
    private ConstraintLayout fromdate_layout;
    private ConstraintLayout todate_layout;
    /**
     * Request values sent as FromDate and ToDate. Only updateFromLabel and updateToLabel write
     * them, so they always match the calendars and the on-screen labels.
     */
    private String fromDate, toDate;
    /**
     * Hold the chosen dates. The pickers open on them, and the pickers' listeners change them in
     * place.
     */
    private Calendar fromCalendar, toCalendar;



    /**
     * Full result of the last non-empty response. Search builds a new filtered list from it and
     * never changes it, so clearing the query brings every area back. Before the first load it is
     * empty and search does nothing.
     */
    List<CompletedTagsByAreasResponse.CompletedTagsByArea> completedTagsByAreaList = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_areas, container, false);
        // initViews must run before getDailyAnalysis, because it sets swipeLayout and the two date
        // strings that the request reads.
        initViews();
        getDailyAnalysis();
        return view;
    }

    public void initViews() {
        activity = (AppCompatActivity) getActivity();
        // Without this, onCreateOptionsMenu is not called for this fragment, and there is no
        // search box or add action.
        setHasOptionsMenu(true);
        swipeLayout = view.findViewById(R.id.swipe_container);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(getResources().getColor(android.R.color.holo_green_dark),
                getResources().getColor(android.R.color.holo_red_dark),
                getResources().getColor(android.R.color.holo_blue_dark),
                getResources().getColor(android.R.color.holo_orange_dark));

        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setTitle("Areas");
        }

        recyclerViewAreasCount = view.findViewById(R.id.recyclerViewAreasCount);
        layoutAreasCount = view.findViewById(R.id.ly_area_list);

        txtFromDate = view.findViewById(R.id.txt_date_from);
        txtToDate = view.findViewById(R.id.txt_date_to);

        fromdate_layout = view.findViewById(R.id.fromdate_layout);
        todate_layout = view.findViewById(R.id.todate_layout);

        initFromDate();
        initToDate();

    }


    private void initFromDate() {
        fromCalendar = Calendar.getInstance();
        // Moves the start of the range to January 1 of the current year. The year and the time of
        // day are left as they were.
        fromCalendar.set(Calendar.DAY_OF_MONTH, 1);
        fromCalendar.set(Calendar.MONTH, 0);
        updateFromLabel();

        // DatePickerDialog reports a zero-based month, the same as Calendar.MONTH, so it is stored
        // unchanged. The label is updated before the fetch so that getDailyAnalysis reads the new
        // fromDate.
        DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {
            fromCalendar.set(Calendar.YEAR, year);
            fromCalendar.set(Calendar.MONTH, monthOfYear);
            fromCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateFromLabel();
            getDailyAnalysis();
        };

        // The picker opens on the date currently held in fromCalendar.
        fromdate_layout.setOnClickListener(view -> new DatePickerDialog(activity, date, fromCalendar
                .get(Calendar.YEAR), fromCalendar.get(Calendar.MONTH),
                fromCalendar.get(Calendar.DAY_OF_MONTH)).show());
    }

    private void updateFromLabel() {
        // Locale.US keeps Western digits in the yyyy-MM-dd string whatever the device locale,
        // which matters because the same string is sent in the request.
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        fromDate = sdf.format(fromCalendar.getTime());
        txtFromDate.setText(fromDate);
    }


    public void initToDate() {
        // The end of the range defaults to today.
        toCalendar = Calendar.getInstance();
        updateToLabel();

        // Same flow as the from-date listener: store the picked date, refresh toDate and its
        // label, then fetch again.
        DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {
            toCalendar.set(Calendar.YEAR, year);
            toCalendar.set(Calendar.MONTH, monthOfYear);
            toCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateToLabel();
            getDailyAnalysis();
        };

        todate_layout.setOnClickListener(view -> new DatePickerDialog(activity, date, toCalendar
                .get(Calendar.YEAR), toCalendar.get(Calendar.MONTH),
                toCalendar.get(Calendar.DAY_OF_MONTH)).show());
    }

    private void updateToLabel() {
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        toDate = sdf.format(toCalendar.getTime());
        txtToDate.setText(toDate);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.action_bar_menu, menu);
        // Both the search item and the add-tag item are made visible for this screen.
        menu.findItem(R.id.search_view).setVisible(true);
        menu.findItem(R.id.nav_add_new_tag).setVisible(true);
        SearchView searchView = (SearchView) menu.findItem(R.id.search_view).getActionView();

        searchView.setBackgroundColor(Color.BLACK);

        // Filters on every keystroke as well as on submit. Returning true marks the event as
        // handled.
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
     * Case-insensitive substring match on the area name, so for example "nor" matches "North
     * Block". An empty query matches every area, since every string contains the empty string. Any
     * exception, such as a null area name, is logged and leaves the shown rows as they were.
     */
    private void processQuery(String query) {
        try {
            List<CompletedTagsByAreasResponse.CompletedTagsByArea> listFiltered = new ArrayList<>();
            if (completedTagsByAreaList != null && !completedTagsByAreaList.isEmpty()) {
                for (CompletedTagsByAreasResponse.CompletedTagsByArea area : completedTagsByAreaList) {
                    if (area.getAREA_NAME().toLowerCase().contains(query.toLowerCase())) {
                        listFiltered.add(area);
                    }
                }

                // Only the adapter's list is replaced, so completedTagsByAreaList still holds
                // every area for the next query.
                areawiseCountAdapter.setmItemsNameList(listFiltered);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Switches the bottom navigation to the tags tab, then opens TagFragment with the
        // openAddTagDialog flag set. The method falls through to super whether or not this item
        // was handled.
        if (item.getItemId() == R.id.nav_add_new_tag) {
            try {
                TaggingFragment.setBottomNavSelectedItem(R.id.nav_tags);
                Bundle bundle = new Bundle();
                bundle.putBoolean("openAddTagDialog", true);
                TagFragment tagFragment = new TagFragment();
                tagFragment.setArguments(bundle);
                UtilClass.PushFragment(tagFragment, activity, R.id.shared_frame_container, false);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        // Fetches again with the current dates, then rebuilds the action bar menu, which runs
        // onCreateOptionsMenu again and attaches a new query listener.
        getDailyAnalysis();
        activity.invalidateOptionsMenu();
    }

    public void getDailyAnalysis() {
        try {

            // Both dates go in as yyyy-MM-dd strings under FromDate and ToDate.
            JsonObject jsonObject = new JsonObject();
            try {
                jsonObject.addProperty("FromDate", fromDate);
                jsonObject.addProperty("ToDate", toDate);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            CompletedTagsByArea completedTagsByAreas = TaggingServiceProvider.get().getCompletedTagsByAreas();

            // The spinner is turned on before the call is queued, and both onResponse and
            // onFailure turn it off.
            swipeLayout.setRefreshing(true);
            // Runs asynchronously. Retrofit on Android delivers these callbacks on the main
            // thread, so the views can be updated directly.
            completedTagsByAreas.getCompletedTagsByAreas(jsonObject).enqueue(new Callback<CompletedTagsByAreasResponse>() {
                @Override
                public void onResponse(Call<CompletedTagsByAreasResponse> call, Response<CompletedTagsByAreasResponse> response) {

                    swipeLayout.setRefreshing(false);

                    // Successful replies are parsed below. The other branches handle 400 with a
                    // generic retry message and 401 by sending the user to login. A 500 or any
                    // other code shows the HTTP reason phrase.
                    if (response.isSuccessful() && response != null) {

                        try {
                            CompletedTagsByAreasResponse completedTagsByAreasResponse = response.body();

                            // A missing or empty list hides the whole area section rather than
                            // showing an empty list. A null body throws here and is only logged.
                            if (completedTagsByAreasResponse.getCompletedTagsByAreaList() != null && !completedTagsByAreasResponse.getCompletedTagsByAreaList().isEmpty()) {

                                completedTagsByAreasResponse.setCompletedTagsByAreaList(completedTagsByAreasResponse.getCompletedTagsByAreaList());

                                completedTagsByAreaList = completedTagsByAreasResponse.getCompletedTagsByAreaList();
                                layoutAreasCount.setVisibility(View.VISIBLE);
                                // Each successful load builds a fresh adapter, so any search
                                // filter applied earlier is dropped until the query text changes.
                                populateAreawiseCount(completedTagsByAreaList, recyclerViewAreasCount);
                            } else {
                                layoutAreasCount.setVisibility(View.GONE);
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
                public void onFailure(Call<CompletedTagsByAreasResponse> call, Throwable t) {
                    // Reached when no usable HTTP reply arrives, such as a network or conversion
                    // error. The spinner is stopped and a connection message is shown.
                    swipeLayout.setRefreshing(false);
                    Toast.makeText(activity, "Please check your internet connection", Toast.LENGTH_LONG).show();
                    Log.e("TaggingLiveDataFrag", t.toString());
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void populateAreawiseCount(final List<CompletedTagsByAreasResponse.CompletedTagsByArea> completedTagsByAreaList, RecyclerView areawiseCountsRecyclerView) {
        // Passes this fragment as the click listener, so row taps arrive at onItemClick. The
        // vertical layout manager is attached again on every load.
        areawiseCountAdapter = new AreawiseCountAdapter(activity, completedTagsByAreaList, this);
        areawiseCountsRecyclerView.setAdapter(areawiseCountAdapter);
        areawiseCountsRecyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        areawiseCountAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(CompletedTagsByAreasResponse.CompletedTagsByArea completedTagsByArea) {
        // Opens TagFragment on the tags tab, with the tapped area's id and name passed under
        // area_id and area_name.
        TaggingFragment.setBottomNavSelectedItem(R.id.nav_tags);
        Bundle bundle = new Bundle();
        bundle.putInt("area_id", completedTagsByArea.getAREA_ID());
        bundle.putString("area_name", completedTagsByArea.getAREA_NAME());
        TagFragment tagFragment = new TagFragment();
        tagFragment.setArguments(bundle);
        UtilClass.PushFragment(tagFragment, activity, R.id.shared_frame_container, false);
    }
}
