/*
 * Shows a paged list of rows from the "raise" table, with one row for each category_id, 20 rows to
 * a page, and opens a detail screen when a row is tapped. On first creation, loadState counts the
 * category groups and loads page 1. Each later page is loaded when the list's footer asks for it
 * through onLoadNext. Pages are read on a background executor and passed to the UI thread through
 * the handler, which adds them to the adapter and sets the footer state. The handler compares the
 * page number with count to decide that state. Across recreation, the items, the scroll position,
 * the page, the count and the end flag travel in the saved-instance Bundle.
 */
package com.lantavan.analysis.master.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantavan.analysis.master.BabyNameApplication;
import com.lantavan.analysis.master.Log.Logger;
import com.lantavan.analysis.master.R;
import com.lantavan.analysis.master.bean.NameItem;
import com.lantavan.analysis.master.bean.SaveBean;
import com.lantavan.analysis.master.ui.activity.ItemDetailsActivity;
import com.lantavan.analysis.master.ui.adapter.NameItemAdapter;
import com.lantavan.analysis.master.util.DatabaseHelper;
import com.lantavan.analysis.master.util.DensityUtil;
import com.xiaoxiaoyin.recycler.PageRecyclerView;
import com.xiaoxiaoyin.recycler.listener.OnItemClickListener;
import com.xiaoxiaoyin.recycler.listener.OnLoadNextListener;
import com.xiaoxiaoyin.recycler.widget.LoadingFooter;

import java.util.ArrayList;
import java.util.List;

public class ParentingFragment extends BaseFragment implements OnItemClickListener<NameItem>, OnLoadNextListener {

    @BindView(R.id.page_recycler_view)
    PageRecyclerView recyclerView;

    private NameItemAdapter adapter;

    private Context context;

    /**
     * Total number of category groups, as returned by queryCount; 0 means the table is empty and
     * no page is loaded.
     */
    private long count = 0;
    private SQLiteDatabase database;

    private Intent intent;

    /**
     * Adapter position of the first visible row when state was last saved, used to scroll back
     * after a restore.
     */
    private int position = 0;

    private boolean isTheEnd = false;
    /**
     * One-based number of the last page requested; onLoadNext increments it before loading.
     */
    private int page = 1;

