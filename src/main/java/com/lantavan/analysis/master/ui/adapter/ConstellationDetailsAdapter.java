/*
 * Shows one constellation as a list of labelled text sections. The row count and labels come from
 * the constellation_details string array. buildBean pairs each position's label with the matching
 * Constellation field. onBindViewHolder turns escaped newlines into real ones and pads the final
 * row. The order of the array entries must match the cases in buildBean.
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
import com.lantavan.analysis.master.bean.Constellation;
import com.lantavan.analysis.master.util.DensityUtil;

import java.io.Serializable;

public class ConstellationDetailsAdapter extends RecyclerView.Adapter<ConstellationDetailsAdapter.VH> {

    /**
     * Its length sets the row count; positions past index 10 get empty content.
     */
    private String[] titles;
    private LayoutInflater inflater;
    private Context context;
    private Constellation constellation;


    public ConstellationDetailsAdapter(Context context, Constellation constellation) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.constellation = constellation;
        titles = context.getResources().getStringArray(R.array.constellation_details);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.horoscope_item, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        Bean bean = buildBean(position);
        if (holder != null && bean != null) {
            holder.title.setText(bean.title);
            // Content stored with a literal backslash-n is split into lines, so "a\\nb" shows "a"
            // and "b" on two lines. Surrounding whitespace is then trimmed, and null content shows
            // as empty.
            holder.content.setText(bean.content == null ? "" : bean.content.replace("\\n", "\n").trim());
            // Only the last row gets 20dp of top and bottom padding, converted to pixels by
            // DensityUtil, which leaves space at the list's end.
            if (position == getItemCount() - 1) {
                holder.itemView.setPadding(0, DensityUtil.dp2px(20), 0, DensityUtil.dp2px(20));
            }
        }
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    private Bean buildBean(int position) {
        Bean bean = new Bean();
        // A full-width colon is appended, so a label X shows as X：.
        bean.title = titles[position] + "：";
        // With no constellation the row shows only its label: content stays null, and the bind
        // step renders null as empty.
        if (constellation != null) {
            switch (position) {
                case 0:bean.content = constellation.getCharacter(); break;
                case 1:bean.content = constellation.getPairing(); break;
                case 2:bean.content = constellation.getElement(); break;
                case 3:bean.content = constellation.getColor(); break;
                case 4:bean.content = constellation.getEn_name(); break;
                case 5:bean.content = constellation.getCareer(); break;
                case 6:bean.content = constellation.getLove(); break;
                case 7:bean.content = constellation.getHealth(); break;
                case 8:bean.content = constellation.getCelebrity(); break;
                case 9:bean.content = constellation.getEQ(); break;
                case 10:bean.content = constellation.getDeclaration(); break;
                default:bean.content = ""; break;
            }
        }
        return bean;
    }


    class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.content)
        TextView content;

        VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds one row's label and text, built afresh on every bind.
     */
    class Bean implements Serializable {
        public String title, content;
    }

}
