/*
 * Lists name items of one category from a local SQLite table, twenty rows per page, and gates
 * their details behind a purchase. initView reads the table name, category id and title from the
 * intent, counts matching rows on the calling thread, and loads the first page only when that
 * count is non-zero. loadData queries the current page on the executor and posts the rows to the
 * handler, which appends them to the adapter and sets the footer state. onLoadNext advances page
 * before each further load. A click opens the pay dialog unless the isBuy preference is set; in
 * that case it opens HotDetailsActivity with the item's detail URL.
 */
package com.lantavan.analysis.master.ui.activity;

import android.app.Activity;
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
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantavan.analysis.master.BabyNameApplication;
import com.lantavan.analysis.master.Log.Logger;
import com.lantavan.analysis.master.R;
import com.lantavan.analysis.master.bean.NameItem;
import com.lantavan.analysis.master.ui.adapter.NameItemAdapter;
import com.lantavan.analysis.master.ui.fragment.PayDialogFragment;
import com.lantavan.analysis.master.util.AppManager;
import com.lantavan.analysis.master.util.DatabaseHelper;
import com.lantavan.analysis.master.util.DensityUtil;
import com.lantavan.analysis.master.util.NameValidator;
import com.lantavan.analysis.master.util.PreferenceHelper;
import com.lantavan.analysis.master.widget.swipeback.SwipeBackActivity;
import com.xiaoxiaoyin.recycler.PageRecyclerView;
import com.xiaoxiaoyin.recycler.listener.OnItemClickListener;
import com.xiaoxiaoyin.recycler.listener.OnLoadNextListener;
import com.xiaoxiaoyin.recycler.widget.LoadingFooter;

import java.util.ArrayList;

/**
 * 具体名字条目列表
 */
