/*
 * Takes a surname, gender, birth data, optional fixed characters, name length and six source
 * switches from the launching Intent. It posts them to two endpoints under the web_root string
 * resource: "namelist" returns candidate names and "analysis" returns a birth-chart summary. Both
 * HTTP callbacks pass their results as Messages to handler_, which updates the views on the main
 * thread: the summary goes to the info tab, the names go to the XListView adapter, and names
 * grouped by score feed three ZixuanAdapter columns. On the pick-your-own tab, tapping a score
 * narrows the character columns, and tapping characters builds a name that opens
 * ChNameDetailsActivity.
 */
package com.lantavan.analysis.master.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lantavan.analysis.master.PreferencesManager;
import com.lantavan.analysis.master.R;
import com.lantavan.analysis.master.adapter.NameListAdapter;
import com.lantavan.analysis.master.adapter.ZixuanAdapter;
import com.lantavan.analysis.master.bean.XiyongshenBean;
import com.lantavan.analysis.master.bean.ZixuanBean;
import com.lantavan.analysis.master.bean.nameBean;
import com.lantavan.analysis.master.object.NameListObject;
import com.lantavan.analysis.master.ui.activity.ChNameDetailsActivity;
import com.lantavan.analysis.master.util.LogUtil;
import com.lantavan.analysis.master.view.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

