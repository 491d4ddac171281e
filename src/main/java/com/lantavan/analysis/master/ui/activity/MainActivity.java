/*
 * Hosts four tab views over one container, showing one fragment at a time and hiding the others
 * instead of replacing them. Tab index i in tabViews matches index i in fragments and key i in
 * fragmentAdded, which records whether that fragment has been added to the fragment manager yet.
 * onCreate restores the page and flags and rebuilds the fragment list from the manager's restored
 * fragments. initFragments then fills the gaps, and initTabs wires clicks and shows the current
 * page through selectTab and switchFragment. A back press exits only when it is repeated within
 * two seconds.
 */
package com.lantavan.analysis.master.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantavan.analysis.master.R;
import com.lantavan.analysis.master.ui.fragment.HotFragment;
import com.lantavan.analysis.master.ui.fragment.IdentificationFragment;
import com.lantavan.analysis.master.ui.fragment.InTitleFragment;
import com.lantavan.analysis.master.ui.fragment.ToolsFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseActivity {

    private int startIndex = 0;
    private List<LinearLayout> tabViews = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Keys 0 to 3 are either all absent, on a fresh start, or all present; switchFragment and
     * onSaveInstanceState unbox get(i) and depend on every key being filled.
     */
    private Map<Integer, Boolean> fragmentAdded = new HashMap<>();
    /**
     * Fresh instances, used only for tabs whose fragment was not restored by the manager.
     */
    private HotFragment hotFragment = new HotFragment();
    private InTitleFragment inTitleFragment = new InTitleFragment();
    private IdentificationFragment identificationFragment = new IdentificationFragment();
    private ToolsFragment toolsFragment = new ToolsFragment();

    private FragmentManager fragmentManager;

    private int currentPage = 0;

    @BindView(R.id.hot)
    LinearLayout hot;
    @BindView(R.id.in_title)
    LinearLayout inTitle;
    @BindView(R.id.identification)
    LinearLayout identification;
    @BindView(R.id.tools)
    LinearLayout tools;

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        fragmentManager = getSupportFragmentManager();
        // On recreation the manager has already restored the fragments that were added before; the
        // flags say which ones, and so which tabs still need a new instance.
        if (savedInstanceState != null) {
            currentPage = savedInstanceState.getInt("page", 0);
            fragmentAdded.put(0, savedInstanceState.getBoolean("0", false));
            fragmentAdded.put(1, savedInstanceState.getBoolean("1", false));
            fragmentAdded.put(2, savedInstanceState.getBoolean("2", false));
            fragmentAdded.put(3, savedInstanceState.getBoolean("3", false));

            // Rebuild the fragment list in tab order from the restored fragments
            List<Fragment> list = fragmentManager.getFragments();
            fragments.clear();
            // Each insert position depends on which fragments are already in the list, because
            // the manager's list order need not match tab order.
            for (Fragment fragment : list) {
                // For manager order Tools, Hot, InTitle: Tools is appended to give [Tools], Hot
                // goes before the trailing Tools to give [Hot, Tools], and InTitle goes to the
                // front, giving [InTitle, Hot, Tools] in tab order.
                if (fragment instanceof HotFragment) {
                    if (fragments.size() > 0 && fragments.get(fragments.size() - 1) instanceof ToolsFragment) {
                        fragments.add(fragments.size() - 1, fragment);
                    } else {
                        fragments.add(fragment);
                    }
                } else if (fragment instanceof InTitleFragment) {
                    fragments.add(0, fragment);
                } else if (fragment instanceof IdentificationFragment) {
                    if (fragments.size() > 0 && fragments.get(0) instanceof InTitleFragment) {
                        fragments.add(1, fragment);
                    } else {
                        fragments.add(0, fragment);
                    }
                } else if (fragment instanceof ToolsFragment) {
                    // Tools belongs at index 3, which is a valid insert position only once three
                    // fragments precede it; otherwise it is appended after whatever is already
                    // there.
                    if (fragments.size() > 2) {
                        fragments.add(3, fragment);
                    } else {
                        fragments.add(fragment);
                    }
                }
            }
        }
        initFragments();
    }

    private void initFragments() {
        // This order defines the page indices: 0 InTitle, 1 Identification, 2 Hot, 3 Tools,
        // matching the fragment list.
        tabViews.add(inTitle);
        tabViews.add(identification);
        tabViews.add(hot);
        tabViews.add(tools);

        // A non-empty map means state was restored, and each tab whose flag is false gets its new
        // instance inserted at its own index, shifting restored fragments right. Example: with
        // only Hot restored, fragments is [Hot]; inserting at 0 and 1 gives [InTitle,
        // Identification, Hot], then Tools goes at 3.
        if (fragmentAdded.size() != 0) {
            if (!fragmentAdded.get(0)) {
                fragments.add(0, inTitleFragment);
            }
            if (!fragmentAdded.get(1)) {
                fragments.add(1, identificationFragment);
            }
            if (!fragmentAdded.get(2)) {
                fragments.add(2, hotFragment);
            }
            if (!fragmentAdded.get(3)) {
                fragments.add(3, toolsFragment);
            }
        } else {
            fragments.add(0, inTitleFragment);
            fragments.add(1, identificationFragment);
            fragments.add(2, hotFragment);
            fragments.add(3, toolsFragment);
        }
        initTabs(currentPage);
    }

    private void initTabs(int page) {
        for (int i = 0; i < tabViews.size(); i++) {
            tabViews.get(i).setSelected(false);
            // On a fresh start the map gains one key per pass, so it holds four keys only after
            // the last pass and every tab is marked not added; a restored map already holds four
            // keys and is left alone.
            if (fragmentAdded.size() != 4) {
                fragmentAdded.put(i, false);
            }
            if (i == page) {
                tabViews.get(i).setSelected(true);
            }
            tabViews.get(i).setOnClickListener(new TabClickListener(i));
        }
        selectTab(page);
    }

    private void selectTab(int page) {
        for (int i = 0; i < tabViews.size(); i++) {
            tabViews.get(i).setSelected(false);
            if (i == page) {
                tabViews.get(i).setSelected(true);
            }
        }
        switchFragment(page);
    }

    private void switchFragment(int page) {
        // This is the value onSaveInstanceState records.
        currentPage = page;
        for (int i = 0; i < fragments.size(); i++) {
            if (i == page) {
                // The first visit adds the fragment to frame_layout_main and sets its flag; later
                // visits only show it, so the fragment's views persist while it is hidden.
                if (fragmentAdded.get(page)) {
                    fragmentManager.beginTransaction().show(fragments.get(page)).commit();
                } else {
                    fragmentAdded.put(page, true);
                    fragmentManager.beginTransaction()
                            .add(R.id.frame_layout_main, fragments.get(page))
                            .show(fragments.get(page))
                            .commit();
                }
            } else {
                // Every other fragment is hidden in its own transaction; hiding leaves it added,
                // so its state survives tab switches.
                fragmentManager.beginTransaction().hide(fragments.get(i)).commit();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("page", currentPage);
        // Written before super so the keys are in the bundle that onCreate reads back; get(i)
        // unboxes, so all four keys must be present, which initTabs ensures.
        outState.putBoolean("0", fragmentAdded.get(0));
        outState.putBoolean("1", fragmentAdded.get(1));
        outState.putBoolean("2", fragmentAdded.get(2));
        outState.putBoolean("3", fragmentAdded.get(3));

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Reassigns the page that onCreate already read from the same key.
        currentPage = savedInstanceState.getInt("page", 0);
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Created without a looper argument, so it runs on the thread that constructs the activity;
     * message 1 ends the exit window.
     */
    private Handler exitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                exitPending = false;
            }
        }
    };

    private boolean exitPending = false;

    @Override
    public void onBackPressed() {
        // The first press arms the exit and schedules message 1 after 2000 ms; a second press
        // before that message is handled falls through to the default back handling.
        if (!exitPending) {
            exitPending = true;
            showToast("再按一次退出程序");
            exitHandler.sendEmptyMessageDelayed(1, 2000);
        } else {
            super.onBackPressed();
        }
    }

    class TabClickListener implements View.OnClickListener {

        /**
         * Index into tabViews and fragments, fixed when initTabs creates the listener.
         */
        private int position;

        public TabClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            selectTab(position);
        }
    }

}
