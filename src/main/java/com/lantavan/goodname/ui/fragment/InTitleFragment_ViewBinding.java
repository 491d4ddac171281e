/*
 * Binds InTitleFragment's fields to views found in source by id, attaches a debounced click
 * handler to right_img that calls addImg, and reverses all of it in unbind. The constructor fills
 * each field with one lookup, with two exceptions: text is built from eight lookups, and mDanBack
 * takes the untyped result of Utils.do__6. unbind may run once: it clears target, nulls every
 * field it set, and detaches the right_img listener through the view kept in rightImgView.
 */
package com.lantavan.goodname.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantavan.analysis.master.R;
import com.lantavan.goodname.widget.DragImageView;

public class InTitleFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses it to detect a repeat call.
   */
  private InTitleFragment target;

  /**
   * Kept only so unbind can clear the listener set on right_img; the rightImg field is derived
   * from the same lookup.
   */
  private View rightImgView;

  @UiThread
  public InTitleFragment_ViewBinding(final InTitleFragment fragment, View source) {
    this.target = fragment;

    View view;
    // back and head_bar come from the com.lantavan.analysis.master R class, title from
    // android.support.v4.R, and the rest from com.lantavan.goodname.R. Each must name a view in the
    // inflated layout.
    fragment.back = Utils.if__3(source, R.id.back, "field 'back'", LinearLayout.class);
    fragment.title = Utils.if__3(source, android.support.v4.R.id.title, "field 'title'", TextView.class);
    fragment.imgBtn = Utils.if__3(source, com.lantavan.goodname.R.id.img_btn, "field 'imgBtn'", ImageView.class);
    // One Utils.do__6 call serves both the rightImg field, through Utils.for__2, and the click
    // listener, so the view is found only once.
    view = Utils.do__6(source, com.lantavan.goodname.R.id.right_img, "field 'rightImg' and method 'addImg'");
    fragment.rightImg = Utils.for__2(view, com.lantavan.goodname.R.id.right_img, "field 'rightImg'", LinearLayout.class);
    this.rightImgView = view;
    // DebouncingOnClickListener passes each accepted click to doClick, which forwards the clicked
    // view to addImg.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.addImg(v);
      }
    });
    fragment.name = Utils.if__3(source, com.lantavan.goodname.R.id.name, "field 'name'", EditText.class);
    fragment.boyItem = Utils.if__3(source, com.lantavan.goodname.R.id.boyItem, "field 'boyItem'", LinearLayout.class);
    fragment.girlItem = Utils.if__3(source, com.lantavan.goodname.R.id.girlItem, "field 'girlItem'", LinearLayout.class);
    fragment.dan = Utils.if__3(source, com.lantavan.goodname.R.id.dan, "field 'dan'", TextView.class);
    fragment.shuang = Utils.if__3(source, com.lantavan.goodname.R.id.shuang, "field 'shuang'", TextView.class);
    fragment.nameChild = Utils.if__3(source, com.lantavan.goodname.R.id.name_child, "field 'nameChild'", Button.class);
    fragment.birthday = Utils.if__3(source, com.lantavan.goodname.R.id.birthday, "field 'birthday'", TextView.class);
    fragment.mBirthdayItem = Utils.if__3(source, com.lantavan.goodname.R.id.birthday_item, "field 'mBirthdayItem'", LinearLayout.class);
    fragment.state = Utils.if__3(source, com.lantavan.goodname.R.id.state, "field 'state'", Spinner.class);
    fragment.end = Utils.if__3(source, com.lantavan.goodname.R.id.end, "field 'end'", Spinner.class);
    fragment.instructions = Utils.if__3(source, com.lantavan.goodname.R.id.instructions, "field 'instructions'", TextView.class);
    fragment.mTitleInstructions = Utils.if__3(source, com.lantavan.goodname.R.id.instructions_title, "field 'mTitleInstructions'", TextView.class);
    fragment.spinnerLinear = Utils.if__3(source, com.lantavan.goodname.R.id.spinner_linear, "field 'spinnerLinear'", LinearLayout.class);
    fragment.danShuangLinear = Utils.if__3(source, com.lantavan.goodname.R.id.dan_shuang_linear, "field 'danShuangLinear'", LinearLayout.class);
    fragment.selectNameLinear = Utils.if__3(source, com.lantavan.goodname.R.id.select_name_linear, "field 'selectNameLinear'", LinearLayout.class);
    fragment.mBottomLinear = Utils.if__3(source, com.lantavan.goodname.R.id.bottom_linear, "field 'mBottomLinear'", LinearLayout.class);
    fragment.selectName = Utils.if__3(source, com.lantavan.goodname.R.id.select_name, "field 'selectName'", EditText.class);
    fragment.mSelectWay = Utils.if__3(source, com.lantavan.goodname.R.id.select_way, "field 'mSelectWay'", LinearLayout.class);
    fragment.headBar = Utils.if__3(source, R.id.head_bar, "field 'headBar'", RelativeLayout.class);
    // sex_txt is looked up here for mSexText and again as the last of the eight views given to
    // Utils.if__2 for text, so both fields can refer to the same view.
    fragment.mSexText = Utils.if__3(source, com.lantavan.goodname.R.id.sex_txt, "field 'mSexText'", TextView.class);
    fragment.mSelectBack = Utils.if__3(source, com.lantavan.goodname.R.id.select_back, "field 'mSelectBack'", ImageView.class);
    fragment.mDanLayout = Utils.if__3(source, com.lantavan.goodname.R.id.dan_shuang, "field 'mDanLayout'", LinearLayout.class);
    // Unlike the neighbouring lines, this uses Utils.do__6 without a class argument, so mDanBack
    // receives that call's result as is.
    fragment.mDanBack = Utils.do__6(source, com.lantavan.goodname.R.id.dan_back, "field 'mDanBack'");
    fragment.mScrollView = Utils.if__3(source, com.lantavan.goodname.R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    fragment.dragView = Utils.if__3(source, com.lantavan.goodname.R.id.drag_view, "field 'dragView'", DragImageView.class);
    fragment.rightText = Utils.if__3(source, com.lantavan.goodname.R.id.rightText, "field 'rightText'", TextView.class);
    // text is the only field bound from several ids. Eight TextViews are each looked up with
    // Utils.if__3, in the order name_text, dan_text, select_text, birthday_text, name_length,
    // girl, boy and sex_txt, and passed together to Utils.if__2.
    fragment.text = Utils.if__2(Utils.if__3(source, com.lantavan.goodname.R.id.name_text, "field 'text'", TextView.class), Utils.if__3(source, com.lantavan.goodname.R.id.dan_text, "field 'text'", TextView.class), Utils.if__3(source, com.lantavan.goodname.R.id.select_text, "field 'text'", TextView.class), Utils.if__3(source, com.lantavan.goodname.R.id.birthday_text, "field 'text'", TextView.class), Utils.if__3(source, com.lantavan.goodname.R.id.name_length, "field 'text'", TextView.class), Utils.if__3(source, com.lantavan.goodname.R.id.girl, "field 'text'", TextView.class), Utils.if__3(source, com.lantavan.goodname.R.id.boy, "field 'text'", TextView.class), Utils.if__3(source, com.lantavan.goodname.R.id.sex_txt, "field 'text'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    InTitleFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields makes a second unbind throw rather than null the fields
    // again.
    this.target = null;

    target.back = null;
    target.title = null;
    target.imgBtn = null;
    target.rightImg = null;
    target.name = null;
    target.boyItem = null;
    target.girlItem = null;
    target.dan = null;
    target.shuang = null;
    target.nameChild = null;
    target.birthday = null;
    target.mBirthdayItem = null;
    target.state = null;
    target.end = null;
    target.instructions = null;
    target.mTitleInstructions = null;
    target.spinnerLinear = null;
    target.danShuangLinear = null;
    target.selectNameLinear = null;
    target.mBottomLinear = null;
    target.selectName = null;
    target.mSelectWay = null;
    target.headBar = null;
    target.mSexText = null;
    target.mSelectBack = null;
    target.mDanLayout = null;
    target.mDanBack = null;
    target.mScrollView = null;
    target.dragView = null;
    target.rightText = null;
    // text is cleared as one field, whatever Utils.if__2 built from the eight views.
    target.text = null;

    // Only right_img had a listener set in the constructor, so it is the only view detached here.
    this.rightImgView.setOnClickListener(null);
    this.rightImgView = null;
  }
}
