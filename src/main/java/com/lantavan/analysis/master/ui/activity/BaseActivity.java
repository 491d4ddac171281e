/*
 * Base for screens. Each screen registers with AppManager on create and leaves it on destroy, and
 * sends requests through the shared HttpManager with itself as the callback. onResponse sorts
 * every answer by its code into onSuccess or onFailure, which subclasses override. Answers that
 * arrive while the screen is finishing are dropped. One progress dialog field lets show and hide
 * calls pair freely.
 */
package com.lantavan.analysis.master.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.lantavan.analysis.master.bean.HttpBean;
import com.lantavan.analysis.master.callback.HttpCallback;
import com.lantavan.analysis.master.util.AppManager;
import com.lantavan.analysis.master.util.HttpManager;
import com.lantavan.analysis.master.util.ToastUtil;

import java.util.concurrent.ExecutorService;

/**
 * Base screen: registers with AppManager, routes HttpManager answers to onSuccess or onFailure as
 * BaseFragment does, and owns at most one progress dialog.
 */
public abstract class BaseActivity extends AppCompatActivity implements HttpCallback {

    private HttpManager httpManager;
    private ProgressDialog progressDialog;

    /**
     * Lets shared code get the screen as an Activity; the subclasses return this.
     */
    public abstract Activity getActivity();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        httpManager = HttpManager.getInstance();
        // Registered right after the superclass is created, so AppManager can later finish this
        // screen.
        AppManager.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the screen goes away, so a screen closed mid-request
        // leaves no dialog behind.
        hideProgress();
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    public HttpManager getHttpManager() {
        return httpManager;
    }

    public ExecutorService getExecutor() {
        return httpManager.getExecutor();
    }

    public void sendRequest(HttpBean bean) {
        httpManager.request(this, bean);
    }

    @Override
    public void onResponse(long key, int code, String info) {
        // Answers arriving after finish() are ignored, so no subclass handler updates a closing
        // screen.
        if (isFinishing()) {
            return;
        }
        // Code 0 means no answer came at all, so the error text is also shown as a toast. Other
        // non-200 codes only reach onFailure.
        if (code == 0) {
            showToast(info);
            onFailure(key, info);
        } else if (code == 200) {
            // Only exactly 200 counts as success; other 2xx codes such as 201 or 204 go to
            // onFailure.
            onSuccess(key, info);
        } else {
            onFailure(key, info);
        }
    }

    public void onSuccess(long type, String data) {
    }

    public void onFailure(long type, String data) {
    }

    public void showToast(CharSequence text) {
        ToastUtil.show(text);
    }

    public void showLoading() {
        showProgress("");
    }

    public void showProgress(String text) {
        if (progressDialog == null) {
            // A call while a dialog exists keeps the old one and its text. The dialog is
            // cancelable, so the user can dismiss it as well.
            progressDialog = ProgressDialog.show(this, null, text, true, true);
        }
    }

    public void hideProgress() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    public void setTextTypeface(TextView textView) {
        // A new Typeface is created from the asset file on every call.
        textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font_home.ttf"));
    }
}
