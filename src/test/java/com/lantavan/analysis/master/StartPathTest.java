/*
 * Robolectric tests of the start-up path and the main tab screen, run directly under
 * RobolectricTestRunner. afterSplash checks the welcome delay: the screen is still open after two
 * seconds of main-looper time and finished after three, and the helper returns the intent it
 * started. On the first run that intent leads to the guide, whose enter button opens main and sets
 * isFirst. Later runs in the same test then go straight to main, so the preference must persist
 * between activities.
 */
package com.lantavan.analysis.master;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.lantavan.analysis.master.ui.activity.GuideActivity;
import com.lantavan.analysis.master.ui.activity.MainActivity;
import com.lantavan.analysis.master.ui.activity.WelcomeActivity;
import com.lantavan.analysis.master.ui.fragment.HotFragment;
import com.lantavan.analysis.master.ui.fragment.IdentificationFragment;
import com.lantavan.analysis.master.ui.fragment.InTitleFragment;
import com.lantavan.analysis.master.ui.fragment.ToolsFragment;
import com.lantavan.analysis.master.util.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    private Intent afterSplash() {
        WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        // The delay is split into two idles so that the switch is pinned between two and three
        // seconds.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(welcome.isFinishing());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(welcome.isFinishing());
        return shadowOf(welcome).getNextStartedActivity();
    }

    @Test
    public void firstRunShowsGuideThenLaterRunsGoToMain() {
        Intent first = afterSplash();
        assertEquals(GuideActivity.class.getName(), first.getComponent().getClassName());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, first).setup().get();
        android.support.v4.view.ViewPager pager = guide.findViewById(R.id.view_page);
        // The pager is moved to its third page before enter is clicked.
        pager.setCurrentItem(2);
        guide.findViewById(R.id.enter).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        // isFirst being true after the guide is what routes the second afterSplash call to
        // MainActivity.
        assertTrue(PreferenceHelper.getInstance(guide).getBoolean("isFirst"));
        assertEquals(MainActivity.class.getName(), afterSplash().getComponent().getClassName());
    }

    @Test
    public void tabsSwitchBetweenTheFourScreensAndKeepThemWhenRecreated() {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        int[] tabs = {R.id.in_title, R.id.identification, R.id.hot, R.id.tools};
        Class<?>[] screens = {InTitleFragment.class, IdentificationFragment.class, HotFragment.class, ToolsFragment.class};
        // Tabs are visited from last to first, so every click moves away from the tab shown before
        // it.
        for (int i = tabs.length - 1; i >= 0; i--) {
            main.findViewById(tabs[i]).performClick();
            ShadowLooper.idleMainLooper();
            // The clicked tab's fragment must be visible. Any other attached top-level fragment
            // with a view must be hidden unless it is not one of the four tab screens, so child
            // fragments are ignored.
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment.getClass() == screens[i]) {
                    assertFalse(fragment.isHidden());
                } else if (fragment.getParentFragment() == null && fragment.isAdded() && !(fragment.getView() == null)) {
                    assertTrue(fragment.getClass().getSimpleName(), fragment.isHidden()
                            || !java.util.Arrays.asList(screens).contains(fragment.getClass()));
                }
            }
            assertTrue(main.findViewById(tabs[i]).isSelected());
        }
        main.findViewById(R.id.hot).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView articles = main.findViewById(R.id.page_recycler_view);
        // The hot tab must hold more than one article row, and the tools tab exactly five tools.
        assertTrue(articles.getAdapter().getItemCount() > 1);
        main.findViewById(R.id.tools).performClick();
        RecyclerView tools = main.findViewById(R.id.recycler_view);
        assertEquals(5, tools.getAdapter().getItemCount());

        // After recreation, the fragment manager must restore which screens are hidden: tools, the
        // last tab clicked, stays visible and hot stays hidden.
        screen.recreate();
        ShadowLooper.idleMainLooper();
        for (Fragment fragment : screen.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HotFragment) assertTrue(fragment.isHidden());
            if (fragment instanceof ToolsFragment) assertFalse(fragment.isHidden());
        }
    }
}
