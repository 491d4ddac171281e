/*
 * Connects ItemDetailsActivity's back, title and recyclerView fields to views found by id in
 * source. Each lookup checks the view's type and passes the field's description for its error
 * message. The one-argument constructor searches the window's decor view.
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
import com.xiaoxiaoyin.recycler.PageRecyclerView;

public class ItemDetailsActivity_ViewBinding implements Unbinder {
  private ItemDetailsActivity target;

  @UiThread
  public ItemDetailsActivity_ViewBinding(ItemDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ItemDetailsActivity_ViewBinding(ItemDetailsActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.page_recycler_view, "field 'recyclerView'", PageRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemDetailsActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerView = null;
  }
}
