/*
 * Connects ParentingFragment's recyclerView field to the R.id.page_recycler_view view inside the
 * inflated layout, and clears the field again on unbind.
 */
package com.lantavan.analysis.master.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantavan.analysis.master.R;
import com.xiaoxiaoyin.recycler.PageRecyclerView;

public class ParentingFragment_ViewBinding implements Unbinder {
  private ParentingFragment target;

  @UiThread
  public ParentingFragment_ViewBinding(ParentingFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.page_recycler_view, "field 'recyclerView'", PageRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParentingFragment target = this.target;
    // A second unbind call throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
