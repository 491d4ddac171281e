/*
 * Attaches the six view fields of NameDetailsFiveFragment by id, with a type check for each, and
 * throws if any id is missing from the layout. No click handlers are wired, so unbind only has to
 * null the fields, and it may be called once.
 */
package com.lantavan.analysis.master.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantavan.analysis.master.R;

public class NameDetailsFiveFragment_ViewBinding implements Unbinder {
    private NameDetailsFiveFragment target;

    @UiThread
    public NameDetailsFiveFragment_ViewBinding(NameDetailsFiveFragment target, View source) {
        this.target = target;

        // Each lookup writes straight into the fragment's package-visible fields, so they are set
        // before onViewCreated continues to initViews.
        target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
        target.to = Utils.findRequiredViewAsType(source, R.id.to, "field 'to'", TextView.class);
        target.person = Utils.findRequiredViewAsType(source, R.id.person, "field 'person'", TextView.class);
        target.outside = Utils.findRequiredViewAsType(source, R.id.outside, "field 'outside'", TextView.class);
        target.totals = Utils.findRequiredViewAsType(source, R.id.totals, "field 'totals'", TextView.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_details, "field 'linearLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NameDetailsFiveFragment target = this.target;
        // A null target signals a repeated unbind call, which is reported as an
        // IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.day = null;
        target.to = null;
        target.person = null;
        target.outside = null;
        target.totals = null;
        target.linearLayout = null;
    }
}
