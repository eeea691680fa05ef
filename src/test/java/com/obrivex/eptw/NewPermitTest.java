/*
 * Drives the EPTW new work-permit flow end to end under Robolectric. Each test logs in, opens the
 * module and reaches one screen, either fresh from the menu item or by resuming permit 101 from
 * the InReviewFragment page. It then fills that screen's views and asserts the toast or snackbar
 * shown and the JSON rows the backend holds afterwards. Every helper reads the hub field, which
 * openEptw sets, so openEptw must run (directly or through openFromInReview) before any other
 * helper. Screens are found through the fragment in shared_frame_container. The Snackbar queue is
 * emptied before each test and before each action whose message is read, so the text found belongs
 * to that action.
 */
package com.obrivex.eptw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obrivex.core.pref.AppPreferencesHelper;
import com.obrivex.eptw.ui.in_review.InReviewFragment;
import com.obrivex.eptw.ui.new_workpermit.PrintPreviewFragment;
import com.obrivex.eptw.ui.new_workpermit.TandCFragment;
import com.obrivex.eptw.ui.new_workpermit.UndertakingFragment;
import com.obrivex.eptw.ui.new_workpermit.WorkerDetailsFragment;
import com.obrivex.eptw.ui.new_workpermit.checklists.CheckListsFragment;
import com.obrivex.eptw.ui.new_workpermit.initial_info.InitialInfoFragment;
import com.obrivex.eptw.ui.new_workpermit.loto.LotoEmployeeFragment;
import com.obrivex.eptw.ui.new_workpermit.loto.LotoFragment;
import com.obrivex.eptw.ui.new_workpermit.meeting_minutes.MeetingMinutesFragment;
import com.obrivex.eptw.ui.new_workpermit.ppe.PPEsFragment;
import com.obrivex.eptw.ui.new_workpermit.signature.RequiredSignaturesFragment;
import com.obrivex.eptw.ui.new_workpermit.signature.SigningFragment;
import com.obrivex.eptw.ui.new_workpermit.walls_additional_info.AdditionalInfo;
import com.obrivex.eptw.ui.new_workpermit.work_nature.WorkNatureFragment;
import com.obrivex.eptw.ui.work_permits.WorkPermitFragment;
import com.obrivex.fixitapp.AppTest;
import com.obrivex.fixitapp.ui.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.util.Base64;

import standin.Backend;

/**
 * login, await, row, text, awaitReplies and the backend field are inherited rather than defined
 * here.
 */
public class NewPermitTest extends AppTest {
    /**
     * The activity returned by login; null until openEptw runs, after which every screen and view
     * lookup goes through it.
     */
    private MainActivity hub;

    /** Snackbars never time out here and would hold the queue: start it empty, and before each action. */
    @org.junit.Before
    public void clearSnackbars() {
        try {
            // SnackbarManager is reached by class name and reflection with setAccessible, not by a
            // direct reference; getInstance yields the single manager that queues every Snackbar.
            Class<?> type = Class.forName("com.google.android.material.snackbar.SnackbarManager");
            java.lang.reflect.Method get = type.getDeclaredMethod("getInstance");
            get.setAccessible(true);
            Object manager = get.invoke(null);
            // Nulling both the showing record and the queued one lets the next show call display
            // at once instead of waiting behind a Snackbar that never dismisses.
            for (String name : new String[]{"currentSnackbar", "nextSnackbar"}) {
                java.lang.reflect.Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                field.set(manager, null);
            }
        } catch (ReflectiveOperationException e) {
            // If the library lacks these members, every test fails here at setup instead of later
            // reading a stale or missing snackbar.
            throw new AssertionError(e);
        }
    }

    /**
     * Logs in as the admin user, taps the EPTW module button and waits until the container holds a
     * fragment.
     */
    private void openEptw() {
        hub = login("admin@fixit.local", "admin123");
        hub.findViewById(R.id.btn_eptw).performClick();
        await(() -> shown() != null);
    }

    /**
     * Null before the module opens; the result changes as each screen replaces the last in the
     * container.
     */
    private Fragment shown() {
        return hub.getSupportFragmentManager().findFragmentById(R.id.shared_frame_container);
    }

    /** Waits for a screen of the type with its view. */
    private <T extends Fragment> T screen(Class<T> type) {
        // Waiting for the view as well as the type matters because a fragment can be in the
        // container before its view exists, and view() would then dereference null.
        await(() -> type.isInstance(shown()) && shown().getView() != null);
        return type.cast(shown());
    }

    private <T extends View> T view(int id) {
        // Looks only inside the current screen, so an id used on several screens resolves to
        // whichever one is shown at call time; it throws if no screen has a view yet.
        return shown().getView().findViewById(id);
    }

    /**
     * Scans eptw.permits in the backend data for the row with that SEQ_ID and returns the live
     * object, so tests can seed a permit before opening it and read what the app posted
     * afterwards.
     */
    private JsonObject permit(int seqId) {
        for (com.google.gson.JsonElement row : backend.data.getAsJsonObject("eptw").getAsJsonArray("permits"))
            if (row.getAsJsonObject().get("SEQ_ID").getAsInt() == seqId)
                return row.getAsJsonObject();
        // No match gives null, and the caller then fails on its next property access.
        return null;
    }

