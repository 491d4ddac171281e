/*
 * Shows one Constellation passed in the intent under the "constellation" key. Its title goes to
 * the header and to the head line with its birthday text, and it supplies the icon. Its details
 * are listed in a vertical RecyclerView through ConstellationDetailsAdapter. If the extra is
 * missing, the screen closes itself before touching any view.
 */
package com.lantavan.goodname.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantavan.analysis.master.R;
import com.lantavan.analysis.master.bean.Constellation;
import com.lantavan.analysis.master.ui.adapter.ConstellationDetailsAdapter;
import com.lantavan.analysis.master.util.AppManager;

import com.lantavan.analysis.master.ui.activity.BaseActivity;

public class ConstellationDetailsActivity extends BaseActivity {

  @BindView(R.id.title) TextView title;
  @BindView(R.id.head) TextView head;
  @BindView(R.id.icon) ImageView icon;
  @BindView(R.id.recycler_view) RecyclerView recyclerView;

  private Intent intent;
  /**
   * Set only from the intent extra; it stays null when the screen closes early.
   */
  private Constellation constellation;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_constellation_details);
    ButterKnife.bind(this);

    showConstellation();
  }

  private void showConstellation() {
    intent = getIntent();
    // The cast assumes the Serializable extra is a Constellation; a missing extra gives null.
    constellation = (Constellation) intent.getSerializableExtra("constellation");
    if (constellation == null) {
      // The back-button handler is reused here as the way to close at once when there is nothing
      // to show.
      click();
      return;
    }
    title.setText(constellation.getTitle());
    setTextTypeface(title);
    icon.setImageResource(constellation.getResId());
    // The head line joins the title and getBirthday2 as "title(birthday)".
    head.setText(constellation.getTitle() + "(" + constellation.getBirthday2() + ")");

    recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    // The adapter gets the whole Constellation and builds the detail rows from it.
    recyclerView.setAdapter(new ConstellationDetailsAdapter(this, constellation));
  }

  /**
   * Closing goes through AppManager.
   */
  @OnClick(R.id.back)
  public void click() {
    AppManager.getInstance().finishActivity(this);
  }

  @Override
  public Activity getActivity() {
    return this;
  }
}
