/*
 * Shows the user's orders in a paged list and opens payment for unpaid ones. Each onResume sends a
 * request tagged ORDER_TYPE and shows a progress indicator, which the onSuccess or onFailure
 * callback hides. onSuccess fills the adapter from the JSON reply and flips the ViewFlipper from
 * child 0 to the list at child 1. A click on an order whose status is "1" starts PayActivity with
 * the order number, price and project name.
 */
package com.lantavan.analysis.master.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lantavan.analysis.master.BabyNameApplication;
import com.lantavan.analysis.master.Log.Logger;
import com.lantavan.analysis.master.R;
import com.lantavan.analysis.master.bean.HttpBean;
import com.lantavan.analysis.master.bean.MetaValue;
import com.lantavan.analysis.master.bean.OrderItem;
import com.lantavan.analysis.master.util.AppManager;
import com.lantavan.analysis.master.util.DensityUtil;
import com.lantavan.analysis.master.util.NameValidator;
import com.lantavan.analysis.master.util.PreferenceHelper;
import com.lantavan.analysis.master.util.ToastUtil;
import com.lantavan.analysis.master.ui.adapter.OrderAdapter;
import com.lantavan.analysis.master.widget.swipeback.SwipeBackActivity;
import com.xiaoxiaoyin.recycler.PageRecyclerView;
import com.xiaoxiaoyin.recycler.listener.OnLoadNextListener;
import com.xiaoxiaoyin.recycler.widget.LoadingFooter;

import java.util.List;

public class OrderActivity extends SwipeBackActivity implements
        OrderAdapter.OrderClickListener, OnLoadNextListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.page_recycler_view)
    PageRecyclerView recyclerView;
    @BindView(R.id.hint)
    TextView hint;
    @BindView(R.id.view_flipper)
    ViewFlipper viewFlipper;

    private OrderAdapter adapter;

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        title.setText(getString(R.string.my_order));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Adds a 5 dp gap above every item, converted to pixels by DensityUtil.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                       RecyclerView.State state) {
                outRect.set(0, DensityUtil.dp2px(5), 0, 0);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setLoadNextListener(this);
        hint.setText(getString(R.string.order_hint));
        adapter = new OrderAdapter(this);
        recyclerView.setAdapter(adapter);
        // Starts on child 0; only a non-empty reply switches to child 1, so an empty or failed
        // load leaves the first child showing.
        viewFlipper.setDisplayedChild(0);
    }

    @OnClick(R.id.back)
    public void back() {
        AppManager.getInstance().finishActivity(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // back() asks AppManager to finish this activity after the default back handling has run.
        back();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the list is fetched again after returning from PayActivity.
        loadOrders();
    }

    /**
     * Request tag. onSuccess compares against it to pick out this screen's response.
     */
    private static final long ORDER_TYPE = 44532L;

    @Override
    public void onLoadNext() {

    }

    @Override
    public void onOrderClick(OrderItem item) {
        // Only status "1" leads to payment; clicks on other orders do nothing.
        if (item != null && item.getOrder_status().equals("1")) {
            Intent intent = new Intent(this, PayActivity.class);
            intent.putExtra("orderNumber", item.getOrder_num());
            intent.putExtra("hasOutTradeNo", true);
            MetaValue metaValue = item.getMetaValue();
            try {
                if (metaValue != null) {
                    // parseInt throws on a non-numeric price, and the catch then sets price 19;
                    // project_name is not added in that case because its line comes after the
                    // throw.
                    intent.putExtra("price", Integer.parseInt(metaValue.getPrice()));
                } else {
                    // Without meta data, the price falls back to 19 and the project name to a
                    // fixed default.
                    intent.putExtra("price", 19);
                }
                intent.putExtra("project_name", metaValue != null ? metaValue.getProject_name() : "育儿知识");
            } catch (Exception e) {
                e.printStackTrace();
                intent.putExtra("price", 19);
            }
            startActivity(intent);
        }
    }

    private void loadOrders() {
        // The URL is the base for index 9, then the stored phone (empty if none was saved), then
        // "/3".
        String url = NameValidator.getUrl(9)
                + PreferenceHelper.getInstance(BabyNameApplication.getAppContext()).getString("phone", "") + "/3";
        Logger.log("url = " + url);
        HttpBean httpBean = new HttpBean();
        httpBean.setRequset_type(0);
        httpBean.setType(ORDER_TYPE);
        httpBean.setUrl(url);
        sendRequest(httpBean);
        showProgress("请稍候···");
    }

    @Override
    public void onFailure(long type, String data) {
        super.onFailure(type, data);
        hideProgress();
        ToastUtil.show("获取订单失败！");
    }

    @Override
    public void onSuccess(long type, String data) {
        // Progress is hidden before the tag check, so a response of any type ends the wait.
        super.onSuccess(type, data);
        hideProgress();
        if (type == ORDER_TYPE) {
            Logger.log("data = " + data);
            try {
                // meta_value arrives as a JSON string inside each item and is parsed a second time
                // into MetaValue; any parse error skips the whole update, and the old list stays.
                List<OrderItem> orders = JSON.parseArray(data, OrderItem.class);
                for (OrderItem orderItem : orders) {
                    Logger.log("orderItem getMeta_value == " + orderItem.getMeta_value());
                    orderItem.setMetaValue(JSON.parseObject(orderItem.getMeta_value(), MetaValue.class));
                }
                // An empty array keeps the current list and child. A non-empty one replaces the
                // adapter contents and marks the footer as the end, since all orders come in one
                // reply.
                if (orders.size() != 0) {
                    adapter.clear();
                    adapter.addAll(orders);
                    recyclerView.loadComplete();
                    recyclerView.setState(LoadingFooter.State.TheEnd);
                    viewFlipper.setDisplayedChild(1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
