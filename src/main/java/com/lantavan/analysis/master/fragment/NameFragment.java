/*
 * Collects the inputs for a name search and passes them in an Intent to NamelistActivity: a
 * surname, gender, one- or two-character length, two optional character fields, a birth date and
 * six option boxes. onCreateView only inflates the layout, and onActivityCreated binds the views
 * and installs every listener, so nothing responds before it runs. The birth date reaches bir_out
 * by two routes: the wheel dialog opened from showtime_linear, or a BIRTHDAY_OK message sent to
 * the static handler_. The listeners write gender, num_name and bir_out, and the submit button
 * reads them.
 */
package com.lantavan.analysis.master.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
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

import com.lantavan.analysis.master.PreferencesManager;
import com.lantavan.analysis.master.R;
import com.lantavan.analysis.master.activity.NamelistActivity;
import com.lantavan.analysis.master.bean.JudgeDate;
import com.lantavan.analysis.master.bean.ScreenInfo;
import com.lantavan.analysis.master.bean.WheelMain;
import com.lantavan.analysis.master.util.NongLi;
import com.lantavan.analysis.master.util.StringUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class NameFragment extends BaseFragment{
	/**
	 * Public and static, so code outside this fragment can post to it; it is replaced on each
	 * onActivityCreated and updates that instance's views.
	 */
	public static Handler handler_;
	public static final int BIRTHDAY_OK = 12222; // 生日处理完毕
	private CheckBox cb_1, cb_2, cb_3, cb_4, cb_5, cb_6;
	private TextView guanyuwomen, type_calendar_text, showtime, reflect_four,
			text_type_1, text_type_2, text_type_3, text_type_4, text_type_5,
			text_type_6, text_type_7;
	private EditText xing_, first_text, second_text;
	private Button back_btn, pick_name;
	private ToggleButton xingbie, danshuang;
	private RadioGroup mRadioGroup_gender, mRadioGroup_num;
	private RadioButton mRadio_boy, mRadio_girl, mRadio_two, mRadio_three;
	/**
	 * Starts as "boy", and the gender toggle's checked state maps to "boy", unchecked to "girl";
	 * sent as the "gender" extra.
	 */
	private String gender = "boy";
	/**
	 * Either 2 or 1, set by the danshuang toggle; sent as "zishu" and also gates the two text
	 * watchers below.
	 */
	private int num_name = 2;
	private boolean additon_1 = false, additon_2 = false, additon_3 = false; // 附加选项
	private LinearLayout showtime_linear, shuangone, shuangtwo;
	/**
	 * Sent as the "birthday" extra; it keeps this default until the picker's confirm button or a
	 * BIRTHDAY_OK message replaces it.
	 */
	private String bir_out = "2015-1-1";
	WheelMain wheelMain;
	/**
	 * Only used to seed the date wheel from the text currently shown in showtime.
	 */
	DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		   // Inflated without a parent; the views are looked up afterwards in onActivityCreated
		   // rather than here.
		   View view= inflater.inflate(R.layout.activity_babyname, null);
           return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		 // 获取Typeface对象
        Typeface face = Typeface.createFromAsset(getActivity().getAssets(), "fonts/font_home.ttf");
        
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
		shuangone = (LinearLayout) findViewById(R.id.shuangone);
		shuangtwo = (LinearLayout) findViewById(R.id.shuangtwo);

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

		xingbie = (ToggleButton) findViewById(R.id.xingbie);
		danshuang = (ToggleButton) findViewById(R.id.danshuang);
		//中间处理结果的handler
		handler_ = new Handler(new Handler.Callback() {
			public boolean handleMessage(Message msg) {
				switch (msg.what) {
				case BIRTHDAY_OK:
					// msg.obj must be a String array of at least six items; item 0 is display text
					// whose last character is a calendar flag, and items 1 to 5 are date parts.
					String[] birth = (String[]) msg.obj;
					// Flag "1" means the Gregorian calendar, and the flag is stripped before
					// display, so a value "X1" shows "X"; bir_out becomes items 1 to 5 joined by
					// dashes, such as "a-b-c-d-e". A value ending in neither "1" nor "2" changes
					// nothing.
					if (birth[0].endsWith("1")) {
						type_calendar_text.setText("公历");
						showtime.setText(birth[0].substring(0, birth[0].length() - 1));
						bir_out = birth[1] + "-" + birth[2] + "-" + birth[3]
								+ "-" + birth[4] + "-" + birth[5];
					} else if (birth[0].endsWith("2")) {
						type_calendar_text.setText("农历");
						showtime.setText(birth[0].substring(0, birth[0].length() - 1));
						// For the lunar calendar, month and day are first turned into numbers by
						// NongLi before being joined into bir_out the same way.
						birth[2] = String.valueOf(NongLi.yuefen(birth[2]));
						birth[3] = String.valueOf(NongLi.rizi(birth[3]));
						bir_out = birth[1] + "-" + birth[2] + "-" + birth[3]
								+ "-" + birth[4] + "-" + birth[5];
					}
						break;

						default:
						break;
				}
				return false;
			}
		});
		// 出身时间
		showtime_linear.setOnClickListener(new View.OnClickListener() {
			private View queding, qiexiao;

			@Override
			public void onClick(View v) {
				LayoutInflater inflater = LayoutInflater
						.from(getActivity());
				final View timepickerview = inflater.inflate(R.layout.timepicker,
						null);
				inflater.inflate(
						R.layout.toast_view_alertdialog, null);
				ScreenInfo screenInfo = new ScreenInfo(getActivity());
				wheelMain = new WheelMain(timepickerview);
				wheelMain.screenheight = screenInfo.getHeight();
				// If the shown text parses as yyyy-MM-dd, the wheel opens on that date; otherwise,
				// or on a parse failure, it opens on today.
				String time = showtime.getText().toString();
				Calendar calendar = Calendar.getInstance();
				if (JudgeDate.isDate(time, "yyyy-MM-dd")) {
					try {
						calendar.setTime(dateFormat.parse(time));
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}
				int year = calendar.get(Calendar.YEAR);
				// Calendar.MONTH is zero-based, so January is passed as 0.
				int month = calendar.get(Calendar.MONTH);
				int day = calendar.get(Calendar.DATE);
				wheelMain.initDateTimePicker(year, month, day);
				final AlertDialog myDialog = new AlertDialog.Builder(
						getActivity()).create();
				myDialog.show();
				myDialog.getWindow().setContentView(timepickerview);
				// Cancel only dismisses; showtime and bir_out keep their earlier values.
				myDialog.getWindow().findViewById(R.id.qiexiao)
						.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								myDialog.dismiss();

							}
						});

				myDialog.getWindow().findViewById(R.id.queding)
						.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								// Confirm overwrites both the display and bir_out with the wheel's
								// time, but leaves type_calendar_text as it was.
								showtime.setText(wheelMain.getTime());
								bir_out = wheelMain.getTime();
								myDialog.cancel();
							}
						});
			}

		});

		// 姓别选择
		xingbie.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					xingbie.setBackgroundResource(R.drawable.xingbietwo);
					gender = "boy";
				} else {
					xingbie.setBackgroundResource(R.drawable.xingbieone);
					gender = "girl";
				}
			}
		});
		// 单双名字选择
		danshuang.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// Checked means a two-character name. num_name is set before the fields are
				// cleared, so the watchers fired by setText("") see the new mode.
				if (isChecked) {
					danshuang.setBackgroundResource(R.drawable.danshuangtwo);
					shuangone.setVisibility(View.VISIBLE);
					shuangtwo.setVisibility(View.VISIBLE);
					num_name = 2;
					first_text.setText("");
					first_text.setEnabled(true);
					second_text.setText("");
					second_text.setEnabled(true);
				} else {
					danshuang.setBackgroundResource(R.drawable.danshuangone);
					shuangone.setVisibility(View.GONE);
					shuangtwo.setVisibility(View.GONE);
					// With num_name already 1, the watchers fired by clearing do nothing, so both
					// fields stay disabled and hidden.
					num_name = 1;
					first_text.setText("");
					first_text.setEnabled(false);
					second_text.setText("");
					second_text.setEnabled(false);
				}
			}
		});

		/*
		 * 完成并提交
		 */
		pick_name.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An empty surname, after trimming, shows a toast and stops; the Chinese check and
				// the checkbox check only run when it is non-empty.
				String temp_xing = xing_.getText().toString().trim();

				if (temp_xing != null && !temp_xing.equals("")) {
					PreferencesManager.getInstance(
							getActivity().getApplicationContext()).getBoolean("shared_user", true);
					// Surname, first_text and second_text are checked with StringUtils.isChinese,
					// but the two character fields may be empty. The failure message asks for
					// Chinese characters.
					if (StringUtils.isChinese(xing_) && (StringUtils.isChinese(first_text) || StringUtils.isEmpty(first_text.getText().toString())) && (StringUtils.isChinese(second_text) || StringUtils.isEmpty(second_text.getText().toString()))) {
						// Submission needs at least one of the six option boxes ticked.
						if (cb_1.isChecked() == false && cb_2.isChecked() == false && cb_3.isChecked() == false && cb_4.isChecked() == false && cb_5.isChecked() == false && cb_6.isChecked() == false) {
							showToastMsg("请至少勾选一项！");
						}else {
								Intent intent = new Intent();
								intent.putExtra("xingshi", temp_xing);
								intent.putExtra("gender", gender);
								// The value sent is 1 or 2, from num_name.
								intent.putExtra("zishu", num_name);
								intent.putExtra("first_text", first_text.getText().toString());
								intent.putExtra("second_text", second_text.getText().toString());
								intent.putExtra("addition_1", cb_1.isChecked());
								intent.putExtra("addition_2", cb_2.isChecked());
								intent.putExtra("addition_3", cb_3.isChecked());
								intent.putExtra("addition_4", cb_4.isChecked());
								intent.putExtra("addition_5", cb_5.isChecked());
								intent.putExtra("addition_6", cb_6.isChecked());
								// The label maps to a numeric type, 2 for 公历 and 3 for 农历; with
								// any other label the "birth_type" extra is left out.
								if (type_calendar_text.getText().toString().trim().equals("公历")) {
									intent.putExtra("birth_type", 2);
								}else if(type_calendar_text.getText().toString().trim().equals("农历")) {
									intent.putExtra("birth_type", 3);
								}
								intent.putExtra("birthday", bir_out);
								// The Activity is started with the application context, and the
								// Intent carries no result request, so the fragment gets nothing
								// back.
								intent.setClass(getActivity().getApplicationContext(), NamelistActivity.class);
								startActivity(intent);
						}
								
					}else {
						showToastMsg("输入内容必须为汉字！"); 
					}
				}else {
					Toast toast = Toast.makeText(getActivity(), "姓氏不能为空",Toast.LENGTH_SHORT);
					toast.show();
				}

			}
		});

		// In two-character mode, typing into either field disables the other, so at most one
		// position is fixed; emptying it enables the other field again.
		first_text.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// In one-character mode both fields are already disabled by the toggle, so the
				// watcher leaves them alone.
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
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Mirrors the first watcher: text here disables first_text, and empty text enables
				// it.
				if (num_name == 2) {
					if (s.length() > 0) {
						first_text.setEnabled(false);
					} else {
						first_text.setEnabled(true);
					}
				}
			}
		});
	}


	
	/**
	 * Hides the soft keyboard for the window of the focused view, so the activity must have a
	 * focused view when this is called.
	 */
	public void isCloseInputMethodManager() {
		InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
	     imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
