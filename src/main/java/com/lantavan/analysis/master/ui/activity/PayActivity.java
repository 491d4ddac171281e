/*
 * Shows the price passed in the launching intent, lets the user pick WeChat or Alipay, and takes
 * one purchase from order creation to a result screen. A tap on pay() with no order number first
 * POSTs a create-order request. The CREATE_ORDER_REQUEST_TYPE branch of onSuccess stores the
 * returned out_trade_no and calls pay() again, which then GETs the payment parameters. The
 * PAY_ORDER_REQUEST_TYPE branch either runs payManager.aliPay on the executor and posts its result
 * map to payHandler, or calls payManager.weChatPay and leaves onResume to read
 * AppConfig.weChatPayResult. Both paths end in showPayResult. The methods share orderNumber,
 * wechatPaying, checkResultOnResume, the intent field, phone and imei.
 */
package com.lantavan.analysis.master.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.NonNull;
import android.telephony.TelephonyManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantavan.analysis.master.BabyNameApplication;
import com.lantavan.analysis.master.Log.Logger;
import com.lantavan.analysis.master.R;
import com.lantavan.analysis.master.bean.HttpBean;
import com.lantavan.analysis.master.bean.PayParameter;
import com.lantavan.analysis.master.config.AppConfig;
import com.lantavan.analysis.master.util.AppManager;
import com.lantavan.analysis.master.util.DensityUtil;
import com.lantavan.analysis.master.util.NameValidator;
import com.lantavan.analysis.master.util.PayManager;
import com.lantavan.analysis.master.util.PayResult;
import com.lantavan.analysis.master.util.PreferenceHelper;
import com.lantavan.analysis.master.widget.CheckBox;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * EasyPermissions delivers the READ_PHONE_STATE grant or denial for PHONE_PERMISSION_REQUEST_CODE
 * through the PermissionCallbacks methods.
 */
