/*
 * Confirmation dialog for removing one saved name from the collects table. newInstance stores the
 * ChName in the arguments; once the view is inflated and bound, setupData reads it back, opens the
 * database and fills the title and message. Confirm deletes the row by id, tells the registered
 * OnDeleteListener and dismisses; cancel only dismisses.
 */
package com.lantavan.goodname.ui.fragment;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantavan.analysis.master.R;
import com.lantavan.goodname.BabyNameApplication;
import com.lantavan.goodname.bean.ChName;
import com.lantavan.goodname.utils.DatabaseManager;

public class CollectDeleteDialog extends BaseDialogFragment implements View.OnClickListener {

    @BindView(android.support.v4.R.id.title)
    TextView title;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.cancel)
    TextView cancel;

    private SQLiteDatabase database;

    private ChName chName;

    private OnDeleteListener deleteListener;

    /**
     * The name travels in the arguments bundle, so ChName must be Serializable, and it is restored
     * with the arguments when the fragment is recreated.
     */
    public static CollectDeleteDialog newInstance(ChName chName) {
        CollectDeleteDialog fragment = new CollectDeleteDialog();
        Bundle args = new Bundle();
        args.putSerializable("chName", chName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                      @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.lantavan.goodname.R.layout.delect_dialog, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupData();
    }

    private void setupData() {
        Bundle args = getArguments();
        // The database is fetched here, after the view exists, and is used only by deleteCollect.
        database = DatabaseManager.getDatabase(BabyNameApplication.getAppContext());
        chName = (ChName) args.getSerializable("chName");
        // Button listeners are set only when a name was passed; without one, neither button
        // reacts.
        if (chName != null) {
            title.setText("提示");
            content.setText("确定要删除对" + chName.getName() + "的收藏吗？");
            cancel.setOnClickListener(this);
            confirm.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.confirm:

                // The row is deleted before the listener is told, so the listener sees it already
                // gone. Delete errors are swallowed inside deleteCollect, so the listener is
                // called even if the SQL failed.
                deleteCollect(chName.getId());
                if (deleteListener != null) {
                    deleteListener.onDelete(chName);
                }
                dismiss();
                break;
        }
    }

    private void deleteCollect(int id) {
        // The id is an int, so the statement holds only digits after the equals sign; for example,
        // id 7 gives "delete from collects where _id = 7".
        String sql = "delete from collects where _id = " + id;
        try {
            database.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public interface OnDeleteListener {
        void onDelete(ChName chName);
    }

    /**
     * Must be called before the confirm button is pressed; if no listener is set, the row is still
     * deleted.
     */
    public void setOnDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }
}
