/*
 * Shows one area's utility breakdown for a chosen day. onCreateView reads the area and an ISO-8601
 * date from the arguments, builds the views, and then posts that date and the area's
 * AUG_AREA_SEQ_ID to the area-wise types endpoint. The same request runs again on swipe-to-refresh
 * and after a date is picked. Both paths read the shared selectedDate field, so it must hold the
 * date the user sees before any request goes out. Each response reorders the returned utility
 * types and replaces the list adapter. It then fills the production, target and cost labels from
 * the TypeArea passed in, not from the response.
 */
package com.obrivex.utilities.ui.home.utility_areawise_type;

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

import com.obrivex.core.utils.UtilClass;
import com.obrivex.utilities.R;
import com.obrivex.utilities.api.UtilitiesServiceProvider;
import com.obrivex.utilities.model.home.TypeAreaResponse;
import com.obrivex.utilities.model.home.UtilityDashboardResponse;
import com.obrivex.utilities.ui.home.utility_types.UtilityTypesAdapter;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own swipe-refresh listener and as the row-click listener handed to
 * UtilityTypesAdapter.
 */
public class AreawiseAnalysisFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, UtilityTypesAdapter.OnItemClickListener {

    /**
     * Its spinner is switched on at the start of each request and off in both callbacks, so it
     * spins until the request settles.
     */
    protected SwipeRefreshLayout swipeLayout;
    View view;
    AppCompatActivity activity;
    Calendar calendar;
    /**
     * Date sent with every request; set from the arguments in onCreateView and overwritten by
     * updateDateLabel whenever the calendar changes.
     */
    Date selectedDate;
    /**
     * Area passed in by the previous screen; supplies the action bar title, the area ID for every
     * request and the values shown in the three labels.
     */
    TypeAreaResponse.TypeArea typeArea;
    String dateFromPrevScreen;
    RecyclerView recyclerViewAreaWiseAnalysis;

    TextView txt_date;
    ConstraintLayout date_layout;
    TextView txt_production, txt_target, txt_cost;

