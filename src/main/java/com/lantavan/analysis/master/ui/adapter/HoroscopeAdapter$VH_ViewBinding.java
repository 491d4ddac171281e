/*
 * Binds the title and content text views of a horoscope row onto HoroscopeAdapter.VH, and unbind
 * sets both fields back to null. Calling unbind twice throws, because target is cleared on the
 * first call.
 */
package com.lantavan.analysis.master.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantavan.analysis.master.R;

public class HoroscopeAdapter$VH_ViewBinding implements Unbinder {
  private HoroscopeAdapter.VH target;

  @UiThread
  public HoroscopeAdapter$VH_ViewBinding(HoroscopeAdapter.VH target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row layout lacks the id, and the quoted field name
    // appears in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HoroscopeAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.content = null;
  }
}
