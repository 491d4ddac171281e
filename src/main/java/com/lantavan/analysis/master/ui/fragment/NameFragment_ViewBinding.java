/*
 * Connects NameFragment to its layout. The constructor looks up R.id.page_recycler_view as a
 * PageRecyclerView and stores it in the fragment's recyclerView field. unbind clears that field,
 * and NameFragment's handler then drops late pages.
 */
package com.lantavan.analysis.master.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantavan.analysis.master.R;
import com.xiaoxiaoyin.recycler.PageRecyclerView;

public class NameFragment_ViewBinding implements Unbinder {
  private NameFragment target;

  @UiThread
  public NameFragment_ViewBinding(NameFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.page_recycler_view, "field 'recyclerView'", PageRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NameFragment target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
