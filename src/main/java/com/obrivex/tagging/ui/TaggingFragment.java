/*
 * Hosts a bottom navigation bar and swaps child screens into shared_frame_container. Building the
 * view rebuilds the bar's menu, clears label padding, picks the first screen from the logged-in
 * user's group, and only then starts listening for taps. Each tap pushes a new screen instance.
 * The bar is also kept in a static field, so setBottomNavSelectedItem can move the selection from
 * elsewhere while a view exists.
 */
package com.obrivex.tagging.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.obrivex.core.utils.UtilClass;
import com.obrivex.tagging.R;
import com.obrivex.tagging.ui.areas.AreasFragment;
import com.obrivex.tagging.ui.history.TaggingHistoryFragment;
import com.obrivex.tagging.ui.home.TaggingHomeFragment;
import com.obrivex.tagging.ui.ranking.RankingFragment;
import com.obrivex.tagging.ui.taglist.TagFragment;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Tagging fragment that has bottom navigation bar shared by other fragments of tagging section
 */
public class TaggingFragment extends Fragment implements BottomNavigationView.OnNavigationItemSelectedListener {

    private View view;
    /**
     * Set in initViews and reused by onNavigationItemSelected for every push. The cast throws
     * ClassCastException if the host activity is not an AppCompatActivity.
     */
    private AppCompatActivity activity;
    /**
     * Static so that setBottomNavSelectedItem can reach it without an instance. It points at the
     * bar of the last TaggingFragment that built its view, until that view is gone.
     */
    private static BottomNavigationView navigation;

    public TaggingFragment() {
        // Required empty public constructor
    }

    @Override
    public void onDestroyView() {
        // The static bar is let go unless a newer view already holds it, so it keeps no gone view.
        if (navigation == getView().findViewById(R.id.bottom_navigation))
            navigation = null;
        super.onDestroyView();
    }

    /**
     * Does nothing while no view holds the bar. The material bar's setSelectedItemId also notifies
     * the listener, so the matching screen is pushed too. An id removed from the menu for the
     * user's group matches no item.
     */
    public static void setBottomNavSelectedItem(int itemID)
    {
        if (navigation != null){
            navigation.setSelectedItemId(itemID);
        }

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_main_shared, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view)
    {
        activity = (AppCompatActivity) getActivity();

        if (activity.getSupportActionBar() != null){
            activity.getSupportActionBar().setTitle("Tagging System");
        }

        navigation = (BottomNavigationView) view.findViewById(R.id.bottom_navigation);
        // Clearing first keeps items from being duplicated when the layout's bar already carries a
        // menu.
        navigation.getMenu().clear();
        navigation.inflateMenu(R.menu.bottom_nav_tagging);

        // Relies on the menu view being the bar's first child, with one BottomNavigationItemView
        // per item. The loop removes padding from each item's largeLabel view.
        BottomNavigationMenuView bottomNavigationMenuView = (BottomNavigationMenuView) navigation.getChildAt(0);
        for (int i = 0; i < bottomNavigationMenuView.getChildCount(); i++) {
            View v = bottomNavigationMenuView.getChildAt(i);
            BottomNavigationItemView itemView = (BottomNavigationItemView) v;
            View largeLabel = itemView.findViewById(R.id.largeLabel);
            if (largeLabel instanceof TextView) {
                ((TextView) largeLabel).setPadding(0, 0, 0, 0);
            }
        }

        // A null group name is treated like the four listed groups, which are compared ignoring
        // case, so "managers" matches too. These users keep the full menu and start at the home
        // screen.
        if (UtilClass.getLoggedinUserData().getGROUP_NAME() == null || (UtilClass.getLoggedinUserData().getGROUP_NAME().equalsIgnoreCase("Administrators")
                || UtilClass.getLoggedinUserData().getGROUP_NAME().equalsIgnoreCase("Shift Managers")
                || UtilClass.getLoggedinUserData().getGROUP_NAME().equalsIgnoreCase("Controller")
                || UtilClass.getLoggedinUserData().getGROUP_NAME().equalsIgnoreCase("Managers"))
        ) {
            // Only this first home screen receives screen_name "home"; the dashboard tap handled
            // in onNavigationItemSelected pushes one with no arguments.
            Bundle data = new Bundle();//Use bundle to pass data
            data.putString("screen_name", "home");
            TaggingHomeFragment taggingHomeFragment = new TaggingHomeFragment();
            taggingHomeFragment.setArguments(data);
            UtilClass.PushFragment(taggingHomeFragment, activity, R.id.shared_frame_container, false);
        }else{
            // All other groups lose the dashboard, live-data and areas items and start at the tag
            // list.
            navigation.getMenu().removeItem(R.id.nav_dash_board);
            navigation.getMenu().removeItem(R.id.nav_live_data);
            navigation.getMenu().removeItem(R.id.nav_areas);
            UtilClass.PushFragment(new TagFragment(), activity, R.id.shared_frame_container, false);
        }

        // The listener is attached last, so trimming the menu and pushing the first screen never
        // trigger onNavigationItemSelected.
        navigation.setOnNavigationItemSelectedListener(this);
    }


    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        // Every tap builds a fresh fragment. Ids not listed push nothing, but returning true still
        // marks the item selected.
        if (item.getItemId() == R.id.nav_dash_board) {
            UtilClass.PushFragment(new TaggingHomeFragment(), activity, R.id.shared_frame_container, false);
        } else if (item.getItemId() == R.id.nav_history) {
            UtilClass.PushFragment(new TaggingHistoryFragment(), activity, R.id.shared_frame_container, false);
        } else if (item.getItemId() == R.id.nav_tags) {
            UtilClass.PushFragment(new TagFragment(), activity, R.id.shared_frame_container, false);
        } else if (item.getItemId() == R.id.nav_ranking) {
            UtilClass.PushFragment(new RankingFragment(), activity, R.id.shared_frame_container, false);
        } else if (item.getItemId() == R.id.nav_areas) {
            UtilClass.PushFragment(new AreasFragment(), activity, R.id.shared_frame_container, false);
        }
        return true;
    }
}