    /** Gives permit 101 a status, opens it from the in-review list and taps one of its dialog's cards. */
    private Dialog openFromInReview(String status, int card) {
        // The status chosen decides where the resume card lands, e.g. "Initial Info" resumes at
        // WorkerDetailsFragment, "Workers" at WorkNatureFragment and "Checklists" at PPEsFragment.
        permit(101).addProperty("STATUS", status);
        openEptw();
        hub.findViewById(R.id.nav_WorkPermits).performClick();
        // Waits for WorkPermitFragment, then for its InReviewFragment child page to have an
        // adapter with at least one row; clicking earlier would hit an empty list.
        await(() -> shown() instanceof WorkPermitFragment && inReview() != null && inReview().getAdapter() != null && inReview().getAdapter().getItemCount() > 0);
        row(inReview(), 0).performClick();
        // The row click shows a dialog of cards (resume, signature, minutes), taken here as the
        // newest dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(card).performClick();
        // Idling the main looper runs the work queued by the card click before the caller waits
        // for its screen.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /**
     * Searches the WorkPermitFragment's child pages for the InReviewFragment; null while that page
     * has no view, which the waits treat as not ready.
     */
    private RecyclerView inReview() {
        for (Fragment page : shown().getChildFragmentManager().getFragments())
            if (page instanceof InReviewFragment && page.getView() != null)
                return page.getView().findViewById(R.id.recyclerViewWorkpermits);
        return null;
    }

    /**
     * A list with no adapter counts as empty, so waits on a count stay false instead of throwing.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * setText on an EditText still fires its TextWatchers, which is how search filtering and row
     * counts react to typed values here.
     */
    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /**
     * setChecked fires the change listener only when the state actually changes, so checking an
     * already checked box does nothing.
     */
    private static void check(View root, int id) {
        ((CompoundButton) root.findViewById(id)).setChecked(true);
    }

    private static String toastAfter(Runnable action) {
        // Resetting first means the wait below succeeds only on a toast this action shows, not on
        // one left from setup or an earlier step.
        ShadowToast.reset();
        action.run();
        await(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The text of the newest Snackbar under a window's views. */
    private static String snackbar(View root) {
        // Depth-first walk: a view with the snackbar_text id is read directly; otherwise every
        // child is searched.
        if (root.getId() == com.google.android.material.R.id.snackbar_text)
            return ((TextView) root).getText().toString();
        String found = null;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                String text = snackbar(((ViewGroup) root).getChildAt(i));
                // A later child's text replaces an earlier one and a null result keeps it, so with
                // several Snackbars the last in child order wins.
                found = text == null ? found : text;
            }
        return found;
    }

    /**
     * Empties the queue so the action's Snackbar shows at once, idles the looper so it is
     * attached, then searches the whole decor view; gives null if the action showed none.
     */
    private String snackbarAfter(Runnable action) {
        clearSnackbars();
        action.run();
        shadowOf(Looper.getMainLooper()).idle();
        return snackbar(hub.getWindow().getDecorView());
    }

    /** Starts the scan from the QR icon and hands its result back as the scanner would. */
    private void scan(String code) {
        // The QR icon starts an activity for a result; the shadow hands back the intent that was
        // started so the reply can be matched to it.
        view(R.id.txt_add_qr).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(hub).getNextStartedActivityForResult();
        // Answers RESULT_OK with the code under the SCAN_RESULT extra, the key the screens take
        // the scanned code from.
        shadowOf(hub).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String title() {
        // Screens set the action bar title; once the work type is known it carries it, e.g.
        // "PPEs/Electrical Work".
        return hub.getSupportActionBar().getTitle().toString();
    }

    @Test
    public void newPermitItemOpensTermsThatNeedTheTick() {
        openEptw();
        shadowOf(hub).clickMenuItem(R.id.nav_add_new_tag);
        screen(TandCFragment.class);
        assertEquals("Terms and Conditions", title());
        // Proceeding without the acceptance tick only toasts and keeps TandCFragment shown.
        assertEquals("Mark the check to proceed", toastAfter(() -> view(R.id.btn_proceed).performClick()));
        assertTrue(shown() instanceof TandCFragment);
        check(shown().getView(), R.id.cb_accept);
        view(R.id.btn_proceed).performClick();
        screen(InitialInfoFragment.class);
        // The flow so far leaves exactly two back stack entries.
        assertEquals(2, hub.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void initialInfoWithOtherSubAreaAndMocFileMakesAPermit() {
        openEptw();
        shadowOf(hub).clickMenuItem(R.id.nav_add_new_tag);
        check(screen(TandCFragment.class).getView(), R.id.cb_accept);
        view(R.id.btn_proceed).performClick();
        View form = screen(InitialInfoFragment.class).getView();
        // Proceed being enabled and the sub-area spinner holding two items mark the initial lists
        // as loaded; only then is the empty-form refusal meaningful.
        await(() -> view(R.id.btn_proceed).isEnabled() && ((Spinner) view(R.id.sp_subarea)).getCount() == 2);
        // With everything loaded but every field empty, proceed is refused with a snackbar.
        assertEquals("All Fields are required", snackbarAfter(() -> view(R.id.btn_proceed).performClick()));

        // Boiler House has one sub-area and "Other", which swaps the spinner for a free field.
        assertEquals("Boiler Feed Pumps", ((Spinner) view(R.id.sp_subarea)).getItemAtPosition(0));
        ((Spinner) view(R.id.sp_subarea)).setSelection(1);
        await(() -> view(R.id.et_subarea_other).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(R.id.sp_subarea).getVisibility());
        type(form, R.id.et_subarea_other, "Pump Room");
        type(form, R.id.txt_contractor_name, "Omar Farooq");
        // The email is typed with surrounding spaces, yet the saved row still links contractor 3
        // below.
        type(form, R.id.edt_txt_contactor_email, " omar@contractor.local ");
        type(form, R.id.edt_txt_contractor_password, "omar123");
        type(form, R.id.cross_reference_no, "PTW-77");
        type(form, R.id.work_order_no, "WO-9001");
        type(form, R.id.et_work_description, "Replace feed valve");

        // "Other" MOC: the dialog needs a name, a number and a file.
        check(form, R.id.cb_moc_required);
        // Idling lets the MOC box's change land before the MOC number title is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("MOC-031", text(form, R.id.txt_moc_number_title));
        ((Spinner) view(R.id.sp_moc)).setSelection(1);
        // The MOC dialog is shown after the selection is handled, so wait until the newest dialog
        // is the one with the name field.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.et_txt_moc_name) != null);
        Dialog moc = ShadowDialog.getLatestDialog();
        type(moc.getWindow().getDecorView(), R.id.et_txt_moc_name, "Temporary line");
        type(moc.getWindow().getDecorView(), R.id.et_txt_moc_number, "MOC-099");
        // Emptied so the dialog's own snackbar is the only one found; name and number without a
        // file are refused.
        clearSnackbars();
        moc.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Searched in the dialog's window, not the activity's, since the snackbar appears inside
        // the dialog.
        assertEquals("All Fields are required", snackbar(moc.getWindow().getDecorView()));
        // Granted up front so the picker button goes straight to starting the document chooser in
        // this run.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        moc.findViewById(R.id.btn_moc_file_picker).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(hub).getNextStartedActivityForResult();
        // The chooser asks for any MIME type.
        assertEquals("*/*", picker.intent.getType());
        Uri picked = Uri.parse("content://com.obrivex.test.files/document/plan.pdf");
        // The content resolver serves these bytes for the picked URI; they come back
        // base64-encoded in mocFiles below.
        shadowOf(hub.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream("PDF-1".getBytes()));
        // The URI returned as the result data is what the dialog reads the file from, and its .pdf
        // name gives MOC_IMAGE its extension.
        shadowOf(hub).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));
        moc.findViewById(R.id.btn_submit).performClick();
        // With a file attached, the same submit now closes the dialog.
        assertFalse(moc.isShowing());

        // Proceed now posts the permit; WorkerDetailsFragment opens with the created permit in its
        // WorkPermit argument.
        assertEquals("successfully submitted", toastAfter(() -> view(R.id.btn_proceed).performClick()));
        WorkerDetailsFragment next = screen(WorkerDetailsFragment.class);
        // The new permit's SEQ_ID is not known in advance, so it is read from the next screen's
        // arguments.
        int seqId = ((com.obrivex.eptw.model.new_workpermit.WorkPermit) next.getArguments().getSerializable("WorkPermit")).getSeqId();
        JsonObject row = permit(seqId);
        // A fresh permit starts at "Initial Info", the status that resumes at
        // WorkerDetailsFragment.
        assertEquals("Initial Info", row.get("STATUS").getAsString());
        assertEquals(3, row.get("CONTRACTOR_SEQ_ID").getAsInt());
        assertEquals("Temporary line", row.get("MOC_TITLE").getAsString());
        assertTrue(row.get("MOC_IMAGE").getAsString().endsWith(".pdf"));
        JsonObject file = backend.data.getAsJsonObject("eptwNewPermit").getAsJsonArray("mocFiles").get(0).getAsJsonObject();
        assertEquals("PDF-1", new String(Base64.getDecoder().decode(file.get("FILE_CONTENT").getAsString())));
        // The typed sub-area was added as a new area at index 3, after the three seeded ones, and
        // the permit points at its SEQ_ID.
        JsonObject subArea = backend.data.getAsJsonObject("eptw").getAsJsonArray("areas").get(3).getAsJsonObject();
        assertEquals("Pump Room", subArea.get("AREA_NAME").getAsString());
        assertEquals(subArea.get("SEQ_ID"), row.get("SUBAREA_SEQ_ID"));
    }

    @Test
    public void anotherAreaSendsItsOwnSubArea() {
        // Adds sub-area 4 under parent area 2 before the module loads, so choosing area 2 offers
        // it.
        backend.data.getAsJsonObject("eptw").getAsJsonArray("areas").add(JsonParser.parseString(
                "{\"SEQ_ID\":4,\"AREA_NAME\":\"Packing Line\",\"QR_CODE\":\"SUB-LINE\",\"PARENT_SEQ_ID\":2,\"FACTORY_SEQ_ID\":1,\"ACTIVE\":true}"));
        openEptw();
        startNewPermit();
        await(() -> view(R.id.btn_proceed).isEnabled() && ((Spinner) view(R.id.sp_subarea)).getCount() == 2);
        // Packing Hall's sub-area takes the place Boiler House's had.
        ((Spinner) view(R.id.sp_area)).setSelection(1);
        // Changing the area reloads the sub-area spinner; waiting on the selected item avoids
        // reading the previous area's list.
        await(() -> "Packing Line".equals(((Spinner) view(R.id.sp_subarea)).getSelectedItem()));
        // Waits for outstanding replies before typing, so the form is filled against the new
        // area's data.
        awaitReplies();
        View form = shown().getView();
        type(form, R.id.txt_contractor_name, "Omar Farooq");
        type(form, R.id.edt_txt_contactor_email, "omar@contractor.local");
        type(form, R.id.edt_txt_contractor_password, "omar123");
        type(form, R.id.cross_reference_no, "PTW-78");
        type(form, R.id.work_order_no, "WO-9002");
        type(form, R.id.et_work_description, "Replace belt");
        view(R.id.btn_proceed).performClick();
        WorkerDetailsFragment next = screen(WorkerDetailsFragment.class);
        JsonObject row = permit(((com.obrivex.eptw.model.new_workpermit.WorkPermit) next.getArguments().getSerializable("WorkPermit")).getSeqId());
        // The row records area 2 and its sub-area 4, not the sub-area selected when the form first
        // loaded.
        assertEquals(2, row.get("AREA_SEQ_ID").getAsInt());
        assertEquals(4, row.get("SUBAREA_SEQ_ID").getAsInt());
    }

    @Test
    public void mocFileWithoutExtensionStillCompletesTheMocDialog() {
        openEptw();
        startNewPermit();
        // The MOC box is enabled only after loading succeeds; the expired-session test shows it
        // stays disabled otherwise.
        await(() -> view(R.id.cb_moc_required).isEnabled());
        check(shown().getView(), R.id.cb_moc_required);
        ((Spinner) view(R.id.sp_moc)).setSelection(1);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.et_txt_moc_name) != null);
        Dialog moc = ShadowDialog.getLatestDialog();
        type(moc.getWindow().getDecorView(), R.id.et_txt_moc_name, "Temporary line");
        type(moc.getWindow().getDecorView(), R.id.et_txt_moc_number, "MOC-099");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        moc.findViewById(R.id.btn_moc_file_picker).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(hub).getNextStartedActivityForResult();
        // A document id with no dot in it.
        Uri picked = Uri.parse("content://com.obrivex.test.files/document/42");
        shadowOf(hub.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream("PDF-1".getBytes()));
        shadowOf(hub).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));
        moc.findViewById(R.id.btn_submit).performClick();
        assertFalse(moc.isShowing());
    }

    @Test
    public void workerDetailsPostsTickedAndNewWorkers() {
        openFromInReview("Initial Info", R.id.constraintLayout_resume);
        screen(WorkerDetailsFragment.class);
        RecyclerView previous = view(R.id.recyclerViewNoWorkers);
        // Both previous workers load into the upper list before searching.
        await(() -> count(previous) == 2);
        assertEquals(View.VISIBLE, view(R.id.edt_search_by_name).getVisibility());
        // The upper-case query still keeps one row, so the search ignores letter case.
        type(shown().getView(), R.id.edt_search_by_name, "KASH");
        assertEquals(1, count(previous));
        assertEquals("Kashif Raza", text(row(previous, 0), R.id.et_worker_name));
        // Previous workers' names are shown read-only.
        assertFalse(row(previous, 0).findViewById(R.id.et_worker_name).isEnabled());
        // Ticked and then unticked: not posted.
        ((CompoundButton) row(previous, 0).findViewById(R.id.checkBox)).setChecked(true);
        ((CompoundButton) row(previous, 0).findViewById(R.id.checkBox)).setChecked(false);
        // Clearing the search restores both rows; the tick then lands on row 0 of the full list,
        // the worker who ends up first in WORKERS.
        type(shown().getView(), R.id.edt_search_by_name, "");
        ((CompoundButton) row(previous, 0).findViewById(R.id.checkBox)).setChecked(true);

        // A count of 1 builds one blank row in the add-workers list.
        type(shown().getView(), R.id.et_no_workers, "1");
        RecyclerView added = view(R.id.recyclerView_add_workers);
        View worker = row(added, 0);
        // New worker rows have no tick box; a filled row is posted as it is.
        assertEquals(View.GONE, worker.findViewById(R.id.checkBox).getVisibility());
        // An empty new row blocks proceed with a snackbar.
        assertEquals("All Fields are required", snackbarAfter(() -> view(R.id.btn_proceed2).performClick()));
        type(worker, R.id.et_worker_name, "Zahid Iqbal");
        type(worker, R.id.et_cnic, "35202-3333333-3");
        check(worker, R.id.cb_medical_done);
        check(worker, R.id.cb_safety_done);
        // Proceed posts the ticked previous worker and the new one, then opens WorkNatureFragment.
        view(R.id.btn_proceed2).performClick();
        screen(WorkNatureFragment.class);
        JsonObject row = permit(101);
        assertEquals("Workers", row.get("STATUS").getAsString());
        JsonArray workers = row.getAsJsonArray("WORKERS");
        // The worker ticked and then unticked is not among the two.
        assertEquals(2, workers.size());
        assertEquals("Hamid Ali", workers.get(0).getAsJsonObject().get("WORKER_NAME").getAsString());
        assertEquals("Zahid Iqbal", workers.get(1).getAsJsonObject().get("WORKER_NAME").getAsString());
        // The new worker also joins the stored workers list, growing it from two to three.
        assertEquals(3, backend.data.getAsJsonObject("eptwNewPermit").getAsJsonArray("workers").size());
    }

    @Test
    public void workNatureAssignsTheTypeAndRepairKind() {
        openFromInReview("Workers", R.id.constraintLayout_resume);
        screen(WorkNatureFragment.class);
        RecyclerView types = view(R.id.recyclerView_workTypes);
        // Row 1 is the work type whose name later titles carry.
        await(() -> count(types) == 2);
        assertEquals("Electrical Work", text(row(types, 1), R.id.txtView_work_type_name));
        row(types, 1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Submitting with neither radio button chosen is refused.
        assertEquals("Select repair/Change to complete the permit", snackbarAfter(() -> dialog.findViewById(R.id.btn_submit).performClick()));
        ((CompoundButton) dialog.findViewById(R.id.radioButton_repair)).setChecked(true);
        // Choosing repair reveals its sub-options, and submitting without one is refused.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.radioGroup_repair).getVisibility());
        assertEquals("select from Repair list to proceed", snackbarAfter(() -> dialog.findViewById(R.id.btn_submit).performClick()));
        ((CompoundButton) dialog.findViewById(R.id.radioButton_lho)).setChecked(true);
        // A refused request says why and gives the button back.
        String token = AppPreferencesHelper.get().getAuthKey();
        // An auth key the backend rejects makes the submit fail with an Unauthorized toast, and
        // the button is enabled again so the same dialog can retry.
        AppPreferencesHelper.get().setAuthKey("expired");
        assertEquals("Unauthorized", toastAfter(() -> dialog.findViewById(R.id.btn_submit).performClick()));
        assertTrue(dialog.findViewById(R.id.btn_submit).isEnabled());
        AppPreferencesHelper.get().setAuthKey(token);
        // With the key restored, the same dialog submits and opens CheckListsFragment.
        assertEquals("Successfull", toastAfter(() -> dialog.findViewById(R.id.btn_submit).performClick()));
        screen(CheckListsFragment.class);
        assertFalse(dialog.isShowing());
        // WORKPERMIT_NATURE stores the chosen sub-option's value, and STATUS moves to WorkType.
        assertEquals("lho", permit(101).get("WORKPERMIT_NATURE").getAsString());
        assertEquals("WorkType", permit(101).get("STATUS").getAsString());
    }

    @Test
    public void checklistsPostTheAnswers() {
        openFromInReview("WorkType", R.id.constraintLayout_resume);
        screen(CheckListsFragment.class);
        // The title carries the chosen work type's name.
        assertEquals("Checklists/Electrical Work", title());
        RecyclerView items = view(R.id.recyclerViewAdditionalChecklists);
        await(() -> count(items) == 3);
        // Yes/no rows start with not-needed checked.
        assertTrue(((CompoundButton) row(items, 0).findViewById(R.id.rb_not_needed)).isChecked());
        // Row 2 is a fill-in item: it shows a text field instead of the radio group.
        assertEquals(View.VISIBLE, row(items, 2).findViewById(R.id.edt_fill).getVisibility());
        assertEquals(View.GONE, row(items, 2).findViewById(R.id.radio_group).getVisibility());
        // Nothing answered: the stand-in asks for at least one.
        clearSnackbars();
        view(R.id.btn_proceed).performClick();
        // The refusal arrives with a reply, so it is awaited rather than read right after the
        // click.
        await(() -> "check atleast one of the list".equals(snackbar(hub.getWindow().getDecorView())));
        check(row(items, 0), R.id.rb_yes);
        check(row(items, 1), R.id.rb_no);
        type(row(items, 2), R.id.edt_fill, "230");
        // With two answered and one filled, the upload toasts and PPEsFragment opens.
        assertEquals("Successfully Uploaded", toastAfter(() -> view(R.id.btn_proceed).performClick()));
        screen(PPEsFragment.class);
        JsonArray answers = permit(101).getAsJsonArray("CHECKLISTS");
        assertEquals(3, answers.size());
        // Yes is stored as IS_CHECKED true and no as false; the fill-in text goes to INPUT.
        assertTrue(answers.get(0).getAsJsonObject().get("IS_CHECKED").getAsBoolean());
        assertFalse(answers.get(1).getAsJsonObject().get("IS_CHECKED").getAsBoolean());
        assertEquals("230", answers.get(2).getAsJsonObject().get("INPUT").getAsString());
    }

    @Test
    public void ppesWithAnswersGoToAdditionalInfoElsewhereThanFoodFactories() {
        openFromInReview("Checklists", R.id.constraintLayout_resume);
        screen(PPEsFragment.class);
        assertEquals("PPEs/Electrical Work", title());
        RecyclerView ppes = view(R.id.recyclerView_ppe);
        await(() -> count(ppes) == 2);
        assertEquals("Helmet", text(row(ppes, 0), R.id.txt_ppeName));
        // The extra questions panel shows because the user's factory is not a food one; the food
        // test sees it hidden.
        assertEquals(View.VISIBLE, view(R.id.constraint_layout_not_for_foods).getVisibility());
        // Clicking a PPE row toggles it: row 1 is clicked twice and ends unselected, so only row 0
        // is posted.
        row(ppes, 0).findViewById(R.id.constraintLayout_ppe).performClick();
        row(ppes, 1).findViewById(R.id.constraintLayout_ppe).performClick();
        row(ppes, 1).findViewById(R.id.constraintLayout_ppe).performClick();
        check(shown().getView(), R.id.cb_loto_required);
        check(shown().getView(), R.id.rb_safety_guard_yes);
        check(shown().getView(), R.id.rb_no);
        // Even with LOTO ticked, proceed opens AdditionalInfo here; the guard and plug answers are
        // stored on each posted PPE.
        view(R.id.btn_proceed).performClick();
        screen(AdditionalInfo.class);
        JsonObject row = permit(101);
        assertEquals(1, row.getAsJsonArray("PPEs").size());
        JsonObject helmet = row.getAsJsonArray("PPEs").get(0).getAsJsonObject();
        assertEquals("Helmet", helmet.get("DESCRIPTION").getAsString());
        assertTrue(helmet.get("SAFETY_GUARD_REMOVED").getAsBoolean());
        assertFalse(helmet.get("PLUG_REMOVED_TAG_ATTACHED").getAsBoolean());
        assertTrue(row.get("IS_LOTO_REQUIRED").getAsBoolean());
    }

    @Test
    public void proceedWithoutPpesStaysOnTheScreen() {
        // An empty ppes list makes the screen toast that there is no data.
        backend.data.getAsJsonObject("eptwNewPermit").add("ppes", new JsonArray());
        openFromInReview("Checklists", R.id.constraintLayout_resume);
        screen(PPEsFragment.class);
        await(() -> ShadowToast.showedToast("No Data at the moment"));
        // Proceed with nothing to select does not leave the screen.
        view(R.id.btn_proceed).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown() instanceof PPEsFragment);
    }

    @Test
    public void foodFactoryPpesGoToLotoOrStraightToSignatures() {
        // A food factory name on the first user switches the PPE screen to its food variant, which
        // hides the extra panel.
        backend.data.getAsJsonArray("users").get(0).getAsJsonObject().addProperty("FACTORY_NAME", "Frozen Foods");
        openFromInReview("Checklists", R.id.constraintLayout_resume);
        screen(PPEsFragment.class);
        RecyclerView ppes = view(R.id.recyclerView_ppe);
        await(() -> count(ppes) == 2);
        assertEquals(View.GONE, view(R.id.constraint_layout_not_for_foods).getVisibility());
        row(ppes, 1).findViewById(R.id.constraintLayout_ppe).performClick();
        check(shown().getView(), R.id.cb_loto_required);
        // With LOTO ticked, a food factory skips AdditionalInfo and opens LotoFragment.
        view(R.id.btn_proceed).performClick();
        View loto = screen(LotoFragment.class).getView();
        // On that path the restored time is a plain text field instead of the yes/no block.
        assertEquals(View.VISIBLE, view(R.id.txt_input_layout_system_restored_at).getVisibility());
        assertEquals(View.GONE, view(R.id.system_restored).getVisibility());
        for (int lock : new int[]{R.id.et_control_box_no, R.id.et_authorizer_lock_no, R.id.et_authorizer_employee_lock_no, R.id.et_affected_employee_lock_no})
            type(loto, lock, "L-1");
        ((TextInputLayout) view(R.id.txt_input_layout_system_restored_at)).getEditText().setText("10:30");
        view(R.id.btn_proceed).performClick();
        screen(LotoEmployeeFragment.class);
        // The typed time is stored as SYSTEM_RESTORED_CL as is.
        assertEquals("10:30", permit(101).get("SYSTEM_RESTORED_CL").getAsString());

        // Two pops leave LotoEmployeeFragment and LotoFragment and return to the PPE screen, whose
        // list loads again.
        hub.getSupportFragmentManager().popBackStackImmediate();
        hub.getSupportFragmentManager().popBackStackImmediate();
        RecyclerView again = screen(PPEsFragment.class).getView().findViewById(R.id.recyclerView_ppe);
        await(() -> count(again) == 2);
        ((CompoundButton) view(R.id.cb_loto_required)).setChecked(false);
        row(again, 0).findViewById(R.id.constraintLayout_ppe).performClick();
        // Without LOTO, proceed skips the LOTO screens, opens the signatures and saves
        // IS_LOTO_REQUIRED false.
        view(R.id.btn_proceed).performClick();
        screen(RequiredSignaturesFragment.class);
        assertFalse(permit(101).get("IS_LOTO_REQUIRED").getAsBoolean());
    }

    @Test
    public void additionalInfoPostsHazardsAndGoesToSignaturesWithoutLoto() {
        openFromInReview("PPEs", R.id.constraintLayout_resume);
        screen(AdditionalInfo.class);
        check(shown().getView(), R.id.cb_ammonia);
        check(shown().getView(), R.id.cb_steam);
        check(shown().getView(), R.id.cb_disconnect_energy);
        view(R.id.btn_proceed).performClick();
        screen(RequiredSignaturesFragment.class);
        JsonObject row = permit(101);
        // Ticked hazards and energy methods are stored as arrays of their labels.
        assertEquals("[\"Ammonia\",\"Steam\"]", row.get("HAZARDS_LIST").toString());
        assertEquals("[\"Disconnect Electrical\"]", row.get("ENERGY_METHODS_LIST").toString());
        assertEquals("AdditionalInfo", row.get("STATUS").getAsString());
    }

    @Test
    public void lotoAndItsEmployeesArePostedInTurn() {
        // Seeding LOTO required makes resuming from AdditionalInfo land on LotoFragment, and the
        // stored cross reference prefills the PTW field.
        permit(101).addProperty("IS_LOTO_REQUIRED", true);
        permit(101).addProperty("CROSS_REFERENCE_PTW_NO", "PTW-5");
        openFromInReview("AdditionalInfo", R.id.constraintLayout_resume);
        View loto = screen(LotoFragment.class).getView();
        assertEquals("LOTO/Electrical Work", title());
        assertEquals("PTW-5", text(loto, R.id.et_ptw));
        assertEquals(View.VISIBLE, view(R.id.isolation_check).getVisibility());
        type(loto, R.id.et_control_box_no, "CB-1");
        // One filled field is not enough, and the refusal marks empty fields with the
        // list_selector_color background.
        assertEquals("None of the field should be empty", snackbarAfter(() -> view(R.id.btn_proceed).performClick()));
        assertEquals(R.drawable.list_selector_color, shadowOf(view(R.id.et_authorizer_lock_no).getBackground()).getCreatedFromResId());
        type(loto, R.id.et_authorizer_lock_no, "L-2");
        type(loto, R.id.et_authorizer_employee_lock_no, "L-3");
        type(loto, R.id.et_affected_employee_lock_no, "L-4");
        check(loto, R.id.cb_safety_shoes);
        // Each yes/no block is answered yes with a note; the stored restored value joins the two
        // as "yes, done".
        for (int block : new int[]{R.id.system_restored, R.id.blue_lock, R.id.yellow_lock_keys, R.id.affecetd_person_locked_kcb, R.id.isolation_check}) {
            check(loto.findViewById(block), R.id.rb_yes);
            type(loto.findViewById(block), R.id.edt_fill, "done");
        }
        view(R.id.btn_proceed).performClick();
        View employees = screen(LotoEmployeeFragment.class).getView();
        JsonObject row = permit(101);
        assertEquals("CB-1", row.get("CONTROL_BOX_NO").getAsString());
        assertTrue(row.get("MECHANICAL").getAsBoolean());
        assertEquals("yes, done", row.get("SYSTEM_RESTORED_CL").getAsString());
        // LOTO_SEQ_ID 1 links the permit to the LOTO record, which the employee rows below reuse.
        assertEquals(1, row.get("LOTO_SEQ_ID").getAsInt());

        // Proceeding with no employee rows is refused.
        assertEquals("Allocate Employees for proceeding", snackbarAfter(() -> view(R.id.btn_proceed).performClick()));
        // Rows made before the employee list arrives have no names to pick: count again until they have.
        await(() -> {
            type(employees, R.id.et_affected_employee, "1");
            type(employees, R.id.et_affected_authorizer, "1");
            // Four names in the authorizer row's dropdown mean the employee list has arrived.
            return ((AutoCompleteTextView) row(view(R.id.recycler_view_authorizer), 0).findViewById(R.id.et_worker_name)).getAdapter().getCount() == 4;
        });
        // Affected rows show the ER number and hide the tag point; authorizer rows show the
        // locking point and hide designation and KCB location.
        View affected = row(view(R.id.recycler_view_affected), 0), authorized = row(view(R.id.recycler_view_authorizer), 0);
        assertEquals(View.VISIBLE, affected.findViewById(R.id.et_er_no).getVisibility());
        assertEquals(View.GONE, affected.findViewById(R.id.et_tag_point).getVisibility());
        assertEquals(View.GONE, authorized.findViewById(R.id.et_designation).getVisibility());
        assertEquals(View.GONE, authorized.findViewById(R.id.et_kcb_location).getVisibility());
        assertEquals(View.VISIBLE, authorized.findViewById(R.id.et_locking_point).getVisibility());
        for (View employee : new View[]{affected, authorized}) {
            AutoCompleteTextView name = employee.findViewById(R.id.et_worker_name);
            ListView names = new ListView(hub);
            names.setAdapter(name.getAdapter());
            // Calling the item click listener at position 1, through a list view holding the same
            // adapter, picks the employee stored below as EMPLOYEE_SEQ_ID 2.
            name.getOnItemClickListener().onItemClick(names, null, 1, 1);
            type(employee, R.id.et_lock_no, "L-9");
            type(employee, R.id.et_comments, "ok");
        }
        type(affected, R.id.et_designation, "Fitter");
        // The missing ER number and tag and locking points still block proceed.
        assertEquals("Kindly fill all fields", snackbarAfter(() -> view(R.id.btn_proceed).performClick()));
        type(affected, R.id.et_er_no, "ER-7");
        type(authorized, R.id.et_tag_point, "T-1");
        type(authorized, R.id.et_locking_point, "P-1");
        view(R.id.btn_proceed).performClick();
        screen(RequiredSignaturesFragment.class);
        JsonObject stored = permit(101).getAsJsonArray("LOTO_AFFECTED_EMPLOYEES").get(0).getAsJsonObject();
        assertEquals(2, stored.get("EMPLOYEE_SEQ_ID").getAsInt());
        assertEquals(1, stored.get("LOTO_SEQ_ID").getAsInt());
        assertEquals("T-1", permit(101).getAsJsonArray("LOTO_AUTHORIZED_EMPLOYEES").get(0).getAsJsonObject().get("TAG_POINT").getAsString());
        // Posting the employees moves the permit to LOTO_EMPLOYEES and opens the signatures.
        assertEquals("LOTO_EMPLOYEES", permit(101).get("STATUS").getAsString());
    }

    /** Permit 101 with some signatures made and the checklist answers stored. */
    private void signedBy(String... types) {
        // Replaces SIGNATURES_FLOW with one entry per given type, in order, and stores one
        // unanswered checklist item for the screens that show the stored checklist.
        JsonArray flow = new JsonArray();
        for (String type : types) {
            JsonObject signature = new JsonObject();
            signature.addProperty("STATUS", type);
            flow.add(signature);
        }
        permit(101).add("SIGNATURES_FLOW", flow);
        permit(101).add("CHECKLISTS", JsonParser.parseString("[{\"SEQ_ID\":2,\"DESCRIPTION\":\"Panel isolated\",\"DESCRIPTION_URDU\":\"\",\"WORKTYPE_SEQ_ID\":2,"
                + "\"FACTORY_SEQ_ID\":1,\"ACTIVE\":true,\"IS_CHECKED\":false,\"CHECKLIST_TYPE\":\"check\",\"INPUT\":null}]"));
    }

    private RecyclerView signers() {
        RecyclerView list = screen(RequiredSignaturesFragment.class).getView().findViewById(R.id.recyclerView_signauters_list);
        // Waits for all five signature rows; the two-signer test waits for its own count instead.
        await(() -> count(list) == 5);
        return list;
    }

    private static boolean enabled(RecyclerView list, int position) {
        // A signer counts as allowed next when its tappable layout is enabled.
        return row(list, position).findViewById(R.id.constraintLayout_signatureScreen).isEnabled();
    }

    @Test
    public void signaturesEnableTheNextSignerAndShowTheStoredChecklist() {
        signedBy("Issuer");
        openFromInReview("Pending Signatures", R.id.constraintLayout_signature);
        RecyclerView list = signers();
        assertEquals("Bilal Ahmed", text(row(list, 1), R.id.txt_name));
        assertEquals("Operator", text(row(list, 1), R.id.txt_designation));
        // Row 4 is the undertaking, listed after the four signers.
        assertEquals("Undertaking", text(row(list, 4), R.id.txt_designation));
        // The operator is next and the contractor may sign alongside.
        assertFalse(enabled(list, 0));
        assertTrue(enabled(list, 1));
        assertTrue(enabled(list, 2));
        assertFalse(enabled(list, 3));

        // The stored checklist opens read-only: proceed is hidden, and the stored false answer
        // shows as no with yes disabled.
        view(R.id.btn_view_checkList2).performClick();
        screen(CheckListsFragment.class);
        assertEquals(View.GONE, view(R.id.btn_proceed).getVisibility());
        RecyclerView items = view(R.id.recyclerViewAdditionalChecklists);
        assertEquals("Panel isolated", text(row(items, 0), R.id.txt_additional_checklist));
        assertTrue(((CompoundButton) row(items, 0).findViewById(R.id.rb_no)).isChecked());
        assertFalse(row(items, 0).findViewById(R.id.rb_yes).isEnabled());

        // Back rebuilds the signatures list, so signers() waits for it again.
        hub.getSupportFragmentManager().popBackStackImmediate();
        row(signers(), 2).findViewById(R.id.constraintLayout_signatureScreen).performClick();
        SigningFragment signing = screen(SigningFragment.class);
        // The tapped signature type is passed as the SignatureType argument and shown as the
        // title.
        assertEquals("Contractor", signing.getArguments().getString("SignatureType"));
        assertEquals("Contractor", text(signing.getView(), R.id.title));
    }

    @Test
    public void signingNeedsTheAreaCodeAndTheSignersCredentials() {
        signedBy("Issuer");
        openFromInReview("Pending Signatures", R.id.constraintLayout_signature);
        // Reset before the tap so the toast read afterwards comes from opening the signing screen.
        ShadowToast.reset();
        row(signers(), 1).findViewById(R.id.constraintLayout_signatureScreen).performClick();
        View form = screen(SigningFragment.class).getView();
        assertEquals("kindly scan QR Code", ShadowToast.getTextOfLatestToast());
        // Credentials stay locked until the area's code is scanned.
        assertFalse(view(R.id.et_email).isEnabled());
        assertEquals(View.GONE, view(R.id.constraintLayout_authorizer).getVisibility());
        scan("AREA-BOILER");
        // Another area's code is rejected and proceed stays disabled.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Qr code doesn't  match"));
        assertFalse(view(R.id.btn_proceed).isEnabled());
        // The permit's area code is accepted in lower case, as the undertaking accepts it in upper
        // case.
        scan("area-packing");
        assertTrue(view(R.id.btn_proceed).isEnabled());
        // With the code accepted, empty credentials are refused first, then a wrong password.
        assertEquals("Fill All Fields", toastAfter(() -> view(R.id.btn_proceed).performClick()));
        type(form, R.id.et_email, "operator@fixit.local");
        type(form, R.id.et_password, "wrong");
        assertEquals("invalid Credentials", toastAfter(() -> view(R.id.btn_proceed).performClick()));
        // Valid credentials of someone who is not this signer.
        type(form, R.id.et_email, "sara@fixit.local");
        type(form, R.id.et_password, "sara123");
        // Valid credentials of the wrong signer are refused with a snackbar, awaited since it
        // follows a reply.
        clearSnackbars();
        view(R.id.btn_proceed).performClick();
        await(() -> "Bad Request".equals(snackbar(hub.getWindow().getDecorView())));
        type(form, R.id.et_email, "operator@fixit.local");
        type(form, R.id.et_password, "operator123");
        // The right credentials sign and return to the list, passing the turn on: operator
        // disabled, contractor enabled.
        view(R.id.btn_proceed).performClick();
        await(() -> shown() instanceof RequiredSignaturesFragment && shown().getView() != null);
        RecyclerView list = signers();
        assertFalse(enabled(list, 1));
        assertTrue(enabled(list, 2));
        // The signature follows the issuer's in SIGNATURES_FLOW, and the permit stays Pending
        // Signatures.
        assertEquals("Operator", permit(101).getAsJsonArray("SIGNATURES_FLOW").get(1).getAsJsonObject().get("STATUS").getAsString());
        assertEquals("Pending Signatures", permit(101).get("STATUS").getAsString());
    }

    @Test
    public void areaAuthorizerSignsWithTheObservationPanel() {
        signedBy("Issuer", "Operator", "Contractor");
        openFromInReview("Pending Signatures", R.id.constraintLayout_signature);
        RecyclerView list = signers();
        // With issuer, operator and contractor signed, row 3 is next and its signing screen shows
        // the panel other signers hide.
        assertTrue(enabled(list, 3));
        row(list, 3).findViewById(R.id.constraintLayout_signatureScreen).performClick();
        screen(SigningFragment.class);
        assertEquals(View.VISIBLE, view(R.id.constraintLayout_authorizer).getVisibility());
        assertEquals("Signatures/Electrical Work", title());
    }

    @Test
    public void undertakingAfterTheLastSignerLeadsToMeetingMinutes() {
        signedBy("Issuer", "Operator", "Contractor", "Area Authorizer");
        openFromInReview("Pending Signatures", R.id.constraintLayout_signature);
        RecyclerView list = signers();
        assertTrue(enabled(list, 4));
        row(list, 4).findViewById(R.id.constraintLayout_signatureScreen).performClick();
        View form = screen(UndertakingFragment.class).getView();
        assertEquals("Undertaking/Electrical Work", title());
        assertFalse(view(R.id.et_email).isEnabled());
        clearSnackbars();
        // A sub-area's code is not the permit's area code, so the undertaking shows an invalid
        // snackbar and keeps credentials locked.
        scan("SUB-FEEDPUMPS");
        assertEquals("invalid", snackbar(hub.getWindow().getDecorView()));
        assertFalse(view(R.id.et_email).isEnabled());
        scan("AREA-PACKING");
        assertTrue(view(R.id.et_email).isEnabled());
        type(form, R.id.et_email, "omar@contractor.local");
        type(form, R.id.et_password, "omar123");
        // Signing the undertaking opens the permit and shows a dialog that cannot be cancelled;
        // its read button alone leads on to MeetingMinutesFragment.
        view(R.id.btn_proceed).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.read_btn) != null);
        Dialog done = ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(done).isCancelable());
        assertEquals("Opened", permit(101).get("STATUS").getAsString());
        done.findViewById(R.id.read_btn).performClick();
        screen(MeetingMinutesFragment.class);
        assertFalse(done.isShowing());
    }

    @Test
    public void contractorFirstOrderOpensThePermit() {
        // The contractor signed before the operator, who is then passed over.
        signedBy("Issuer", "Contractor", "Area Authorizer");
        openFromInReview("Pending Signatures", R.id.constraintLayout_signature);
        RecyclerView list = signers();
        // The undertaking is enabled though the operator never signed, and completing it still
        // opens the permit.
        assertTrue(enabled(list, 4));
        row(list, 4).findViewById(R.id.constraintLayout_signatureScreen).performClick();
        View form = screen(UndertakingFragment.class).getView();
        scan("AREA-PACKING");
        type(form, R.id.et_email, "omar@contractor.local");
        type(form, R.id.et_password, "omar123");
        view(R.id.btn_proceed).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.read_btn) != null);
        assertEquals("Opened", permit(101).get("STATUS").getAsString());
    }

    @Test
    public void meetingMinutesSaveThePointsAndStartANewPermit() {
        openFromInReview("Pending Signatures", R.id.constraintLayout_minutes);
        View minutes = screen(MeetingMinutesFragment.class).getView();
        // Each tap on the add icon appends one blank point row.
        view(R.id.imageView7).performClick();
        view(R.id.imageView7).performClick();
        RecyclerView points = view(R.id.recycler_view_meeting_minutes);
        assertEquals(2, count(points));
        type(row(points, 0), R.id.editTextMessage, "Gas test before start");
        type(row(points, 1), R.id.editTextMessage, "Fire watch on site");
        // A re-bind keeps one point per row.
        points.getAdapter().notifyDataSetChanged();
        // Fetching row 1 binds it again; the saved points below show each row still holds only its
        // own text.
        row(points, 1);
        // Another row keeps the points typed so far, in the list and on screen.
        view(R.id.imageView7).performClick();
        assertEquals("Gas test before start", text(row(points, 0), R.id.editTextMessage));
        type(row(points, 2), R.id.editTextMessage, "Gloves on");
        type(minutes, R.id.et_special_instructions, "Keep the area cordoned");
        // Proceed saves the three points and the special instructions, toasts and starts over at
        // the terms screen.
        assertEquals("Successfully Updated", toastAfter(() -> view(R.id.btn_proceed).performClick()));
        screen(TandCFragment.class);
        JsonArray saved = permit(101).getAsJsonArray("MEETING_MINUTES");
        assertEquals(3, saved.size());
        // Each point is saved as one object under MINUTE_POINT, in row order.
        assertEquals("Fire watch on site", saved.get(1).getAsJsonObject().get("MINUTE_POINT").getAsString());
        assertEquals("Gloves on", saved.get(2).getAsJsonObject().get("MINUTE_POINT").getAsString());
        assertEquals("Keep the area cordoned", permit(101).get("SPECIAL_INSTRUCTIONS").getAsString());
    }

    @Test
    public void printPreviewFromTheSignatures() {
        signedBy("Issuer");
        openFromInReview("Pending Signatures", R.id.constraintLayout_signature);
        // A signer row's PDF icon opens a preview whose HTML is loaded into the WebView with a
        // base URL.
        row(signers(), 1).findViewById(R.id.show_pdf).performClick();
        screen(PrintPreviewFragment.class);
        String html = shadowOf((WebView) view(R.id.webView_workPermit)).getLastLoadDataWithBaseURL().data;
        // The HTML lists permit fields as th/td pairs and includes the stored checklist text.
        assertTrue(html.contains("<th>SEQ_ID</th><td>101</td>"));
        assertTrue(html.contains("Panel isolated"));

        // Back pops the pushed screens one at a time; from the module's first screen it goes to the entries.
        hub.onBackPressed();
        screen(RequiredSignaturesFragment.class);
        hub.onBackPressed();
        screen(WorkPermitFragment.class);
        hub.onBackPressed();
        // Back from WorkPermitFragment leaves the module and shows the module picker again.
        assertEquals(View.VISIBLE, hub.findViewById(R.id.layout_modules).getVisibility());
    }

    private void startNewPermit() {
        // Walks from the menu item through the accepted terms to InitialInfoFragment; openEptw
        // must have run.
        shadowOf(hub).clickMenuItem(R.id.nav_add_new_tag);
        check(screen(TandCFragment.class).getView(), R.id.cb_accept);
        view(R.id.btn_proceed).performClick();
        screen(InitialInfoFragment.class);
    }

    @Test
    public void initialInfoReportsExpiredSessionErrorsAndDroppedConnection() {
        openEptw();
        String token = AppPreferencesHelper.get().getAuthKey();
        AppPreferencesHelper.get().setAuthKey("expired");
        // An expired session makes loading fail with a login toast, and proceed and the MOC box
        // stay disabled.
        assertEquals("Session expired, please login", toastAfter(this::startNewPermit));
        assertFalse(view(R.id.btn_proceed).isEnabled());
        assertFalse(view(R.id.cb_moc_required).isEnabled());
        AppPreferencesHelper.get().setAuthKey(token);
        backend.data.getAsJsonObject("eptwNewPermit").remove("mocs");
        // With mocs gone from the backend data, its reply is a server error whose text is toasted.
        assertEquals("Internal Server Error", toastAfter(this::startNewPermit));
        backend.down.add(Backend.EPTW);
        // With the EPTW service down the connection drops, and the toast carries the exception's
        // message.
        String dropped = toastAfter(this::startNewPermit);
        assertTrue(dropped, dropped.contains("end of stream"));
    }

    @Test
    public void lastUnsignedOperatorIsTheNextSignerAndMissingPermitsFailToSave() {
        // Removing indices 4, 3 and 2 in descending order keeps the earlier indices valid and
        // leaves two signature types.
        JsonArray types = backend.data.getAsJsonObject("eptwNewPermit").getAsJsonArray("signatureTypes");
        types.remove(4);
        types.remove(3);
        types.remove(2);
        signedBy("Issuer");
        openFromInReview("Pending Signatures", R.id.constraintLayout_signature);
        RecyclerView list = screen(RequiredSignaturesFragment.class).getView().findViewById(R.id.recyclerView_signauters_list);
        await(() -> count(list) == 2);
        // With only the issuer signed and the operator the last type left, its row opens the
        // undertaking screen instead of signing.
        assertTrue(enabled(list, 1));
        row(list, 1).findViewById(R.id.constraintLayout_signatureScreen).performClick();
        screen(UndertakingFragment.class);

        // Two pops leave the undertaking and the signatures list and return to WorkPermitFragment.
        hub.getSupportFragmentManager().popBackStackImmediate();
        hub.getSupportFragmentManager().popBackStackImmediate();
        // Minutes of a permit the service no longer holds are refused.
        await(() -> shown() instanceof WorkPermitFragment && inReview() != null && count(inReview()) > 0);
        row(inReview(), 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.constraintLayout_minutes).performClick();
        screen(MeetingMinutesFragment.class);
        view(R.id.imageView7).performClick();
        // The row is removed after the screen is open, so loading succeeds and only the save
        // fails.
        backend.data.getAsJsonObject("eptw").getAsJsonArray("permits").remove(0);
        assertEquals("Failed To Update", toastAfter(() -> view(R.id.btn_proceed).performClick()));
        // A failed save keeps the minutes screen shown.
        assertTrue(shown() instanceof MeetingMinutesFragment);
    }
}
