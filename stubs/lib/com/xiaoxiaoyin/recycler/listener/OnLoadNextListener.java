// Stand-in for the xiaoxiaoyin recycler library (not served by any registry): written from its callers.
package com.xiaoxiaoyin.recycler.listener;

public interface OnLoadNextListener {
    void onLoadNext();
}
