/*
 * Assigns CustomerProcessAdapter.Holder's icon and txt fields from a row's view, using ids icon
 * and txt. It throws if either view is absent or has the wrong type. unbind nulls both fields and
 * the holder reference, and a second call throws IllegalStateException.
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

public class CustomerProcessAdapter$Holder_ViewBinding implements Unbinder {
  private CustomerProcessAdapter.Holder target;

  @UiThread
  public CustomerProcessAdapter$Holder_ViewBinding(CustomerProcessAdapter.Holder target,
      View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerProcessAdapter.Holder target = this.target;
    // Bindings can be cleared once; the next call finds a null target and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.icon = null;
    target.txt = null;
  }
}
