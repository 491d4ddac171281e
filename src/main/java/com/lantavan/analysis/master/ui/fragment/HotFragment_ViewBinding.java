/*
 * Assigns HotFragment's back, tabLayout, viewPager and title fields from views found by id in the
 * inflated layout. Each view must exist and have the declared type. unbind sets all four fields to
 * null and detaches this binding from the fragment.
 */
package com.lantavan.analysis.master.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantavan.analysis.master.R;

public class HotFragment_ViewBinding implements Unbinder {
    private HotFragment target;

    @UiThread
    public HotFragment_ViewBinding(HotFragment target, View source) {
        this.target = target;
        // Lookups run in this order; the first missing or wrongly typed view throws, and the
        // fields after it stay unassigned.
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPager'", ViewPager.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HotFragment target = this.target;
        // A second call throws instead of clearing fields again after the target reference is
        // already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // All four bound fields are nulled so the fragment keeps no references to views from a
        // destroyed layout.
        target.back = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.title = null;
    }
}
