/*
 * Shows a paged, score-sorted list of candidate names fetched from a web endpoint, using the
 * surname, birthday, gender and count passed in the launching Intent. initView builds the request
 * parameters once and sends the first request. Each reply reaches onSuccess, which sorts that page
 * highest score first and appends it to the adapter. The first page is free. After one page has
 * counted, loading more and tapping a name both depend on the "isBuy" preference: an unpaid user
 * gets a pay dialog, whose buy action leads to login or payment. onResume retries a blocked load
 * once the flag reads true.
 */
package com.lantavan.analysis.master.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantavan.analysis.master.BabyNameApplication;
import com.lantavan.analysis.master.Log.Logger;
import com.lantavan.analysis.master.R;
import com.lantavan.analysis.master.bean.ChName;
import com.lantavan.analysis.master.bean.HttpBean;
import com.lantavan.analysis.master.constant.ApiConstants;
import com.lantavan.analysis.master.util.AppManager;
import com.lantavan.analysis.master.util.DensityUtil;
import com.lantavan.analysis.master.util.ItemDataParser;
import com.lantavan.analysis.master.util.PreferenceHelper;
import com.lantavan.analysis.master.ui.adapter.ChNameListAdapter;
import com.lantavan.analysis.master.ui.fragment.PayDialogFragment;
import com.lantavan.analysis.master.widget.swipeback.SwipeBackActivity;
import com.xiaoxiaoyin.recycler.PageRecyclerView;
import com.xiaoxiaoyin.recycler.listener.OnItemClickListener;
import com.xiaoxiaoyin.recycler.listener.OnLoadNextListener;
import com.xiaoxiaoyin.recycler.widget.LoadingFooter;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChNameListActivity extends SwipeBackActivity
        implements View.OnClickListener, PayDialogFragment.PayDialogListener,
        OnItemClickListener<ChName>, OnLoadNextListener {
    /**
     * Id given to every HttpBean this screen sends and handed back as type in onSuccess, so
     * replies to this query can be told apart from others.
     */
    private static final long REQUEST_TYPE_NAMES = 322961420;    // 中文名字列表

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.page_recycler_view)
    PageRecyclerView recyclerView;

    /**
     * Holds the launching Intent after initView, then is overwritten by each Intent this screen
     * starts for details, login or payment.
     */
    private Intent intent;

    /**
     * Assigned in onResume, which the platform runs before the user can scroll or tap, so
     * onLoadNext, onItemClick and onBuy find it set.
     */
    private PreferenceHelper prefs;
    private ChNameListAdapter adapter;
    private HttpBean request;
    /**
     * The same map object is sent by every requestData call; nothing is added to it after
     * initView.
     */
    private Map<String, String> params = new HashMap<>();
    private int num;

    private String surname;
    private String birthday;
    private String gender;
    private String selectedName;

    /**
     * Taken from the "index" extra, default 0; the value 1 turns on score filtering in onSuccess.
     */
    private int index;
    /**
     * Counts the loads that finished as a page; once it is at least 1, further loading needs
     * isBuy.
     */
    private int pageCount = 0;
    private PayDialogFragment payDialog;
    private boolean isPaid;
    private boolean isLoggedIn;
    /**
     * Set when onLoadNext was stopped by the pay dialog, so onResume knows to retry the load after
     * a purchase.
     */
    private boolean needPayToLoadMore = false;

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_details);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        showLoading();
        intent = getIntent();
        back.setOnClickListener(this);
        title.setText("取名");

        // Defaults to 1 when the extra is absent and is sent as its decimal string.
        num = intent.getIntExtra("num", 1);
        surname = intent.getStringExtra("xingshi");
        birthday = intent.getStringExtra("birthday");
        gender = intent.getStringExtra("gender");
        selectedName = intent.getStringExtra("selectNameStr");
        index = intent.getIntExtra("index", 0);
        // TextUtils.isEmpty treats null and "" alike, so special_one is sent only when a
        // preselected name was passed.
        if (!TextUtils.isEmpty(selectedName)) {
            params.put("special_one", selectedName);
        }
        params.put("xingshi", surname);
        params.put("birthday", birthday);
        params.put("gender", gender);
        params.put("num", String.valueOf(num));

        adapter = new ChNameListAdapter(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Adds a 1dp gap above every row, which acts as a divider.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                       RecyclerView.State state) {
                outRect.set(0, DensityUtil.dp2px(1), 0, 0);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        recyclerView.setLoadNextListener(this);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // First request goes out with pageCount still 0, so it never passes through the payment
        // gate.
        requestData();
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
    public void onLoadNext() {
        // For example, with pageCount 0 the request is sent directly. With pageCount 1 and isBuy
        // false, the pay dialog opens, the footer is switched to a purchase prompt in the TheEnd
        // state, and no request is sent.
        if (pageCount >= 1) {
            isPaid = prefs.getBoolean("isBuy");
            if (!isPaid) {
                Bundle bundle = new Bundle();
                bundle.putString("content", getString(R.string.name_content));
                payDialog = PayDialogFragment.newInstance(bundle);
                payDialog.show(getSupportFragmentManager(), "dialog");
                needPayToLoadMore = true;
                recyclerView.setNextText("点击购买加载更多");
                recyclerView.setNextTextColor(getResources().getColor(R.color.colorPrimary));
                recyclerView.setLoadNextClick(true);
                recyclerView.setState(LoadingFooter.State.TheEnd);
                return;
            } else {
                needPayToLoadMore = false;
            }
        }
        // Puts back the normal footer text, colour and click flag before requesting, undoing any
        // purchase prompt left by an earlier blocked call.
        recyclerView.setNextText("加载更多");
        recyclerView.setNextTextColor(getResources().getColor(R.color.black_6));
        recyclerView.setLoadNextClick(false);
        requestData();
    }

    /**
     * A new HttpBean is built per call with the same URL (web_root plus ApiConstants.PATHS[2]) and
     * the shared params; sendRequest delivers the reply to onSuccess or onFailure tagged with
     * REQUEST_TYPE_NAMES.
     */
    private void requestData() {
        request = new HttpBean();
        request.type = REQUEST_TYPE_NAMES;
        request.requset_type = 1;
        request.url = getString(R.string.web_root) + ApiConstants.PATHS[2];
        request.param = params;
        sendRequest(request);
    }

    @Override
    public void onFailure(long type, String msg) {
        // Runs for a failure of any type: it shows the message and hides the progress, but leaves
        // the footer state as it was.
        super.onFailure(type, msg);
        showToast(msg);
        hideProgress();
    }

    @Override
    public void onSuccess(long type, String msg) {
        super.onSuccess(type, msg);
        Logger.info("data = " + msg);
        if (type == REQUEST_TYPE_NAMES) {
            hideProgress();
            try {
                List<ChName> adapterDatas = ItemDataParser.parseChNames(msg);
                // A null or empty parse result ends paging with TheEnd and leaves pageCount
                // unchanged.
                if (adapterDatas == null || adapterDatas.size() == 0) {
                    recyclerView.setState(LoadingFooter.State.TheEnd);
                    return;
                }

                // Sorting covers only this page; rows already in the adapter keep their order, so
                // the list is ordered within each page.
                Collections.sort(adapterDatas, scoreComparator);
                adapter.addAll(adapterDatas);

                // The loop walks adapterDatas, not the adapter's own list, so removing rows from
                // the adapter does not disturb the iteration. For example, if the first page has
                // 20 names and 8 score 80 or more, 8 rows remain, which is below 15. Another
                // request is sent at once and pageCount stays 0.
                if (index == 1) {
                    for (ChName data: adapterDatas) {
                        if (data.getScore_() < 80) {
                            adapter.removeItem(data);
                        }
                    }
                    if (adapter.getItemCount() < 15) {
                        requestData();
                    } else {
                        pageCount++;
                    }
                } else {
                    pageCount++;
                }

                // Idle lets the next scroll reach onLoadNext again.
                recyclerView.setState(LoadingFooter.State.Idle);
                if (adapterDatas.size() != 0) {
                    recyclerView.setState(LoadingFooter.State.Idle);
                } else {
                    recyclerView.setState(LoadingFooter.State.TheEnd);
                }
                // Runs even when filter mode has just sent a follow-up request.
                recyclerView.loadComplete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Highest score first
    Comparator<ChName> scoreComparator = new Comparator<ChName>() {
        @Override
        public int compare(ChName data1, ChName data2) {
            return compareByScore(data1, data2);
        }

        public int compareByScore(ChName data1, ChName data2) {
            // The arguments are swapped so that larger scores sort first. For example, comparing
            // an 85 item with a 92 item gives a positive result, which puts the 92 item ahead.
            return Double.compare(data2.getScore_(), data1.getScore_());
        }
    };

    @Override
    protected void onResume() {
        // Reading prefs and isBuy on every resume lets a purchase made in PayActivity take effect
        // on return. A load stopped earlier is retried through onLoadNext, which now passes the
        // gate.
        super.onResume();
        prefs = PreferenceHelper.getInstance(BabyNameApplication.getAppContext());
        isPaid = prefs.getBoolean("isBuy");
        if (needPayToLoadMore && pageCount >= 1 && isPaid) {
            onLoadNext();
        }
    }

    @Override
    public void onItemClick(ChName data, View view) {
        // A null item is ignored. Opening details needs isBuy even on the first page; the surname
        // and name go to the details screen as "xingshi" and "mingzi".
        if (data != null) {
            try {
                isPaid = prefs.getBoolean("isBuy");
                if (!isPaid) {
                    Bundle bundle = new Bundle();
                    bundle.putString("content", getString(R.string.name_content));
                    payDialog = PayDialogFragment.newInstance(bundle);
                    payDialog.show(getSupportFragmentManager(), "dialog");
                } else {
                    intent = new Intent(this, ChNameDetailsActivity.class);
                    intent.putExtra("xingshi", data.getXing());
                    intent.putExtra("mingzi", data.getName_());
                    startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClose() {
        // Only dismisses the dialog; needPayToLoadMore stays set, so a later purchase still
        // resumes loading in onResume.
        if (payDialog != null) {
            payDialog.dismiss();
        }
    }

    @Override
    public void onBuy() {
        // A logged-out user goes to LoginActivity with goPay true, anyone else goes straight to
        // PayActivity. Both receive the same project name and price extras.
        isLoggedIn = prefs.getBoolean("isLogin");
        if (!isLoggedIn) {
            intent = new Intent(this, LoginActivity.class);
            intent.putExtra("goPay", true);
        } else {
            intent = new Intent(this, PayActivity.class);
        }
        // 取名服务 19
        intent.putExtra("project_name", "取名服务");
        intent.putExtra("price", 19);
        payDialog.dismiss();
        startActivity(intent);
    }
}
