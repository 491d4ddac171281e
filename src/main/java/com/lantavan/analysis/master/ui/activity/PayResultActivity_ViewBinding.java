/*
 * Connects PayResultActivity's title, icon, hint and pay button to the views in its layout, sends
 * the pay and back clicks to the target methods, and undoes all of it in unbind. The pay button is
 * both a field and a click target, so it is looked up once and then type-checked. Only the views
 * with click listeners are kept here, because unbind must clear those listeners.
 */
package com.lantavan.analysis.master.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantavan.analysis.master.R;

public class PayResultActivity_ViewBinding implements Unbinder {
    private PayResultActivity target;

    @UiThread
    public PayResultActivity_ViewBinding(PayResultActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
        View view;
        // The description names both the field and the method, so a missing view reports both
        // uses.
        view = Utils.findRequiredView(source, R.id.pay, "field 'pay' and method 'pay'");
        // castView checks that the view found for R.id.pay is a Button before it is stored in the
        // field.
        target.pay = Utils.castView(view, R.id.pay, "field 'pay'", Button.class);
        payView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pay();
            }
        });
        // back has a click method but no field, so only the listener is attached.
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        backButton = view;
    }

    @Override
    @CallSuper
    public void unbind() {
        PayResultActivity target = this.target;
        // Calling unbind twice throws, because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.icon = null;
        target.hint = null;
        target.pay = null;

        // Clearing the listeners stops the views from keeping the activity referenced through the
        // click closures.
        payView.setOnClickListener(null);
        payView = null;
        backButton.setOnClickListener(null);
        backButton = null;
    }

    private View payView;
    private View backButton;
}
