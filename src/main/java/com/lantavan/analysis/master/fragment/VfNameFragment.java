/*
 * Screen for analysing one name: gender comes from a toggle, and the birth date comes from a wheel
 * picker dialog or from messages posted to the static handler. The analyse button validates the
 * surname and given name before starting the detail screen. State lives in the views themselves:
 * the showtime label holds the date text and type_calendar_text holds the calendar kind. Both are
 * read back when analysing, and showtime also seeds the picker. Analysing is gated on the
 * "shared_user" preference; a stored false shows a dialog whose share action sets it to true for
 * the next attempt.
 */
package com.lantavan.analysis.master.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.lantavan.analysis.master.PreferencesManager;
import com.lantavan.analysis.master.R;
import com.lantavan.analysis.master.ui.activity.ChNameDetailsActivity;
import com.lantavan.analysis.master.bean.JudgeDate;
import com.lantavan.analysis.master.bean.ScreenInfo;
import com.lantavan.analysis.master.bean.WheelMain;
import com.lantavan.analysis.master.util.NongLi;
import com.lantavan.analysis.master.util.StringUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Single-name analysis. Reads surname, given name, gender and birth date, and opens
 * ChNameDetailsActivity with them.
 */
@SuppressLint("HandlerLeak") 
public class VfNameFragment extends BaseFragment {
	
    private ToggleButton xingbie;
    private RadioGroup mRadioGroup_gender;
    private RadioButton mRadio_boy, mRadio_girl;
    private Button ana_name,back_btn;
    private TextView showtime,type_tview_1,type_tview_2,type_tview_3,type_tview_4;
    private LinearLayout showtime_lineartwo;
    private TextView type_calendar_text;
    private EditText xing_,ming_;
    
    /**
     * Updated by the gender toggle; stays "boy" until the toggle is first changed.
     */
    private String gender = "boy";//默认为男孩。
	/**
	 * Values joined by dashes, rebuilt whenever the handler receives a birthday message.
	 */
	private String bir_out = "2015-1-1-0-0" ;
    
    /**
     * Static, so code outside this fragment can post OKBIRTHDAY messages to it; it is assigned in
     * onActivityCreated.
     */
    public static Handler handler;
	public static final int OKBIRTHDAY = 332432; 
	
	WheelMain wheelMain;
	
