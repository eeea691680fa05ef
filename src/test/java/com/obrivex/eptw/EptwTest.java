/*
 * Robolectric tests that drive the EPTW module through MainActivity: each logs in, opens the
 * module from the hub button and waits for data from the backend, then checks the overview tabs,
 * menu, locale switch, charts, permit lists per status, permit dialog, print preview and error
 * toasts. The hub field holds the running activity and every helper reads views or fragments from
 * it, so openEptw, openWorkPermits or login must run first. Loading is asynchronous, so steps poll
 * with await until lists or fragments appear instead of asserting at once; expected names, counts
 * and permit numbers are those the backend serves.
 */
package com.obrivex.eptw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.obrivex.core.pref.AppPreferencesHelper;
import com.obrivex.eptw.ui.closed.ClosedWPFragment;
import com.obrivex.eptw.ui.in_review.InReviewFragment;
import com.obrivex.eptw.ui.new_workpermit.PrintPreviewFragment;
import com.obrivex.eptw.ui.new_workpermit.signature.RequiredSignaturesFragment;
import com.obrivex.eptw.ui.new_workpermit.WorkerDetailsFragment;
import com.obrivex.eptw.ui.opened.OpenedWPFragment;
import com.obrivex.eptw.ui.overview.OverviewFragment;
import com.obrivex.eptw.ui.work_permits.WorkPermitFragment;
import com.obrivex.fixitapp.AppTest;
import com.obrivex.fixitapp.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Backend;

public class EptwTest extends AppTest {
    /**
     * Activity under test; the locale test replaces it with a restarted one, so helpers read it
     * afresh each time instead of holding views from an older instance.
     */
    private MainActivity hub;

    /**
     * Opening counts as finished once the classification list has any row, because that list stays
     * empty until the overview's reply is shown; a fixed count would tie every caller to one date
     * range.
     */
    private void openEptw() {
        hub = login("admin@fixit.local", "admin123");
        hub.findViewById(R.id.btn_eptw).performClick();
        await(() -> rows(R.id.recyclerViewClassificationCount) > 0);
    }

    /**
     * Top-level fragment in the shared container, i.e. the module's current screen such as the
     * overview, the work permit pager or the print preview.
     */
    private Fragment shown() {
        return hub.getSupportFragmentManager().findFragmentById(R.id.shared_frame_container);
    }

