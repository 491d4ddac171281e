/*
 * Shows a splash layout, copies the saved token into AppConfig and, three seconds later, opens
 * either GuideActivity or MainActivity. onCreate binds the views and calls initSpUtil. initSpUtil
 * reads preferences and schedules delayJump. The posted runnable calls jumpToNext, which picks the
 * target from the isFirst flag and then writes that flag so the guide is shown once.
 */
package com.lantavan.analysis.master.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantavan.analysis.master.BabyNameApplication;
import com.lantavan.analysis.master.R;
import com.lantavan.analysis.master.config.AppConfig;
import com.lantavan.analysis.master.util.AppManager;
import com.lantavan.analysis.master.util.PreferenceHelper;

public class WelcomeActivity extends BaseActivity {

    @BindView(R.id.rl)
    RelativeLayout relativeLayout;
    private PreferenceHelper spUtil;
    private Intent intent;
    /**
     * Created while the activity is being built, so the delayed runnable runs on that thread's
     * looper; onDestroy clears every message this handler holds.
     */
    private Handler handler = new Handler();

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // Binding must follow setContentView, because the views it looks up exist only once the
        // layout is inflated.
        ButterKnife.bind(this);
        initSpUtil();
    }

    //初始化data
    private void initSpUtil() {
        spUtil = PreferenceHelper.getInstance(BabyNameApplication.getAppContext());
        // The token goes into the shared AppConfig field before the jump, so the next screen can
        // already read it.
        AppConfig.token = spUtil.getString("token");
        delayJump();
    }


    private void delayJump() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                jumpToNext();
            }
        }, 3000);
    }

    //判断是不是第一次运行程序 继而跳转界面
    private void jumpToNext() {
        // The flag is written only on the guide branch, so the first run shows GuideActivity and
        // every later run goes straight to MainActivity.
        if (!spUtil.getBoolean("isFirst")) {
            intent = new Intent(this, GuideActivity.class);
            spUtil.putBoolean("isFirst",true);
        } else {
            intent=new Intent(this,MainActivity.class);
        }
        startActivity(intent);
        // Hands this activity to AppManager only after the next screen has been started.
        AppManager.getInstance().removeActivity(this);
    }

    @Override
    protected void onDestroy() {
        // A splash left before the three seconds end opens no screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
