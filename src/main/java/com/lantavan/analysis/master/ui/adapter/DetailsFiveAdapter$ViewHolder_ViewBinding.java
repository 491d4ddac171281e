/*
 * Connects DetailsFiveAdapter.ViewHolder's title and content text views to the views with ids
 * title and content in a row. A missing or mistyped view makes construction throw. unbind nulls
 * both fields and the holder reference, and a repeated call throws IllegalStateException.
 */
package com.lantavan.analysis.master.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantavan.analysis.master.R;

public class DetailsFiveAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DetailsFiveAdapter.ViewHolder target;

  @UiThread
  public DetailsFiveAdapter$ViewHolder_ViewBinding(DetailsFiveAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsFiveAdapter.ViewHolder target = this.target;
    // The target is nulled on the first unbind, so this check rejects any later call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.title = null;
    target.content = null;
  }
}
