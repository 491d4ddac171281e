/*
 * Renders order rows in a recycler list. createItemView inflates an order_item row into a Holder
 * whose fields ButterKnife fills, and bindItem writes an OrderItem into that Holder. The status
 * view works as a button: its text, background and enabled state follow the order status code. A
 * click on it is handed to the hosting context, cast to OnItemActionListener.
 */
package com.lantavan.goodname.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantavan.goodname.R;
import com.lantavan.goodname.bean.MetaValue;
import com.lantavan.goodname.bean.OrderItem;

import java.util.Locale;

import unnamed.BaseRecyclerAdapter;

public class OrderAdapter extends BaseRecyclerAdapter<OrderItem> {
    private LayoutInflater inflater;

    public OrderAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, final OrderItem item) {
        Holder mHolder = (Holder) holder;
        // A null item leaves the holder as it is, so a recycled row keeps what it showed before.
        if (item != null) {
            mHolder.status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The host context must implement OnItemActionListener, or this cast throws
                    // ClassCastException when the view is clicked.
                    OnItemActionListener itemListener = (OnItemActionListener) getContext();
                    if (itemListener != null) {
                        itemListener.onItemAction(item);
                    }
                }
            });
            String orderStatus = item.getOrder_status();
            MetaValue value = item.getMetaValue();
            // Falls back to the fixed label when there is no meta value or its project name is
            // empty.
            String itemName = value != null && !TextUtils.isEmpty(value.getProject_name())
                    ? value.getProject_name()
                    : "育儿知识";
            // The order_content_ format receives three arguments in this order: the item name, the
            // creation time and the status hint.
            String formatResult = String.format(Locale.getDefault(), getContext().getResources().getString(R.string.order_content_), itemName, item.getCreate_time(), item.getStatusHint(orderStatus));
            mHolder.content.setText(formatResult);
            mHolder.title.setText("订单号：" + item.getOrder_num());
            mHolder.status.setText(item.getStatus(orderStatus));
            // Disabled by default so a recycled row never keeps an earlier enabled state. Only
            // status "1" enables it again, and a disabled view does not deliver the click above.
            mHolder.status.setEnabled(false);
            int resId = R.drawable.selector_dictionary_btn;
            // orderStatus must not be null here, because a switch on a null String throws
            // NullPointerException. Any code other than "5", "2" or "1" keeps the dictionary
            // selector.
            switch (orderStatus) {
                case "5":
                    resId = R.drawable.selector_login_get_code;
                    break;
                case "2":
                    //尚未完成
                    resId = R.drawable.selector_unfinished;
                    break;
                case "1":
                    //未支付
                    mHolder.status.setEnabled(true);
                    resId = R.drawable.selector_no_pay;
                    break;
            }
            mHolder.status.setBackgroundResource(resId);
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemView(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is passed
        // only so the row gets its layout params.
        View view = inflater.inflate(R.layout.order_item, parent, false);
        return new Holder(view);
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.status)
        TextView status;
        @BindView(android.support.v4.R.id.title)
        TextView title;
        @BindView(com.lantavan.analysis.master.R.id.content)
        TextView content;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemActionListener {
        void onItemAction(OrderItem item);
    }
}