    /**
     * Yields 0 instead of failing when the list is absent from the current layout or has no
     * adapter yet, so await conditions can poll it before loading ends.
     */
    private int rows(int recyclerId) {
        RecyclerView list = hub.findViewById(recyclerId);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Opens the field's date dialog, sets the date and confirms it as a user would, which fires
     * the app's date listener. The month is zero-based as in DatePicker, so (2026, 4, 1) means 1
     * May 2026.
     */
    private static void pickDate(View field, int year, int month, int day) {
        field.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * The pager builds its pages after the tab click, so this waits until the in-review page
     * exists and its list has an adapter.
     */
    private void openWorkPermits() {
        openEptw();
        hub.findViewById(R.id.nav_WorkPermits).performClick();
        await(() -> page(InReviewFragment.class) != null && list(page(InReviewFragment.class)).getAdapter() != null);
    }

    /**
     * Finds a pager page among the shown fragment's children; returns null until the pager has
     * created it, and needs shown() to be non-null.
     */
    private Fragment page(Class<?> type) {
        for (Fragment fragment : shown().getChildFragmentManager().getFragments())
            if (type.isInstance(fragment))
                return fragment;
        return null;
    }

    /**
     * Every status page has its own list with this id, so the lookup is scoped to the page's view,
     * which must already exist.
     */
    private static RecyclerView list(Fragment page) {
        return page.getView().findViewById(R.id.recyclerViewWorkpermits);
    }

    @Test
    public void hubOpensEptwWithOverviewTabsAndMenu() {
        openEptw();
        // The overview is the module's first screen.
        assertTrue(shown() instanceof OverviewFragment);
        Menu tabs = ((BottomNavigationView) hub.findViewById(R.id.bottom_navigation)).getMenu();
        assertEquals(3, tabs.size());
        assertEquals("Overview", tabs.getItem(0).getTitle().toString());
        assertEquals("Work Permits", tabs.getItem(1).getTitle().toString());
        assertEquals("HSE", tabs.getItem(2).getTitle().toString());
        // A fresh menu filled by the activity lets item visibility be read without displaying the
        // options menu.
        Menu menu = new MenuBuilder(hub);
        hub.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        assertTrue(menu.findItem(R.id.nav_add_new_tag).isVisible());
        assertTrue(menu.findItem(R.id.nav_chng_locale).isVisible());
        assertTrue(!menu.findItem(R.id.nav_add_location).isVisible());

        // Switching tab replaces the screen; idling the main looper runs the pending transaction,
        // and the empty back stack shows the overview is not kept behind it.
        hub.findViewById(R.id.nav_WorkPermits).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shown() instanceof WorkPermitFragment);
        assertEquals(0, hub.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void localeItemReopensEptwInUrduAndBack() {
        openEptw();
        // The locale item stores the new language, finishes the activity and starts MainActivity
        // again with an extra naming the module to reopen.
        shadowOf(hub).clickMenuItem(R.id.nav_chng_locale);
        assertEquals("ur", AppPreferencesHelper.get().getLanguageLocale());
        assertTrue(hub.isFinishing());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("eptw", intent.getStringExtra("module_to_open"));

        // A new activity built from that captured intent must land straight in EPTW, with tab
        // titles and labels now in Urdu.
        hub = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        await(() -> rows(R.id.recyclerViewClassificationCount) > 0);
        Menu tabs = ((BottomNavigationView) hub.findViewById(R.id.bottom_navigation)).getMenu();
        assertEquals("جائزہ", tabs.getItem(0).getTitle().toString());
        assertEquals("ورک پرمٹ", tabs.getItem(1).getTitle().toString());
        assertEquals("سے", text(hub.findViewById(R.id.fromdate_layout), R.id.txt_from_label));

        // The same item toggles back, storing English again.
        shadowOf(hub).clickMenuItem(R.id.nav_chng_locale);
        assertEquals("en", AppPreferencesHelper.get().getLanguageLocale());
    }

    @Test
    public void overviewShowsPermitsAndObservationsForRangeAndReportType() {
        openEptw();
        WebView pie = hub.findViewById(R.id.pieChartWorkPermit);
        // The pie chart is a local HTML page; the test calls onPageFinished itself, and the page
        // client then loads a drawChart call with the counts as JSON, here 2 open, 1 closed and 2
        // in review.
        assertEquals("file:///android_asset/drawPieChartEPTW.html", shadowOf(pie).getLastLoadedUrl());
        shadowOf(pie).getWebViewClient().onPageFinished(pie, shadowOf(pie).getLastLoadedUrl());
        assertEquals("javascript:drawChart('{\"OPEN_COUNT\":2,\"CLOSED_COUNT\":1,\"INREVIEW_COUNT\":2}');", shadowOf(pie).getLastLoadedUrl());
        // HSE engineers' observations since 2021, most first.
        RecyclerView areas = hub.findViewById(R.id.recyclerViewClassificationCount);
        // Two employees have observations; the first row's total of 3 is its 2 minor plus 1
        // severe.
        assertEquals(2, rows(R.id.recyclerViewClassificationCount));
        View first = row(areas, 0);
        assertEquals("Ayesha Malik", text(first, R.id.txt_employee_name));
        assertEquals("Total: 3", text(first, R.id.txt_count_total));
        assertEquals("Minor: 2", text(first, R.id.txt_count_minor));
        assertEquals("Severe: 1", text(first, R.id.txt_count_serious));
        assertEquals("Top three hse", text(hub.getWindow().getDecorView(), R.id.txt_top_three));
        BarChart top3 = hub.findViewById(R.id.top3BarChart);
        // Stacked bar entries, one per employee; the first entry's second stacked value is 1.
        assertEquals(2, top3.getData().getDataSets().get(0).getEntries().size());
        assertEquals(1f, top3.getData().getDataSets().get(0).getEntries().get(0).getYVals()[1], 0);
        // Each employee's bar stands at its own place.
        assertEquals(1f, top3.getData().getDataSets().get(0).getEntries().get(1).getX(), 0);
        // The axis formatter turns bar position 0 back into the first row's employee name.
        assertEquals("Ayesha Malik", top3.getXAxis().getValueFormatter().getFormattedValue(0));

        // From 1 May 2026 the closed and in-review counts fall to 0 and the first employee's total
        // to 2.
        pickDate(hub.findViewById(R.id.fromdate_layout), 2026, 4, 1);
        // A new request reloads the chart page, so the URL turns back to the asset file before the
        // new drawChart call can be checked.
        await(() -> shadowOf(pie).getLastLoadedUrl().startsWith("file:"));
        await(() -> rows(R.id.recyclerViewClassificationCount) == 2 && text(row(areas, 0), R.id.txt_count_total).equals("Total: 2"));
        shadowOf(pie).getWebViewClient().onPageFinished(pie, shadowOf(pie).getLastLoadedUrl());
        assertEquals("javascript:drawChart('{\"OPEN_COUNT\":2,\"CLOSED_COUNT\":0,\"INREVIEW_COUNT\":0}');", shadowOf(pie).getLastLoadedUrl());

        ((Spinner) hub.findViewById(R.id.spinnerReportType)).setSelection(3);
        await(() -> text(hub.getWindow().getDecorView(), R.id.txt_top_three).equals("Top three authorizer")
                && rows(R.id.recyclerViewClassificationCount) == 2 && text(row(areas, 0), R.id.txt_employee_name).equals("Sara Khan"));
        assertEquals("Minor: 1", text(row(areas, 0), R.id.txt_count_minor));
        HorizontalBarChart all = hub.findViewById(R.id.empObservationHorizontalBarChart);
        // The horizontal chart of all employees has a second entry of 1, and its axis names the
        // new first employee at position 0.
        assertEquals(1f, all.getData().getDataSets().get(0).getEntries().get(1).getY(), 0);
        assertEquals("Sara Khan", all.getXAxis().getValueFormatter().getFormattedValue(0));
    }

    @Test
    public void workPermitsByStatusAndRange() {
        openWorkPermits();
        RecyclerView inReview = list(page(InReviewFragment.class));
        await(() -> inReview.getAdapter().getItemCount() == 2);
        // The shown page is lifted under the tabs; its list starts low enough to stay whole.
        View shownPage = page(InReviewFragment.class).getView();
        await(() -> shownPage.getTranslationY() < 0);
        assertTrue(shownPage.getTranslationY() + inReview.getTop() >= 0);
        // Row texts carry their labels; the start time is shown as day-month-year with seconds.
        View permit = row(inReview, 0);
        assertEquals("PTW No.: 101", text(permit, R.id.txt_ptw_no));
        assertEquals("Issuer: Ayesha Malik", text(permit, R.id.txt_issuer));
        assertEquals("Authorizer: Bilal Ahmed", text(permit, R.id.txt_authorizer));
        assertEquals("Area: Packing Hall", text(permit, R.id.txt_area_name));
        assertEquals("Status: Initial Info", text(permit, R.id.txt_status));
        assertEquals("WorkType: Electrical Work", text(permit, R.id.txt_work_type));
        assertEquals("From: 02-03-2026 08:00:00", text(permit, R.id.txt_from_date_time));
        // In-review and opened rows show the PDF control; closed rows hide it.
        assertEquals(View.VISIBLE, permit.findViewById(R.id.img_show_webView).getVisibility());

        TabLayout tabs = hub.findViewById(R.id.tab_layout);
        assertEquals("Opened", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        await(() -> page(OpenedWPFragment.class) != null && list(page(OpenedWPFragment.class)).getAdapter() != null);
        // Selecting a tab moves the pager to the same index.
        assertEquals(1, ((ViewPager) hub.findViewById(R.id.view_pager)).getCurrentItem());
        RecyclerView opened = list(page(OpenedWPFragment.class));
        assertEquals(2, opened.getAdapter().getItemCount());
        assertEquals("PTW No.: 103", text(row(opened, 0), R.id.txt_ptw_no));
        assertEquals(View.VISIBLE, row(opened, 0).findViewById(R.id.img_show_webView).getVisibility());

        tabs.getTabAt(2).select();
        await(() -> page(ClosedWPFragment.class) != null && list(page(ClosedWPFragment.class)).getAdapter() != null);
        RecyclerView closed = list(page(ClosedWPFragment.class));
        assertEquals(1, closed.getAdapter().getItemCount());
        View closedRow = row(closed, 0);
        assertEquals("PTW No.: 105", text(closedRow, R.id.txt_ptw_no));
        assertEquals(View.GONE, closedRow.findViewById(R.id.img_show_webView).getVisibility());
        // Tapping a closed permit opens no dialog: the latest dialog is unchanged after the looper
        // runs.
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        closedRow.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(before, ShadowDialog.getLatestDialog());

        // A later start date leaves only what starts from then; the rows keep one spacing each.
        tabs.getTabAt(1).select();
        await(() -> page(InReviewFragment.class) != null && list(page(InReviewFragment.class)).getAdapter() != null);
        // From 1 April 2026 (month 3) only permit 102 stays in review, both opened permits remain
        // and no closed permit is left; the opened and closed lists are checked too, since every
        // page reloads on the new date.
        pickDate(hub.findViewById(R.id.fromdate_layout), 2026, 3, 1);
        RecyclerView inReviewAgain = list(page(InReviewFragment.class));
        await(() -> inReviewAgain.getAdapter().getItemCount() == 1 && opened.getAdapter().getItemCount() == 2 && closed.getAdapter().getItemCount() == 0);
        assertEquals("PTW No.: 102", text(row(inReviewAgain, 0), R.id.txt_ptw_no));
        // Reloading keeps one item decoration per list instead of adding another each time.
        assertEquals(1, inReviewAgain.getItemDecorationCount());
        assertEquals(1, opened.getItemDecorationCount());
    }

    @Test
    public void inReviewDialogOffersCardsByStatus() {
        openWorkPermits();
        RecyclerView inReview = list(page(InReviewFragment.class));
        await(() -> inReview.getAdapter().getItemCount() == 2);
        // The dialog's cards depend on the permit's status: for the first permit, in Initial Info,
        // signing is hidden while resume, instructions and minutes are offered.
        row(inReview, 0).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, dialog.findViewById(R.id.materialCardView_signature).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.materialCardView_resume).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.materialCardView_instructions).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.materialCardView_minutes).getVisibility());
        // A second tap while the dialog is showing opens no other dialog.
        row(inReview, 1).performClick();
        assertEquals(dialog, ShadowDialog.getLatestDialog());
        dialog.findViewById(R.id.btn_close).performClick();
        assertTrue(!dialog.isShowing());

        // The second permit gets the signature card in place of resume.
        row(inReview, 1).performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.materialCardView_signature).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.materialCardView_resume).getVisibility());
        // Choosing signatures closes the dialog and opens the signature screen, passing the whole
        // permit as the WorkPermit argument; its sequence id 102 matches the tapped row.
        dialog.findViewById(R.id.constraintLayout_signature).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(!dialog.isShowing());
        assertTrue(shown() instanceof RequiredSignaturesFragment);
        assertEquals(102, ((com.obrivex.eptw.model.new_workpermit.WorkPermit) shown().getArguments().getSerializable("WorkPermit")).getSeqId().intValue());
    }

    @Test
    public void pdfControlShowsTheCompletePermit() {
        openWorkPermits();
        ((TabLayout) hub.findViewById(R.id.tab_layout)).getTabAt(1).select();
        await(() -> page(OpenedWPFragment.class) != null && list(page(OpenedWPFragment.class)).getAdapter() != null);
        // The PDF control of the first opened permit opens the print preview.
        row(list(page(OpenedWPFragment.class)), 0).findViewById(R.id.img_show_webView).performClick();
        await(() -> shown() instanceof PrintPreviewFragment && shown().getView() != null);
        WebView preview = shown().getView().findViewById(R.id.webView_workPermit);
        // The preview is HTML loaded with a base URL, holding the permit's fields, description,
        // signature flow with the signer's name and one observation but not another, while the PDF
        // view stays hidden.
        String html = shadowOf(preview).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("<th>SEQ_ID</th><td>103</td>"));
        assertTrue(html.contains("Cut and weld steam header"));
        assertTrue(html.contains("<h4>SIGNATURES_FLOW</h4>"));
        assertTrue(html.contains("<td>Sara Khan</td>"));
        assertTrue(html.contains("Fire extinguisher missing"));
        assertTrue(!html.contains("No gas test"));
        assertEquals(View.GONE, shown().getView().findViewById(R.id.pdfView).getVisibility());
    }

    /** Late replies to earlier requests may toast too: wait for this one among them. */
    private static void toastAfter(String expected, Runnable action) {
        // Clearing recorded toasts first means only those raised after the action can match.
        ShadowToast.reset();
        action.run();
        await(() -> ShadowToast.showedToast(expected));
    }

    @Test
    public void overviewReportsExpiredSessionServerErrorAndDroppedConnection() {
        hub = login("admin@fixit.local", "admin123");
        // The valid key is kept so it can be restored once the expired one has been tried.
        String token = AppPreferencesHelper.get().getAuthKey();
        AppPreferencesHelper.get().setAuthKey("expired");
        // Any request sent with the expired key gets the session-expired toast.
        toastAfter("Session expired, please login", () -> hub.findViewById(R.id.btn_eptw).performClick());
        // The spinner's first selection asks once more.
        await(() -> ShadowToast.shownToastCount() == 2);
        AppPreferencesHelper.get().setAuthKey(token);

        View from = hub.findViewById(R.id.fromdate_layout);
        // Without the permits data the backend answers with a server error, shown as its status
        // text.
        backend.data.getAsJsonObject("eptw").remove("permits");
        toastAfter("Internal Server Error", () -> pickDate(from, 2026, 0, 1));
        // With EPTW marked down the request fails at the connection, and the toast passes on that
        // failure's message.
        backend.down.add(Backend.EPTW);
        // toastAfter is not used here because only part of the text is known, so the latest toast
        // is read instead.
        ShadowToast.reset();
        pickDate(from, 2026, 1, 1);
        await(() -> ShadowToast.getLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("end of stream"));
        // A failed load empties the overview list instead of keeping the old rows.
        assertEquals(0, rows(R.id.recyclerViewClassificationCount));
    }

    @Test
    public void permitListsAndPreviewReportErrors() {
        openWorkPermits();
        View from = hub.findViewById(R.id.fromdate_layout);
        // The progress bar belongs to the in-review page and must be hidden again after every
        // failed load.
        View progress = page(InReviewFragment.class).getView().findViewById(R.id.progressBar);
        backend.down.add(Backend.EPTW);
        // A dropped connection gives the list pages a plain Error toast, unlike the overview,
        // while a server error shows its status text.
        toastAfter("Error", () -> pickDate(from, 2026, 0, 1));
        await(() -> progress.getVisibility() == View.GONE);
        // Clearing the down set restores the connection, so the next failure comes from the
        // missing data alone.
        backend.down.clear();
        backend.data.getAsJsonObject("eptw").remove("permits");
        toastAfter("Internal Server Error", () -> pickDate(from, 2026, 1, 1));
        await(() -> progress.getVisibility() == View.GONE);
        // The rows loaded before stay; their PDF control needs a valid session.
        RecyclerView inReview = list(page(InReviewFragment.class));
        // Failed reloads leave the two earlier rows in place.
        assertEquals(2, inReview.getAdapter().getItemCount());
        AppPreferencesHelper.get().setAuthKey("expired");
        // Other pages' late replies may still toast: wait for this one.
        row(inReview, 0).findViewById(R.id.img_show_webView).performClick();
        await(() -> ShadowToast.showedToast("Session expired, please login"));
        // With the expired key the preview is not opened and the pager screen stays.
        assertTrue(shown() instanceof WorkPermitFragment);
        // The lists report the expired session as well, and stop waiting.
        toastAfter("Unauthorized", () -> pickDate(from, 2026, 2, 1));
        await(() -> progress.getVisibility() == View.GONE);
    }
}
