/*
 * Shows the fixed activity_xuanze layout. Its only behaviour is that tapping the fanhui view
 * closes the screen.
 */
package com.lantavan.analysis.master.activity;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.lantavan.analysis.master.R;

public class ShenDeXuanZeActivity extends Activity {
	private LinearLayout fanhui;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xuanze);
		Typeface.createFromAsset(this.getAssets(),
				"fonts/font_home.ttf");
		// The fanhui view must exist in activity_xuanze. If findViewById returns null, setting the
		// listener below throws.
		fanhui=(LinearLayout) findViewById(R.id.fanhui);
		fanhui.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

}
