/*
 * Runs a payment screen that chooses between two pay paths, tracked in payType, with zhifubao as
 * the default. The radio group listener and isSelect both update payType, and the play button then
 * builds ZFPay or WXPay to match. The screen also offers a share panel that sets the "shared_user"
 * preference, and a link to ReflectActivity. A broadcast receiver registered in onCreate closes
 * the screen on the finish action and is removed in onDestroy.
 */
package com.lantavan.analysis.master.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.lantavan.analysis.master.PreferencesManager;
import com.lantavan.analysis.master.R;
import com.lantavan.analysis.master.wxapi.WXPay;
import com.lantavan.analysis.master.zfapi.ZFPay;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class PlayActivity extends Activity {

	private IWXAPI api;
	private RadioButton zhifubao;
	private RadioButton weixin;

	private Button back_btn;
	private TextView share_;
	private TextView reflect_;
	private Button play;
	private LinearLayout image_zhifubao;
	private LinearLayout image_weixin;

	private TextView type_calendar_text;
	protected View View;
	private View view2;
	private RadioButton mRadio_boy;
	private RadioButton mRadio_girl;

	private boolean checked;

	public static enum PayType {
		zhifubao, weixin
	};

	/**
	 * This default applies if the user taps play without touching the radio group or the image
	 * rows.
	 */
	private PayType payType = PayType.zhifubao;

	private String gender = "boy";
	private String bir_out = "2015-1-1-0-0";
	
	public static Handler handler;
	public static final int OKBIRTHDAY = 332432;
	private RadioGroup xuanze;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_play);

		Typeface mTypeface = Typeface.createFromAsset(getAssets(),
				"fonts/font_home.ttf");
		xuanze = (RadioGroup) findViewById(R.id.gendergroup);
		play = (Button) findViewById(R.id.play);
		share_ = (TextView) findViewById(R.id.share_);
		reflect_ = (TextView) findViewById(R.id.reflect_);
		zhifubao = (RadioButton) findViewById(R.id.zhifubao);
		weixin = (RadioButton) findViewById(R.id.weixin);
		back_btn = (Button) findViewById(R.id.back_btn);

		reflect_.setTypeface(mTypeface);
		share_.setTypeface(mTypeface);

		image_zhifubao = (LinearLayout) findViewById(R.id.image_zhifubao);
		image_weixin = (LinearLayout) findViewById(R.id.image_weixin);
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

		// close this screen when the finish broadcast arrives
		IntentFilter finishStatusFilter = new IntentFilter();
		finishStatusFilter.addAction("com.lantavan.analysis.master.activity.finish");
		// This registration must stay paired with unregisterReceiver in onDestroy; without that,
		// the receiver would outlive the activity.
		registerReceiver(receive, finishStatusFilter);

		share_.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Setting the flag here unlocks the name screens' result gate, even if the share
				// is never sent.
				PreferencesManager.getInstance(PlayActivity.this).putBoolean(
						"shared_user", true);
				ShareSDK.initSDK(getApplicationContext());
				OnekeyShare oks = new OnekeyShare();
				// 分享时Notification的图标和文字
				oks.setNotification(R.drawable.ic_launcher,
						getString(R.string.app_name));
				oks.setTitle("宝宝起名取名字大全");
				oks.setTitleUrl("http://www.naming-app.example/app/");
				oks.setSiteUrl("www.naming-app.example/app/");
				oks.setImageUrl("http://img.naming-app.example/app/images/logo.jpg");
				String text = "我正在使用“宝宝起名取名字大全”，集起名，测名，改名于一体；功能强大到令人发指，快来一起愉快的玩耍吧：http://www.naming-app.example/app/";
				oks.setText(text);
				oks.setUrl("http://www.naming-app.example/app/");
				oks.show(getApplicationContext());
			}
		});

		reflect_.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(getApplicationContext(), ReflectActivity.class);
				startActivity(intent);
			}
		});

		back_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		xuanze.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// The group's current checked id is read instead of checkedId; any other id leaves
				// payType unchanged.
				switch (group.getCheckedRadioButtonId()) {
				case R.id.zhifubao:
					payType = PayType.zhifubao;
					Log.i("DATA", "PayType.zhifubao" + "支付宝");
					break;
				case R.id.weixin:
					payType = PayType.weixin;
					Log.i("DATA", "PayType.weixin" + "微信");
					break;
				}
			}
		});

		play.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The branch follows payType as last set by the radio group or isSelect.
				if (payType == PayType.zhifubao) {
					ZFPay pay = new ZFPay(PlayActivity.this);
					pay.pay();
					Log.i("DATA", "\tpay.pay()" + "支付宝");
				} else if (payType == PayType.weixin) {
					// The static WXPay.bundle is filled with this screen's intent extras before
					// WXPay is built; it is null when the screen was started without extras.
					WXPay.bundle = PlayActivity.this.getIntent().getExtras();
					WXPay pay = new WXPay(PlayActivity.this, "姓名鉴定");
					pay.wxPay();
					Log.i("DATA", "pay.wxPay()" + "微信");
				}
			}
		});

	}

	/**
	 * Tapping either image row checks the matching radio and sets payType directly. The check also
	 * fires the group listener, which sets the same value again.
	 */
	public void isSelect(View v) {
		switch (v.getId()) {
		case R.id.image_zhifubao:
			xuanze.check(zhifubao.getId());
			payType = PayType.zhifubao;
			Log.i("DATA", "xuanze.check(zhifubao.getId())" + zhifubao.getId());
			break;
		case R.id.image_weixin:
			xuanze.check(weixin.getId());
			payType = PayType.weixin;
			Log.i("DATA", "xuanze.check(weixin.getId())" + weixin.getId());
			break;

		default:
			break;
		}
	}

	/**
	 * Initialised with the instance, so the receiver already exists when onCreate registers it.
	 */
	private Receiver receive = new Receiver();

	private class Receiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Any broadcast of the registered action closes this screen, whatever the intent
			// carries.
			finish();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters the same instance that onCreate registered; calling this without that
		// registration would throw.
		unregisterReceiver(receive);
	}
}
