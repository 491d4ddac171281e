/*
 * Lets the user type a word and opens DictionaryDetailsActivity for it. The select button is
 * enabled only while the box has text, and NameValidator.isValid decides whether the word is
 * accepted. The detailOpened flag stops repeated taps from opening several detail screens until
 * this one resumes. The activity itself is the click listener for both back and select.
 */
package com.lantavan.analysis.master.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantavan.analysis.master.R;
import com.lantavan.analysis.master.util.AppManager;
import com.lantavan.analysis.master.util.NameValidator;
import com.lantavan.analysis.master.widget.swipeback.SwipeBackActivity;

public class DictionaryActivity extends SwipeBackActivity implements View.OnClickListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.select)
    Button select;
    @BindView(R.id.input_select)
    EditText edit;
    @BindView(R.id.back)
    LinearLayout back;
    /**
     * Set once details are launched and reset in onResume, so taps made before the new screen
     * covers this one open nothing more.
     */
    private boolean detailOpened;
    private Intent detailIntent;

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dictionary);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        back.setOnClickListener(this);
        title.setText(getResources().getString(R.string.dictionary));
        // Starts disabled to match the empty-text branch of the watcher below.
        select.setEnabled(false);
        select.setFocusable(false);

        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enables the button on the first character and disables it when the box is
                // cleared; for example, typing "a" then deleting it leaves select disabled.
                if (!TextUtils.isEmpty(s)) {
                    select.setFocusable(true);
                    select.setEnabled(true);
                } else {
                    select.setEnabled(false);
                    select.setFocusable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        select.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                AppManager.getInstance().finishActivity(this);
                break;
            case R.id.select:
                if (!detailOpened) {
                    String word = edit.getText().toString().trim();
                    // A rejected word shows the hint as a toast and leaves detailOpened false, so
                    // the user can correct it and retry.
                    if (!NameValidator.isValid(word)) {
                        showToast(getResources().getString(R.string.dictionary_edit_hint));
                        return;
                    }
                    detailIntent = new Intent(this, DictionaryDetailsActivity.class);
                    // The trimmed word goes under the "data" extra, which
                    // DictionaryDetailsActivity reads.
                    detailIntent.putExtra("data", word);
                    startActivity(detailIntent);
                    detailOpened = true;
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset when the user comes back, which re-arms the select button.
        detailOpened = false;
    }
}
