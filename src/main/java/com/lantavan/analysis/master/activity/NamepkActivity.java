/*
 * Runs the same two-name validation and split as the rename screen, but tags the result with "pk"
 * and lets either field be filled from PhoneBookMainActivity. Tapping a contact icon records the
 * target field in one_two and opens that screen. The chosen name comes back on the static handler
 * as a PHONEBOOK_SUCCESS message whose obj is a String. It is trimmed into the recorded field, and
 * code 311333 is then sent to PhoneBookMainActivity.handler. The "shared_user" preference gates
 * the result: when it is false, a dialog sets it and opens a share panel instead.
 */
package com.lantavan.analysis.master.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.lantavan.analysis.master.PreferencesManager;
import com.lantavan.analysis.master.R;
import com.lantavan.analysis.master.util.StringUtils;

public class NamepkActivity extends BaseActivity {

	private Button compare_;
	private Button back_btn;
	private TextView text_type_1;
	private TextView text_type_2;
	private EditText mingzi_1;
	private EditText mingzi_2;
	private ImageView contact_1;
	private ImageView contact_2;
	/**
	 * Stays 0 until a contact icon is tapped; 1 or 2 selects the field the handler fills, and on 0
	 * no field is filled.
	 */
	private int one_two = 0;
	/**
	 * Static so PhoneBookMainActivity can post to it without a reference to this screen; each
	 * onCreate replaces it, so the newest instance gets the messages.
	 */
	public static Handler handler;

	/**
	 * The handler takes no action on PHONEBOOK_FAIL; only PHONEBOOK_SUCCESS changes a field.
	 */
	public static final int PHONEBOOK_FAIL = 323322;
	public static final int PHONEBOOK_SUCCESS = 323333;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_namepk);

		Typeface mTypeface = Typeface.createFromAsset(getAssets(),
				"fonts/font_home.ttf");
		compare_ = (Button) findViewById(R.id.compare_);
		back_btn = (Button) findViewById(R.id.back_btn);
		text_type_1 = (TextView) findViewById(R.id.text_type_1);
		text_type_2 = (TextView) findViewById(R.id.text_type_2);
		mingzi_1 = (EditText) findViewById(R.id.mingzi_1);
		mingzi_2 = (EditText) findViewById(R.id.mingzi_2);
		contact_1 = (ImageView) findViewById(R.id.contact_1);
		contact_2 = (ImageView) findViewById(R.id.contact_2);

		text_type_1.setTypeface(mTypeface);
		text_type_2.setTypeface(mTypeface);
		compare_.setTypeface(mTypeface);

		// The Handler is built in onCreate on the main thread, so its callback runs on the UI
		// thread, where setText is allowed.
		handler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				switch (msg.what) {
				case PHONEBOOK_FAIL:
					break;

				case PHONEBOOK_SUCCESS:
					// fill the name picked from the phone book into the chosen field
					String tem = (String) msg.obj;
					if (one_two == 1)
						mingzi_1.setText(tem.trim());
					else if (one_two == 2)
						mingzi_2.setText(tem.trim());
					// PhoneBookMainActivity.handler must be set by the time a success arrives,
					// since obtainMessage is called on it directly.
					Message msg_ = PhoneBookMainActivity.handler
							.obtainMessage(311333);
					msg_.sendToTarget();
					break;
				}

				// Returning false lets the Handler's own handleMessage run after this callback
				// too.
				return false;
			}
		});

		back_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		contact_1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// one_two is set before jumping so the reply goes into the first field.
				one_two = 1;
				jumpToPage(PhoneBookMainActivity.class);
			}
		});
		
		contact_2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same as above, but the reply goes into the second field.
				one_two = 2;
				jumpToPage(PhoneBookMainActivity.class);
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

	/**
	 * Rejects empty, non-Chinese and one-character names with a toast before splitting and
	 * launching the result.
	 */
	public void compare_name(View view) {

		String tem_1 = mingzi_1.getText().toString().trim();
		String tem_2 = mingzi_2.getText().toString().trim();

		if ((tem_1.equals("") || tem_2.equals(""))) {
			showToastMsg("请输入名称");
		} else if (!(StringUtils.isChinese(mingzi_1) && StringUtils
				.isChinese(mingzi_2))) {
			showToastMsg("名字必须为汉字！");
		} else if (tem_1.length() == 1 || tem_2.length() == 1) {
			showToastMsg("名字至少为两个字！");
		} else {
			// A missing preference counts as true, so only a stored false shows the dialog.
			Boolean if_share = PreferencesManager.getInstance(
					getApplicationContext()).getBoolean("shared_user", true);
			if (if_share) {
				Intent intent = new Intent();
				intent.setClass(getApplicationContext(), NCResultActivity.class);

				String xing_1 = "";
				String ming_1 = "";
				// "ABCD" splits into "AB"/"CD" and "AB" into "A"/"B". With three letters, fuxing
				// true gives "AB"/"C" and false gives "A"/"BC"; other lengths leave both empty.
				switch (tem_1.length()) {
				case 2:
					xing_1 = tem_1.substring(0, 1);
					ming_1 = tem_1.substring(1, 2);
					break;
				case 3:
					if (StringUtils.fuxing(tem_1)) {
						xing_1 = tem_1.substring(0, 2);
						ming_1 = tem_1.substring(2, 3);
					} else {
						xing_1 = tem_1.substring(0, 1);
						ming_1 = tem_1.substring(1, 3);
					}
					break;
				case 4:
					xing_1 = tem_1.substring(0, 2);
					ming_1 = tem_1.substring(2, 4);
					break;
				default:
					break;
				}
				String xing_2 = "";
				String ming_2 = "";
				switch (tem_2.length()) {
				case 2:
					xing_2 = tem_2.substring(0, 1);
					ming_2 = tem_2.substring(1, 2);
					break;
				case 3:
					if (StringUtils.fuxing(tem_2)) {
						xing_2 = tem_2.substring(0, 2);
						ming_2 = tem_2.substring(2, 3);
					} else {
						xing_2 = tem_2.substring(0, 1);
						ming_2 = tem_2.substring(1, 3);
					}
					break;
				case 4:
					xing_2 = tem_2.substring(0, 2);
					ming_2 = tem_2.substring(2, 4);
					break;
				default:
					break;
				}
				intent.putExtra("xing_1", xing_1);
				intent.putExtra("xing_2", xing_2);
				intent.putExtra("name_1", ming_1);
				intent.putExtra("name_2", ming_2);
				// This tag is the only extra that differs from the rename screen's intent.
				intent.putExtra("activity_source", "pk");
				startActivity(intent);
			} else {
				AlertDialog.Builder dialog = new AlertDialog.Builder(this);
				dialog.setTitle("提示");
				dialog.setMessage(getString(R.string.share_dialog_before));
				dialog.setNegativeButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.cancel();
								// The flag is saved before sharing, so a later compare skips this
								// dialog even if the share is abandoned.
								PreferencesManager.getInstance(
										NamepkActivity.this).putBoolean(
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
								String text = "我打算用《宝宝起名取名字大全》锻造一个惊天动地的名字，你敢不敢跟我一起来试试？http://www.naming-app.example/app/";
								oks.setText(text);
								oks.setUrl("http://www.naming-app.example/app/");
								oks.show(getApplicationContext());

							}
						});
				dialog.show();
			}
		}
	}
}
