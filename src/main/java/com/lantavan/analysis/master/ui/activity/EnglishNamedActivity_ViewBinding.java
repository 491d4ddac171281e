/*
 * Wires the views of EnglishNamedActivity by id. It finds the back container, the title text and
 * the paged recycler view in the layout, and sets them into the activity's fields. unbind later
 * clears them again and may run only once.
 */
package com.lantavan.analysis.master.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantavan.analysis.master.R;
import com.xiaoxiaoyin.recycler.PageRecyclerView;

public class EnglishNamedActivity_ViewBinding implements Unbinder {
  private EnglishNamedActivity target;

  @UiThread
  public EnglishNamedActivity_ViewBinding(EnglishNamedActivity target) {
    // With no root view given, the window's decor view is searched, which covers the whole content
    // view set in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnglishNamedActivity_ViewBinding(EnglishNamedActivity target, View source) {
    this.target = target;

    // Each lookup is required, so binding fails at once if the layout lacks the id or the view has
    // another type.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'",
        TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.page_recycler_view,
        "field 'recyclerView'", PageRecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    EnglishNamedActivity target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerView = null;
  }
}
