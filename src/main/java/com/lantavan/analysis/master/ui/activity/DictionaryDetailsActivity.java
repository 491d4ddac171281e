/*
 * Shows the dictionary entry for the word passed in the "data" extra. initData reads the word and
 * closes the screen if it is empty. Otherwise it displays the word and calls requestDetails, which
 * URL-encodes it into a query URL and sends a request tagged TYPE_DICTIONARY. onSuccess parses the
 * reply with ItemDataParser and fills two text views. commentary gets two labelled lines from
 * getPinyin2 and getFanti, and content gets getJibenjieshi and getXiangxijieshi rendered as HTML.
 */
package com.lantavan.analysis.master.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantavan.analysis.master.Log.Logger;
import com.lantavan.analysis.master.R;
import com.lantavan.analysis.master.bean.DictionaryDetails;
import com.lantavan.analysis.master.bean.HttpBean;
import com.lantavan.analysis.master.util.AppManager;
import com.lantavan.analysis.master.util.ItemDataParser;
import com.lantavan.analysis.master.util.NameValidator;
import com.lantavan.analysis.master.widget.swipeback.SwipeBackActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class DictionaryDetailsActivity extends SwipeBackActivity implements View.OnClickListener {
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.txt)
    TextView txt;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.commentary)
    TextView commentary;
    private String word;
    private Intent intent;

    /**
     * Tags the request and is checked in onSuccess, so replies to other requests are skipped.
     */
    private static final long TYPE_DICTIONARY = 1194924;

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dictionary_details);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        showLoading();
        intent = getIntent();
        word = intent.getStringExtra("data");
        // The back listener is set before the empty check, so it is in place even on the path that
        // finishes at once.
        back.setOnClickListener(this);
        // Without a word there is nothing to query, so the screen closes and no request is sent.
        if (TextUtils.isEmpty(word)) {
            AppManager.getInstance().finishCurrentActivity();
            return;
        }
        title.setText(getResources().getString(R.string.dictionary));
        txt.setText(word);

        requestDetails();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                AppManager.getInstance().finishActivity(this);
                break;
        }
    }


    public void requestDetails() {
        HttpBean bean = new HttpBean();
        try {
            Logger.debug(word);
            // URL encoding makes the word usable as a query value; for example "a b" becomes
            // "a+b", and each non-ASCII character becomes its UTF-8 bytes as %XX escapes.
            bean.url = NameValidator.getQueryUrl(1, URLEncoder.encode(word, "UTF-8"));
            Logger.info(bean.url);
            bean.requset_type = 0;
            bean.type = TYPE_DICTIONARY;
            sendRequest(bean);
        } catch (UnsupportedEncodingException e) {
            Logger.error("e == " + e);
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(long requestType, String result) {
        super.onFailure(requestType, result);
        // Hides the progress for any failed request, without showing a message.
        hideProgress();
    }

    @Override
    public void onSuccess(long requestType, String result) {
        super.onSuccess(requestType, result);
        if (requestType == TYPE_DICTIONARY) {
            hideProgress();
            try {
                DictionaryDetails details = ItemDataParser.parseDictionaryDetails(result);
                // A null parse result leaves the text views untouched; any exception while parsing
                // or setting text is printed and the screen stays as it is.
                if (details != null) {
                    StringBuffer pinyin_fanti = new StringBuffer();
                    pinyin_fanti.append("\u62fc\u97f3\uff1a").append(details.getPinyin2()).append("\n");
                    pinyin_fanti.append("\u7e41\u4f53\uff1a").append(details.getFanti());
                    commentary.setText(pinyin_fanti);

                    StringBuffer jbjs = new StringBuffer();
                    // The two parts are joined with a newline before HTML rendering.
                    jbjs.append(details.getJibenjieshi()).append("\n");
                    jbjs.append(details.getXiangxijieshi());
                    content.setText(Html.fromHtml(jbjs.toString()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
