/*
 * Binds IdentificationFragment's fields to views found in source by id, routes clicks on right_img
 * to addImg, and reverses both in unbind. Only right_img gets a listener here, so it alone is kept
 * in rightImgView for unbind to detach. The fragment's other click handlers are set by the
 * fragment itself in initViews.
 */
package com.lantavan.goodname.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantavan.analysis.master.R;
import com.lantavan.goodname.widget.DragImageView;

public class IdentificationFragment_ViewBinding implements Unbinder {
  private IdentificationFragment target;

  private View rightImgView;

  @UiThread
  public IdentificationFragment_ViewBinding(final IdentificationFragment fragment, View source) {
    this.target = fragment;

    View view;
    // back resolves against the imported R class, title against android.support.v4.R, and every
    // other id against com.lantavan.goodname.R.
    fragment.back = Utils.if__3(source, R.id.back, "field 'back'", LinearLayout.class);
    fragment.title = Utils.if__3(source, android.support.v4.R.id.title, "field 'title'", TextView.class);
    fragment.nameChild = Utils.if__3(source, com.lantavan.goodname.R.id.name_child, "field 'nameChild'", Button.class);
    fragment.name = Utils.if__3(source, com.lantavan.goodname.R.id.name, "field 'name'", EditText.class);
    fragment.name_ = Utils.if__3(source, com.lantavan.goodname.R.id.name_, "field 'name_'", EditText.class);
    fragment.birthday = Utils.if__3(source, com.lantavan.goodname.R.id.birthday, "field 'birthday'", TextView.class);
    fragment.mBirthdayItem = Utils.if__3(source, com.lantavan.goodname.R.id.birthday_item, "field 'mBirthdayItem'", LinearLayout.class);
    fragment.imgBtn = Utils.if__3(source, com.lantavan.goodname.R.id.img_btn, "field 'imgBtn'", ImageView.class);
    fragment.dragView = Utils.if__3(source, com.lantavan.goodname.R.id.drag_view, "field 'dragView'", DragImageView.class);
    // right_img needs both a field and a click handler, so the view is fetched once with
    // Utils.do__6, passed to Utils.for__2 for the field, and kept for the listener.
    view = Utils.do__6(source, com.lantavan.goodname.R.id.right_img, "field 'rightImg' and method 'addImg'");
    fragment.rightImg = Utils.for__2(view, com.lantavan.goodname.R.id.right_img, "field 'rightImg'", LinearLayout.class);
    this.rightImgView = view;
    // Clicks pass through DebouncingOnClickListener before reaching addImg, which opens
    // CollectActivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.addImg(v);
      }
    });
    fragment.rightText = Utils.if__3(source, com.lantavan.goodname.R.id.rightText, "field 'rightText'", TextView.class);
    fragment.sexGroup = Utils.if__3(source, com.lantavan.goodname.R.id.sexGroup, "field 'sexGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentificationFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first means a repeated unbind reaches the exception instead of clearing the
    // fields twice.
    this.target = null;

    target.back = null;
    target.title = null;
    target.nameChild = null;
    target.name = null;
    target.name_ = null;
    target.birthday = null;
    target.mBirthdayItem = null;
    target.imgBtn = null;
    target.dragView = null;
    target.rightImg = null;
    target.rightText = null;
    target.sexGroup = null;

    // Detaching the listener drops the view's reference to the anonymous class, which holds the
    // fragment.
    this.rightImgView.setOnClickListener(null);
    this.rightImgView = null;
  }
}
