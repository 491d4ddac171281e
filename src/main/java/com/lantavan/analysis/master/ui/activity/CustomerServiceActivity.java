/*
 * Collects a request for expert naming from a form, checks the required fields, and posts them
 * with fixed price and product values to a URL from NameValidator.getUrl(10). ButterKnife binds
 * the views in onCreate. The gender choice and the birthday picked in SelectBirthdayPup are held
 * in fields until commint reads them. commint builds the parameter map by indexing paramKeys and
 * hands an HttpBean to sendRequest. Replies arrive in the overridden onSuccess and onFailure with
 * their request type, and only those tagged CUSTOMER_SERVICE_TYPE are acted on; a successful one
 * carries an out_trade_no that is forwarded to PayActivity before this screen closes.
 */
package com.lantavan.analysis.master.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.lantavan.analysis.master.util.AppManager;
import com.lantavan.analysis.master.util.DateUtil;
import com.lantavan.analysis.master.util.KeyboardUtil;
import com.lantavan.analysis.master.util.NameValidator;
import com.lantavan.analysis.master.util.PreferenceHelper;
import com.lantavan.analysis.master.util.ToastUtil;
import com.lantavan.analysis.master.widget.swipeback.SwipeBackActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements DateSelectListener so the birthday popup can report the picked date back through
 * onDateSelected.
 */
