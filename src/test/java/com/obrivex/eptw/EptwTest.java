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
    private MainActivity hub;

    private void openEptw() {
        hub = login("admin@fixit.local", "admin123");
        hub.findViewById(R.id.btn_eptw).performClick();
        await(() -> rows(R.id.recyclerViewClassificationCount) > 0);
    }

    private Fragment shown() {
        return hub.getSupportFragmentManager().findFragmentById(R.id.shared_frame_container);
    }

    private int rows(int recyclerId) {
        RecyclerView list = hub.findViewById(recyclerId);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The row views of a list, laid out. */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void pickDate(View field, int year, int month, int day) {
        field.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private void openWorkPermits() {
        openEptw();
        hub.findViewById(R.id.nav_WorkPermits).performClick();
        await(() -> page(InReviewFragment.class) != null && list(page(InReviewFragment.class)).getAdapter() != null);
    }

    private Fragment page(Class<?> type) {
        for (Fragment fragment : shown().getChildFragmentManager().getFragments())
            if (type.isInstance(fragment))
                return fragment;
        return null;
    }

    private static RecyclerView list(Fragment page) {
        return page.getView().findViewById(R.id.recyclerViewWorkpermits);
    }

    @Test
    public void hubOpensEptwWithOverviewTabsAndMenu() {
        openEptw();
        assertTrue(shown() instanceof OverviewFragment);
        Menu tabs = ((BottomNavigationView) hub.findViewById(R.id.bottom_navigation)).getMenu();
        assertEquals(3, tabs.size());
        assertEquals("Overview", tabs.getItem(0).getTitle().toString());
        assertEquals("Work Permits", tabs.getItem(1).getTitle().toString());
        assertEquals("HSE", tabs.getItem(2).getTitle().toString());
        Menu menu = new MenuBuilder(hub);
        hub.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        assertTrue(menu.findItem(R.id.nav_add_new_tag).isVisible());
        assertTrue(menu.findItem(R.id.nav_chng_locale).isVisible());
        assertTrue(!menu.findItem(R.id.nav_add_location).isVisible());

        hub.findViewById(R.id.nav_WorkPermits).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shown() instanceof WorkPermitFragment);
        assertEquals(0, hub.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void localeItemReopensEptwInUrduAndBack() {
        openEptw();
        shadowOf(hub).clickMenuItem(R.id.nav_chng_locale);
        assertEquals("ur", AppPreferencesHelper.get().getLanguageLocale());
        assertTrue(hub.isFinishing());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("eptw", intent.getStringExtra("module_to_open"));

        hub = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        await(() -> rows(R.id.recyclerViewClassificationCount) > 0);
        Menu tabs = ((BottomNavigationView) hub.findViewById(R.id.bottom_navigation)).getMenu();
        assertEquals("جائزہ", tabs.getItem(0).getTitle().toString());
        assertEquals("ورک پرمٹ", tabs.getItem(1).getTitle().toString());
        assertEquals("سے", text(hub.findViewById(R.id.fromdate_layout), R.id.txt_from_label));

        shadowOf(hub).clickMenuItem(R.id.nav_chng_locale);
        assertEquals("en", AppPreferencesHelper.get().getLanguageLocale());
    }
}
