/*
 * Lists the saved names from the collects table and lets the user open, select and bulk-delete
 * them. onResume runs loadCollects on the executor; it reads every row into ChName objects and
 * sends them to the main-thread handler, which fills the adapter and chooses the list or empty
 * page of the view flipper. The right header button switches into edit mode and then triggers
 * deleteSelected. Selections reach selectedNames through onCheckedChanged or the select-all
 * checkbox. deleteSelected deletes on the executor and ends with message 2, which leaves edit
 * mode. Single deletes made in CollectDeleteDialog come back through onDelete.
 */
package com.lantavan.goodname.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantavan.goodname.BabyNameApplication;
import com.lantavan.goodname.Log;
import com.lantavan.goodname.R;
import com.lantavan.goodname.bean.ChName;
import com.lantavan.goodname.ui.activity.ChNameDetailsActivity;
import com.lantavan.goodname.ui.adapter.ChNameListAdapter;
import com.lantavan.goodname.utils.DatabaseManager;
import com.lantavan.goodname.utils.DensityUtils;
import com.lantavan.goodname.utils.Navigator;
import com.lantavan.goodname.widget.CheckBox;
import com.xiaoxiaoyin.recycler.PageRecyclerView;
import com.xiaoxiaoyin.recycler.widget.LoadingFooter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemCheckedListener;
import unnamed.ItemClickListener;

public class CollectionFragment extends BaseFragment implements View.OnClickListener, ChNameListAdapter.OnNameClickListener, CollectDeleteDialog.OnDeleteListener, ItemClickListener, ItemCheckedListener<ChName> {
    @BindView(R.id.all)
    LinearLayout all;
    @BindView(com.lantavan.analysis.master.R.id.back)
    LinearLayout back;
    @BindView(android.support.v4.R.id.title)
    TextView title;
    @BindView(com.lantavan.analysis.master.R.id.head_bar)
    RelativeLayout mHeadBar;
    @BindView(com.lantavan.analysis.master.R.id.right_txt)
    TextView right;
    @BindView(R.id.page_recycler_view)
    PageRecyclerView recyclerView;
    @BindView(R.id.view_flipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.checkbox)
    CheckBox checkBox;

    private ChNameListAdapter adapter;
    /**
     * Code for load results; the handler's only other code, 2, marks the end of a bulk delete.
     */
    private static final int MSG_LOAD_COLLECTS = 0x62;
    /**
     * Built without a Looper argument, so it uses the looper of the thread that creates the
     * fragment; background work reaches the views only through it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Results are dropped when the recycler view field is null, meaning the views are not
            // bound.
            if (MSG_LOAD_COLLECTS == msg.what && recyclerView != null) {
                recyclerView.setState(LoadingFooter.State.TheEnd);
                // Cleared first because each resume reloads everything; adding without clearing
                // would repeat rows.
                adapter.clear();
                List<ChName> names = (List<ChName>) msg.obj;
                if (names != null && names.size() != 0) {
                    adapter.addItems(names);
                    right.setVisibility(View.VISIBLE);
                } else {
                    right.setVisibility(View.GONE);
                    // Child 1 is the empty page; onResume switches back to child 0 before each
                    // load.
                    viewFlipper.setDisplayedChild(1);
                }
                recyclerView.notifyDataSetChanged();
            } else if (msg.what == 2) {
                hideLoading();
                right.setVisibility(View.VISIBLE);
                all.setVisibility(View.GONE);
                right.setText("编辑");
                adapter.setEditable(false);
                adapter.setAllSelected(false);
                recyclerView.notifyDataSetChanged();
                // If the bulk delete removed every row, the edit button is hidden and the empty
                // page is shown.
                if (adapter.getItemCount() == 0) {
                    right.setVisibility(View.GONE);
                    viewFlipper.setDisplayedChild(1);
                }
            }
        }
    };


    private Intent detailsIntent;
    private SQLiteDatabase database;
    private Context context;

    /**
     * Holds the checked names for deleteSelected. Select-all replaces the list object with the
     * adapter's selection.
     */
    private List<ChName> selectedNames = new ArrayList<>();