    public AreawiseAnalysisFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_areawise_analysis, container, false);

        // Get the arguments from the bundle
        Bundle args = getArguments();
        if (args != null) {
            // Read back as a Serializable, so the caller must store a TypeAreaResponse.TypeArea
            // under the key typeArea and an ISO-8601 string under dateFromPrevScreen.
            typeArea = (TypeAreaResponse.TypeArea) args.getSerializable("typeArea");
            dateFromPrevScreen = args.getString("dateFromPrevScreen");
        }

        // Parse the date string to a Date object
        selectedDate = UtilClass.fromISO8601ToDate(dateFromPrevScreen);

        // Views must exist before the request because getAreawiseTypes turns on swipeLayout's
        // spinner; initViews also needs selectedDate, set just above, to seed the calendar.
        initViews();
        // Call the API to get area wise types for the selected date and area
        getAreawiseTypes(UtilClass.dateToISO8601Str(selectedDate), typeArea.getAUG_AREA_SEQ_ID());
        return view;
    }

    @Override
    public void onRefresh() {
        // Repeats the request for the currently selected date; the old rows stay on screen until
        // the response replaces them.
        getAreawiseTypes(UtilClass.dateToISO8601Str(selectedDate), typeArea.getAUG_AREA_SEQ_ID());
    }

    public void initViews() {
        activity = (AppCompatActivity) getActivity();
        recyclerViewAreaWiseAnalysis = (RecyclerView) view.findViewById(R.id.recyclerViewAreaWiseAnalysis);
        // The title is set only when the hosting activity has a support action bar.
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setTitle(typeArea.getAREA_NAME());
        }

        // Initialize swipe layout
        swipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        swipeLayout.setOnRefreshListener(this);
        // The refresh spinner cycles through these four colours while a request runs.
        swipeLayout.setColorSchemeColors(getResources().getColor(android.R.color.holo_green_dark),
                getResources().getColor(android.R.color.holo_red_dark),
                getResources().getColor(android.R.color.holo_blue_dark),
                getResources().getColor(android.R.color.holo_orange_dark));

        // Initialize labels to display Production, Target, and Cost
        txt_production = (TextView) view.findViewById(R.id.txt_production);
        txt_target = (TextView) view.findViewById(R.id.txt_target);
        txt_cost = (TextView) view.findViewById(R.id.txt_cost);

        date_layout = (ConstraintLayout) view.findViewById(R.id.date_layout);
        txt_date = (TextView) view.findViewById(R.id.txt_date);

        // Initialize date-related functionality
        initDate();
    }

    public void initDate() {
        calendar = Calendar.getInstance();
        // Seeding the calendar from selectedDate makes the label and the picker start on the date
        // passed in.
        calendar.setTime(selectedDate);

        // Set current date to label
        updateDateLabel();

        // Runs when the user confirms a date; only year, month and day are changed, so the time of
        // day already in the calendar carries into the date that is sent.
        DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            // Must run before the request below, because it is the step that copies the picked
            // date into selectedDate.
            updateDateLabel();

            // Reset production, target, and cost before calling API
            typeArea.setPRODUCTION(null);
            typeArea.setTARGET(null);
            typeArea.setCOST(null);

            // Call API to refresh data with new date
            getAreawiseTypes(UtilClass.dateToISO8601Str(selectedDate), typeArea.getAUG_AREA_SEQ_ID());
        };

        // Each tap opens a new dialog preset to the calendar's current year, month and day.
        date_layout.setOnClickListener(view -> new DatePickerDialog(activity, date, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show());
    }

    public void updateDateLabel() {
        // Day, month and two-digit year separated by slashes, in the device's default locale.
        String myFormat = "dd/MM/yy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.getDefault());
        // The calendar feeds both the label and selectedDate, which keeps what is shown and what
        // is sent in step.
        txt_date.setText(sdf.format(calendar.getTime()));

        // Update the selectedDate variable
        selectedDate = calendar.getTime();
    }

    /**
     * The request body is a JSON object with selectedDate, the ISO-8601 string built by callers,
     * and AUG_AREA_SEQ_ID. The result arrives asynchronously; Retrofit on Android runs the
     * callback on the main thread, so views are touched directly there.
     */
    protected void getAreawiseTypes(String selectedDate, Integer areaID) {
        try {
            swipeLayout.setRefreshing(true);
            JsonObject jsonObject = new JsonObject();
            try {
                jsonObject.addProperty("selectedDate", selectedDate);
                jsonObject.addProperty("AUG_AREA_SEQ_ID", areaID);
            } catch (Exception e) {
                e.printStackTrace();
            }

            UtilitiesServiceProvider.getInstance().getUtilities()
                    .getAreaWiseTypes(jsonObject).enqueue(new Callback<UtilityDashboardResponse>() {
                        @Override
                        public void onResponse(Call<UtilityDashboardResponse> call, Response<UtilityDashboardResponse> response) {
                            swipeLayout.setRefreshing(false);
                            // Any other status shows a generic toast, and the list and labels keep
                            // their earlier content.
                            if (response.isSuccessful() && response.code() != 500) {
                                final UtilityDashboardResponse utilityDashboardResponse = response.body();
                                utilityDashboardResponse.setUtilityTypeList(utilityDashboardResponse.getUtilityTypeList());
                                utilityDashboardResponse.setUtilityTypeCostList(utilityDashboardResponse.getUtilityTypeCostList());
                                // Get the list of utility types from the response
                                List<UtilityDashboardResponse.UtilityType> utilityTypeList = utilityDashboardResponse.getUtilityTypeList();

                                // The list is reordered in place before the adapter is built, so
                                // rows appear in the reordered sequence.
                                findAndSwapElementsInList(utilityTypeList);
                                // Populate the RecyclerView with the list of utility types
                                populateRecyclerViewUtilityTypes(utilityTypeList, recyclerViewAreaWiseAnalysis);

                                // Set the Production data to the txt_production TextView
                                if (typeArea.getPRODUCTION() != null) {
                                    // The value is shown with Java's default number-to-string
                                    // text; a missing value shows 0.0 because 0.0 + "" yields that
                                    // text.
                                    txt_production.setText(typeArea.getPRODUCTION() + "");
                                } else {
                                    txt_production.setText(0.0 + "");
                                }

                                // Set the Target data to the txt_target TextView
                                if (typeArea.getTARGET() != null) {
                                    txt_target.setText(typeArea.getTARGET() + "");
                                } else {
                                    txt_target.setText(0.0 + "");
                                }

                                // Set the Cost data to the txt_cost TextView
                                if (typeArea.getCOST() != null) {
                                    txt_cost.setText(typeArea.getCOST() + "");
                                } else {
                                    txt_cost.setText(0.0 + "");
                                }
                            } else {
                                Toast.makeText(activity, "An error occurred", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<UtilityDashboardResponse> call, Throwable t) {
                            // Network or parsing failures only stop the spinner; nothing is shown
                            // to the user.
                            t.printStackTrace();
                            swipeLayout.setRefreshing(false);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new adapter and layout manager on every call, so rows from a previous date are
     * replaced rather than merged.
     */
    private void populateRecyclerViewUtilityTypes(final List<UtilityDashboardResponse.UtilityType> utilityTypeList, final RecyclerView recyclerViewAreas) {
        if (utilityTypeList.isEmpty()) {
            // An empty list still gets an adapter below, which clears the rows left from the last
            // request.
            Toast.makeText(activity, "No utility types to display", Toast.LENGTH_LONG).show();
        }
        // Set up the adapter and assign it to the RecyclerView
        UtilityTypesAdapter adapter = new UtilityTypesAdapter(activity, utilityTypeList, this);
        recyclerViewAreas.setAdapter(adapter);
        recyclerViewAreas.setLayoutManager(new LinearLayoutManager(activity));
        // Notify the adapter about data changes
        adapter.notifyDataSetChanged();
    }

    /**
     * Moves items whose type name contains steam, air, elec or water, case-insensitively, into
     * slots 0, 1, 2 and 3 by swapping, in one forward pass. Example: [Water, Air, Elec, Steam]; at
     * i=0, Water swaps with slot 3, giving [Steam, Air, Elec, Water], and the later items are
     * already in their slots.
     */
    public void findAndSwapElementsInList(List<UtilityDashboardResponse.UtilityType> utilityTypesList) {
        try {
            for (int i = 0; i < utilityTypesList.size(); i++) {
                // The keywords are tested in this order, so a name matching two of them goes to
                // the first matching slot. The item swapped back into position i is not examined
                // again because the loop moves on.
                if (utilityTypesList.get(i).getTypeName().toLowerCase().contains("Steam".toLowerCase())) {
                    Collections.swap(utilityTypesList, i, 0);
                } else if (utilityTypesList.get(i).getTypeName().toLowerCase().contains("Air".toLowerCase())) {
                    Collections.swap(utilityTypesList, i, 1);
                } else if (utilityTypesList.get(i).getTypeName().toLowerCase().contains("Elec".toLowerCase())) {
                    Collections.swap(utilityTypesList, i, 2);
                } else if (utilityTypesList.get(i).getTypeName().toLowerCase().contains("Water".toLowerCase())) {
                    Collections.swap(utilityTypesList, i, 3);
                }
            }
        } catch (Exception e) {
            // Swapping to a slot past the end of a short list throws IndexOutOfBoundsException, as
            // does a null type name; either stops the pass here and leaves the remaining items in
            // their current order.
            e.printStackTrace();
        }
    }

    /**
     * Row clicks from UtilityTypesAdapter arrive here and are ignored.
     */
    @Override
    public void onItemClick(UtilityDashboardResponse.UtilityType utilityType) {

    }

}
