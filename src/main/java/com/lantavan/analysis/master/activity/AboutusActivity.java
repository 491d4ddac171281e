/*
 * Shows the about page with a back button, a button that opens ReflectActivity and a share button.
 * Sharing first records a "shared_user" flag in PreferencesManager, then builds a ShareSDK one-key
 * share panel with a fixed title, text, links and image and shows it. The back button and the
 * hardware back key both finish the activity.
 */
package com.lantavan.analysis.master.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.lantavan.analysis.master.PreferencesManager;
import com.lantavan.analysis.master.R;

public class AboutusActivity extends BaseActivity {
	private Button back_btn;
	private Button reflect_;
	private Button share_;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_aboutus);
		
		  // Loads the bundled font from assets on each onCreate and applies it to the three
		  // buttons.
		  Typeface face = Typeface.createFromAsset(getAssets(),  
                  "fonts/font_home.ttf");  
		back_btn = (Button) findViewById(R.id.back_btn);
		reflect_ = (Button) findViewById(R.id.reflect_);
		share_ = (Button) findViewById(R.id.share_);
		
		back_btn.setTypeface(face);
		share_.setTypeface(face);
		reflect_.setTypeface(face);
		
		back_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			
				finish();
			}
		});
		reflect_.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Navigation goes through BaseActivity's jumpToPage with the target class.
				jumpToPage(ReflectActivity.class);
			}
		});
		share_.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The flag is written on the click itself, before the panel appears, so it is set
				// whether or not anything is actually shared.
				PreferencesManager.getInstance(AboutusActivity.this).putBoolean("shared_user", true);
				// The SDK is initialized with the application context on every click, before
				// OnekeyShare is built.
				ShareSDK.initSDK(getApplicationContext()); 
				OnekeyShare oks = new OnekeyShare();
				oks.setTitle("宝宝起名取名字大全");
				oks.setNotification(R.drawable.ic_launcher, getString(R.string.app_name));
				oks.setTitleUrl("http://www.namingapp.example/app/");
				oks.setSiteUrl("www.namingapp.example/app/");
				oks.setImageUrl("http://img.namingapp.example/app/images/logo.jpg");
				oks.setText("我正在使用“宝宝起名取名字大全”，集起名，测名，改名于一体；功能强大到令人发指，快来一起愉快的玩耍吧：http://www.namingapp.example/app/");

				oks.setUrl("http://www.namingapp.example/app/");
				
				oks.show(getApplicationContext());
				
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// Only the back key's down action is consumed and finishes; every other key or action goes
		// to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			result = true;
			finish();
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
}
