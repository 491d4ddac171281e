/*
 * Base of the older screens: one cancelable progress dialog, short toasts and starting another
 * activity by its class.
 */
package com.lantavan.analysis.master.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

/**
 * Base of the older screens: a progress dialog, toasts and plain page jumps.
 */
public class BaseActivity extends Activity {
    private ProgressDialog progressDialog;

    public void showProgressDialog() {
        // At most one dialog exists; a second show call while the field is set does nothing.
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(this, null, "请稍候···", true, true);
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Cleared so the next showProgressDialog makes a new dialog. Calling this when no
            // dialog exists does nothing.
            progressDialog = null;
        }
    }

    public void showToastMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void jumpToPage(Class<?> page) {
        startActivity(new Intent(this, page));
    }
}
