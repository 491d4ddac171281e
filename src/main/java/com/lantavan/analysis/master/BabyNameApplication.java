/*
 * Application subclass that, when the process starts, stores itself in two static fields. Other
 * code can then reach the application object and its Context without holding a reference. It then
 * registers a connectivity broadcast receiver and runs AppConfig setup followed by HttpInitializer
 * setup.
 */
package com.lantavan.analysis.master;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.lantavan.analysis.master.config.AppConfig;
import com.lantavan.analysis.master.http.HttpInitializer;
import com.lantavan.analysis.master.receiver.NetworkReceiver;

public class BabyNameApplication extends Application {

    private static BabyNameApplication instance;
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Both statics are assigned before the receiver and init calls, so getInstance and
        // getAppContext already return non-null by the time those calls run.
        instance = this;
        appContext = this;
        registerNetworkReceiver();
        //初始化
        AppConfig.init();
        HttpInitializer.init(appContext);
    }

    public static BabyNameApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return appContext;
    }


    /**
     * 注册网络监听广播
     */
    private void registerNetworkReceiver() {
        NetworkReceiver receiver = new NetworkReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // CONNECTIVITY_ACTION broadcasts reach NetworkReceiver for as long as this registration
        // stands.
        registerReceiver(receiver, filter);
    }
}