public class PayActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.price)
    TextView priceView;
    @BindView(R.id.weChat_pay_check)
    CheckBox weChatPayCheck;
    @BindView(R.id.ali_pay_check)
    CheckBox aliPayCheck;


    /**
     * Holds the launching intent from initView, and pay() reads project_name from it again.
     * showPayResult overwrites it with the result-screen intent.
     */
    private Intent intent;

    /**
     * Passed as the payMethod argument to NameValidator.getPayUrl and getPayUrlWithOrder.
     */
    private static final String ALIPAY_PAY_TYPE = "paywithAlipay";
    private static final String WEIXIN_PAY_TYPE = "paywithWeixin";
    private PayManager payManager;
    /**
     * Null or empty means no order exists yet, and pay() then creates one before requesting
     * payment parameters.
     */
    private String orderNumber;// 订单号
    private String projectName;
    private int price;
    /**
     * True only between a successful weChatPay hand-off and the next onResume that reports its
     * result.
     */
    private boolean wechatPaying = false;
    private PreferenceHelper prefsHelper;


    /**
     * Tags sent with each HttpBean so onSuccess can tell a payment-parameter reply from a
     * create-order reply.
     */
    private static final long PAY_ORDER_REQUEST_TYPE = 345172L;


    /**
     * Created with the no-argument Handler constructor while the activity is built, so it binds to
     * the main looper and the Alipay result from the worker thread is handled on the UI thread.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // msg.obj is the Map returned by payManager.aliPay in onSuccess; message 0 is
                    // the only one posted.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();

                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Logger.log("支付成功");
                        showPayResult(true);
                    } else {
                        Logger.log("支付失败");
                        showPayResult(false);
                    }
                    break;
            }
        }
    };
    /**
     * pay() sets this to false when Alipay is chosen, so onResume does not show a WeChat result
     * for that session.
     */
    private boolean checkResultOnResume = true;
    /**
     * The order matters: pay() looks these keys up by index 0 to 4.
     */
    private static final String[] PAY_PARAM_KEYS = new String[]{
            "price", "mobile", "software_name", "product_id", "project_name"
    };
    private static final long CREATE_ORDER_REQUEST_TYPE = 358488L;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * setIntent only replaces what getIntent returns later. initView does not run again, so price,
     * orderNumber and projectName keep the values from the first intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /**
     * Reads the purchase details, loads phone and imei, and sets up the mutually exclusive payment
     * checkboxes.
     */
    private void initView() {
        payManager = PayManager.getInstance(this, this);
        title.setText(getString(R.string.pay));
        intent = getIntent();
        // A missing price extra gives 0, which is then shown and charged.
        price = intent.getIntExtra("price", 0);
        boolean hasOutTradeNo = intent.getBooleanExtra("hasOutTradeNo", false);
        // orderNumber is taken only when hasOutTradeNo is true; otherwise it stays null and pay()
        // creates an order first.
        if (hasOutTradeNo) {
            orderNumber = intent.getStringExtra("orderNumber");
        }
        projectName = intent.getStringExtra("project_name");
        // For price 19 the text is "价格：￥19". Both spans start at "价格：".length(), which is 3, so
        // only "￥19" turns red at 16dp.
        SpannableStringBuilder builder = new SpannableStringBuilder("价格：￥" + price);
        builder.setSpan(new ForegroundColorSpan(Color.RED), "价格：".length(), builder.length(), Spanned.SPAN_INTERMEDIATE);
        builder.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(16)), "价格：".length(), builder.length(), Spanned.SPAN_INTERMEDIATE);
        priceView.setText(builder);
        phone = PreferenceHelper.getInstance(BabyNameApplication.getAppContext()).getString("phone", "");
        // imei is set here only if the permission is already held; otherwise it stays null until a
        // grant arrives.
        checkPhonePermission();
        setPayMethod(true);
        // Each listener clears the other box only when its own box becomes checked. Unchecking one
        // can leave both unchecked, and pay() then treats that as WeChat.
        weChatPayCheck.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CheckBox checkBox, boolean isChecked) {
                if (isChecked) {
                    aliPayCheck.setChecked(false);
                }
            }
        });

        aliPayCheck.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CheckBox checkBox, boolean isChecked) {
                if (isChecked) {
                    weChatPayCheck.setChecked(false);
                }
            }
        });

        // Assigned last in initView; pay() depends on it, and pay() can only be reached by a click
        // after onCreate has finished.
        prefsHelper = PreferenceHelper.getInstance(BabyNameApplication.getAppContext());
    }

    @Override
    public Activity getActivity() {
        return this;
    }


    /**
     * Runs twice per purchase when no order number was supplied: first to create the order, then
     * from onSuccess to request payment parameters.
     */
    @OnClick(R.id.pay)
    public void pay() {
        // WeChat is the default, so any state in which the Alipay box is not checked pays with
        // WeChat.
        String payMethod = WEIXIN_PAY_TYPE;
        if (aliPayCheck.isChecked()) {
            payMethod = ALIPAY_PAY_TYPE;
            checkResultOnResume = false;
        }

        // Create-order branch: the reply comes back in onSuccess under CREATE_ORDER_REQUEST_TYPE,
        // and the method returns without building a payment URL.
        if (TextUtils.isEmpty(orderNumber)) {

            Map<String, String> orderParam = new HashMap<>();
            orderParam.put(PAY_PARAM_KEYS[0], price + "");
            // The mobile number here comes from prefsHelper, while the payment URL later uses the
            // phone field loaded in initView.
            orderParam.put(PAY_PARAM_KEYS[1], prefsHelper.getString("phone"));
            orderParam.put(PAY_PARAM_KEYS[2], getString(R.string.app_name));
            orderParam.put(PAY_PARAM_KEYS[3], "3");
            // Falls back to "育儿知识" when the intent has no project_name.
            String projectNanme = intent.getStringExtra("project_name");
            if (TextUtils.isEmpty(projectNanme)) {
                projectNanme = "育儿知识";
            }
            orderParam.put(PAY_PARAM_KEYS[4], projectNanme);
            String url = NameValidator.getUrl(10);
            HttpBean httpBean = new HttpBean();
            httpBean.setType(CREATE_ORDER_REQUEST_TYPE);
            httpBean.setUrl(url);
            // 1 means POST here and 0 means GET for the payment request below.
            int REQUEST_TYPE_POST = 1;
            httpBean.setRequset_type(REQUEST_TYPE_POST);
            httpBean.setParam(orderParam);
            sendRequest(httpBean);
            // The progress dialog stays up until onSuccess or onFailure calls hideProgress.
            showProgress("请稍候···");
            return;
        }

        // In test mode the amount sent is 0.01 instead of price, although the screen still shows
        // price.
        if (AppConfig.testMode) {
            showToast("显示正常价格，实际付款0.01元，测试完成会退款！");
        }
        String url = null;
        try {
            // The product label "appName_projectName" is URL-encoded as UTF-8. Java always
            // supports UTF-8, so the catch leaves url null only in theory.
            url = NameValidator.getPayUrl(payMethod, URLEncoder.encode(getString(R.string.app_name) + "_" + projectName, "UTF-8"),
                    AppConfig.testMode ? 0.01 : price, AppConfig.payChannel, phone, imei);
            // orderNumber cannot be empty at this point because the empty case returned above, so
            // the URL that carries the order number is the one sent.
            if (!TextUtils.isEmpty(orderNumber)) {
                url = NameValidator.getPayUrlWithOrder(payMethod, URLEncoder.encode(getString(R.string.app_name) + "_" + projectName, "UTF-8"),
                        AppConfig.testMode ? 0.01 : price, AppConfig.payChannel, phone, imei, orderNumber);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Logger.log("url = " + url);

        HttpBean httpBean = new HttpBean();
        int REQUEST_TYPE_GET = 0;
        httpBean.setRequset_type(REQUEST_TYPE_GET);
        httpBean.setUrl(url);
        httpBean.setType(PAY_ORDER_REQUEST_TYPE);
        sendRequest(httpBean);
        showProgress("请稍候···");
    }

    /**
     * Also bound to the hardware back key through onBackPressed, so both exits go through
     * AppManager.
     */
    @OnClick(R.id.back)
    public void back() {
        AppManager.getInstance().finishActivity(this);
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @OnClick(R.id.weChat_pay)
    public void weChatPay() {
        setPayMethod(true);
    }

    @OnClick(R.id.ali_pay)
    public void aliPay() {
        setPayMethod(false);
    }

    /**
     * The row clicks set both boxes explicitly, and the checkbox listeners keep them exclusive
     * either way.
     */
    private void setPayMethod(boolean isWeChat) {
        weChatPayCheck.setChecked(isWeChat);
        aliPayCheck.setChecked(!isWeChat);
    }


    /**
     * Only hides progress. orderNumber and the flags are left unchanged, so tapping pay again
     * retries from the same point.
     */
    @Override
    public void onFailure(long type, String data) {
        super.onFailure(type, data);
        Logger.log("type = " + type + " data = " + data);
        hideProgress();
    }

    /**
     * The payment method is read from the checkboxes when the reply arrives, not when pay was
     * tapped.
     */
    @Override
    public void onSuccess(long type, String data) {
        super.onSuccess(type, data);
        Logger.log("type = " + type + " data = " + data);
        hideProgress();
        if (type == PAY_ORDER_REQUEST_TYPE) {
            try {
                // Expects JSON with msg equal to "success" plus responseData. A missing msg or a
                // parse error ends in the catch below, with nothing shown to the user.
                JSONObject obj = JSON.parseObject(data);
                if (obj.getString("msg").equals("success")) {
                    final String responseData = obj.getString("responseData");
                    if (aliPayCheck.isChecked()) {
                        wechatPaying = false;
                        // An empty responseData for Alipay ends the flow silently: no SDK call is
                        // made and no result screen opens.
                        if (!TextUtils.isEmpty(responseData)) {
                            // aliPay runs on the executor thread, and its result map goes back
                            // through payHandler so showPayResult runs on the main thread.
                            getExecutor().execute(new Runnable() {
                                @Override
                                public void run() {
                                    // Unescapes the HTML entity first, so "a=1&amp;b=2" becomes
                                    // "a=1&b=2".
                                    Map<String, String> result = payManager.aliPay(responseData.replace("&amp;", "&"));
                                    Message msg = payHandler.obtainMessage();
                                    msg.what = 0;
                                    msg.obj = result;
                                    payHandler.sendMessage(msg);
                                }
                            });
                        }
                    } else {
                        PayParameter payParameter = JSON.parseObject(responseData, PayParameter.class);
                        // The package field is always overwritten with "Sign=WXPay", whatever the
                        // server sent.
                        payParameter.setPackages("Sign=WXPay");
                        Logger.log(payParameter.toString());
                        // A true return defers the outcome to onResume. A false return shows
                        // failure at once.
                        wechatPaying = payManager.weChatPay(payParameter);
                        if (!wechatPaying) {
                            showPayResult(false);
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (type == CREATE_ORDER_REQUEST_TYPE) {
            // An empty create-order reply is ignored and leaves no order number.
            if (!TextUtils.isEmpty(data)) {
                try {
                    JSONObject obj = JSON.parseObject(data);
                    if (obj.getString("msg").equals("success")) {
                        // With orderNumber now set, the call to pay() skips order creation and
                        // sends the payment-parameter request.
                        orderNumber = obj.getString("out_trade_no");
                        pay();
                    } else {
                        showToast("订单生成失败！");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Null until loadDeviceId runs, and passed as is into both payment URL builders.
     */
    private String imei;

    /**
     * EasyPermissions calls this method again after a grant for this request code.
     * onPermissionsGranted also calls loadDeviceId, so the ID may simply be read twice.
     */
    @AfterPermissionGranted(PHONE_PERMISSION_REQUEST_CODE)
    public void checkPhonePermission() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_PHONE_STATE)) {
            loadDeviceId();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.permission_imei),
                    PHONE_PERMISSION_REQUEST_CODE, Manifest.permission.READ_PHONE_STATE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result so EasyPermissions can dispatch to the callbacks and to the
        // annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void loadDeviceId() {
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Reached only after hasPermissions succeeds or after a grant callback, because
        // getDeviceId needs READ_PHONE_STATE.
        imei = tm.getDeviceId();
    }

    private static final int PHONE_PERMISSION_REQUEST_CODE = 0x234;

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        loadDeviceId();
    }

    /**
     * On denial imei stays null and payment still goes ahead without it.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    private String phone;


    /**
     * Always opens PayResultActivity. Only on success does it also finish this screen; on failure
     * the screen stays open with its orderNumber for another try.
     */
    private void showPayResult(boolean success) {
        intent = new Intent(this, PayResultActivity.class);
        intent.putExtra("successful", success);
        startActivity(intent);
        if (success) {

            // isBuy is stored only when price is exactly 19; no other amount sets it.
            if (price == 19) {
                prefsHelper.putBoolean("isBuy", true);
            }

            back();
        }
    }

    /**
     * The first resume after a WeChat hand-off shows AppConfig.weChatPayResult, which is set
     * outside this class. The flag is then cleared so the result appears only once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (wechatPaying && checkResultOnResume) {
            showPayResult(AppConfig.weChatPayResult);
            wechatPaying = false;
        }
    }
}
