/*
 * Binds GuideDialogFragment's two image views and routes their clicks to btn and close. The
 * clicked views are also kept here, so unbind can detach their listeners after clearing the
 * fragment's fields. unbind may run only once.
 */
package com.lantavan.goodname.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantavan.analysis.master.R;

public class  GuideDialogFragment_ViewBinding implements Unbinder {
    private GuideDialogFragment  target ;

    /**
     * Held only so unbind can remove this view's click listener.
     */
    private View btnLinkView ;

    private View closeView ;

    @UiThread
    public GuideDialogFragment_ViewBinding(final GuideDialogFragment target, View source){
        this.target = target ;

        // Throws if btn_link is missing; the message names both the field and the click method
        // that depend on it.
        View view = Utils.findRequiredView(source,R.id.btn_link,"field 'mBtnLink' " +
                "and method 'btn'");
        target.mBtnLink = Utils.castView(view,R.id.btn_link,"field 'mBtnLink'",ImageView.class);
        btnLinkView  = view ;
        // DebouncingOnClickListener ignores a second click that comes before the first has been
        // fully handled, so a fast double tap calls btn once.
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0) {

                target.btn();
            }
        });
        view = Utils.findRequiredView(source, R.id.close,"field 'mClose' and method 'close'");
        target.mClose = Utils.castView(view,R
                .id.close,"field 'mClose'", ImageView.class);

        closeView = view ;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {

        GuideDialogFragment fragment = this.target ;
        // As in every binding, a second unbind is refused instead of touching the cleared fields
        // again.
        if(fragment == null ) throw new IllegalStateException("Bindings already " +
                "cleared.");
        this.target = null ;
        fragment.mBtnLink = null ;
        fragment.mClose = null ;

        // Removing the listeners stops the views from calling back into a fragment whose fields
        // are already null.
        btnLinkView.setOnClickListener(null);
        btnLinkView = null ;
        closeView.setOnClickListener(null);
        closeView = null ;
    }
}
