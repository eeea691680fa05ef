/*
 * Exercises the plant maintenance module through MainActivity for manager and operator logins:
 * dashboard counts and charts, work-order lists, edits, the start-and-checklist flow, photo
 * capture and upload, offline queuing, history, areas and error handling. Static helpers act on
 * views, dialogs and the network, while instance helpers read the backend's JSON under "pm" so
 * tests can assert what the app saved. A typical test opens the module, selects a tab, acts, then
 * waits through the inherited await for a toast, a dialog or a backend row. Connectivity is set
 * through the ConnectivityManager shadow, with or without the broadcast the app listens for.
 */
package com.obrivex.plantmaintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.ncorti.slidetoact.SlideToActView;
import com.obrivex.core.pref.AppPreferencesHelper;
import com.obrivex.core.utils.AppConstants;
import com.obrivex.core.utils.UtilClass;
import com.obrivex.fixitapp.AppTest;
import com.obrivex.fixitapp.ui.MainActivity;
import com.obrivex.fixitapp.ui.login.LoginActivity;
import com.obrivex.plantmaintenance.ui.activities.ActivitiesFragment;
import com.obrivex.plantmaintenance.ui.history.HistoryFragment;
import com.obrivex.plantmaintenance.ui.home.HomeFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Calendar;
import java.util.Locale;

import standin.Backend;

public class PlantMaintenanceTest extends AppTest {

    /**
     * Logs in and taps the plant maintenance button through the inherited openModule.
     */
    static MainActivity openPm(String email, String password) {
        return openModule(email, password, R.id.btn_plant_maintenance);
    }

