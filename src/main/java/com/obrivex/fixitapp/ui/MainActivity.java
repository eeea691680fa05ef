/*
 * Hosts every module of the app in one container. Before any view is built, the saved language is
 * applied to the activity's context. onCreate then shows a button for each module the logged-in
 * user may view and can open a module named in the launching intent. Opening a module hides the
 * button panel and pushes that module's host fragment. Back first unwinds the module's own back
 * stack; from the module's first screen it removes all fragments and shows the panel again.
 * Permission results are passed on to every attached fragment.
 */
package com.obrivex.fixitapp.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.obrivex.core.model.module_authorization.ModuleAuthorization;
import com.obrivex.core.pref.AppPreferencesHelper;
import com.obrivex.core.utils.AppConstants;
import com.obrivex.core.utils.UtilClass;
import com.obrivex.eptw.EptwFragment;
import com.obrivex.fixitapp.R;
import com.obrivex.plantmaintenance.ui.PlantMaintenanceFragment;
import com.obrivex.tagging.ui.TaggingFragment;
import com.obrivex.utilities.ui.UtilitiesFragment;

import java.util.Locale;

/**
 * The hub: one entry for each module that the logged-in user may view. A module opens in this
 * activity's own container; the extra "module_to_open" opens one at once.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * The module button panel. Its visibility is how onBackPressed tells whether a module is open.
     */
    private View layoutModules;

    @Override
    protected void attachBaseContext(Context base) {
        // The saved language ("en" or "ur") applies to every screen hosted here.
        Locale locale = new Locale(AppPreferencesHelper.get().getLanguageLocale());
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(locale);
        // createConfigurationContext returns a context whose resources resolve with the chosen
        // locale, so every string this activity and its fragments load follows the saved language.
        super.attachBaseContext(base.createConfigurationContext(configuration));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        layoutModules = findViewById(R.id.layout_modules);
        // The second argument is the form name checked for access and the third is the module to
        // open. The EPTW entry uses the same constant for both.
        showEntry(R.id.btn_eptw, AppConstants.MODULE_NAME_EPTW, AppConstants.MODULE_NAME_EPTW);
        showEntry(R.id.btn_plant_maintenance, AppConstants.BTN_PROJECT_MANAGEMENT, AppConstants.MODULE_NAME_PM);
        showEntry(R.id.btn_tagging, AppConstants.BTN_TAGGING_SYSTEM, AppConstants.MODULE_NAME_TAGGING);
        showEntry(R.id.btn_utilities, AppConstants.BTN_UTILITY, AppConstants.MODULE_NAME_UTILITIES);
        String moduleToOpen = getIntent().getStringExtra("module_to_open");
        // Only on a fresh start. After recreation the saved state already holds the module's
        // fragments, so opening it again would add a second host.
        if (savedInstanceState == null && moduleToOpen != null)
            openModule(moduleToOpen);
    }

    private void showEntry(int buttonId, String formName, String moduleName) {
        ModuleAuthorization access = UtilClass.checkIfLoggedInUserHasAccess(formName);
        // A null authorization or a CAN_VIEW that is null or false counts as no access. Such a
        // button keeps the visibility its layout gives it and gets no click listener.
        if (access != null && Boolean.TRUE.equals(access.getCAN_VIEW())) {
            View button = findViewById(buttonId);
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(v -> openModule(moduleName));
        }
    }

    private void openModule(String moduleName) {
        Fragment host = moduleHost(moduleName);
        // An unknown module name opens nothing, and the button panel stays visible.
        if (host != null) {
            layoutModules.setVisibility(View.GONE);
            UtilClass.PushFragment(host, this, R.id.main_container, false);
        }
    }

    /** The host fragment of a module. */
    private Fragment moduleHost(String moduleName) {
        switch (moduleName) {
            case AppConstants.MODULE_NAME_EPTW:
                return new EptwFragment();
            case AppConstants.MODULE_NAME_PM:
                return new PlantMaintenanceFragment();
            case AppConstants.MODULE_NAME_TAGGING:
                return new TaggingFragment();
            case AppConstants.MODULE_NAME_UTILITIES:
                return new UtilitiesFragment();
            default:
                return null;
        }
    }

    @Override
    public void onBackPressed() {
        // Back pops a module's pushed screen while there is one.
        if (layoutModules.getVisibility() == View.VISIBLE || getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
            return;
        }
        // Back from a module's first screen returns to the entries, without its screens and menus.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : getSupportFragmentManager().getFragments())
            transaction.remove(fragment);
        // commitNow removes the module's fragments at once, before the panel is shown again.
        // Resetting the title then drops whatever title the module set.
        transaction.commitNow();
        layoutModules.setVisibility(View.VISIBLE);
        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle(R.string.app_name);
    }

    /** The modules' screens ask for permissions through this activity; each shown one gets the result. */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every attached fragment gets the result, including ones that never asked, so each one
        // must check requestCode itself.
        for (Fragment fragment : getSupportFragmentManager().getFragments())
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.hub_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Logout is handled here for every module, since this activity owns the menu.
        if (item.getItemId() == R.id.nav_logout) {
            UtilClass.goToLogin(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
