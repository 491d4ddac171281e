/*
 * Fills ConstellationDetailsActivity's title, head, icon and recyclerView fields and attaches a
 * click listener to the back view that calls click(). Back has no field on this activity, so the
 * view is found only to hold the listener and is kept in backView. unbind nulls the four fields,
 * detaches the listener and throws if called a second time.
 */
package com.lantavan.analysis.master.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantavan.analysis.master.R;

public class ConstellationDetailsActivity_ViewBinding implements Unbinder {
    private ConstellationDetailsActivity target;

    private View backView;

    @UiThread
    public ConstellationDetailsActivity_ViewBinding(ConstellationDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConstellationDetailsActivity_ViewBinding(final ConstellationDetailsActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", TextView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);

        // The description names only the method; it appears in the error raised when no view with
        // this id exists.
        backView = Utils.findRequiredView(source, R.id.back, "method 'click'");
        // Debounced, so a quick double tap calls click only once.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ConstellationDetailsActivity target = this.target;
        // The first unbind nulls target, so any later call fails here before touching the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.head = null;
        target.icon = null;
        target.recyclerView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
