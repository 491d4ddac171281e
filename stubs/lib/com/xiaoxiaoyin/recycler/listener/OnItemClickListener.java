// Stand-in for the xiaoxiaoyin recycler library (not served by any registry): written from its callers.
package com.xiaoxiaoyin.recycler.listener;

import android.view.View;

public interface OnItemClickListener<T> {
    void onItemClick(T t, View view);
}