    @Override
    public void onItemClick(Object item, View view) {
        openDetails((ChName) item, view);
    }

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                      @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_item_details, container, false);
        // Captured once here and used for the adapter, the layout manager and the details intent.
        context = getHostContext();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        setupViews();
    }

    private void setupViews() {
        // Stays hidden until a load finds at least one saved name.
        right.setVisibility(View.GONE);
        back.setOnClickListener(this);
        right.setOnClickListener(this);
        title.setText(getContext().getString(R.string.my_collection));
        mHeadBar.setBackgroundColor(getContext().getColor(R.color.transparent));
        title.setTextColor(getContext().getColor(R.color.title));
        applyTitleStyle(title);
        database = DatabaseManager.getDatabase(BabyNameApplication.getAppContext());
        adapter = new ChNameListAdapter(context);
        adapter.setOnNameClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Each row is offset by 1dp at the top, which leaves a thin gap between rows.
                outRect.set(0, DensityUtils.dp2px(1), 0, 0);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter.setItemClickListener(this);
        adapter.setItemCheckedListener(this);
        recyclerView.setAdapter(adapter);
        checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CheckBox checkBox, boolean isChecked) {
                if (isChecked) {
                    adapter.setAllSelected(true);
                    recyclerView.notifyDataSetChanged();
                    try {
                        // The old list is cleared and then replaced by the adapter's list, so
                        // later changes go to whatever list the adapter returned.
                        selectedNames.clear();
                        selectedNames = adapter.getSelectedNames();
                    } catch (Exception e) {
                        Log.Logger.error(e.getMessage());
                        e.printStackTrace();
                    }
                } else {
                    // Unchecking select-all drops every selection, including ones made one row at
                    // a time.
                    selectedNames.clear();
                    adapter.setAllSelected(false);
                    recyclerView.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, showing the list page first; the load result may switch back to
        // the empty page.
        if (isDataReady() && recyclerView != null) {
            viewFlipper.setDisplayedChild(0);
            loadCollects();
        }
    }

    public void openDetails(ChName chName, View root) {
        if (chName != null) {
            detailsIntent = new Intent(context, ChNameDetailsActivity.class);
            detailsIntent.putExtra("xingshi", chName.getXing());
            int index = chName.getName().length();
            // mingzi is the full name with the surname prefix cut off; for name "ABC" and xing "A"
            // it is "BC". The name must be at least as long as the surname, or substring throws.
            detailsIntent.putExtra("mingzi", chName.getName().substring(chName.getXing().length(), index));
            detailsIntent.putExtra("collect", true);
            detailsIntent.putExtra("id", chName.getId());
            startActivity(detailsIntent);
        }
    }

    public void showDeleteDialog(ChName name, View root) {
        // This fragment becomes the delete listener, so a confirmed delete calls onDelete here.
        CollectDeleteDialog deleteDialog = CollectDeleteDialog.newInstance(name);
        deleteDialog.setOnDeleteListener(this);
        deleteDialog.show(getActivity().getSupportFragmentManager(), "dialog");
    }

    private void loadCollects() {
        // The query runs off the main thread; the result reaches the views only through the
        // handler message.
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // No ORDER BY is given, so rows come in whatever order SQLite returns.
                String sql = "select _id,xing_,name_,score_ from collects";
                Cursor cursor = database.rawQuery(sql, null);
                List<ChName> collects = new ArrayList<>();
                while (cursor.moveToNext()) {
                    ChName chName = new ChName();
                    // Column indexes are looked up by name for each row; each of the four columns
                    // must exist in the table.
                    chName.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                    chName.setName(cursor.getString(cursor.getColumnIndex("name_")));
                    chName.setScore(cursor.getFloat(cursor.getColumnIndex("score_")));
                    chName.setXing(cursor.getString(cursor.getColumnIndex("xing_")));
                    collects.add(chName);
                }
                cursor.close();
                // The list goes in obj, and the handler casts it back to List<ChName>.
                Message message = new Message();
                message.what = MSG_LOAD_COLLECTS;
                message.obj = collects;
                handler.sendMessage(message);
            }
        });

    }

    @Override
    public void onDelete(ChName chName) {
        if (adapter != null && recyclerView != null) {
            adapter.removeItem(chName);
            recyclerView.notifyDataSetChanged();
            if (adapter.getItemCount() == 0) {
                viewFlipper.setDisplayedChild(1);
            } else {
                viewFlipper.setDisplayedChild(0);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.lantavan.analysis.master.R.id.back:
                Navigator.getInstance().back();
                break;
            case com.lantavan.analysis.master.R.id.right_txt:
                // The button label holds the mode: "编辑" means not yet editing, so the first tap
                // enters edit mode and any later tap deletes the selection.
                String value = right.getText().toString().trim();
                if (value.equals("编辑")) {
                    all.setVisibility(View.VISIBLE);
                    right.setText("删除");
                    adapter.setEditable(true);
                    recyclerView.notifyDataSetChanged();
                } else {
                    deleteSelected();
                }
                break;
        }
    }

    private void deleteSelected() {
        // The loading dialog shown here is hidden by message 2 at the end of deleteSelected.
        showLoading("正在删除···");
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    for (ChName chName : selectedNames) {
                        String sql = "delete from collects where _id = " + chName.getId();
                        // One delete statement per selected id. If one throws, the loop stops,
                        // later names stay both in the table and in the list, and message 2 is
                        // still sent.
                        database.execSQL(sql);
                        // The rows change on the main thread, where the views live.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                adapter.removeItem(chName);
                                recyclerView.notifyDataSetChanged();
                            }
                        });
                    }
                    // Reached only when every delete succeeded; after an exception, selectedNames
                    // keeps its entries.
                    selectedNames.clear();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Sent outside the try, so edit mode ends even after a failure. It is queued
                // behind the row removals posted above on the same looper, so it runs after all of
                // them.
                handler.sendEmptyMessage(2);
            }
        });
    }

    @Override
    public void onCheckedChanged(ChName name, boolean isChecked) {
        // Names are added when checked and removed on uncheck only if present; null names are
        // ignored.
        Log.Logger.debug("isChecked" + isChecked);
        if (name != null) {
            if (!isChecked && selectedNames.contains(name)) {
                selectedNames.remove(name);
            } else if (isChecked) {
                selectedNames.add(name);
            }
        }
    }
}
