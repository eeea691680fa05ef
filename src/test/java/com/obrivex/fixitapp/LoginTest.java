/*
 * Checks login and the hub against the backend's user accounts. A successful login stores the
 * session token and user data and starts MainActivity, while input errors land on the fields
 * without storing a session. Wrong credentials give a toast, and the hub shows only the modules a
 * user may view and clears the session on logout.
 */
package com.obrivex.fixitapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.obrivex.core.pref.AppPreferencesHelper;
import com.obrivex.core.utils.UtilClass;
import com.obrivex.fixitapp.ui.MainActivity;
import com.obrivex.fixitapp.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {
    @Test
    public void validCredentialsOpenTheHubWithTheSessionStored() {
        submitLogin("admin@fixit.local", "admin123");
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertNotNull(AppPreferencesHelper.get().getAuthKey());
        // The user data and the eptw permission come from what the successful login stored.
        assertEquals("Ayesha Malik", UtilClass.getLoggedinUserData().getEMPLOYEE_NAME());
        assertEquals(Boolean.TRUE, UtilClass.checkIfLoggedInUserHasAccess("eptw").getCAN_VIEW());
    }

    @Test
    public void invalidEmailAndEmptyPasswordAreShownOnTheirFields() {
        // Field errors are checked right after the click with no await, and the null key
        // afterwards shows that neither submit stored a session.
        LoginActivity login = submitLogin("not-an-email", "secret");
        assertEquals("Enter a valid email address", ((EditText) login.findViewById(R.id.et_email)).getError().toString());
        login = submitLogin("admin@fixit.local", "   ");
        assertEquals("Enter a valid password", ((EditText) login.findViewById(R.id.et_password)).getError().toString());
        assertNull(AppPreferencesHelper.get().getAuthKey());
    }

    @Test
    public void wrongCredentialsShowTheToast() {
        submitLogin("admin@fixit.local", "wrong");
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Invalid credentials, Try again", ShadowToast.getTextOfLatestToast());
        // A null intent shows the failed login started no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void hubShowsOnlyTheModulesTheUserMayViewAndLogsOut() {
        // The operator account sees plant maintenance and tagging but neither utilities nor EPTW.
        MainActivity hub = login("operator@fixit.local", "operator123");
        assertEquals(View.VISIBLE, hub.findViewById(R.id.btn_plant_maintenance).getVisibility());
        assertEquals(View.VISIBLE, hub.findViewById(R.id.btn_tagging).getVisibility());
        assertEquals(View.GONE, hub.findViewById(R.id.btn_utilities).getVisibility());
        assertEquals(View.GONE, hub.findViewById(R.id.btn_eptw).getVisibility());

        // Logout clears the stored key and starts LoginActivity.
        shadowOf(hub).clickMenuItem(R.id.nav_logout);
        assertNull(AppPreferencesHelper.get().getAuthKey());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
