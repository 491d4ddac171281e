/*
 * Connects HotDetailsActivity's three view fields to the layout. The two-argument constructor
 * finds each required view by id in source, checks its type and stores it in the activity; the
 * one-argument form searches the window's decor view.
 */
package com.lantavan.analysis.master.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantavan.analysis.master.R;

public class HotDetailsActivity_ViewBinding implements Unbinder {
  private HotDetailsActivity target;

  @UiThread
  public HotDetailsActivity_ViewBinding(HotDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotDetailsActivity_ViewBinding(HotDetailsActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotDetailsActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.content = null;
  }
}
