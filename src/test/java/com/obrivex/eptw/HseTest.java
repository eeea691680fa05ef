/*
 * Robolectric tests that drive the HSE observation screens of MainActivity through their views,
 * seeding the JSON held in backend.data and then checking what the screens show and what was
 * written back. openHse logs in, opens the module and waits for a loaded list. The other helpers
 * (shown, list, rows, row, tab, newObservation) all read the hub activity that it sets, so openHse
 * or a login must run first. Tests edit backend.data before or during a flow to force empty lists
 * or server errors. toastAfter resets the toast shadow first, so the text it returns comes from
 * the action it ran.
 */
package com.obrivex.eptw;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.obrivex.eptw.ui.hse_observations.AddAreaLocationFragment;
import com.obrivex.eptw.ui.hse_observations.HseObservationFragment;
import com.obrivex.eptw.ui.hse_observations.NewObservationFragment;
import com.obrivex.eptw.ui.in_review.InReviewFragment;
import com.obrivex.fixitapp.AppTest;
import com.obrivex.fixitapp.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Base64;

public class HseTest extends AppTest {
    /**
     * Set by openHse, or by login in instructionFromTheInReviewDialog; every helper below
     * dereferences it, so it is null until one of those has run.
     */
    private MainActivity hub;

    /**
     * The last wait only ends once the list adapter holds at least one record, so callers always
     * start from a populated first tab; an empty hseComments table would leave this wait
     * unsatisfied.
     */
    private void openHse() {
        hub = login("admin@fixit.local", "admin123");
        hub.findViewById(R.id.btn_eptw).performClick();
        await(() -> hub.findViewById(R.id.nav_hse) != null);
        hub.findViewById(R.id.nav_hse).performClick();
        await(() -> rows() > 0);
    }

