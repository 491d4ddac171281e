/*
 * Shows a side-by-side comparison of two names fetched from a server. onCreate reads the two given
 * names, the two surnames and a source tag from the launching Intent, binds the views and applies
 * an asset font. It then shows a progress dialog and calls queryData, which posts the names to the
 * namecompare endpoint. The HTTP callback turns the reply into a message for the handler built in
 * onCreate, which fills both columns and picks a verdict from the score difference. The two detail
 * buttons read the bean saved by that handler, so they act only after a successful reply.
 */
package com.lantavan.analysis.master.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lantavan.analysis.master.R;
import com.lantavan.analysis.master.bean.namecompareBean;
import com.lantavan.analysis.master.ui.activity.ChNameDetailsActivity;
import com.lantavan.analysis.master.util.LogUtil;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

public class NCResultActivity extends BaseActivity {
	/**
	 * Message codes for the handler; queryData sends them and handleMessage switches on them, and
	 * the handler ignores any other code.
	 */
	public static final int COMPARE_SUCCESS = 332333;
	public static final int COMPARE_FAIL = 332344;
	private Handler handler;
	private LinearLayout fanhui;

	private Button cancel;

	private Button remind;

	private TextView jianding_1;

	private TextView name_1_text;

	private TextView jianding_2;

	private TextView name_2_text;

	private TextView zongge_des;
	private TextView zongge_des_2;

	private TextView renge_des;

	private TextView renge_des_2;

	private TextView waige_des;

	private TextView waige_des_2;

	private TextView dige_des;

	private TextView dige_des_2;

	private TextView tiange_des;

	private TextView tiange_des_2;

	private TextView score_1_;
	private TextView score_2_;
	private TextView text_suggest;

	/**
	 * Bean from the last successful comparison; it stays null until COMPARE_SUCCESS arrives.
	 */
	private namecompareBean name_;

	private TextView text_1;
	private TextView text_2;

	String name_1 = "";
	String name_2 = "";
	String xing_1 = "";
	String xing_2 = "";
	/**
	 * Tag from the launching screen; "pk" and "gaiming" choose both the row labels and the verdict
	 * wording below.
	 */
	String activity_source="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ncresult);
		Intent intent = getIntent();
		name_1 = intent.getStringExtra("name_1");
		name_2 = intent.getStringExtra("name_2");
		xing_1 = intent.getStringExtra("xing_1");
		xing_2 = intent.getStringExtra("xing_2");
        activity_source=intent.getStringExtra("activity_source");
		// 自定义字体
		Typeface face = Typeface.createFromAsset(this.getAssets(),
				"fonts/font_home.ttf");
		jianding_1 = (TextView) findViewById(R.id.jianding_1);
		jianding_2 = (TextView) findViewById(R.id.jianding_2);
		name_1_text = (TextView) findViewById(R.id.name_1_text);
		name_2_text = (TextView) findViewById(R.id.name_2_text);
		fanhui = (LinearLayout) findViewById(R.id.fanhui);
		tiange_des = (TextView) findViewById(R.id.tiange_des_1);
		dige_des = (TextView) findViewById(R.id.dige_des);
		waige_des = (TextView) findViewById(R.id.waige_des);
		renge_des = (TextView) findViewById(R.id.renge_des);
		zongge_des = (TextView) findViewById(R.id.zongge_des);

		tiange_des_2 = (TextView) findViewById(R.id.tiange_des_2);
		dige_des_2 = (TextView) findViewById(R.id.dige_des_2);
		waige_des_2 = (TextView) findViewById(R.id.waige_des_2);
		renge_des_2 = (TextView) findViewById(R.id.renge_des_2);
		zongge_des_2 = (TextView) findViewById(R.id.zongge_des_2);
		text_1=(TextView)findViewById(R.id.text_1);
		text_2=(TextView)findViewById(R.id.text_2);
		score_1_ = (TextView) findViewById(R.id.score_1_);
		score_2_ = (TextView) findViewById(R.id.score_2_);
		text_suggest = (TextView) findViewById(R.id.gaiming_suggest);
		// Only the "pk" source relabels the rows as "Name one:" and "Name two:"; other sources
		// keep the layout's labels.
		if (activity_source.equals("pk")) {
			text_1.setText("名字一：");
			text_2.setText("名字二：");
		}

		tiange_des.setTypeface(face);
		dige_des.setTypeface(face);
		waige_des.setTypeface(face);
		renge_des.setTypeface(face);
		zongge_des.setTypeface(face);

		tiange_des_2.setTypeface(face);
		dige_des_2.setTypeface(face);
		waige_des_2.setTypeface(face);
		renge_des_2.setTypeface(face);
		zongge_des_2.setTypeface(face);

