/*
 * Shows a screen where two names are entered, validated, split into surname and given name, and
 * sent to NCResultActivity with the source tag "gaiming". onCreate binds the views and applies the
 * asset font. compare_name(View) does the work: it rejects empty, non-Chinese or one-character
 * input with a toast, then reads the "shared_user" preference. When that flag is false, a dialog
 * appears instead of the result. Its button stores the flag as true and opens a share panel, so
 * the user has to tap compare again to see the result.
 */
package com.lantavan.analysis.master.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.lantavan.analysis.master.PreferencesManager;
import com.lantavan.analysis.master.R;
import com.lantavan.analysis.master.util.StringUtils;

public class NamechangeActivity extends BaseActivity {

	private Button compare_;
	private Button back_btn;
	private TextView text_type_1;
	private TextView text_type_2;
	private EditText mingzi_1;
	private EditText mingzi_2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_namechange);

		// The asset font is loaded on each onCreate and applied only to the two labels and the
		// compare button.
		Typeface mTypeface = Typeface.createFromAsset(getAssets(),
				"fonts/font_home.ttf");
		compare_ = (Button) findViewById(R.id.compare_);
		back_btn = (Button) findViewById(R.id.back_btn);
		text_type_1 = (TextView) findViewById(R.id.text_type_1);
		text_type_2 = (TextView) findViewById(R.id.text_type_2);
		mingzi_1 = (EditText) findViewById(R.id.mingzi_1);
		mingzi_2 = (EditText) findViewById(R.id.mingzi_2);

		text_type_1.setTypeface(mTypeface);
		text_type_2.setTypeface(mTypeface);
		compare_.setTypeface(mTypeface);

		back_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key finishes the screen on press, and returning true consumes the event so
		// super does not handle it as well.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void compare_name(View view) {

		// Trimming makes input of only spaces count as empty.
		String tem_1 = mingzi_1.getText().toString().trim();
		String tem_2 = mingzi_2.getText().toString().trim();

		if ((tem_1.equals("") || tem_2.equals(""))) {
			showToastMsg("请输入名称");
		} else if (!(StringUtils.isChinese(mingzi_1) && StringUtils.isChinese(mingzi_2))) {
			showToastMsg("名字必须为汉字！");
		} else if (tem_1.length() == 1 || tem_2.length() == 1) {
			showToastMsg("名字至少为两个字！");
		} else {
			// A missing preference defaults to true, so only an explicitly stored false leads to
			// the share dialog.
			Boolean if_share = PreferencesManager.getInstance(getApplicationContext()).getBoolean("shared_user", true);
			if (if_share) {
				Intent intent = new Intent();
				intent.setClass(getApplicationContext(), NCResultActivity.class);

				String xing_1 = "";
				String ming_1 = "";
				// For a two-character "AB", the surname is "A" and the given name is "B". For a
				// four-character "ABCD", they are "AB" and "CD". With three characters,
				// StringUtils.fuxing decides: true gives "AB" + "C", false gives "A" + "BC".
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
				// The second name is split by the same length rules as the first.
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
				// Surnames go under xing_1/xing_2 and given names under name_1/name_2, so the
				// receiver must read those keys.
				intent.putExtra("xing_1", xing_1);
				intent.putExtra("xing_2", xing_2);
				intent.putExtra("name_1", ming_1);
				intent.putExtra("name_2", ming_2);
				intent.putExtra("activity_source", "gaiming");
				startActivity(intent);
			} else {
				AlertDialog.Builder dialog = new AlertDialog.Builder(this);
				dialog.setTitle("提示");
				dialog.setMessage(getString(R.string.share_dialog_before));
				dialog.setNegativeButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
						// The flag is stored as true before the share panel opens, so the next
						// compare goes straight to the result whether or not the share finishes.
						PreferencesManager.getInstance(NamechangeActivity.this).putBoolean("shared_user", true);
						ShareSDK.initSDK(getApplicationContext());
						OnekeyShare oks = new OnekeyShare();
						// 分享时Notification的图标和文字
						 oks.setNotification(R.drawable.ic_launcher, getString(R.string.app_name));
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
