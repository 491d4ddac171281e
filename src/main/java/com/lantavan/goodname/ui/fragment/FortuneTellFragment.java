/*
 * Shows the fortune table as a paged list, one row per category_id, and opens a detail screen when
 * a row is tapped. Setup counts the categories first and starts loading only when there is at
 * least one. Each page of 20 rows is read on a background executor, turned into NameItem objects
 * and posted to a Handler. On its own thread the Handler sets the footer state and hands the list
 * to the adapter. pageIndex is the shared cursor: onLoadNext advances it, loadData reads it for
 * the offset, and the Handler reads it to decide whether more pages remain.
 */
package com.lantavan.goodname.ui.fragment;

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

import com.lantavan.goodname.BabyNameApplication;
import com.lantavan.goodname.Log.Logger;
import com.lantavan.goodname.R;
import com.lantavan.goodname.bean.NameItem;
import com.lantavan.goodname.ui.activity.ItemDetailsActivity;
import com.lantavan.goodname.ui.adapter.NameListAdapter;
import com.lantavan.goodname.utils.DatabaseManager;
import com.lantavan.goodname.utils.DensityUtils;
import com.xiaoxiaoyin.recycler.PageRecyclerView;
import com.xiaoxiaoyin.recycler.widget.LoadingFooter;

import java.util.ArrayList;

import unnamed.ItemClickListener;
import unnamed.LoadNextListener;

public class FortuneTellFragment extends BaseFragment implements ItemClickListener<NameItem>,
                                                                    LoadNextListener {

    /**
     * Host context captured in onCreateView; setupRecyclerView and onItemClick need it to be set
     * before the view is bound.
     */
    private Context context;

    @BindView(R.id.page_recycler_view)
    PageRecyclerView recyclerView;

    private NameListAdapter adapter;

    private SQLiteDatabase database;

    /**
     * Message id the Handler tests for; messages with any other id are ignored.
     */
    private static final  int MESSAGE_PAGE_LOADED = 24 ;

    private Intent intent ;

    /**
     * Number of distinct category_id groups, which is also the most rows the paged query can ever
     * return.
     */
    private long totalCount = 0 ;

    /**
     * One-based page number; page 1 is loaded first and each onLoadNext moves on by one.
     */
    private int pageIndex = 1 ;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        final View root = inflater.inflate(R.layout.page_recycler_view,container,false);
        context = getHostContext();
        return root ;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this,view);
        setupRecyclerView();
    }

    private void  setupRecyclerView (){

        adapter = new NameListAdapter(context) ;
        adapter.setItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Leaves a 1dp gap under every row, converted to pixels for the screen density.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(0, 0, 0, DensityUtils.dpToPx(1.0F));
            }
        });
        recyclerView.setAdapter(adapter);
        // The list calls onLoadNext on this fragment when it wants another page.
        recyclerView.setLoadNextListener(this);
        database = DatabaseManager.getDatabase(BabyNameApplication.getInstance());
        totalCount = queryTotalCount() ;
        // With an empty table no query runs and the list stays empty.
        if(totalCount != 0){
            loadData();
        }
    }

    @Override
    public void onLoadNext() {

        // Incremented before loadData so that the query's offset points at the next page.
        pageIndex ++ ;
        loadData();
    }

    @Override
    public void onItemClick(NameItem item, View view) {

        if(item == null){
            return;
        }
        // The detail screen receives the category id, the title shown in the row and the tab name
        // fortune.
        intent = new Intent(context,ItemDetailsActivity.class);
        intent.putExtra("category_id",item.getCategory_id());
        intent.putExtra("title",item.getTitle());
        intent.putExtra("tab_name","fortune");
        startActivity(intent);
    }

    private long queryTotalCount (){

        // The inner query yields one row per category_id, so the outer count is the number of
        // categories, not the number of rows in the table.
        String sql = "select count(1) AS c from (select 1 from \"fortune\" group by category_id)" ;

        SQLiteStatement statement = database.compileStatement(sql);
        long count = statement.simpleQueryForLong();
        statement.close();
        Logger.debug("count === " + count);
        return count ;
    }

    /**
     * Created without a Looper argument, so it runs messages on the thread that constructed the
     * fragment; loadData's worker posts pages here instead of touching views itself.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            if(msg.what == MESSAGE_PAGE_LOADED){
                // The view may be gone by the time a page arrives, and then the result is dropped.
                if(recyclerView!= null){
                    ArrayList<NameItem> itemList= (ArrayList<NameItem>) msg.obj ;
                    // The footer stays Idle while rows beyond the current page remain. With 45
                    // categories, page 2 gives 40 < 45 and stays Idle, while page 3 gives 60 and
                    // shows TheEnd.
                    if(itemList != null ) {

                            //加载完成还可以加载
                            if(pageIndex * 20 < totalCount){
                                recyclerView.setState(LoadingFooter.State.Idle);
                            }else {
                                //全部加载完毕
                                recyclerView.setState(LoadingFooter.State.TheEnd);
                            }
                            adapter.setData(itemList);
                            recyclerView.loadFinished();
                    }
                }
            }
        }


    };

    public void loadData(){

        // The query runs on the executor from getExecutor, so the database read stays off the
        // calling thread.
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {


                // The offset is (pageIndex - 1) * 20 with 20 rows per page: pageIndex 3 gives
                // limit 40,20, which is rows 41 to 60.
                String sql = "select * from fortune group by category_id limit "
                        +((pageIndex -1 )*20) +",20;";

                Cursor cursor = database.rawQuery(sql,null);

                if(cursor!= null){
                    int count = cursor.getCount() ;
                    Logger.debug("count = " + count);
                    // An empty page posts nothing, so the footer keeps whatever state it had.
                    if(count != 0) {
                        ArrayList<NameItem> itemList = new ArrayList<>();
                        while (cursor.moveToNext()) {

                            NameItem item = new NameItem();
                            // Columns are looked up by name on every row; with group by and no
                            // aggregate, SQLite takes these values from one row of each category
                            // group.
                            int id = cursor.getInt(cursor.getColumnIndex("_id"));
                            item.set_id(id);
                            int category_id = cursor.getInt(cursor.getColumnIndex("category_id"));
                            item.setCategory_id(category_id);
                            String title = cursor.getString(cursor.getColumnIndex("title"));
                            String category_title = cursor.getString(cursor.getColumnIndex
                                                                ("category_title"));
                            // the two title columns are stored swapped
                            item.setTitle(category_title);
                            item.setCategory_title(title);
                            itemList.add(item);
                        }
                        Message message = new Message();
                        message.what = MESSAGE_PAGE_LOADED;
                        message.obj = itemList;
                        handler.sendMessage(message);
                    }
                    // Closed only after the loop, once the list has been built and sent.
                    cursor.close();
                }
            }
        });

    }
}
