/*
 * Binds the three views of a name cell onto NamedAdapter.ViewHolder: the name text, the selection
 * image and the surrounding linear layout. The constructor resolves each by id and throws, naming
 * the field, if one is missing. unbind nulls all three fields and throws if the bindings were
 * already cleared.
 */
package com.lantavan.analysis.master.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantavan.analysis.master.R;

public class NamedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NamedAdapter.ViewHolder target;

  @UiThread
  public NamedAdapter$ViewHolder_ViewBinding(NamedAdapter.ViewHolder target, View source) {
    this.target = target;

    target.named = Utils.findRequiredViewAsType(source, R.id.named, "field 'named'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NamedAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first makes a repeated unbind fail.
    this.target = null;

    target.named = null;
    target.img = null;
    target.linear = null;
  }
}
