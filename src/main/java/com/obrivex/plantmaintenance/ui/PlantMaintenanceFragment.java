/*
 * Hosts the plant-maintenance bottom navigation bar and swaps child screens into
 * shared_frame_container through UtilClass.PushFragment. The logged-in user's group chooses the
 * menu and the first screen. A null group, or Administrators, Shift Managers, Controller or
 * Managers, gets the full menu and opens on HomeFragment. Other groups lose the dashboard and
 * live-data items and open on ActivitiesFragment. The bar is kept in a static field so other code
 * can switch tabs through setBottomNavSelectedItem while a view exists.
 */
package com.obrivex.plantmaintenance.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.obrivex.core.utils.UtilClass;
import com.obrivex.plantmaintenance.R;
import com.obrivex.plantmaintenance.ui.activities.ActivitiesFragment;
import com.obrivex.plantmaintenance.ui.areas.PMAreasFragment;
import com.obrivex.plantmaintenance.ui.history.HistoryFragment;
import com.obrivex.plantmaintenance.ui.home.HomeFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class PlantMaintenanceFragment extends Fragment implements BottomNavigationView.OnNavigationItemSelectedListener {
    private View view;
    /**
     * Static, holding the bar of the most recently created view, so setBottomNavSelectedItem can
     * reach it without an instance.
     */
    private static BottomNavigationView navigation;
    private AppCompatActivity activity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_main_shared, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        activity = (AppCompatActivity) getActivity();
        if (activity.getSupportActionBar() != null)
            activity.getSupportActionBar().setTitle("CMMS");
        navigation = view.findViewById(R.id.bottom_navigation);
        // Clears the menu first so that only the items from bottom_nav_pm remain, whatever the
        // layout itself declared.
        navigation.getMenu().clear();
        navigation.inflateMenu(R.menu.bottom_nav_pm);
        // A null group gets full access. The other names are matched ignoring case.
        if (UtilClass.getLoggedinUserData().getGROUP_NAME() == null || (UtilClass.getLoggedinUserData().getGROUP_NAME().equalsIgnoreCase("Administrators") ||
                UtilClass.getLoggedinUserData().getGROUP_NAME().equalsIgnoreCase("Shift Managers") ||
                UtilClass.getLoggedinUserData().getGROUP_NAME().equalsIgnoreCase("Controller") ||
                UtilClass.getLoggedinUserData().getGROUP_NAME().equalsIgnoreCase("Managers"))) {
            UtilClass.PushFragment(new HomeFragment(), activity, R.id.shared_frame_container, false);
        } else {
            // Removing items here changes only this bar's menu, so these two screens are not
            // offered to the restricted groups.
            navigation.getMenu().removeItem(R.id.nav_dash_board);
            navigation.getMenu().removeItem(R.id.nav_live_data);
            UtilClass.PushFragment(new ActivitiesFragment(), activity, R.id.shared_frame_container, false);
        }
        // The listener is attached after the first screen is pushed, so building the menu does not
        // push a second screen.
        navigation.setOnNavigationItemSelectedListener(this);
    }

    @Override
    public void onDestroyView() {
        // The static bar is let go unless a newer view already holds it, so it keeps no gone view.
        if (navigation == getView().findViewById(R.id.bottom_navigation))
            navigation = null;
        super.onDestroyView();
    }

    /**
     * Does nothing when no view is live. On BottomNavigationView, setSelectedItemId acts like a
     * tap, so onNavigationItemSelected runs and pushes the matching screen.
     */
    public static void setBottomNavSelectedItem(int id) {
        if (navigation != null) {
            navigation.setSelectedItemId(id);
        }
    }

    /**
     * Returns true for every id, so the tapped item always shows as selected. An id with no
     * branch, such as nav_live_data, changes the selection without pushing a screen.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.nav_dash_board) {
            UtilClass.PushFragment(new HomeFragment(), activity, R.id.shared_frame_container, false);
        }else if (item.getItemId() == R.id.nav_history) {
            UtilClass.PushFragment(new HistoryFragment(), activity, R.id.shared_frame_container, false);
        } else if (item.getItemId() == R.id.nav_activities) {
            UtilClass.PushFragment(new ActivitiesFragment(), activity, R.id.shared_frame_container, false);
        } else if (item.getItemId() == R.id.nav_areas) {
            UtilClass.PushFragment(new PMAreasFragment(), activity, R.id.shared_frame_container, false);
        }
        return true;
    }
}
