/*
 * Binds AboutFragment's five view fields to views in its layout and routes clicks on the contact
 * view to the fragment's copy method. The contact view is also kept in contactView so unbind can
 * remove its click listener. Unbind nulls every bound field and may run only once.
 */
package com.lantavan.goodname.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantavan.analysis.master.R;

public class AboutFragment_ViewBinding implements Unbinder {
    private AboutFragment target;

    /**
     * Kept only so unbind can clear the click listener it was given.
     */
    private View contactView;

    @UiThread
    public AboutFragment_ViewBinding(final AboutFragment target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(source, android.support.v4.R.id.title, "field 'title'", TextView.class);
        target.version = Utils.findRequiredViewAsType(source, com.lantavan.goodname.R.id.version, "field 'version'", TextView.class);
        // One lookup serves both the mContact field and the copy click. The description names both
        // so a missing view reports which bindings failed.
        View view = Utils.findRequiredView(source, com.lantavan.goodname.R.id.contact, "field 'mContact' and method 'copy'");
        target.mContact = Utils.castView(view, com.lantavan.goodname.R.id.contact, "field 'mContact'", TextView.class);
        contactView = view;
        // The debouncing listener ignores further clicks arriving right after one it has already
        // handled, so a double tap calls copy once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.copy();
            }
        });
        target.mIcon = Utils.findRequiredViewAsType(source, com.lantavan.goodname.R.id.icon, "field 'mIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.back = null;
        target.title = null;
        target.version = null;
        target.mContact = null;
        target.mIcon = null;

        // Dropping the listener releases the anonymous class, which holds the fragment as target.
        contactView.setOnClickListener(null);
        contactView = null;
    }
}
