/*
 * Connects ChNameListAdapter.ViewHolder's txt and checkBox fields to the views with ids txt and
 * checkbox inside one row. Both lookups are required, so a row layout missing either id, or
 * holding the wrong view type, fails while the holder is being built. unbind nulls both fields and
 * the holder reference.
 */
package com.lantavan.analysis.master.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantavan.analysis.master.R;
import com.lantavan.analysis.master.widget.CheckBox;

public class ChNameListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChNameListAdapter.ViewHolder target;

  @UiThread
  public ChNameListAdapter$ViewHolder_ViewBinding(ChNameListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChNameListAdapter.ViewHolder target = this.target;
    // Unbinding twice throws IllegalStateException, because target is set to null the first time.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.txt = null;
    target.checkBox = null;
  }
}