    /** FileProvider keeps the roots of the first test that used it; this test's folders differ. */
    @Before
    @After
    public void forgetFileProviderRoots() throws Exception {
        // getDeclaredField throws NoSuchFieldException if the library's private field is named
        // differently, and the exception then fails every test in setup rather than letting stale
        // roots leak through.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * The fragment currently in shared_frame_container, or null when none has been added; every
     * screen check below compares its type.
     */
    private Fragment shown() {
        return hub.getSupportFragmentManager().findFragmentById(R.id.shared_frame_container);
    }

    private RecyclerView list() {
        return hub.findViewById(R.id.recycler_view_hse_observations);
    }

    /**
     * A missing RecyclerView or one without an adapter counts as 0 rows, so waits such as rows() >
     * 0 can be polled while the screen is still being built.
     */
    private int rows() {
        RecyclerView list = list();
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Measures and lays out with exact specs of 1080 by 4000 pixels, so the RecyclerView creates
     * and binds holders for every row these tests use; without a bound holder,
     * findViewHolderForAdapterPosition returns null.
     */
    private static View layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
        return view;
    }

    /**
     * Lays the list out again on each call, so rows reflect the latest adapter data; a position
     * with no bound holder throws NullPointerException here.
     */
    private View row(int position) {
        return ((RecyclerView) layout(list())).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * getTabAt returns null for an index past the last tab, which would throw
     * NullPointerException; the tests use indices 1, 2 and 3, and index 3 holds the THA records.
     */
    private void tab(int position) {
        ((TabLayout) hub.findViewById(R.id.tabLayout)).getTabAt(position).select();
    }

    /**
     * Resetting first keeps a toast left over from an earlier step from satisfying the wait; if
     * the action raises several toasts, only the text of the last one is returned.
     */
    private static String toastAfter(Runnable action) {
        ShadowToast.reset();
        action.run();
        await(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Returns the live array inside backend.data, so edits made through it change what later
     * requests read and what the assertions see.
     */
    private JsonArray table(String block, String name) {
        return backend.data.getAsJsonObject(block).getAsJsonArray(name);
    }

    /**
     * Decodes the Base64 content stored under "Images/" plus the name in eptwHse.files; it is used
     * both to fetch a seed photo and to compare an uploaded one byte for byte.
     */
    private byte[] file(String name) {
        return Base64.getDecoder().decode(backend.data.getAsJsonObject("eptwHse").getAsJsonObject("files").get("Images/" + name).getAsString());
    }

    /** The new-observation form for the current tab, with its predefined titles loaded. */
    private Spinner newObservation() {
        // The wait also requires the predefined-title spinner's adapter, so the titles are loaded
        // before the caller counts or selects them.
        shadowOf(hub).clickMenuItem(R.id.nav_add_new_observation);
        await(() -> shown() instanceof NewObservationFragment && shown().getView() != null
                && ((Spinner) hub.findViewById(R.id.sp_pre_defined)).getAdapter() != null);
        return hub.findViewById(R.id.sp_pre_defined);
    }

    @Test
    public void recordsByTab() {
        // One record without an area or permit.
        JsonObject untidy = table("eptw", "hseComments").get(1).getAsJsonObject();
        // With both ids set to JSON null, the assertions on row 1 below show an area line that is
        // hidden and the type "NonWorkPermit".
        untidy.add("AREA_SEQ_ID", JsonNull.INSTANCE);
        untidy.add("WORKPERMIT_SEQ_ID", JsonNull.INSTANCE);
        openHse();
        assertEquals("Hse Observations", hub.getSupportActionBar().getTitle().toString());
        // The first tab lists all five records, newest first, so row 0 is the record dated
        // 2026-06-01.
        assertEquals(5, rows());
        View newest = row(0);
        assertEquals("Title: Gloves not worn", text(newest, R.id.txt_title_comment));
        assertEquals("Comment: Electrician without insulated gloves", text(newest, R.id.txt_created));
        assertEquals("Packing Hall", text(newest, R.id.txt_area_name));
        assertEquals("Sara Khan", text(newest, R.id.txt_created_by));
        assertEquals("2026-06-01", text(newest, R.id.txt_date));
        assertEquals("WorkPermit", text(newest, R.id.txt_type));
        View second = row(1);
        assertEquals(View.GONE, second.findViewById(R.id.txt_area_name).getVisibility());
        assertEquals("NonWorkPermit", text(second, R.id.txt_type));
        // Without the area line the date still sits below the type.
        View type = second.findViewById(R.id.txt_type);
        // A positive height for the type view shows it was laid out; the date's top must not rise
        // above the type's bottom even though the area line is gone.
        assertTrue(type.getHeight() > 0 && second.findViewById(R.id.txt_date).getTop() >= type.getBottom());
        // A recycled row shows the area again for a record that has one.
        RecyclerView list = list();
        // Binding position 0's data into position 1's holder reproduces recycling: the area view
        // hidden by the earlier bind must be made visible again.
        list.getAdapter().bindViewHolder(list.findViewHolderForAdapterPosition(1), 0);
        assertEquals(View.VISIBLE, second.findViewById(R.id.txt_area_name).getVisibility());

        // Tab 1 lists only the "Hot work" record, and the empty-state text stays gone while the
        // tab has rows.
        tab(1);
        await(() -> rows() == 1);
        assertEquals("Title: Hot work", text(row(0), R.id.txt_title_comment));
        assertEquals(View.GONE, hub.findViewById(R.id.txt_nothing).getVisibility());
        // No record belongs to tab 3 yet, so the empty-state text shows and the adapter reports 0
        // items.
        tab(3);
        await(() -> hub.findViewById(R.id.txt_nothing).getVisibility() == View.VISIBLE);
        assertEquals(0, rows());
    }

    @Test
    public void recordImagesInTheSlider() {
        openHse();
        // The earlier record of 5 May has two images; the newest record none.
        row(2).performClick();
        // Clicking a record that has images opens a dialog that holds the image slider; the wait
        // covers the dialog being created asynchronously.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.imageSlider) != null);
        // Laying out the slider lets its ViewPager create the first page, which holds
        // image_view_slider.
        View slider = layout(ShadowDialog.getLatestDialog().findViewById(R.id.imageSlider));
        ImageView first = slider.findViewById(R.id.image_view_slider);
        assertNotNull(first);
        // Waits until the first image has a drawable and the progress bar on the same page has
        // been hidden.
        await(() -> first.getDrawable() != null && ((View) first.getParent()).findViewById(R.id.progressBar3).getVisibility() == View.GONE);
        // The slider's first child is the ViewPager; its adapter counts both images of the record.
        assertEquals(2, ((ViewPager) ((ViewGroup) slider).getChildAt(0)).getAdapter().getCount());
        ShadowDialog.getLatestDialog().dismiss();

        // A record without images raises the toast "No images" instead of opening the dialog.
        assertEquals("No images", toastAfter(() -> row(0).performClick()));
        backend.data.getAsJsonObject("eptwHse").remove("images");
        // With the images table removed, the request fails and the server's status text is shown
        // as the toast.
        assertEquals("Internal Server Error", toastAfter(() -> row(2).performClick()));
        // The list's progress bar is hidden again after the failure, not left spinning.
        assertEquals(View.GONE, shown().getView().findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void observationWithPredefinedTitleAndPhotos() throws Exception {
        openHse();
        Spinner titles = newObservation();
        // Opened from tab 0, the form is titled "Observation".
        assertEquals("Observation", text(shown().getView(), R.id.txt_title));
        // Three predefined titles, the last of which is "New".
        assertEquals(3, titles.getAdapter().getCount());
        assertEquals("New", titles.getAdapter().getItem(2));
        // The area spinner has three entries; selecting position 1 gives "Packing Hall", as the
        // new row shows below.
        assertEquals(3, ((Spinner) hub.findViewById(R.id.sp_area)).getAdapter().getCount());
        ((Spinner) hub.findViewById(R.id.sp_area)).setSelection(1);
        ((Spinner) hub.findViewById(R.id.sp_severity)).setSelection(1);

        // Severity position 1 is stored as "Minor", which is checked after submission.
        Application app = RuntimeEnvironment.getApplication();
        // Grants every permission in UtilClass.perms before the camera and gallery buttons are
        // used.
        shadowOf(app).grantPermissions(com.obrivex.core.utils.UtilClass.perms);
        // Registers a resolvable activity for ACTION_IMAGE_CAPTURE so the package manager finds a
        // camera for the intent; the package and class names only need to be consistent with each
        // other.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // The camera writes its photo where it is told; the gallery hands a content Uri.
        hub.findViewById(R.id.btn_open_camera).performClick();
        // The camera button starts its capture intent for a result; this reads the intent it
        // started.
        ShadowActivity.IntentForResult shot = shadowOf(hub).getNextStartedActivityForResult();
        byte[] photo = file("hse_1_1.png");
        // EXTRA_OUTPUT is the Uri the form asked the camera to write to. The test writes the seed
        // photo into the app's external Pictures folder under the Uri's last path segment, as a
        // camera would.
        Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment()).toPath(), photo);
        // RESULT_OK with no data intent, because the photo is already in the output file.
        shadowOf(hub).receiveResult(shot.intent, Activity.RESULT_OK, null);
        hub.findViewById(R.id.btn_select_gallery).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(hub).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Uri picked = Uri.parse("content://com.example.gallery/images/7");
        // registerInputStreamSupplier builds a new stream on each open, so the three bytes can be
        // read more than once.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(hub).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        RecyclerView photos = hub.findViewById(R.id.recycler_view_camera_pictures);
        assertEquals(View.VISIBLE, photos.getVisibility());
        // One camera photo and one gallery photo are listed.
        assertEquals(2, photos.getAdapter().getItemCount());

        // "Hot Work Area" is posted with the user's factory, so it lists there.
        assertEquals("Successfully updated", toastAfter(() -> hub.findViewById(R.id.btn_update).performClick()));
        // After success the list screen returns with six rows, the new record first.
        await(() -> shown() instanceof HseObservationFragment && rows() == 6);
        View added = row(0);
        assertEquals("Title: Hot Work Area", text(added, R.id.txt_title_comment));
        assertEquals("Comment: Combustibles within 10 m of hot work", text(added, R.id.txt_created));
        assertEquals("Packing Hall", text(added, R.id.txt_area_name));
        assertEquals("NonWorkPermit", text(added, R.id.txt_type));
        JsonArray comments = table("eptw", "hseComments");
        // The new record is appended as the last element of hseComments.
        JsonObject record = comments.get(comments.size() - 1).getAsJsonObject();
        assertEquals("Minor", record.get("SEVERITY").getAsString());
        // The images table grows from two entries to four.
        assertEquals(4, table("eptwHse", "images").size());
        // The camera PNG is stored under a .jpg name with its bytes unchanged, and the gallery
        // bytes follow as the fourth image.
        assertArrayEquals(photo, file("hse_7_3.jpg"));
        assertArrayEquals(new byte[]{1, 2, 3}, file("hse_7_4.jpg"));

        // The next form starts without the photos already sent.
        newObservation();
        // This form was never given photos; the image count staying at 4 afterwards shows the
        // earlier photos were not sent again.
        assertEquals("Successfully updated", toastAfter(() -> hub.findViewById(R.id.btn_update).performClick()));
        await(() -> shown() instanceof HseObservationFragment && rows() == 7);
        assertEquals(4, table("eptwHse", "images").size());

        // With no area in the user's factory none is picked, and the record is kept without one.
        for (JsonElement area : table("eptw", "areas"))
            area.getAsJsonObject().addProperty("FACTORY_SEQ_ID", 99);
        // Every area now belongs to factory 99, so the area spinner has nothing for the user's
        // factory.
        newObservation();
        assertEquals("Successfully updated", toastAfter(() -> hub.findViewById(R.id.btn_update).performClick()));
        await(() -> shown() instanceof HseObservationFragment && rows() == 8);
        // The saved record has AREA_SEQ_ID as JSON null rather than leaving the field out.
        assertTrue(comments.get(comments.size() - 1).getAsJsonObject().get("AREA_SEQ_ID").isJsonNull());
    }

    @Test
    public void newThaNeedsTitleAndDescriptionAndListsUnderTha() {
        openHse();
        // Tab 3 starts empty, as the visible empty-state text confirms.
        tab(3);
        await(() -> hub.findViewById(R.id.txt_nothing).getVisibility() == View.VISIBLE);
        Spinner titles = newObservation();
        // From tab 3 the form is titled "THA", and the severity and area inputs are hidden.
        assertEquals("THA", text(shown().getView(), R.id.txt_title));
        assertEquals(View.GONE, hub.findViewById(R.id.sp_severity).getVisibility());
        assertEquals(View.GONE, hub.findViewById(R.id.constraint_layout_area).getVisibility());
        assertEquals("Confined Space", titles.getAdapter().getItem(0));
        // Index 0 is "Confined Space"; selecting index 1 reveals the free title field.
        titles.setSelection(1);
        await(() -> hub.findViewById(R.id.et_title).getVisibility() == View.VISIBLE);
        View submit = hub.findViewById(R.id.btn_update);
        // Both fields are empty, so both are named; with the description filled, only the title is
        // reported.
        assertEquals("title and description is missing", toastAfter(submit::performClick));
        EditText description = hub.findViewById(R.id.et_description);
        description.setText("Scaffold near the live line");
        assertEquals("title is missing", toastAfter(submit::performClick));
        ((EditText) hub.findViewById(R.id.et_title)).setText("Scaffold");

        // Removing hseComments makes the post fail; remove returns the array so it can be
        // restored.
        JsonElement comments = backend.data.getAsJsonObject("eptw").remove("hseComments");
        assertEquals("Internal Server Error", toastAfter(submit::performClick));
        // The submit button is enabled again after the failure, so the user can retry.
        assertTrue(submit.isEnabled());
        // The same array object is put back, so the earlier records are still present.
        backend.data.getAsJsonObject("eptw").add("hseComments", comments);
        assertEquals("Successfully updated", toastAfter(submit::performClick));
        // Sent as "THA", listed under "Tha".
        await(() -> shown() instanceof HseObservationFragment && rows() == 5);
        tab(3);
        // Tab 3 now lists exactly the new record.
        await(() -> rows() == 1);
        assertEquals("Title: Scaffold", text(row(0), R.id.txt_title_comment));
        assertEquals("Comment: Scaffold near the live line", text(row(0), R.id.txt_created));
    }

    @Test
    public void instructionFromTheInReviewDialog() {
        hub = login("admin@fixit.local", "admin123");
        hub.findViewById(R.id.btn_eptw).performClick();
        await(() -> hub.findViewById(R.id.nav_WorkPermits) != null);
        hub.findViewById(R.id.nav_WorkPermits).performClick();
        // The in-review list must have its two permits before a row can be tapped.
        await(() -> hub.findViewById(R.id.recyclerViewWorkpermits) != null
                && ((RecyclerView) hub.findViewById(R.id.recyclerViewWorkpermits)).getAdapter() != null
                && ((RecyclerView) hub.findViewById(R.id.recyclerViewWorkpermits)).getAdapter().getItemCount() == 2);
        // Laid out so the holder for position 0 exists.
        RecyclerView inReview = (RecyclerView) layout(hub.findViewById(R.id.recyclerViewWorkpermits));
        inReview.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The permit dialog's instructions card opens the new-observation form, with "Lock Out
        // First" as the first predefined title.
        ShadowDialog.getLatestDialog().findViewById(R.id.constraintLayout_instructions).performClick();
        await(() -> shown() instanceof NewObservationFragment && ((Spinner) hub.findViewById(R.id.sp_pre_defined)).getAdapter() != null);
        assertEquals("Lock Out First", ((Spinner) hub.findViewById(R.id.sp_pre_defined)).getAdapter().getItem(0));
        // The form is submitted with that default title.
        assertEquals("Successfully updated", toastAfter(() -> hub.findViewById(R.id.btn_update).performClick()));
        await(() -> shown() instanceof HseObservationFragment && rows() == 5);
        // Tab 2 lists the record, typed as "WorkPermit".
        tab(2);
        await(() -> rows() == 1);
        assertEquals("Title: Lock Out First", text(row(0), R.id.txt_title_comment));
        assertEquals("WorkPermit", text(row(0), R.id.txt_type));
    }

    /**
     * Builds one GPS fix at a fixed longitude of 74.4. For second 2 the wall time is
     * 1_700_000_002_000 ms and the elapsed realtime is 2_000_000_000 ns. simulateLocation delivers
     * the fix to the listeners currently registered.
     */
    private static void reading(LocationManager manager, int second, float accuracy, double latitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(74.4);
        location.setAccuracy(accuracy);
        location.setTime(1_700_000_000_000L + second * 1000L);
        location.setElapsedRealtimeNanos(second * 1_000_000_000L);
        shadowOf(manager).simulateLocation(location);
    }

    @Test
    public void areaPositionKeepsTheMostAccurateOfThreeReadings() {
        openHse();
        shadowOf(hub).clickMenuItem(R.id.nav_add_location);
        await(() -> shown() instanceof AddAreaLocationFragment && shown().getView() != null
                && ((Spinner) hub.findViewById(R.id.sp_areas)).getAdapter() != null);
        Spinner areas = hub.findViewById(R.id.sp_areas);
        // Three areas are listed; position 1 is Packing Hall, which is checked after saving.
        assertEquals(3, areas.getAdapter().getCount());
        areas.setSelection(1);
        View update = hub.findViewById(R.id.btn_update);
        // Updating before any position has been captured only raises the toast "wait".
        assertEquals("wait", toastAfter(update::performClick));

        Application app = RuntimeEnvironment.getApplication();
        hub.findViewById(R.id.materialCardView_add_location).performClick();
        // The first tap asks for fine location.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(hub).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(true);
        // The hub hands the granted permission to the form, which starts the capture; a tap restarts it.
        hub.onRequestPermissionsResult(10001, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        await(() -> !shadowOf(manager).getLocationUpdateListeners().isEmpty());
        hub.findViewById(R.id.materialCardView_add_location).performClick();
        // The second tap restarts the capture without adding a listener, so exactly one is
        // registered.
        assertEquals(1, shadowOf(manager).getLocationUpdateListeners().size());
        // The update button stays hidden while readings are being collected.
        assertEquals(View.GONE, update.getVisibility());
        // Accuracies 15, 12 and 20; after the main looper is idle, the button is still hidden.
        reading(manager, 1, 15, 31.51);
        reading(manager, 2, 12, 31.52);
        reading(manager, 3, 20, 31.53);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.GONE, update.getVisibility());
        // Once this fourth fix arrives the capture ends: the button shows and the listener is
        // removed. The displayed values are the second reading's, accuracy 12.0 and latitude
        // 31.52, not this fix's accuracy of 5.
        reading(manager, 4, 5, 31.54);
        await(() -> update.getVisibility() == View.VISIBLE);
        assertTrue(shadowOf(manager).getLocationUpdateListeners().isEmpty());
        assertEquals("Accuracy 12.0", text(hub.getWindow().getDecorView(), R.id.txt_accuracy));
        assertEquals("Latitude 31.52", text(hub.getWindow().getDecorView(), R.id.txt_lat));

        assertEquals("Successfully updated", toastAfter(update::performClick));
        await(() -> shown() instanceof HseObservationFragment);
        // The saved coordinates land on area index 1, the area selected above.
        JsonObject packingHall = table("eptw", "areas").get(1).getAsJsonObject();
        assertEquals(31.52, packingHall.get("LATITUDE").getAsDouble(), 0);
        assertEquals(74.4, packingHall.get("LONGITUDE").getAsDouble(), 0);
    }

    @Test
    public void areaPositionWithLocationOffAndServerError() {
        openHse();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Location is off before the form opens.
        shadowOf(manager).setLocationEnabled(false);
        shadowOf(hub).clickMenuItem(R.id.nav_add_location);
        await(() -> shown() instanceof AddAreaLocationFragment && ((Spinner) hub.findViewById(R.id.sp_areas)).getAdapter() != null);
        hub.findViewById(R.id.materialCardView_add_location).performClick();
        // The settings check asks the user to turn location on; no reading is asked for.
        await(() -> shadowOf(hub).getNextStartedActivityForResult() != null);
        // No update listener was registered while location was off.
        assertTrue(shadowOf(manager).getLocationUpdateListeners().isEmpty());

        // With location on, a new tap starts the capture.
        shadowOf(manager).setLocationEnabled(true);
        hub.findViewById(R.id.materialCardView_add_location).performClick();
        await(() -> !shadowOf(manager).getLocationUpdateListeners().isEmpty());
        // Three readings with accuracies 8, 9 and 9 are enough here for the update button to show.
        reading(manager, 1, 8, 31.5);
        reading(manager, 2, 9, 31.6);
        reading(manager, 3, 9, 31.7);
        View update = hub.findViewById(R.id.btn_update);
        await(() -> update.getVisibility() == View.VISIBLE);
        // Removing the areas table makes the save fail, and the form stays on screen.
        backend.data.getAsJsonObject("eptw").remove("areas");
        assertEquals("Internal Server Error", toastAfter(update::performClick));
        assertTrue(shown() instanceof AddAreaLocationFragment);
        // An area the server does not know is reported too, and the form stops waiting.
        backend.data.getAsJsonObject("eptw").add("areas", new JsonArray());
        // An empty areas table yields "Not Found".
        assertEquals("Not Found", toastAfter(update::performClick));
        // The progress bar is hidden after the refusal.
        assertEquals(View.GONE, hub.findViewById(R.id.prg_bar).getVisibility());
    }
}
