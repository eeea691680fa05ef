/*
 * Hosts the ePTW section. It inflates a shared layout holding a bottom navigation bar and a frame,
 * loads the ePTW menu into the bar, and swaps child screens into that frame as tabs are tapped,
 * starting with the overview. The action bar gets an options menu: its add entry pushes a terms
 * screen, and its locale entry flips the stored language and restarts the main activity. initViews
 * runs from onCreateView and sets the activity field that both menu handlers later depend on.
 */
package com.obrivex.eptw;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.obrivex.core.pref.AppPreferencesHelper;
import com.obrivex.core.utils.UtilClass;
import com.obrivex.eptw.ui.hse_observations.HseObservationFragment;
import com.obrivex.eptw.ui.new_workpermit.TandCFragment;
import com.obrivex.eptw.ui.overview.OverviewFragment;
import com.obrivex.eptw.ui.work_permits.WorkPermitFragment;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class EptwFragment extends Fragment implements BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Holds the bar from this fragment's most recently created view.
     */
    private BottomNavigationView navigation;
    /**
     * Host activity, cast in initViews. It stays null until the view has been created, and every
     * UtilClass.PushFragment call here passes it.
     */
    private AppCompatActivity activity;
    private View view;

    public EptwFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_main_shared, container, false);
        // Must run before the view is returned, so that the options menu flag, the activity field
        // and the first child screen are in place.
        initViews(view);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.action_bar_menu, menu);
        // The shared action bar menu has items for several screens; here only the add and locale
        // items are shown and the rest are hidden.
        menu.findItem(R.id.nav_add_new_tag).setVisible(true);
        menu.findItem(R.id.nav_chng_locale).setVisible(true);
        menu.findItem(R.id.search_view).setVisible(false);
        menu.findItem(R.id.nav_add_new_observation).setVisible(false);
        menu.findItem(R.id.nav_refresh).setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.nav_add_new_tag) {
            try {
                // Passes true as the last argument, where the tab switches below pass false.
                UtilClass.PushFragment(new TandCFragment(), activity, R.id.shared_frame_container, true);
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
        else if (id == R.id.nav_chng_locale){
            try {
                // Toggles the language: a stored value containing "ur" becomes "en", and any other
                // value becomes "ur". A null stored value would throw here and be caught below
                // before anything changes.
                if (AppPreferencesHelper.get().getLanguageLocale().contains("ur")){
                    AppPreferencesHelper.get().setLanguageLocale("en");
                }
                else{
                    AppPreferencesHelper.get().setLanguageLocale("ur");
                }

                String mainActivity = "com.obrivex.fixitapp.ui.MainActivity";
                // The activity class is resolved by name at runtime. If the lookup fails, the
                // exception is caught below after the new locale has already been saved.
                Class<?> clazz = Class.forName(mainActivity);
                Intent intent = new Intent(activity, clazz);
                intent.putExtra("module_to_open", "eptw");
                startActivity(intent);
                // Finishing after startActivity leaves the newly started activity, which carries
                // "eptw" under module_to_open, in place of this one.
                activity.finish();


            } catch (Exception e ){
                e.printStackTrace();
            }
        }

        // Every id, handled or not, returns the superclass result.
        return super.onOptionsItemSelected(item);
    }

    private void initViews(View view){
        activity = (AppCompatActivity) getActivity();
        // Without this call, onCreateOptionsMenu is not invoked for this fragment.
        setHasOptionsMenu(true);

        if (activity.getSupportActionBar() != null){
            activity.getSupportActionBar().setTitle("ePTW");
        }

        navigation = view.findViewById(R.id.bottom_navigation);
        // Clearing first drops whatever items the layout declared, so the bar shows only the ePTW
        // menu.
        navigation.getMenu().clear();
        navigation.inflateMenu(R.menu.bottom_nav_eptw);

        // Assumes the bar's first child is the library's menu view, which holds one item view per
        // menu entry. The padding is removed from each item's view that has the library's
        // largeLabel id.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) navigation.getChildAt(0);
        for (int i = 0; i < menuView.getChildCount(); i++) {
            final View iconView = ((BottomNavigationItemView) menuView.getChildAt(i)).findViewById(R.id.largeLabel);
            if (iconView instanceof TextView) {
                ((TextView) iconView).setPadding(0, 0, 0, 0);
            }
        }

        // Shows the overview before any tab is tapped. The listener is attached only after this,
        // so this first push does not go through onNavigationItemSelected.
        UtilClass.PushFragment(new OverviewFragment(), activity, R.id.shared_frame_container, false);

        navigation.setOnNavigationItemSelectedListener(this);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.nav_OverView_WorkPermits ) {
            UtilClass.PushFragment(new OverviewFragment(), activity,R.id.shared_frame_container, false);
        } else if (item.getItemId() == R.id.nav_WorkPermits ) {
            UtilClass.PushFragment(new WorkPermitFragment(), activity, R.id.shared_frame_container, false);
        } else if (item.getItemId() == R.id.nav_hse ) {
            UtilClass.PushFragment(new HseObservationFragment(), activity, R.id.shared_frame_container, false);
        }
        // Returning true for every item, including unmatched ids, lets the bar mark the tapped
        // item as selected.
        return true;
    }
}
