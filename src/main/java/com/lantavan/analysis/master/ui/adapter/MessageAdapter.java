/*
 * Shows AddItem entries in an adapter-backed list as an icon beside a name. getView inflates
 * adapter_item only when no view is offered for reuse and keeps the bound Holder in the view's
 * tag. On reuse it reads the Holder back instead of looking the views up again.
 */
package com.lantavan.analysis.master.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantavan.analysis.master.R;
import com.lantavan.analysis.master.bean.AddItem;

public class MessageAdapter extends ArrayAdapter<AddItem> {

    private LayoutInflater inflater;

    public MessageAdapter(@NonNull Context context) {
        // Resource id 0 is passed because getView inflates its own layout instead of using
        // ArrayAdapter's default text view.
        super(context, 0);
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_item, parent, false);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        AddItem addItem = getItem(position);
        // resIds is applied directly as a drawable resource id, and name as the label.
        if (addItem != null) {
            holder.icon.setImageResource(addItem.resIds);
            holder.data.setText(addItem.name);
        }
        return convertView;
    }

    class Holder {
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.data)
        TextView data;

        Holder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
