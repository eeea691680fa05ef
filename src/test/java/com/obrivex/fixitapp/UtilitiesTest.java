/*
 * Drives the Utilities module end to end through MainActivity: each test logs in, opens the module
 * from the hub and then walks its dashboard, area drill-down, Pareto chart, live data, daily
 * summary and alarms screens. The helpers share one pattern: act on a view, then hand a condition
 * to the inherited await until the fragment container, a toast or a list shows the expected state.
 * Tests edit the backend's JSON under "utilities" before or between steps, so the app's next
 * request reads the altered data.
 */
package com.obrivex.fixitapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obrivex.core.pref.AppPreferencesHelper;
import com.obrivex.fixitapp.ui.MainActivity;
import com.obrivex.fixitapp.ui.login.LoginActivity;
import com.obrivex.utilities.ui.alarms.AlarmsFragment;
import com.obrivex.utilities.ui.home.utility_areawise_type.AreawiseAnalysisFragment;
import com.obrivex.utilities.ui.home.utility_type_areas.ParetoChartActivity;
import com.obrivex.utilities.ui.home.utility_type_areas.UtilityTypeAreasFragment;
import com.obrivex.utilities.ui.home.utility_types.HomeeFragment;
import com.obrivex.utilities.ui.livedata.LiveDataFragment;
import com.obrivex.utilities.ui.summary.DailyAreaSummaryFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public class UtilitiesTest extends AppTest {

    /**
     * Logs in as the admin account and taps the Utilities button; idling the main looper lets the
     * fragment transaction posted by that click commit before callers look for the dashboard.
     */
    private MainActivity openUtilities() {
        MainActivity hub = login("admin@fixit.local", "admin123");
        hub.findViewById(R.id.btn_utilities).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return hub;
    }

    /**
     * The cast runs only after await has seen a fragment of the asked type in the shared
     * container, so a screen still switching over does not throw ClassCastException.
     */
    private static <T extends Fragment> T shown(MainActivity hub, Class<T> type) {
        await(() -> type.isInstance(hub.getSupportFragmentManager().findFragmentById(R.id.shared_frame_container)));
        return type.cast(hub.getSupportFragmentManager().findFragmentById(R.id.shared_frame_container));
    }

    /**
     * Selecting by menu id goes through the bottom bar's own item listener, the same path a user's
     * tap takes.
     */
    private static void tab(MainActivity hub, int item) {
        ((BottomNavigationView) hub.findViewById(R.id.bottom_navigation)).setSelectedItemId(item);
    }

    /**
     * Reads a child TextView of the row bound at position; the row must already be laid out, or
     * findViewHolderForAdapterPosition gives null and this throws.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /**
     * Compares against the most recent toast only, so an earlier toast with the same text does not
     * count once a newer one is shown.
     */
    private static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * month is zero-based as DatePickerDialog expects, so 0 is January; the positive button
     * delivers the date to the screen's listener as a user's OK would.
     */
    private static void pickDate(View dateLayout, int year, int month, int day) {
        dateLayout.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Gson hands back the object held inside the backend data, so edits made through it change
     * what the app's next request returns.
     */
    private JsonObject utilities() {
        return backend.data.getAsJsonObject("utilities");
    }

    /**
     * The dashboard is the first screen; each bottom-bar item is then checked to replace the
     * container with its own fragment, ending back on the dashboard.
     */
    @Test
    public void bottomBarOpensEachTabStartingOnTheDashboard() {
        MainActivity hub = openUtilities();
        shown(hub, HomeeFragment.class);
        tab(hub, R.id.nav_live_data);
        shown(hub, LiveDataFragment.class);
        tab(hub, R.id.nav_daily_summary);
        shown(hub, DailyAreaSummaryFragment.class);
        tab(hub, R.id.nav_alarms);
        shown(hub, AlarmsFragment.class);
        tab(hub, R.id.nav_dash_board);
        shown(hub, HomeeFragment.class);
        android.view.Menu tabs = ((BottomNavigationView) hub.findViewById(R.id.bottom_navigation)).getMenu();
        assertEquals(4, tabs.size());
        // Each tab shows an icon, so the unselected ones are not blank.
        for (int i = 0; i < tabs.size(); i++)
            assertNotNull(tabs.getItem(i).getIcon());
    }

    @Test
    public void dashboardShowsYesterdaysTypesCostsRefreshesAndEmptyDates() {
        MainActivity hub = openUtilities();
        View view = shown(hub, HomeeFragment.class).getView();
        RecyclerView types = rows(view, R.id.recyclerViewUtilityTypes, 4);
        assertEquals("Steam (Ton/Ton)", text(types, 0, R.id.utility_type_name));
        assertEquals("DTD: 0.80", text(types, 0, R.id.utility_type_dtd));
        assertEquals("Air (M³/Ton)", text(types, 1, R.id.utility_type_name));
        assertEquals("Electricity (KWh/Ton)", text(types, 2, R.id.utility_type_name));
        assertEquals("Water (M³/Ton)", text(types, 3, R.id.utility_type_name));
        assertEquals("Production uploaded", text(view, R.id.txt_dtd_status));

        TabLayout tabs = view.findViewById(R.id.tabs);
        // Selecting the second tab swaps lists: the type list goes GONE and the cost list is
        // filled with the same four types.
        tabs.getTabAt(1).select();
        RecyclerView costs = rows(view, R.id.recyclerViewUtilityTypeCosts, 4);
        assertEquals(View.GONE, types.getVisibility());
        assertEquals("Steam", text(costs, 0, R.id.txt_utility_type_name));
        assertEquals("Cost: 24.00", text(costs, 0, R.id.txt_utility_type_cost));

        // A new steam reading for yesterday shows after a pull to refresh.
        JsonObject reading = new JsonObject();
        reading.addProperty("daysAgo", 1);
        reading.addProperty("type", 1);
        reading.addProperty("area", 3);
        reading.addProperty("value", 1.0);
        utilities().getAsJsonArray("readings").add(reading);
        ((HomeeFragment) hub.getSupportFragmentManager().findFragmentById(R.id.shared_frame_container)).onRefresh();
        // Refreshing fetches yesterday's data again, so the steam cost grows from 24.00 to 54.00
        // and the status flips to not uploaded; rows is called on each try because the refresh
        // rebinds the list.
        await(() -> "Cost: 54.00".equals(text(rows(view, R.id.recyclerViewUtilityTypeCosts, 4), 0, R.id.txt_utility_type_cost)));
        assertEquals("Production not uploaded", text(view, R.id.txt_dtd_status));

        tabs.getTabAt(0).select();
        // A year with no readings: the type list empties and a toast says so.
        pickDate(view.findViewById(R.id.date_layout), 2020, 0, 1);
        awaitToast("No utility types to display");
        assertEquals(0, ((RecyclerView) view.findViewById(R.id.recyclerViewUtilityTypes)).getAdapter().getItemCount());
    }

    @Test
    public void typeCardOpensItsAreasAndAnAreaItsTypesWithProductionTargetAndCost() {
        MainActivity hub = openUtilities();
        RecyclerView types = rows(shown(hub, HomeeFragment.class).getView(), R.id.recyclerViewUtilityTypes, 4);
        // Position 2 is the Electricity card; its click replaces the dashboard with the areas of
        // that type.
        types.findViewHolderForAdapterPosition(2).itemView.performClick();

        View areasView = shown(hub, UtilityTypeAreasFragment.class).getView();
        assertEquals("Areas (Electricity)", hub.getSupportActionBar().getTitle());
        // Transformer1 has readings but is left out of the list.
        RecyclerView areas = rows(areasView, R.id.recyclerViewUtilityTypeAreas, 2);
        assertEquals("Noodle 1200", text(areas, 0, R.id.utility_type_name));
        assertEquals("DTD: 120.00", text(areas, 0, R.id.utility_type_dtd));
        assertEquals("Ketchup", text(areas, 1, R.id.utility_type_name));
        // Opening the first area, Noodle 1200, lists all four types for that area along with its
        // production, target and cost.
        areas.findViewHolderForAdapterPosition(0).itemView.performClick();

        View areaView = shown(hub, AreawiseAnalysisFragment.class).getView();
        RecyclerView areaTypes = rows(areaView, R.id.recyclerViewAreaWiseAnalysis, 4);
        assertEquals("Noodle 1200", hub.getSupportActionBar().getTitle());
        assertEquals("Steam (Ton/Ton)", text(areaTypes, 0, R.id.utility_type_name));
        assertEquals("DTD: 0.50", text(areaTypes, 0, R.id.utility_type_dtd));
        assertEquals("12.5", text(areaView, R.id.txt_production));
        assertEquals("150.0", text(areaView, R.id.txt_target));
        assertEquals("24.0", text(areaView, R.id.txt_cost));
    }

    /**
     * Turns the first data set into label=value strings, taking each label from the x axis
     * formatter for the entry's x; an entry labelled Ketchup with y 90 gives Ketchup=90.0.
     */
    private static List<String> bars(BarChart chart) {
        List<String> bars = new ArrayList<>();
        for (BarEntry entry : chart.getBarData().getDataSets().get(0).getEntries())
            bars.add(chart.getXAxis().getValueFormatter().getFormattedValue(entry.getX()) + "=" + entry.getY());
        return bars;
    }

    @Test
    public void paretoChartSortsTheAreasAndRedrawsForAMonth() {
        MainActivity hub = openUtilities();
        rows(shown(hub, HomeeFragment.class).getView(), R.id.recyclerViewUtilityTypes, 4)
                .findViewHolderForAdapterPosition(2).itemView.performClick();
        View areasView = shown(hub, UtilityTypeAreasFragment.class).getView();
        rows(areasView, R.id.recyclerViewUtilityTypeAreas, 2);
        // The Pareto link starts a new activity; Robolectric only records the intent, so the test
        // builds ParetoChartActivity from it by hand.
        areasView.findViewById(R.id.txt_pareto_chart).performClick();

        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ParetoChartActivity pareto = Robolectric.buildActivity(ParetoChartActivity.class, intent).setup().get();
        BarChart chart = pareto.findViewById(R.id.barChartElectricity);
        // The previous year's day values, ascending, Transformer1 included.
        assertEquals(List.of("Transformer1=0.0", "Ketchup=90.0", "Noodle 1200=100.0"), bars(chart));

        ((Spinner) pareto.findViewById(R.id.spinner_filter_type)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, pareto.findViewById(R.id.spinner_month_wrapper).getVisibility());
        Spinner months = pareto.findViewById(R.id.spinner_month);
        // Thirteen entries: positions 1 to 12 are taken as January to December, which is why
        // yesterday's month value is used as the position below.
        assertEquals(13, months.getAdapter().getCount());
        LocalDate yesterday = LocalDate.now().minusDays(1);
        // Noodle 1200 adds 110 only when the day before yesterday falls in yesterday's month: if
        // yesterday is the first of a month, the day before is in the previous one and noodle
        // stays 120; otherwise it is 230.
        double noodle = 120 + (LocalDate.now().minusDays(2).getMonth() == yesterday.getMonth() ? 110 : 0);
        months.setSelection(yesterday.getMonthValue());
        await(() -> bars(chart).size() == 3 && bars(chart).get(0).startsWith("Ketchup"));
        // bars prints float values, so the expected number is cast to float before it is turned
        // into text.
        assertEquals(List.of("Ketchup=60.0", "Noodle 1200=" + (float) noodle, "Transformer1=300.0"), bars(chart));
    }

    @Test
    public void liveDataShowsTheUpdateTimeAndFillsTheCardsFromTheHub() {
        MainActivity hub = openUtilities();
        tab(hub, R.id.nav_live_data);
        View view = shown(hub, LiveDataFragment.class).getView();
        await(() -> text(view, R.id.txt_last_updated_time).equals("05/01/2026 10:20:30"));
        // The red light is set as the button's background, and Robolectric records the resource id
        // that drawable was created from.
        assertEquals(R.drawable.ic_red_light, shadowOf(view.findViewById(R.id.btn_update_last_time).getBackground()).getCreatedFromResId());
        // Connected: the steam card is chosen at once and the lists follow every 5 s.
        await(() -> view.findViewById(R.id.spin_kit).getVisibility() == View.VISIBLE);
        // Advancing the paused main looper's clock by 5 s runs the work scheduled within that
        // span, here the timed load of the tag lists.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        RecyclerView groups = rows(view, R.id.recyclerViewTagValues, 2);
        assertEquals("Steam", text(view, R.id.txt_utilitytype_name));
        assertEquals("Noodle 1200 Steam", text(groups, 0, R.id.txt_utility_tag_header));
        RecyclerView tags = groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerViewUtilityTag);
        // Each group row holds its own nested tag list; the second tag of the first group is read.
        assertEquals("7.1 (B)", text(rows(tags, R.id.recyclerViewUtilityTag, 2), 1, R.id.txt_tag_value));

        // Tapping the water card switches the selected type; another 5 s tick is needed before the
        // water groups load.
        view.findViewById(R.id.waterCard).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        await(() -> text(view, R.id.txt_utilitytype_name).equals("Water"));
        RecyclerView water = rows(view, R.id.recyclerViewTagValues, 1);
        assertEquals("Mayo Water", text(water, 0, R.id.txt_utility_tag_header));
        // The top cards show the totals of the previous push: let the 5 s ticks run until one has come.
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            return text(view, R.id.txt_water_value).equals("25\n(M³/Hr)");
        });
        assertEquals("5\n(Ton/Hr)", text(view, R.id.txt_steam_value));
        assertEquals("220\n(KW)", text(view, R.id.txt_wapda_value));
        assertEquals("80\n(KW)", text(view, R.id.txt_generator_value));
    }

    @Test
    public void liveDataWithTheHubDownOrAFutureUpdateTimeShowsTheErrors() {
        // Set before login so the first live-data load sees the hub offline and an update time of
        // tomorrow at midnight, in yyyy-MM-ddTHH:mm:ss form.
        utilities().addProperty("hubOnline", false);
        utilities().addProperty("UpdatedTime", LocalDate.now().plusDays(1) + "T00:00:00");
        MainActivity hub = openUtilities();
        tab(hub, R.id.nav_live_data);
        View view = shown(hub, LiveDataFragment.class).getView();
        awaitToast("An error occurred, please try again");
        // The null check keeps shadowOf from being handed a missing background while the screen is
        // still loading.
        await(() -> view.findViewById(R.id.btn_update_last_time).getBackground() != null
                && shadowOf(view.findViewById(R.id.btn_update_last_time).getBackground()).getCreatedFromResId() == R.drawable.ic_red_light);
    }

    @Test
    public void dailySummaryShowsTypeTotalsAndTheAreasOfTheChosenType() {
        MainActivity hub = openUtilities();
        tab(hub, R.id.nav_daily_summary);
        View view = shown(hub, DailyAreaSummaryFragment.class).getView();
        RecyclerView cards = rows(view, R.id.recyclerViewAreaUtilityTypes, 4);
        assertEquals("Steam: 0.8\n(Ton/Ton)", text(cards, 0, R.id.txt_utility_type));
        RecyclerView areas = rows(view, R.id.recyclerViewAreaDailySummary, 2);
        assertEquals("Steam(Ton/Ton)", text(view, R.id.txt_area_name).trim());
        assertEquals("Noodle 1200 (Ton/Ton)", text(areas, 0, R.id.txt_area_name));

        // Position 2 is Electricity; its area list grows to three with Transformer1 last, and the
        // header shows that type's unit and total.
        cards.findViewHolderForAdapterPosition(2).itemView.performClick();
        areas = rows(view, R.id.recyclerViewAreaDailySummary, 3);
        assertEquals("Electricity(KWh/Ton)", ((TextView) view.findViewById(R.id.txt_area_name)).getText().toString());
        assertEquals("DTD: 480.0", ((TextView) view.findViewById(R.id.txt_dtd)).getText().toString());
        assertEquals("Transformer1 (Kwh)", text(areas, 2, R.id.txt_area_name));
        assertEquals("Target: 400.0", text(areas, 2, R.id.txt_target));

        // Another date: the header totals are that date's, for the chosen type.
        LocalDate day = LocalDate.now().minusDays(2);
        // LocalDate months run 1 to 12 and the picker's 0 to 11, hence the minus one: March gives
        // 2.
        pickDate(view.findViewById(R.id.date_layout), day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        // Two days back only one area row is listed.
        rows(view, R.id.recyclerViewAreaDailySummary, 1);
        assertEquals("DTD: 110.0", ((TextView) view.findViewById(R.id.txt_dtd)).getText().toString());
    }

    /**
     * Tapping an alarm row opens the reason dialog, which is the latest dialog ShadowDialog has
     * recorded.
     */
    private static Dialog openReasonDialog(MainActivity hub, int position) {
        RecyclerView alarms = rows(shown(hub, AlarmsFragment.class).getView(), R.id.recyclerViewAlarms, 2);
        alarms.findViewHolderForAdapterPosition(position).itemView.performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void alarmReasonIsSavedAndShownButABlankOneIsIgnored() {
        MainActivity hub = openUtilities();
        tab(hub, R.id.nav_alarms);
        View view = shown(hub, AlarmsFragment.class).getView();
        RecyclerView alarms = rows(view, R.id.recyclerViewAlarms, 2);
        assertEquals("Steam Header", text(alarms, 0, R.id.txt_node_name));
        assertEquals("Active", text(alarms, 0, R.id.txt_status));
        assertEquals("05-01-2026", text(alarms, 0, R.id.txt_date));
        // An alarm without a reason hides the reason line; the second alarm shows its saved text.
        assertEquals(View.GONE, alarms.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_reason).getVisibility());
        assertEquals("Line washing", text(alarms, 1, R.id.txt_reason));

        Dialog dialog = openReasonDialog(hub, 0);
        ((EditText) dialog.findViewById(R.id.et_alarm_reason)).setText("   ");
        // A reason of only spaces is not sent: the dialog stays open and the backend's REASON
        // stays JSON null.
        dialog.findViewById(R.id.btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        assertTrue(utilities().getAsJsonArray("alarms").get(0).getAsJsonObject().get("REASON").isJsonNull());

        ((EditText) dialog.findViewById(R.id.et_alarm_reason)).setText(" Trap replaced ");
        // Spaces around the text are trimmed before saving, as the row later shows the reason
        // without them.
        dialog.findViewById(R.id.btn_save).performClick();
        awaitToast("Updated Successfully");
        assertFalse(dialog.isShowing());
        // rows is called on each try because the save reloads the list and rebinds its rows.
        await(() -> "Trap replaced".equals(text(rows(view, R.id.recyclerViewAlarms, 2), 0, R.id.txt_reason)));
        assertEquals(View.VISIBLE, rows(view, R.id.recyclerViewAlarms, 2).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_reason).getVisibility());
    }

    @Test
    public void alarmSaveOfAGoneAlarmFailsAndAnExpiredTokenGoesBackToLogin() {
        MainActivity hub = openUtilities();
        tab(hub, R.id.nav_alarms);
        Dialog dialog = openReasonDialog(hub, 0);
        // Deleting the alarm while its dialog is open makes the save hit a missing alarm, so a
        // problem toast shows and the dialog stays.
        JsonElement removed = utilities().getAsJsonArray("alarms").remove(0);
        ((EditText) dialog.findViewById(R.id.et_alarm_reason)).setText("Trap replaced");
        dialog.findViewById(R.id.btn_save).performClick();
        awaitToast("A problem occurred");
        assertTrue(dialog.isShowing());

        // add appends, so the alarm comes back at the end of the array rather than at index 0.
        utilities().getAsJsonArray("alarms").add(removed);
        // With an expired key the save is refused; the app clears the stored key and starts
        // LoginActivity, which Robolectric records as the next started activity.
        AppPreferencesHelper.get().setAuthKey("expired");
        dialog.findViewById(R.id.btn_save).performClick();
        awaitToast("Token expired, login again");
        assertNull(AppPreferencesHelper.get().getAuthKey());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
