/*
 * Takes a word typed by the user and opens DictionaryDetailsActivity with it under the "data"
 * extra, once NameValidator accepts the input. The launched flag blocks a second launch until this
 * screen resumes again. Back hides the soft keyboard and closes the screen through AppManager.
 */
package com.lantavan.goodname.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantavan.analysis.master.R;
import com.lantavan.analysis.master.util.KeyboardUtil;
import com.lantavan.analysis.master.util.AppManager;
import com.lantavan.analysis.master.util.NameValidator;

import com.lantavan.analysis.master.ui.activity.BaseActivity;

public class DictionaryActivity extends BaseActivity implements View.OnClickListener {

  @BindView(R.id.back) LinearLayout back;
  @BindView(R.id.title) TextView title;
  @BindView(R.id.select) Button select;
  @BindView(R.id.input_select) EditText edit;

  private Intent intent;
  /**
   * Set after a launch and reset in onResume, so repeated taps on select before the details screen
   * covers this one start it only once.
   */
  private boolean launched;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_dictionary);
    ButterKnife.bind(this);

    initView();
  }

  private void initView() {
    back.setOnClickListener(this);
    title.setText(getResources().getString(R.string.dictionary));
    setTextTypeface(title);
    select.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.back:
        // The keyboard is hidden before finishing, so it does not stay up over the screen
        // underneath.
        KeyboardUtil.hideSoftInput(edit);
        AppManager.getInstance().finishActivity(this);
        break;
      case R.id.select:
        if (launched) break;
        // The text is trimmed before it is checked and sent, so surrounding spaces never reach the
        // details screen.
        String input = edit.getText().toString().trim();
        // Rejected input shows the hint as a toast and leaves launched unset, so the user can edit
        // and try again.
        if (!NameValidator.isValid(input)) {
          showToast(getResources().getString(R.string.dictionary_edit_hint));
          break;
        }
        KeyboardUtil.hideSoftInput(edit);
        intent = new Intent(this, DictionaryDetailsActivity.class);
        // DictionaryDetailsActivity reads this "data" extra and closes itself if the value is
        // empty.
        intent.putExtra("data", input);
        startActivity(intent);
        launched = true;
        break;
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Re-enables select whenever the screen comes back, for example after returning from the
    // details screen.
    launched = false;
  }

  @Override
  public Activity getActivity() {
    return this;
  }
}
