/*
 * Links FortuneTellFragment's recyclerView field to the page_recycler_view view in the inflated
 * layout, and sets that field back to null on unbind.
 */
package com.lantavan.analysis.master.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantavan.analysis.master.R;
import com.xiaoxiaoyin.recycler.PageRecyclerView;

/**
 * 方法描述：算卦
 */
public class FortuneTellFragment_ViewBinding implements Unbinder {
    private FortuneTellFragment target;

    @UiThread
    public FortuneTellFragment_ViewBinding(FortuneTellFragment target, View source) {
        this.target = target;
        // The lookup throws, with a message naming 'recyclerView', if the id is missing or the
        // view has another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.page_recycler_view, "field 'recyclerView'", PageRecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FortuneTellFragment target = this.target;
        // A second unbind fails fast; target is nulled first so the binding no longer holds the
        // fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
    }
}
