/*
 * Drives the paged name list. restoreState sets up the recycler view, refills it from any saved
 * state, opens the database and, on a fresh start, counts the rows and loads the first page.
 * Scrolling to the end calls onLoadNext, which advances page before loadData. The query runs on
 * the executor and hands its rows to the handler. The handler appends the rows to the adapter and
 * sets the footer state by comparing the rows shown so far with totalCount. onSaveInstanceState
 * stores page, count, the adapter's full list, the scroll position and the end flag, so a
 * recreated fragment resumes without querying again.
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
import com.lantavan.analysis.master.ui.activity.HotDetailsActivity;
import com.lantavan.analysis.master.ui.adapter.NameItemAdapter;
import com.lantavan.analysis.master.util.DatabaseHelper;
import com.lantavan.analysis.master.util.DensityUtil;
import com.lantavan.analysis.master.util.NameValidator;
import com.xiaoxiaoyin.recycler.PageRecyclerView;
import com.xiaoxiaoyin.recycler.listener.OnItemClickListener;
import com.xiaoxiaoyin.recycler.listener.OnLoadNextListener;
import com.xiaoxiaoyin.recycler.widget.LoadingFooter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through rows of table fortune with category_id = 1, twenty at a time. Rows are read on the
 * executor and added to the list on the handler's thread. A tap opens HotDetailsActivity with the
 * URL from NameValidator.getDetailUrl for the row's _id.
 */
