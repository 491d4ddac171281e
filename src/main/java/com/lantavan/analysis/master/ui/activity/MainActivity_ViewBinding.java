/*
 * Assigns MainActivity's four tab layout fields by looking up their ids under a source view, which
 * by default is the window's decor view. Each lookup throws if the view is missing or has another
 * type. unbind clears those fields and may run only once.
 */
package com.lantavan.analysis.master.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantavan.analysis.master.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.hot = Utils.findRequiredViewAsType(source, R.id.hot, "field 'hot'", LinearLayout.class);
    target.inTitle = Utils.findRequiredViewAsType(source, R.id.in_title, "field 'inTitle'", LinearLayout.class);
    target.identification = Utils.findRequiredViewAsType(source, R.id.identification, "field 'identification'", LinearLayout.class);
    target.tools = Utils.findRequiredViewAsType(source, R.id.tools, "field 'tools'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is nulled right after this check, which makes a repeated unbind throw instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hot = null;
    target.inTitle = null;
    target.identification = null;
    target.tools = null;
  }
}
