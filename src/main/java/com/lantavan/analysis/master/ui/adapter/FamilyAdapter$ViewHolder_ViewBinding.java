/*
 * Wires the views of a family list row into FamilyAdapter.ViewHolder. The constructor looks up
 * each required view by id and stores it on the holder, and unbind later clears those fields, so
 * the binding must exist before unbind is called.
 */
package com.lantavan.analysis.master.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantavan.analysis.master.R;

public class FamilyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FamilyAdapter.ViewHolder target;

  @UiThread
  public FamilyAdapter$ViewHolder_ViewBinding(FamilyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.index = Utils.findRequiredViewAsType(source, R.id.index, "field 'index'", TextView.class);
    target.data = Utils.findRequiredViewAsType(source, R.id.data, "field 'data'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyAdapter.ViewHolder target = this.target;
    // A second call finds target already null and fails, so each binding is released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.index = null;
    target.data = null;
  }
}
