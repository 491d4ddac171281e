/*
 * Shows the dictionary entry for the word passed in the "data" extra. initView shows a loading
 * state and sends one HTTP request through sendRequest, tagged with DICTIONARY_REQUEST_TYPE. The
 * answer returns in onSuccess or onFailure. onSuccess ignores any other type; for its own type it
 * parses a DictionaryDetails and fills two text views, one with pinyin and traditional form and
 * one with the basic and detailed explanation rendered as HTML. An empty word closes the screen
 * before any request is made.
 */
package com.lantavan.goodname.ui.activity;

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

import com.lantavan.analysis.master.R;
import com.lantavan.analysis.master.Log.Logger;
import com.lantavan.analysis.master.bean.DictionaryDetails;
import com.lantavan.analysis.master.bean.HttpBean;
import com.lantavan.analysis.master.util.ItemDataParser;
import com.lantavan.analysis.master.util.AppManager;
import com.lantavan.analysis.master.util.NameValidator;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import com.lantavan.analysis.master.ui.activity.BaseActivity;

public class DictionaryDetailsActivity extends BaseActivity implements View.OnClickListener {

  @BindView(R.id.back) LinearLayout back;
  @BindView(R.id.title) TextView title;
  @BindView(R.id.txt) TextView txt;
  @BindView(R.id.content) TextView content;
  @BindView(R.id.commentary) TextView commentary;

  /**
   * Tags requests from this screen so onSuccess can tell its own response apart from
   * others.
   */
  private static final long DICTIONARY_REQUEST_TYPE = 1194924;

  private Intent intent;
  /**
   * The looked-up word; it is shown in txt and URL-encoded into the request.
   */
  private String word;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_dictionary_details);
    ButterKnife.bind(this);

    initView();
  }

  private void initView() {
    // Loading is shown before the empty-word check; on that path the screen closes without hiding
    // it.
    showLoading();
    intent = getIntent();
    word = intent.getStringExtra("data");
    // The back listener is set before the early return, so it is in place on both paths.
    back.setOnClickListener(this);
    if (TextUtils.isEmpty(word)) {
      AppManager.getInstance().finishCurrentActivity();
      return;
    }
    title.setText(getResources().getString(R.string.dictionary));
    setTextTypeface(title);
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
    HttpBean httpBean = new HttpBean();
    try {
      Logger.debug(word);
      // The word is URL-encoded as UTF-8 before getQueryUrl builds the address from it. The
      // encoding exception is checked but cannot occur for UTF-8.
      httpBean.url = NameValidator.getQueryUrl(1, URLEncoder.encode(word, "UTF-8"));
      Logger.info(httpBean.url);
      httpBean.requset_type = 0;
      // This tag lets onSuccess pick out this response.
      httpBean.type = DICTIONARY_REQUEST_TYPE;
      sendRequest(httpBean);
    } catch (UnsupportedEncodingException e) {
      Logger.error("e == " + e);
      e.printStackTrace();
    }
  }

  @Override
  public void onFailure(long type, String errorMessage) {
    super.onFailure(type, errorMessage);
    // Progress is hidden on failure of any request type, not only this screen's request.
    hideProgress();
  }

  @Override
  public void onSuccess(long type, String resultBean) {
    super.onSuccess(type, resultBean);
    // Responses for other types fall through after the base handling, leaving progress as it is.
    if (type == DICTIONARY_REQUEST_TYPE) {
      hideProgress();
      try {
        DictionaryDetails dictionaryDetails = ItemDataParser.parseDictionaryDetails(resultBean);
        if (dictionaryDetails != null) {
          // The first block reads "拼音：" plus the pinyin, then a new line, then "繁体：" plus the
          // traditional form.
          StringBuffer stringBuffer = new StringBuffer().append("拼音：").append(dictionaryDetails.getPinyin2()).append("\n")
                  .append("繁体：").append(dictionaryDetails.getFanti());
          commentary.setText(stringBuffer);

          stringBuffer = new StringBuffer().append(dictionaryDetails.getJibenjieshi()).append("\n")
                  .append(dictionaryDetails.getXiangxijieshi());
          // The basic and detailed explanations are joined and parsed as HTML, so any markup in
          // them is rendered.
          content.setText(Html.fromHtml(stringBuffer.toString()));
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public Activity getActivity() {
    return this;
  }
}
