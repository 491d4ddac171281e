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
import com.lantavan.goodname.Log.Logger;
import com.lantavan.goodname.bean.DictionaryDetails;
import com.lantavan.goodname.bean.HttpBean;
import com.lantavan.goodname.utils.JsonParser;
import com.lantavan.goodname.utils.Navigator;
import com.lantavan.goodname.utils.NameValidator;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import unnamed.BaseActivity;

/**
 * Shows the dictionary entry, fetched over the network, for the word in the "data" extra.
 */
public class DictionaryDetailsActivity extends BaseActivity implements View.OnClickListener {

  @BindView(R.id.back) LinearLayout back;
  @BindView(android.support.v4.R.id.title) TextView title;
  @BindView(com.lantavan.goodname.R.id.txt) TextView txt;
  @BindView(R.id.content) TextView content;
  @BindView(com.lantavan.goodname.R.id.commentary) TextView commentary;

  /**
   * Tags requests from this screen so onRequestSuccess can tell its own response apart from
   * others.
   */
  private static final long DICTIONARY_REQUEST_TYPE = 1194924;

  private Intent intent;
  private String word;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(com.lantavan.goodname.R.layout.activity_dictionary_details);
    ButterKnife.bind(this);

    initView();
  }

  private void initView() {
    // Loading is shown first; it is hidden on any failure and on a success of this screen's own
    // type.
    showLoading();
    intent = getIntent();
    word = intent.getStringExtra("data");
    back.setOnClickListener(this);
    if (TextUtils.isEmpty(word)) {
      Navigator.getInstance().finishCurrentActivity();
    }
    title.setText(getResources().getString(com.lantavan.goodname.R.string.dictionary));
    setTextTypeface(title);
    txt.setText(word);
    requestDetails();
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.back:
        Navigator.getInstance().finishActivity(this);
        break;
    }
  }

  public void requestDetails() {
    HttpBean httpBean = new HttpBean();
    try {
      Logger.debug(word);
      // The word is URL-encoded as UTF-8 before it goes into the URL, so non-ASCII characters
      // survive the request.
      httpBean.url = NameValidator.buildUrl(1, URLEncoder.encode(word, "UTF-8"));
      Logger.info(httpBean.url);
      httpBean.requset_type = 0;
      httpBean.type = DICTIONARY_REQUEST_TYPE;
      sendRequest(httpBean);
    } catch (UnsupportedEncodingException e) {
      Logger.error("e == " + e);
      e.printStackTrace();
    }
  }

  @Override
  public void onRequestFailure(long type, String errorMessage) {
    super.onRequestFailure(type, errorMessage);
    // Any failure hides the loading indicator, whatever the request type.
    hideLoading();
  }

  @Override
  public void onRequestSuccess(long type, String resultBean) {
    super.onRequestSuccess(type, resultBean);
    // Responses of other request types are left to the base class and do not hide loading here.
    if (type == DICTIONARY_REQUEST_TYPE) {
      hideLoading();
      try {
        DictionaryDetails dictionaryDetails = JsonParser.parseDictionaryDetails(resultBean);
        // A null parse result leaves commentary and content empty.
        if (dictionaryDetails != null) {
          StringBuffer stringBuffer = new StringBuffer().append("拼音：").append(dictionaryDetails.getPinyin2()).append("\n")
                  .append("繁体：").append(dictionaryDetails.getFanti());
          commentary.setText(stringBuffer);

          stringBuffer = new StringBuffer().append(dictionaryDetails.getJibenjieshi()).append("\n")
                  .append(dictionaryDetails.getXiangxijieshi());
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
