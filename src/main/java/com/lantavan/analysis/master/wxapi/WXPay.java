/*
 * Builds a WeChat PayReq from the screen's title and the name held in Params and sends it through
 * an API object made for the given activity; ZFPay.paid handles a refusal.
 */
package com.lantavan.analysis.master.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.lantavan.analysis.master.bean.Params;
import com.lantavan.analysis.master.zfapi.ZFPay;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * Pays for the name analysis of Params with WeChat.
 */
public class WXPay {
    /** The extras of the screen that asked for the payment. */
    public static Bundle bundle;
    private final Activity activity;
    private final String title;

    public WXPay(Activity activity, String title) {
        this.activity = activity;
        this.title = title;
    }

    public void wxPay() {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, null);
        PayReq req = new PayReq();
        req.packageValue = "Sign=WXPay";
        // With title "T" and name "王" plus "一", the prepayId is "T:王一".
        req.prepayId = title + ":" + Params.getXing() + Params.getMing();
        // WeChat answers through its callback; when it refuses the request there is no payment.
        if (!api.sendReq(req)) {
            ZFPay.paid(false, activity);
        }
    }
}
