/*
 * Sends an Alipay order for the name in Params from a new thread, because payV2 blocks, and posts
 * the outcome to the main thread. paid then either shows a toast, or opens ChNameDetailsActivity
 * with the name, gender and birthday from Params and broadcasts the finish action.
 */
package com.lantavan.analysis.master.zfapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.lantavan.analysis.master.bean.Params;
import com.lantavan.analysis.master.ui.activity.ChNameDetailsActivity;

import java.util.Map;

/**
 * Pays for the name analysis of Params with Alipay; once paid the analysis opens and the pay
 * screen is told to close.
 */
public class ZFPay {
    private final Activity activity;

    public ZFPay(Activity activity) {
        this.activity = activity;
    }

    public void pay() {
        // The order carries only a subject, with the surname followed by the given name as its
        // body.
        final String orderInfo = "subject=姓名鉴定&body=" + Params.getXing() + Params.getMing();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // "9000".equals keeps a missing status from matching; any other status
                        // counts as not paid.
                        paid("9000".equals(result.get("resultStatus")), activity);
                    }
                });
            }
        }).start();
    }

    /** Shows the result: the analysis when paid, otherwise that the payment did not go through. */
    public static void paid(boolean successful, Activity activity) {
        if (!successful) {
            Toast.makeText(activity, "支付未完成", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.startActivity(new Intent(activity, ChNameDetailsActivity.class).putExtra("xingshi", Params.getXing())
                .putExtra("mingzi", Params.getMing()).putExtra("sex", Params.getGender())
                .putExtra("birthday", Params.getBirthday()));
        // setPackage limits the broadcast to receivers inside this app.
        activity.sendBroadcast(new Intent("com.lantavan.analysis.master.activity.finish").setPackage(activity.getPackageName()));
    }
}
