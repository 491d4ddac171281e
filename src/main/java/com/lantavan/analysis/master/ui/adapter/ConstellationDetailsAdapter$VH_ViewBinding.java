/*
 * Connects ConstellationDetailsAdapter.VH's title and content text views to the views with ids
 * title and content in a row. A missing or mistyped view makes construction throw. unbind nulls
 * both fields and the holder reference, and a second call throws IllegalStateException.
 */
package com.lantavan.analysis.master.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantavan.analysis.master.R;

public class ConstellationDetailsAdapter$VH_ViewBinding implements Unbinder {
  private ConstellationDetailsAdapter.VH target;

  @UiThread
  public ConstellationDetailsAdapter$VH_ViewBinding(ConstellationDetailsAdapter.VH target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConstellationDetailsAdapter.VH target = this.target;
    // The null target marks bindings already cleared, so a repeated unbind fails loudly.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.title = null;
    target.content = null;
  }
}
