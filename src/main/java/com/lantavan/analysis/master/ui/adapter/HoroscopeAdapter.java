/*
 * Lists the details of one Birthday as fifteen title/content rows in a RecyclerView. getItemCount
 * reports fifteen rows whenever a Birthday is set and none otherwise. onBindViewHolder builds each
 * row on demand through buildBean, which maps the position to a fixed Chinese label and the
 * matching Birthday field. setBirthday swaps the data and refreshes every row; two rows get their
 * own text colour, and the last row gets extra vertical padding.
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
import com.lantavan.analysis.master.bean.Birthday;
import com.lantavan.analysis.master.util.DensityUtil;

import java.io.Serializable;

public class HoroscopeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private Birthday birthday;

    public HoroscopeAdapter(Context context, Birthday birthday) {
        this.inflater = LayoutInflater.from(context);
        this.birthday = birthday;
        this.context = context;
    }

    public void setBirthday(Birthday birthday) {
        this.birthday = birthday;
        // Rebinds everything, since every row reads from the one Birthday object.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.horoscope_item, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        // The Bean is rebuilt on each bind rather than stored, so rows always reflect the current
        // birthday.
        Bean bean = buildBean(position);
        if (vh == null || bean == null) return;
        VH vH = (VH) vh;
        vH.title.setText(bean.title);
        vH.content.setText(bean.content);
        // Positions 8 and 9 are the rows labeled 宜 and 忌 in buildBean; they use select_color and
        // red. Every other row is reset to black_6 so a recycled holder does not keep a highlight
        // colour.
        if (position == 8) {
            vH.title.setTextColor(context.getResources().getColor(R.color.select_color));
            vH.content.setTextColor(context.getResources().getColor(R.color.select_color));
        } else if (position == 9) {
            vH.title.setTextColor(context.getResources().getColor(R.color.red));
            vH.content.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            vH.title.setTextColor(context.getResources().getColor(R.color.black_6));
            vH.content.setTextColor(context.getResources().getColor(R.color.black_6));
        }
        // With fifteen rows this is position 14, the 节日 row, which gets 20 dp of padding above and
        // below.
        if (position == getItemCount() - 1) {
            vH.itemView.setPadding(0, DensityUtil.dp2px(20), 0, DensityUtil.dp2px(20));
        }
    }

    @Override
    public int getItemCount() {
        // Fifteen matches the cases 0 to 14 in buildBean.
        return birthday != null ? 15 : 0;
    }

    private Bean buildBean(int position) {
        Bean bean = new Bean();
        // Without a birthday the Bean keeps a null title and content; getItemCount returns 0 in
        // that state, so no row asks for it.
        if (birthday == null) return bean;
        // Each position selects one label and one Birthday field. For example, position 3 yields
        // the 星座 label with birthday.constellation as content, and a position above 14 would leave
        // both null.
        switch (position) {
            case 0:
                bean.title = "农历：";
                bean.content = birthday.nn;
                break;
            case 1:
                bean.title = "岁次：";
                bean.content = birthday.suici;
                break;
            case 2:
                bean.title = "生肖：";
                bean.content = birthday.shuxing;
                break;
            case 3:
                bean.title = "星座：";
                bean.content = birthday.constellation;
                break;
            case 4:
                bean.title = "星宿：";
                bean.content = birthday.xinxiu;
                break;
            case 5:
                bean.title = "24节气：";
                bean.content = birthday.solar_terms;
                break;
            case 6:
                bean.title = "胎神占方：";
                bean.content = birthday.tszf;
                break;
            case 7:
                bean.title = "彭祖百忌：";
                bean.content = birthday.pzbj;
                break;
            case 8:
                bean.title = "宜：";
                bean.content = birthday.yi;
                break;
            case 9:
                bean.title = "忌：";
                bean.content = birthday.ji;
                break;
            case 10:
                bean.title = "吉神宜趋：";
                bean.content = birthday.jsyq;
                break;
            case 11:
                bean.title = "凶神宜忌：";
                bean.content = birthday.xsyq;
                break;
            case 12:
                bean.title = "冲：";
                bean.content = birthday.chong;
                break;
            case 13:
                bean.title = "季节：";
                bean.content = birthday.season;
                break;
            case 14:
                bean.title = "节日：";
                bean.content = birthday.holiday;
                break;
        }
        return bean;
    }

    /**
     * Holds one row's label and value for the duration of a single bind.
     */
    class Bean implements Serializable {
        public String title;
        public String content;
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
}
