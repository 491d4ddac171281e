/*
 * Hosts a web page in a WebView and steers its navigation, its payment and WeChat links and its
 * file uploads from native code. initView reads the page arguments and builds the start URL. It
 * then configures the WebView and installs the WebViewClient, a WebChromeClient and this fragment
 * as the script object android. Every navigation passes through webViewClient, which decides per
 * URL whether to load in place, open another screen or hand the link to WeChat. A file input's
 * callback travels from onShowFileChooser through the permission check to FileChooserHelper in
 * filePathCallback.
 */
package com.lantavan.goodname.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.HttpAuthHandler;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantavan.analysis.master.R;
import com.lantavan.goodname.BabyNameApplication;
import com.lantavan.goodname.Log.Logger;
import com.lantavan.goodname.ui.activity.ShowWebActivity;
import com.lantavan.goodname.ui.activity.WeChatPayActivity;
import com.lantavan.goodname.utils.ClipboardHelper;
import com.lantavan.goodname.utils.FileChooserHelper;
import com.lantavan.goodname.utils.KeyboardUtils;
import com.lantavan.goodname.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;
import unnamed.AppConfig;

/**
 * Also a clipboard listener, so a toast follows a copy, and the target of EasyPermissions'
 * permission callbacks.
 */
public class HotFragment extends BaseFragment  implements ClipboardHelper.ClipboardListener ,
        EasyPermissions.PermissionCallbacks{

    @BindView(R.id.right_txt)
    TextView rightText;

    @BindView(com.lantavan.goodname.R.id.web_view)
    WebView mWebView;

    @BindView(com.lantavan.goodname.R.id.progress_bar)
    ProgressBar mProgressBar;

    @BindView(android.support.v4.R.id.title)
    TextView title;

    @BindView(R.id.back)
    LinearLayout back;

    /**
     * Start URL from the page arguments; a platform and version query is appended when it has
     * none.
     */
    private String url;

    /**
     * Host activity, set in initView. Its type switches webViewClient between two routing modes,
     * and back finishes it.
     */
    private Activity activity;

    private Context context;

    private static final int PERMISSION_REQUEST_CODE = 30;

    /**
     * Callback of the page's pending file input. It is kept from onShowFileChooser until it is
     * handed to FileChooserHelper or answered with null on denial.
     */
    private   ValueCallback<Uri[]> filePathCallback ;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        final View root = inflater.inflate(com.lantavan.goodname.R.layout.hot_layout, container, false);

        return root;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initView();
    }

    private WebViewClient webViewClient = new WebViewClient() {

        // Every navigation ends in this method and returns true, so the WebView never loads a URL
        // on its own; pages meant to stay in place are loaded explicitly with loadUrl.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            Logger.info(" web view url == " + url);
            // Inside ShowWebActivity most links stay in this WebView. Anywhere else, links other
            // than WeChat and order history open a new ShowWebActivity.
            if (activity instanceof ShowWebActivity) {

                // Reaching the order list under any of these paths sets the shared AppConfig
                // payment flag; routing then continues below as usual.
                if (url.contains("/wap/pay/quming/quminglist.php?order_num")
                        || url.contains("/suan2/pay/quming/quminglist.php?order_num")
                        || url.contains("/suan/pay/quming/quminglist.php?order_num")
                        || url.contains("/score/pay/quming/quminglist.php?order_num")
                        || url.contains("/wap6/pay/quming/quminglist.php?order_num")
                        ) {
                    AppConfig.payCompleted = true;
                }
                // Payment pages go to WeChatPayActivity, with the URL in a nested bundle, and are
                // not loaded here.
                if (url.contains("https://wx.tenpay.com/") || url.contains("/api/pay/pay_wap.php?")) {

                    Intent intent = new Intent(context, WeChatPayActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                    //加载微信支付
                    Logger.info("  ");

                } else if (url.contains("weixin://")) {
                    // url 含 weixin:// 时交给微信处理
                    return handleWeixinUrl(url);
                } else {

                    // The bar is reset to 0 so onProgressChanged shows the new load from the
                    // start; onPageFinished hides it again.
                    mWebView.setVisibility(View.VISIBLE);
                    mWebView.loadUrl(url);
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(0);
                }
            } else {

                if (url.contains("weixin://")) {
                    // url 含 weixin:// 时交给微信处理
                    return handleWeixinUrl(url);
                } else if(url.contains("home/meimingbao/history/?")){

                    // Order history pages stay in this WebView even outside ShowWebActivity.
                    mWebView.setVisibility(View.VISIBLE);
                    mWebView.loadUrl(url);
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(0);
                }else {

                    // Any other link opens in a new ShowWebActivity with the title 详情.
                    Intent intent = new Intent(context, ShowWebActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    bundle.putString("title", "详情");
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                }
            }
            return true;

        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host,
                                              String realm) {

            Logger.info("host: " + host + " realm: " + realm);
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            mProgressBar.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

            // Cancelling stops the load of a page whose certificate check failed; the error is
            // only logged.
            handler.cancel();
            Log.i("888", " 161 error = " + error.toString());
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String
                failingUrl) {

            // Hiding the WebView keeps the failed page out of view, and the next in-place load
            // makes it visible again.
            mWebView.setVisibility(View.GONE);

            Logger.info(" errorCode = "+errorCode+" description = "+description+" failingUrl ="
                    + " "+failingUrl);
        }
    };


    private class CustomChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            Logger.info("url === " + url);
            // Confirming at once lets the page's alert call return with no dialog shown, and
            // returning true tells the WebView the alert was handled.
            result.confirm();
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // newProgress runs from 0 to 100, the same range the bar uses.
            mProgressBar.setProgress(newProgress);
        }

        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback,
                WebChromeClient.FileChooserParams params) {

            Logger.info(" on show file chooser  ");
            // Returning true commits to calling this callback later, either with the chosen files
            // or with null.
            filePathCallback = callback ;
            openFileChooser() ;
            return true;

        }
    }


    // called from JavaScript, so it must be public
    @JavascriptInterface
    public void openWeixin(String value) {

        Logger.info(" value ------- " + value);
        boolean weChat = isAppInstalled("com.tencent.mm");
        if(!weChat){
            return ;
        }
            if (TextUtils.isEmpty(value)) {
                return;
            }
            shareWeChat(value);
            Intent intent = KeyboardUtils.getWeChatIntent(context);
            startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }


    private void initView() {

        // Host activity and context are captured here, after the view exists, and every later
        // handler uses them.
        activity = getHostActivity();
        context = getHostContext();
        Bundle bundle = getPageArgs();

        Logger.info("===== init view =====");
        // The app name is the default title, and a non-empty title argument replaces it below.
        title.setText(getResources().getString(com.lantavan.goodname.R.string.app_name));
        applyTitleStyle(title);

        // Without arguments no URL is loaded, but the WebView is still set up below.
        if (bundle != null) {
            // Both flags default to false, so the back button is hidden and the order button left
            // unset unless the arguments ask for them.
            boolean isBack = bundle.getBoolean("isShowBack", false);
            boolean isRight = bundle.getBoolean("isRightBtn", false);
            if (!isBack) {
                // 不带返回按钮
                back.setVisibility(View.GONE);
            }
            if (isRight) {
                // 带右上角按钮
                rightText.setText(getString(com.lantavan.goodname.R.string.order));
                rightText.setTextColor(getResources().getColor(com.lantavan.goodname.R.color.colorPrimary));
                rightText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openHistory();
                    }
                });
            }

            String showTitle = bundle.getString("title");
            if (!TextUtils.isEmpty(showTitle)) {
                title.setText(showTitle);
            }

            url = bundle.getString("url");
            // Only a URL without a query gets one. A path ending in /page becomes
            // /page?platform=MeiMingBao_Android&version= followed by the version name, and a URL
            // that already contains ? is left as it is.
            if(url != null && !url.contains("?")){
                url =  url.concat("?platform=MeiMingBao_Android&version=")
                        .concat(KeyboardUtils.getVersionName(getHostActivity()));
            }

            if (!TextUtils.isEmpty(url)) {
                // Payment pages are loaded with an explicit Referer header; other URLs load
                // plainly.
                if (url.contains("https://wx.tenpay.com/")) {
                    //加载微信支付
                    Map<String, String> extraHeaders = new HashMap<String, String>();
                    extraHeaders.put("Referer", "https://www.vendor.example/");
                    mWebView.loadUrl(url, extraHeaders);
                } else {

                    mWebView.loadUrl(url);
                }

            }
        }


        // Made visible here whether or not a URL was loaded.
        mWebView.setVisibility(View.VISIBLE);
        WebSettings webSettings = mWebView.getSettings();
        // JavaScript must be on for the page to reach the android object added below.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        // LOAD_NO_CACHE sends every load to the network instead of reusing cached copies.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        webSettings.setDomStorageEnabled(true);

        mProgressBar.setProgress(0);
        webSettings.setBuiltInZoomControls(false);
        mWebView.requestFocus();
        mWebView.setWebViewClient(webViewClient);
        mWebView.setWebChromeClient(new CustomChromeClient());
        // Page script can call android.openWeixin(...); on current Android versions only methods
        // marked @JavascriptInterface are reachable this way.
        mWebView.addJavascriptInterface(this, "android");
    }




    @OnClick(R.id.back)
    public void back() {
        // Closes the whole host activity, not just this fragment.
        activity.finish();
    }

    private boolean isAppInstalled(String packageName) {
        PackageInfo packageInfo;
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, and
            // that becomes false below.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }


    private void shareWeChat(String value) {

        // Copies the value under the wxChat label and registers this fragment, so onCopySuccess
        // shows a toast.
        ClipboardHelper clipboardHelper = ClipboardHelper.getInstance(BabyNameApplication
                .getAppContext());
        clipboardHelper.copy(getString(com.lantavan.goodname.R.string.wxChat), value);
        clipboardHelper.addListener(HotFragment.this);
    }


    @Override
    public void onCopySuccess(ClipboardManager manager) {

        ToastUtils.show(context.getString(com.lantavan.goodname.R.string.copy_success));
    }


    public void openHistory() {

        Intent intent = new Intent(context, ShowWebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url","http://test-web.vendor.example/home/meimingbao/history/");
        bundle.putString("title", "订单");
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }


    private boolean handleWeixinUrl(String url) {

        if (!isAppInstalled("com.tencent.mm")) {
            // 没安装微信
            return true;
        }
        String[] strings =  url.split("=") ;
        Logger.info(" strings length = "+strings.length);
        if(strings.length > 1 ){
            switch (strings[0].replace("weixin://","")) {
                case "copy":
                    if(strings.length >= 1){
                        openWeixin(strings[1]);
                    }
                    break;
                default:

            }
        }else {
        Intent intent = KeyboardUtils.getWeChatIntent(context);
        startActivity(intent);}
        return true;

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.info(" on activity result ");
        // FileChooserHelper holds the page's callback and turns the picker result into its answer.
        FileChooserHelper.getInstance().handleResult(requestCode, resultCode, data);
    }

    /**
     * Because of the annotation, EasyPermissions calls this method again once the permissions are
     * granted.
     */
    @AfterPermissionGranted(PERMISSION_REQUEST_CODE)
    public void openFileChooser() {
        // With camera and storage access already held, the pending callback goes to
        // FileChooserHelper and the picker opens. Otherwise the user is asked, and the answer
        // arrives through onPermissionsGranted or onPermissionsDenied.
        if (EasyPermissions.hasPermissions(context,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            FileChooserHelper.getInstance().filePathCallback = filePathCallback ;
            FileChooserHelper.getInstance().openChooser(activity);
        } else {
            EasyPermissions.requestPermissions(this, getString(com.lantavan.goodname.R.string.im_hint), PERMISSION_REQUEST_CODE,
                    Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions turns the raw result into the granted or denied callbacks below.
        EasyPermissions.onRequestPermissionsResult
                (requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The same hand-off as in openFileChooser, for the case where permission has just been
        // granted.
        FileChooserHelper.getInstance().filePathCallback = filePathCallback ;
        FileChooserHelper.getInstance().openChooser(activity);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        showToast("你已拒绝访问权限了");
        // The page's file input waits for an answer; without a file it takes none.
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
    }


}
