/*
 * Wires the three text views of an order row holder to views found in the row layout, and clears
 * them again on unbind. The constructor looks up each view by id and throws if one is missing or
 * has the wrong type.
 */
package com.lantavan.goodname.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OrderAdapter$Holder_ViewBinding implements Unbinder {
    private OrderAdapter.Holder target;

    @UiThread
    public OrderAdapter$Holder_ViewBinding(OrderAdapter.Holder target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.status = Utils.findRequiredViewAsType(source, com.lantavan.goodname.R.id.status, "field 'status'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, com.lantavan.analysis.master.R.id.content, "field 'content'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderAdapter.Holder target = this.target;
        // Unbind may run only once: the first call nulls the target, so a second call throws here
        // instead of touching the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.title = null;
        target.status = null;
        target.content = null;
    }
}
