/*
 * Assigns SelectBirthdayPup's six view fields from a root view passed in, and clears them again in
 * unbind. The root must be passed in because a fragment has no window to search. No click handlers
 * are attached here, since the fragment registers its own in initPickers after binding.
 */
package com.lantavan.analysis.master.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantavan.analysis.master.R;
import com.lantavan.analysis.master.widget.NumberPicker;

public class SelectBirthdayPup_ViewBinding implements Unbinder {
    private SelectBirthdayPup target;

    /**
     * source is the fragment view handed to ButterKnife.bind in onViewCreated, so every id must
     * exist in that inflated layout.
     */
    @UiThread
    public SelectBirthdayPup_ViewBinding(SelectBirthdayPup target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the view is missing or has the wrong
        // type.
        target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", TextView.class);
        target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
        target.yeah = Utils.findRequiredViewAsType(source, R.id.yeah, "field 'yeah'", NumberPicker.class);
        target.month = Utils.findRequiredViewAsType(source, R.id.month, "field 'month'", NumberPicker.class);
        target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", NumberPicker.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectBirthdayPup target = this.target;
        // A second unbind throws because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.confirm = null;
        target.cancel = null;
        target.yeah = null;
        target.month = null;
        target.day = null;
        target.title = null;
    }
}