    static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Calendar months are zero-based like the picker's, so they pass straight through; the
     * trailing idle runs work the date listener posts to the main looper before returning.
     */
    static void pickDate(View picker, Calendar day) {
        picker.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Today shifted by days, keeping the current time of day; negative values go back, and
     * today(7) is a week ahead.
     */
    static Calendar today(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        return day;
    }

    /**
     * Builds a detached MenuBuilder and asks the visible fragment to inflate its options menu into
     * it, so the search view exists without an action bar; a query set on it reaches the
     * fragment's text listener.
     */
    static androidx.appcompat.widget.SearchView searchView(MainActivity hub) {
        android.view.Menu menu = new androidx.appcompat.view.menu.MenuBuilder(hub);
        shown(hub).onCreateOptionsMenu(menu, hub.getMenuInflater());
        return (androidx.appcompat.widget.SearchView) menu.findItem(R.id.search_view).getActionView();
    }

    /**
     * Waits for the newest dialog to be showing and to contain withView, which tells apart dialogs
     * opened one after another by a view only one of them has.
     */
    static Dialog awaitDialog(int withView) {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(withView) != null);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * A dialog has no root view of its own here; its decor view serves as the parent for row and
     * text lookups.
     */
    static View content(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    /**
     * Linear scan of a pm table for the row whose SEQ_ID equals id; null when none matches.
     */
    JsonObject find(String table, int id) {
        for (JsonElement row : backend.data.getAsJsonObject("pm").getAsJsonArray(table))
            if (row.getAsJsonObject().get("SEQ_ID").getAsInt() == id)
                return row.getAsJsonObject();
        return null;
    }

    int count(String table) {
        return backend.data.getAsJsonObject("pm").getAsJsonArray(table).size();
    }

    /** Taps the order's row; returns the checklist dialog it opens, its checklist loaded. */
    static Dialog openChecklist(RecyclerView orders, int position, int activities) {
        // The checklist dialog is told apart by its start slider; rows then waits until the given
        // number of checklist rows are bound.
        row(orders, position).performClick();
        Dialog checklist = awaitDialog(R.id.slide_start_maintenance);
        rows(content(checklist), R.id.recyclerViewCheckList, activities);
        return checklist;
    }

    /**
     * Calls the slide listener directly instead of dragging, after checking the slider is shown,
     * since a hidden one could not be slid by a user.
     */
    static void slide(Dialog checklist) {
        SlideToActView slider = checklist.findViewById(R.id.slide_start_maintenance);
        assertEquals(View.VISIBLE, slider.getVisibility());
        slider.getOnSlideCompleteListener().onSlideComplete(slider);
    }

    /** Taps the empty photo slot, chooses the camera and hands back the picture it took. */
    static void takePhoto(MainActivity hub, Dialog checklist, int slots) throws Exception {
        // Grants the permissions UtilClass.perms lists, so the app goes straight on to the
        // chooser.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(UtilClass.perms);
        // The picture folder was fixed by the first test of this process; storage is put back there.
        ShadowEnvironment.setExternalStorageDirectory(UtilClass.TMP_FOLDER.getParentFile().toPath());
        // Emptying the folder first leaves the file the app creates for the camera as its only
        // entry, which listFiles()[0] below relies on.
        if (UtilClass.TMP_FOLDER.listFiles() != null)
            for (File old : UtilClass.TMP_FOLDER.listFiles())
                old.delete();
        // The last slot, slots - 1, is the empty one: with one photo already queued and slots 2,
        // position 1 is tapped.
        row(rows(content(checklist), R.id.recyclerViewUploadImages, slots), slots - 1).performClick();
        // Item 0 of the chooser is the camera; the app then starts the capture intent for a
        // result.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent camera = shadowOf(hub).getNextStartedActivityForResult().intent;
        // Writes an 8x8 JPEG into that file in the camera's place, then returns RESULT_OK with no
        // data so the app reads the picture from the file it named.
        try (FileOutputStream out = new FileOutputStream(UtilClass.TMP_FOLDER.listFiles()[0])) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(hub).receiveResult(camera, Activity.RESULT_OK, null);
    }

    /** Starts the operator's second order and returns its checklist once it can be saved. */
    static Dialog startedChecklist(MainActivity hub) {
        // Order at position 1 of the operator's two, with two checklist items; order 0 has no
        // employee and cannot be started.
        Dialog checklist = openChecklist(rows(shown(hub).getView(), R.id.recyclerViewWorkOrders, 2), 1, 2);
        slide(checklist);
        // Save only appears once the start is accepted, so waiting on it makes sure the order is
        // running.
        await(() -> checklist.findViewById(R.id.btn_save).getVisibility() == View.VISIBLE);
        return checklist;
    }

    /** Sets the network up or down without telling the app. */
    static void connect(boolean up) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network reads as offline to code that checks it.
        shadowOf(cm).setActiveNetworkInfo(up ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    static void network(boolean up) {
        connect(up);
        // The broadcast and idle let the app's connectivity receiver run, which is what sends
        // queued work when the network returns.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void managersStartOnTheDashboardOthersOnActivities() {
        MainActivity hub = openPm("admin@fixit.local", "admin123");
        // A manager gets five bottom tabs and the dashboard first.
        assertEquals(5, ((BottomNavigationView) hub.findViewById(R.id.bottom_navigation)).getMenu().size());
        assertTrue(shown(hub) instanceof HomeFragment);

        hub = openPm("operator@fixit.local", "operator123");
        BottomNavigationView navigation = hub.findViewById(R.id.bottom_navigation);
        assertEquals(3, navigation.getMenu().size());
        assertNull(navigation.getMenu().findItem(R.id.nav_dash_board));
        assertNull(navigation.getMenu().findItem(R.id.nav_live_data));
        assertTrue(shown(hub) instanceof ActivitiesFragment);
        assertEquals("CMMS", hub.getSupportActionBar().getTitle());

        // A user without a group gets the dashboard; the activities keep the department filter hidden.
        backend.data.getAsJsonArray("users").get(1).getAsJsonObject().remove("GROUP_NAME");
        hub = openPm("operator@fixit.local", "operator123");
        assertTrue(shown(hub) instanceof HomeFragment);
        View activities = selectTab(hub, R.id.nav_activities);
        assertEquals(View.GONE, activities.findViewById(R.id.sp_department).getVisibility());
    }

    @Test
    public void dashboardCountsRingsDepartmentChartRefreshAndCards() {
        MainActivity hub = openPm("admin@fixit.local", "admin123");
        View home = shown(hub).getView();
        // The counts arrive after a request, so they are read only once the ongoing count shows.
        await(() -> text(home, R.id.txt_no_ongoing).equals("1"));
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // The default range runs from the start of this year to a week from today.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) + "-01-01", text(home, R.id.txt_date_from));
        assertEquals(day.format(today(7).getTime()), text(home, R.id.txt_date_to));
        assertEquals("1", text(home, R.id.txt_no_delayed));
        assertEquals("2", text(home, R.id.txt_no_upcoming));
        assertEquals("2", text(home, R.id.txt_no_completed));
        // Six orders: one delayed is a sixth of the ring, two upcoming a third.
        assertEquals(16.67f, ((CircularProgressBar) home.findViewById(R.id.cpb_delayed)).getProgress(), 0.01f);
        assertEquals(33.33f, ((CircularProgressBar) home.findViewById(R.id.cpb_upcoming)).getProgress(), 0.01f);

        // Mechanical (0 %) and Electrical (2 of 3 done); a tap between the bars selects nothing.
        BarChart bars = home.findViewById(R.id.barChartDeptt);
        // The chart needs a size, a layout and one draw before it can map touch points to bars.
        bars.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        bars.layout(0, 0, 600, 300);
        bars.draw(new Canvas(Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888)));
        // An ACTION_UP at x 500 of 600 lands on the Electrical bar: 2 of 3 orders done is 200/3,
        // shown as 66.67.
        bars.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 500, 150, 0));
        assertEquals(String.format("Electrical %.2f", 200f / 3), text(home, R.id.txt_selected_department));
        bars.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 300, 150, 0));
        assertEquals("Tap a value", text(home, R.id.txt_selected_department));

        // Marking order 2 as ongoing in the backend raises the count to 2 after a refresh, which
        // shows the refresh fetches again.
        find("workOrders", 2).addProperty("TASK_STATUS", "OnGoing");
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) shown(hub)).onRefresh();
        await(() -> text(home, R.id.txt_no_ongoing).equals("2"));

        // The delayed card opens activities sorted ascending, with the delayed pump first.
        home.findViewById(R.id.cardDelayed).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ASC", shown(hub).getArguments().getString("sortOrder"));
        RecyclerView orders = rows(shown(hub).getView(), R.id.recyclerViewWorkOrders, 4);
        assertEquals("Boiler feed pump", text(row(orders, 0), R.id.txt_workorder_name));

        selectTab(hub, R.id.nav_dash_board).findViewById(R.id.cardUpcoming).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        orders = rows(shown(hub).getView(), R.id.recyclerViewWorkOrders, 4);
        assertEquals("Cooling water pump", text(row(orders, 0), R.id.txt_workorder_name));

        // The completed card switches to history and the bottom bar follows.
        selectTab(hub, R.id.nav_dash_board).findViewById(R.id.cardCompleted).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(hub) instanceof HistoryFragment);
        assertEquals(R.id.nav_history, ((BottomNavigationView) hub.findViewById(R.id.bottom_navigation)).getSelectedItemId());
    }

    @Test
    public void workOrdersByDepartmentSearchAndEmptyRange() {
        MainActivity hub = openPm("admin@fixit.local", "admin123");
        View activities = selectTab(hub, R.id.nav_activities);
        RecyclerView orders = rows(activities, R.id.recyclerViewWorkOrders, 4);
        // Orders without an employee show Unassigned.
        assertEquals("Employee: Unassigned", text(row(orders, 1), R.id.txt_employee_name));
        assertEquals("1", text(activities, R.id.txt_no_ongoing));

        Spinner departments = activities.findViewById(R.id.sp_department);
        assertEquals(View.VISIBLE, departments.getVisibility());
        // The spinner's first layout asks once more: let that reply in first.
        awaitReplies();
        // Department position 2 leaves only the conveyor motor.
        departments.setSelection(2);
        orders = rows(activities, R.id.recyclerViewWorkOrders, 1);
        assertEquals("Conveyor motor", text(row(orders, 0), R.id.txt_workorder_name));

        awaitReplies();
        departments.setSelection(0);
        rows(activities, R.id.recyclerViewWorkOrders, 4);
        awaitReplies();
        // The query narrows the four orders to two, with the cooling water pump first.
        searchView(hub).setQuery("imran", false);
        orders = rows(activities, R.id.recyclerViewWorkOrders, 2);
        assertEquals("Cooling water pump", text(row(orders, 0), R.id.txt_workorder_name));

        // Moving To back to the start of this year gives a range with no orders, so the list
        // empties and a toast says so.
        Calendar from = today(0);
        from.set(Calendar.DAY_OF_MONTH, 1);
        from.set(Calendar.MONTH, Calendar.JANUARY);
        pickDate(activities.findViewById(R.id.todate_layout), from);
        await(() -> "No workorders to display".equals(lastToast()));
        rows(activities, R.id.recyclerViewWorkOrders, 0);
    }

    @Test
    public void updatingAWorkOrderReassignsAndRedates() {
        MainActivity hub = openPm("admin@fixit.local", "admin123");
        View activities = selectTab(hub, R.id.nav_activities);
        RecyclerView orders = rows(activities, R.id.recyclerViewWorkOrders, 4);
        // Position 1 is the unassigned conveyor motor; its dialog offers four employees and a
        // start button.
        row(orders, 1).performClick();
        Dialog dialog = awaitDialog(R.id.sp_employees);
        assertEquals("Conveyor motor", text(content(dialog), R.id.txt_equipment_name));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_start_maintenance).getVisibility());
        Spinner employees = dialog.findViewById(R.id.sp_employees);
        assertEquals(4, employees.getCount());
        // Picks employee 1 and a date five days ahead; the asserts compare only the yyyy-MM-dd
        // part of the stored date.
        employees.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        pickDate(dialog.findViewById(R.id.txt_equipment_date), today(5));
        dialog.findViewById(R.id.btn_save).performClick();
        await(() -> "Updated Successfully".equals(lastToast()));
        assertEquals(1, find("workOrders", 3).get("AUG_EMPLOYEES_SEQ_ID").getAsInt());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(today(5).getTime()),
                find("workOrders", 3).get("MAINTENANCE_DATE").getAsString().substring(0, 10));
        // After saving, the list is fetched again and the conveyor motor moves to the top.
        await(() -> text(row(rows(activities, R.id.recyclerViewWorkOrders, 4), 0), R.id.txt_workorder_name).equals("Conveyor motor"));

        // The chiller is under maintenance.
        row(rows(activities, R.id.recyclerViewWorkOrders, 4), 2).performClick();
        // An order that is under way refuses edits with a toast.
        Dialog ongoing = awaitDialog(R.id.sp_employees);
        assertEquals("Chiller compressor", text(content(ongoing), R.id.txt_equipment_name));
        ongoing.findViewById(R.id.btn_save).performClick();
        assertEquals("Cannot update, task is ongoing", lastToast());
    }

    @Test
    public void startMaintenanceAndSaveItsChecklist() {
        MainActivity hub = openPm("operator@fixit.local", "operator123");
        RecyclerView orders = rows(shown(hub).getView(), R.id.recyclerViewWorkOrders, 2);
        // Order 0 has no employee: sliding only shows a toast, and the dialog is closed by hand.
        Dialog unassigned = openChecklist(orders, 0, 1);
        slide(unassigned);
        assertEquals("No Employee has been assigned yet", lastToast());
        unassigned.findViewById(R.id.img_close).performClick();

        Dialog checklist = openChecklist(orders, 1, 2);
        slide(checklist);
        // Starting sets the order OnGoing in the backend, hides the slider and shows one empty
        // photo slot.
        await(() -> checklist.findViewById(R.id.btn_save).getVisibility() == View.VISIBLE);
        assertEquals("OnGoing", find("workOrders", 1).get("TASK_STATUS").getAsString());
        assertEquals(View.GONE, checklist.findViewById(R.id.slide_start_maintenance).getVisibility());
        rows(content(checklist), R.id.recyclerViewUploadImages, 1);

        RecyclerView items = rows(content(checklist), R.id.recyclerViewCheckList, 2);
        ((CompoundButton) row(items, 0).findViewById(R.id.cb_checklist)).setChecked(true);
        ((TextView) row(items, 1).findViewById(R.id.et_checklist)).setText("Bearing noisy");
        // Saving sends one history checklist row per item, here ids 3 and 4 tied to history 4,
        // marks the order Done, closes the dialog and leaves one order in the list.
        checklist.findViewById(R.id.btn_save).performClick();
        await(() -> "Saved Successfully".equals(lastToast()));
        assertEquals("Done", find("workOrders", 1).get("TASK_STATUS").getAsString());
        JsonObject checked = find("historyChecklist", 3), described = find("historyChecklist", 4);
        assertEquals(4, checked.get("AUG_MAINTENANCE_DONE_HISTORY_SEQ_ID").getAsInt());
        assertTrue(checked.get("TASK_STATUS").getAsBoolean());
        assertEquals("Bearing noisy", described.get("DESCRIPTION").getAsString());
        assertTrue(!checklist.isShowing());
        rows(shown(hub).getView(), R.id.recyclerViewWorkOrders, 1);
    }

    @Test
    public void theDialogsStartButtonStartsAsARowTapWould() {
        MainActivity hub = openPm("admin@fixit.local", "admin123");
        View activities = selectTab(hub, R.id.nav_activities);
        RecyclerView orders = rows(activities, R.id.recyclerViewWorkOrders, 4);
        // A pending order: its checklist with the slider; another order is under way.
        row(orders, 3).performClick();
        // Row 3 is pending; starting it is refused because another order is still running.
        awaitDialog(R.id.btn_start_maintenance).findViewById(R.id.btn_start_maintenance).performClick();
        Dialog checklist = awaitDialog(R.id.slide_start_maintenance);
        slide(checklist);
        assertEquals("Maintenance on Chiller compressor is still ongoing", lastToast());
        checklist.findViewById(R.id.img_close).performClick();

        // The order under way: its checklist opens on its running history.
        row(orders, 2).performClick();
        awaitDialog(R.id.btn_start_maintenance).findViewById(R.id.btn_start_maintenance).performClick();
        Dialog running = awaitDialog(R.id.slide_start_maintenance);
        await(() -> running.findViewById(R.id.btn_save).getVisibility() == View.VISIBLE);
        // Reopening a running order reuses its history: the history table still holds three rows.
        assertEquals(3, count("history"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPhotoOfAStartedOrderIsUploadedAndServed() throws Exception {
        MainActivity hub = openPm("operator@fixit.local", "operator123");
        Dialog checklist = startedChecklist(hub);
        // The photo goes up at once because the network is on; the stored file is then fetched
        // from its served URL and compared byte for byte with what was sent.
        takePhoto(hub, checklist, 1);
        await(() -> "Successfully uploaded".equals(lastToast()));
        JsonObject image = find("historyImages", 2);
        assertEquals(4, image.get("AUG_MAINTENANCE_DONE_HISTORY_SEQ_ID").getAsInt());
        // The backend keeps the upload Base64 encoded under Images/ plus the file name.
        byte[] sent = Base64.getDecoder().decode(backend.data.getAsJsonObject("pm").getAsJsonObject("files")
                .get("Images/" + image.get("FILE_NAME").getAsString()).getAsString());
        try (InputStream in = new URL(AppConstants.PM_IMAGES_PATH + image.get("FILE_NAME").getAsString()).openStream()) {
            assertTrue(java.util.Arrays.equals(sent, in.readAllBytes()));
        }
    }

    @Test
    public void aDirectUploadLeavesTheQueuedPhotoToBeSent() throws Exception {
        MainActivity hub = openPm("operator@fixit.local", "operator123");
        Dialog checklist = startedChecklist(hub);
        // Offline, the first photo is queued instead of sent.
        network(false);
        takePhoto(hub, checklist, 1);
        // The network is back, but its broadcast has not come yet: the next photo goes out at once.
        connect(true);
        // With the queued photo in the first slot, two slots are listed and the second is the
        // empty one.
        takePhoto(hub, checklist, 2);
        await(() -> "Successfully uploaded".equals(lastToast()));
        network(true);
        // After the broadcast the queued photo is sent too, bringing the image table to three
        // rows.
        await(() -> count("historyImages") == 3);
    }

    @Test
    public void offlineWorkIsQueuedAndSentOnceWhenTheNetworkReturns() throws Exception {
        MainActivity hub = openPm("operator@fixit.local", "operator123");
        Dialog checklist = startedChecklist(hub);

        network(false);
        takePhoto(hub, checklist, 1);
        RecyclerView slots = rows(content(checklist), R.id.recyclerViewUploadImages, 2);
        // A queued photo cannot be opened yet.
        row(slots, 0).performClick();
        assertEquals("This image hasn't been uploaded yet", lastToast());
        ((CompoundButton) row(rows(content(checklist), R.id.recyclerViewCheckList, 2), 1).findViewById(R.id.cb_checklist)).setChecked(true);
        // Saving offline only keeps the checklist for later: a different toast, and the backend
        // order stays OnGoing.
        checklist.findViewById(R.id.btn_save).performClick();
        assertEquals("Saved !!!", lastToast());
        assertEquals("OnGoing", find("workOrders", 1).get("TASK_STATUS").getAsString());

        network(true);
        // Waits for both the checklist save and the photo to reach the backend once connectivity
        // returns.
        await(() -> "Done".equals(find("workOrders", 1).get("TASK_STATUS").getAsString()) && count("historyImages") >= 2);
        // Each queued item went out once.
        Thread.sleep(300);
        // The pause and idle give any repeated send time to land, so the exact counts below would
        // catch a second send.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, count("historyImages"));
        assertEquals(4, count("historyChecklist"));
        assertTrue(find("historyChecklist", 4).get("TASK_STATUS").getAsBoolean());
    }

    @Test
    public void historyListsDoneOrdersSearchesAndShowsAChecklistWithItsImages() {
        MainActivity hub = openPm("admin@fixit.local", "admin123");
        View history = selectTab(hub, R.id.nav_history);
        RecyclerView done = rows(history, R.id.recyclerViewHistory, 2);
        // The first done order was finished late, so its actual date is red; the second is green.
        View late = row(done, 0);
        assertEquals("Exhaust fan", text(late, R.id.txt_workorder_name));
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.failure_red),
                ((TextView) late.findViewById(R.id.txt_workorder_actual_date)).getCurrentTextColor());
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.success_green),
                ((TextView) row(done, 1).findViewById(R.id.txt_workorder_actual_date)).getCurrentTextColor());

        // The query keeps one order; its details dialog is read-only, with save hidden and a
        // one-image pager.
        searchView(hub).setQuery("air", false);
        done = rows(history, R.id.recyclerViewHistory, 1);
        row(done, 0).performClick();
        Dialog details = awaitDialog(R.id.pager);
        RecyclerView items = rows(content(details), R.id.recyclerViewCheckList, 1);
        assertEquals("Measure insulation", text(row(items, 0), R.id.cb_checklist));
        assertTrue(((CompoundButton) row(items, 0).findViewById(R.id.cb_checklist)).isChecked());
        assertEquals("50 MOhm", text(row(items, 0), R.id.txt_description));
        assertEquals(View.GONE, details.findViewById(R.id.btn_save).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.relativeLayoutPager).getVisibility());
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) details.findViewById(R.id.pager)).getAdapter().getCount());

        // Closed with Back, the details open again on the next tap.
        details.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        row(done, 0).performClick();
        assertTrue(awaitDialog(R.id.pager) != details);
    }

    @Test
    public void areasShowTheirCompletedAndPendingShares() {
        MainActivity hub = openPm("admin@fixit.local", "admin123");
        View areas = selectTab(hub, R.id.nav_areas);
        // Up to today: Boiler House has the delayed pump and the running chiller; the others are done.
        RecyclerView list = rows(areas, R.id.recyclerViewTaskByArea, 3);
        // None of the area's orders done gives Completed 0.00% and Pending 100.00%.
        assertEquals("Boiler House", text(row(list, 0), R.id.txt_area_name));
        assertEquals(String.format("Completed: %.2f", 0f) + "%", text(row(list, 0), R.id.txt_no_completed));
        assertEquals(String.format("Pending: %.2f", 100f) + "%", text(row(list, 0), R.id.txt_no_pending));

        // Widening To to a week ahead adds orders, so the second area reads 50.00% completed.
        pickDate(areas.findViewById(R.id.todate_layout), today(7));
        await(() -> text(row(rows(areas, R.id.recyclerViewTaskByArea, 3), 1), R.id.txt_no_completed)
                .equals(String.format("Completed: %.2f", 50f) + "%"));
    }

    @Test
    public void errorsShowTheirMessageAndAnExpiredSessionGoesToLogin() {
        MainActivity hub = openPm("admin@fixit.local", "admin123");
        View home = shown(hub).getView();
        await(() -> text(home, R.id.txt_no_ongoing).equals("1"));
        // From after To: the service refuses it.
        pickDate(home.findViewById(R.id.fromdate_layout), today(30));
        await(() -> "An error occurred, please try again".equals(lastToast()));

        // A fault in the service: its reason is shown.
        backend.data.getAsJsonObject("pm").remove("employees");
        selectTab(hub, R.id.nav_activities);
        await(() -> "Internal Server Error".equals(lastToast()));

        // A dropped connection.
        backend.down.add(Backend.PM);
        selectTab(hub, R.id.nav_history);
        await(() -> "Please check your internet connection".equals(lastToast()));

        backend.down.clear();
        // A refresh with the key set to expired is refused and the app starts LoginActivity.
        AppPreferencesHelper.get().setAuthKey("expired");
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) shown(hub)).onRefresh();
        await(() -> "Please login again".equals(lastToast()));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
