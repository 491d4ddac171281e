/*
 * Connects the four views of a guide page to GuideAdapter.Holder. The constructor finds the back
 * layout, the image and the two text views by id, and fails with an exception naming the field if
 * one is absent from the layout. unbind clears the references so the holder no longer keeps the
 * page's views.
 */
package com.lantavan.analysis.master.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantavan.analysis.master.R;

public class GuideAdapter$Holder_ViewBinding implements Unbinder {
  private GuideAdapter.Holder target;

  @UiThread
  public GuideAdapter$Holder_ViewBinding(GuideAdapter.Holder target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideAdapter.Holder target = this.target;
    // Guards against a second unbind after target was dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.img = null;
    target.title = null;
    target.content = null;
  }
}
