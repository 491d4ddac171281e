/*
 * ButterKnife's generated binder that fills DictionaryDetailsActivity's five view fields from the
 * layout, failing on a missing id or a wrong type. It attaches no listeners, since the activity
 * registers its own back listener. unbind clears the fields once and throws on a repeated call.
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
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.commentary = Utils.findRequiredViewAsType(source, R.id.commentary, "field 'commentary'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DictionaryDetailsActivity target = this.target;
        // A null target means an earlier unbind already cleared the bindings.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.txt = null;
        target.content = null;
        target.commentary = null;
    }
}
