/*
 * Drives the opened-permit actions of the EPTW module under Robolectric. openDialog logs in as the
 * admin, opens Work Permits, selects the second tab, waits until its list holds both opened
 * permits and taps a row to get that permit's action dialog. A card in the dialog then opens an
 * action screen, and the open, sign and signAndAwait helpers chain taps, scan results and
 * credential entry through SigningFragment, waiting each time on the fragment in
 * shared_frame_container. The assertions check both the screen state (enabled rows, toasts,
 * remaining-signature counts on the permit handed back) and the backend JSON that the app's
 * requests changed.
 */
package com.obrivex.eptw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.integration.android.IntentIntegrator;
import com.obrivex.core.pref.AppPreferencesHelper;
import com.obrivex.eptw.model.new_workpermit.WorkPermit;
import com.obrivex.eptw.ui.cancellation.CancellationFragment;
import com.obrivex.eptw.ui.extension.ExtensionFragment;
import com.obrivex.eptw.ui.hse_observations.NewObservationFragment;
import com.obrivex.eptw.ui.new_workpermit.signature.SigningFragment;
import com.obrivex.eptw.ui.opened.OpenedWPFragment;
import com.obrivex.eptw.ui.opened.closure.ClosingCheckListFragment;
import com.obrivex.eptw.ui.opened.closure.WorkPermitClosureFragment;
import com.obrivex.eptw.ui.opened.energizing.EnergizingFragment;
import com.obrivex.eptw.ui.opened.firewatch.FireWatchFragment;
import com.obrivex.eptw.ui.opened.transfer.TransferFragment;
import com.obrivex.eptw.ui.overview.OverviewFragment;
import com.obrivex.eptw.ui.work_permits.WorkPermitFragment;
import com.obrivex.fixitapp.AppTest;
import com.obrivex.fixitapp.ui.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Actions on an opened permit, from its row in Work Permits > Opened (103 hot work, 104 electrical). */
public class OpenedPermitTest extends AppTest {
    /**
     * Hub built by the latest openDialog call; every helper reads screens from it, so openDialog
     * must run before them, and a second openDialog replaces it with a new login.
     */
    private MainActivity hub;

    /**
     * Looked up afresh on every call because the shown screen changes with each open and sign.
     */
    private Fragment shown() {
        return hub.getSupportFragmentManager().findFragmentById(R.id.shared_frame_container);
    }

