/*
 * Name comparison screen: the user types two Chinese names, optionally filling either one from the
 * phone book, and the compare button validates both. It then splits each name into surname and
 * given name and passes the four parts to NCResultActivity with activity_source set to "pk".
 * Comparing is gated on the "shared_user" preference: when it is stored as false, a dialog offers
 * to share the app first, and sharing sets the flag so later comparisons go straight through.
 * Phone-book picks come back through onActivityResult, where the request code decides which field
 * is filled.
 */
package com.lantavan.analysis.master.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.lantavan.analysis.master.PreferencesManager;
import com.lantavan.analysis.master.R;
import com.lantavan.analysis.master.activity.NCResultActivity;
import com.lantavan.analysis.master.activity.PhoneBookMainActivity;
import com.lantavan.analysis.master.activity.ReflectActivity;
import com.lantavan.analysis.master.util.StringUtils;

@SuppressLint("HandlerLeak") 
public class NamePKFragment extends BaseFragment{
	
	private Button compare_;
	private TextView text_type_1,text_type_2,share_nametwo,reflect_two;
	private EditText mingzi_1,mingzi_2;
	private ImageView contact_1,contact_2;
	/**
	 * Set to 1 or 2 by the matching contact icon just before the phone book opens.
	 */
	private int one_two = 0 ;
	
	public static Handler handler;
	
