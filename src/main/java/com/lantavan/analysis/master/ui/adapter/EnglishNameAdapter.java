/*
 * Shows English name entries in a recycler list. One text view holds the name and the other holds
 * two lines with its pronunciation and meaning. Only row inflation and binding live here; the item
 * for each position arrives as an argument to onBindItemHolder.
 */
package com.lantavan.analysis.master.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantavan.analysis.master.R;
import com.lantavan.analysis.master.bean.EnglishBean;

public class EnglishNameAdapter extends com.xiaoxiaoyin.recycler.adapter.BaseRecyclerAdapter<EnglishBean> {

    private LayoutInflater inflater;

    public EnglishNameAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindItemHolder(RecyclerView.ViewHolder viewHolder, int i, EnglishBean item) {
        // A null item or holder leaves the row untouched.
        if (item != null && viewHolder != null) {
            ViewHolder holder = (ViewHolder) viewHolder;
            holder.name.setText(item.name);
            StringBuffer sb = new StringBuffer();
            // Builds two labelled lines, so a cnWord of 艾米 and a mean of beloved give 读音：艾米 and
            // then 含义：beloved. A null field appears as the text null.
            sb.append("读音：").append(item.cnWord).append("\n").append("含义：").append(item.mean);
            holder.txt.setText(sb.toString());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.english_name_item, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.txt)
        TextView txt;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