    /**
     * Runs the main looper's pending tasks once without waiting for replies; used after clicks
     * whose effect is posted rather than immediate.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the action dialog of the opened permit at the position (0: 103, 1: 104). */
    private Dialog openDialog(int position) {
        // Each call performs a full login, so a test can call it again for a new hub after it has
        // changed backend data.
        hub = login("admin@fixit.local", "admin123");
        hub.findViewById(R.id.btn_eptw).performClick();
        await(() -> shown() != null);
        hub.findViewById(R.id.nav_WorkPermits).performClick();
        await(() -> shown() instanceof WorkPermitFragment && shown().getView() != null);
        ((TabLayout) hub.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // The list belongs to a child page and is filled only after a reply, so the wait needs the
        // page's view, an adapter and exactly the two opened permits before it taps.
        await(() -> list() != null && list().getAdapter() != null && list().getAdapter().getItemCount() == 2);
        return tap(position);
    }

    /**
     * row lays the list out before it looks up the holder, so the position must already be in the
     * adapter; the dialog returned is the latest one Robolectric recorded, so a tap that shows
     * none returns an older dialog.
     */
    private Dialog tap(int position) {
        row(list(), position).performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Tab pages live in the shown fragment's child manager; only an OpenedWPFragment with a
     * created view yields the list, and the null returned otherwise keeps openDialog's wait
     * polling.
     */
    private RecyclerView list() {
        for (Fragment page : shown().getChildFragmentManager().getFragments())
            if (page instanceof OpenedWPFragment && page.getView() != null)
                return page.getView().findViewById(R.id.recyclerViewWorkpermits);
        return null;
    }

    /** Taps a view and waits for the screen of the type. */
    private <T extends Fragment> T open(View view, Class<T> type) {
        // Clicking and then polling lets replies and fragment transactions finish; await fails the
        // test if the screen never appears.
        view.performClick();
        await(() -> type.isInstance(shown()) && shown().getView() != null);
        return type.cast(shown());
    }

    private View view(int id) {
        return shown().getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** Scans the area's code and signs on the shown SigningFragment. */
    private void sign(String qr, String email, String password) {
        // The scan is delivered by calling onActivityResult directly with the integrator's request
        // code and a SCAN_RESULT extra, so no scanner runs; the fields must be filled before
        // proceed, which reads them.
        SigningFragment signing = (SigningFragment) shown();
        signing.onActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", qr));
        ((EditText) view(R.id.et_email)).setText(email);
        ((EditText) view(R.id.et_password)).setText(password);
        view(R.id.btn_proceed).performClick();
    }

    /** Signs as the admin and waits for the screen of the type; returns the permit it was given. */
    private <T extends Fragment> WorkPermit signAndAwait(String qr, Class<T> type) {
        // The signing screen is kept so that the wait below only passes once a different screen
        // has replaced it.
        Fragment signing = shown();
        sign(qr, "admin@fixit.local", "admin123");
        await(() -> shown() != signing && type.isInstance(shown()) && shown().getView() != null);
        // Returns the serializable WorkPermit argument of the screen reached, or null when that
        // screen has no arguments; tests that end on the overview ignore the value.
        return shown().getArguments() == null ? null : (WorkPermit) shown().getArguments().getSerializable("WorkPermit");
    }

    /**
     * Linear search of the backend's eptw permits by SEQ_ID; an unknown id gives null, which then
     * fails the calling assertion with a NullPointerException.
     */
    private JsonObject permit(int seqId) {
        for (JsonElement row : backend.data.getAsJsonObject("eptw").getAsJsonArray("permits"))
            if (row.getAsJsonObject().get("SEQ_ID").getAsInt() == seqId)
                return row.getAsJsonObject();
        return null;
    }

    private static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Resetting first ensures the toast read was raised by the action and not left over from an
     * earlier step; the latest toast's text is returned once any toast exists.
     */
    private static String toastAfter(Runnable action) {
        ShadowToast.reset();
        action.run();
        await(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void dialogOffersActionsAndHidesClosureWhileFireWatchRemains() {
        // Position 0 is permit 103, whose closure card stays hidden while every other check below
        // targets permit 104.
        Dialog hotWork = openDialog(0);
        assertTrue(hotWork.isShowing());
        assertEquals(View.GONE, hotWork.findViewById(R.id.materialCardView_closure).getVisibility());
        hotWork.findViewById(R.id.btn_close).performClick();
        assertFalse(hotWork.isShowing());

        // Reuses the same list after the dialog closes; the second row opens a new dialog for 104
        // with closure and every other action card visible.
        Dialog dialog = tap(1);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.materialCardView_closure).getVisibility());
        int[] cards = {R.id.materialCardView_energize, R.id.materialCardView_transfer, R.id.materialCardView_cancel,
                R.id.materialCardView_extension, R.id.materialCardView_observation, R.id.materialCardView_fire_watch};
        for (int card : cards)
            assertEquals(View.VISIBLE, dialog.findViewById(card).getVisibility());
        assertEquals("Fire Watch", ((TextView) dialog.findViewById(R.id.textView_fire_watch)).getText().toString());
        // Opening an observation dismisses the dialog and hands the permit id as a String plus the
        // caller tag "WorkPermit".
        NewObservationFragment observation = open(dialog.findViewById(R.id.materialCardView_observation), NewObservationFragment.class);
        assertFalse(dialog.isShowing());
        assertEquals("104", observation.getArguments().getString("WorkPermitSeqId"));
        assertEquals("WorkPermit", observation.getArguments().getString("CalledFrom"));
    }

    @Test
    public void energizingTakesDepartmentOperatorAndInchargeSignatures() {
        open(openDialog(1).findViewById(R.id.materialCardView_energize), EnergizingFragment.class);
        // Tapping the department row before any department is chosen only shows a snackbar; idle
        // lets it be posted.
        view(R.id.departmentLayout).performClick();
        idle();
        assertEquals("Choose Department to proceed", ((TextView) hub.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        view(R.id.btn_electrical).performClick();
        assertEquals("Electrical", text(R.id.textView_department));
        // Once Electrical is chosen, the same row opens signing titled with that department.
        open(view(R.id.departmentLayout), SigningFragment.class);
        assertEquals("Electrical", text(R.id.title));
        // Each signature lowers REMAINING_SIGNATURES_ENERGIZING by one (3, 2, 1, 0) and enables
        // only the next row, in the order department, area operator, area incharge.
        assertEquals(2, signAndAwait("AREA-PACKING", EnergizingFragment.class).getRemainingSignaturesEnergizing().intValue());
        assertFalse(view(R.id.departmentLayout).isEnabled());
        assertTrue(view(R.id.area_operator_layout).isEnabled());
        open(view(R.id.area_operator_layout), SigningFragment.class);
        assertEquals(1, signAndAwait("AREA-PACKING", EnergizingFragment.class).getRemainingSignaturesEnergizing().intValue());
        assertTrue(view(R.id.area_incharge_layout).isEnabled());
        assertFalse(view(R.id.area_operator_layout).isEnabled());
        open(view(R.id.area_incharge_layout), SigningFragment.class);
        assertEquals("AreaIncharge", text(R.id.title));
        // The last signature is reported by a toast; the backend then holds a count of 0 and three
        // SIGNATURES_FLOW entries, one per signature.
        assertEquals("no more signatures required", toastAfter(() -> signAndAwait("AREA-PACKING", EnergizingFragment.class)));
        assertEquals(0, permit(104).get("REMAINING_SIGNATURES_ENERGIZING").getAsInt());
        assertEquals(3, permit(104).getAsJsonArray("SIGNATURES_FLOW").size());
    }

    @Test
    public void closurePostsChecklistThenOperatorAndManagerSign() {
        open(openDialog(1).findViewById(R.id.materialCardView_closure), WorkPermitClosureFragment.class);
        // Rows read the Urdu description under an Urdu locale.
        AppPreferencesHelper.get().setLanguageLocale("ur");
        // The locale is set before this screen loads its list, so its rows are built with the Urdu
        // description.
        open(view(R.id.btn_closing_checkList), ClosingCheckListFragment.class);
        RecyclerView checklist = (RecyclerView) view(R.id.recyclerView_checkList);
        await(() -> checklist.getAdapter() != null);
        assertEquals(2, checklist.getAdapter().getItemCount());
        assertEquals("کام کی جگہ صاف کر دی گئی", ((TextView) row(checklist, 0).findViewById(R.id.txt_additional_checklist)).getText().toString());
        row(checklist, 0).findViewById(R.id.rb_yes).performClick();
        // Submitting while row 1 is unanswered only shows the toast and keeps the checklist
        // screen.
        view(R.id.btn_closing_checkList).performClick();
        awaitToast("fill all checklists");
        row(checklist, 1).findViewById(R.id.rb_no).performClick();
        // The first answer changed and changed back is sent once, as yes.
        row(checklist, 0).findViewById(R.id.rb_no).performClick();
        row(checklist, 0).findViewById(R.id.rb_yes).performClick();
        // With every row answered, submitting uploads the answers and returns to the closure
        // screen.
        open(view(R.id.btn_closing_checkList), WorkPermitClosureFragment.class);
        assertEquals("Successfully Uploaded", ShadowToast.getTextOfLatestToast());
        // One entry per checklist row, in row order, holding only the last answer given, so the
        // no-then-yes toggle on row 0 leaves a single true.
        assertEquals("[{\"WORKPERMIT_SEQ_ID\":104,\"CHECKLIST_SEQ_ID\":1,\"IS_CHECKED\":true},{\"WORKPERMIT_SEQ_ID\":104,\"CHECKLIST_SEQ_ID\":2,\"IS_CHECKED\":false}]",
                backend.data.getAsJsonObject("eptwOpened").getAsJsonArray("closingAnswers").toString());

        // Only the operator may sign first; the manager row stays locked until the operator has
        // signed.
        assertTrue(view(R.id.operator_layout).isEnabled());
        assertFalse(view(R.id.manager_layout).isEnabled());
        view(R.id.cb_scrap_reuired).performClick();
        assertEquals(View.VISIBLE, view(R.id.constraintLayout_scrap_required).getVisibility());
        Fragment closure = shown();
        // With scrap required but no scrap type chosen, the operator tap does nothing and the
        // closure screen stays.
        view(R.id.operator_layout).performClick();
        idle();
        assertEquals(closure, shown());
        view(R.id.btn_oil).performClick();
        open(view(R.id.operator_layout), SigningFragment.class);
        assertEquals("Operator", text(R.id.title));
        // The operator signature leaves one scrap signature, saves Oil as SCRAP_TYPE and locks
        // both the operator row and the scrap checkbox.
        assertEquals(1, signAndAwait("AREA-PACKING", WorkPermitClosureFragment.class).getRemainingSignaturesScrap().intValue());
        assertEquals("Oil", permit(104).get("SCRAP_TYPE").getAsString());
        assertFalse(view(R.id.operator_layout).isEnabled());
        assertFalse(view(R.id.cb_scrap_reuired).isEnabled());
        open(view(R.id.manager_layout), SigningFragment.class);
        // The manager's signature takes the count to 0 and the backend marks permit 104 Closed.
        assertEquals(0, signAndAwait("AREA-PACKING", WorkPermitClosureFragment.class).getRemainingSignaturesScrap().intValue());
        assertEquals("Closed", permit(104).get("STATUS").getAsString());
    }

    @Test
    public void transferHandsTheAuthorizerRoleOver() {
        open(openDialog(1).findViewById(R.id.materialCardView_transfer), TransferFragment.class);
        AutoCompleteTextView name = (AutoCompleteTextView) view(R.id.txt_autoComplete);
        // The name field gets its adapter only after employees have loaded.
        await(() -> name.getAdapter() != null);
        // A fresh transfer starts on the issuer role.
        assertEquals("Outgoing Issuer", text(R.id.textView_old));
        assertTrue(name.isEnabled());
        assertFalse(view(R.id.area_new_layout).isEnabled());
        Fragment transfer = shown();
        // Before an incoming person is chosen, the outgoing row does nothing and the screen stays.
        view(R.id.department_old_layout).performClick();
        idle();
        assertEquals(transfer, shown());
        // The issuer role offers issuers only: Sara Khan is an authorizer.
        name.setText("s");
        // Zero suggestions for "s" shows the list is filtered by the selected role, not only by
        // the typed text.
        await(() -> name.getAdapter().getCount() == 0);

        // Switching to the authorizer role relabels the incoming side, and "sa" then matches
        // exactly one employee.
        view(R.id.btn_authorizer).performClick();
        assertEquals("Incoming Authorizer", text(R.id.textView_new));
        name.setText("sa");
        await(() -> name.getAdapter().getCount() == 1);
        // Calls the listener directly to pick suggestion 0, which sets the incoming person used by
        // the signatures.
        name.getOnItemClickListener().onItemClick(null, name, 0, 0);
        open(view(R.id.department_old_layout), SigningFragment.class);
        assertEquals("Authorizer", text(R.id.title));
        // The outgoing signature returns the permit with hand-over status Authorizer and unlocks
        // the incoming row.
        WorkPermit outgoing = signAndAwait("AREA-PACKING", TransferFragment.class);
        assertEquals("Authorizer", outgoing.getHandOverStatus());
        assertFalse(view(R.id.department_old_layout).isEnabled());
        assertTrue(view(R.id.area_new_layout).isEnabled());
        open(view(R.id.area_new_layout), SigningFragment.class);
        // The incoming signature completes the hand-over: no signatures remain, AUTHORIZER_SEQ_ID
        // becomes 4 and both rows lock.
        assertEquals(0, signAndAwait("AREA-PACKING", TransferFragment.class).getRemainingSignaturesHandOver().intValue());
        assertEquals(4, permit(104).get("AUTHORIZER_SEQ_ID").getAsInt());
        assertFalse(view(R.id.department_old_layout).isEnabled());
        assertFalse(view(R.id.area_new_layout).isEnabled());
    }

    @Test
    public void cancellationNeedsReasonAndAuthorizer() {
        open(openDialog(0).findViewById(R.id.materialCardView_cancel), CancellationFragment.class);
        assertEquals("Cancellation", hub.getSupportActionBar().getTitle().toString());
        // Without a reason, the authorizer row only shows a toast; the expected text keeps its
        // trailing space.
        assertEquals("provide cancellation reason ", toastAfter(() -> view(R.id.authorizer_layout).performClick()));
        ((EditText) view(R.id.et_special_instructions)).setText("Steam leak elsewhere");
        open(view(R.id.authorizer_layout), SigningFragment.class);
        // A wrong password leaves the signing screen in place with a toast, so sign is used here
        // rather than signAndAwait.
        sign("AREA-BOILER", "admin@fixit.local", "wrong");
        awaitToast("invalid credentials");
        // The retry on the same signing screen succeeds and returns to the overview; permit 103
        // scans AREA-BOILER, while 104 scans AREA-PACKING.
        signAndAwait("AREA-BOILER", OverviewFragment.class);
        assertEquals("Cancelled", permit(103).get("STATUS").getAsString());
        assertEquals("Steam leak elsewhere", permit(103).get("CANCELLATION_REASON").getAsString());
    }

    @Test
    public void extensionNeedsHoursAndAuthorizer() {
        open(openDialog(1).findViewById(R.id.materialCardView_extension), ExtensionFragment.class);
        assertEquals("Extension", hub.getSupportActionBar().getTitle().toString());
        assertEquals("provide hours to extend ", toastAfter(() -> view(R.id.authorizer_layout).performClick()));
        ((EditText) view(R.id.et_special_instructions)).setText("3");
        open(view(R.id.authorizer_layout), SigningFragment.class);
        signAndAwait("AREA-PACKING", OverviewFragment.class);
        assertEquals("Extended", permit(104).get("STATUS").getAsString());
        // Three hours are asked for, and the stored TO_DATE must equal this value.
        assertEquals("2026-06-01T19:00:00", permit(104).get("TO_DATE").getAsString());
    }

    @Test
    public void fireWatchTakesAuthorizerThenInvigilatorOnHotWork() {
        open(openDialog(0).findViewById(R.id.materialCardView_fire_watch), FireWatchFragment.class);
        // On hot work the authorizer signs before the invigilator, each signature lowering the
        // fire-watch count by one (2, 1, 0).
        assertTrue(view(R.id.authorizer_constraint_layout).isEnabled());
        assertFalse(view(R.id.invigilator_constraint_layout).isEnabled());
        open(view(R.id.authorizer_constraint_layout), SigningFragment.class);
        assertEquals(1, signAndAwait("AREA-BOILER", FireWatchFragment.class).getRemainingSignaturesFireWatch().intValue());
        assertFalse(view(R.id.authorizer_constraint_layout).isEnabled());
        assertTrue(view(R.id.invigilator_constraint_layout).isEnabled());
        open(view(R.id.invigilator_constraint_layout), SigningFragment.class);
        assertEquals("Invigilator", text(R.id.title));
        assertEquals(0, signAndAwait("AREA-BOILER", FireWatchFragment.class).getRemainingSignaturesFireWatch().intValue());
        assertFalse(view(R.id.invigilator_constraint_layout).isEnabled());
    }

    @Test
    public void actionScreensReportSessionEmptyListsAndNoEmployees() {
        Dialog dialog = openDialog(1);
        // The valid token is kept so it can be restored after the expired-session check.
        String token = AppPreferencesHelper.get().getAuthKey();
        AppPreferencesHelper.get().setAuthKey("expired");
        // With a rejected key, the closure screen still opens, but its request reports the session
        // toast.
        assertEquals("Session expired, please login", toastAfter(() -> open(dialog.findViewById(R.id.materialCardView_closure), WorkPermitClosureFragment.class)));
        AppPreferencesHelper.get().setAuthKey(token);
        // Marking every closing checklist inactive leaves the checklist request with no rows,
        // which gives the no-data toast.
        backend.data.getAsJsonObject("eptwOpened").getAsJsonArray("closingChecklists").forEach(row -> row.getAsJsonObject().addProperty("ACTIVE", false));
        assertEquals("No Data at the moment", toastAfter(() -> open(view(R.id.btn_closing_checkList), ClosingCheckListFragment.class)));

        // Moving every employee to factory 2 leaves the transfer screen's employee request with
        // nothing to show.
        backend.data.getAsJsonObject("eptw").getAsJsonArray("employees").forEach(row -> row.getAsJsonObject().addProperty("FACTORY_SEQ_ID", 2));
        // A fresh login and dialog open the transfer screen from a new hub after the data change.
        Dialog again = openDialog(1);
        assertEquals("No employee Data", toastAfter(() -> open(again.findViewById(R.id.materialCardView_transfer), TransferFragment.class)));
    }
}
