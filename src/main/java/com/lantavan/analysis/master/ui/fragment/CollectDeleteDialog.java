/*
 * Confirmation dialog for removing one saved name. It reads the ChName passed through newInstance
 * and shows a prompt with its surname and given name. On confirm it deletes the matching row from
 * the collects table, tells the listener and closes. Cancel only closes it.
 */
package com.lantavan.analysis.master.ui.fragment;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantavan.analysis.master.BabyNameApplication;
import com.lantavan.analysis.master.R;
import com.lantavan.analysis.master.bean.ChName;
import com.lantavan.analysis.master.util.DatabaseHelper;

public class CollectDeleteDialog extends RationaleDialogFragment implements
		View.OnClickListener {

	@BindView(R.id.title)
	TextView title;
	@BindView(R.id.content)
	TextView content;
	@BindView(R.id.confirm)
	TextView confirm;
	@BindView(R.id.cancel)
	TextView cancel;

	private SQLiteDatabase database;
	private OnDeleteListener listener;
	private ChName chName;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
								@Nullable Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.delect_dialog, container, false);
		ButterKnife.bind(this, v);
		return v;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setupContent();
	}

	private void setupContent() {
		// Needs the arguments set by newInstance: a dialog built with the plain constructor has
		// none, and getSerializable would then be called on a null bundle.
		Bundle bundle = getArguments();
		database = DatabaseHelper.getDatabase(BabyNameApplication.getAppContext());
		chName = (ChName) bundle.getSerializable("chName");
		// Without a name the buttons get no click listener, so neither button reacts.
		if (chName != null) {
			title.setText("提示");
			content.setText("确定要删除对" + chName.getXing() + chName.getName_() + "的收藏吗？");
			cancel.setOnClickListener(this);
			confirm.setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.confirm:
				// The database row goes first, and the listener is told afterwards with the same
				// ChName.
				deleteCollect(chName.getId());
				if (listener != null) {
					listener.onDelete(chName);
				}
				dismiss();
				break;
			case R.id.cancel:
				dismiss();
				break;
		}
	}

	private void deleteCollect(int id) {
		String sql = "delete from collects where _id = " + id;
		// A failed delete is only printed; the listener is still notified and the dialog still
		// closes.
		try {
			database.execSQL(sql);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public interface OnDeleteListener {
		void onDelete(ChName chName);
	}

	public void setListener(OnDeleteListener listener) {
		this.listener = listener;
	}

	public static CollectDeleteDialog newInstance(ChName chName) {
		CollectDeleteDialog dialog = new CollectDeleteDialog();
		Bundle bundle = new Bundle();
		bundle.putSerializable("chName", chName);
		dialog.setArguments(bundle);
		return dialog;
	}

}