		text_1.setTypeface(face);
        text_2.setTypeface(face);
		text_suggest.setTypeface(face);
		jianding_1.setTypeface(face);
		jianding_2.setTypeface(face);
		// Built before queryData runs, so the callback always has a target. It is created in
		// onCreate on the UI thread, so its callback updates views on that thread.
		handler = new Handler(new Handler.Callback() {

			@Override
			public boolean handleMessage(Message msg) {
				switch (msg.what) {
				case COMPARE_SUCCESS:
					dismissProgressDialog();
					// msg.obj carries the bean that onSuccess in queryData parsed.
					name_ = (namecompareBean) msg.obj;
					name_1_text.setText(name_.xing_1 + name_.name_1);
					score_1_.setText(name_.score_1 + "分");
					tiange_des.setText("天格：" + name_.tiange_1);
					dige_des.setText("地格：" + name_.dige_1);
					waige_des.setText("外格：" + name_.waige_1);
					renge_des.setText("人格：" + name_.renge_1);
					zongge_des.setText("总格：" + name_.zongge_1);

					name_2_text.setText(name_.xing_2 + name_.name_2);
					score_2_.setText(name_.score_2 + "分");
					tiange_des_2.setText("天格：" + name_.tiange_2);
					dige_des_2.setText("地格：" + name_.dige_2);
					waige_des_2.setText("外格：" + name_.waige_2);
					renge_des_2.setText("人格：" + name_.renge_2);
					zongge_des_2.setText("总格：" + name_.zongge_2);

					// A positive value means the second name scored higher. For example, score_1
					// 85 and score_2 90 give 5, so "pk" shows the message that the second name
					// wins and "gaiming" shows gaiming_1; 90 and 85 give -5, so the first name
					// wins or gaiming_3 is shown. The pk messages quote the texts just written to
					// name_1_text and name_2_text, so those must be set first.
					int range_ = name_.score_2 - name_.score_1;
					if(activity_source.equals("pk")){
						if (range_ < 0) {
						text_suggest.setText("\"" + name_1_text.getText().toString()
									+ "\"打败了\"" + name_2_text.getText().toString()
									+ "\"╭(╯^╰)╮！！");
						} else if (range_ == 0) {
							text_suggest.setText("此二人名字看起来旗鼓相当啊！");
						} else if (range_ > 0) {
							text_suggest.setText("\""
									+ name_2_text.getText().toString()
									+ "\"真是千古难得的好名字啊，\""
									+ name_1_text.getText().toString()
									+ "\"只能甘拜下风");
						}
					}else if (activity_source.equals("gaiming")) {
						if (range_ < 0) {
							text_suggest.setText(R.string.gaiming_3);
						} else if (range_ == 0) {
							text_suggest.setText(R.string.gaiming_2);
						} else if (range_ > 0) {
							text_suggest.setText(R.string.gaiming_1);
						}
					}
					
				
					// The view is shown even when activity_source is neither tag; in that case its
					// text is left as it was.
					text_suggest.setVisibility(View.VISIBLE);
					break;
				case COMPARE_FAIL:
					dismissProgressDialog();
					showToastMsg("请求网络失败，请稍后重试！");
					break;
				}
				// Returning false lets the Handler's own handleMessage run as well, and the base
				// Handler's version does nothing.
				return false;
			}

		});
		// Each handled branch dismisses the dialog, and so does a blank reply, so every callback
		// outcome closes it.
		showProgressDialog();
		queryData(getString(R.string.web_root) + "namecompare", handler);

		fanhui.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});

		jianding_1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// This code fills name_1_text only in the COMPARE_SUCCESS branch, which sets name_
				// just before, so a non-empty name means name_ can be read; an empty name makes
				// the tap do nothing.
				if (name_1_text.getText().toString().trim().equals("")) {
				} else {
					Intent intent = new Intent();
					intent.setClass(NCResultActivity.this,
							ChNameDetailsActivity.class);
					// Surname and given name go separately as the "xingshi" and "mingzi" extras
					// for the detail screen.
					intent.putExtra("xingshi", name_.xing_1);
					intent.putExtra("mingzi", name_.name_1);
					startActivity(intent);
				}
			}
		});

		jianding_2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Same guard for the second column, which sends name_.xing_2 and name_.name_2.
				if (name_2_text.getText().toString().trim().equals("")) {
				} else {
					Intent intent = new Intent();
					intent.setClass(NCResultActivity.this,
							ChNameDetailsActivity.class);
					intent.putExtra("xingshi", name_.xing_2);
					intent.putExtra("mingzi", name_.name_2);
					startActivity(intent);
				}
			}
		});

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back on key-down finishes the screen and consumes the event; other keys get the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			finish();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Posts the four Intent values as form fields. The reply never touches views directly; it
	 * reaches the handler as COMPARE_SUCCESS or COMPARE_FAIL.
	 */
	private void queryData(String url, final Handler handler) {
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("name_1", name_1);
		params.put("name_2", name_2);
		params.put("xing_1", xing_1);
		params.put("xing_2", xing_2);
		fh.post(url, params, new AjaxCallBack<String>() {
			Message msg;

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				msg = handler.obtainMessage(COMPARE_FAIL);
				msg.sendToTarget();
			}

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("url return:" + t);
				// A reply that is empty after trimming sends no message, so the result views stay
				// unfilled and only the progress dialog is closed.
				if (!t.trim().equals("")) {
					Gson gson = new Gson();
					// Gson maps the JSON body onto namecompareBean's fields, which handleMessage
					// then reads by name (xing_1, score_1, tiange_1 and so on).
					namecompareBean res = gson.fromJson(t,
							namecompareBean.class);
					msg = handler.obtainMessage(COMPARE_SUCCESS, res);
					msg.sendToTarget();
				} else {
					dismissProgressDialog();
				}
			}
		});

	}
}
