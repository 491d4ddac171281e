/*
 * Shows a paged list of English names from the local english_names SQLite table. The list is
 * filtered by sex, a name-length range and an optional name substring, all taken from the
 * launching intent. initView counts the matching rows synchronously first, and only starts loading
 * when the count is non-zero. loadPage runs a LIMIT query on the executor from getExecutor(),
 * turns the rows into EnglishBean objects and posts the list to the handler. The handler sets the
 * footer state and appends the rows to the adapter. When the footer asks for more, onLoadNext
 * advances pageIndex and loads again, so buildQuery, queryArgs and pageOffset are shared by the
 * count query and every page query.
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
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantavan.analysis.master.R;
import com.lantavan.analysis.master.BabyNameApplication;
import com.lantavan.analysis.master.bean.EnglishBean;
import com.lantavan.analysis.master.ui.adapter.EnglishNameAdapter;
import com.lantavan.analysis.master.util.AppManager;
import com.lantavan.analysis.master.util.DatabaseHelper;
import com.lantavan.analysis.master.util.DensityUtil;
import com.xiaoxiaoyin.recycler.PageRecyclerView;
import com.xiaoxiaoyin.recycler.listener.OnLoadNextListener;
import com.xiaoxiaoyin.recycler.widget.LoadingFooter;

import java.util.ArrayList;


public class EnglishNamedActivity extends BaseActivity implements View.OnClickListener, OnLoadNextListener {

  /**
   * Tags the message that carries a loaded page, so handleMessage can tell it apart from any other
   * message.
   */
  private static final int MSG_LOAD_DATA = 234;
  /**
   * Rows fetched per query; also used in the end-of-list test against totalCount.
   */
  private static final int PAGE_SIZE = 20;

  @BindView(R.id.back) LinearLayout back;
  @BindView(R.id.title) TextView title;
  @BindView(R.id.page_recycler_view) PageRecyclerView recyclerView;

  private Intent intent;

  private String nameFilter;  //  过滤名字
  private String minLength;  //  最小长度
  private String maxLength;  //  最大长度

  /**
   * Row count from queryCount, taken once in initView and never refreshed; it decides whether the
   * footer stays Idle or shows TheEnd.
   */
  private long totalCount;
  private Handler handler;
  private EnglishNameAdapter adapter;
  private SQLiteDatabase database;

  /**
   * 1 unless the "sex" extra is "女", in which case 2; buildQuery writes it straight into the SQL
   * text.
   */
  private int sex = 1;
  /**
   * 1-based page number; onLoadNext raises it before each further load, and pageOffset turns it
   * into the row offset.
   */
  private int pageIndex = 1;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_item_details);
    ButterKnife.bind(this);

    initView();
  }

  private void initView() {
    showLoading();

    // Created on the UI thread during onCreate, so pages posted from the executor runnable are
    // handled back on that thread.
    handler = new Handler() {
      @Override
      public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The view fields are set to null by the binding's unbind, so a page that arrives after
        // that is dropped.
        if (msg.what == MSG_LOAD_DATA && recyclerView != null) {
          hideProgress();
          // More rows remain while pageIndex*PAGE_SIZE is below the total; with 45 rows, page 2
          // gives 40 (Idle) and page 3 gives 60 (TheEnd).
          if (pageIndex * PAGE_SIZE < totalCount) {
            recyclerView.setState(LoadingFooter.State.Idle);
          }else {
            recyclerView.setState(LoadingFooter.State.TheEnd);
          }

          @SuppressWarnings("unchecked")
          ArrayList<EnglishBean> dataList = (ArrayList<EnglishBean>) msg.obj;
          // An empty page adds nothing and does not call loadComplete.
          if (dataList != null && dataList.size() != 0) {
            adapter.addAll(dataList);
            recyclerView.loadComplete();
          }
        }
      }
    };

    title.setText(getResources().getString(R.string.take_english_name));
    setTextTypeface(title);
    back.setOnClickListener(this);

    // A single database handle serves the synchronous count here and every page query on the
    // executor thread.
    database = DatabaseHelper.openDatabase(BabyNameApplication.getAppContext());

    intent = getIntent();
    String sexName = intent.getStringExtra("sex");
    if (sexName.equals("女")) sex = 2;

    adapter = new EnglishNameAdapter(this);
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(DensityUtil.dp2px(10), DensityUtil.dp2px(20),
                DensityUtil.dp2px(10), 0);
      }
    });
    recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    recyclerView.setLoadNextListener(this);
    recyclerView.setAdapter(adapter);

    // The filter and both length bounds must be read before queryCount, because buildQuery and
    // queryArgs use them.
    nameFilter  = intent.getStringExtra("name");
    minLength   = intent.getStringExtra("state");
    maxLength   = intent.getStringExtra("end");

    // If the count is zero, no page query is run; the footer shows the hint text and is set to
    // TheEnd.
    totalCount = queryCount();
    if (totalCount != 0) {
      loadPage();
    } else {
      hideProgress();
      recyclerView.setNextText("请输入正确的英文姓氏");
      recyclerView.setState(LoadingFooter.State.TheEnd);
    }
  }

  private long queryCount() {
    // Wraps the unpaged query as a subquery, so the count applies exactly the same filter as the
    // pages.
    String query = "select count(1) AS c from (" + buildQuery() + ")";
    SQLiteStatement statement = database.compileStatement(query);
    // Both length bounds are bound as strings, in the order of the placeholders that buildQuery
    // emits.
    statement.bindAllArgsAsStrings(queryArgs());
    return statement.simpleQueryForLong();
  }

  /**
   * The SQL always ends with a space, so that loadPage can append "limit" directly. The length
   * range and the name pattern are placeholders filled by queryArgs.
   */
  private String buildQuery() {
    if (TextUtils.isEmpty(nameFilter)) {
      return "SELECT * FROM english_names where (namelength between ?" +
              " and ?) and sex = " + sex + " ";
    }else {
      return "SELECT * FROM english_names where (namelength between ?" +
              " and ?) and sex = " + sex + " and Name like ? ";
    }
  }

  // Arguments for the placeholders in buildQuery(): the length range, then the name filter if any
  private String[] queryArgs() {
    if (TextUtils.isEmpty(nameFilter)) {
      return new String[]{minLength, maxLength};
    }
    // Wraps the filter in wildcards for LIKE, so "ann" becomes "%ann%" and matches any Name
    // containing it.
    return new String[]{minLength, maxLength, "%" + nameFilter + "%"};
  }

  private void loadPage() {
    getExecutor().execute(new Runnable() {
      @Override
      public void run() {
        // Appends "limit offset,count"; for example, page 3 gives "limit 40,20".
        String query = buildQuery() + "limit " + pageOffset() + "," + PAGE_SIZE;
        // Uses the same arguments as queryCount, so a page cannot drift from the total it is
        // compared with.
        Cursor cursor = database.rawQuery(query, queryArgs());
        ArrayList<EnglishBean> dataList = new ArrayList<>();
        while (cursor.moveToNext()) {
          EnglishBean englishBean = new EnglishBean();
          // Columns are looked up by name on every row, so a renamed column in english_names
          // breaks this mapping.
          englishBean.id          = cursor.getInt(cursor.getColumnIndex("Id"));
          englishBean.cnWord      = cursor.getString(cursor.getColumnIndex("Cnword"));
          englishBean.eIndex      = cursor.getString(cursor.getColumnIndex("EIndex"));
          englishBean.name        = cursor.getString(cursor.getColumnIndex("Name"));
          englishBean.language    = cursor.getString(cursor.getColumnIndex("Language"));
          englishBean.nameLength  = cursor.getInt(cursor.getColumnIndex("NameLength"));
          englishBean.mean        = cursor.getString(cursor.getColumnIndex("Mean"));
          dataList.add(englishBean);
        }
        // The cursor is closed before the message is posted; the handler gets only the copied
        // beans.
        cursor.close();

        Message message = new Message();
        message.what = MSG_LOAD_DATA;
        message.obj = dataList;
        handler.sendMessage(message);
      }
    });
  }

  private int pageOffset() {
    // Page 1 gives offset 0 and page 2 gives 20.
    return (pageIndex - 1) * PAGE_SIZE;
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.back:
        AppManager.getInstance().finishActivity(this);
        break;
    }
  }

  @Override
  public void onLoadNext() {
    // The increment must come before loadPage, because pageOffset reads pageIndex inside the
    // runnable.
    pageIndex ++;
    loadPage();
  }

  @Override
  public Activity getActivity() {
    return this;
  }
}
