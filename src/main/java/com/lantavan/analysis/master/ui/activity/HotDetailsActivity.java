/*
 * Shows one article fetched from a URL passed in the launching intent. initData reads the "url"
 * extra, and requestDetail sends a tagged HttpBean through the base class. onSuccess matches the
 * tag, parses the body on the executor thread and posts the title and plain-text content in a
 * Bundle to the handler, which fills the views on the main thread. The progress shown at start is
 * hidden either by that handler or by onFailure.
 */
package com.lantavan.analysis.master.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantavan.analysis.master.Log.Logger;
import com.lantavan.analysis.master.R;
import com.lantavan.analysis.master.bean.HttpBean;
import com.lantavan.analysis.master.bean.ItemData;
import com.lantavan.analysis.master.util.AppManager;
import com.lantavan.analysis.master.util.ItemDataParser;
import com.lantavan.analysis.master.widget.swipeback.SwipeBackActivity;

/**
 * 热门文章详情
 */

public class HotDetailsActivity extends SwipeBackActivity implements View.OnClickListener {
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    TextView content;
    private Intent intent;
    /**
     * Tag put on the request and compared in onSuccess, so only this screen's detail response is
     * parsed.
     */
    private static final long DETAIL_TYPE = -1129831598L;
    private String url;
    private HttpBean request;
    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_details);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // The loading indicator goes up before the url check; with an empty or missing extra no
        // request is sent.
        showLoading();
        back.setOnClickListener(this);

        intent = getIntent();
        url = intent.getStringExtra("url");
        if(!TextUtils.isEmpty(url)){
            requestDetail();
        }
    }

    private void requestDetail() {
        request = new HttpBean();
        request.requset_type = 0;
        request.url = url;
        request.type = DETAIL_TYPE;
        sendRequest(request);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                AppManager.getInstance().finishActivity(this);
                break;
        }
    }

    @Override
    public void onFailure(long type, String response) {
        super.onFailure(type, response);
        hideProgress();
    }

    @Override
    public void onSuccess(long type, final String response) {
        super.onSuccess(type, response);
        // Only the logging format depends on the first character: a body starting with [ or { is
        // logged as JSON, anything else as plain text.
        if (response.startsWith("[") || response.startsWith("{")) {
            Logger.json(response);
        } else {
            Logger.debug(response);
        }
        if (type == DETAIL_TYPE) {
            // Parsing and HTML conversion run on the executor; views are touched only later, in
            // the handler.
            getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    Bundle bundle = new Bundle();
                    try {
                        ItemData itemData = ItemDataParser.parse(response);
                        if (itemData != null) {
                            // Html.fromHtml turns the body markup into styled text, and
                            // String.valueOf flattens it to a plain String that fits in the
                            // Bundle.
                            bundle.putString("content", String.valueOf(Html.fromHtml(itemData.getBody())));
                            bundle.putString("title", itemData.getTitle());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The message is sent even when parsing threw or returned null; the Bundle is
                    // then empty, so the handler still hides the progress but leaves both views
                    // unchanged.
                    Message msg = new Message();
                    msg.setData(bundle);
                    msg.what = 80;
                    handler.sendMessage(msg);
                }
            });
        }
    }

    /**
     * Built with no Looper argument while the activity is constructed, so its messages are handled
     * on the main thread, where view updates are allowed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Returns before touching views if the bound fields are null, so a late message does
            // nothing.
            if (title == null) return;
            switch (msg.what) {
                case 80:
                    hideProgress();
                    Bundle bundle = msg.getData();
                    String text = bundle.getString("content");
                    String titleText = bundle.getString("title");
                    if (!TextUtils.isEmpty(text)) {
                        content.setText(text);
                    }
                    if (!TextUtils.isEmpty(titleText)) {
                        title.setText(titleText);
                    }
                    break;
            }
        }
    };

}
