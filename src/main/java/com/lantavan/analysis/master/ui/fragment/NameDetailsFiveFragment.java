/*
 * Displays the five-grid values of a CNNameDetails passed as a Serializable under the "arguments"
 * key, followed by six rows built by DetailsFiveAdapter. Without arguments or with null details,
 * the layout stays exactly as inflated.
 */
package com.lantavan.analysis.master.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantavan.analysis.master.R;
import com.lantavan.analysis.master.bean.CNNameDetails;
import com.lantavan.analysis.master.util.DensityUtil;
import com.lantavan.analysis.master.ui.adapter.DetailsFiveAdapter;

public class NameDetailsFiveFragment extends BaseFragment{
    @BindView(R.id.day)
    TextView day;
    @BindView(R.id.to)
    TextView to;
    @BindView(R.id.person)
    TextView person;
    @BindView(R.id.outside)
    TextView outside;
    @BindView(R.id.totals)
    TextView totals;
    @BindView(R.id.linear_details) LinearLayout linearLayout;
    private CNNameDetails details;
    private DetailsFiveAdapter adapter;
    private Context context;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_name_details_five, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The context is taken here rather than in onCreateView, because initViews needs it for
        // the adapter.
        context = getContext();
        ButterKnife.bind(this, view);
        Bundle arguments = getArguments();
        if (arguments != null) {
            details = (CNNameDetails) arguments.getSerializable("arguments");
        }
        if (details != null) {
            initViews();
        }
    }

    private void initViews() {
        day.setText("天格：" + details.getTiange());
        to.setText("地格：" + details.getDige());
        person.setText("人格：" + details.getRenge());
        outside.setText("外格：" + details.getWaige());
        totals.setText("总格：" + details.getZongge());
        adapter = new DetailsFiveAdapter(context, details);
        // Clearing first means the six rows are the only children, even if the layout held
        // placeholders.
        linearLayout.removeAllViews();
        // The count is fixed at six regardless of the adapter's size, so the adapter must be able
        // to build positions 0 through 5.
        for (int i = 0; i < 6; i++) {
            View view = adapter.getView(i, null, linearLayout);
            // Adds a 10dp top gap, converted to pixels by DensityUtil, above every row.
            view.setPadding(0, DensityUtil.dp2px(10), 0, 0);
            linearLayout.addView(view);
        }
    }
}
