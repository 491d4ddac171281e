/*
 * Lists five named number readings and one fixed summary row, all read from a single
 * CNNameDetails. getBean maps each of the six positions to a title and a text. getItem and getView
 * both go through getBean, so each call builds a new Bean. Rows reuse a ViewHolder kept in the
 * view's tag.
 */
package com.lantavan.analysis.master.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantavan.analysis.master.R;
import com.lantavan.analysis.master.bean.CNNameDetails;

import java.io.Serializable;

public class DetailsFiveAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private CNNameDetails details;

    public DetailsFiveAdapter(Context context, CNNameDetails details) {
        inflater = LayoutInflater.from(context);
        this.details = details;
    }

    @Override
    public int getCount() {
        // Fixed at six to match the cases in getBean; adding a case means raising this count too.
        return 6;
    }

    @Override
    public Object getItem(int position) {
        return getBean(position);
    }

    public Bean getBean(int position) {
        // Stays null when details is null, so each row then keeps its previous text or stays
        // blank.
        Bean b = null;
        if (details != null) {
            b = new Bean();
            switch (position) {
                case 0:
                    // The title joins a label, the number from details and a suffix, so a tiange
                    // value of 13 gives 天格13解析.
                    b.title = "天格" + details.getTiange() + "解析";
                    b.content = details.getTiange_text();
                    break;
                case 1:
                    b.title = "地格" + details.getDige() + "解析";
                    b.content = details.getDige_text();
                    break;
                case 2:
                    b.title = "人格" + details.getRenge() + "解析";
                    b.content = details.getRenge_text();
                    break;
                case 3:
                    b.title = "外格" + details.getWaige() + "解析";
                    b.content = details.getWaige_text();
                    break;
                case 4:
                    b.title = "总格" + details.getZongge() + "解析";
                    b.content = details.getZongge_text();
                    break;
                case 5:
                    // This row's title and text are constants and do not depend on details.
                    b.title = "三才解析";
                    b.content = "顺利成功发展，但若能不断增加耐久力并降低对外界依赖，则成功会更持久。";
                    break;
            }
        }
        return b;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids hold only while the row order is fixed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its holder stored in the tag; a recycled row recovers the
        // holder from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.details_five_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Bean b = getBean(position);

        if (b != null) {
            holder.title.setText(b.title);
            holder.content.setText(b.content);
        }

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.content)
        TextView content;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    class Bean implements Serializable {
        public String title;
        public String content;
    }
}
