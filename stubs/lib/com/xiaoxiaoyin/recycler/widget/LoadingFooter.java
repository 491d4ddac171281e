// Stand-in for the xiaoxiaoyin recycler library (not served by any registry): written from its callers.
package com.xiaoxiaoyin.recycler.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The last row of a PageRecyclerView: says whether more can be loaded.
 */
public class LoadingFooter extends TextView {

    public enum State {Idle, Loading, TheEnd}

    public LoadingFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
    }
}
