/*
 * Finds the title, content, confirm and cancel text views of the delete dialog's layout by id and
 * assigns them to the dialog's fields. unbind sets them back to null. Each view must exist in
 * source with that type, or the lookup fails.
 */
package com.lantavan.analysis.master.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantavan.analysis.master.R;

public class CollectDeleteDialog_ViewBinding implements Unbinder {
  private CollectDeleteDialog target;

  @UiThread
  public CollectDeleteDialog_ViewBinding(CollectDeleteDialog target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectDeleteDialog target = this.target;
    // unbind may run once per binding; a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.content = null;
    target.confirm = null;
    target.cancel = null;
  }
}
