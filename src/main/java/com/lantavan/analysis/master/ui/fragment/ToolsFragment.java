/*
 * Shows a fixed menu of tool entries and opens the matching screen when one is tapped. The entries
 * are built from two string arrays together with icon and activity arrays, all matched by index.
 * The first entry opens a birthday picker, and the chosen date is passed to the first activity
 * class. Every other entry starts its activity directly.
 */
package com.lantavan.analysis.master.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantavan.analysis.master.R;
import com.lantavan.analysis.master.activity.AboutusActivity;
import com.lantavan.analysis.master.bean.ToolsItem;
import com.lantavan.analysis.master.ui.activity.BirthActivity;
import com.lantavan.analysis.master.ui.activity.ConstellationAnalysisActivity;
import com.lantavan.analysis.master.ui.activity.DictionaryActivity;
import com.lantavan.analysis.master.ui.activity.FamilyNamesActivity;
import com.lantavan.analysis.master.ui.activity.SelectBirthdayPup;
import com.lantavan.analysis.master.ui.adapter.ToolsAdapter;
import com.lantavan.analysis.master.util.DensityUtil;
import com.xiaoxiaoyin.recycler.listener.OnItemClickListener;

import java.util.ArrayList;

public class ToolsFragment extends BaseFragment implements SelectBirthdayPup.DateSelectListener, OnItemClickListener<ToolsItem> {

    @BindView(R.id.back)
    LinearLayout back;

    private Context context;

    private Resources resources;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.title)
    TextView title;

    private ToolsAdapter adapter;

    /**
     * icons and classes must line up with the tools and tools_commentary string arrays entry by
     * entry and must have at least as many elements as titles; otherwise loadItems throws
     * ArrayIndexOutOfBoundsException.
     */
    private Integer[] icons = {R.drawable.icon_brith, R.drawable.icon_book, R.drawable.icon_names,
            R.drawable.icon_xingzuo, R.drawable.icon_about};
    private Class[] classes = {BirthActivity.class, DictionaryActivity.class,
            FamilyNamesActivity.class, ConstellationAnalysisActivity.class, AboutusActivity.class};
    private String[] titles;

    private ArrayList<ToolsItem> items = new ArrayList<>();

    private String[] commentaries;

    private Intent intent;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tools, container, false);

        context = getContext();

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        setupViews();
    }

    /**
     * Runs after binding: it hides the back view, sets the title to the app name, loads the string
     * arrays that loadItems and onItemClick depend on, and then fills the list.
     */
    private void setupViews() {

        back.setVisibility(View.GONE);

        resources = getResources();

        title.setText(resources.getString(R.string.app_name));

        titles = resources.getStringArray(R.array.tools);
        commentaries = resources.getStringArray(R.array.tools_commentary);

        adapter = new ToolsAdapter(context);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // The fifth entry is set apart by a larger gap above it
                if (parent.getChildAdapterPosition(view) == 4) {
                    outRect.set(0, DensityUtil.dp2px(20), 0, 0);
                } else {
                    outRect.set(0, 0, 0, DensityUtil.dp2px(1));
                }
            }
        });
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(this);

        loadItems();

    }

    private void loadItems() {
        // The items list is cleared first so that a second call does not repeat entries in it.
        items.clear();
        for (int i = 0; i < titles.length; i++) {
            ToolsItem item = new ToolsItem();
            item.cls = classes[i];
            item.ids = icons[i];
            item.title = titles[i];
            item.title_commentary = commentaries[i];
            items.add(item);
        }
        adapter.addAll(items);

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(ToolsItem item, View v) {
        if (item != null) {
            // The first entry is identified by comparing titles, so two entries with the same text
            // as titles[0] would both open the picker.
            if (item.title.equals(titles[0])) {
                showBirthdayPicker();
            } else {
                intent = new Intent(context, item.cls);
                startActivity(intent);
            }
        }
    }

    private void showBirthdayPicker() {

        Bundle bundle = new Bundle();
        // Restricts the picker to years 1915 through 2020 and asks for formatted output.
        bundle.putInt("minYeah", 1915);
        bundle.putInt("maxYeah", 2020);
        bundle.putBoolean("isFormat", true);

        SelectBirthdayPup pup = SelectBirthdayPup.createWithArgs(bundle);
        pup.setDateSelectListener(this);
        // The picker is shown through the activity's fragment manager, so getActivity() must not
        // be null when this runs.
        pup.show(getActivity().getSupportFragmentManager(), "show");
    }

    @Override
    public void onDateSelected(String birthday) {
        // An empty or null birthday, for example after a cancelled pick, starts nothing.
        if (!TextUtils.isEmpty(birthday)) {
            // classes[0] is the same activity that the first menu entry stands for, and it now
            // receives the chosen birthday.
            intent = new Intent(context, classes[0]);
            intent.putExtra("birthday", birthday);
            startActivity(intent);
        }
    }
}
