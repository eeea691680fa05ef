/*
 * Shows one day's utility summary, defaulting to yesterday, as a horizontal row of utility-type
 * cards above a vertical list of area entries, with a header holding the selected type's totals.
 * initViews must run before the first request because it binds the views and sets selectedDate
 * through initDate. Each date change posts the date as an ISO 8601 string and rebuilds both lists
 * from the reply. The selected utility type is shared state: it survives date changes, is
 * re-matched by name in each new reply, and defaults to the reply's first type. Card taps arrive
 * through the adapter callback and refilter completeTypeSummariesList, the full list kept from the
 * last reply.
 */
package com.obrivex.utilities.ui.summary;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrivex.core.utils.AppConstants;
import com.obrivex.core.utils.UtilClass;
import com.obrivex.utilities.R;
import com.obrivex.utilities.api.UtilitiesServiceProvider;
import com.obrivex.utilities.model.summary.DailySummaryResponse;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DailyAreaSummaryFragment extends Fragment implements DailyAreaSummaryAdapter.OnItemClickListener, DailyAreaUtilityTypeAdapter.OnItemClickListener {

    /**
     * Inflated root; initViews looks up every child view through it.
     */
    protected View view;

    /**
     * Host activity, used as the Context for toasts, dialogs, adapters and resources.
     */
    protected AppCompatActivity activity;

    private ImageView img_left_deptt, img_right_deptt;

    private RecyclerView recyclerViewAreaDailySummary;

    private RecyclerView recyclerViewAreaUtilityTypes;

    /**
     * Every area entry from the last successful reply, kept so card taps can refilter without a
     * new request.
     */
    List<DailySummaryResponse.TypeSummary> completeTypeSummariesList = new ArrayList<>();

    TextView txt_date;

    ConstraintLayout date_layout;

    /**
     * Holds the chosen day; the label and selectedDate are both read from it.
     */
    Calendar calendar;

    DatePickerDialog datePickerDialog;

    /**
     * Day that is sent to the server, refreshed by each updateDateLabel call.
     */
    Date selectedDate;

    ProgressBar progressBar;

    /**
     * Card whose totals fill the header and whose name filters the lower list; it is null until
     * the first reply with types.
     */
    DailySummaryResponse.UtilityType selectedUtilityType;

    TextView txt_target, txt_dtd, txt_wtd, txt_mtd, txt_ytd, txt_utility_name;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_daily_area_summary, container, false);
        initViews();
        // selectedDate is set inside initViews, so this first load must follow it.
        getDailyAreaSummaryData(UtilClass.dateToISO8601Str(selectedDate));
        return view;
    }

    public void initViews() {
        setHasOptionsMenu(true);
        // The cast assumes the host is an AppCompatActivity; the action bar is only retitled when
        // one exists.
        activity = ((AppCompatActivity) getActivity());
        if (activity.getSupportActionBar() != null)
            activity.getSupportActionBar().setTitle("Daily Summary");
        date_layout = view.findViewById(R.id.date_layout);
        txt_date = view.findViewById(R.id.txt_date);
        recyclerViewAreaDailySummary = view.findViewById(R.id.recyclerViewAreaDailySummary);
        recyclerViewAreaUtilityTypes = view.findViewById(R.id.recyclerViewAreaUtilityTypes);
        progressBar = view.findViewById(R.id.progressBar);
        img_left_deptt = view.findViewById(R.id.img_left_deptt);
        img_right_deptt = view.findViewById(R.id.img_right_deptt);

        // The header name label is bound to the txt_area_name id.
        txt_utility_name = view.findViewById(R.id.txt_area_name);

        txt_target = view.findViewById(R.id.txt_target);
        txt_dtd = view.findViewById(R.id.txt_dtd);
        txt_wtd = view.findViewById(R.id.txt_wtd);
        txt_mtd = view.findViewById(R.id.txt_mtd);
        txt_ytd = view.findViewById(R.id.txt_ytd);
        initDate();
    }

    public void initDate() {
        // Starts one day back, and Calendar.add rolls across month and year ends, so on the first
        // of a month it gives the last day of the previous month.
        calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -1);
        updateDateLabel();
        // Picker months are zero-based like Calendar.MONTH, so they are set directly; the label
        // and selectedDate are refreshed before the reload so the new day is the one sent.
        DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear,
                                                   dayOfMonth) -> {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateDateLabel();
            getDailyAreaSummaryData(UtilClass.dateToISO8601Str(selectedDate));
        };

        date_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens on the day last chosen, because it reads the fields of the
                // shared calendar.
                DatePickerDialog datePickerDialog = new DatePickerDialog(activity, date,
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));

                // Only dates up to yesterday can be picked
                Calendar cal = Calendar.getInstance();
                cal.add(Calendar.DATE, -1);
                // The limit is recomputed on each open, so it stays at yesterday even if the
                // screen is kept open past midnight.
                datePickerDialog.getDatePicker().setMaxDate(cal.getTimeInMillis());
                datePickerDialog.show();
            }
        });
    }

    /**
     * Must follow every change to calendar; it keeps the visible dd/MM/yy label and selectedDate
     * on the same day.
     */
    public void updateDateLabel() {
        String myFormat = "dd/MM/yy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.getDefault());
        txt_date.setText(sdf.format(calendar.getTime()));
        selectedDate = calendar.getTime();
    }

    /**
     * The parameter shadows the selectedDate field; callers pass that field already formatted. The
     * request is queued asynchronously, and Retrofit on Android delivers the callback on the main
     * thread, so the views can be touched there.
     */
    protected void getDailyAreaSummaryData(String selectedDate) {
        try {
            // Shown before the call and hidden in both callbacks, so every outcome clears it.
            progressBar.setVisibility(View.VISIBLE);
            JsonObject jsonObject = new JsonObject();
            try {
                // The request body is a single JSON property, selectedDate, holding the formatted
                // day.
                jsonObject.addProperty("selectedDate", selectedDate);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            UtilitiesServiceProvider.getInstance().getUtilities()
                    .getDailyAreaSummary(jsonObject)
                    .enqueue(new Callback<DailySummaryResponse>() {
                        @Override
                        public void onResponse(Call<DailySummaryResponse> call, Response<DailySummaryResponse> response) {
                            progressBar.setVisibility(View.GONE);
                            if (response.isSuccessful()
                                    && response.code() != 500
                            ) {
                                DailySummaryResponse dailySummary = response.body();
                                dailySummary.setUtilityTypeList(dailySummary.getUtilityTypeList());
                                // The cards are built before the selection is re-matched; the
                                // scroll inside uses only the type name, so the older object still
                                // finds the right card.
                                populateTopCards(dailySummary.getUtilityTypeList(), recyclerViewAreaUtilityTypes, selectedUtilityType);
                                dailySummary.setTypeSummaryList(dailySummary.getTypeSummaryList());

                                // A kept selection takes this reply's entry of the same type, whose
                                // totals fill the header.
                                if (selectedUtilityType != null)
                                    for (DailySummaryResponse.UtilityType type : dailySummary.getUtilityTypeList())
                                        if (type.getTYPE_NAME() != null && type.getTYPE_NAME().equalsIgnoreCase(selectedUtilityType.getTYPE_NAME()))
                                            selectedUtilityType = type;
                                // On the first load nothing is selected, so the first card's type
                                // becomes the selection, which matches the adapter's default
                                // highlight at position 0.
                                if (selectedUtilityType == null && !dailySummary.getUtilityTypeList().isEmpty()) {
                                    selectedUtilityType = dailySummary.getUtilityTypeList().get(0);
                                }
                                // Stored before filtering so later card taps filter the full
                                // reply.
                                completeTypeSummariesList = dailySummary.getTypeSummaryList();
                                // When no type is selected or the reply has no area entries, the
                                // header and lower list are left as they were.
                                if(selectedUtilityType != null && !completeTypeSummariesList.isEmpty())
                                populateRecyclerViewTypeSummaries(filterTypeSummariesByUtilityTypeName(completeTypeSummariesList, selectedUtilityType), recyclerViewAreaDailySummary);

                            } else {
                                // Any unsuccessful status ends here, keeping the previous data on
                                // screen.
                                Toast.makeText(activity, "An error occurred", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<DailySummaryResponse> call, Throwable t) {
                            // Network or parsing failures only hide the spinner; no message is
                            // shown.
                            t.printStackTrace();
                            progressBar.setVisibility(View.GONE);
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * An empty list still gets a fresh adapter, so old rows are cleared after the toast. A new
     * adapter is made each call, with this fragment as the row listener.
     */
    private void populateRecyclerViewTypeSummaries(List<DailySummaryResponse.TypeSummary> typeSummaryList, RecyclerView recyclerView) {
        if(typeSummaryList.isEmpty()) {
            Toast.makeText(activity,"No area-wise summary to display", Toast.LENGTH_LONG).show();
        }
        DailyAreaSummaryAdapter dailyAreaSummaryAdapter = new DailyAreaSummaryAdapter(activity,
                typeSummaryList, this);
        recyclerView.setAdapter(dailyAreaSummaryAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        dailyAreaSummaryAdapter.notifyDataSetChanged();
    }

    /**
     * Fills the header from one utility type: a coloured, unit-suffixed name, a status light, and
     * five labelled figures.
     */
    private void populateTotalPlantUtilityTypeTotals(DailySummaryResponse.UtilityType utilityType) {

        if (utilityType.getTYPE_NAME() != null
                && utilityType.getVALUE() != null
                && utilityType.getTYPE_NAME() != null) {
            // Names are matched case-insensitively by substring in the order water, steam, air,
            // electricity, so the first constant found in the name decides colour and unit; any
            // other name is shown plain.
            if (utilityType.getTYPE_NAME().toLowerCase().contains(AppConstants.UTILITY_TYPE_WATER.toLowerCase())) {
                txt_utility_name.setTextColor(activity.getResources().getColor(R.color.color_water_2020_chart));
                txt_utility_name.setCompoundDrawablePadding(5);
                txt_utility_name.setText(utilityType.getTYPE_NAME() + "(M\u00B3/Ton)");
            }
            else if (utilityType.getTYPE_NAME().toLowerCase().contains(AppConstants.UTILITY_TYPE_STEAM.toLowerCase())) {
                txt_utility_name.setTextColor(activity.getResources().getColor(R.color.color_steam_2020_chart));
                txt_utility_name.setCompoundDrawablePadding(5);
                txt_utility_name.setText(utilityType.getTYPE_NAME() + "(Ton/Ton)");
            }
            else if (utilityType.getTYPE_NAME().toLowerCase().contains(AppConstants.UTILITY_TYPE_AIR.toLowerCase())) {
                txt_utility_name.setTextColor(activity.getResources().getColor(R.color.color_air_2020_chart));
                txt_utility_name.setCompoundDrawablePadding(5);
                txt_utility_name.setText(utilityType.getTYPE_NAME() + "(M\u00B3/Ton)");
            }
            else if (utilityType.getTYPE_NAME().toLowerCase().contains(AppConstants.UTILITY_TYPE_ELECTRICITY.toLowerCase())) {
                txt_utility_name.setTextColor(activity.getResources().getColor(R.color.color_electricity_2020_chart));
                txt_utility_name.setCompoundDrawablePadding(5);
                txt_utility_name.setText(utilityType.getTYPE_NAME() + "(KWh/Ton)");
            }
            else {
                txt_utility_name.setText(utilityType.getTYPE_NAME());
            }
        }
        /*
         red-light if DTD is greater than set target,
         green-light otherwise
         */
        if (utilityType.getDTD() != null && utilityType.getTARGET() != null) {
            // Only a DTD strictly above target gives red: DTD 5.2 with target 4.0 is red, while
            // 4.0 with 4.0 is green.
            if (utilityType.getDTD() > utilityType.getTARGET())
                txt_utility_name.setCompoundDrawablesRelativeWithIntrinsicBounds(activity.getResources()
                        .getDrawable(R.drawable.ic_red_light), null, null, null);
            else
                txt_utility_name.setCompoundDrawablesRelativeWithIntrinsicBounds(activity.getResources()
                        .getDrawable(R.drawable.ic_green_light), null, null, null);
        } else {
            txt_utility_name.setCompoundDrawablesRelativeWithIntrinsicBounds(activity.getResources()
                    .getDrawable(R.drawable.ic_green_light), null, null, null);
        }
        // Set after the branches, so 7 is the padding that ends up on the header label.
        txt_utility_name.setCompoundDrawablePadding(7);
        // A null field shows the label with no figure.
        if (utilityType.getDTD() != null) {
            // The figure is appended with its default string form, so a value of 3.5 shows as
            // "DTD: 3.5".
            txt_dtd.setText("DTD: " + utilityType.getDTD());
        } else {
            txt_dtd.setText("DTD: ");
        }
        if (utilityType.getWTD() != null) {
            txt_wtd.setText("WTD: " + utilityType.getWTD());
        } else {
            txt_wtd.setText("WTD: ");
        }
        if (utilityType.getMTD() != null) {
            txt_mtd.setText("MTD: " + utilityType.getMTD());
        } else {
            txt_mtd.setText("MTD: ");
        }
        if (utilityType.getYTD() != null) {
            txt_ytd.setText("YTD: " + utilityType.getYTD());
        } else {
            txt_ytd.setText("YTD: ");
        }
        if (utilityType.getTARGET() != null) {
            txt_target.setText("Target: " + utilityType.getTARGET());
        } else {
            txt_target.setText("Target: ");
        }
    }

    /**
     * Builds the card row from the reply's utility types and wires the arrow buttons to scroll it.
     */
    private void populateTopCards(List<DailySummaryResponse.UtilityType> utilityTypeList, RecyclerView recyclerView, DailySummaryResponse.UtilityType selectedUtilityType) {
        // Show placeholder cards for every utility type when the server sends none
        if (utilityTypeList.isEmpty()) {
            // Each placeholder is inserted at index 0, so the final order is water, steam,
            // electricity, air, each with all figures at 0.0.
            utilityTypeList.add(0, new DailySummaryResponse.UtilityType(AppConstants.UTILITY_TYPE_AIR,
                    0.0,
                    0.0,
                    0.0,
                    0.0,
                    0.0,
                    0.0));
            utilityTypeList.add(0, new DailySummaryResponse.UtilityType(AppConstants.UTILITY_TYPE_ELECTRICITY,
                    0.0,
                    0.0,
                    0.0,
                    0.0,
                    0.0,
                    0.0));
            utilityTypeList.add(0, new DailySummaryResponse.UtilityType(AppConstants.UTILITY_TYPE_STEAM,
                    0.0,
                    0.0,
                    0.0,
                    0.0,
                    0.0,
                    0.0));
            utilityTypeList.add(0, new DailySummaryResponse.UtilityType(AppConstants.UTILITY_TYPE_WATER,
                    0.0,
                    0.0,
                    0.0,
                    0.0,
                    0.0,
                    0.0));
        }
        // A new adapter is made each call, so its highlight starts again at position 0 until the
        // name lookup below.
        DailyAreaUtilityTypeAdapter dailyAreaSummaryAdapter = new DailyAreaUtilityTypeAdapter(activity,
                utilityTypeList, this);
        recyclerView.setAdapter(dailyAreaSummaryAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The arrows are rebound every time so they act on this call's layout manager; left steps
        // one card before the first visible one and stops at 0.
        img_left_deptt.setOnClickListener(clickedView -> {
            if (linearLayoutManager.findFirstVisibleItemPosition() > 0) {
                recyclerView.smoothScrollToPosition(linearLayoutManager.findFirstVisibleItemPosition() - 1);
            } else {
                recyclerView.smoothScrollToPosition(0);
            }
        });
        // Right scrolls to one past the last visible card; with cards 0 to 2 visible it scrolls to
        // 3.
        img_right_deptt.setOnClickListener(clickedView ->
                recyclerView.smoothScrollToPosition(linearLayoutManager.findLastVisibleItemPosition() + 1));
        dailyAreaSummaryAdapter.notifyDataSetChanged();

        if (selectedUtilityType != null && selectedUtilityType.getTYPE_NAME() != null) {
            // The lookup also moves the adapter's highlight to the matched card; when no name
            // matches, it scrolls to 0 and leaves the highlight unchanged.
            recyclerView.getLayoutManager().scrollToPosition(dailyAreaSummaryAdapter.getSelectedItemFromListByTypeName(selectedUtilityType.getTYPE_NAME()));
        }
    }

    /**
     * Fills the header from the given type first, then keeps, in their original order, the entries
     * whose name contains the type's name in any case; "Water" keeps an entry named "Process
     * water".
     */
    private List<DailySummaryResponse.TypeSummary> filterTypeSummariesByUtilityTypeName(List<DailySummaryResponse.TypeSummary> completeList, DailySummaryResponse.UtilityType utilityTypeToFilterWith) {
        populateTotalPlantUtilityTypeTotals(utilityTypeToFilterWith);

        List<DailySummaryResponse.TypeSummary> typeSummaryListFilteredByUtilityName = new ArrayList<>();
        for (int x = 0; x < completeList.size(); x++) {
            if (completeList.get(x).getTYPE_NAME().toLowerCase().contains(utilityTypeToFilterWith.getTYPE_NAME().toLowerCase())) {
                typeSummaryListFilteredByUtilityName.add(completeList.get(x));
            }
        }
        return typeSummaryListFilteredByUtilityName;
    }

    /**
     * Taps on area rows are received but do nothing.
     */
    @Override
    public void onItemClick(DailySummaryResponse.TypeSummary item) {

    }

    @Override
    public void onItemClick(DailySummaryResponse.UtilityType item) {
        // Stored so the next date load keeps this type selected.
        selectedUtilityType = item;
        populateRecyclerViewTypeSummaries(filterTypeSummariesByUtilityTypeName(completeTypeSummariesList, item), recyclerViewAreaDailySummary);

    }
}
