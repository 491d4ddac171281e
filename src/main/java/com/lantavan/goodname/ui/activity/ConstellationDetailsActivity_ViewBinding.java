/*
 * Binds ConstellationDetailsActivity's title, head, icon and recycler view. It sets a debounced
 * listener on the back view that calls the activity's click method. Back is bound only for the
 * click and not as a field, so the binding keeps that view itself. unbind clears the four fields,
 * detaches the listener and must not be called twice.
 */
package com.lantavan.goodname.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import com.lantavan.analysis.master.R;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ConstellationDetailsActivity_ViewBinding implements Unbinder {
  private ConstellationDetailsActivity target;

  /**
   * The back view, kept here because the activity has no field for it and unbind still has to
   * remove its listener.
   */
  private View backView;

  @UiThread
  public ConstellationDetailsActivity_ViewBinding(ConstellationDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConstellationDetailsActivity_ViewBinding(final ConstellationDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'",
        TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'",
        ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view,
        "field 'recyclerView'", RecyclerView.class);
    // The description names only the click method, since no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    backView = view;
    // Debounced, so several taps in quick succession close the screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ConstellationDetailsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.title = null;
    target.head = null;
    target.icon = null;
    target.recyclerView = null;

    // Clears the listener so the view stops holding the activity after unbind.
    backView.setOnClickListener(null);
    backView = null;
  }
}
