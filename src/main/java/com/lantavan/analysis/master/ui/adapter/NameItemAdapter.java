/*
 * Shows each NameItem's title as one plain text row in a RecyclerView: onCreateItemHolder inflates
 * a platform single-line layout, and onBindItemHolder writes the title into it.
 */
package com.lantavan.analysis.master.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantavan.analysis.master.bean.NameItem;
import com.xiaoxiaoyin.recycler.adapter.BaseRecyclerAdapter;

/**
 * Rows of article or category titles.
 */
public class NameItemAdapter extends BaseRecyclerAdapter<NameItem> {
    private LayoutInflater inflater;

    public NameItemAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindItemHolder(RecyclerView.ViewHolder holder, int position, NameItem item) {
        ((TextView) holder.itemView).setText(item.getTitle());
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        // The root of this platform layout is itself a TextView, which is why onBindItemHolder can
        // cast itemView directly. Passing false lets the row take the parent's layout params
        // without being attached to it; ViewHolder is abstract, hence the empty anonymous
        // subclass.
        View view = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }
}
