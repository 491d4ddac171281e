/*
 * Connects an order row's title text, status button and content text to OrderAdapter.Holder. The
 * constructor finds each view by id, throwing with the field name if the layout lacks it, and
 * unbind sets all three fields back to null. Because target is cleared first, a second unbind
 * throws IllegalStateException.
 */
package com.lantavan.analysis.master.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantavan.analysis.master.R;

public class OrderAdapter$Holder_ViewBinding implements Unbinder {
  private OrderAdapter.Holder target;

  @UiThread
  public OrderAdapter$Holder_ViewBinding(OrderAdapter.Holder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", Button.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.status = null;
    target.content = null;
  }
}
