/*
 * Gathers a surname, optional fixed given-name characters, gender, name length, a birthday and six
 * option checkboxes, then starts NamelistActivity with them as extras. The birthday comes from a
 * wheel picker dialog whose confirm button posts the picker's result to the static handler_, which
 * sets the calendar label and rebuilds bir_out. Two toggle listeners set gender and num_name.
 * num_name also governs the text watchers, which keep only one of first_text and second_text
 * editable for two-character names. The pick button checks the inputs before sending anything.
 */
package com.lantavan.analysis.master.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.lantavan.analysis.master.R;
import com.lantavan.analysis.master.bean.WheelMain;
import com.lantavan.analysis.master.util.NongLi;
import com.lantavan.analysis.master.util.StringUtils;

import java.util.Calendar;

public class BabynameActivity extends BaseActivity {

	// 定义控件
	/**
	 * 定义性别radiogroup
	 */
	private RadioGroup mRadioGroup_gender;
	/* 定义男女 */
	private RadioButton mRadio_boy;
	private RadioButton mRadio_girl;
	/**
	 * Sent as the "gender" extra. It is "boy" unless radiogpchange sees the gender toggle off.
	 */
	private String gender = "boy";

	/**
	 * 定义字数radiogroup
	 */
	private RadioGroup mRadioGroup_num;
	private RadioButton mRadio_two;
	private RadioButton mRadio_three;
	/**
	 * Given-name length sent as "zishu": 2 by default and 1 while the danshuang toggle is off; the
	 * text watchers act only while it is 2.
	 */
	private int num_name = 2;

	/**
	 * 定义checkbox类型
	 */
	private CheckBox cb_1;
	private CheckBox cb_2;
	private CheckBox cb_3;
	private CheckBox cb_4;
	private CheckBox cb_5;
	private CheckBox cb_6;

	/**
	 * 定义农历,公历显示
	 */
	private TextView type_calendar_text;

	/**
	 * 显示时间
	 */
	private TextView showtime;

	private boolean additon_1 = false;
	private boolean additon_2 = false;
	private boolean additon_3 = false;

	/**
	 * 姓名
	 */
	private EditText xing_;
	private EditText first_text;
	private EditText second_text;

	private Button pick_name;
	private Button back_btn;

	/**
	 * 时间的点击区域
	 */
	private LinearLayout showtime_linear;

	/**
	 * 附加信息
	 */
	private TextView text_type_1;
	private TextView text_type_2;
	private TextView text_type_3;
	private TextView text_type_4;
	private TextView text_type_5;
	private TextView text_type_6;
	private TextView text_type_7;

	/**
	 * Year-month-day-hour-minute joined by "-" and sent as "birthday"; the handler rebuilds it on
	 * each confirmed pick, so this default is sent if no birthday is picked.
	 */
	private String bir_out = "2015-1-1-0-0";