public class ItemDetailsActivity extends SwipeBackActivity implements View.OnClickListener, PayDialogFragment
        .PayDialogListener, OnItemClickListener<NameItem>, OnLoadNextListener {

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.page_recycler_view)
    PageRecyclerView recyclerView;
    /**
     * Used as the SQL table name, not just a label; quoteIdentifier quotes it before it goes into
     * a query.
     */
    private String tabName;
    private int categoryId;
    private Intent intent;
    private NameItemAdapter adapter;
    private SQLiteDatabase database;
    private static final int MSG_LOAD_ITEMS = 24;
    /**
     * Row count for the category, read once in initView; the handler compares page*20 against it
     * to decide whether more pages exist.
     */
    private long totalCount = 0;
    /**
     * A 1-based page number that computeOffset turns into a row offset, so it must be incremented
     * before loadData for each new page.
     */
    private int page = 1;
    private boolean isBuy;
    private boolean isLogin;
    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_details);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        intent = getIntent();
        tabName = intent.getStringExtra("tab_name");
        // Category 1 is used when the extra is absent.
        categoryId = intent.getIntExtra("category_id", 1);
        String strTitle = intent.getStringExtra("title");
        back.setOnClickListener(this);
        title.setText(strTitle);
        adapter = new NameItemAdapter(this);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds a 1dp gap below every row as a divider.
                outRect.set(0, 0, 0, DensityUtil.dp2px(1));
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadNextListener(this);
        prefs = PreferenceHelper.getInstance(BabyNameApplication.getAppContext());
        database = DatabaseHelper.getDatabase(BabyNameApplication.getAppContext());

        // Runs on the calling thread, here the main thread, because the result decides whether the
        // first page loads at all; with zero rows loadData is never called.
        totalCount = queryTotalCount();
        if (totalCount != 0) {
            loadData();
        }
    }

    @Override
    public void onLoadNext() {
        // page is incremented before the query is built, so the second load reads from offset 20.
        page++;
        loadData();
    }

    @Override
    public void onItemClick(NameItem itemEntity, View itemView) {
        if (itemEntity != null) {
            try {
                // isBuy is re-read from preferences in onResume, so a flag written by
                // LoginActivity takes effect once this screen resumes.
                if (!isBuy) {
                    Bundle bundle = new Bundle();
                    bundle.putString("content", getString(R.string.parenting_content));
                    payDialog = PayDialogFragment.newInstance(bundle);
                    payDialog.show(getSupportFragmentManager(), "dialog");
                }else{
                    intent = new Intent(this, HotDetailsActivity.class);
                    String url = NameValidator.getDetailUrl(itemEntity.get_id());
                    intent.putExtra("url", url);
                    startActivity(intent);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private long queryTotalCount() {
        String sql = buildCountSql(tabName, categoryId);
        // simpleQueryForLong returns the single count(1) value from the first row.
        SQLiteStatement statement = database.compileStatement(sql);
        long count = statement.simpleQueryForLong();
        statement.close();
        Logger.debug("count === " + count);
        return count;
    }

    private PreferenceHelper prefs;

    public void loadData() {
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                String sql = buildListSql(tabName, categoryId);
                // Runs on the executor thread; buildListSql reads page when the task runs, not
                // when loadData was called.
                Cursor cursor = database.rawQuery(sql, null);
                if (cursor != null) {
                    int count = cursor.getCount();
                    Logger.debug("count = " + count);
                    // An empty page posts no message, so the adapter and footer stay as they were.
                    if (count != 0) {
                        ArrayList<NameItem> items = new ArrayList<>();
                        while (cursor.moveToNext()) {
                            NameItem item = new NameItem();
                            item.set_id(cursor.getInt(cursor.getColumnIndex("_id")));
                            item.setCategory_id(cursor.getInt(cursor.getColumnIndex("category_id")));
                            item.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                            item.setCategory_title(cursor.getString(cursor.getColumnIndex("category_title")));
                            items.add(item);
                        }
                        Message message = handler.obtainMessage();
                        message.what = MSG_LOAD_ITEMS;
                        message.obj = items;
                        handler.sendMessage(message);
                    }
                    cursor.close();
                }
            }
        });

    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_LOAD_ITEMS) {

                if (recyclerView == null) return;
                ArrayList<NameItem> nameItems = (ArrayList<NameItem>) msg.obj;
                if (nameItems != null) {
                    // Example with totalCount 45: page 1 gives 20<45, Idle; page 2 gives 40<45,
                    // Idle; page 3 loads rows 40 to 44, and 60>=45 sets TheEnd.
                    if (page * 20 < totalCount) {
                        recyclerView.setState(LoadingFooter.State.Idle);
                    } else {
                        recyclerView.setState(LoadingFooter.State.TheEnd);
                    }
                    adapter.addAll(nameItems);
                    recyclerView.loadComplete();
                }
            }

        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                AppManager.getInstance().finishActivity(this);
                break;
        }
    }
    private String buildCountSql(String tableName, int categoryId) {
        return "select count(1) AS c from " + quoteIdentifier(tableName) + " where category_id = " + categoryId;
    }

    private String buildListSql(String tableName, int categoryId) {
        // Uses SQLite's limit offset,count form: page 3 becomes limit 40,20, which skips 40 rows
        // and returns at most 20.
        return "select * from " + quoteIdentifier(tableName) + " where category_id = " + categoryId + " limit " + computeOffset() + ",20";
    }

    private static String quoteIdentifier(String identifier) {
        // Wraps the name in double quotes and doubles any quote inside it, so a"b becomes "a""b".
        // A null name becomes the table name null through String.valueOf.
        return "\"" + String.valueOf(identifier).replace("\"", "\"\"") + "\"";
    }

    private int computeOffset() {
        return ((page - 1) * 20);
    }

    private PayDialogFragment payDialog;
    @Override
    public void onClose() {
        if (payDialog != null) {
            payDialog.dismiss();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so a change made on another screen applies to the next click.
        isBuy = prefs.getBoolean("isBuy");
    }

    @Override
    public void onBuy() {
        // Without the isLogin flag the user goes to LoginActivity with goPay set. After a login
        // where the server reports auth 0, LoginActivity forwards price and project_name to
        // PayActivity.
        isLogin = prefs.getBoolean("isLogin");
        if(!isLogin){
            intent = new Intent(this,LoginActivity.class);
            intent.putExtra("goPay",true);

        }else{
            intent = new Intent(this,PayActivity.class);
        }
        intent.putExtra("project_name","育儿知识");
        intent.putExtra("price",19);
        startActivity(intent);
        // Closes the dialog opened in onItemClick once the next screen has been started.
        payDialog.dismiss();
    }
}
