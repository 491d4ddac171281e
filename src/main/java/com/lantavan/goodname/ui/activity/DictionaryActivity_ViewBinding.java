/*
 * Binds DictionaryActivity's back container, title, select button and input field by id, searching
 * the window's decor view when no root is given. Each lookup is required, so a missing or wrongly
 * typed view fails at once. The activity sets its own click listeners, so unbind only clears the
 * four fields and the target; calling it twice throws.
 */
package com.lantavan.goodname.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantavan.analysis.master.R;

public class DictionaryActivity_ViewBinding implements Unbinder {
  private DictionaryActivity target;

  /**
   * Uses the activity's decor view as the root, which contains the content view set before
   * ButterKnife.bind.
   */
  @UiThread
  public DictionaryActivity_ViewBinding(DictionaryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DictionaryActivity_ViewBinding(DictionaryActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'",
        TextView.class);
    target.select = Utils.findRequiredViewAsType(source, R.id.select, "field 'select'",
        Button.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.input_select, "field 'edit'",
        EditText.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // The target is read into a local and then nulled, so a second call reaches the exception
    // instead of clearing the fields twice.
    DictionaryActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.back = null;
    target.title = null;
    target.select = null;
    target.edit = null;
  }
}