public class NamelistActivity extends BaseActivity implements
		XListView.IXListViewListener {
	/**
	 * Static, so it can be reached as NamelistActivity.handler_. It is replaced each time onCreate
	 * runs, and the HTTP callbacks post to whichever handler is passed to them.
	 */
	public static Handler handler_;
	/**
	 * Message what codes matched in handleMessage. They only need to be distinct from each other.
	 */
	public static final int QUERY_NAME_SUCCESS = 1231223;
	public static final int QUERY_NAME_FAIL = 2324332;
	public static final int SHOW_SHARE = 54345432;
	public static final int QUERY_XYS = 54088;
	private XListView list_;
	/**
	 * Holds every name from every successful query, because results are appended and never
	 * cleared. NameListAdapter and GetFirstBean both read this same list.
	 */
	private List<nameBean> data_;
	private NameListAdapter adapter;
	private String xingshi, gender, first_text, second_text, birthday;
	/**
	 * num_name comes from the "zishu" extra, defaulting to 2. A value of 2 enables the third
	 * character column.
	 */
	int num_name, birth_type;
	/**
	 * Sent to the server as the strings "true" or "false" under tangshi, yiyuan, chengyu, geyan,
	 * zhongguo and guodian.
	 */
	boolean addition_1, addition_2, addition_3, addition_4, addition_5,
			addition_6;
	private Button share_name, refresh_name;
	private LinearLayout back_btn, layout_one, layout_two, layout_three;
	private RadioGroup group;
	private RadioButton ziliao, zixuan, tuijian;
	private TextView title_tview;
	@ViewInject(R.id.zixuan_linear02)
	private LinearLayout zixuan_linear02;
	@ViewInject(R.id.zixuan_name)
	private TextView zixuan_name;
	@ViewInject(R.id.zixuan_firstlistview)
	private ListView zixuan_firstlistview;
	@ViewInject(R.id.zixuan_secondlistview)
	private ListView zixuan_secondlistview;
	@ViewInject(R.id.zixuan_threelistview)
	private ListView zixuan_threelistview;
	private ZixuanAdapter one_zixuanadapter, two_zixuanadapter,
			three_zixuanadapter;// 自选界面
	/**
	 * Keyed by score text, so score 95 becomes "95", and each entry lists the full names with that
	 * score. secondmaps holds separate bean objects for the same names, because the column code
	 * shortens bean text in place: firstmaps beans become first characters and secondmaps beans
	 * become second characters.
	 */
	private Map<String, List<ZixuanBean>> firstmaps = new HashMap<String, List<ZixuanBean>>();
	private Map<String, List<ZixuanBean>> secondmaps = new HashMap<String, List<ZixuanBean>>();
	/**
	 * The currently picked second and third characters. They start empty, so zixuan_name shows the
	 * surname plus whatever has been picked so far.
	 */
	private String scondName = "";
	private String threeName = "";
    @ViewInject(R.id.sex)
    private TextView sex;// 性别
	 @ViewInject(R.id.showtimes_yangli)
	 private TextView showtime;
	 @ViewInject(R.id.xiyongshen)
	 private TextView xiyongshen;
	 @ViewInject(R.id.bazi)
	 private TextView bazi;
	@ViewInject(R.id.defen)
	private TextView defen;

	/**
	 * Runs on the main thread and is used only to delay the load-more query.
	 */
	private Handler mHandler;

	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_namelist);
		ViewUtils.inject(this);
		Intent intent = this.getIntent();
		xingshi = intent.getStringExtra("xingshi");
		zixuan_name.setText(xingshi);
		gender = intent.getStringExtra("gender");
		birthday = intent.getStringExtra("birthday");
		birth_type = intent.getIntExtra("birth_type", 2);
		first_text = intent.getStringExtra("first_text");
		second_text = intent.getStringExtra("second_text");
		num_name = intent.getIntExtra("zishu", 2);
		addition_1 = intent.getBooleanExtra("addition_1", true);
		addition_2 = intent.getBooleanExtra("addition_2", true);
		addition_3 = intent.getBooleanExtra("addition_3", true);
		addition_4 = intent.getBooleanExtra("addition_4", true);
		addition_5 = intent.getBooleanExtra("addition_5", true);
		addition_6 = intent.getBooleanExtra("addition_6", true);
		mHandler = new Handler();
		String paramsText = "参数：" + xingshi + gender + birthday + 1 + first_text
				+ second_text + 1 + num_name + addition_1 + addition_2
				+ addition_3;

		// Returning false lets Handler fall through to its own handleMessage, which does nothing
		// extra here.
		handler_ = new Handler(new Handler.Callback() {

			@Override
			public boolean handleMessage(Message msg) {
				switch (msg.what) {
				// obj is the XiyongshenBean parsed by querySecondList. This case also closes the
				// progress dialog that querydata opened. Any gender other than "boy" is shown as
				// 女.
				case QUERY_XYS:
					dismissProgressDialog();
					XiyongshenBean xb = (XiyongshenBean)msg.obj;
					showtime.setText(birthday);
                    xiyongshen.setText("喜用神:"+xb.getYongshenfenxi());
                    bazi.setText(xb.getBazi());
                    
                    if(gender.equals("boy")){
                    	sex.setText("男");
                    }
                    else{
                    	sex.setText("女");
                    }
                    break;
				case QUERY_NAME_SUCCESS:
					dismissProgressDialog();
					ArrayList<nameBean> _tempData = (ArrayList<nameBean>) msg.obj;
					System.out.println("handler data size:"+_tempData.size());
					// Removes later duplicates by name_ and keeps the first occurrence. n walks
					// down from the end, so each removal only shifts entries that have already
					// been checked. For example, [A,B,A,C] becomes [A,B,C]. Names are only
					// compared within this batch, not against data_.
					for(int m=0;m<_tempData.size()-1;m++){
						for(int n=_tempData.size()-1;n>m;n--){
							if(_tempData.get(n).name_.equals(_tempData.get(m).name_)){
								_tempData.remove(n);
							}
						}
					}
					// Bubble sort into descending score_ order. It swaps the score_, gender_ and
					// name_ values between entries through the scratch nam_com, rather than moving
					// the list elements. Scores [80,95,90] become [95,80,90] and then [95,90,80]
					// within the first pass. Equal scores are never swapped, so tied names keep
					// their order.
					if (_tempData != null && _tempData.size() > 0) {
						nameBean nam_com = new nameBean();
						for (int j = 0; j < _tempData.size(); j++) {
							for (int l = 0; l < _tempData.size() - 1; l++) {
								if (_tempData.get(l).score_ < _tempData.get(
										l + 1).score_) {
									nam_com.score_ = _tempData.get(l).score_;
									nam_com.gender_ = _tempData.get(l).gender_;
									nam_com.name_ = _tempData.get(l).name_;

									_tempData.get(l).score_ = _tempData.get(
											l + 1).score_;
									_tempData.get(l).gender_ = _tempData.get(
											l + 1).gender_;
									_tempData.get(l).name_ = _tempData
											.get(l + 1).name_;

									_tempData.get(l + 1).score_ = nam_com.score_;
									_tempData.get(l + 1).gender_ = nam_com.gender_;
									_tempData.get(l + 1).name_ = nam_com.name_;

								}
							}

						}
						
						// Groups this batch by score string into both maps. A score already
						// present from an earlier query has its names appended to the existing
						// lists.
						for (int m = 0; m < _tempData.size(); m++) {
							if (firstmaps.containsKey(_tempData.get(m).score_
									+ "")) {
								firstmaps.get(_tempData.get(m).score_ + "")
										.add(new ZixuanBean(
												_tempData.get(m).name_));
								secondmaps.get(_tempData.get(m).score_ + "")
										.add(new ZixuanBean(
												_tempData.get(m).name_));
							} else {
								List<ZixuanBean> value = new ArrayList<ZixuanBean>();
								List<ZixuanBean> value1 = new ArrayList<ZixuanBean>();
								value.add(new ZixuanBean(_tempData.get(m).name_));
								value1.add(new ZixuanBean(_tempData.get(m).name_));
								firstmaps.put(_tempData.get(m).score_ + "",
										value);
								secondmaps.put(_tempData.get(m).score_ + "",
										value1);
							}
						}
						
						data_.addAll(_tempData);
					}
					// Rebuilds every column from the whole of data_ on each success. Scores
					// therefore appear in data_ order, which is only sorted within each batch.
					one_zixuanadapter = new ZixuanAdapter(getLayoutInflater(),
							GetFirstBean(data_, 1),getApplicationContext());
					zixuan_firstlistview.setAdapter(one_zixuanadapter);

					// Two-character names get score, first-character and second-character columns.
					// Otherwise zixuan_linear02 is hidden, and only the score and first-character
					// columns are filled.
					if (num_name == 2) {
						two_zixuanadapter = new ZixuanAdapter(
								getLayoutInflater(), GetFirstBean(data_, 2),getApplicationContext());
						zixuan_secondlistview.setAdapter(two_zixuanadapter);

						three_zixuanadapter = new ZixuanAdapter(
								getLayoutInflater(), GetFirstBean(data_, 3),getApplicationContext());
						zixuan_threelistview.setAdapter(three_zixuanadapter);
					} else {
						zixuan_linear02.setVisibility(View.GONE);
						two_zixuanadapter = new ZixuanAdapter(
								getLayoutInflater(), GetFirstBean(data_, 2),getApplicationContext());
						zixuan_secondlistview.setAdapter(two_zixuanadapter);
					}
					adapter.setData(data_);
					adapter.notifyDataSetChanged();
					break;
				case QUERY_NAME_FAIL:
					dismissProgressDialog();
					Toast.makeText(getApplicationContext(), "请求网络失败，请稍后重试",
							Toast.LENGTH_SHORT).show();
					break;
				case SHOW_SHARE:
					// 分享
					ShareSDK.initSDK(getApplicationContext());
					OnekeyShare oks = new OnekeyShare();
					oks.setTitle("宝宝起名取名字大全");
					oks.setNotification(R.drawable.ic_launcher,
							getString(R.string.app_name));

					oks.setTitleUrl("http://www.babyname.example/app/");

					oks.setSiteUrl("www.babyname.example/app/");
					oks.setImageUrl("http://img.babyname.example/app/images/logo.jpg");

					oks.setText(
							"我正在使用“宝宝起名取名字大全”，集起名，测名，改名于一体；功能强大到令人发指，快来一起愉快的玩耍吧：http://www.babyname.example/app/");
					oks.setUrl("http://www.babyname.example/app/");
					oks.show(getApplicationContext());
					PreferencesManager.getInstance(NamelistActivity.this)
							.putBoolean("shared_user", true);
					break;
				default:
					break;
				}
				return false;
			}

		});
		// data_ and adapter are created before querydata is called. The handler appends to data_
		// and notifies adapter once results arrive on the main looper.
		data_ = new ArrayList<nameBean>();
		list_ = (XListView) findViewById(R.id.namelist);
		// Only pull-up load-more is active. Pull-down refresh is switched off, which matches the
		// empty onRefresh.
		list_.setPullLoadEnable(true);
		list_.setXListViewListener(this);
		list_.setPullRefreshEnable(false);
		share_name = (Button) findViewById(R.id.share_name);
		refresh_name = (Button) findViewById(R.id.refresh_name);
		adapter = new NameListAdapter(this, data_);

		list_.setAdapter(adapter);

		// Both requests run at once, and querydata opens a single progress dialog for them. A
		// QUERY_XYS, QUERY_NAME_SUCCESS or QUERY_NAME_FAIL message from either request closes it.
		querydata(handler_, getString(R.string.web_root) + "namelist");
		querySecondList(handler_, getString(R.string.web_root) + "analysis");// 上半部分分析
		back_btn = (LinearLayout) findViewById(R.id.back_btn);
		title_tview = (TextView) findViewById(R.id.title_tview);
		group = (RadioGroup) findViewById(R.id.group);
		ziliao = (RadioButton) findViewById(R.id.ziliao);
		zixuan = (RadioButton) findViewById(R.id.zixuan);
		tuijian = (RadioButton) findViewById(R.id.tuijian);
		layout_one = (LinearLayout) findViewById(R.id.layout_one);
		layout_two = (LinearLayout) findViewById(R.id.layout_two);
		layout_three = (LinearLayout) findViewById(R.id.layout_three);

		Typeface face = Typeface.createFromAsset(getAssets(),
				"fonts/font_home.ttf");
		title_tview.setTypeface(face);
		share_name.setTypeface(face);
		refresh_name.setTypeface(face);

		// Each radio button shows one of the three layouts and hides the other two.
		group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == ziliao.getId()) {
					ziliao.setChecked(true);// 选中效果
					layout_one.setVisibility(View.VISIBLE);
					layout_two.setVisibility(View.GONE);
					layout_three.setVisibility(View.GONE);

				} else if (checkedId == zixuan.getId()) {
					layout_two.setVisibility(View.VISIBLE);
					layout_one.setVisibility(View.GONE);
					layout_three.setVisibility(View.GONE);
				} else if (checkedId == tuijian.getId()) {
					layout_three.setVisibility(View.VISIBLE);
					layout_one.setVisibility(View.GONE);
					layout_two.setVisibility(View.GONE);
				}

			}
		});

		// The shared_user preference is written before the share sheet opens, so it is set even if
		// the user backs out.
		share_name.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 弹到分享界面开始分享前保存标记到本地
				// 分享
				PreferencesManager.getInstance(NamelistActivity.this)
						.putBoolean("shared_user", true);
				ShareSDK.initSDK(getApplicationContext());
				OnekeyShare oks = new OnekeyShare();
				oks.setTitle("宝宝起名取名字大全");
				oks.setNotification(R.drawable.ic_launcher,
						getString(R.string.app_name));

				oks.setTitleUrl("http://www.babyname.example/app/");

				oks.setSiteUrl("www.babyname.example/app/");
				oks.setImageUrl("http://img.babyname.example/app/images/logo.jpg");

				oks.setText(
						"我正在使用“宝宝起名取名字大全”，集起名，测名，改名于一体；功能强大到令人发指，快来一起愉快的玩耍吧：http://www.babyname.example/app/");
				oks.setUrl("http://www.babyname.example/app/");
				oks.show(getApplicationContext());
			}
		});
		back_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NamelistActivity.this.finish();
			}
		});

		// Runs the name query again. New results are added to data_ and to the score maps rather
		// than replacing them.
		refresh_name.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				querydata(handler_, getString(R.string.web_root) + "namelist");
			}
		});

		
		zixuan_firstlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// The tapped row's text is a score string, and score beans are never shortened, so
				// it matches a key in firstmaps.
				String key = one_zixuanadapter.getData().get(position)
						.getText();// 第一个分数
				one_zixuanadapter.setData((ArrayList<ZixuanBean>) isSelected(
						one_zixuanadapter.getData(), position, true));

				// Full names with the tapped score. isSelected highlights row 0, then
				// ListsubString cuts each name to its first character, so names AB and AC both
				// show as A.
				List<ZixuanBean> beans1 = firstmaps.get(key);

				two_zixuanadapter.setData((ArrayList<ZixuanBean>) isSelected(
						(ArrayList<ZixuanBean>) beans1, 0, false));

				two_zixuanadapter
						.setData((ArrayList<ZixuanBean>) ListsubString(two_zixuanadapter
								.getData()));

				// The third column reads secondmaps, whose beans still hold full names, so
				// ListsubStringThree can take each second character. Names shorter than two
				// characters keep their full text.
				if (num_name == 2) {// 如果是两个字
					List<ZixuanBean> beans2 = secondmaps.get(key);
					three_zixuanadapter
							.setData((ArrayList<ZixuanBean>) isSelected(
									beans2, 0, false));
					for (int n = 0; n < beans2.size(); n++) {
						Log.i("dbg", beans2.get(n).getText() + "--second--");
					}

					three_zixuanadapter
							.setData((ArrayList<ZixuanBean>) ListsubStringThree(three_zixuanadapter
									.getData()));
				}
			}
		});

		zixuan_secondlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				two_zixuanadapter.setData((ArrayList<ZixuanBean>) isSelected(
						two_zixuanadapter.getData(), position, true));

				// zixuan_name is always the surname followed by the picked second and third
				// characters.
				scondName = two_zixuanadapter.getData().get(position).getText();
				zixuan_name.setText(xingshi + scondName + threeName);

				// The click listener is replaced on every pick; it sends this screen's surname and
				// birth data with the built name.
				zixuan_name.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						intent.setClass(NamelistActivity.this,
								ChNameDetailsActivity.class);
						intent.putExtra("xingshi", xingshi);
						// Drops exactly one leading character, so with a one-character surname
						// only the picked characters are passed as mingzi.
						intent.putExtra("mingzi", zixuan_name.getText()
								.toString().substring(1, zixuan_name.getText().toString().length()));
						intent.putExtra("birth_type",
								birth_type);
						intent.putExtra("sex", gender);
						intent.putExtra("birthday", birthday);

						startActivity(intent);
					}
				});

			}
		});

		// No new listener is set here. The listener installed by a second-column pick reads
		// zixuan_name when it is clicked, so it includes the threeName chosen here.
		zixuan_threelistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				three_zixuanadapter.setData((ArrayList<ZixuanBean>) isSelected(
						three_zixuanadapter.getData(), position, true));
				threeName = three_zixuanadapter.getData().get(position)
						.getText();
				zixuan_name.setText(xingshi + scondName + threeName);

			}
		});

	}

	/**
	 * A back key press finishes the activity and consumes the event. All other keys go to the
	 * default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean _result = false;
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			NamelistActivity.this.finish();
			_result = true;
		} else
			_result = super.onKeyDown(keyCode, event);
		return _result;
	}

	/**
	 * Opens the progress dialog and posts the form fields. A non-empty reply parsed by
	 * NameListObject sends QUERY_NAME_SUCCESS with the list. An empty reply only closes the
	 * dialog. A parse exception or an HTTP failure sends QUERY_NAME_FAIL, which shows the retry
	 * toast.
	 */
	public void querydata(final Handler handler, final String url) {

		showProgressDialog();
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("xingshi", xingshi);
		params.put("gender", gender);
		params.put("num", num_name + "");
		params.put("special_one", first_text);// 特殊字
		params.put("special_two", second_text);
		params.put("tangshi", addition_1 + "");
		params.put("yiyuan", addition_2 + "");
		params.put("chengyu", addition_3 + "");
		params.put("geyan", addition_4 + "");
		params.put("zhongguo", addition_5 + "");
		params.put("guodian", addition_6 + "");
		params.put("birthday", birthday);
		params.put("birth_type", birth_type + "");

		fh.post(url, params, new AjaxCallBack<String>() {

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				Message msg_ = null;

				try {

					String tem_result = t;
					if (tem_result != null && !tem_result.equals("")) {

						List<nameBean> _list = NameListObject
								.createObjectFromJson(t);
						msg_ = handler.obtainMessage(QUERY_NAME_SUCCESS, _list);

						msg_.sendToTarget();

					} else {
						NamelistActivity.this.dismissProgressDialog();
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg_ = handler.obtainMessage(QUERY_NAME_FAIL, "失败");
					msg_.sendToTarget();
				}
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				System.out.println("onFailure:errorNo=" + errorNo + " strMsg="
						+ strMsg + " url=" + url);

				Message msg_ = handler.obtainMessage(QUERY_NAME_FAIL, "失败");
				msg_.sendToTarget();
			}
		});
	}

	/**
	 * 喜用神分析获取
	 */
	public void querySecondList(final Handler handler, final String url) {

		// Opens no dialog of its own and sends only the birth data. Its failures also use
		// QUERY_NAME_FAIL, so they show the same toast as the name query.
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("birthday", birthday);
		params.put("birth_type", birth_type + "");
		fh.post(url, params, new AjaxCallBack<String>() {

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				LogUtil.showPrint("url:" + url);
				LogUtil.showPrint("onSuccess:" + t);
				Message msg_ = null;
				String tem_result = t;
				try
				{	
					Log.i("dbg", tem_result);
                       if(tem_result != null && !tem_result.equals("")){
                    	 //解析使用的Fast Json 
                          XiyongshenBean xiyongshen = JSON.parseObject(tem_result, XiyongshenBean.class);
                        Log.i("dbg", xiyongshen.toString());
                        msg_ = handler.obtainMessage(QUERY_XYS,xiyongshen);   
						msg_.sendToTarget();   
						
                       } else {
							NamelistActivity.this.dismissProgressDialog();
							
						}
				}catch(Exception e){
					 e.printStackTrace();
						msg_ = handler.obtainMessage(QUERY_NAME_FAIL, "失败");
						msg_.sendToTarget();
				}
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				System.out.println("onFailure:errorNo=" + errorNo + " strMsg="
						+ strMsg + " url=" + url);
				Message msg_ = handler.obtainMessage(QUERY_NAME_FAIL, "失败");
				msg_.sendToTarget();

			}
		});
	}

	/**
	 * type 1 returns each distinct score as text, in order of first appearance, by scanning what
	 * has been collected so far. type 2 returns the first character of every name, duplicates
	 * included. type 3 returns the second character of names with at least two characters. Any
	 * other type returns an empty list. For names AB 95, AC 95 and DE 90, type 1 gives "95","90",
	 * type 2 gives A,A,D and type 3 gives B,C,E.
	 */
	public List<ZixuanBean> GetFirstBean(List<nameBean> namebeans, int type) {
		boolean isfirst = true;
		boolean ishave = false;
		List<ZixuanBean> beans = new ArrayList<ZixuanBean>();
		for (int i = 0; i < namebeans.size(); i++) {
			ishave = false;
			if (type == 1)// 评分
			{

				if (!isfirst) {
					for (int j = 0; j < beans.size(); j++) {
						if (beans.get(j).getText()
								.equals(namebeans.get(i).score_ + "")) {
							ishave = true;
						}
					}
					if (!ishave) {
						beans.add(new ZixuanBean(namebeans.get(i).score_ + ""));
					}
				} else {
					beans.add(new ZixuanBean(namebeans.get(i).score_ + ""));
					isfirst = false;

				}
			} else if (type == 2) {// 第一个字

				beans.add(new ZixuanBean(namebeans.get(i).name_.substring(0, 1)));

			} else if (type == 3) {
				if (namebeans.get(i).name_.length() >= 2) {
					beans.add(new ZixuanBean(namebeans.get(i).name_.substring(
							1, 2)));
				}

			}
		}
		return beans;
	}

	/**
	 * Left empty because pull-to-refresh is disabled.
	 */
	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoadMore() {
		// After a one-second delay, starts the name query and then calls onLoad straight away. The
		// list footer therefore stops as soon as the request is sent, and the progress dialog
		// covers the wait for the reply.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {

				querydata(handler_, getString(R.string.web_root) + "namelist");

				onLoad();// 请求完成执行此方法
			}
		}, 1000);
	}

	private void onLoad() {
		list_.stopRefresh();
		list_.stopLoadMore();

	}

	/**
	 * Clears every bean's selection flag, then sets the flag at positions. It changes and returns
	 * the same list. positions must be a valid index, so an empty list with index 0 throws.
	 */
	public List<ZixuanBean> isSelected(List<ZixuanBean> beans, int positions,
			boolean flag) {
		for (int j = 0; j < beans.size(); j++) {
			beans.get(j).setIsselected(false);
		}
		beans.get(positions).setIsselected(true);
		return beans;
	}

	/**
	 * The new list holds the same bean objects, so setText also changes the caller's beans and the
	 * entries in firstmaps. Beans with empty text are left unchanged.
	 */
	public List<ZixuanBean> ListsubString(List<ZixuanBean> beans) {

		List<ZixuanBean> beanss = new ArrayList<ZixuanBean>();
		beanss.addAll(beans);
		for (int i = 0; i < beanss.size(); i++) {
			if (beanss.get(i).getText().length() >= 1) {
				beanss.get(i).setText(beanss.get(i).getText().substring(0, 1));
			}
		}
		return beanss;
	}

	/**
	 * Keeps only the second character of each text. Texts shorter than two characters are left as
	 * they are, and the beans are shared with secondmaps in the same way.
	 */
	public List<ZixuanBean> ListsubStringThree(List<ZixuanBean> beans) {
		List<ZixuanBean> bean = new ArrayList<ZixuanBean>();
		bean.addAll(beans);
		for (int i = 0; i < bean.size(); i++) {
			if (bean.get(i).getText().length() >= 2) {
				bean.get(i).setText(bean.get(i).getText().substring(1, 2));
			}
		}
		return bean;
	}
}
