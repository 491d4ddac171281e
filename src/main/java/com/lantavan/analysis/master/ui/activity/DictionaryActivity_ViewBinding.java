/*
 * ButterKnife's generated binder that fills DictionaryActivity's four view fields from the layout.
 * It adds no listeners, because the activity sets its own in initViews. unbind clears the fields
 * and throws if it is called a second time.
 */
package com.lantavan.analysis.master.ui.activity;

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

    @UiThread
    public DictionaryActivity_ViewBinding(DictionaryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DictionaryActivity_ViewBinding(DictionaryActivity target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.select = Utils.findRequiredViewAsType(source, R.id.select, "field 'select'", Button.class);
        // The input_select id fills the edit field.
        target.edit = Utils.findRequiredViewAsType(source, R.id.input_select, "field 'edit'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DictionaryActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.select = null;
        target.edit = null;
    }
}
