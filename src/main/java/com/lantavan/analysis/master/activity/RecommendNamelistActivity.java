/*
 * Shows the names saved in the local database as a list sorted by score, highest first. onCreate
 * builds a Handler on the main thread, wires up the views and calls querydata. querydata reads
 * every saved name through DbTools, shows a progress dialog and posts the result as a
 * QUERY_NAME_SUCCESS message. The handler then closes the dialog, refills data_ with the sorted
 * names and tells the adapter to redraw. The share button opens a one-click share sheet, and the
 * back button or back key closes the screen.
 */
package com.lantavan.analysis.master.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.lantavan.analysis.master.R;
import com.lantavan.analysis.master.adapter.RecommendNameListAdapter;
import com.lantavan.analysis.master.bean.nameBean;
import com.lantavan.analysis.master.util.DbTools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 推荐列表
 */
public class RecommendNamelistActivity extends BaseActivity {

	private ListView list_;
	/**
	 * Static so code outside this instance can post to it. It is replaced each time onCreate runs,
	 * and a REFRESH_LIST message sent to it makes the list reload.
	 */
	public static Handler handler_;
	public static final int QUERY_NAME_SUCCESS = 1231221;
	public static final int QUERY_NAME_FAIL = 2324331;
	public static final int REFRESH_LIST = 2324662;
	/**
	 * Backing list shared with the adapter. Each query result clears and refills it in place
	 * instead of replacing it.
	 */
	private List<nameBean> data_;
	private RecommendNameListAdapter adapter;
	String xingshi, birthday, second_text, first_text, gender;
	private Button refresh_;
	private View back_btn;
	private TextView title_tview;
	private Button share_name;
	int num_name, birth_type;
	boolean addition_1, addition_2, addition_3, addition_4, addition_5, addition_6;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_namelist);
		handler_ = new Handler(new Handler.Callback() {

			@Override
			public boolean handleMessage(Message msg) {
				ArrayList<nameBean> _tempData;
				switch (msg.what) {
				case QUERY_NAME_SUCCESS:
					dismissProgressDialog();
					_tempData = (ArrayList<nameBean>) msg.obj;
					System.out.println("handler data size:"+_tempData.size());
					// Clearing first makes a reload replace the shown names instead of adding
					// duplicates. An empty result leaves the list empty.
					data_.clear();
					if(_tempData!=null&&_tempData.size()>0){
						//对数据进行排序（分数从高到低）
						// Bubble sort on score_, highest first. Swaps whole beans, so each name
						// keeps its own surname, birthday and row. Because the test is a strict <,
						// equal scores are never swapped and keep their query order. Example: 60,
						// 90, 75 becomes 90, 75, 60.
						for(int i = 1;i<_tempData.size();i++){
							for(int j = 0;j<_tempData.size()-1;j++){
								if(_tempData.get(j).score_<_tempData.get(j+1).score_){
									Collections.swap(_tempData, j, j+1);
									
								}
								
							}
						}
						
						data_.addAll(_tempData);
					}else{
						showToastMsg("暂无收藏的名字，快去添加些名字吧！");
					}
					// Runs after both branches, so an empty result also redraws the list as empty.
					adapter.setData(data_);
					adapter.notifyDataSetChanged();
					break;

				case QUERY_NAME_FAIL:
					dismissProgressDialog();
					Toast.makeText(getApplicationContext(), "请求网络失败，请稍后重试",
							Toast.LENGTH_SHORT).show();
					break;
				// Reloads by calling querydata again, which posts a new QUERY_NAME_SUCCESS back to
				// this same handler.
				case REFRESH_LIST:
					querydata(handler_);
					break;
				}
				return false;
			}
		});
		refresh_ = (Button) findViewById(R.id.refresh_name);
		// With this button hidden, the list reloads only on create or through a REFRESH_LIST
		// message.
		refresh_.setVisibility(View.GONE);

		data_ = new ArrayList<nameBean>();
		list_ = (ListView) findViewById(R.id.namelist);
		share_name = (Button) findViewById(R.id.share_name);
		adapter = new RecommendNameListAdapter(this, data_);
		list_.setAdapter(adapter);
		back_btn = findViewById(R.id.back_btn);
		title_tview = (TextView) findViewById(R.id.title_tview);
		Typeface tf = Typeface.createFromAsset(this.getAssets(),
				"fonts/font_home.ttf");
		title_tview.setTypeface(tf);
		share_name.setTypeface(tf);
		
		// The database read happens right here, but its result is queued as a message. It is
		// therefore handled only after onCreate returns, when data_ and adapter are already set
		// up.
		querydata(handler_);

		share_name.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The share SDK is initialised on each click, before the share sheet is built.
				ShareSDK.initSDK(getApplicationContext());
				OnekeyShare oks = new OnekeyShare();
				oks.setTitle("宝宝起名取名字大全");
				oks.setNotification(R.drawable.ic_launcher,
						getString(R.string.app_name));
				oks.setTitleUrl("http://www.naming-app.example/app/");
				oks.setSiteUrl("www.naming-app.example/app/");
				oks.setImageUrl("http://cdn.naming-app.example/app/images/logo.jpg");
				oks.setText("我正在使用“宝宝起名取名字大全”，集起名，测名，改名于一体；功能强大到令人发指，快来一起愉快的玩耍吧：http://www.naming-app.example/app/");

				oks.setUrl("http://www.naming-app.example/app/");
				oks.show(getApplicationContext());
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
		// Returning true after finish consumes the back key press, so the default back handling
		// does not also run.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			finish();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	public void querydata(final Handler handler) {

		// The dialog opened here is closed by the handler when the QUERY_NAME_SUCCESS message
		// arrives.
		showProgressDialog();
		ArrayList<nameBean> out_data = DbTools.queryAllSavedNames(getApplicationContext());
		Message msg = handler.obtainMessage(QUERY_NAME_SUCCESS, out_data);
		msg.sendToTarget();
	}


}