	/**
	 * Parses the date text in showtime when the picker opens, after JudgeDate.isDate has checked
	 * it against the same pattern.
	 */
	DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_nameanalysis, null);
		System.out.println("onCreateView");
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		final Typeface face = Typeface.createFromAsset(getActivity().getAssets(),
				"fonts/font_home.ttf");
		
		ana_name = (Button) findViewById(R.id.ana_name);
		back_btn = (Button) findViewById(R.id.back_btn);
		showtime = (TextView) findViewById(R.id.showtime);
		showtime_lineartwo = (LinearLayout)findViewById(R.id.showtime_lineartwo);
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
		
		xingbie = (ToggleButton) findViewById(R.id.xingbie);
		ana_name = (Button) findViewById(R.id.ana_name);
		xing_ = (EditText)findViewById(R.id.xing_) ;
		ming_ = (EditText)findViewById(R.id.ming_) ;
		
		// Expects msg.obj to be a String array whose element 0 is display text ending in a
		// calendar marker and whose elements 1 to 5 are joined with dashes into bir_out. A
		// trailing "1" selects 公历 and a trailing "2" selects 农历, and the marker is cut off for
		// display. Any other ending changes nothing. For example,
		// {"2015-01-011","2015","1","1","0","0"} shows 2015-01-01 and sets bir_out to
		// 2015-1-1-0-0.
		handler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) 
			{
				switch (msg.what) 
				{
				case VfNameFragment.OKBIRTHDAY:
					String[] birth = ((String[]) msg.obj);
					if (birth[0].endsWith("1")) //公历 
					{
						type_calendar_text.setText("公历");
						showtime.setText(birth[0].substring(0,birth[0].length()-1));
						bir_out = birth[1] + "-" + birth[2] + "-" + birth[3] + "-" + birth[4] + "-" + birth[5];
					} 
					//农历
					else if(birth[0].endsWith("2"))
					{
						type_calendar_text.setText("农历");
						showtime.setText(birth[0].substring(0,birth[0].length()-1));
						// For the 农历 marker, elements 2 and 3 are converted through NongLi.yuefen
						// and NongLi.rizi before joining, overwriting the array in place.
						birth[2] = String.valueOf(NongLi.yuefen(birth[2]));
						birth[3] = String.valueOf(NongLi.rizi(birth[3]));
						bir_out = birth[1] + "-" + birth[2] + "-" + birth[3] + "-" + birth[4] + "-" + birth[5];
					}
					break;
				}
				// Returning false lets the Handler's own handleMessage run after this callback.
				return false;
			}
		});
	
	
		xingbie.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {// 当按钮状态改变时调用
				// Checked means boy, unchecked means girl; the background image switches with it.
				if (isChecked) {// 根据状态值设置图片
					xingbie.setBackgroundResource(R.drawable.xingbietwo);
					gender = "boy";
				} else {
					xingbie.setBackgroundResource(R.drawable.xingbieone);
					gender = "girl";
				}
			}
		});
		
		
		showtime_lineartwo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LayoutInflater inflater = LayoutInflater.from(getActivity());
				View timepickerview = inflater.inflate(R.layout.timepicker, null);
				inflater.inflate(R.layout.toast_view_alertdialog, null);
				ScreenInfo screenInfo = new ScreenInfo(getActivity());
				wheelMain = new WheelMain(timepickerview);
				// The screen height is set on the picker before initDateTimePicker is called.
				wheelMain.screenheight = screenInfo.getHeight();
				String time = showtime.getText().toString();
				Calendar calendar = Calendar.getInstance();
				// The picker starts from the date shown in showtime when it parses as yyyy-MM-dd;
				// otherwise, or if parsing throws, it starts from today.
				if (JudgeDate.isDate(time, "yyyy-MM-dd")) 
				{
					try 
					{
						calendar.setTime(dateFormat.parse(time));
					} 
					catch (ParseException e) {
						e.printStackTrace();
					}
				}
				int year = calendar.get(Calendar.YEAR);
				// Calendar.MONTH is zero-based (January is 0) and is passed on unchanged.
				int month = calendar.get(Calendar.MONTH);
				int day = calendar.get(Calendar.DATE);
				wheelMain.initDateTimePicker(year, month, day);			
			
				final AlertDialog myDialog = new AlertDialog.Builder(getActivity()).create();
				// The custom layout is set on the window after show(), because AlertDialog
				// installs its own content when shown; the cancel and confirm buttons are then
				// looked up on that window.
				myDialog.show();
				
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
						// Confirming copies the picker's time text into showtime; cancelling
						// leaves showtime as it was.
						showtime.setText(wheelMain.getTime());
						myDialog.cancel();
					}
				});
			}
		});
		// 测名按钮
		ana_name.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				String temp_xing = xing_.getText().toString().trim();
				// Validation order: the trimmed surname is non-empty, the given name is non-empty
				// (checked untrimmed, so spaces alone pass this step), then both fields are
				// Chinese per StringUtils.isChinese.
				if (temp_xing == null || temp_xing.equals("")) 
				{
					Toast.makeText(getActivity(), "姓氏不能为空", Toast.LENGTH_SHORT).show();
				} 
				else if (ming_.getText().toString().equals("")) 
				{
					showToastMsg("名字不能为空!");
				} 
				else if (StringUtils.isChinese(xing_) == false
						|| StringUtils.isChinese(ming_) == false) 
				{
					showToastMsg("输入内容必须为汉字！");
				} 
				else 
				{
					// A missing preference counts as true, so only a stored false shows the share
					// dialog instead of analysing.
					Boolean if_share = PreferencesManager.getInstance(
							getActivity().getApplicationContext()).getBoolean(
									"shared_user", true);
					if (if_share) 
					{
						Intent intent = new Intent();
						intent.setClass(getActivity(), ChNameDetailsActivity.class);// 本名测算。
						// Surname and given name are sent untrimmed, as typed.
						intent.putExtra("xingshi", xing_.getText().toString());
						intent.putExtra("mingzi", ming_.getText().toString());
						// birth_type is 2 for 公历 and 3 for 农历; if the label holds neither, no
						// birth_type extra is added.
						if (type_calendar_text.getText().toString().trim().equals("公历")) 
						{
							intent.putExtra("birth_type", 2); 
						} 
						else if (type_calendar_text.getText().toString().trim().equals("农历")) 
						{
							intent.putExtra("birth_type", 3);
						}
						intent.putExtra("sex", gender);
						// The birthday extra is the displayed date text, not bir_out.
						intent.putExtra("birthday", showtime.getText().toString());
						startActivity(intent);
					} 
					else 
					{
						// The analysis is not started from this dialog; after sharing, the user
						// taps analyse again and the stored flag lets it through.
						AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());  
						dialog.setTitle("提示");  
						dialog.setMessage(getString(R.string.share_dialog_before));  
						dialog.setNegativeButton("确定",new DialogInterface.OnClickListener() {
							@Override  
							public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
							// 系统分享
							PreferencesManager.getInstance(getActivity())
									.putBoolean("shared_user", true);
							ShareSDK.initSDK(getActivity().getApplicationContext());
							OnekeyShare oks = new OnekeyShare();
							oks.setTitle("宝宝起名取名字大全");
							// 分享时Notification的图标和文字
							oks.setNotification(R.drawable.ic_launcher,
									getString(R.string.app_name));
							oks.setTitleUrl("http://www.app-site.example/app/");
							oks.setSiteUrl("www.app-site.example/app/");
							oks.setImageUrl("http://img.app-site.example/app/images/logo.jpg");
							oks.setText("我打算用《宝宝起名取名字大全》锻造一个惊天动地的名字，你敢不敢跟我一起来试试？"+"http://www.app-site.example/app/");
							oks.setUrl("http://www.app-site.example/app/");
							// 启动分享GUI
							oks.show(getActivity().getApplicationContext());
						}  
						});  
						dialog.show(); 
					} 
				}
			}
		});
	}
    
    @Override  
    public boolean onKeyDown(int keyCode, KeyEvent event) {  
                // A back key press finishes the host activity and reports the key as handled; any
                // other key goes to BaseFragment.
                boolean flag = true;  
                if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN){  
                	getActivity().finish();  
                }else{  
                flag = super.onKeyDown(keyCode, event);  
                }  
                return flag;  
    }  
   
    /*** 性别选择框状态改变监听器*/  
	private RadioGroup.OnCheckedChangeListener radiogpchange = new RadioGroup.OnCheckedChangeListener() 
	{
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) 
		{
			if (checkedId == mRadio_girl.getId()) 
			{
				// 女
				gender = "girl";
			} 
			else if (checkedId == mRadio_boy.getId()) 
			{
				// 男
				gender = "boy";
			}
		}
	};
}
