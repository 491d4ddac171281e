/*
 * First-run guide: a ViewPager of GuideAdapter pages with an enter button that appears only on the
 * last page. Tapping it opens MainActivity and closes the guide, so Back from the main screen does
 * not return here.
 */
package com.lantavan.analysis.master.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import com.lantavan.analysis.master.R;
import com.lantavan.analysis.master.ui.adapter.GuideAdapter;
import com.lantavan.analysis.master.util.AppManager;

/**
 * First-run guide: three pages; the last one has the button that goes on to the main screen.
 */
public class GuideActivity extends BaseActivity {

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        final ViewPager viewPager = (ViewPager) findViewById(R.id.view_page);
        final Button enter = (Button) findViewById(R.id.enter);
        final GuideAdapter adapter = new GuideAdapter(this);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only page changes update the button, so its visibility before any swipe comes
                // from the layout. With three pages it shows at position 2 and hides again if the
                // user swipes back.
                enter.setVisibility(position == adapter.getCount() - 1 ? View.VISIBLE : View.GONE);
            }
        });
        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GuideActivity.this, MainActivity.class));
                // Finished through AppManager, which the base class registered this screen with,
                // after MainActivity has been started.
                AppManager.getInstance().finishActivity(GuideActivity.this);
            }
        });
    }
}
