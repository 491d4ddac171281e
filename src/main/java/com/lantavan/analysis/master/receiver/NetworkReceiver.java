/*
 * Receives broadcasts and shows a toast whenever no active, connected network exists. A reconnect
 * shows nothing.
 */
package com.lantavan.analysis.master.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lantavan.analysis.master.util.ToastUtil;

/**
 * Tells the user when the connection is lost.
 */
public class NetworkReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network are both treated as disconnected, so
        // either case shows the toast.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            ToastUtil.show("网络连接已断开");
        }
    }
}