	public static final int PHONEBOOK_SUCCESS = 323333; 
	public static final int PHONEBOOK_FAIL = 323322; 
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.activity_namepk, null);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// One font asset is loaded here and reused for the title labels, the share and reflect
		// labels and the compare button.
		final Typeface face = Typeface.createFromAsset(getActivity().getAssets(),
				"fonts/font_home.ttf");
		
		compare_ = (Button)findViewById(R.id.compare_);
		text_type_1 = (TextView)findViewById(R.id.text_type_1);
		text_type_2 = (TextView)findViewById(R.id.text_type_2);
		
		mingzi_1 = (EditText)findViewById(R.id.mingzi_1);
		mingzi_2 = (EditText)findViewById(R.id.mingzi_2);
		contact_1 = (ImageView)findViewById(R.id.contact_1);
		contact_2 = (ImageView)findViewById(R.id.contact_2);
		
		share_nametwo = (TextView)findViewById(R.id.share_nametwo);
		reflect_two = (TextView)findViewById(R.id.reflect_two);
		
		share_nametwo.setTypeface(face);
		reflect_two.setTypeface(face);
		text_type_1.setTypeface(face); text_type_2.setTypeface(face) ;
		compare_.setTypeface(face);
		
		share_nametwo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The flag is written before the share sheet opens, so the compare button stops
				// asking for a share even if the user cancels the sheet.
				PreferencesManager.getInstance(getActivity())
				.putBoolean("shared_user", true);
				// ShareSDK is initialised on each tap, before the OnekeyShare instance is built
				// and shown.
				ShareSDK.initSDK(getActivity().getApplicationContext());
				OnekeyShare oks = new OnekeyShare();
				oks.setTitle("宝宝起名取名字大全");
				// 分享时Notification的图标和文字
				oks.setNotification(R.drawable.ic_launcher, getString(R.string.app_name));
				oks.setTitleUrl("http://www.app-site.example/app/");
				oks.setSiteUrl("www.app-site.example/app/");
				oks.setImageUrl("http://img.app-site.example/app/images/logo.jpg");
				oks.setText("我正在使用“宝宝起名取名字大全”，集起名，测名，改名于一体；功能强大到令人发指，快来一起愉快的玩耍吧：http://www.app-site.example/app/");
				oks.setUrl("http://www.app-site.example/app/");
				// 启动分享GUI
				oks.show(getActivity().getApplicationContext());
			}
		});		
		
		reflect_two.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(getActivity().getApplicationContext(), ReflectActivity.class);
				startActivity(intent);
			}
		});
		
		contact_1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				one_two = 1 ;
				// The request code is sent both as an extra and to startActivityForResult;
				// onActivityResult uses the latter to fill the first name field.
				Intent intent = new Intent(getActivity(), PhoneBookMainActivity.class);
				intent.putExtra("requestcode", 1);
				startActivityForResult(intent, 1);
			}
		});
		
		contact_2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				one_two = 2 ;
				// Same as the first icon, but code 2 routes the picked name into the second field.
				Intent intent = new Intent(getActivity(), PhoneBookMainActivity.class);
				intent.putExtra("requestcode", 2);
				startActivityForResult(intent, 2);
			}
		});
		
		compare_.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				String tem_1=mingzi_1.getText().toString().trim();
				String tem_2=mingzi_2.getText().toString().trim();
				// Checks run in order and stop at the first failure: both fields non-empty after
				// trimming, both Chinese per StringUtils.isChinese (which is given the EditText
				// itself, not the trimmed copy), then neither name a single character.
				if (tem_1.equals("") || tem_2.equals("")) {
					showToastMsg("请输入名称");
				} else if (StringUtils.isChinese(mingzi_1) == false
						|| StringUtils.isChinese(mingzi_2) == false) {
					showToastMsg("名字必须为汉字！");
				} else if (tem_1.length()==1 || tem_2.length()==1 ) {
					showToastMsg("名字至少为两个字！");
				}else {
					// A missing preference counts as true, so only an explicitly stored false
					// leads to the share dialog.
					Boolean if_share = PreferencesManager.getInstance(getActivity().getApplicationContext())
							.getBoolean("shared_user", true);
					
					if (if_share) {
						Intent intent = new Intent();
						intent.setClass(
								getActivity().getApplicationContext(),
								NCResultActivity.class);
				
						String xing_1 = "";
						String ming_1 = "";
						// The first name is split by length. Two characters give a one-character
						// surname and a one-character given name. Three characters use a
						// two-character surname only when StringUtils.fuxing accepts the name,
						// otherwise one plus two. Four characters are split two plus two. Any
						// other length leaves both parts empty. For example, a three-character
						// name rejected by fuxing, such as 王小明, gives surname 王 and given name 小明.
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
						} 
						String xing_2 = "";
						String ming_2 = "";
						// Same split rules as above, applied to the second name.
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
						} 
						// Surnames go under xing_1 and xing_2, given names under name_1 and
						// name_2, and activity_source is set to "pk".
						intent.putExtra("xing_1",xing_1);
						intent.putExtra("xing_2",xing_2);
						intent.putExtra("name_1",ming_1);
						intent.putExtra("name_2",ming_2); 
						intent.putExtra("activity_source","pk");
						startActivity(intent);
					} else 
					{
						// Shown only when the stored flag is false; the comparison is not started
						// from here, so the user must tap compare again after sharing.
						AlertDialog.Builder dialog = new AlertDialog.Builder(
								getActivity());
						dialog.setTitle("提示");
						dialog.setMessage(getString(R.string.share_dialog_before));
						dialog.setNegativeButton("确定",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										// The flag is set to true before the share sheet opens,
										// which lets the next compare tap through.
										dialog.cancel();
										// 系统分享
										PreferencesManager.getInstance(getActivity())
												.putBoolean("shared_user", true);
										ShareSDK.initSDK(getActivity().getApplicationContext());
										OnekeyShare oks = new OnekeyShare();
										oks.setTitle("宝宝起名取名字大全");
										// 分享时Notification的图标和文字
										oks.setNotification(R.drawable.ic_launcher, getString(R.string.app_name));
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
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only successful returns are handled; a cancelled phone-book pick leaves both fields
		// unchanged.
		if (resultCode == this.getActivity().RESULT_OK) 
		{
			Log.i("hgj", "-----");
			if (requestCode == 1) 
			{
				Log.i("hgj", "--11111---");
				// The picked name replaces the field's text only when the "name" extra is
				// non-empty per StringUtils.isEmpty.
				if (!StringUtils.isEmpty(data.getStringExtra("name"))) 
				{
					Log.i("hgj", "--2222---");
					mingzi_1.setText(data.getStringExtra("name"));
				}
			}
			else if(requestCode == 2)
			{
				if (!StringUtils.isEmpty(data.getStringExtra("name"))) 
				{
					mingzi_2.setText(data.getStringExtra("name"));
				}
			}
		}
	}
	
}
