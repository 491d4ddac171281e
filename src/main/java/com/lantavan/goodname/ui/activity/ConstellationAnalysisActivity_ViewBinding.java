/*
 * Binds ConstellationAnalysisActivity's title, back container and recycler view. It also routes
 * taps on back to the activity's click method through a debouncing listener. The back view is kept
 * in a field of its own, so unbind can detach that listener after clearing the activity's fields.
 * unbind works once only; a second call throws.
 */
package com.lantavan.goodname.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.R;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ConstellationAnalysisActivity_ViewBinding implements Unbinder {
  private ConstellationAnalysisActivity target;

  /**
   * Held only so that unbind can remove the click listener that was set on it.
   */
  private View backView;

  @UiThread
  public ConstellationAnalysisActivity_ViewBinding(ConstellationAnalysisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConstellationAnalysisActivity_ViewBinding(final ConstellationAnalysisActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The back view serves as both a field and a click target, so it is found once here and then
    // cast for the field.
    view = Utils.findRequiredView(source, com.lantavan.analysis.master.R.id.back,
        "field 'back' and method 'click'");
    target.back = Utils.castView(view, com.lantavan.analysis.master.R.id.back, "field 'back'",
        LinearLayout.class);
    backView = view;
    // The debouncing listener lets a quick double tap call click() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    // Resolved through the app's own R class, unlike the title lookup, which uses the imported R.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.lantavan.goodname.R.id.recycler_view,
        "field 'recyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ConstellationAnalysisActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.title = null;
    target.back = null;
    target.recyclerView = null;

    // Removing the listener drops the anonymous class's reference to the activity; after that,
    // backView is released.
    backView.setOnClickListener(null);
    backView = null;
  }
}
