/*
 * Sends payments to the Alipay and WeChat SDKs. Each getInstance call makes a new PayManager with
 * its own WeChat API object, created without an app id; it is registered with the order's appid
 * just before each send.
 */
package com.lantavan.analysis.master.util;

import android.app.Activity;
import android.content.Context;

import com.alipay.sdk.app.PayTask;
import com.lantavan.analysis.master.bean.PayParameter;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * Hands a payment to the Alipay or WeChat SDK.
 */
public class PayManager {
    private final Activity activity;
    private final IWXAPI wxApi;

    private PayManager(Context context, Activity activity) {
        this.activity = activity;
        wxApi = WXAPIFactory.createWXAPI(context, null);
    }

    public static PayManager getInstance(Context context, Activity activity) {
        return new PayManager(context, activity);
    }

    /** Blocks until Alipay answers; call it off the main thread. */
    public Map<String, String> aliPay(String orderInfo) {
        // The true argument lets the SDK show its loading view, and PayResult reads the map it
        // returns.
        return new PayTask(activity).payV2(orderInfo, true);
    }

    /** False when WeChat refuses the request: then there is no payment. */
    public boolean weChatPay(PayParameter parameter) {
        PayReq req = new PayReq();
        req.appId = parameter.getAppid();
        req.partnerId = parameter.getPartnerid();
        req.prepayId = parameter.getPrepayid();
        req.nonceStr = parameter.getNoncestr();
        req.timeStamp = parameter.getTimestamp();
        req.packageValue = parameter.getPackages();
        req.sign = parameter.getSign();
        // Registration uses the appid carried by the order, so every PayParameter must carry its
        // own.
        wxApi.registerApp(req.appId);
        return wxApi.sendReq(req);
    }
}
