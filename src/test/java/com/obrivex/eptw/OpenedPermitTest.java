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
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.zxing.integration.android.IntentIntegrator;
import com.obrivex.eptw.model.new_workpermit.WorkPermit;
import com.obrivex.eptw.ui.in_review.InReviewFragment;
import com.obrivex.eptw.ui.new_workpermit.signature.SigningFragment;
import com.obrivex.eptw.ui.opened.OpenedWPFragment;
import com.obrivex.eptw.ui.opened.energizing.EnergizingFragment;
import com.obrivex.eptw.ui.work_permits.WorkPermitFragment;
import com.obrivex.fixitapp.AppTest;
import com.obrivex.fixitapp.ui.MainActivity;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Actions on an opened permit, from its row in Work Permits > Opened (103 hot work, 104 electrical). */
public class OpenedPermitTest extends AppTest {
    private MainActivity hub;

    private Fragment shown() {
        return hub.getSupportFragmentManager().findFragmentById(R.id.shared_frame_container);
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the action dialog of the opened permit at the position (0: 103, 1: 104). */
    private Dialog openDialog(int position) {
        hub = login("admin@fixit.local", "admin123");
        hub.findViewById(R.id.btn_eptw).performClick();
        await(() -> shown() != null);
        hub.findViewById(R.id.nav_WorkPermits).performClick();
        await(() -> shown() instanceof WorkPermitFragment && shown().getView() != null);
        ((TabLayout) hub.findViewById(R.id.tab_layout)).getTabAt(1).select();
        await(() -> list() != null && list().getAdapter() != null && list().getAdapter().getItemCount() == 2);
        RecyclerView list = list();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    private RecyclerView list() {
        for (Fragment page : shown().getChildFragmentManager().getFragments())
            if (page instanceof OpenedWPFragment && page.getView() != null)
                return page.getView().findViewById(R.id.recyclerViewWorkpermits);
        return null;
    }

    /** Taps a view and waits for the screen of the type. */
    private <T extends Fragment> T open(View view, Class<T> type) {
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
        SigningFragment signing = (SigningFragment) shown();
        signing.onActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", qr));
        ((EditText) view(R.id.et_email)).setText(email);
        ((EditText) view(R.id.et_password)).setText(password);
        view(R.id.btn_proceed).performClick();
    }

    /** Signs as the admin and waits for the screen of the type; returns the permit it was given. */
    private <T extends Fragment> WorkPermit signAndAwait(String qr, Class<T> type) {
        Fragment signing = shown();
        sign(qr, "admin@fixit.local", "admin123");
        await(() -> shown() != signing && type.isInstance(shown()) && shown().getView() != null);
        return (WorkPermit) shown().getArguments().getSerializable("WorkPermit");
    }

    private JsonObject permit(int seqId) {
        for (com.google.gson.JsonElement row : backend.data.getAsJsonObject("eptw").getAsJsonArray("permits"))
            if (row.getAsJsonObject().get("SEQ_ID").getAsInt() == seqId)
                return row.getAsJsonObject();
        return null;
    }

    private static String toastAfter(Runnable action) {
        ShadowToast.reset();
        action.run();
        await(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void dialogOffersActionsAndHidesClosureWhileFireWatchRemains() {
        Dialog dialog = openDialog(0);
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, dialog.findViewById(R.id.materialCardView_closure).getVisibility());
        assertEquals("Energize", ((TextView) dialog.findViewById(R.id.textView_energize)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.materialCardView_fire_watch).getVisibility());
        EnergizingFragment energizing = open(dialog.findViewById(R.id.materialCardView_energize), EnergizingFragment.class);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void energizingTakesDepartmentOperatorAndInchargeSignatures() {
        open(openDialog(1).findViewById(R.id.materialCardView_energize), EnergizingFragment.class);
        view(R.id.departmentLayout).performClick();
        idle();
        assertEquals("Choose Department to proceed", ((TextView) hub.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        view(R.id.btn_electrical).performClick();
        assertEquals("Electrical", text(R.id.textView_department));
        open(view(R.id.departmentLayout), SigningFragment.class);
        assertEquals("Electrical", text(R.id.title));
        assertEquals(2, signAndAwait("AREA-PACKING", EnergizingFragment.class).getRemainingSignaturesEnergizing().intValue());
        assertFalse(view(R.id.departmentLayout).isEnabled());
        assertTrue(view(R.id.area_operator_layout).isEnabled());
        open(view(R.id.area_operator_layout), SigningFragment.class);
        assertEquals(1, signAndAwait("AREA-PACKING", EnergizingFragment.class).getRemainingSignaturesEnergizing().intValue());
        assertTrue(view(R.id.area_incharge_layout).isEnabled());
        assertFalse(view(R.id.area_operator_layout).isEnabled());
        open(view(R.id.area_incharge_layout), SigningFragment.class);
        assertEquals("AreaIncharge", text(R.id.title));
        String toast = toastAfter(() -> signAndAwait("AREA-PACKING", EnergizingFragment.class));
        assertEquals("no more signatures required", toast);
        assertEquals(0, permit(104).get("REMAINING_SIGNATURES_ENERGIZING").getAsInt());
        assertEquals(3, permit(104).getAsJsonArray("SIGNATURES_FLOW").size());
    }
}
