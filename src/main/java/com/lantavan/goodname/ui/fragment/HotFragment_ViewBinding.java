/*
 * Wires a HotFragment's views to its fields and its back click handler, and undoes that wiring.
 * The constructor looks each view up in source by id and stores it on the fragment, keeping the
 * back view so unbind can later detach its listener; unbind nulls every field it set and may run
 * only once per binding.
 */
package com.lantavan.goodname.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantavan.analysis.master.R;

public class HotFragment_ViewBinding implements Unbinder {
  private HotFragment target;

  private View backView;

  @UiThread
  public HotFragment_ViewBinding(final HotFragment fragment, View source) {
    this.target = fragment;

    View view;
    // The back view is fetched once and used twice: Utils.for__2 receives it for the back field,
    // and it is kept in backView for the click listener.
    view = Utils.do__6(source, R.id.back, "field 'back' and method 'back'");
    fragment.back = Utils.for__2(view, R.id.back, "field 'back'", LinearLayout.class);
    this.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.back();
      }
    });
    fragment.mWebView = Utils.if__3(source, com.lantavan.goodname.R.id.web_view, "field 'mWebView'", WebView.class);
    fragment.title = Utils.if__3(source, android.support.v4.R.id.title, "field 'title'", TextView.class);
    fragment.mProgressBar = Utils.if__3(source, com.lantavan.goodname.R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    fragment.rightText = Utils.if__3(source, R.id.right_txt, "field 'rightText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields are reset makes any later unbind call reach the exception
    // above.
    this.target = null;

    target.back = null;
    target.mWebView = null;
    target.title = null;
    target.mProgressBar = null;
    target.rightText = null;

    this.backView.setOnClickListener(null);
    this.backView = null;
  }
}
