/*
 * Hosts CollectionFragment full screen inside a swipe-back activity: the layout supplies the
 * R.id.fragment container, and onCreate replaces its content with a new fragment instance.
 */
package com.lantavan.analysis.master.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.lantavan.analysis.master.R;
import com.lantavan.analysis.master.ui.fragment.CollectionFragment;
import com.lantavan.analysis.master.widget.swipeback.SwipeBackActivity;

public class CollectActivity extends SwipeBackActivity {

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, new CollectionFragment()).commit();
    }
}
