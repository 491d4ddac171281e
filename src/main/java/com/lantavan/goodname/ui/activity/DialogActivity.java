/*
 * Hosts the GuideDialogFragment on a dialog-styled activity and finishes the activity once the
 * dialog reports that it was dismissed. Pressing back dismisses the fragment first, before the
 * default back handling.
 */
package com.lantavan.goodname.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lantavan.analysis.master.Log.Logger;
import com.lantavan.analysis.master.R;
import com.lantavan.analysis.master.ui.activity.BaseActivity;
import com.lantavan.goodname.ui.fragment.GuideDialogFragment;

public class DialogActivity extends BaseActivity implements GuideDialogFragment.DismissListener {

  private GuideDialogFragment dialogFragment;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The dialog theme is applied here, after super.onCreate and before the fragment is shown.
    setTheme(R.style.dialogStyle);
    supportRequestWindowFeature(1);

    dialogFragment = new GuideDialogFragment();
    dialogFragment.show(getSupportFragmentManager(), "guideDialog");
    dialogFragment.setCancelable(true);
    // The listener is attached right after show, so onDismiss2 can finish this activity when the
    // dialog goes away.
    dialogFragment.setDismissListener(this);
  }

  @Override
  public void onBackPressed() {
    // Dismisses the fragment before the default back handling finishes the activity.
    if (dialogFragment != null) {
      dialogFragment.dismiss();
    }
    super.onBackPressed();
  }

  @Override
  public void onDismiss2() {
    Logger.info(" ======== 65 onDismiss ======= ");
    finish();
  }

  @Override
  public Activity getActivity() {
    return this;
  }
}
