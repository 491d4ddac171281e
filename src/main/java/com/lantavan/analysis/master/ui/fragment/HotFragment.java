/*
 * Hosts a two-tab pager under a TabLayout, with the back button hidden and the app name as title.
 * setupViews builds a FragmentPagerAdapter whose first page is a NameFragment and whose second is
 * a ParentingFragment. For each page it reuses an instance already registered in the activity's
 * fragment manager when one exists. The selected tab index is saved under "page" in
 * onSaveInstanceState and restored in onViewCreated before setupViews, which selects that tab.
 */
package com.lantavan.analysis.master.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantavan.analysis.master.Log.Logger;
import com.lantavan.analysis.master.R;

import java.util.List;

public class HotFragment extends BaseFragment {

    private FragmentManager fragmentManager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_page)
    ViewPager viewPager;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.title)
    TextView title;
    /**
     * Tab to select after setup; it is 0 unless restored from saved state.
     */
    private int currentPage = 0;

    /**
     * The array's length is the pager's page count, and each entry is the tab label for the same
     * position.
     */
    private String[] tabTitles = new String[]{"姓名大全", "育儿知识"};

    public HotFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Logs the restored page, or a placeholder text when there is no saved state.
        Logger.info("HotFragment 40 ====== " + (savedInstanceState == null ? " savedInstanceState = 为空" : savedInstanceState.getInt("page", 0)));
        return inflater.inflate(R.layout.hot_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        if (savedInstanceState != null) {
            // The default of 0 covers a bundle saved without the key, as happens when tabLayout
            // was null at save time.
            currentPage = savedInstanceState.getInt("page", 0);
            Logger.info("page 55 ===== " + currentPage);
        }
        setupViews();
    }

    private void setupViews() {
        back.setVisibility(View.GONE);
        title.setText(getResources().getString(R.string.app_name));
        // Uses the activity's fragment manager, not the child one, so getFragments lists
        // activity-level fragments and the adapter adds its pages there.
        fragmentManager = getActivity().getSupportFragmentManager();
        // This snapshot is taken once. getItem searches it so that after recreation the restored
        // NameFragment or ParentingFragment is returned instead of a new copy.
        final List<Fragment> fragments = fragmentManager.getFragments();
        viewPager.setAdapter(new FragmentPagerAdapter(fragmentManager) {
            @Override
            public Fragment getItem(int position) {
                Logger.info("HotFragment 72 position " + position);
                Fragment fragment = null;
                switch (position) {
                    case 0:
                        // 优先复用已存在的 Fragment
                        if (fragments != null) {
                            // The first fragment of the matching type wins; if none is found, a
                            // new instance is created below.
                            for (Fragment fmt : fragments) {
                                if (fmt instanceof NameFragment) {
                                    fragment = fmt;
                                    break;
                                }
                            }
                        }
                        if (fragment == null) {
                            fragment = new NameFragment();
                        }
                        break;
                    case 1:
                        if (fragments != null) {
                            for (Fragment fmt : fragments) {
                                if (fmt instanceof ParentingFragment) {
                                    fragment = fmt;
                                    break;
                                }
                            }
                        }
                        if (fragment == null) {
                            fragment = new ParentingFragment();
                        }
                        break;
                    default:
                        fragment = new FortuneTellFragment();
                        break;
                }
                return fragment;
            }

            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });
        // Must follow setAdapter, because setupWithViewPager builds the tabs from the adapter's
        // page titles.
        tabLayout.setupWithViewPager(viewPager);
        // Called after the tabs are wired, so the tab strip and the pager show the same selection.
        viewPager.setCurrentItem(currentPage);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (tabLayout != null) {
            // Written before super so the key is in the saved bundle; skipped when the view was
            // never bound.
            outState.putInt("page", tabLayout.getSelectedTabPosition());
        }
        super.onSaveInstanceState(outState);
    }
}
