/*
 * Lists the names saved in the collects table and lets the user open one, delete one, or tick
 * several and delete them. Database reads and batch deletes run on the executor from BaseFragment,
 * and results return through the handler. MSG_QUERY_DONE carries the loaded list, and message 2
 * marks the end of a batch delete. selectedNames holds the ticked rows and is filled by
 * onItemChecked and the select-all box. The right-hand text doubles as the mode flag.
 */
package com.lantavan.analysis.master.ui.fragment;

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
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantavan.analysis.master.BabyNameApplication;
import com.lantavan.analysis.master.Log.Logger;
import com.lantavan.analysis.master.R;
import com.lantavan.analysis.master.bean.ChName;
import com.lantavan.analysis.master.ui.activity.ChNameDetailsActivity;
import com.lantavan.analysis.master.ui.adapter.ChNameListAdapter;
import com.lantavan.analysis.master.util.AppManager;
import com.lantavan.analysis.master.util.DatabaseHelper;
import com.lantavan.analysis.master.util.DensityUtil;
import com.lantavan.analysis.master.widget.CheckBox;
import com.xiaoxiaoyin.recycler.PageRecyclerView;
import com.xiaoxiaoyin.recycler.listener.OnItemClickListener;
import com.xiaoxiaoyin.recycler.listener.OnItemLongClickListener;
import com.xiaoxiaoyin.recycler.widget.LoadingFooter;

import java.util.ArrayList;
import java.util.List;

public class CollectionFragment extends BaseFragment implements View.OnClickListener, ChNameListAdapter.OnItemCheckListener, CollectDeleteDialog.OnDeleteListener, OnItemClickListener<ChName>, OnItemLongClickListener<ChName> {
	/**
	 * The what code for a finished query; the delete-done message uses the literal 2.
	 */
	private static final int MSG_QUERY_DONE = 98;

	@BindView(R.id.back)
	LinearLayout back;
	@BindView(R.id.title)
	TextView title;
	@BindView(R.id.all)
	LinearLayout all;
	@BindView(R.id.checkbox)
	CheckBox checkBox;

	@BindView(R.id.page_recycler_view)
	PageRecyclerView recyclerView;
	@BindView(R.id.view_flipper)
	ViewFlipper viewFlipper;
	@BindView(R.id.right_txt)
	TextView right;
	private Context context;
	private Intent detailIntent;
	private ChNameListAdapter adapter;
	private SQLiteDatabase database;
	private List<ChName> names;
	private List<ChName> selectedNames = new ArrayList<ChName>();

