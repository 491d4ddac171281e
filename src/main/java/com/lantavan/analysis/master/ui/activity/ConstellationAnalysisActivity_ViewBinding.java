/*
 * Fills ConstellationAnalysisActivity's title, back and recyclerView fields from the source view
 * and sends clicks on back to the activity's click method. The back view is kept in backView so
 * unbind can remove its listener as well as null the fields. Unbinding is allowed once.
 */
package com.lantavan.analysis.master.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantavan.analysis.master.R;

public class ConstellationAnalysisActivity_ViewBinding implements Unbinder {
    private ConstellationAnalysisActivity target;

    private View backView;

    @UiThread
    public ConstellationAnalysisActivity_ViewBinding(ConstellationAnalysisActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConstellationAnalysisActivity_ViewBinding(final ConstellationAnalysisActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // Back is looked up once as a plain View and then cast for the field, so the same object
        // fills the field and gets the listener.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'click'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
        backView = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // been handled, so a quick double tap calls click only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConstellationAnalysisActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.back = null;
        target.recyclerView = null;

        // Removing the listener drops the back view's reference to this binding and, through it,
        // to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
