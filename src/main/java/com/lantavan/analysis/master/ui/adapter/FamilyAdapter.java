/*
 * Shows FamilyItem rows in a RecyclerView on top of BaseRecyclerAdapter. onCreateItemHolder
 * inflates a family_item row and wraps it in a ViewHolder, and onBindItemHolder fills that
 * holder's index and data text from one item. Because holders are reused, each bind resets both
 * views before applying the item.
 */
package com.lantavan.analysis.master.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantavan.analysis.master.R;
import com.lantavan.analysis.master.bean.FamilyItem;
import com.xiaoxiaoyin.recycler.adapter.BaseRecyclerAdapter;

public class FamilyAdapter extends BaseRecyclerAdapter<FamilyItem> {
    private LayoutInflater inflater;

    public FamilyAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindItemHolder(RecyclerView.ViewHolder vh, int position, FamilyItem item) {
        if (vh == null || item == null) return;
        ViewHolder holder = (ViewHolder) vh;
        String index=item.index;
        // Hide first so that a recycled row which showed an index earlier does not keep it when
        // this item's index is null or empty.
        holder.index.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(index)){
            holder.index.setVisibility(View.VISIBLE);
            holder.index.setText(index);
        }

        if (!TextUtils.isEmpty(item.data)){
            holder.data.setText(item.data);
        } else {
            // Clears stale text from a reused row when data is null or empty.
            holder.data.setText("");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.family_item, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.index)
        TextView index;
        @BindView(R.id.data)
        TextView data;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills index and data through FamilyAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
