/*
 * Wires the dialog's title, content, confirm and cancel text views to views in its layout, and
 * clears them on unbind. Each lookup throws if the id is missing or is not a TextView. Unbind
 * nulls the target first, so a second call throws instead of running again.
 */
package com.lantavan.goodname.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CollectDeleteDialog_ViewBinding implements Unbinder {
    private CollectDeleteDialog target;

    @UiThread
    public CollectDeleteDialog_ViewBinding(CollectDeleteDialog target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // Content, confirm and cancel ids come from one R class and the title id from another;
        // each id must exist in the inflated layout.
        target.content = Utils.findRequiredViewAsType(source, com.lantavan.analysis.master.R.id.content, "field 'content'", TextView.class);
        target.confirm = Utils.findRequiredViewAsType(source, com.lantavan.analysis.master.R.id.confirm, "field 'confirm'", TextView.class);
        target.cancel = Utils.findRequiredViewAsType(source, com.lantavan.analysis.master.R.id.cancel, "field 'cancel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectDeleteDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.title = null;
        target.content = null;
        target.confirm = null;
        target.cancel = null;
    }
}