	/**
	 * Message code that the picker's confirm button sends and handler_ recognizes; any other code
	 * falls through the switch untouched.
	 */
	public static final int BIRTHDAY_OK = 12222;
	/**
	 * Static so the dialog listeners reach it; each onCreate replaces it, and its callback refers
	 * to this activity's views.
	 */
	public static Handler handler_;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_babyname);

		Typeface face = Typeface.createFromAsset(getAssets(),
				"fonts/font_home.ttf");
		cb_1 = (CheckBox) findViewById(R.id.cb_1);
		cb_2 = (CheckBox) findViewById(R.id.cb_2);
		cb_3 = (CheckBox) findViewById(R.id.cb_3);
		cb_4 = (CheckBox) findViewById(R.id.cb_4);
		cb_5 = (CheckBox) findViewById(R.id.cb_5);
		cb_6 = (CheckBox) findViewById(R.id.cb_6);

		type_calendar_text = (TextView) findViewById(R.id.type_calendar_text);
		showtime = (TextView) findViewById(R.id.showtime);

		xing_ = (EditText) findViewById(R.id.xing_);
		first_text = (EditText) findViewById(R.id.first_text);
		second_text = (EditText) findViewById(R.id.second_text);
		pick_name = (Button) findViewById(R.id.pick_name);

		back_btn = (Button) findViewById(R.id.back_btn);

		showtime_linear = (LinearLayout) findViewById(R.id.showtime_linear);

		text_type_1 = (TextView) findViewById(R.id.text_type_1);
		text_type_2 = (TextView) findViewById(R.id.text_type_2);
		text_type_3 = (TextView) findViewById(R.id.text_type_3);
		text_type_4 = (TextView) findViewById(R.id.text_type_4);
		text_type_5 = (TextView) findViewById(R.id.text_type_5);
		text_type_6 = (TextView) findViewById(R.id.text_type_6);
		text_type_7 = (TextView) findViewById(R.id.text_type_7);

		pick_name.setTypeface(face);
		text_type_1.setTypeface(face);
		text_type_2.setTypeface(face);
		text_type_3.setTypeface(face);
		text_type_4.setTypeface(face);
		text_type_5.setTypeface(face);
		text_type_6.setTypeface(face);
		text_type_7.setTypeface(face);
		type_calendar_text.setTypeface(face);
		// Built without a Looper argument, so messages run on the thread that ran onCreate, the
		// main thread, where the TextViews may be changed.
		handler_ = new Handler(new Handler.Callback() {

			@Override
			public boolean handleMessage(Message msg) {

				switch (msg.what) {
				case BIRTHDAY_OK:
					// msg.obj is the picker's array: element 0 is display text ending in a
					// calendar digit, and elements 1 to 5 are joined in order into bir_out.
					String birth[] = (String[]) msg.obj;
					// A trailing "1" selects the solar label, and the digit is cut off before
					// display; bir_out becomes birth[1]-birth[2]-birth[3]-birth[4]-birth[5].
					if (birth[0].endsWith("1")) {// 公历
						type_calendar_text.setText("公历");
						showtime.setText(birth[0].substring(0, birth[0].length() - 1));
						String mon = birth[2];
						String day = birth[3];
						String hour = birth[4];
						String min = birth[5];
						bir_out = birth[1] + "-" + mon + "-" + day + "-" + hour + "-" + min;
					} else if (birth[0].endsWith("2")) {// 农历
						type_calendar_text.setText("农历");
						showtime.setText(birth[0].substring(0, birth[0].length() - 1));
						birth[2] = NongLi.yuefen(birth[2]) + "";
						birth[3] = NongLi.rizi(birth[3]) + "";
						String mon = birth[2];
						String day = birth[3];
						String hour = birth[4];
						String min = birth[5];

						bir_out = birth[1] + "-" + mon + "-" + day + "-" + hour + "-" + min;
					}
					break;
				}

				// Returning false lets the Handler's own handleMessage run after this callback.
				return false;
			}
		});

		showtime_linear.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The wheel's solar date reaches handler_ as BIRTHDAY_OK.
				final View timepickerview = LayoutInflater.from(BabynameActivity.this).inflate(R.layout.timepicker, null);
				final WheelMain wheelMain = new WheelMain(timepickerview);
				Calendar calendar = Calendar.getInstance();
				// Seeds the wheels with today: the year, Calendar's zero-based month and the day
				// of month.
				wheelMain.initDateTimePicker(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
				final AlertDialog myDialog = new AlertDialog.Builder(BabynameActivity.this).create();
				myDialog.show();
				// Set after show() because AlertDialog installs its own layout when first shown,
				// which would replace content set earlier.
				myDialog.getWindow().setContentView(timepickerview);
				myDialog.getWindow().findViewById(R.id.qiexiao).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						myDialog.dismiss();
					}
				});
				myDialog.getWindow().findViewById(R.id.queding).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The result goes through handler_ rather than touching views here, so
						// every pick follows the same BIRTHDAY_OK path that builds bir_out.
						handler_.obtainMessage(BIRTHDAY_OK, wheelMain.getBirth()).sendToTarget();
						myDialog.cancel();
					}
				});
			}
		});
		((ToggleButton) findViewById(R.id.xingbie)).setOnCheckedChangeListener(radiogpchange);
		((ToggleButton) findViewById(R.id.danshuang)).setOnCheckedChangeListener(radiogpchange_num);

		/**
		 * 列出孩子名字
		 */
		pick_name.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 首先将信息进行匹配

				String temp_xing = xing_.getText().toString().trim();
				// An empty surname after trimming stops here with a toast; nothing else is
				// checked.
				if (temp_xing == null || temp_xing.equals("")) {

					Toast.makeText(BabynameActivity.this, "姓氏不能为空", Toast.LENGTH_SHORT).show();
				} else if (StringUtils.isChinese(xing_)
						&& (StringUtils.isChinese(first_text) || StringUtils.isEmpty(first_text.getText().toString()))
						&& (StringUtils.isChinese(second_text) || StringUtils
								.isEmpty(second_text.getText().toString())))
				{
					// At least one of the six option boxes must be checked before the list screen
					// opens.
					if(cb_1.isChecked()||cb_2.isChecked()||cb_3.isChecked()||cb_4.isChecked()|cb_5.isChecked()|cb_6.isChecked()){
				
					Intent intent = new Intent();
					intent.putExtra("xingshi", temp_xing);
					intent.putExtra("gender", gender);
					intent.putExtra("zishu", num_name);
					intent.putExtra("first_text", first_text.getText().toString());
					intent.putExtra("second_text", second_text.getText().toString());
					intent.putExtra("addition_1", cb_1.isChecked());
					intent.putExtra("addition_2", cb_2.isChecked());
					intent.putExtra("addition_3", cb_3.isChecked());
					intent.putExtra("addition_4", cb_4.isChecked());
					intent.putExtra("addition_5", cb_5.isChecked());
					intent.putExtra("addition_6", cb_6.isChecked());

					// birth_type is 2 for the solar label and 3 for the lunar label; with any
					// other label text the extra is left out.
					if (type_calendar_text.getText().toString().trim().equals("公历")) {
						intent.putExtra("birth_type", 2);
					} else if (type_calendar_text.getText().toString().trim().equals("农历")) {
						intent.putExtra("birth_type", 3);
					}
					intent.putExtra("birthday", bir_out);
				
					intent.setClass(getApplicationContext(), NamelistActivity.class);
					startActivity(intent);
					}else
					showToastMsg("请至少勾选一项！");
				} else {

					showToastMsg("输入内容必须为汉字！");
				}

			}
		});

		first_text.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// For two-character names only one given character may be fixed. Typing one
				// character here disables second_text, and deleting it enables second_text again.
				if (num_name == 2) {
					if (s.length() > 0) {
						System.out.println("bukeyong er");
						second_text.setEnabled(false);
					} else {
						System.out.println("keyong er");
						second_text.setEnabled(true);
					}
				}
			}
		});

		second_text.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Mirror of the first_text watcher: text here locks first_text, and clearing it
				// unlocks first_text.
				if (num_name == 2) {
					if (s.length() > 0) {
						first_text.setEnabled(false);
					} else {
						first_text.setEnabled(true);
					}
				}
			}
		});

		back_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				finish();
			}
		});

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// Only the back key's down action finishes the activity and is consumed; everything else
		// gets the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			result = true;
			finish();
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	/**
	 * 性别辨别
	 */
	private CompoundButton.OnCheckedChangeListener radiogpchange = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton toggle, boolean boy) {
			// An unchecked gender toggle means "girl", a checked one "boy".
			if (!boy) {
				gender = "girl";

			} else {

				gender = "boy";
			}

		}
	};

	private CompoundButton.OnCheckedChangeListener radiogpchange_num = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton toggle, boolean twoCharacters) {
			// Off means a one-character name, so both given fields are cleared and disabled.
			// num_name changes before setText, so the watchers fired by clearing see the new
			// count; at 1 they do nothing, and both fields stay disabled.
			if (!twoCharacters) {
				num_name = 1;
				first_text.setText("");
				first_text.setEnabled(false);

				second_text.setText("");
				second_text.setEnabled(false);
			} else {
				// On restores two characters, with both fields cleared and editable again, so
				// neither keeps a lock left by the watchers.
				num_name = 2;
				first_text.setText("");
				first_text.setEnabled(true);

				second_text.setText("");
				second_text.setEnabled(true);
			}

		}
	};

}
