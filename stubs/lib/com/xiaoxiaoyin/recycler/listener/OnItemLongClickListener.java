// Stand-in for the xiaoxiaoyin recycler library (not served by any registry): written from its callers.
package com.xiaoxiaoyin.recycler.listener;

import android.view.View;

public interface OnItemLongClickListener<T> {
    void onItemLongClick(T t, View view);
}
