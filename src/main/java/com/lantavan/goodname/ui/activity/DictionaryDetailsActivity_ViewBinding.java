/*
 * Binds DictionaryDetailsActivity's back container, title, word text, content and commentary views
 * by id. The one-argument constructor searches the activity's decor view. Every lookup is
 * required, so a layout without one of these ids fails when binding. unbind nulls the five fields
 * and the target, and throws if it is called again.
 */
package com.lantavan.goodname.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantavan.analysis.master.R;

public class DictionaryDetailsActivity_ViewBinding implements Unbinder {
  private DictionaryDetailsActivity target;

  @UiThread
  public DictionaryDetailsActivity_ViewBinding(DictionaryDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DictionaryDetailsActivity_ViewBinding(DictionaryDetailsActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'",
        TextView.class);
    target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'",
        TextView.class);
    // The content view later receives the HTML explanation, and commentary receives the pinyin and
    // traditional lines.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.commentary = Utils.findRequiredViewAsType(source, R.id.commentary,
        "field 'commentary'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    DictionaryDetailsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is nulled before the fields are cleared; this is what makes a repeated unbind
    // throw.
    this.target = null;

    target.back = null;
    target.title = null;
    target.txt = null;
    target.content = null;
    target.commentary = null;
  }
}
