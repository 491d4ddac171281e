/*
 * Wires CollectionFragment's view fields to the views in its inflated layout, then clears them
 * again. The constructor looks up each required id in the source view, casts it to the field's
 * type and assigns it to the fragment. unbind reverses that and may run only once per binding.
 */
package com.lantavan.goodname.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantavan.analysis.master.R;
import com.lantavan.goodname.widget.CheckBox;
import com.xiaoxiaoyin.recycler.PageRecyclerView;

public class CollectionFragment_ViewBinding implements Unbinder {
   /**
    * Fragment whose fields this binding filled; it is null once unbind has run, which is how a
    * second unbind is detected.
    */
   private CollectionFragment  target ;

   @UiThread
   public CollectionFragment_ViewBinding(CollectionFragment target,View source){
       this.target = target ;
       // Each lookup throws if the id is absent or the view is not of the given class, and the
       // quoted text names the field in that error.
       target.back = Utils.findRequiredViewAsType(source, R.id.back,"field 'back'",LinearLayout.class);
       target.mHeadBar = Utils.findRequiredViewAsType (source, R.id.head_bar,"field 'mHeadBar'",RelativeLayout.class);
       target.title = Utils.findRequiredViewAsType(source, android.support.v4.R.id.title,"field 'title'",TextView.class);
       target.recyclerView = Utils.findRequiredViewAsType(source, com.lantavan.goodname.R.id.page_recycler_view,"field 'recyclerView'",
               PageRecyclerView.class);
       target.viewFlipper = Utils.findRequiredViewAsType(source,com.lantavan.goodname.R.id.view_flipper,
               "field 'viewFlipper'",ViewFlipper.class);
       target.right = Utils.findRequiredViewAsType(source,R.id.right_txt,"field 'right'",TextView.class);
       target.all = Utils.findRequiredViewAsType(source,com.lantavan.goodname.R.id.all,"field 'all'",LinearLayout.class);
       target.checkBox = Utils.findRequiredViewAsType(source,com.lantavan.goodname.R.id.checkbox,
               "field 'checkBox'",CheckBox.class);
   }
    @Override
    @CallSuper
    public void unbind() {
        CollectionFragment fragment = this.target;
        // A second unbind fails fast here instead of clearing the fields again.
        if(fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling the fields drops the fragment's references to the torn-down view hierarchy.
        fragment.back = null ;
        fragment.mHeadBar = null;
        fragment.title = null ;
        fragment.recyclerView = null ;
        fragment.viewFlipper = null ;
        fragment.right = null ;

        fragment.all = null ;
        fragment.checkBox = null ;
    }
}
