/*
 * Wires nine view fields of IdentificationFragment to views found by id in its layout, with one
 * required, type-checked lookup per field. unbind clears the same nine fields and drops the
 * fragment reference, so each binding instance can be unbound only once.
 */
package com.lantavan.analysis.master.ui.fragment;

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

/**
 * 方法描述：姓名鉴定
 */
public class IdentificationFragment_ViewBinding implements Unbinder {
    private IdentificationFragment target;

    @UiThread
    public IdentificationFragment_ViewBinding(IdentificationFragment target, View source) {
        this.target = target;
        // Each lookup throws if its id is missing from the layout or the view has a different type
        // than the field.
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.nameChild = Utils.findRequiredViewAsType(source, R.id.name_child, "field 'nameChild'", Button.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
        // name_ receives the given-name input, which the fragment reads as mingzi; name holds the
        // surname.
        target.name_ = Utils.findRequiredViewAsType(source, R.id.name_, "field 'name_'", EditText.class);
        target.man = Utils.findRequiredViewAsType(source, R.id.man, "field 'man'", LinearLayout.class);
        target.girl = Utils.findRequiredViewAsType(source, R.id.girl, "field 'girl'", LinearLayout.class);
        target.birthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'birthday'", TextView.class);
        // The field right is bound from the id right_txt, so the field name and the layout id
        // differ.
        target.right = Utils.findRequiredViewAsType(source, R.id.right_txt, "field 'right'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        IdentificationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first so a repeat unbind hits the check above. Every bound field
        // is then nulled so the fragment keeps no views after its layout is gone.
        this.target = null;
        target.back = null;
        target.title = null;
        target.nameChild = null;
        target.name = null;
        target.name_ = null;
        target.man = null;
        target.girl = null;
        target.birthday = null;
        target.right = null;
    }
}
