/*
 * Shows the almanac for one date. It takes the date from the starting intent, sends one request
 * for it, and fills the list once the answer is parsed. The loading dialog opened before the
 * request is closed on either outcome. On failure the list stays empty.
 */
package com.lantavan.analysis.master.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lantavan.analysis.master.R;
import com.lantavan.analysis.master.bean.Birthday;
import com.lantavan.analysis.master.bean.HttpBean;
import com.lantavan.analysis.master.ui.adapter.HoroscopeAdapter;
import com.lantavan.analysis.master.util.AppManager;
import com.lantavan.analysis.master.util.NameValidator;
import com.lantavan.analysis.master.widget.swipeback.SwipeBackActivity;

/**
 * Almanac of the date in extra "birthday", asked of the server.
 */
public class BirthActivity extends SwipeBackActivity {
    /**
     * Tags this request so its answer comes back with this value as type; this screen sends only
     * one kind of request.
     */
    private static final long REQUEST_TYPE_BIRTHDAY = 4127L;
    private HoroscopeAdapter adapter;

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_tools);
        // There is no check for a missing extra: a null date shows as an empty title and is passed
        // to the URL builder unchanged.
        String birthday = getIntent().getStringExtra("birthday");
        ((TextView) findViewById(R.id.title)).setText(birthday);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closed through AppManager, which the base class registered this screen with.
                AppManager.getInstance().finishActivity(BirthActivity.this);
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; setBirthday fills it when the answer arrives.
        adapter = new HoroscopeAdapter(this, null);
        recyclerView.setAdapter(adapter);
        HttpBean bean = new HttpBean();
        bean.setType(REQUEST_TYPE_BIRTHDAY);
        bean.setUrl(NameValidator.getQueryUrl(11, birthday));
        // The dialog shows before sending, so a quick answer cannot call hideProgress before it
        // exists.
        showLoading();
        sendRequest(bean);
    }

    @Override
    public void onSuccess(long type, String data) {
        super.onSuccess(type, data);
        hideProgress();
        // The body is parsed as one Birthday object; fastjson throws if the body is not valid
        // JSON.
        adapter.setBirthday(JSON.parseObject(data, Birthday.class));
    }

    @Override
    public void onFailure(long type, String data) {
        super.onFailure(type, data);
        // Only the dialog is closed here. The list stays empty, and for code 0 the base class has
        // already shown the error toast.
        hideProgress();
    }
}
