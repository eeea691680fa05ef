/*
 * Base for Robolectric app tests. Before each test it starts and resets the backend and clears the
 * preferences singleton; after each it drains HTTP calls still in flight. await polls a condition
 * while idling the main looper, and every other wait builds on it. login drives LoginActivity and
 * builds MainActivity from the intent it starts, while rows and row size a RecyclerView so that
 * row views exist for clicks.
 */
package com.obrivex.fixitapp;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.obrivex.core.api_helpers.ServiceClient;
import com.obrivex.core.pref.AppPreferencesHelper;
import com.obrivex.fixitapp.ui.MainActivity;
import com.obrivex.fixitapp.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

import standin.Backend;

/** Runs the app under Robolectric against the stand-in backend, fresh data for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Tests read and edit this backend's data JSON directly, both to set up cases and to check
     * what requests stored.
     */
    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
        // reset restores the initial data, so changes made by one test never reach the next.
        backend.reset();
        // The preferences singleton keeps the first test's application otherwise.
        Field field = AppPreferencesHelper.class.getDeclaredField("appPreferencesHelper");
        field.setAccessible(true);
        // A static field takes a null receiver, and clearing it makes the next use build a helper
        // for this test's application.
        field.set(null, null);
    }

    /** Replies still on their way would reach the next test's looper, without this test's session. */
    @After
    public void drainReplies() {
        awaitReplies();
    }

    /** Lets replies arrive and the main looper run until the condition holds. */
    protected static void await(BooleanSupplier condition) {
        // A 15-second deadline bounds every wait; on timeout, fail throws an AssertionError from
        // inside the caller's step.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                fail("timed out");
            // idle runs posted tasks, reply callbacks among them, and the 10 ms sleep gives
            // OkHttp's threads time to deliver.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits until no request is in flight and the main looper has handled every reply. */
    protected static void awaitReplies() {
        await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // Read reflectively from ServiceClient's static HTTP field; the check passes only
                // when its dispatcher runs no calls and the looper is still idle after idling, so
                // a reply posted meanwhile makes it poll again.
                Field http = ServiceClient.class.getDeclaredField("HTTP");
                http.setAccessible(true);
                return ((OkHttpClient) http.get(null)).dispatcher().runningCallsCount() == 0
                        && shadowOf(Looper.getMainLooper()).isIdle();
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
    }

    /** Logs in and opens a module from its entry in the hub. */
    protected static MainActivity openModule(String email, String password, int entryId) {
        MainActivity hub = login(email, password);
        // Only idles, so callers must wait themselves on any data the module loads.
        hub.findViewById(entryId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return hub;
    }

    /** Picks a tab of the module's bottom bar and returns the screen it shows. */
    protected static View selectTab(MainActivity hub, int id) {
        ((BottomNavigationView) hub.findViewById(R.id.bottom_navigation)).setSelectedItemId(id);
        shadowOf(Looper.getMainLooper()).idle();
        return shown(hub).getView();
    }

    /** The module screen shown in the hub. */
    protected static Fragment shown(MainActivity hub) {
        return hub.getSupportFragmentManager().findFragmentById(R.id.shared_frame_container);
    }

    /** A list once its adapter holds count rows, laid out. */
    protected static RecyclerView rows(View root, int id, int count) {
        RecyclerView list = root.findViewById(id);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        // A fixed 1080-pixel width and up to 20000 pixels of height lay out every row, so each row
        // has a holder to find.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    protected static View row(RecyclerView list, int position) {
        // Laid out at exactly 6000 pixels high; findViewHolderForAdapterPosition returns null for
        // a row outside that layout, and itemView then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static LoginActivity submitLogin(String email, String password) {
        // Every call builds a new LoginActivity, so repeated submits in one test use separate
        // instances.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_email)).setText(email);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    /** Logs in through LoginActivity and opens the hub that it starts. */
    protected static MainActivity login(String email, String password) {
        submitLogin(email, password);
        // Waits until the login reply starts another activity; getNextStartedActivity then
        // consumes that intent, so later checks see only newer starts.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }
}
