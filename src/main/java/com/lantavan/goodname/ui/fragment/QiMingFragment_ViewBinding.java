/*
 * Connects QiMingFragment's view fields to the views in an inflated layout, and can later
 * disconnect them. The constructor looks up each id in the source view and assigns the result to
 * the matching fragment field. It also gives right_img a debounced click listener that calls
 * addImg. unbind sets every one of those fields to null, removes that listener and drops the
 * fragment reference. A second call to unbind throws IllegalStateException.
 */
package com.lantavan.goodname.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lantavan.analysis.master.R;

public class QiMingFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled in. unbind uses null here to tell whether bindings were
     * already cleared.
     */
    private QiMingFragment target;

    /**
     * Kept only so unbind can remove the click listener it attached.
     */
    private View rightImgView;

    /**
     * Must run on the UI thread. Each lookup throws if its id is missing from source or has
     * another type, so a layout change that drops any of these ids fails here rather than at first
     * use.
     */
    @UiThread
    public QiMingFragment_ViewBinding(final QiMingFragment target, View source) {
        this.target = target;

        // This file imports com.lantavan.analysis.master.R, so the unqualified R.id.back resolves
        // there. The other ids name their package explicitly. findRequiredViewAsType throws when
        // the id is missing from the layout or the view has another type.
        target.back = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
        target.title = butterknife.internal.Utils.findRequiredViewAsType(source, android.support.v4.R.id.title, "field 'title'", TextView.class);
        target.nameChild = butterknife.internal.Utils.findRequiredViewAsType(source, com.lantavan.goodname.R.id.name_child, "field 'nameChild'", Button.class);
        target.name = butterknife.internal.Utils.findRequiredViewAsType(source, com.lantavan.goodname.R.id.name, "field 'name'", EditText.class);
        target.birthday = butterknife.internal.Utils.findRequiredViewAsType(source, com.lantavan.goodname.R.id.birthday, "field 'birthday'", TextView.class);
        target.mBirthdayItem = butterknife.internal.Utils.findRequiredViewAsType(source, com.lantavan.goodname.R.id.birthday_item, "field 'mBirthdayItem'", LinearLayout.class);
        target.imgBtn = butterknife.internal.Utils.findRequiredViewAsType(source, com.lantavan.goodname.R.id.img_btn, "field 'imgBtn'", ImageView.class);
        // right_img is found once as a plain View because it serves two bindings. The description
        // names both the field and the method, so a missing view reports both.
        View view;
        view = butterknife.internal.Utils.findRequiredView(source, com.lantavan.goodname.R.id.right_img, "field 'rightImg' and method 'addImg'");
        target.rightImg = butterknife.internal.Utils.castView(view, com.lantavan.goodname.R.id.right_img, "field 'rightImg'", LinearLayout.class);
        rightImgView = view;
        // The debouncing listener suppresses rapid repeat taps, so a double tap does not open the
        // favourites screen twice.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.addImg(clickedView);
            }
        });
        target.rightText = butterknife.internal.Utils.findRequiredViewAsType(source, com.lantavan.goodname.R.id.rightText, "field 'rightText'", TextView.class);
        target.sexGroup = butterknife.internal.Utils.findRequiredViewAsType(source, com.lantavan.goodname.R.id.sexGroup, "field 'sexGroup'", RadioGroup.class);
        target.dsGroup = butterknife.internal.Utils.findRequiredViewAsType(source, com.lantavan.goodname.R.id.dsGroup, "field 'dsGroup'", RadioGroup.class);
        // Fields typed as plain View use findRequiredView, so only presence is checked, with no
        // type cast.
        target.dianView = butterknife.internal.Utils.findRequiredView(source, com.lantavan.goodname.R.id.dianView, "field 'dianView'");
        target.dianImage = butterknife.internal.Utils.findRequiredViewAsType(source, com.lantavan.goodname.R.id.dianImage, "field 'dianImage'", ImageView.class);
        target.dianText = butterknife.internal.Utils.findRequiredViewAsType(source, com.lantavan.goodname.R.id.dianText, "field 'dianText'", TextView.class);
        target.gaoView = butterknife.internal.Utils.findRequiredView(source, com.lantavan.goodname.R.id.gaoView, "field 'gaoView'");
        target.gaoImage = butterknife.internal.Utils.findRequiredViewAsType(source, com.lantavan.goodname.R.id.gaoImage, "field 'gaoImage'", ImageView.class);
        target.gaoText = butterknife.internal.Utils.findRequiredViewAsType(source, com.lantavan.goodname.R.id.gaoText, "field 'gaoText'", TextView.class);
        target.shiView = butterknife.internal.Utils.findRequiredView(source, com.lantavan.goodname.R.id.shiView, "field 'shiView'");
        target.shiImage = butterknife.internal.Utils.findRequiredViewAsType(source, com.lantavan.goodname.R.id.shiImage, "field 'shiImage'", ImageView.class);
        target.shiText = butterknife.internal.Utils.findRequiredViewAsType(source, com.lantavan.goodname.R.id.shiText, "field 'shiText'", TextView.class);
        target.yingView = butterknife.internal.Utils.findRequiredView(source, com.lantavan.goodname.R.id.yingView, "field 'yingView'");
        target.yingImage = butterknife.internal.Utils.findRequiredViewAsType(source, com.lantavan.goodname.R.id.yingImage, "field 'yingImage'", ImageView.class);
        target.yingText = butterknife.internal.Utils.findRequiredViewAsType(source, com.lantavan.goodname.R.id.yingText, "field 'yingText'", TextView.class);
        target.dsView = butterknife.internal.Utils.findRequiredView(source, com.lantavan.goodname.R.id.dsView, "field 'dsView'");
        target.nameLengthView = butterknife.internal.Utils.findRequiredView(source, com.lantavan.goodname.R.id.nameLengthView, "field 'nameLengthView'");
        target.bottomBanner = butterknife.internal.Utils.findRequiredViewAsType(source, com.lantavan.goodname.R.id.bottomBanner, "field 'bottomBanner'", ImageView.class);
        target.maxLength = butterknife.internal.Utils.findRequiredView(source, com.lantavan.goodname.R.id.maxLength, "field 'maxLength'");
        target.maxLengthText = butterknife.internal.Utils.findRequiredViewAsType(source, com.lantavan.goodname.R.id.maxLengthText, "field 'maxLengthText'", TextView.class);
        target.maxLengthImage = butterknife.internal.Utils.findRequiredViewAsType(source, com.lantavan.goodname.R.id.maxLengthImage, "field 'maxLengthImage'", ImageView.class);
        target.minLength = butterknife.internal.Utils.findRequiredView(source, com.lantavan.goodname.R.id.minLength, "field 'minLength'");
        target.minLengthText = butterknife.internal.Utils.findRequiredViewAsType(source, com.lantavan.goodname.R.id.minLengthText, "field 'minLengthText'", TextView.class);
        target.minLengthImage = butterknife.internal.Utils.findRequiredViewAsType(source, com.lantavan.goodname.R.id.minLengthImage, "field 'minLengthImage'", ImageView.class);
    }

    /**
     * Subclasses that override this must call super so the fragment fields are still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Reads target, then clears it before any field is nulled. A second call therefore finds
        // null and throws rather than clearing again.
        QiMingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field stops the fragment from holding views that belong to a discarded view
        // hierarchy. Code that touches these fields after unbind gets a NullPointerException.
        target.back = null;
        target.title = null;
        target.nameChild = null;
        target.name = null;
        target.birthday = null;
        target.mBirthdayItem = null;
        target.imgBtn = null;
        target.rightImg = null;
        target.rightText = null;
        target.sexGroup = null;
        target.dsGroup = null;
        target.dianView = null;
        target.dianImage = null;
        target.dianText = null;
        target.gaoView = null;
        target.gaoImage = null;
        target.gaoText = null;
        target.shiView = null;
        target.shiImage = null;
        target.shiText = null;
        target.yingView = null;
        target.yingImage = null;
        target.yingText = null;
        target.dsView = null;
        target.nameLengthView = null;
        target.bottomBanner = null;
        target.maxLength = null;
        target.maxLengthText = null;
        target.maxLengthImage = null;
        target.minLength = null;
        target.minLengthText = null;
        target.minLengthImage = null;

        // Removing the listener also drops the anonymous class's hold on target, which it captured
        // in the constructor.
        rightImgView.setOnClickListener(null);
        rightImgView = null;
    }
}
