/*
 * Extends ListView with a clickable refresh row as header and a load-more row as footer, both
 * hidden until setPullRefreshEnable or setPullLoadEnable shows them. A tap changes the row's text
 * and calls the listener, and stopRefresh or stopLoadMore restores the idle text. The text is the
 * only state, so a second tap while busy calls the listener again.
 */
package com.lantavan.analysis.master.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A list with a refresh row above and a load-more row below, each shown once enabled; tapping either
 * asks the listener, and the row says it is busy until stopRefresh() or stopLoadMore().
 */
public class XListView extends ListView {
    private final TextView header;
    private final TextView footer;
    private IXListViewListener listener;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        header = row(context, "刷新");
        footer = row(context, "加载更多");
        header.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                header.setText("正在刷新···");
                // With no listener set, a tap only changes the text.
                if (listener != null) listener.onRefresh();
            }
        });
        footer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                footer.setText("正在加载···");
                if (listener != null) listener.onLoadMore();
            }
        });
        // The rows are added with no data and as unselectable, so they never count as list items
        // for item clicks. Adding them in the constructor puts them before any setAdapter, as
        // older ListView requires.
        addHeaderView(frame(header), null, false);
        addFooterView(frame(footer), null, false);
        setPullRefreshEnable(false);
        setPullLoadEnable(false);
    }

    /** A list gives a hidden row its height all the same; in a frame, a hidden row takes none. */
    private static View frame(View row) {
        FrameLayout frame = new FrameLayout(row.getContext());
        frame.addView(row);
        return frame;
    }

    private static TextView row(Context context, String text) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setGravity(Gravity.CENTER);
        // 12 dp of padding on every side, for example 36 px at density 3.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        return row;
    }

    public void setPullRefreshEnable(boolean enable) {
        header.setVisibility(enable ? VISIBLE : GONE);
    }

    public void setPullLoadEnable(boolean enable) {
        footer.setVisibility(enable ? VISIBLE : GONE);
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    public void stopRefresh() {
        header.setText("刷新");
    }

    public void stopLoadMore() {
        footer.setText("加载更多");
    }

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
