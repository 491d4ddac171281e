/*
 * Shows constellations in a recycler list, one row each with an image and a title, using the
 * family_item row layout. onCreateItemHolder inflates a row and binds its Holder. onBindItemHolder
 * is handed the item for a position and fills that row from it.
 */
package com.lantavan.analysis.master.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantavan.analysis.master.R;
import com.lantavan.analysis.master.bean.Constellation;

public class ConstellationAdapter extends com.xiaoxiaoyin.recycler.adapter.BaseRecyclerAdapter<Constellation> {

    private LayoutInflater inflater;

    public ConstellationAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindItemHolder(RecyclerView.ViewHolder viewHolder, int i, Constellation constellation) {
        // A null item or holder leaves the row as it was, including any text left from a recycled
        // item.
        if (constellation != null && viewHolder != null) {
            Holder holder = (Holder) viewHolder;
            // Visibility is set on every bind, so a row never depends on the icon state left by
            // its previous item.
            holder.icon.setVisibility(View.VISIBLE);
            holder.icon.setImageResource(constellation.getResId());
            holder.data.setText(constellation.getTitle());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.family_item, parent, false);
        return new Holder(view);
    }

    /**
     * 内部类　ViewHolder
     **/
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.data)
        TextView data;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
