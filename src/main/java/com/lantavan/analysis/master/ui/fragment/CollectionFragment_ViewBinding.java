/*
 * Looks up the back button, title, PageRecyclerView list, ViewFlipper, right-hand text, select-all
 * bar and custom CheckBox of the collection layout by id and assigns them to CollectionFragment's
 * fields. unbind sets all of them back to null. Each lookup is required, so a missing id or a
 * wrong view type makes binding fail at once. CollectionFragment treats a null recyclerView as
 * views not bound, in its handler, onResume and onDelete.
 */
package com.lantavan.analysis.master.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantavan.analysis.master.R;
import com.lantavan.analysis.master.widget.CheckBox;
import com.xiaoxiaoyin.recycler.PageRecyclerView;

public class CollectionFragment_ViewBinding implements Unbinder {
  private CollectionFragment target;

  @UiThread
  public CollectionFragment_ViewBinding(CollectionFragment target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.page_recycler_view, "field 'recyclerView'", PageRecyclerView.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'viewFlipper'", ViewFlipper.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right_txt, "field 'right'", TextView.class);
    target.all = Utils.findRequiredViewAsType(source, R.id.all, "field 'all'", LinearLayout.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionFragment target = this.target;
    // A second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerView = null;
    target.viewFlipper = null;
    target.right = null;
    target.all = null;
    target.checkBox = null;
  }
}
