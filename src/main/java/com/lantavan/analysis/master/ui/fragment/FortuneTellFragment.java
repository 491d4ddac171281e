/*
 * Shows rows of the "fortune" table as a paged list with one entry per category_id group and
 * twenty groups per page. When the view is created it binds the recycler, counts the groups, and
 * loads page one only if that count is nonzero. Scrolling to the end calls onLoadNext, which
 * advances currentPage and loads again. Each load runs its query on getExecutor(), builds NameItem
 * objects and posts them to the handler, which appends them to the adapter and sets the footer to
 * Idle or TheEnd. Tapping an item opens ItemDetailsActivity for that item's category.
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
import com.lantavan.analysis.master.util.DatabaseHelper;
import com.lantavan.analysis.master.util.DensityUtil;
import com.lantavan.analysis.master.ui.activity.ItemDetailsActivity;
import com.lantavan.analysis.master.ui.adapter.NameItemAdapter;
import com.xiaoxiaoyin.recycler.PageRecyclerView;
import com.xiaoxiaoyin.recycler.listener.OnLoadNextListener;
import com.xiaoxiaoyin.recycler.listener.OnItemClickListener;
import com.xiaoxiaoyin.recycler.widget.LoadingFooter;

import java.util.ArrayList;

/**
 * 方法描述：算卦
 */
public class FortuneTellFragment extends BaseFragment implements OnItemClickListener<NameItem>, OnLoadNextListener {
    /**
     * Message code the background load posts and handleMessage checks for; messages with any other
     * what value are ignored.
     */
    private static final int MSG_PAGE_LOADED = 24;
    @BindView(R.id.page_recycler_view)
    PageRecyclerView recyclerView;
    private Context context;
    private NameItemAdapter adapter;
    private Intent intent;
    private SQLiteDatabase database;
    /**
     * Number of distinct category_id groups, set once in initRecyclerView and compared with
     * currentPage * 20 to decide whether more pages remain.
     */
    private long totalCount = 0;
    /**
     * One-based page index that the background query reads to compute its offset; it is
     * incremented on the main thread before each further load.
     */
    private int currentPage = 1;

    public FortuneTellFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_recycler_view, container, false);
        context = getContext();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initRecyclerView, which dereferences recyclerView straight
        // away.
        ButterKnife.bind(this, view);
        initRecyclerView();
    }

    private void initRecyclerView() {
        adapter = new NameItemAdapter(context);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Leaves a one-dp gap under every row, which acts as a divider.
                outRect.set(0, 0, 0, DensityUtil.dp2px(1));
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadNextListener(this);
        // The database has to be open before queryTotalCount and loadPage, which both use this
        // field.
        database = DatabaseHelper.getDatabase(BabyNameApplication.getAppContext());
        totalCount = queryTotalCount();
        // With zero groups no page is requested, so the list stays empty and the footer state is
        // never set.
        if (totalCount != 0) {
            loadPage();
        }
    }

    @Override
    public void onLoadNext() {
        // The page is advanced first because the runnable in loadPage reads currentPage when it
        // runs.
        currentPage++;
        loadPage();
    }

    @Override
    public void onItemClick(NameItem item, View view) {
        // Null items are ignored; otherwise the extras carry the item's category id and its
        // getTitle value, along with the fixed tab_name.
        if (item != null) {
            intent = new Intent(context, ItemDetailsActivity.class);
            intent.putExtra("category_id", item.getCategory_id());
            intent.putExtra("title", item.getTitle());
            intent.putExtra("tab_name", "fortune");
            startActivity(intent);
        }
    }

    /**
     * Created without a Looper argument, so it delivers page results on the thread that constructs
     * the fragment rather than on the executor thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_PAGE_LOADED) {
                // The view may have been torn down while the query ran; in that case the results
                // are dropped.
                if (recyclerView == null) {
                    return;
                }
                ArrayList<NameItem> items = (ArrayList<NameItem>) msg.obj;
                if (items != null) {
                    // With totalCount 45, page 2 gives 40 < 45, so the footer stays Idle. Page 3
                    // gives 60 ≥ 45, so TheEnd is shown.
                    if (currentPage * 20 < totalCount) {
                        recyclerView.setState(LoadingFooter.State.Idle);
                    } else {
                        //the end
                        recyclerView.setState(LoadingFooter.State.TheEnd);
                    }
                    // Items are appended rather than replaced, so the adapter builds up every page
                    // loaded so far.
                    adapter.addAll(items);
                    recyclerView.loadComplete();
                }
            }
        }
    };

    /**
     * 查询分类总数
     */
    private long queryTotalCount() {
        // The inner query yields one row per distinct category_id, and the outer count is the
        // number of groups, which is the total number of list entries across all pages.
        String sql = "select count(1) AS c from (select 1 from \"fortune\" group by category_id)";
        SQLiteStatement statement = database.compileStatement(sql);
        // Reads the single value from the first column of the single result row; the statement is
        // closed right afterwards.
        long count = statement.simpleQueryForLong();
        statement.close();
        Logger.debug("count === " + count);
        return count;
    }

    /**
     * 在后台线程中分页查询数据，结果通过 handler 发送
     */
    public void loadPage() {
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // Each page asks for 20 groups. For currentPage 2 the clause reads "limit 20,20".
                String queryAllIdSql = "select * from fortune group by category_id limit " + ((currentPage - 1) * 20) + ",20;";
                Cursor cursor = database.rawQuery(queryAllIdSql, null);
                if (cursor != null) {
                    int count = cursor.getCount();
                    Logger.debug("count = " + count);
                    // An empty page closes the cursor and posts nothing, so the handler is not
                    // called for it.
                    if (count != 0) {
                        ArrayList<NameItem> items = new ArrayList<>();
                        while (cursor.moveToNext()) {
                            NameItem item = new NameItem();
                            item.set_id(cursor.getInt(cursor.getColumnIndex("_id")));
                            item.setCategory_id(cursor.getInt(cursor.getColumnIndex("category_id")));
                            // The row's category_title column becomes the item's title and its
                            // title column becomes the item's category_title; onItemClick passes
                            // getTitle(), which is the category_title value.
                            String title = cursor.getString(cursor.getColumnIndex("title"));
                            item.setTitle(cursor.getString(cursor.getColumnIndex("category_title")));
                            item.setCategory_title(title);
                            items.add(item);
                        }
                        cursor.close();
                        // msg.obj holds the list, and handleMessage casts it back to
                        // ArrayList<NameItem>.
                        Message msg = new Message();
                        msg.what = MSG_PAGE_LOADED;
                        msg.obj = items;
                        handler.sendMessage(msg);
                    } else {
                        cursor.close();
                    }
                }
            }
        });
    }
}
