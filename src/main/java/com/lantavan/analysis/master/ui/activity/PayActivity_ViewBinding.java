/*
 * Connects PayActivity's view fields and click methods to the views in its layout, and undoes that
 * in unbind. Each view is looked up under the given root and its click is routed to the matching
 * target method. The four clickable views are kept so unbind can remove their listeners and drop
 * the activity reference.
 */
package com.lantavan.analysis.master.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantavan.analysis.master.R;
import com.lantavan.analysis.master.widget.CheckBox;

public class PayActivity_ViewBinding implements Unbinder {
    private PayActivity target;

    @UiThread
    public PayActivity_ViewBinding(PayActivity target) {
        // With no explicit root, the window's decor view is used, so every id is searched in the
        // whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayActivity_ViewBinding(final PayActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the quoted field if the id is
        // missing or the view has the wrong type.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.priceView = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.weChatPayCheck = Utils.findRequiredViewAsType(source, R.id.weChat_pay_check, "field 'weChatPayCheck'", CheckBox.class);
        target.aliPayCheck = Utils.findRequiredViewAsType(source, R.id.ali_pay_check, "field 'aliPayCheck'", CheckBox.class);
        View view;
        view = Utils.findRequiredView(source, R.id.pay, "method 'pay'");
        // DebouncingOnClickListener ignores a second click that lands before the first has been
        // handled, which keeps a double tap from starting two pay requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pay();
            }
        });
        // Kept only so unbind can detach the listener.
        payButton = view;

        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        backButton = view;

        view = Utils.findRequiredView(source, R.id.weChat_pay, "method 'weChatPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.weChatPay();
            }
        });
        weChatPayButton = view;

        view = Utils.findRequiredView(source, R.id.ali_pay, "method 'aliPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.aliPay();
            }
        });
        aliPayButton = view;
    }

    /**
     * Must run at most once. It clears the fields on the target and the listeners so none of these
     * views keeps the activity referenced.
     */
    @Override
    @CallSuper
    public void unbind() {
        PayActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.priceView = null;
        target.weChatPayCheck = null;
        target.aliPayCheck = null;

        payButton.setOnClickListener(null);
        payButton = null;
        backButton.setOnClickListener(null);
        backButton = null;
        weChatPayButton.setOnClickListener(null);
        weChatPayButton = null;
        aliPayButton.setOnClickListener(null);
        aliPayButton = null;
    }

    private View payButton;
    private View backButton;
    private View weChatPayButton;
    private View aliPayButton;
}
