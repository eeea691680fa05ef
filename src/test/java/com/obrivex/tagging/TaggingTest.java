package com.obrivex.tagging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obrivex.fixitapp.AppTest;
import com.obrivex.fixitapp.ui.MainActivity;
import com.obrivex.fixitapp.ui.login.LoginActivity;
import com.obrivex.tagging.ui.home.TaggingHomeFragment;
import com.obrivex.tagging.ui.taglist.TagFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class TaggingTest extends AppTest {

    /** Logs in and opens tagging from the hub's entry. */
    static MainActivity openTagging(String email, String password) {
        MainActivity hub = login(email, password);
        hub.findViewById(R.id.btn_tagging).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return hub;
    }

    static Fragment shown(MainActivity hub) {
        return hub.getSupportFragmentManager().findFragmentById(R.id.shared_frame_container);
    }

    static void selectTab(MainActivity hub, int id) {
        ((BottomNavigationView) hub.findViewById(R.id.bottom_navigation)).setSelectedItemId(id);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The rows of a list once its adapter holds count of them. */
    static RecyclerView rows(View root, int id, int count) {
        RecyclerView rv = root.findViewById(id);
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static View row(RecyclerView rv, int position) {
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Picks a date in the picker that the view opens and confirms it. */
    static void pickDate(View picker, int year, int month, int day) {
        picker.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The search box of the options menu that the shown screen builds. */
    static androidx.appcompat.widget.SearchView searchView(MainActivity hub) {
        android.view.Menu menu = new androidx.appcompat.view.menu.MenuBuilder(hub);
        shown(hub).onCreateOptionsMenu(menu, hub.getMenuInflater());
        return (androidx.appcompat.widget.SearchView) menu.findItem(R.id.search_view).getActionView();
    }

    static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void managersStartOnTheDashboardOthersOnTheTagList() {
        MainActivity hub = openTagging("admin@fixit.local", "admin123");
        BottomNavigationView navigation = hub.findViewById(R.id.bottom_navigation);
        assertEquals(5, navigation.getMenu().size());
        assertTrue(shown(hub) instanceof TaggingHomeFragment);
        assertEquals("Tagging", hub.getSupportActionBar().getTitle());

        hub = openTagging("operator@fixit.local", "operator123");
        navigation = hub.findViewById(R.id.bottom_navigation);
        assertEquals(3, navigation.getMenu().size());
        assertNull(navigation.getMenu().findItem(R.id.nav_dash_board));
        assertNull(navigation.getMenu().findItem(R.id.nav_areas));
        assertTrue(shown(hub) instanceof TagFragment);
    }

    @Test
    public void dashboardShowsTheCountsChartsAndOpensADepartmentsTags() {
        MainActivity hub = openTagging("admin@fixit.local", "admin123");
        View home = shown(hub).getView();
        RecyclerView departments = rows(home, R.id.recyclerViewDepttwiseCounts, 3);
        assertEquals("Factory Compliance", text(home, R.id.txt_deptt_name));
        assertEquals("Total: 5", text(home, R.id.txt_total));
        assertEquals("Pending: 2", text(home, R.id.txt_no_pending));
        assertEquals("Mechanical", text(row(departments, 0), R.id.txt_deptt_name));
        assertEquals("Total: 3", text(row(departments, 0), R.id.txt_total));
        rows(home, R.id.recyclerViewClassificationCount, 3);

        // The tag-type pie gets the plant counts once its page has loaded.
        WebView pie = home.findViewById(R.id.pieChartTagType);
        assertEquals("file:///android_asset/drawPieChart.html", shadowOf(pie).getLastLoadedUrl());
        shadowOf(pie).getWebViewClient().onPageFinished(pie, "file:///android_asset/drawPieChart.html");
        assertTrue(shadowOf(pie).getLastLoadedUrl().startsWith("javascript:drawChart('{\"APPROVED\":1,"));

        // A tap in the middle of the bars selects the second department (Electrical, all done).
        HorizontalBarChart bars = home.findViewById(R.id.barChartDeptt);
        bars.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        bars.layout(0, 0, 600, 300);
        bars.draw(new Canvas(Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888)));
        bars.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 400, 150, 0));
        assertEquals("Electrical 100.00", text(home, R.id.txt_selected_department));

        // Refresh reloads, and the totals still land on the factory card, not on a department's.
        backend.data.getAsJsonObject("tagging").getAsJsonArray("tags").get(0).getAsJsonObject().addProperty("STATUS", "Closed");
        shadowOf(hub).clickMenuItem(R.id.nav_refresh);
        await(() -> text(home, R.id.txt_no_closed).equals("Closed: 3"));
        assertEquals("Total: 3", text(row(departments, 0), R.id.txt_total));
        assertEquals(View.VISIBLE, row(departments, 0).findViewById(R.id.btn_details).getVisibility());

        row(departments, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View tags = shown(hub).getView();
        // Mechanical's open tags: the approved gauge; the steam leak is closed now.
        RecyclerView list = rows(tags, R.id.recyclerViewTags, 1);
        assertEquals("Pressure gauge unreadable", text(row(list, 0), R.id.txt_tag_name));
        assertEquals(R.id.nav_tags, ((BottomNavigationView) hub.findViewById(R.id.bottom_navigation)).getSelectedItemId());
    }

    @Test
    public void dashboardErrors() {
        MainActivity hub = openTagging("admin@fixit.local", "admin123");
        View home = shown(hub).getView();
        rows(home, R.id.recyclerViewDepttwiseCounts, 3);
        // A From date after To: the service refuses it.
        pickDate(home.findViewById(R.id.fromdate_layout), 2099, 0, 1);
        await(() -> "An error occurred, please try again".equals(lastToast()));
        // A dropped connection.
        backend.down.add(7030);
        shadowOf(hub).clickMenuItem(R.id.nav_refresh);
        await(() -> "Please check your internet connection".equals(lastToast()));
    }

    @Test
    public void areasCountSearchRefreshAndOpenTheAreasTags() {
        MainActivity hub = openTagging("admin@fixit.local", "admin123");
        selectTab(hub, R.id.nav_areas);
        View areas = shown(hub).getView();
        pickDate(areas.findViewById(R.id.fromdate_layout), 2020, 0, 1);
        RecyclerView list = rows(areas, R.id.recyclerViewAreasCount, 3);
        assertEquals("Warehouse", text(row(list, 2), R.id.txt_area_name));
        assertEquals("Closed: 2", text(row(list, 2), R.id.txt_no_closed));

        androidx.appcompat.widget.SearchView search = searchView(hub);
        search.setQuery("pack", false);
        list = rows(areas, R.id.recyclerViewAreasCount, 1);
        assertEquals("Packing Hall", text(row(list, 0), R.id.txt_area_name));

        // A pull to refresh shows a tag added since.
        backend.data.getAsJsonObject("tagging").getAsJsonArray("tags").get(1).getAsJsonObject().addProperty("AUG_AREAS_SEQ_ID", 3);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) shown(hub)).onRefresh();
        await(() -> text(row(rows(areas, R.id.recyclerViewAreasCount, 3), 1), R.id.txt_total_no).equals("Total: 3"));

        row(rows(areas, R.id.recyclerViewAreasCount, 3), 2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View tags = shown(hub).getView();
        assertEquals("Area: Packing Hall", text(tags, R.id.txt_area_filter));
        RecyclerView open = rows(tags, R.id.recyclerViewTags, 1);
        assertEquals("Oil spill near press", text(row(open, 0), R.id.txt_tag_name));
        assertEquals("Area: Packing Hall", text(row(open, 0), R.id.txt_area_name));
    }

    @Test
    public void areasAndRankingErrors() {
        MainActivity hub = openTagging("admin@fixit.local", "admin123");
        selectTab(hub, R.id.nav_ranking);
        // A fault in the service: its reason is shown.
        backend.data.getAsJsonObject("tagging").remove("departments");
        pickDate(shown(hub).getView().findViewById(R.id.fromdate_layout), 2020, 0, 1);
        await(() -> "Internal Server Error".equals(lastToast()));

        // An expired session goes back to login.
        selectTab(hub, R.id.nav_areas);
        com.obrivex.core.pref.AppPreferencesHelper.get().setAuthKey("expired");
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) shown(hub)).onRefresh();
        await(() -> "Please login again".equals(lastToast()));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void historyListsClosedTagsSearchesAndShowsATagsImagesAndAudio() {
        MainActivity hub = openTagging("admin@fixit.local", "admin123");
        selectTab(hub, R.id.nav_history);
        View history = shown(hub).getView();
        RecyclerView list = rows(history, R.id.recyclerViewTags, 2);
        assertEquals("Broken guard on conveyor", text(row(list, 0), R.id.txt_tag_name));

        androidx.appcompat.widget.SearchView search = searchView(hub);
        search.setQuery("imran", false);
        list = rows(history, R.id.recyclerViewTags, 1);
        row(list, 0).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("Broken guard on conveyor", text(details.findViewById(android.R.id.content), R.id.txt_area_name));
        androidx.viewpager.widget.ViewPager pager = details.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, details.findViewById(R.id.relativeLayoutPager).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.jcplayer).getVisibility());
        details.findViewById(R.id.img_close).performClick();
        assertTrue(!details.isShowing());
    }

    @Test
    public void rankingShowsTheTopDepartmentsAndEmployees() {
        MainActivity hub = openTagging("admin@fixit.local", "admin123");
        selectTab(hub, R.id.nav_ranking);
        View ranking = shown(hub).getView();
        pickDate(ranking.findViewById(R.id.fromdate_layout), 2020, 0, 1);
        await(() -> text(ranking, R.id.txt_first_position).equals("Electrical\n15"));
        assertEquals("Mechanical\n10", text(ranking, R.id.txt_second_position));
        assertEquals("Ayesha Malik\n15", text(ranking, R.id.txt_first_position_employee));
        assertEquals("No data to display", text(ranking, R.id.txt_third_position_employee));
    }
}