    /**
     * Holds either the restored item list or, after the handler runs, only the most recently
     * loaded page, not the whole list.
     */
    private List<NameItem> nameItems = new ArrayList<>();

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_recycler_view, container, false);

        context = getContext();

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen before loadState, which uses recyclerView straight away.
        ButterKnife.bind(this, view);

        loadState(savedInstanceState);
    }

    /**
     * Restores saved fields, then configures the list and fills it from restored items, then opens
     * the database and, unless a count was restored, starts the first query.
     */
    private void loadState(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            position = savedInstanceState.getInt("position", 0);
            page = savedInstanceState.getInt("page", 1);
            count = savedInstanceState.getLong("count", 0);
            SaveBean saveBean = (SaveBean) savedInstanceState.getSerializable("saveBean");
            if (saveBean != null)
                nameItems = saveBean.nameItems;

            isTheEnd = savedInstanceState.getBoolean("isTheEnd", false);
        }

        adapter = new NameItemAdapter(context);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Puts a 1dp gap under every row to act as a divider.
                outRect.set(0, 0, 0, DensityUtil.dp2px(1));
            }
        });
        recyclerView.setAdapter(adapter);

        recyclerView.setLoadNextListener(this);

        try {
            // Restored items go into the adapter before the database is opened, so a restore shows
            // its rows without any query.
            if (nameItems != null && nameItems.size() != 0) {
                adapter.addAll(nameItems);
                recyclerView.scrollToPosition(position);
            }

            if (isTheEnd)
                recyclerView.setState(LoadingFooter.State.TheEnd);
        } catch (Exception e) {
            Logger.error(e.getMessage());
            e.printStackTrace();
        }

        database = DatabaseHelper.getDatabase(BabyNameApplication.getAppContext());

        // Only a first creation, or a restore without a saved count, queries. A restored fragment
        // relies on its saved items and footer state, and later pages come from onLoadNext.
        if (savedInstanceState == null || !savedInstanceState.containsKey("count")) {
            count = queryCount();
            if (count != 0) loadPage();
        }
    }

    @Override
    public void onLoadNext() {
        // The page number is advanced before loadPage reads it, so the first scroll-triggered load
        // fetches page 2.
        page++;
        loadPage();
    }

    @Override
    public void onItemClick(NameItem item, View v) {

        if (item != null) {
            intent = new Intent(context, ItemDetailsActivity.class);
            intent.putExtra("category_id", item.getCategory_id());
            intent.putExtra("title", item.getTitle());
            intent.putExtra("tab_name", "raise");
            startActivity(intent);
        }
    }

    private long queryCount() {

        // The inner query yields one row per distinct category_id and the outer query counts them,
        // so count matches the rows that paging by "group by category_id" can return.
        SQLiteStatement statement = database.compileStatement("select count(1) AS c from (select 1 from \"raise\" group by  category_id)");
        long count = statement.simpleQueryForLong();
        statement.close();

        Logger.debug("count === " + count);

        return count;
    }

    public void loadPage() {
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {

                // Offset is derived from page: page 2 builds "limit 20,20".
                String sql = "select * from raise" +
                        " group by category_id" +
                        " limit " + ((page - 1) * 20) + ",20;";

                // Runs on the executor thread; an empty page sends no message, so the footer keeps
                // whatever state it had.
                Cursor cursor = database.rawQuery(sql, null);

                if (cursor != null) {
                    int count = cursor.getCount();

                    Logger.debug("count = " + count);

                    if (count != 0) {
                        ArrayList<NameItem> list = new ArrayList<>();
                        NameItem item;
                        while (cursor.moveToNext()) {
                            item = new NameItem();
                            item.set_id(cursor.getInt(cursor.getColumnIndex("_id")));
                            item.setCategory_id(cursor.getInt(cursor.getColumnIndex("category_id")));
                            String data_title = cursor.getString(cursor.getColumnIndex("title"));
                            item.setTitle(cursor.getString(cursor.getColumnIndex("category_title")));
                            item.setCategory_title(data_title);
                            list.add(item);
                        }

                        // The list is handed over as the message object, and the cursor is closed
                        // on this thread after sending.
                        Message message = new Message();
                        message.what = MESSAGE_PAGE_LOADED;
                        message.obj = list;
                        handler.sendMessage(message);
                    }
                    cursor.close();
                }

            }
        });
    }

    private static final int MESSAGE_PAGE_LOADED = 24;

    // Hands a page loaded on the worker thread to the list on the UI thread
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MESSAGE_PAGE_LOADED:
                    // The message may arrive after the view is unbound, and then the page is
                    // dropped.
                    if (recyclerView == null) {
                        return;
                    }
                    nameItems = (ArrayList<NameItem>) msg.obj;
                    if (nameItems != null) {
                        // With count 45: after page 2, 40 < 45 leaves the footer Idle for another
                        // load; after page 3, 60 >= 45 sets TheEnd.
                        if (page * 20 < count)
                            recyclerView.setState(LoadingFooter.State.Idle);
                        else recyclerView.setState(LoadingFooter.State.TheEnd);

                        adapter.addAll(nameItems);

                        // Tells the list that the load has finished so that onLoadNext can fire
                        // again.
                        recyclerView.loadComplete();
                    } else {
                        recyclerView.setState(LoadingFooter.State.TheEnd);
                    }
                    break;
            }
        }
    };

    @Override
    public void onSaveInstanceState(Bundle outState) {

        // Without a bound view nothing is written, so a restore falls back to the loadState
        // defaults and queries the count again.
        if (recyclerView != null) {
            // The first visible position is saved, and loadState passes it to scrollToPosition on
            // restore.
            outState.putInt("position", ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
            outState.putLong("count", count);
            outState.putInt("page", page);
            outState.putBoolean("isTheEnd", recyclerView.getState() == LoadingFooter.State.TheEnd);
            SaveBean saveBean = new SaveBean();
            // The adapter's full data list is saved, not nameItems, which holds only the latest
            // page.
            saveBean.nameItems = adapter.getDataList();
            outState.putSerializable("saveBean", saveBean);
        }
        super.onSaveInstanceState(outState);
    }

}
