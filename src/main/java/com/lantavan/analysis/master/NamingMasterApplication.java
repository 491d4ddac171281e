/*
 * Keeps the running Application in a static field set by onCreate, so any code can reach it
 * through getInstance without a Context.
 */
package com.lantavan.analysis.master;

import android.app.Activity;
import android.app.Application;

import com.lantavan.analysis.master.util.LogUtil;

public class NamingMasterApplication extends Application {

	private static NamingMasterApplication instance_ = null;
	/**
	 * 当前的Activity对象
	 */
	public static Activity currentActivity_;

	@Override
	public void onCreate() {
		super.onCreate();

		instance_ = this;
	}

	/**
	 * 获取当前application对象
	 */
	public static NamingMasterApplication getInstance() {
		// Null only before onCreate has run; the call logs a line and still returns null.
		if (instance_ == null) {
			 LogUtil.showPrint(" -----null");
		}
		return instance_;
	}
}
