/*
 * Signs a user in with a phone number, an image captcha and an SMS code, sending the device IMEI
 * with each request. initView prepares the countdown helper, asks for the phone-state permission
 * so loadImei can fill imei, and fetches the captcha image on the executor for the handler to
 * display. getCode checks the inputs, starts a 60-second countdown driven by onTick, and requests
 * an SMS code; login sends the code and phone number. Responses come back tagged and are routed in
 * onSuccess and onFailure. A good login writes flags to preferences, may open a follow-up screen,
 * and closes this one.
 */
package com.lantavan.analysis.master.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.lantavan.analysis.master.config.AppConfig;
import com.lantavan.analysis.master.util.AppManager;
import com.lantavan.analysis.master.util.DateUtil;
import com.lantavan.analysis.master.util.KeyboardUtil;
import com.lantavan.analysis.master.util.NameValidator;
import com.lantavan.analysis.master.util.PreferenceHelper;
import com.lantavan.analysis.master.util.ToastUtil;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class LoginActivity extends BaseActivity implements DateUtil.CountDownListener, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.phone)
    EditText mPhone;
    @BindView(R.id.code)
    EditText mCode;
    @BindView(R.id.img_code)
    EditText imgCode;
    @BindView(R.id.get_code)
    Button getCode;
    @BindView(R.id.get_img_code)
    ImageView img;
    @BindView(R.id.login)
    Button login;
    /**
     * Request tags compared in onSuccess and onFailure; MSG_IMG_CODE serves both as the captcha
     * request type and as the handler message code.
     */
    private static final long TYPE_LOGIN = 1098L;
    private static final long TYPE_SMS_CODE = 3546L;
    private static final int MSG_IMG_CODE = 68;
    private DateUtil countDown;
    /**
     * Seconds left on the SMS button; onTick counts it down and resets it to 60 after it reaches
     * 0.
     */
    private int countdownSeconds = 60;
    private Intent intent;
    /**
     * Stays empty until the permission is granted and loadImei runs; while it is empty, getCode
     * and login request the permission instead of sending.
     */
    private String imei;
    private static final int REQUEST_PERMISSION_CODE = 564;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Kept because onSuccess reads the goPay, commit, price and project_name extras from it
        // after login.
        intent = getIntent();
        title.setText(getString(R.string.login));
        // The activity is passed as the listener, so each tick calls onTick below.
        countDown = new DateUtil(this, 1_000, 1_000);
        checkPhonePermission();
        getImgCode();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @OnClick(R.id.get_code)
    public void getCode() {
        // Without an IMEI this tap only asks for the permission; the user has to tap again once it
        // is granted.
        if (TextUtils.isEmpty(imei)) {
            checkPhonePermission();
        } else {
            String phone = mPhone.getText().toString().trim();
            // An empty phone field makes the tap do nothing, with no message.
            if (!TextUtils.isEmpty(phone)) {
                String img = imgCode.getText().toString().trim();
                if (TextUtils.isEmpty(img)) {
                    ToastUtil.show("请输入图片验证码！");
                } else if (!NameValidator.isPhoneNumber(phone)) {
                    ToastUtil.show("请输入正确的手机号码！");
                } else {
                    if (!TextUtils.isEmpty(AppConfig.cookie)) {
                        // Takes the first cookie segment and strips the my_cookie= prefix; for
                        // example, my_cookie=k7Pq; Path=/ gives k7Pq. A different entry stops
                        // here, before the countdown starts. With no cookie, the entry is not
                        // checked locally.
                        String code = AppConfig.cookie.split(";")[0].replace("my_cookie=", "");
                        if (!code.equals(img)) {
                            ToastUtil.show("请输入正确的图片验证码！");
                            return;
                        }
                    }

                    // The button is disabled and shows the full 60 before the first tick arrives.
                    countDown.start();
                    getCode.setText(String.format(Locale.getDefault(), getString(R.string.get_code_time),
                            countdownSeconds));
                    getCode.setEnabled(false);
                    // After the base URL come, in order and joined by slashes: the phone, the
                    // client id, the captcha entry, the constant 3 and the IMEI.
                    final String url = NameValidator.getUrl(6) + "/" + phone + "/" + AppConfig.clientId + "/" + img + "/" + 3 +
                            "/" + imei;
                    Logger.info("url = " + url);
                    final HttpBean bean = new HttpBean();
                    bean.setUrl(url);
                    bean.setType(TYPE_SMS_CODE);
                    bean.setRequset_type(0);
                    sendRequest(bean);
                }
            }
        }

    }

    @Override
    public void onBackPressed() {
        backPressed();
    }

    @OnClick(R.id.back)
    public void backPressed() {
        if (countDown != null) {
            // Cancelling stops onTick calls that would touch the button after the screen is
            // finished.
            countDown.cancel();
        }
        AppManager.getInstance().finishActivity(this);

    }

    @Override
    public void onTick(DateUtil timer) {
        // Trace: starting at 60, ticks 1 to 60 show 59 down to 0. Tick 61 sees 0, restores the
        // label, enables the button, resets the counter and cancels the timer.
        if (countdownSeconds == 0) {
            getCode.setText(getString(R.string.get_code));
            getCode.setEnabled(true);
            countdownSeconds = 60;
            timer.cancel();
            return;
        }
        countdownSeconds--;
        getCode.setEnabled(false);
        getCode.setText(String.format(Locale.getDefault(), getString(R.string.get_code_time), countdownSeconds));
    }

    @OnClick(R.id.get_img_code)
    public void getImgCode() {
        String url = NameValidator.getUrl(5);
        Logger.info("img code url = " + url);
        final HttpBean bean = new HttpBean();
        bean.setType(MSG_IMG_CODE);
        bean.setUrl(url);
        bean.isImg = true;
        bean.setRequset_type(0);
        // Unlike the other requests, this one bypasses sendRequest: the executor calls
        // getHttpManager().request directly and reads the code and data entries of the returned
        // map itself.
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> map = getHttpManager().request(bean);
                int code = (int) map.get("code");
                Bitmap images = null;
                // The image is decoded only for code 200 with non-null bytes; in every other case
                // a null bitmap is posted, and the handler keeps the old image.
                if (code == 200) {
                    byte[] data = (byte[]) map.get("data");
                    if (data != null) {
                        images = BitmapFactory.decodeByteArray(data, 0, data.length);
                    }
                }
                Message message = handler.obtainMessage();
                message.what = MSG_IMG_CODE;
                message.obj = images;
                handler.sendMessage(message);
            }
        });

    }

    /**
     * Created on the main thread, so setting the captcha bitmap here is allowed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_IMG_CODE:
                    Bitmap bitmap = (Bitmap) msg.obj;
                    if (bitmap != null) {
                        img.setImageBitmap(bitmap);
                    }
                    break;

            }
        }
    };

    @Override
    public void onFailure(long type, String response) {
        super.onFailure(type, response);
        // Progress is hidden for any tag, then a tag-specific toast is shown.
        hideProgress();
        if (type == TYPE_LOGIN) {
            ToastUtil.show("登录失败！");
        } else if (type == TYPE_SMS_CODE) {
            ToastUtil.show("获取短信验证码失败！");
        }else if(type == MSG_IMG_CODE){
            ToastUtil.show("获取图片验证码失败！");
        }
    }

    @Override
    public void onSuccess(long type, String response) {
        super.onSuccess(type, response);
        hideProgress();
        Logger.info("data == " + response);
        if (type == TYPE_LOGIN) {
            try {
                JSONObject parse = JSON.parseObject(response);
                String msg = parse.getString("msg");
                // A missing msg or auth makes these reads throw; the catch below turns that into a
                // generic toast before any preference is written.
                if (msg.equals("fail")) {
                    ToastUtil.show("登录错误！");
                } else {
                    int auth = parse.getInteger("auth");
                    Logger.info("auth == " + auth);
                    PreferenceHelper prefs = PreferenceHelper.getInstance(BabyNameApplication.getAppContext());
                    prefs.putBoolean("isLogin", true);
                    // The cookie is stored as token only when present; otherwise an earlier token
                    // is left in place.
                    if(!TextUtils.isEmpty(AppConfig.cookie)){
                        prefs.putString("token",AppConfig.cookie);
                    }
                    prefs.putString("phone", mPhone.getText().toString().trim());

                    boolean goPay = intent.getBooleanExtra("goPay", false);
                    boolean isCommit = intent.getBooleanExtra("commit",false);
                    // Picks the follow-up screen: goPay with auth 0 opens PayActivity with the
                    // forwarded price and name; otherwise the commit extra opens
                    // CustomerServiceActivity. With goPay and auth 1, no payment screen opens, and
                    // isBuy is set below instead.
                    if (goPay &&  auth == 0) {
                        int price = intent.getIntExtra("price", 0);
                        String name = intent.getStringExtra("project_name");
                        intent = new Intent(this, PayActivity.class);
                        intent.putExtra("price", price);
                        intent.putExtra("project_name", name);
                        startActivity(intent);
                    }else if(isCommit){
                        intent = new Intent(this,CustomerServiceActivity.class);
                        startActivity(intent);
                    }
                    if (auth == 1) {
                        prefs.putBoolean("isBuy", true);
                    }
                    // The screen closes in every non-fail case, whether or not another screen was
                    // started.
                    AppManager.getInstance().finishActivity(this);
                }
            } catch (Exception e) {
                Logger.info("e = " + e.getMessage());
                showToast("未知错误");
                e.printStackTrace();
            }
        } else if (type == TYPE_SMS_CODE) {
            // The SMS reply is parsed outside any try; success moves focus to the code field, and
            // any other message is shown as a toast.
            JSONObject parse = JSON.parseObject(response);
            String msg = parse.getString("msg");
            if (!TextUtils.isEmpty(msg)) {
                if (msg.equals("success")) {
                    mCode.requestFocus();
                } else {
                    ToastUtil.show(msg);
                }
            }
        }
    }

    /**
     * The annotation makes EasyPermissions call this method again after a grant, and
     * onPermissionsGranted also calls loadImei, so imei may be read twice; the second read just
     * overwrites it.
     */
    @AfterPermissionGranted(REQUEST_PERMISSION_CODE)
    public void checkPhonePermission() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_PHONE_STATE)) {
            loadImei();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.permission_imei),
                    REQUEST_PERMISSION_CODE, Manifest.permission.READ_PHONE_STATE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions run the granted or denied callbacks and the
        // annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void loadImei() {
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // getDeviceId needs READ_PHONE_STATE, which every caller has confirmed or just been
        // granted.
        imei = tm.getDeviceId();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        loadImei();
    }

    /**
     * Denial leaves imei empty, so the next getCode or login tap asks again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @OnClick(R.id.login)
    public void login() {
        // The keyboard is hidden first, even when the checks below fail.
        KeyboardUtil.hideSoftInput(mCode);
        if (TextUtils.isEmpty(imei)) {
            checkPhonePermission();
        } else {
            String phone = mPhone.getText().toString().trim();
            if (!TextUtils.isEmpty(phone)) {
                // The captcha entry is required here but is not part of the login URL; the SMS
                // code is.
                String img = imgCode.getText().toString().trim();
                if (TextUtils.isEmpty(img)) {
                    ToastUtil.show("请输入图片验证码！");
                    return;
                }
                String code = mCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.show("请输入短信验证码！");
                } else {
                    // Unlike the SMS URL, getUrl(8) is joined to the phone with no slash.
                    String url = NameValidator.getUrl(8) + phone + "/" + AppConfig.clientId + "/" + code + "/" + 3 + "/" + imei;
                    // the url carries the SMS code, so only its prefix is logged
                    Logger.info("url = " + NameValidator.getUrl(8) + phone);
                    HttpBean bean = new HttpBean();
                    bean.setRequset_type(0);
                    bean.setUrl(url);
                    bean.setType(TYPE_LOGIN);
                    sendRequest(bean);
                    // Progress is shown after the request is queued and is hidden in onSuccess or
                    // onFailure.
                    showProgress("正在登录···");
                }
            }
        }
    }
}
