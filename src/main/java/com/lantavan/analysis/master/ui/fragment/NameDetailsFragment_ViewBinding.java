/*
 * Connects NameDetailsFragment to its layout. The constructor looks up R.id.content as a TextView
 * and stores it in the fragment's content field. unbind clears that field.
 */
package com.lantavan.analysis.master.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantavan.analysis.master.R;

public class NameDetailsFragment_ViewBinding implements Unbinder {
  private NameDetailsFragment target;

  @UiThread
  public NameDetailsFragment_ViewBinding(NameDetailsFragment target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NameDetailsFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
  }
}
