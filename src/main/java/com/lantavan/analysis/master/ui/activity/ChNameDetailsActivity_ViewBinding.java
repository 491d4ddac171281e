/*
 * Connects the view fields of ChNameDetailsActivity to views of its layout and releases them
 * again. The constructor looks up each view by id in the given root and assigns it to the matching
 * field; unbind sets those fields back to null and may be called only once per instance.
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

public class ChNameDetailsActivity_ViewBinding implements Unbinder {
  private ChNameDetailsActivity target;

  @UiThread
  public ChNameDetailsActivity_ViewBinding(ChNameDetailsActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChNameDetailsActivity_ViewBinding(ChNameDetailsActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing from the layout or the view is not
    // of the given class; the string names the field in that message.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.collection = Utils.findRequiredViewAsType(source, R.id.collection, "field 'collection'", TextView.class);
    target.cnName1 = Utils.findRequiredViewAsType(source, R.id.cn_name_1, "field 'cnName1'", TextView.class);
    target.cnName2 = Utils.findRequiredViewAsType(source, R.id.cn_name_2, "field 'cnName2'", TextView.class);
    target.cnName3 = Utils.findRequiredViewAsType(source, R.id.cn_name_3, "field 'cnName3'", TextView.class);
    target.cnName4 = Utils.findRequiredViewAsType(source, R.id.cn_name_4, "field 'cnName4'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.scoreName = Utils.findRequiredViewAsType(source, R.id.name_1, "field 'scoreName'", TextView.class);
    target.score1 = Utils.findRequiredViewAsType(source, R.id.score_1, "field 'score1'", TextView.class);
    target.score2 = Utils.findRequiredViewAsType(source, R.id.score_2, "field 'score2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChNameDetailsActivity target = this.target;
    // A second unbind call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, code in the activity that still uses the views sees null, which is
    // why it checks score before drawing.
    target.back = null;
    target.title = null;
    target.collection = null;
    target.cnName1 = null;
    target.cnName2 = null;
    target.cnName3 = null;
    target.cnName4 = null;
    target.name = null;
    target.score = null;
    target.scoreName = null;
    target.score1 = null;
    target.score2 = null;
  }
}
