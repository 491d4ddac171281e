/*
 * Shows the bazi layout and closes itself when the fanhui layout is tapped. It extends Activity
 * directly rather than BaseActivity.
 */
package com.lantavan.analysis.master.activity;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.lantavan.analysis.master.R;

public class BaZiMingLiActivity extends Activity{
	
	
	private LinearLayout fanhui;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bazi);
		
		  Typeface face = Typeface.createFromAsset(getAssets(),  
                  "fonts/font_home.ttf");  
	
		  
		  // fanhui is a LinearLayout acting as the back control, so its whole area takes the tap.
		  fanhui = (LinearLayout) findViewById(R.id.fanhui);
		  
		  fanhui.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				BaZiMingLiActivity.this.finish();
			}
		});
		
	
	}

}
