/*
 * Renders OrderItem rows in a RecyclerView through BaseRecyclerAdapter, with onCreateItemHolder
 * inflating order_item into a Holder. onBindItemHolder fills the order number title and a
 * formatted description. It also sets a status button whose label, background and enabled state
 * depend on the order status code. Clicks on that button go to the hosting context as an
 * OrderClickListener.
 */
package com.lantavan.analysis.master.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantavan.analysis.master.R;
import com.lantavan.analysis.master.bean.MetaValue;
import com.lantavan.analysis.master.bean.OrderItem;
import com.xiaoxiaoyin.recycler.adapter.BaseRecyclerAdapter;

import java.util.Locale;

public class OrderAdapter extends BaseRecyclerAdapter<OrderItem> {

    private LayoutInflater inflater;


    public OrderAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindItemHolder(RecyclerView.ViewHolder holder, int position, final OrderItem item) {
        Holder vh = (Holder) holder;
        if (item == null) return;
        // The listener is replaced on every bind and captures this row's item, so a recycled row
        // never reports a previous order.
        vh.status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the hosting context receives the order clicks
                OrderClickListener listener = (OrderClickListener) getContext();
                if (listener != null) listener.onOrderClick(item);
            }
        });
        String status = item.getOrder_status();
        MetaValue metaValue = item.getMetaValue();
        // The order_content_ format takes three values in order. First is the project name, or
        // 育儿知识 when there is no MetaValue or its project name is empty; then the creation time;
        // then the status hint for the current status.
        vh.content.setText(String.format(Locale.getDefault(), getContext()
                .getResources().getString(R.string.order_content_), metaValue == null || TextUtils
                .isEmpty(metaValue.getProject_name()) ? "育儿知识" : metaValue.getProject_name(), item.getCreate_time(),
                item
                        .getStatusHint(status)));
        vh.title.setText("订单号：" + item.getOrder_num());
        vh.status.setText(item.getStatus(status));
        // Disabled by default; only status "1" re-enables the button below, so only those orders
        // accept clicks.
        vh.status.setEnabled(false);
        int bgRes;
        // For example, status "2" gives the selector_unfinished background with the button left
        // disabled, and codes without a case fall back to selector_dictionary_btn.
        switch (status) {
            case "1":
                bgRes = R.drawable.selector_no_pay;
                vh.status.setEnabled(true);
                break;
            case "2":
                bgRes = R.drawable.selector_unfinished;
                break;
            case "5":
                bgRes = R.drawable.selector_login_get_code;
                break;
            default:
                bgRes = R.drawable.selector_dictionary_btn;
                break;
        }
        vh.status.setBackgroundResource(bgRes);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.order_item, parent, false);
        return new Holder(view);
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.status)
        Button status;
        @BindView(R.id.content)
        TextView content;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OrderClickListener {
        void onOrderClick(OrderItem orderItem);
    }

}