public class NameFragment extends BaseFragment
        implements OnItemClickListener<NameItem>, OnLoadNextListener {

  /**
   * The "what" code that loadData puts on its message and the handler matches.
   */
  private static final int MSG_LOAD = 0x17;

  @BindView(R.id.page_recycler_view)
  PageRecyclerView recyclerView;

  private Context context;

  private NameItemAdapter adapter;

  private SQLiteDatabase database;
  /**
   * Index of the first visible item. It is read in onCreateView before restoreState scrolls to it.
   */
  private int position = 0;
  /**
   * Number of rows in category 1. The handler compares it with page * 20 to choose the footer
   * state.
   */
  private long totalCount = 0;
  private boolean theEnd = false;
  /**
   * One-based page number. The worker thread reads it when the query runs, not when loadData is
   * called.
   */
  private int page = 1;
  private Intent intent;

  /**
   * Holds the restored list, and later only the most recent page from the handler. For that reason
   * onSaveInstanceState saves the adapter's list instead.
   */
  private List<NameItem> nameItems = new ArrayList<>();

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater,
                           @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    Logger.info("savedInstanceState 50 in null == "
            + (savedInstanceState == null ? " true" : false));
    if (savedInstanceState != null) {
      position = savedInstanceState.getInt("position", 0);
    }
    return inflater.inflate(R.layout.page_recycler_view, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ButterKnife.bind(this, view);
    context = getContext();

    restoreState(savedInstanceState);
  }

  private void restoreState(@Nullable Bundle savedInstanceState) {
    if (savedInstanceState != null) {
      page = savedInstanceState.getInt("page", 1);
      totalCount = savedInstanceState.getLong("count", 0);
      SaveBean bean = (SaveBean) savedInstanceState.getSerializable("saveBean");
      if (bean != null) {
        nameItems = bean.nameItems;
      }
      theEnd = savedInstanceState.getBoolean("isTheEnd", false);
    }

    adapter = new NameItemAdapter(context);
    adapter.setOnItemClickListener(this);
    recyclerView.setLayoutManager(new LinearLayoutManager(context,
            LinearLayoutManager.VERTICAL, false));
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    // Leaves a 1 dp gap under each item.
    recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, DensityUtil.dp2px(1));
      }
    });
    recyclerView.setAdapter(adapter);
    recyclerView.setLoadNextListener(this);

    // Any failure while refilling the restored list or setting the footer is logged, and setup
    // goes on to open the database.
    try {
      if (nameItems != null && nameItems.size() != 0) {
        adapter.addAll(nameItems);
        recyclerView.scrollToPosition(position);
      }
      if (theEnd) {
        recyclerView.setState(LoadingFooter.State.TheEnd);
      }
    } catch (Exception e) {
      Logger.error(e.getMessage());
      e.printStackTrace();
    }

    database = DatabaseHelper.openDatabase(BabyNameApplication.getAppContext());
    // Only a fresh start, or a restore without a saved count, counts rows and loads page 1. After a
    // restore, paging continues from the saved page and count. With zero rows nothing is loaded.
    if (savedInstanceState == null || !savedInstanceState.containsKey("count")) {
      totalCount = queryCount();
      if (totalCount != 0) {
        loadData();
      }
    }
  }

  private long queryCount() {
    // count(1) yields one row with one column, which simpleQueryForLong returns. The statement is
    // closed before returning.
    SQLiteStatement statement =
            database.compileStatement("SELECT count(1) AS C FROM fortune where category_id = 1");
    long count = statement.simpleQueryForLong();
    statement.close();
    return count;
  }

  @Override
  public void onLoadNext() {
    // Advances the page first, so the query uses the next offset: after page 1, the next query
    // starts at row 20.
    page++;
    loadData();
  }

  @Override
  public void onItemClick(NameItem bean, View view) {
    if (bean != null) {
      intent = new Intent(context, HotDetailsActivity.class);
      String url = NameValidator.getDetailUrl(bean.get_id());
      intent.putExtra("url", url);
      startActivity(intent);
    }
  }

  /**
   * 加载更多的名字列表
   */
  public void loadData() {
    getExecutor().execute(new Runnable() {
      @Override
      public void run() {
        // Page 1 gives "limit 0,20" and page 2 gives "limit 20,20", so consecutive pages start 20
        // rows apart.
        int startIndex = (page - 1) * 20;
        int pageSize = 20;
        String sql = "select * from fortune where category_id = 1 limit " + startIndex + "," + pageSize + ";";
        Cursor cursor = database.rawQuery(sql, null);
        if (cursor != null) {
          int count = cursor.getCount();
          Logger.debug("129 count = " + count);
          // An empty page sends no message, so the footer keeps its current state and the adapter
          // is not changed.
          if (count != 0) {
            ArrayList<NameItem> nameItems = new ArrayList<>();
            NameItem nameItem;
            while (cursor.moveToNext()) {
              nameItem = new NameItem();
              nameItem.set_id(cursor.getInt(cursor.getColumnIndex("_id")));
              nameItem.setCategory_id(cursor.getInt(cursor.getColumnIndex("category_id")));
              nameItem.setTitle(cursor.getString(cursor.getColumnIndex("title")));
              nameItem.setCategory_title(cursor.getString(cursor.getColumnIndex("category_title")));
              nameItems.add(nameItem);
            }

            Message message = new Message();
            message.what = MSG_LOAD;
            message.obj = nameItems;
            // The rows are added to the adapter on the handler's thread, not on the executor's
            // thread.
            handler.sendMessage(message);
          }
          cursor.close();
        }
      }
    });
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // These keys must match those read in onCreateView and restoreState. Without them, restore
    // starts again from page 1.
    if (recyclerView != null) {
      // 当前滚动的位置
      outState.putInt("position",
              ((LinearLayoutManager) (recyclerView.getLayoutManager()))
                      .findFirstVisibleItemPosition());
      outState.putLong("count", totalCount);
      outState.putInt("page", page);
      SaveBean bean = new SaveBean();
      // Saves every loaded row rather than nameItems, which holds only the last page.
      bean.nameItems = adapter.getDataList();
      outState.putSerializable("saveBean", bean);
      outState.putBoolean("isTheEnd", recyclerView.getState() == LoadingFooter.State.TheEnd);
    }
    super.onSaveInstanceState(outState);
  }

  /**
   * Made with the no-argument constructor, so it runs on the looper of the thread that creates the
   * fragment.
   */
  private Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case MSG_LOAD:
          // recyclerView is null once the binding is cleared. A page that arrives after that is
          // dropped.
          if (recyclerView != null) {
            nameItems = (ArrayList<NameItem>) msg.obj;
            if (nameItems != null) {
              // Example: with 45 rows, page 1 gives 20 < 45 and page 2 gives 40 < 45, so the
              // footer is Idle. Page 3 gives 60 >= 45, so it is TheEnd.
              if (page * 20 < totalCount) {
                recyclerView.setState(LoadingFooter.State.Idle);
              } else {
                recyclerView.setState(LoadingFooter.State.TheEnd);
              }

              adapter.addAll(nameItems);
              // The footer state is set before the rows are added and loading is marked complete.
              recyclerView.loadComplete();
            }
          }
          break;
      }
    }
  };
}
