/*
 * Routes HTTP requests through the shared HttpManager and turns each response into an onSuccess or
 * onFailure call, both empty here for subclasses to override. It also keeps at most one progress
 * dialog at a time. It exposes the manager's executor so subclasses can run background work.
 */
package com.lantavan.analysis.master.ui.fragment;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.lantavan.analysis.master.bean.HttpBean;
import com.lantavan.analysis.master.callback.HttpCallback;
import com.lantavan.analysis.master.util.HttpManager;
import com.lantavan.analysis.master.util.ToastUtil;

import java.util.concurrent.ExecutorService;

public class BaseFragment extends Fragment implements HttpCallback {

	private HttpManager httpManager;
	private ProgressDialog progressDialog;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// sendRequest and getExecutor use httpManager, so they must not be called before onCreate.
		httpManager = HttpManager.getInstance();
	}

	public void sendRequest(HttpBean bean){
		httpManager.request(this, bean);
	}

	public void showToast(CharSequence text) {
		ToastUtil.show(text);
	}

	@Override
	public void onResponse(long key, int code, String info) {
		// Code 0 also shows info as a toast before the failure callback. Code 200 is success, and
		// any other code is a plain failure, so 404 calls onFailure with no toast.
		if (code == 0) {
			showToast(info);
			onFailure(key, info);
		} else if (code == 200) {
			onSuccess(key, info);
		} else {
			onFailure(key, info);
		}
	}

	public void onFailure(long key, String info) {
	}

	public void onSuccess(long key, String info) {
	}

	public void showLoading() {
		showProgress("");
	}

	public void showProgress(String text) {
		// While a dialog is held, further calls do nothing, so new text is not shown until
		// dismissProgress clears the field.
		if (progressDialog == null) {
			progressDialog = ProgressDialog.show(getActivity(), null, text, true);
			progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					if (keyCode == KeyEvent.KEYCODE_BACK
							&& event.getAction() == KeyEvent.ACTION_DOWN) {
						dismissProgress();
					}

					// Returning false leaves the back key unconsumed, so the dialog's default key
					// handling still runs after the dismissal.
					return false;
				}
			});
		}
	}

	public void dismissProgress() {
		if (progressDialog != null) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			// Clearing the field lets the next showProgress build a fresh dialog.
			progressDialog = null;
		}
	}

	public ExecutorService getExecutor() {
		return httpManager.getExecutor();
	}
}
