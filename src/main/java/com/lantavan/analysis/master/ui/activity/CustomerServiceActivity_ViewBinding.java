/*
 * ButterKnife's generated binder for CustomerServiceActivity. The constructor looks up each
 * annotated view in the given root, casts it to the field's type and stores it in the activity. It
 * also attaches debounced click listeners that call man, girl, birthday, back and commint. The
 * five clickable views are kept in fields of their own so unbind can detach their listeners.
 * unbind nulls every view field on the activity, then clears those listeners; a second call
 * throws.
 */
package com.lantavan.analysis.master.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantavan.analysis.master.R;

public class CustomerServiceActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses that to detect a repeated call.
     */
    private CustomerServiceActivity target;

    /**
     * Kept only so unbind can remove the listener; views bound purely as fields need no such
     * reference.
     */
    private View manView;

    private View girlView;

    private View birthdayView;

    private View backView;

    private View commitView;

    /**
     * Uses the window's decor view as the search root, so every id must exist in the activity's
     * content.
     */
    @UiThread
    public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomerServiceActivity_ViewBinding(final CustomerServiceActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // A view that is both a field and a click target is found once, cast for the field, then
        // given its listener.
        view = Utils.findRequiredView(source, R.id.man, "field 'man' and method 'man'");
        target.man = Utils.castView(view, R.id.man, "field 'man'", LinearLayout.class);
        manView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread runs a re-enable
        // posted by the first, so a quick double tap calls man() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.man();
            }
        });
        view = Utils.findRequiredView(source, R.id.girl, "field 'girl' and method 'girl'");
        target.girl = Utils.castView(view, R.id.girl, "field 'girl'", LinearLayout.class);
        girlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.girl();
            }
        });
        view = Utils.findRequiredView(source, R.id.birthday, "field 'birthday' and method 'birthday'");
        target.birthday = Utils.castView(view, R.id.birthday, "field 'birthday'", TextView.class);
        birthdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.birthday();
            }
        });
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
        // The layout id number fills the name_number field.
        target.name_number = Utils.findRequiredViewAsType(source, R.id.number, "field 'name_number'", EditText.class);
        target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", EditText.class);
        target.father_name = Utils.findRequiredViewAsType(source, R.id.father_name, "field 'father_name'", EditText.class);
        target.father_zodiac = Utils.findRequiredViewAsType(source, R.id.father_zodiac, "field 'father_zodiac'", EditText.class);
        target.mom_name = Utils.findRequiredViewAsType(source, R.id.mom_name, "field 'mom_name'", EditText.class);
        target.mom_zodiac = Utils.findRequiredViewAsType(source, R.id.mom_zodiac, "field 'mom_zodiac'", EditText.class);
        target.ban_txt = Utils.findRequiredViewAsType(source, R.id.ban_txt, "field 'ban_txt'", EditText.class);
        target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", EditText.class);
        target.contact_name = Utils.findRequiredViewAsType(source, R.id.contact_name, "field 'contact_name'", EditText.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
        target.QQ = Utils.findRequiredViewAsType(source, R.id.QQ, "field 'QQ'", EditText.class);
        target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
        target.weChat_editor = Utils.findRequiredViewAsType(source, R.id.weChat_editor, "field 'weChat_editor'", EditText.class);
        // back and commit have no fields on the activity; only their listeners are wired.
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        // The commit view calls the method spelled commint.
        view = Utils.findRequiredView(source, R.id.commit, "method 'commint'");
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.commint();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomerServiceActivity target = this.target;
        // A second call fails here because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.man = null;
        target.girl = null;
        target.birthday = null;
        target.name = null;
        target.name_number = null;
        target.location = null;
        target.father_name = null;
        target.father_zodiac = null;
        target.mom_name = null;
        target.mom_zodiac = null;
        target.ban_txt = null;
        target.note = null;
        target.contact_name = null;
        target.phone = null;
        target.QQ = null;
        target.email = null;
        target.weChat_editor = null;

        manView.setOnClickListener(null);
        manView = null;
        girlView.setOnClickListener(null);
        girlView = null;
        birthdayView.setOnClickListener(null);
        birthdayView = null;
        backView.setOnClickListener(null);
        backView = null;
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
