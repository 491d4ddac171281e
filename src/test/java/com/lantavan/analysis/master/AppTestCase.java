/*
 * Base class for the Robolectric tests. It starts one StandInServer per test class and, before
 * each test, resets static state the app keeps across Robolectric's per-test applications. It also
 * offers helpers to click, type, read text, follow started activities and poll. Tests run on the
 * main thread, so results from background HTTP and database work reach the views only when the
 * main looper is idled, as waitFor and click do.
 */
package com.lantavan.analysis.master;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lantavan.analysis.master.ui.activity.MainActivity;
import com.lantavan.analysis.master.util.AppManager;
import com.lantavan.analysis.master.util.DatabaseHelper;
import com.lantavan.analysis.master.util.PreferenceHelper;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Runs the stand-in server for a test class and gives each test a fresh app state. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /**
     * Shared by every test in a class; it is started before the first test and stopped after the
     * last.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The app keeps these across Robolectric's per-test applications. */
    @Before
    public void forgetPreviousApplication() throws Exception {
        set(PreferenceHelper.class, "instance", null);
        set(DatabaseHelper.class, "database", null);
        set(PreferencesManager.class, "instance", null);
        ((List<?>) field(AppManager.class, "activities").get(AppManager.getInstance())).clear();
        // ButterKnife's DebouncingOnClickListener keeps a static enabled flag. Forcing it to true
        // stops a click left pending by an earlier test from swallowing the first click of this
        // one.
        field(DebouncingOnClickListener.class, "enabled").set(null, true);
    }

    /**
     * Finds a declared, possibly private, field and makes it accessible. If the app renames the
     * field, this throws NoSuchFieldException and the test fails.
     */
    private static Field field(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /**
     * Only static fields are set, hence the null target.
     */
    private static void set(Class<?> owner, String name, Object value) throws Exception {
        field(owner, name).set(null, value);
    }

    /** Runs the main looper until the condition holds (HTTP and database work runs on threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Polls up to 500 times with a 20 ms sleep each, about 10 seconds plus looper time, before
        // failing. The looper is idled before each check so that posted results are applied first.
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) return;
            Thread.sleep(20);
        }
        fail("condition not met in time");
    }

    /**
     * Creates and resumes MainActivity, clicks the tab view with the given id, and idles so the
     * tab's fragment transaction completes.
     */
    public static MainActivity mainOnTab(int tab) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(tab).performClick();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** The screen the activity asked for, started as the system would. */
    public static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // getNextStartedActivity removes the intent from the queue, so each start can be followed
        // only once. The class-name check fails the test when a different screen was started.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** ButterKnife takes one click a frame: the frame ends before the next click. */
    public static void click(View view) {
        view.performClick();
        // Idling runs the re-enable that ButterKnife's listener posts after a click, so the next
        // click is accepted.
        ShadowLooper.idleMainLooper();
    }

    public static String text(Activity activity, int id) {
        // The search starts at the decor view, so views inside fragments are found too.
        return text(activity.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static void type(Activity activity, int id, String text) {
        type(activity.getWindow().getDecorView(), id, text);
    }

    /**
     * Only sets the text; no key events or editor actions are sent.
     */
    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** The view of the tab the main screen shows. */
    public static View shownTab(MainActivity main) {
        // The first fragment that is not hidden is taken as the shown tab.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden()) return fragment.getView();
        }
        throw new AssertionError("no tab shown");
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static int rows(RecyclerView list) {
        // Counts adapter items rather than laid-out children, so it works before any layout.
        return list.getAdapter().getItemCount();
    }
}