	/**
	 * Built with no Looper argument, the handler runs on the thread that creates the fragment, and
	 * that is where the posted view updates execute.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (MSG_QUERY_DONE == msg.what) {
				// The query can finish before the views are bound; the result is then dropped.
				if (recyclerView == null) {
					return;
				}
				recyclerView.setState(LoadingFooter.State.TheEnd);
				// Clearing first makes a reload replace the rows rather than append copies of
				// them.
				adapter.clear();
				names = (List<ChName>) msg.obj;
				if (names == null || names.size() == 0) {
					right.setVisibility(View.GONE);
					// Child 1 of the flipper is the empty state, and child 0, chosen in onResume
					// and onDelete, shows the list.
					viewFlipper.setDisplayedChild(1);
				} else {
					adapter.addAll(names);
					right.setVisibility(View.VISIBLE);
				}
				recyclerView.notifyDataSetChanged();
			} else if (msg.what == 2) {
				// selected collects have been deleted
				dismissProgress();
				// Leaves edit mode: the select-all bar hides, the right text returns to edit, and
				// every box is unticked and hidden.
				right.setVisibility(View.VISIBLE);
				all.setVisibility(View.GONE);
				right.setText("编辑");
				adapter.setShowCheckBox(false);
				adapter.setAllChecked(false);
				recyclerView.notifyDataSetChanged();
				if (adapter.getItemCount() == 0) {
					right.setVisibility(View.GONE);
					viewFlipper.setDisplayedChild(1);
				}
			}
		}
	};

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
								@Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_item_details, container, false);
		// Kept for building the adapter, the layout manager and the detail intent later.
		context = getContext();
		return view;
	}


	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ButterKnife.bind(this, view);
		setupViews();
	}

	private void setupViews() {
		right.setVisibility(View.GONE);
		back.setOnClickListener(this);
		right.setOnClickListener(this);
		title.setText(getResources().getString(R.string.app_name));
		database = DatabaseHelper.getDatabase(BabyNameApplication.getAppContext());
		adapter = new ChNameListAdapter(context);
		adapter.setOnItemCheckListener(this);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
				// Puts a 1 dp gap, converted to pixels, above every row as a divider.
				outRect.set(0, DensityUtil.dp2px(1), 0, 0);
			}
		});
		recyclerView.setLayoutManager(new LinearLayoutManager(context,
				LinearLayoutManager.VERTICAL, false));
		adapter.setOnItemClickListener(this);
		adapter.setOnItemLongClickListener(this);
		recyclerView.setAdapter(adapter);
		checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CheckBox checkBox, boolean checked) {
				// Ticking select-all marks every row and points selectedNames at the list returned
				// by getDataList, so a following delete covers every row the adapter holds.
				if (checked) {
					adapter.setAllChecked(true);
					recyclerView.notifyDataSetChanged();
					try {
						selectedNames.clear();
						selectedNames = adapter.getDataList();
					} catch (Exception e) {
						Logger.error(e.getMessage());
						e.printStackTrace();
					}
				} else {
					selectedNames.clear();
					adapter.setAllChecked(false);
					recyclerView.notifyDataSetChanged();
				}
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads only when getUserVisibleHint() holds and the views are bound.
		if (getUserVisibleHint() && recyclerView != null) {
			viewFlipper.setDisplayedChild(0);
			loadCollects();
		}
	}

	@Override
	public void onItemClick(ChName chName, View view) {
		if (chName != null) {
			detailIntent = new Intent(context, ChNameDetailsActivity.class);
			detailIntent.putExtra("xingshi", chName.getXing());
			detailIntent.putExtra("mingzi", chName.getName_());
			// The detail screen gets the surname, the given name, the collects row id and a flag
			// saying the name is already saved.
			detailIntent.putExtra("collect", true);
			detailIntent.putExtra("id", chName.getId());
			startActivity(detailIntent);
		}
	}

	@Override
	public void onItemLongClick(ChName chName, View view) {
		// A long press asks for confirmation, and after the dialog deletes the row, onDelete
		// removes it from the list.
		CollectDeleteDialog dialog = CollectDeleteDialog.newInstance(chName);
		dialog.setListener(this);
		dialog.show(getActivity().getSupportFragmentManager(),"dialog");
	}


	private void loadCollects() {
		getExecutor().execute(new Runnable() {
			@Override
			public void run() {
				// Runs on the executor thread, which keeps the query and the cursor loop off the
				// UI thread; the cursor is closed after the loop.
				Cursor cursor = database.rawQuery("select _id,xing_,name_,score_ from collects", null);
				List<ChName> names = new ArrayList<ChName>();
				while (cursor.moveToNext()) {
					ChName chName = new ChName();
					int id = cursor.getInt(cursor.getColumnIndex("_id"));
					chName.setId(id);
					String name = cursor.getString(cursor.getColumnIndex("name_"));
					// With xing_ "Zhang" and name_ "ZhangWei", the substring from index 5 gives
					// "Wei".
					String xing = cursor.getString(cursor.getColumnIndex("xing_"));
					// the stored name includes the surname, keep only the given name
					String mingzi = name.substring(xing.length(), name.length());
					chName.setName_(mingzi);
					chName.setXing(xing);
					chName.setScore_(cursor.getFloat(cursor.getColumnIndex("score_")));
					names.add(chName);
				}
				cursor.close();
				Message message = new Message();
				message.what = MSG_QUERY_DONE;
				message.obj = names;
				// The list travels in message.obj and is read back by the handler under
				// MSG_QUERY_DONE.
				handler.sendMessage(message);
			}
		});
	}

	@Override
	public void onDelete(ChName chName) {
		// The dialog can report after the views are gone, and then nothing is updated.
		if (adapter == null || recyclerView == null) {
			return;
		}
		adapter.removeItem(chName);
		recyclerView.notifyDataSetChanged();
		// Deleting the last row switches to the empty state; otherwise the list stays visible.
		if (adapter.getItemCount() == 0) {
			viewFlipper.setDisplayedChild(1);
		} else {
			viewFlipper.setDisplayedChild(0);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.right_txt:
				// In browsing mode the first tap shows the check boxes and the select-all bar and
				// relabels the button as delete; the next tap deletes what is ticked.
				if (right.getText().toString().trim().equals("编辑")) {
					all.setVisibility(View.VISIBLE);
					right.setText("删除");
					adapter.setShowCheckBox(true);
					recyclerView.notifyDataSetChanged();
				} else {
					deleteSelected();
				}
				break;
			case R.id.back:
				// Back closes the hosting activity through AppManager rather than popping this
				// fragment.
				AppManager.getInstance().finishActivity(getActivity());
				break;
		}
	}


	private void deleteSelected() {
		// The progress dialog stays until the handler receives message 2.
		showProgress("正在删除···");
		getExecutor().execute(new Runnable() {
			@Override
			public void run() {
				try {
					for (ChName chName : selectedNames) {
						// Each selected row is deleted by its _id, one at a time, and its adapter
						// row is then removed by a posted runnable.
						String sql = "delete from collects where _id = " + chName.getId();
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
					// Reached only when every delete succeeded; an exception skips it and leaves
					// the ticked names in place.
					selectedNames.clear();
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Sent whether or not a delete failed, so the progress dialog closes and edit mode
				// ends.
				handler.sendEmptyMessage(2);
			}
		});
	}


	@Override
	public void onItemChecked(ChName chName, boolean isChecked) {
		Logger.debug("isChecked" + isChecked);
		if (chName == null) {
			return;
		}
		// Unticking removes the name only if it is present, and ticking appends it.
		if (!isChecked && selectedNames.contains(chName)) {
			selectedNames.remove(chName);
		} else if (isChecked) {
			selectedNames.add(chName);
		}
	}
}
