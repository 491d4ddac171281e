/*
 * Robolectric tests of the account flows. They cover logging in with a phone number, image captcha
 * and SMS code; ordering and paying for the expert naming service; listing unpaid orders; and
 * being sent through login to pay when buying a name. Each test builds MainActivity on the naming
 * tab and drives its views with the AppTestCase helpers. Each next screen is built from the intent
 * the previous one started. Answers come over HTTP from the server AppTestCase starts, so the
 * tests poll with waitFor instead of expecting results at once.
 */
package com.lantavan.analysis.master;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lantavan.analysis.master.config.AppConfig;
import com.lantavan.analysis.master.ui.activity.ChNameListActivity;
import com.lantavan.analysis.master.ui.activity.CustomerServiceActivity;
import com.lantavan.analysis.master.ui.activity.LoginActivity;
import com.lantavan.analysis.master.ui.activity.MainActivity;
import com.lantavan.analysis.master.ui.activity.OrderActivity;
import com.lantavan.analysis.master.ui.activity.PayActivity;
import com.lantavan.analysis.master.ui.activity.PayResultActivity;
import com.lantavan.analysis.master.ui.fragment.PayDialogFragment;
import com.lantavan.analysis.master.util.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTestCase {

    @Before
    public void phoneWithDeviceId() {
        Context app = RuntimeEnvironment.getApplication();
        // The permission is granted first so the app can read the device id through
        // TelephonyManager; the shadow then returns the fixed id set next.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
    }

    /** Row i of the naming form's "+" menu. */
    private static View menuRow(MainActivity main, int row) {
        click(shownTab(main).findViewById(R.id.right_img));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Only every other child of the list is a menu row, so row 2 is child 4 and row 0 is child
        // 0.
        return ((LinearLayout) menu.getContentView().findViewById(R.id.list_view)).getChildAt(row * 2);
    }

    /**
     * Drives a LoginActivity that is already built: waits for the captcha image, requests an SMS
     * code, submits a fixed code, and returns once the screen finishes.
     */
    private static void logIn(final LoginActivity login, String phone) throws Exception {
        waitFor(() -> ((ImageView) login.findViewById(R.id.get_img_code)).getDrawable() != null);
        // The captcha typed is the first cookie pair with its "my_cookie=" prefix removed. For
        // example, a cookie "my_cookie=ab12; path=/" gives "ab12".
        String captcha = AppConfig.cookie.split(";")[0].replace("my_cookie=", "");
        type(login, R.id.phone, phone);
        type(login, R.id.img_code, captcha);
        click(login.findViewById(R.id.get_code));
        // The app moving focus to the code field is taken as the sign that the code request was
        // accepted. Only then is the code typed.
        waitFor(() -> login.findViewById(R.id.code).hasFocus());
        type(login, R.id.code, "246810");
        click(login.findViewById(R.id.login));
        waitFor(login::isFinishing);
    }

    /**
     * Fills and submits the expert request form from the shown tab and returns the PayActivity it
     * leads to. The user must already be logged in: otherwise person_server starts LoginActivity,
     * as the second test shows, and the follow to CustomerServiceActivity fails.
     */
    private static PayActivity expertOrder(MainActivity main) {
        View form = shownTab(main);
        click(form.findViewById(R.id.person_server));
        CustomerServiceActivity service = follow(main, CustomerServiceActivity.class);
        // fields and values are parallel arrays and the loop types values[i] into fields[i], so
        // both must keep the same length and order.
        int[] fields = {R.id.name, R.id.number, R.id.location, R.id.father_name, R.id.father_zodiac, R.id.mom_name,
                R.id.mom_zodiac, R.id.contact_name, R.id.phone};
        String[] values = {"王", "2", "北京", "王", "龙", "李", "蛇", "王先生", "13800138000"};
        for (int i = 0; i < fields.length; i++) type(service, fields[i], values[i]);
        click(service.findViewById(R.id.commit));
        // waitFor throws a checked Exception; wrapping it in an AssertionError spares this helper
        // a throws clause.
        try {
            waitFor(service::isFinishing);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return follow(service, PayActivity.class);
    }

    @Test
    public void loginChecksItsInputsAndTheMenuThenShowsThePhone() throws Exception {
        MainActivity main = mainOnTab(R.id.in_title);
        click(menuRow(main, 0));
        final LoginActivity login = follow(main, LoginActivity.class);
        waitFor(() -> ((ImageView) login.findViewById(R.id.get_img_code)).getDrawable() != null);
        // The phone number is checked before the captcha: a short number gives the phone toast,
        // and a valid number with a wrong captcha gives the captcha toast. The code button stays
        // enabled after both refusals.
        type(login, R.id.phone, "12345");
        type(login, R.id.img_code, "XXXX");
        click(login.findViewById(R.id.get_code));
        assertEquals("请输入正确的手机号码！", lastToast());
        type(login, R.id.phone, "13800138000");
        click(login.findViewById(R.id.get_code));
        assertEquals("请输入正确的图片验证码！", lastToast());
        assertTrue(login.findViewById(R.id.get_code).isEnabled());
        logIn(login, "13800138000");
        // Advancing 61 seconds runs out the code button's countdown, which restores its get_code
        // label. Advancing 2 more seconds finds it enabled again.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertEquals(login.getString(R.string.get_code), text(login, R.id.get_code));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(login.findViewById(R.id.get_code).isEnabled());
        PreferenceHelper prefs = PreferenceHelper.getInstance(login);
        // A successful login sets isLogin but leaves isBuy false.
        assertTrue(prefs.getBoolean("isLogin"));
        assertFalse(prefs.getBoolean("isBuy"));
        // After login, menu row 0 shows the phone number in its data view.
        assertEquals("13800138000", ((TextView) menuRow(main, 0).findViewById(R.id.data)).getText().toString());
    }

    @Test
    public void anExpertOrderIsPaidAndTheProviderRefuses() throws Exception {
        MainActivity main = mainOnTab(R.id.in_title);
        click(shownTab(main).findViewById(R.id.person_server));
        // When nobody is logged in, the expert service button starts LoginActivity with the commit
        // extra. After login, that screen goes on to CustomerServiceActivity.
        Intent first = shadowOf(main).getNextStartedActivity();
        assertTrue(first.getBooleanExtra("commit", false));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, first).setup().get();
        logIn(login, "13900139000");
        assertEquals(CustomerServiceActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        final PayActivity pay = expertOrder(main);
        assertTrue(text(pay, R.id.price).endsWith("199"));
        // Each pass picks a payment method and pays. WeChat comes twice, so a second attempt after
        // switching methods is covered too. Every attempt is refused and lands on
        // PayResultActivity with the failure hint.
        for (int method : new int[]{R.id.weChat_pay, R.id.ali_pay, R.id.weChat_pay}) {
            click(pay.findViewById(method));
            click(pay.findViewById(R.id.pay));
            // The intent is only peeked here, because follow takes it off the queue itself.
            waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
            PayResultActivity result = follow(pay, PayResultActivity.class);
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.pay_failed_hint), text(result, R.id.hint));
        }
        // The failed payments leave PayActivity open and isBuy still false.
        assertFalse(pay.isFinishing());
        assertFalse(PreferenceHelper.getInstance(pay).getBoolean("isBuy"));
    }

    @Test
    public void unpaidOrdersAreListedAndTheNamingDialogLeadsToLogin() throws Exception {
        PreferenceHelper prefs = PreferenceHelper.getInstance(RuntimeEnvironment.getApplication());
        // Storing isLogin and phone directly skips the login screen, which expertOrder needs.
        prefs.putBoolean("isLogin", true);
        prefs.putString("phone", "13700137000");
        MainActivity main = mainOnTab(R.id.in_title);
        // The order number is read from the intent that opened PayActivity.
        String order = expertOrder(main).getIntent().getStringExtra("orderNumber");
        click(menuRow(main, 2));
        final OrderActivity orders = follow(main, OrderActivity.class);
        final RecyclerView list = orders.findViewById(R.id.page_recycler_view);
        waitFor(() -> rows(list) == 2);
        // A measure and a layout at a fixed 1000x2000 size make RecyclerView bind view holders;
        // without them findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("订单号：" + order, text(row, R.id.title));
        assertTrue(text(row, R.id.content).contains("专家起名"));
        // Tapping the status of an unpaid order starts payment again with the same order number
        // and a price of 199.
        click(row.findViewById(R.id.status));
        Intent again = shadowOf(orders).getNextStartedActivity();
        assertEquals(order, again.getStringExtra("orderNumber"));
        assertEquals(199, again.getIntExtra("price", 0));
    }

    @Test
    public void aNameOfTheUnpaidListAsksToBuyThroughLogin() throws Exception {
        MainActivity main = mainOnTab(R.id.in_title);
        // With no login and no purchase, tapping a listed name opens PayDialogFragment. Buying
        // from it leads to LoginActivity with goPay and price 19, and logging in from there starts
        // PayActivity for the naming service.
        type(main, R.id.name, "李");
        click(main.findViewById(R.id.name_child));
        final ChNameListActivity list2 = follow(main, ChNameListActivity.class);
        final RecyclerView view = list2.findViewById(R.id.page_recycler_view);
        waitFor(() -> rows(view) > 1);
        view.measure(0, 0);
        view.layout(0, 0, 1000, 2000);
        click(view.findViewHolderForAdapterPosition(0).itemView);
        // The dialog is added through a fragment transaction, which runs only when the main looper
        // idles.
        ShadowLooper.idleMainLooper();
        PayDialogFragment dialog = (PayDialogFragment) list2.getSupportFragmentManager().findFragmentByTag("dialog");
        assertNotNull(dialog);
        click(dialog.getView().findViewById(R.id.buy));
        Intent toLogin = shadowOf(list2).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        assertTrue(toLogin.getBooleanExtra("goPay", false));
        assertEquals(19, toLogin.getIntExtra("price", 0));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        logIn(login, "13700137000");
        Intent toPay = shadowOf(login).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), toPay.getComponent().getClassName());
        assertEquals("取名服务", toPay.getStringExtra("project_name"));
    }
}
