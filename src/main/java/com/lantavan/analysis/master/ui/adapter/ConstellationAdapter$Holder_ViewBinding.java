/*
 * Assigns ConstellationAdapter.Holder's data text view and icon image view from a row's view,
 * using ids data and icon. It throws if either view is absent or has the wrong type. unbind nulls
 * both fields and drops the holder reference, and calling it a second time throws
 * IllegalStateException.
 */
package com.lantavan.analysis.master.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantavan.analysis.master.R;

public class ConstellationAdapter$Holder_ViewBinding implements Unbinder {
  private ConstellationAdapter.Holder target;

  @UiThread
  public ConstellationAdapter$Holder_ViewBinding(ConstellationAdapter.Holder target, View source) {
    this.target = target;

    target.data = Utils.findRequiredViewAsType(source, R.id.data, "field 'data'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConstellationAdapter.Holder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.data = null;
    target.icon = null;
  }
}
