/*
 * Presents a list of name strings as fixed-size cells, two per row, and marks the one matching
 * selectedName. getView reuses convertView with its tagged ViewHolder, sets the text, resets and
 * then applies the selected state, and installs a click listener. That listener reports the cell's
 * name and position to the registered NameSelectedListener, and setSelectedName stores the choice
 * and redraws all cells.
 */
package com.lantavan.analysis.master.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantavan.analysis.master.R;
import com.lantavan.analysis.master.config.AppConfig;
import com.lantavan.analysis.master.util.DensityUtil;

public class NamedAdapter extends ArrayAdapter<String> {


    private NameSelectedListener listener;
    /**
     * Shared by every cell, so all cells get the same width and height, computed once in the
     * constructor.
     */
    private AbsListView.LayoutParams itemLayoutParams;
    private String selectedName;
    private LayoutInflater inflater;

    /**
     * Cell size example: if dp2px(2) gives 6 px, a 1080 px screen gives (1080 - 6) / 2 = 537 px
     * per cell, with a height of 45 dp.
     */
    public NamedAdapter(Context context) {
        super(context, 0);
        this.inflater = LayoutInflater.from(context);
        // two items per row
        itemLayoutParams = new AbsListView.LayoutParams((int) (((double) AppConfig.screenWidth - DensityUtil.dp2px(2))
                / 2.0),
                DensityUtil.dp2px(45));
    }

    public void setNameSelectedListener(NameSelectedListener listener) {
        this.listener = listener;
    }

    public void setSelectedName(String selectedName) {
        this.selectedName = selectedName;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.named_item, parent, false);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        String item = getItem(position);
        vh.named.setText(item);
        // Resets the selection state first, since a recycled cell may have been the selected one.
        vh.linear.setSelected(false);
        vh.img.setVisibility(View.INVISIBLE);
        if (selectedName.equals(item)) {
            vh.linear.setSelected(true);
            vh.img.setVisibility(View.VISIBLE);
        }
        // Stores the name on the view under the R.id.img key, so the click handler reads the name
        // of the item the view currently shows.
        convertView.setTag(R.id.img, item);
        convertView.setLayoutParams(itemLayoutParams);
        // A new listener is set on each bind and captures this call's position, so a recycled view
        // reports its current position. While no listener is registered, clicks do nothing.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onNameSelected((String) v.getTag(R.id.img), position);
            }
        });
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.named)
        TextView named;
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.linear)
        LinearLayout linear;

        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    public interface NameSelectedListener {
        void onNameSelected(String name, int index);
    }
}
