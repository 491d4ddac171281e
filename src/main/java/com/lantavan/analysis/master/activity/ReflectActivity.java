/*
 * Sends the user's feedback text to the server and reports the outcome. The submit button rejects
 * blank input. querydata then shows a progress dialog and posts the trimmed text as the content_
 * parameter to the web_root string followed by "reflect". The HTTP callback turns the reply into a
 * REFLECT_SUCCESS or REFLECT_FAIL message for the handler made in onCreate. That handler closes
 * the dialog, shows a toast and clears the text box on success.
 */
package com.lantavan.analysis.master.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lantavan.analysis.master.R;
import com.lantavan.analysis.master.util.LogUtil;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

public class ReflectActivity extends BaseActivity {
	
	private LinearLayout back_btn;
	private EditText content_relfect;
	private Button submit;
	private Handler handler_;
	public static final int REFLECT_SUCCESS=111222;
	public static final int REFLECT_FAIL=115522;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reflect);
		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/font_home.ttf");
		back_btn=(LinearLayout) findViewById(R.id.back_btn);
		content_relfect = (EditText) findViewById(R.id.content_relfect);
		submit = (Button) findViewById(R.id.submit_);
		submit.setTypeface(tf);
		// Built in onCreate, so it runs on the main thread's looper and updates the views there,
		// whatever thread sends the message.
		handler_=new Handler(new Handler.Callback() {
			
			@Override
			public boolean handleMessage(Message msg) {
				switch (msg.what) {
				case REFLECT_SUCCESS:
					dismissProgressDialog();
					showToastMsg("你的意见已成功反馈给我们，谢谢 您的支持！");
					content_relfect.setText("");
					break;
				case REFLECT_FAIL:
					dismissProgressDialog();
					showToastMsg("反馈失败请稍后重试！");
					break;
				}
				return false;
			}
		});
		back_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		submit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Whitespace-only input counts as empty, which matches the trim applied when the
				// text is sent.
				if(content_relfect.getText().toString().trim().equals("")){
					showToastMsg("请输入您的意见！");
					return;
				}
				querydata(handler_,getString(R.string.web_root)+"reflect");
			}
		});
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			finish();
			return true;
		}
		
		return super.onKeyDown(keyCode, event);
	}
	
	public void querydata(final Handler handler, final String url) {

		showProgressDialog();
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		// The text is read when the request is built, so edits made while the request is in flight
		// do not change what is sent.
		params.put("content_", content_relfect.getText().toString().trim());
		fh.post(url, params, new AjaxCallBack<String>() {
			// Both callbacks share one message field, and each obtains a fresh message before
			// sending it.
			Message msg_;

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("url:"+url);
				LogUtil.showPrint("onSuccess:"+t);
				// Only a response body of exactly "1" counts as success; any other body is a
				// failure.
				if (t.equals("1")) {
					msg_ = handler.obtainMessage(REFLECT_SUCCESS);
					msg_.sendToTarget();

				} else {
					msg_ = handler.obtainMessage(REFLECT_FAIL, "失败");
					msg_.sendToTarget();
				}
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				// Network and HTTP errors arrive here and are reported the same way as a reply
				// other than "1".
				super.onFailure(t, errorNo, strMsg);
				System.out.println("onFailure:errorNo="+errorNo+" strMsg="+strMsg+" url="+url);
				msg_ = handler.obtainMessage(REFLECT_FAIL,"失败");
				msg_.sendToTarget();
			}
		});
	}
}
