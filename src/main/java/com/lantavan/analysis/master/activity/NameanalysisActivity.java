/*
 * Collects a surname, a given name, a gender and a birth date-time, then hands them to
 * PlayActivity through Params. onCreate binds the views, applies the asset font and builds a
 * handler that turns a picked birth array into the display text and the bir_out string. It wires
 * three paths: the date row opens a wheel picker dialog whose confirm button posts to that
 * handler, the toggle sets gender, and the analyse button checks the names before showing a
 * confirm dialog. gender and bir_out keep their defaults until the user changes them, so analysing
 * without touching the toggle or the picker sends "boy" and "2015-1-1-0-0".
 */
package com.lantavan.analysis.master.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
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
import com.lantavan.analysis.master.bean.JudgeDate;
import com.lantavan.analysis.master.bean.Params;
import com.lantavan.analysis.master.bean.ScreenInfo;
import com.lantavan.analysis.master.bean.WheelMain;
import com.lantavan.analysis.master.util.NongLi;
import com.lantavan.analysis.master.util.StringUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class NameanalysisActivity extends BaseActivity {
	private Button ana_name;
	private Button back_btn;
	private TextView showtime;
	private TextView type_calendar_text;
    private LinearLayout showtime_lineartwo;
	private TextView type_tview_1;
	private TextView type_tview_2;
	private TextView type_tview_3;
	private TextView type_tview_4;

	WheelMain wheelMain;
	public final static int OKBIRTHDAY = 332432;
	/**
	 * Public and static, so each onCreate replaces it and it holds the handler of the most recent
	 * instance.
	 */
	public static Handler handler;
	// 分析姓名界面的姓、名、性别、生日
	private EditText xing_;
	private EditText ming_;
	private String gender = "boy";
	/**
	 * The default has the same year-month-day-hour-minute shape the handler builds, so
	 * PlayActivity gets this form even if no date is picked.
	 */
	private String bir_out = "2015-1-1-0-0";
	private RadioGroup mRadioGroup_gender;
	private RadioButton mRadio_boy;
	private RadioButton mRadio_girl;
	/**
	 * Used only to parse the shown date as yyyy-MM-dd.
	 */
	DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nameanalysis);
		// 自定义字体
		Typeface face = Typeface.createFromAsset(this.getAssets(),
				"fonts/font_home.ttf");
		ana_name = (Button) findViewById(R.id.ana_name);
		back_btn = (Button) findViewById(R.id.back_btn);
		showtime = (TextView) findViewById(R.id.showtime);
		showtime_lineartwo = (LinearLayout) findViewById(R.id.showtime_lineartwo);
		type_calendar_text = (TextView) findViewById(R.id.type_calendar_text);
		type_tview_1 = (TextView) findViewById(R.id.type_text_1);
		type_tview_2 = (TextView) findViewById(R.id.type_text_2);
		type_tview_3 = (TextView) findViewById(R.id.type_text_3);
		type_tview_4 = (TextView) findViewById(R.id.type_text_4);

		type_tview_1.setTypeface(face);
		type_tview_2.setTypeface(face);
		type_tview_3.setTypeface(face);
		type_tview_4.setTypeface(face);
		ana_name.setTypeface(face);
		type_calendar_text.setTypeface(face);

		ana_name = (Button) findViewById(R.id.ana_name);

		xing_ = (EditText) findViewById(R.id.xing_);
		ming_ = (EditText) findViewById(R.id.ming_);

		handler = new Handler(new Handler.Callback() {

			@Override
			public boolean handleMessage(Message msg) {

				switch (msg.what) {
				case OKBIRTHDAY:
					// Element 0 is display text whose final character marks the calendar, "1" for
					// 公历 (solar) and "2" for 农历 (lunar); that marker is cut off before display.
					// Elements 1 to 5 are joined with "-", so "1990","5","12","8","30" give
					// "1990-5-12-8-30". A marker other than 1 or 2 changes nothing.
					String[] birth = (String[]) msg.obj;
					if (birth[0].endsWith("1")) {
						type_calendar_text.setText("公历");
						showtime.setText(birth[0].substring(0,
								birth[0].length() - 1));
						bir_out = birth[1] + "-" + birth[2] + "-" + birth[3]
								+ "-" + birth[4] + "-" + birth[5];

					} else if (birth[0].endsWith("2")) {
						type_calendar_text.setText("农历");
						showtime.setText(birth[0].substring(0,
								birth[0].length() - 1));
						// In the lunar case the month and day entries are first passed through
						// NongLi.yuefen and NongLi.rizi, and the returned values go into bir_out.
						birth[2] = String.valueOf(NongLi.yuefen(birth[2]));
						birth[3] = String.valueOf(NongLi.rizi(birth[3]));
						bir_out = birth[1] + "-" + birth[2] + "-" + birth[3]
								+ "-" + birth[4] + "-" + birth[5];
					}
					break;
				}
				// Returning false also lets the base Handler's empty handleMessage run.
				return false;
			}

		});
		showtime.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Tapping the date text reuses the row's listener, so both open the same picker.
				showtime_lineartwo.performClick();
			}

		});
		((ToggleButton) findViewById(R.id.xingbie)).setOnCheckedChangeListener(radiogpchange);
		showtime_lineartwo.setOnClickListener(new View.OnClickListener() {
			private View queding;
			private View qiexiao;
			@Override
			public void onClick(View v) {
				LayoutInflater inflater =LayoutInflater.from(NameanalysisActivity.this);
				final View timepickerview = inflater.inflate(R.layout.timepicker, null);
				inflater.inflate(R.layout.toast_view_alertdialog, null);
				ScreenInfo screenInfo = new ScreenInfo(NameanalysisActivity.this);
				wheelMain = new WheelMain(timepickerview);
				wheelMain.screenheight = screenInfo.getHeight();
				String time = showtime.getText().toString();
				Calendar calendar = Calendar.getInstance();
				// Seeds the wheels with the date now shown. If the text is not a yyyy-MM-dd date,
				// or parsing fails, Calendar keeps the current date. Calendar.MONTH is zero-based,
				// so January arrives as 0.
				if (JudgeDate.isDate(time, "yyyy-MM-dd")) {
					try {
						calendar.setTime(dateFormat.parse(time));
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}
				int year = calendar.get(Calendar.YEAR);
				int month = calendar.get(Calendar.MONTH);
				int day = calendar.get(Calendar.DATE);
				
				wheelMain.initDateTimePicker(year, month, day);
				final AlertDialog myDialog = new AlertDialog.Builder(NameanalysisActivity.this).create();//创建AlertDialog对象
				// The dialog builds its own content when it is first shown, so the picker view is
				// set after show(); a view set earlier would be replaced.
				myDialog.show();
				myDialog.getWindow().setContentView(timepickerview);
				// The cancel and confirm buttons are looked up in the dialog window, which now
				// holds timepickerview.
				myDialog.getWindow().findViewById(R.id.qiexiao).setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						myDialog.dismiss();
						
					}
				});
				myDialog.getWindow().findViewById(R.id.queding).setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// The picked solar date reaches handler as OKBIRTHDAY, which sets bir_out.
						showtime.setText(wheelMain.getTime());
						handler.obtainMessage(OKBIRTHDAY, wheelMain.getBirth()).sendToTarget();
						myDialog.cancel();
						
					}
				});
			}
			

		});

		ana_name.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The surname is trimmed before its empty check, but the given name is compared
				// untrimmed, so a given name made only of spaces passes this step and goes on to
				// isChinese.
				String temp_xing = xing_.getText().toString().trim();
				if (temp_xing == null || temp_xing.equals("")) {
					Toast.makeText(NameanalysisActivity.this, "姓氏不能为空",
							Toast.LENGTH_SHORT).show();
					return;
				} else if (ming_.getText().toString().equals("")) {
					showToastMsg("名字不能为空!");
					return;
				}
				// Continues only when isChinese returns true for both fields; any other result
				// shows the must-be-Chinese-characters toast.
				if (StringUtils.isChinese(xing_)
						&& StringUtils.isChinese(ming_)) {
					// Whatever the shared_user preference holds (default true), both branches open
					// the same confirm dialog.
					Boolean if_share = PreferencesManager.getInstance(
							getApplicationContext()).getBoolean("shared_user",
							true);
					if (if_share) {
						ShowConnectDialog();

					} else {
						ShowConnectDialog();
					}
				} else {
					showToastMsg("输入内容必须为汉字！");
				}
			}

			// Inflates the confirm layout into an AlertDialog. Its remind button commits the
			// inputs; its cancel button only closes the dialog and leaves the form as typed.
			private void ShowConnectDialog() {
				LinearLayout loginLayout = (LinearLayout) getLayoutInflater()
						.inflate(R.layout.activity_remind, null);
				AlertDialog.Builder builder = new AlertDialog.Builder(
						NameanalysisActivity.this);
				builder.setView(loginLayout);
				final AlertDialog dialog = builder.create();
				remind = (Button) loginLayout.findViewById(R.id.remind);
				cancel = (Button) loginLayout.findViewById(R.id.cancel);
				remind.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Params stores the values for PlayActivity: the untrimmed name fields,
						// calendar code 2, gender and bir_out.
						Params.setXing(xing_.getText().toString());
						Params.setMing(ming_.getText().toString());
						Params.setCalendar(2);
						Params.setGender(gender);
						Params.setBirthday(bir_out);
						Intent intent = new Intent();
						intent.setClass(NameanalysisActivity.this,
								PlayActivity.class);
						// Calling finish() before startActivity still starts PlayActivity, and
						// this screen leaves the back stack, so Back from PlayActivity does not
						// return to it.
						finish();
						startActivity(intent);
					}
				});
				cancel.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				dialog.show();
			}

			// Fields of the anonymous listener, assigned each time ShowConnectDialog builds a
			// dialog, so the latest dialog's buttons replace earlier ones.
			private Button remind;

			private Button cancel;
		});

		back_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});

	}

	/**
	 * A checked toggle means "boy" and an unchecked one "girl". The listener runs only on a
	 * change, so the initial "boy" stands until the user flips the toggle.
	 */
	private CompoundButton.OnCheckedChangeListener radiogpchange = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton toggle, boolean boy) {
			if (!boy)
				gender = "girl";
			else
				gender = "boy";
		}

	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back on key-down closes the screen and consumes the event; other keys get the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			finish();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

}
