/*
 * Hosts the utilities section: it inflates a shared layout with a frame container and a bottom
 * navigation bar, shows a dashboard fragment first, and then swaps a new fragment into the same
 * container each time a bottom navigation item is chosen. The hosting activity must be an
 * AppCompatActivity, since initViews casts it and later navigation reuses that reference.
 */
package com.obrivex.utilities.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.obrivex.core.utils.UtilClass;
import com.obrivex.utilities.R;
import com.obrivex.utilities.ui.alarms.AlarmsFragment;
import com.obrivex.utilities.ui.home.utility_types.HomeeFragment;
import com.obrivex.utilities.ui.livedata.LiveDataFragment;
import com.obrivex.utilities.ui.summary.DailyAreaSummaryFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class UtilitiesFragment extends Fragment implements BottomNavigationView.OnNavigationItemSelectedListener {

    View view;
    AppCompatActivity activity;

    public UtilitiesFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_main_shared, container, false);
        initViews(view);
        return view;
    }

    void initViews(View view) {
        activity = (AppCompatActivity) getActivity();

        // The title is set only when the activity has a support action bar, so a theme without one
        // does not crash here.
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setTitle("Utilities");
        }

        UtilClass.PushFragment(new HomeeFragment(), activity, R.id.shared_frame_container, false);

        BottomNavigationView bottomNavigationView = view.findViewById(R.id.bottom_navigation);
        // Clearing first matters because inflateMenu adds items to the existing menu; without it
        // any items already in the layout's menu would sit alongside the utilities items.
        bottomNavigationView.getMenu().clear();
        bottomNavigationView.inflateMenu(R.menu.bottom_nav_utilities);
        bottomNavigationView.setOnNavigationItemSelectedListener(this);

    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.nav_dash_board) {
            UtilClass.PushFragment(new HomeeFragment(), activity, R.id.shared_frame_container, false);
        } else if (item.getItemId() == R.id.nav_live_data) {
            UtilClass.PushFragment(new LiveDataFragment(), activity, R.id.shared_frame_container, false);
        } else if (item.getItemId() == R.id.nav_daily_summary) {
            UtilClass.PushFragment(new DailyAreaSummaryFragment(), activity, R.id.shared_frame_container, false);
        }else if (item.getItemId() == R.id.nav_alarms) {
            UtilClass.PushFragment(new AlarmsFragment(), activity, R.id.shared_frame_container, false);
        }
        // Returning true for every item, including an id not matched above, marks the tapped item
        // as selected even when no fragment was pushed.
        return true;
    }

}
