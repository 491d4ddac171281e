/*
 * Shows the outcome of a payment from the boolean "successful" extra, using a success or failure
 * text, icon and button style. Both the title-bar back and the main button only finish this
 * screen. After a failure, the PayActivity that stayed open is underneath.
 */
package com.lantavan.analysis.master.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantavan.analysis.master.R;
import com.lantavan.analysis.master.util.AppManager;

public class PayResultActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.hint)
    TextView hint;
    @BindView(R.id.pay)
    Button pay;

    private Intent intent;
    private boolean successful;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        title.setText(getString(R.string.pay_result));
        intent = getIntent();
        // A missing extra counts as failure.
        successful = intent.getBooleanExtra("successful", false);
        if (successful) {
            pay.setText(getString(R.string.pay_result_back));
            pay.setBackgroundResource(R.drawable.selector_dictionary_btn);
            hint.setText(getString(R.string.pay_success_hint));
            icon.setImageResource(R.drawable.ic_pay_successful);
        } else {
            pay.setText(getString(R.string.pay_again));
            hint.setText(getString(R.string.pay_failed_hint));
            icon.setImageResource(R.drawable.ic_pay_failed);
            pay.setBackgroundResource(R.drawable.selector_person_server);
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @OnClick(R.id.back)
    public void back() {
        AppManager.getInstance().finishActivity(this);
    }

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Whether its label reads back or pay again, the button only finishes this screen; the retry
     * itself happens in the PayActivity underneath.
     */
    @OnClick(R.id.pay)
    public void pay() {
        back();
    }
}
