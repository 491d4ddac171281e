/*
 * Lists name candidates in a recycler view. Each row shows the surname and given name followed by
 * a score label, with an optional checkbox. Checked items are kept in checkedNames, which is
 * shared by the bind step, each row's check listener and setAllChecked. Every bind rebuilds the
 * box from that list, so checks survive row recycling. Callers change showCheckBox or
 * setAllChecked and must rebind for the change to show. User toggles are passed on through
 * OnItemCheckListener.
 */
package com.lantavan.analysis.master.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantavan.analysis.master.R;
import com.lantavan.analysis.master.bean.ChName;
import com.lantavan.analysis.master.widget.CheckBox;

import java.util.ArrayList;
import java.util.List;

public class ChNameListAdapter extends com.xiaoxiaoyin.recycler.adapter.BaseRecyclerAdapter<ChName> {

    /**
     * Read only in onBindItemHolder, so a change affects rows only as they are next bound.
     */
    private boolean showCheckBox;
    private LayoutInflater inflater;
    private OnItemCheckListener listener;
    /**
     * Membership is tested with contains and removal with remove, so both rely on ChName's equals.
     */
    private List<ChName> checkedNames = new ArrayList<>();

    public ChNameListAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
    }

    /**
     * Like setShowCheckBox, this applies on the next bind and applies to every row at once. It
     * replaces the rows checked one by one.
     */
    public void setAllChecked(boolean allChecked) {
        checkedNames.clear();
        // Copies whatever getDataList returns at this moment, so items added to the adapter later
        // start unchecked.
        if (allChecked) checkedNames.addAll(getDataList());
    }

    public void setOnItemCheckListener(OnItemCheckListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindItemHolder(RecyclerView.ViewHolder viewHolder, int i, ChName item) {
        if (viewHolder != null && item != null) {
            ViewHolder holder = (ViewHolder) viewHolder;
            StringBuffer sb = new StringBuffer();
            sb.append(item.getXing()).append(item.getName_())
                    .append("    ").append("三才五格分数：")
                    .append(item.getScore_()).append("分");
            // A trailing ".0" is stripped so that a score rendered as 85.0 shows as "85分".
            holder.txt.setText(sb.toString().replace(".0分","分"));

            // Reset to GONE on every bind, so a recycled row that once showed the box hides it
            // again when showCheckBox is false.
            holder.checkBox.setVisibility(View.GONE);
            if (showCheckBox) {
                holder.checkBox.setVisibility(View.VISIBLE);
            }

            // Each bind shows the item's own check. The listener is taken off first, so setting the
            // box reports nothing for the item the holder showed before.
            holder.checkBox.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) null);
            if (checkedNames.contains(item)) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
            // A fresh listener is installed on each bind. It takes the item from the box's tag,
            // set just below, and updates checkedNames before telling any outside listener.
            holder.checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CheckBox checkBox, boolean isChecked) {
                    ChName checked = (ChName) checkBox.getTag();
                    if (isChecked) {
                        checkedNames.add(checked);
                    } else {
                        checkedNames.remove(checked);
                    }
                    // The outside listener is optional; checkedNames is updated whether or not one
                    // is set.
                    if (listener != null) {
                        listener.onItemChecked(checked, isChecked);
                    }
                }
            });
            holder.checkBox.setTag(item);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still lets the row's layout params apply.
        View view = inflater.inflate(R.layout.ch_name_item, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt)
        TextView txt;
        @BindView(R.id.checkbox)
        CheckBox checkBox;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called for each user toggle with the affected name and its new state, but not for
     * setAllChecked or for the state restored during bind.
     */
    public interface OnItemCheckListener {

        void onItemChecked(ChName ChName, boolean isChecked);
    }
}
