/*
 * Attaches InTitleFragment's views to its fields by id, checking each view's type, and routes
 * clicks on right_img and person_server to addImg and persionServer. Utils.findRequiredView throws
 * if an id is missing from the layout, so the layout must contain every view listed. unbind
 * reverses the work and may be called only once per binding, since a second call throws.
 */
package com.lantavan.analysis.master.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantavan.analysis.master.R;
import com.lantavan.analysis.master.widget.MultiGridView;

public class InTitleFragment_ViewBinding implements Unbinder {
    private InTitleFragment target;

    /**
     * References to the clickable views are kept so unbind can remove their listeners.
     */
    private View rightImgView;
    private View personServerView;

    @UiThread
    public InTitleFragment_ViewBinding(final InTitleFragment target, View source) {
        this.target = target;

        View view;
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.imgBtn = Utils.findRequiredViewAsType(source, R.id.img_btn, "field 'imgBtn'", ImageView.class);
        // right_img is both a field and a click target, so it is looked up once and then cast,
        // rather than looked up twice.
        view = Utils.findRequiredView(source, R.id.right_img, "field 'rightImg' and method 'addImg'");
        target.rightImg = Utils.castView(view, R.id.right_img, "field 'rightImg'", LinearLayout.class);
        rightImgView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not build two
        // popups on top of each other.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addImg(v);
            }
        });
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
        target.man = Utils.findRequiredViewAsType(source, R.id.man, "field 'man'", LinearLayout.class);
        target.girl = Utils.findRequiredViewAsType(source, R.id.girl, "field 'girl'", LinearLayout.class);
        target.dan = Utils.findRequiredViewAsType(source, R.id.dan, "field 'dan'", TextView.class);
        target.shuang = Utils.findRequiredViewAsType(source, R.id.shuang, "field 'shuang'", TextView.class);
        target.nameChild = Utils.findRequiredViewAsType(source, R.id.name_child, "field 'nameChild'", LinearLayout.class);
        target.birthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'birthday'", TextView.class);
        target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", Spinner.class);
        target.end = Utils.findRequiredViewAsType(source, R.id.end, "field 'end'", Spinner.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", MultiGridView.class);
        target.instructions = Utils.findRequiredViewAsType(source, R.id.instructions, "field 'instructions'", TextView.class);
        target.spinnerLinear = Utils.findRequiredViewAsType(source, R.id.spinner_linear, "field 'spinnerLinear'", LinearLayout.class);
        target.danShuangLinear = Utils.findRequiredViewAsType(source, R.id.dan_shuang_linear, "field 'danShuangLinear'", LinearLayout.class);
        target.selectNameLinear = Utils.findRequiredViewAsType(source, R.id.select_name_linear, "field 'selectNameLinear'", LinearLayout.class);
        target.selectName = Utils.findRequiredViewAsType(source, R.id.select_name, "field 'selectName'", EditText.class);
        // person_server has only a click method and no field, so it is looked up without a type
        // cast.
        view = Utils.findRequiredView(source, R.id.person_server, "method 'persionServer'");
        personServerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.persionServer();
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target means unbind already ran, which is reported as an IllegalStateException.
        InTitleFragment target = this.target;
        if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.back = null;
        target.title = null;
        target.imgBtn = null;
        target.rightImg = null;
        target.name = null;
        target.man = null;
        target.girl = null;
        target.dan = null;
        target.shuang = null;
        target.nameChild = null;
        target.birthday = null;
        target.state = null;
        target.end = null;
        target.gridView = null;
        target.instructions = null;
        target.spinnerLinear = null;
        target.danShuangLinear = null;
        target.selectNameLinear = null;
        target.selectName = null;

        // Clearing the listeners stops the views from keeping the fragment reachable through the
        // anonymous listener classes.
        rightImgView.setOnClickListener(null);
        rightImgView = null;
        personServerView.setOnClickListener(null);
        personServerView = null;
    }
}