public class CustomerServiceActivity extends SwipeBackActivity implements SelectBirthdayPup.DateSelectListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.man)
    LinearLayout man;
    @BindView(R.id.girl)
    LinearLayout girl;
    @BindView(R.id.birthday)
    TextView birthday;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.number)
    EditText name_number;
    @BindView(R.id.location)
    EditText location;
    @BindView(R.id.father_name)
    EditText father_name;
    @BindView(R.id.father_zodiac)
    EditText father_zodiac;
    @BindView(R.id.mom_name)
    EditText mom_name;
    @BindView(R.id.mom_zodiac)
    EditText mom_zodiac;
    @BindView(R.id.ban_txt)
    EditText ban_txt;
    @BindView(R.id.note)
    EditText note;
    @BindView(R.id.contact_name)
    EditText contact_name;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.QQ)
    EditText QQ;
    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.weChat_editor)
    EditText weChat_editor;

    /**
     * Tag set on the HttpBean in commint and compared in onSuccess and onFailure, so replies to
     * other requests are not handled as this form's.
     */
    private static final long CUSTOMER_SERVICE_TYPE = 173;

    private Integer[] iconResIds = {R.drawable.ic_editor_msg, R.drawable.ic_pay_name,
            R.drawable.ic_experts_name, R.drawable.ic_send_result, R.drawable.ic_user_confirm};
    private String[] processNames;
    /**
     * Sent as the "birthday" parameter; it starts as today's date from initViews and changes only
     * when the popup returns a non-empty date, so the key is always filled.
     */
    private String birthdayDate;
    /**
     * Set in initViews; its stored "phone" value both prefills the phone box and becomes the
     * "mobile" parameter.
     */
    private PreferenceHelper preferences;
    /**
     * Starts as 男 to agree with updateGender(true), which initViews calls to select the man view.
     */
    private String gender = "男";

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_service);
        // Binding must follow setContentView, because the generated binder searches the window's
        // decor view; initViews then relies on the bound fields.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        title.setText(getString(R.string.editor_msg));
        processNames = getResources().getStringArray(R.array.name_process);
        // Selects the man view by default so the gender string and the view states agree from the
        // start.
        updateGender(true);
        birthdayDate = DateUtil.formatDate(System.currentTimeMillis());
        birthday.setText(birthdayDate);
        preferences = PreferenceHelper.getInstance(BabyNameApplication.getAppContext());
        // Falls back to an empty box when no phone value is stored.
        phone.setText(preferences.getString("phone", ""));
    }


    /**
     * Shared by the on-screen back view and onBackPressed, closing the screen through AppManager.
     */
    @OnClick(R.id.back)
    public void back() {
        AppManager.getInstance().finishActivity(this);
    }

    /**
     * Routes the hardware back key through back() instead of super, so both exits finish the
     * screen the same way.
     */
    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Keeps the gender string and the two views' selected states in step; after each call exactly
     * one of man and girl is selected.
     */
    private void updateGender(boolean man) {
        if (man) {
            gender = "男";
        } else {
            gender = "女";
        }
        this.man.setSelected(man);
        this.girl.setSelected(!man);
    }


    @OnClick(R.id.man)
    public void man() {
        updateGender(true);
    }

    @OnClick(R.id.girl)
    public void girl() {
        updateGender(false);
    }

    @OnClick(R.id.birthday)
    public void birthday() {
        // A new popup is created on each tap, and this activity is registered as its listener
        // before it is shown under the tag "birthday".
        SelectBirthdayPup birthdayPup = SelectBirthdayPup.create();
        birthdayPup.setDateSelectListener(this);
        birthdayPup.show(getSupportFragmentManager(), "birthday");
    }

    @Override
    public void onDateSelected(String date) {
        // An empty date keeps the previous birthday, both in the field and on screen.
        if (!TextUtils.isEmpty(date)) {
            this.birthdayDate = date;
            birthday.setText(birthdayDate);
        }
    }

    /**
     * Keys are read by position in commint, so entries must keep this order; for example index 13
     * is "phone" (the typed number) while index 1 is "mobile" (the stored preference).
     */
    private static final String[] paramKeys = {
            "name",/*姓氏*/
            "mobile",
            "software_name",/*软件名称*/
            "product_id",
            "name_number",/*取名字数*/
            "location",/*地址*/
            "father_name",/*父亲名字*/
            "father_zodiac",/*父亲生肖*/
            "mom_name",/*母亲名字*/
            "mom_zodiac",/*母亲生肖*/
            "ban_txt",
            "note",
            "contact_name",/*联系人*/
            "phone",/*电话*/
            "QQ",/*QQ*/
            "email", /*邮箱*/
            "weChat",/*微信*/
            "price", /*价格*/
            "project_name",/*项目名称*/
            "gender",/*性别*/
            "birthday"/*生日*/
    };
    /**
     * Checks nine required boxes in screen order and stops at the first empty one with a single
     * toast; only then does it build the map, send it and show the progress dialog. Example: with
     * name and name_number filled but location blank, only the location message appears and
     * nothing is sent.
     */
    @OnClick(R.id.commit)
    public void commint(){
        // Hides the soft keyboard before any check, so it closes whether or not the form passes.
        KeyboardUtil.hideSoftInput(name);
        String name_input = name.getText().toString().trim();
        if (TextUtils.isEmpty(name_input)) {
            ToastUtil.showShort("请输入姓氏");
            return;
        }

        String name_number_input = name_number.getText().toString().trim();
        if (TextUtils.isEmpty(name_number_input)) {
            ToastUtil.showShort("请输入名字长度！");
            return;
        }
        String location_input = location.getText().toString().trim();
        if (TextUtils.isEmpty(location_input)) {
            ToastUtil.showShort("请输入出生地址！");
            return;
        }

        String father_name_input = father_name.getText().toString().trim();
        if (TextUtils.isEmpty(father_name_input)) {
            ToastUtil.showShort("请输入父亲的姓氏！");
            return;
        }

        String father_zodiac_input = father_zodiac.getText().toString().trim();
        if (TextUtils.isEmpty(father_zodiac_input)) {
            ToastUtil.showShort("请输入父亲的生肖！");
            return;
        }

        String mom_name_input = mom_name.getText().toString().trim();
        if (TextUtils.isEmpty(mom_name_input)) {
            ToastUtil.showLong("请输入母亲的姓氏！");
            return;
        }

        String mom_zodiac_input = mom_zodiac.getText().toString().trim();
        if (TextUtils.isEmpty(mom_zodiac_input)) {
            ToastUtil.showShort("请输入母亲的生肖！");
            return;
        }

        String contact_name_input = contact_name.getText().toString().trim();
        if (TextUtils.isEmpty(contact_name_input)) {
            ToastUtil.showShort("请输入联系人！");
            return;
        }

        String phone_number = phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone_number)) {
            ToastUtil.showShort("请输入手机号码！");
            return;
        }
        // Typed values are trimmed; product_id, price and project_name are fixed strings set in
        // this method.
        Map<String, String> map = new HashMap<>();
        map.put(paramKeys[0], name_input);
        map.put(paramKeys[1], preferences.getString("phone"));
        map.put(paramKeys[2], getString(R.string.app_name));
        map.put(paramKeys[3], "3");
        map.put(paramKeys[4], name_number_input);
        map.put(paramKeys[5], location_input);
        map.put(paramKeys[6], father_name_input);
        map.put(paramKeys[7], father_zodiac_input);
        map.put(paramKeys[8], mom_name_input);
        map.put(paramKeys[9], mom_zodiac_input);
        map.put(paramKeys[12], contact_name_input);
        map.put(paramKeys[13], phone_number);

        // Optional boxes are added only when non-empty, so a blank one sends no key at all rather
        // than an empty string.
        String ban_txt_input = ban_txt.getText().toString().trim();
        if (!TextUtils.isEmpty(ban_txt_input)) {
            map.put(paramKeys[10], ban_txt_input);
        }

        String note_input = note.getText().toString().trim();
        if (!TextUtils.isEmpty(note_input)) {
            map.put(paramKeys[11], note_input);
        }
        String qq_input = QQ.getText().toString().trim();
        if (!TextUtils.isEmpty(qq_input)) {
            map.put(paramKeys[14], qq_input);
        }

        String wx_input = weChat_editor.getText().toString().trim();
        if (!TextUtils.isEmpty(wx_input)) {
            map.put(paramKeys[16], wx_input);
        }

        String email_input = email.getText().toString().trim();
        if (!TextUtils.isEmpty(email_input)) {
            map.put(paramKeys[15], email_input);
        }
        // This price string matches the integer 199 passed to PayActivity in onSuccess.
        map.put(paramKeys[17], "199");
        map.put(paramKeys[18], "专家起名");
        map.put(paramKeys[19], gender);
        map.put(paramKeys[20], birthdayDate);

        String url = NameValidator.getUrl(10);
        HttpBean bean = new HttpBean();
        bean.setType(CUSTOMER_SERVICE_TYPE);
        bean.setUrl(url);
        bean.setRequset_type(1);
        bean.setParam(map);
        // The progress dialog is shown after the request is handed off; onSuccess, or onFailure
        // for this type, hides it.
        sendRequest(bean);
        showProgress("提交中请稍候···");
    }

    @Override
    public void onFailure(long requestType, String result) {
        super.onFailure(requestType, result);
        // Failures of other request types are left to the base class; only this form's failure
        // hides the dialog and shows the reply text.
        if (requestType == CUSTOMER_SERVICE_TYPE) {
            hideProgress();
            ToastUtil.showShort(result);
        }
    }

    @Override
    public void onSuccess(long requestType, String result) {
        super.onSuccess(requestType, result);
        Logger.info("data = " + result);
        // Runs for every successful reply, before the type check.
        hideProgress();
        if (requestType == CUSTOMER_SERVICE_TYPE) {
            // An empty body leaves the form open with nothing else done.
            if (!TextUtils.isEmpty(result)) {
                try {
                    // The reply must parse as a JSON object; its out_trade_no is passed to
                    // PayActivity as orderNumber, together with price 199 and hasOutTradeNo set to
                    // true.
                    JSONObject jobject=JSON.parseObject(result);
                    String orderNumber =jobject.getString("out_trade_no");
                    Intent intent=new Intent(this, PayActivity.class);
                    intent.putExtra("price",199);
                    intent.putExtra("hasOutTradeNo",true);
                    intent.putExtra("orderNumber",orderNumber);
                    startActivity(intent);
                    // Closing follows startActivity, so the form is finished only once the payment
                    // screen has been launched.
                    back();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
