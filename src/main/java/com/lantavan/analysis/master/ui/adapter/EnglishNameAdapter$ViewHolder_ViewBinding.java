/*
 * Assigns EnglishNameAdapter.ViewHolder's name and txt text views from a row's view, using ids
 * name and txt. It throws if either view is absent or has the wrong type. unbind nulls both fields
 * and the holder reference, and a second call throws IllegalStateException.
 */
package com.lantavan.analysis.master.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantavan.analysis.master.R;

public class EnglishNameAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EnglishNameAdapter.ViewHolder target;

  @UiThread
  public EnglishNameAdapter$ViewHolder_ViewBinding(EnglishNameAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnglishNameAdapter.ViewHolder target = this.target;
    // A null target means bindings were cleared before, so the call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.name = null;
    target.txt = null;
  }
}
