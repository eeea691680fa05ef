/*
 * Drives the tagging module end to end under Robolectric against an in-process backend whose JSON
 * data the tests read and change. Each test logs in through openTagging, moves between
 * bottom-navigation tabs, then checks rows, toasts, dialogs and the stored tags. The helpers here
 * wrap the date picker, the options-menu search box, dialog lookup and locked data reads. The rest
 * come from AppTest: shown, rows, row, text, await, awaitReplies, selectTab and backend. A test
 * changes backend.data before the click or refresh that triggers a fetch, so what the screen shows
 * depends on that order.
 */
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

import standin.Backend;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

public class TaggingTest extends AppTest {

    /** Logs in and opens tagging from the hub's entry. */
    static MainActivity openTagging(String email, String password) {
        // Passes the hub's tagging button id to openModule and hands back the hub activity, which
        // then hosts the module's screens.
        return openModule(email, password, R.id.btn_tagging);
    }

    /** Picks a date in the picker that the view opens and confirms it. */
    static void pickDate(View picker, int year, int month, int day) {
        // The click must open the picker and nothing else, because the latest dialog is cast to
        // DatePickerDialog. Month is zero-based as in the platform picker, so 0 is January. The
        // positive button fires the date listener, which starts the screen's reload.
        picker.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The search box of the options menu that the shown screen builds. */
    static androidx.appcompat.widget.SearchView searchView(MainActivity hub) {
        // A fresh MenuBuilder is filled by whichever fragment is shown, so the SearchView returned
        // is the one that fragment listens to. Call this again after changing tabs to get the new
        // screen's box.
        android.view.Menu menu = new androidx.appcompat.view.menu.MenuBuilder(hub);
        shown(hub).onCreateOptionsMenu(menu, hub.getMenuInflater());
        return (androidx.appcompat.widget.SearchView) menu.findItem(R.id.search_view).getActionView();
    }

    static String lastToast() {
        // Reads the most recent toast's text, which may still be left over from an earlier step.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void managersStartOnTheDashboardOthersOnTheTagList() {
        // An admin gets five bottom tabs and starts on the dashboard.
        MainActivity hub = openTagging("admin@fixit.local", "admin123");
        BottomNavigationView navigation = hub.findViewById(R.id.bottom_navigation);
        assertEquals(5, navigation.getMenu().size());
        assertTrue(shown(hub) instanceof TaggingHomeFragment);
        assertEquals("Tagging", hub.getSupportActionBar().getTitle());

        // The operator login replaces hub: three tabs, with the dashboard and areas entries
        // removed, and the tag list shown first.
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
        // The third argument of rows is the row count the test expects for that recycler.
        RecyclerView departments = rows(home, R.id.recyclerViewDepttwiseCounts, 3);
        // The factory card reuses the department row ids, so a lookup from home finds the card
        // before any department row.
        assertEquals("Factory Compliance", text(home, R.id.txt_deptt_name));
        assertEquals("Total: 5", text(home, R.id.txt_total));
        assertEquals("Pending: 2", text(home, R.id.txt_no_pending));
        assertEquals("Mechanical", text(row(departments, 0), R.id.txt_deptt_name));
        assertEquals("Total: 3", text(row(departments, 0), R.id.txt_total));
        rows(home, R.id.recyclerViewClassificationCount, 3);

        // The tag-type pie gets the plant counts once its page has loaded.
        WebView pie = home.findViewById(R.id.pieChartTagType);
        assertEquals("file:///android_asset/drawPieChart.html", shadowOf(pie).getLastLoadedUrl());
        // Calling onPageFinished by hand simulates the asset page finishing. Only after that does
        // the fragment push its counts to the page as a javascript: URL.
        shadowOf(pie).getWebViewClient().onPageFinished(pie, "file:///android_asset/drawPieChart.html");
        assertTrue(shadowOf(pie).getLastLoadedUrl().startsWith("javascript:drawChart('{\"APPROVED\":1,"));

        // A tap in the middle of the bars selects the second department (Electrical, all done).
        HorizontalBarChart bars = home.findViewById(R.id.barChartDeptt);
        // Measure, layout and draw give the chart a 600x300 size and computed bars. Without them a
        // touch cannot map to a bar.
        bars.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        bars.layout(0, 0, 600, 300);
        bars.draw(new Canvas(Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888)));
        // A single ACTION_UP at x=400, y=150 sits in the chart's vertical middle.
        bars.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 400, 150, 0));
        // The label pairs the department name with a two-decimal figure: 100.00 for a department
        // whose tags are all done.
        assertEquals("Electrical 100.00", text(home, R.id.txt_selected_department));

        // Refresh reloads, and the totals still land on the factory card, not on a department's.
        backend.data.getAsJsonObject("tagging").getAsJsonArray("tags").get(0).getAsJsonObject().addProperty("STATUS", "Closed");
        // The tag at index 0 was closed in the data before this refresh, so the reload should show
        // three closed tags on the factory card.
        shadowOf(hub).clickMenuItem(R.id.nav_refresh);
        // The reload replies after the click returns, so the check polls rather than reading at
        // once.
        await(() -> text(home, R.id.txt_no_closed).equals("Closed: 3"));
        assertEquals("Total: 3", text(row(departments, 0), R.id.txt_total));
        assertEquals(View.VISIBLE, row(departments, 0).findViewById(R.id.btn_details).getVisibility());

        // A department row opens the tag list filtered to that department. Idling the main looper
        // runs the pending fragment switch before shown(hub) is read.
        row(departments, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View tags = shown(hub).getView();
        // Mechanical's open tags: the approved gauge; the steam leak is closed now.
        RecyclerView list = rows(tags, R.id.recyclerViewTags, 1);
        assertEquals("Pressure gauge unreadable", text(row(list, 0), R.id.txt_tag_name));
        // The bottom bar follows the switch, so its selection matches the tag list now shown.
        assertEquals(R.id.nav_tags, ((BottomNavigationView) hub.findViewById(R.id.bottom_navigation)).getSelectedItemId());
    }

    @Test
    public void dashboardErrors() {
        MainActivity hub = openTagging("admin@fixit.local", "admin123");
        View home = shown(hub).getView();
        rows(home, R.id.recyclerViewDepttwiseCounts, 3);
        // A From date after To: the service refuses it.
        pickDate(home.findViewById(R.id.fromdate_layout), 2099, 0, 1);
        // A request the service refuses gives this generic message, unlike the connectivity
        // message below.
        await(() -> "An error occurred, please try again".equals(lastToast()));
        // A dropped connection.
        backend.down.add(Backend.TAGGING);
        shadowOf(hub).clickMenuItem(R.id.nav_refresh);
        await(() -> "Please check your internet connection".equals(lastToast()));
    }

    @Test
    public void areasCountSearchRefreshAndOpenTheAreasTags() {
        // Another factory's tag counts in none of this user's areas.
        backend.data.getAsJsonObject("tagging").getAsJsonArray("tags").get(6).getAsJsonObject().addProperty("FACTORY_SEQ_ID", 2);
        // The data changed before login, so the very first fetch already leaves the tag at index 6
        // out of every area's count.
        MainActivity hub = openTagging("admin@fixit.local", "admin123");
        selectTab(hub, R.id.nav_areas);
        View areas = shown(hub).getView();
        // A From date of 1 January 2020 widens the range, and awaitReplies lets that reload finish
        // before the rows are read.
        pickDate(areas.findViewById(R.id.fromdate_layout), 2020, 0, 1);
        awaitReplies();
        RecyclerView list = rows(areas, R.id.recyclerViewAreasCount, 3);
        assertEquals("Total: 1", text(row(list, 0), R.id.txt_total_no));
        assertEquals("Warehouse", text(row(list, 2), R.id.txt_area_name));
        assertEquals("Closed: 2", text(row(list, 2), R.id.txt_no_closed));

        androidx.appcompat.widget.SearchView search = searchView(hub);
        // The filter matches area names regardless of case: "pack" keeps only Packing Hall.
        search.setQuery("pack", false);
        list = rows(areas, R.id.recyclerViewAreasCount, 1);
        assertEquals("Packing Hall", text(row(list, 0), R.id.txt_area_name));

        // A pull to refresh shows a tag added since.
        search.setQuery("", false);
        // Clearing the query brings all three rows back. Waiting for replies first keeps a request
        // in flight from meeting the data change below.
        awaitReplies();
        // Moving the tag at index 1 into area 3 before onRefresh should raise the second row's
        // total to 3.
        backend.data.getAsJsonObject("tagging").getAsJsonArray("tags").get(1).getAsJsonObject().addProperty("AUG_AREAS_SEQ_ID", 3);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) shown(hub)).onRefresh();
        await(() -> text(row(rows(areas, R.id.recyclerViewAreasCount, 3), 1), R.id.txt_total_no).equals("Total: 3"));

        // The reload changes the row order: the third row now leads to Packing Hall, not the
        // Warehouse it held before. That is why the recycler is read afresh.
        row(rows(areas, R.id.recyclerViewAreasCount, 3), 2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View tags = shown(hub).getView();
        // The opened tag list carries an area label and holds only that area's open tags.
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
        // Removing the departments list makes the service fail. The ranking fetch after the date
        // pick shows the server's reason text as it is.
        pickDate(shown(hub).getView().findViewById(R.id.fromdate_layout), 2020, 0, 1);
        await(() -> "Internal Server Error".equals(lastToast()));

        // An expired session goes back to login.
        selectTab(hub, R.id.nav_areas);
        // The backend does not accept this auth key, so the refresh leads to the re-login message
        // and a start of LoginActivity.
        com.obrivex.core.pref.AppPreferencesHelper.get().setAuthKey("expired");
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) shown(hub)).onRefresh();
        await(() -> "Please login again".equals(lastToast()));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void historyListsClosedTagsSearchesAndShowsATagsImagesAndAudio() {
        MainActivity hub = openTagging("admin@fixit.local", "admin123");
        // History holds closed tags only: two rows here.
        selectTab(hub, R.id.nav_history);
        View history = shown(hub).getView();
        RecyclerView list = rows(history, R.id.recyclerViewTags, 2);
        assertEquals("Broken guard on conveyor", text(row(list, 0), R.id.txt_tag_name));

        androidx.appcompat.widget.SearchView search = searchView(hub);
        // The query matches one of the two closed tags by a field other than its title, so
        // matching reaches past the name.
        search.setQuery("imran", false);
        list = rows(history, R.id.recyclerViewTags, 1);
        row(list, 0).performClick();
        // The details dialog appears only after its data arrives, so the test waits for it to
        // show.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog details = ShadowDialog.getLatestDialog();
        // In this dialog the tag's title is shown in the view with id txt_area_name.
        assertEquals("Broken guard on conveyor", text(details.findViewById(android.R.id.content), R.id.txt_area_name));
        androidx.viewpager.widget.ViewPager pager = details.findViewById(R.id.pager);
        // Two images fill the pager. The player is visible because the tag has an audio comment.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, details.findViewById(R.id.relativeLayoutPager).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.jcplayer).getVisibility());
        // The close icon dismisses the dialog.
        details.findViewById(R.id.img_close).performClick();
        assertTrue(!details.isShowing());
    }

    @Test
    public void rankingShowsTheTopDepartmentsAndEmployees() {
        MainActivity hub = openTagging("admin@fixit.local", "admin123");
        selectTab(hub, R.id.nav_ranking);
        View ranking = shown(hub).getView();
        pickDate(ranking.findViewById(R.id.fromdate_layout), 2020, 0, 1);
        // Each podium slot shows a name, a newline and a count. The wait covers the reload started
        // by the date pick.
        await(() -> text(ranking, R.id.txt_first_position).equals("Electrical\n15"));
        assertEquals("Mechanical\n10", text(ranking, R.id.txt_second_position));
        assertEquals("Ayesha Malik\n15", text(ranking, R.id.txt_first_position_employee));
        // A slot with no ranked entry shows this text instead of a name.
        assertEquals("No data to display", text(ranking, R.id.txt_third_position_employee));

        // A date picked on a device with Arabic digits still reaches the service as yyyy-MM-dd.
        tag(backend, 1).addProperty("STATUS", "Closed");
        // The default locale is kept and put back in finally, so later tests in the same process
        // still format with it.
        Locale latin = Locale.getDefault();
        try {
            // The Arabic locale with Arabic-Indic digits would change digits formatted with the
            // default locale. The new first place after closing tag 1 shows the service still
            // accepted the date.
            Locale.setDefault(Locale.forLanguageTag("ar-EG-u-nu-arab"));
            pickDate(ranking.findViewById(R.id.fromdate_layout), 2020, 0, 1);
            await(() -> text(ranking, R.id.txt_first_position).equals("Mechanical\n20"));
        } finally {
            Locale.setDefault(latin);
        }
    }

    /** Reads under the stand-in's data lock: a request in flight may be changing the tags. */
    static com.google.gson.JsonObject tag(Backend backend, int id) {
        // Locks on the backend object and returns the first tag whose SEQ_ID equals id, or null.
        // The object returned is the live one, so addProperty on it changes the backend's data
        // directly.
        synchronized (backend) {
            for (com.google.gson.JsonElement tag : backend.data.getAsJsonObject("tagging").getAsJsonArray("tags"))
                if (tag.getAsJsonObject().get("SEQ_ID").getAsInt() == id)
                    return tag.getAsJsonObject();
            return null;
        }
    }

    static int count(Backend backend, String list) {
        synchronized (backend) {
            // Size of the named array under tagging; it is read under the same lock as tag.
            return backend.data.getAsJsonObject("tagging").getAsJsonArray(list).size();
        }
    }

    static Dialog awaitDialog(int withView) {
        // Requires the given view as well, so a dialog left open from an earlier step, such as the
        // details, is not taken for the form.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(withView) != null);
        return ShadowDialog.getLatestDialog();
    }

    static View content(Dialog dialog) {
        // The decor view is the dialog's root, so view lookups and rows can run against it.
        return dialog.getWindow().getDecorView();
    }

    static void select(View root, int tabsId, int tab) {
        ((com.google.android.material.tabs.TabLayout) root.findViewById(tabsId)).getTabAt(tab).select();
    }

    @Test
    public void operatorSeesTheirTagsByStatusFiltersByDepartmentAndDeletesTheirRejectedTag() {
        MainActivity hub = openTagging("operator@fixit.local", "operator123");
        View tags = shown(hub).getView();
        // The operator's first tab holds one tag, and its delete icon is hidden.
        RecyclerView list = rows(tags, R.id.recyclerViewTags, 1);
        assertEquals("Oil spill near press", text(row(list, 0), R.id.txt_tag_name));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.img_delete).getVisibility());

        select(tags, R.id.tab_layout_tags, 1);
        assertEquals("Loose cable tray", text(row(rows(tags, R.id.recyclerViewTags, 1), 0), R.id.txt_tag_name));
        // The second tab lists four departments. Choosing the second one filters out the only tag,
        // which is why zero rows are expected next.
        row(rows(tags, R.id.recyclerViewDepartments, 4), 1).performClick();
        rows(tags, R.id.recyclerViewTags, 0);

        select(tags, R.id.tab_layout_tags, 2);
        // The third tab holds the rejected tag. Its row shows the rejection reason and the delete
        // icon.
        row(rows(tags, R.id.recyclerViewDepartments, 4), 0).performClick();
        list = rows(tags, R.id.recyclerViewTags, 1);
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.txt_rejection_reason).getVisibility());
        // The delete icon asks for confirmation first. Only the positive button sends the delete,
        // after which tag 6 is gone from the data and from the list.
        row(list, 0).findViewById(R.id.img_delete).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "Tag deleted".equals(lastToast()));
        assertNull(tag(backend, 6));
        rows(tags, R.id.recyclerViewTags, 0);
    }

    @Test
    public void addingATagStoresItWithANewAreaItsPhotoAndAudioComment() throws Exception {
        MainActivity hub = openTagging("admin@fixit.local", "admin123");
        selectTab(hub, R.id.nav_tags);
        View tags = shown(hub).getView();
        rows(tags, R.id.recyclerViewTags, 3);
        shadowOf(hub).clickMenuItem(R.id.nav_add_new_tag);
        Dialog form = awaitDialog(R.id.btn_save_tag);

        // Saving an empty form is stopped on the device with this toast, before any request.
        form.findViewById(R.id.btn_save_tag).performClick();
        assertEquals("Please fill in the area, department, tag type, classification, name and description", lastToast());

        // The new-area dialog has one text field, found by walking its views.
        form.findViewById(R.id.btn_add_area).performClick();
        android.app.AlertDialog newArea = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        android.widget.EditText areaName = findEditText(content(newArea));
        areaName.setText("Dye House");
        newArea.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        android.widget.Spinner spArea = form.findViewById(R.id.sp_area);
        // The new area becomes the fourth spinner entry, at position 3, once its save returns. The
        // tag later stores it as area 4.
        await(() -> spArea.getSelectedItemPosition() == 3);

        ((TextView) form.findViewById(R.id.et_tag_name)).setText("Frayed belt");
        ((TextView) form.findViewById(R.id.et_tag_description)).setText("Belt edge frayed");
        ((android.widget.Spinner) form.findViewById(R.id.sp_employee)).setSelection(3);
        // Three classification buttons; clicking the one at position 2 is expected to store tag
        // type 203.
        RecyclerView classes = rows(content(form), R.id.recyclerViewClassification, 3);
        ((com.obrivex.tagging.ui.taglist.adapters.TagClassificationAdapter.TagClassificationViewHolder)
                classes.findViewHolderForAdapterPosition(2)).button_name.performClick();

        // The camera writes its picture into the file it was given.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(com.obrivex.core.utils.UtilClass.perms);
        // The picture folder was fixed by the first test of this process; storage is put back there.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(com.obrivex.core.utils.UtilClass.TMP_FOLDER.getParentFile().toPath());
        // The first chooser item leads to a camera intent, which is captured to send a result back
        // later.
        form.findViewById(R.id.btn_take_photo).performClick();
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        android.content.Intent camera = shadowOf(hub).getNextStartedActivityForResult().intent;
        java.io.File picture = null;
        // Keeps the last file listed. Listing order is not fixed, so the folder must hold only the
        // file the app just created.
        for (java.io.File file : com.obrivex.core.utils.UtilClass.TMP_FOLDER.listFiles())
            picture = file;
        java.io.FileOutputStream out = new java.io.FileOutputStream(picture);
        // Real 8x8 JPEG bytes go into that file so it can be decoded as a picture.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        // The result carries no data; the app takes the picture from the file it created.
        shadowOf(hub).receiveResult(camera, android.app.Activity.RESULT_OK, null);
        assertEquals("1 photo(s)", text(content(form), R.id.txt_photo_count));

        // The recorder hands back the recording's address.
        form.findViewById(R.id.btn_record_audio).performClick();
        android.content.Intent recorder = shadowOf(hub).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.Audio.Media.RECORD_SOUND_ACTION, recorder.getAction());
        // A temporary file with known text lets the uploaded audio be checked byte for byte below.
        java.io.File recording = java.io.File.createTempFile("rec", ".3gp");
        java.nio.file.Files.write(recording.toPath(), "recorded sound".getBytes());
        shadowOf(hub).receiveResult(recorder, android.app.Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.fromFile(recording)));
        assertEquals("Audio recorded", text(content(form), R.id.txt_audio_name));

        form.findViewById(R.id.btn_save_tag).performClick();
        // The save sends the tag, its image and its audio as separate requests. The wait needs tag
        // 8, its audio field and three tagImages entries before anything is checked.
        await(() -> tag(backend, 8) != null && tag(backend, 8).has("AUDIO_COMMENT_ADD") && count(backend, "tagImages") == 3);
        com.google.gson.JsonObject added = tag(backend, 8);
        assertEquals("Frayed belt", added.get("TAG_NAME").getAsString());
        assertEquals(4, added.get("AUG_AREAS_SEQ_ID").getAsInt());
        assertEquals(203, added.get("AUG_TAG_TYPES_SEQ_ID").getAsInt());
        // Spinner position 3 maps to employee id 3.
        assertEquals(3, added.get("AUG_EMPLOYEES_SEQ_ID").getAsInt());
        assertEquals("Pending", added.get("STATUS").getAsString());
        // Stored files are keyed by "Audio/" plus the saved name, and their value is Base64 text,
        // decoded here back to the recording.
        assertEquals("recorded sound", new String(java.util.Base64.getDecoder().decode(backend.data.getAsJsonObject("tagging")
                .getAsJsonObject("files").get("Audio/" + added.get("AUDIO_COMMENT_ADD").getAsString()).getAsString())));

        // Newest first; its details show the photo and the audio comment.
        await(() -> text(row(rows(tags, R.id.recyclerViewTags, 4), 0), R.id.txt_tag_name).equals("Frayed belt"));
        // The new tag is the first of four rows. Its details dialog must contain the next-status
        // button before it is read.
        row(rows(tags, R.id.recyclerViewTags, 4), 0).performClick();
        Dialog details = awaitDialog(R.id.btn_status_next);
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) details.findViewById(R.id.pager)).getAdapter().getCount());
        assertEquals(View.VISIBLE, details.findViewById(R.id.jcplayer).getVisibility());
        // A pending tag's next step is Approve.
        assertEquals("Approve", text(content(details), R.id.btn_status_next));
    }

    static android.widget.EditText findEditText(View view) {
        // Depth-first search returning the first EditText under view, or null when none exists.
        if (view instanceof android.widget.EditText)
            return (android.widget.EditText) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.widget.EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null)
                    return found;
            }
        return null;
    }

    @Test
    public void searchRejectAssignAndEditATag() {
        // Modified yesterday, the gauge is the newest open tag, though the oil spill was created later.
        tag(backend, 7).addProperty("MODIFIED_DAYS_AGO", 1);
        // Tag 7's modification date is set to one day ago before login, so the first load already
        // orders the tags by it.
        MainActivity hub = openTagging("admin@fixit.local", "admin123");
        selectTab(hub, R.id.nav_tags);
        View tags = shown(hub).getView();
        assertEquals("Pressure gauge unreadable", text(row(rows(tags, R.id.recyclerViewTags, 3), 0), R.id.txt_tag_name));
        // A row shown for another tag before keeps none of its lines.
        androidx.appcompat.widget.SearchView search = searchView(hub);
        search.setQuery("gauge", false);
        // The gauge row shows the delete icon. The oil row, bound into the same recycler next,
        // must hide it again and show its own area.
        assertEquals(View.VISIBLE, row(rows(tags, R.id.recyclerViewTags, 1), 0).findViewById(R.id.img_delete).getVisibility());
        search.setQuery("oil", false);
        View oil = row(rows(tags, R.id.recyclerViewTags, 1), 0);
        assertEquals(View.GONE, oil.findViewById(R.id.img_delete).getVisibility());
        assertEquals("Area: Packing Hall", text(oil, R.id.txt_area_name));

        oil.performClick();
        Dialog details = awaitDialog(R.id.btn_status_reject);
        // Rejecting without a reason is stopped on the device with a toast.
        details.findViewById(R.id.btn_status_reject).performClick();
        assertEquals("Please enter the rejection reason", lastToast());
        ((TextView) details.findViewById(R.id.et_rejection_reason)).setText("Not a fault");
        details.findViewById(R.id.btn_status_reject).performClick();
        // With a reason entered, tag 3 is stored as Rejected with that reason.
        await(() -> "Rejected".equals(tag(backend, 3).get("STATUS").getAsString()));
        assertEquals("Not a fault", tag(backend, 3).get("REJECTION_REASON").getAsString());

        search.setQuery("", false);
        // The rejected tag leaves the open list, so two rows remain and the first is the approved
        // gauge.
        RecyclerView list = rows(tags, R.id.recyclerViewTags, 2);
        row(list, 0).performClick();
        Dialog approved = awaitDialog(R.id.btn_status_next);
        // An approved tag's next step is Assign, which requires an employee.
        assertEquals("Assign", text(content(approved), R.id.btn_status_next));
        approved.findViewById(R.id.btn_status_next).performClick();
        assertEquals("Please select an employee", lastToast());
        ((android.widget.Spinner) approved.findViewById(R.id.sp_employee)).setSelection(2);
        approved.findViewById(R.id.btn_status_next).performClick();
        await(() -> "Assigned".equals(tag(backend, 7).get("STATUS").getAsString()));
        assertEquals(2, tag(backend, 7).get("AUG_EMPLOYEES_SEQ_ID").getAsInt());

        // Editing keeps the tag's classification B (SEQ_ID 202) selected.
        await(() -> !approved.isShowing());
        // The list is read only after the dialog has closed and the row shows the new status.
        await(() -> text(row(rows(tags, R.id.recyclerViewTags, 2), 0), R.id.txt_status).equals("Status: Assigned"));
        row(rows(tags, R.id.recyclerViewTags, 2), 0).performClick();
        Dialog assigned = awaitDialog(R.id.btn_edit_tag);
        // An assigned tag's next step is Complete, and its dialog also has an edit button.
        assertEquals("Complete", text(content(assigned), R.id.btn_status_next));
        assigned.findViewById(R.id.btn_edit_tag).performClick();
        Dialog form = awaitDialog(R.id.btn_save_tag);
        rows(content(form), R.id.recyclerViewClassification, 3);
        // Idling lets the form select the tag's stored classification before saving, so saving
        // keeps 202 rather than no type.
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) form.findViewById(R.id.et_tag_name)).setText("Gauge glass fogged");
        form.findViewById(R.id.btn_save_tag).performClick();
        await(() -> "Gauge glass fogged".equals(tag(backend, 7).get("TAG_NAME").getAsString()));
        assertEquals(202, tag(backend, 7).get("AUG_TAG_TYPES_SEQ_ID").getAsInt());
        // Editing changes the name but leaves the status as it was.
        assertEquals("Assigned", tag(backend, 7).get("STATUS").getAsString());
    }

    @Test
    public void tagListErrors() {
        MainActivity hub = openTagging("operator@fixit.local", "operator123");
        View tags = shown(hub).getView();
        RecyclerView list = rows(tags, R.id.recyclerViewTags, 1);
        // The tag was removed meanwhile: its images cannot be had.
        backend.data.getAsJsonObject("tagging").getAsJsonArray("tags").remove(tag(backend, 3));
        // Opening a row fetches that tag's images. With tag 3 deleted from the data the fetch
        // fails, giving the generic error.
        row(list, 0).performClick();
        await(() -> "An error occurred, please try again".equals(lastToast()));
        // An auth key the backend does not accept makes the refresh fall back to the re-login
        // message.
        com.obrivex.core.pref.AppPreferencesHelper.get().setAuthKey("expired");
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) shown(hub)).onRefresh();
        await(() -> "Please login again".equals(lastToast()));
    }
}
