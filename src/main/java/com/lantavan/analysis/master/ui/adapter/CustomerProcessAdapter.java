/*
 * Fills a list of AddItem entries, each row showing an icon and a name from the process_item
 * layout. Items live in ArrayAdapter's own storage, so they are added through the inherited
 * methods. A Holder is cached in each row's tag to avoid repeated view lookups when rows are
 * reused.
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

public class CustomerProcessAdapter extends ArrayAdapter<AddItem> {

    private LayoutInflater inflater;

    public CustomerProcessAdapter(@NonNull Context context) {
        // Resource id 0 is passed because getView inflates its own layout and never uses
        // ArrayAdapter's default text view.
        super(context, 0);
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        Holder holder;
        // A new row is inflated and its Holder stored as the tag; a recycled row gets its Holder
        // back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.process_item, parent, false);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        AddItem item = getItem(position);
        // A null item leaves whatever the recycled row last showed.
        if (item != null) {
            holder.icon.setImageResource(item.resIds);
            holder.txt.setText(item.name);
        }
        return convertView;

    }

    class Holder {
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.txt)
        TextView txt;

        Holder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
