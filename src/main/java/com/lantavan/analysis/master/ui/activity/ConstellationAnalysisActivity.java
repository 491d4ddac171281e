/*
 * Lists zodiac signs read from the "constellation" table of a local SQLite database and opens a
 * detail screen for the tapped sign. loadData queries on a background executor, builds
 * Constellation objects into the shared list and pairs each with an icon by row position. It then
 * posts message 1 to the main-thread handler, which hides the progress and copies the list into
 * the adapter. An exception posts 0 instead, which only hides the progress.
 */
package com.lantavan.analysis.master.ui.activity;

import android.app.Activity;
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
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantavan.analysis.master.BabyNameApplication;
import com.lantavan.analysis.master.R;
import com.lantavan.analysis.master.bean.Constellation;
import com.lantavan.analysis.master.util.AppManager;
import com.lantavan.analysis.master.util.DatabaseHelper;
import com.lantavan.analysis.master.util.DensityUtil;
import com.lantavan.analysis.master.ui.adapter.ConstellationAdapter;
import com.lantavan.analysis.master.widget.swipeback.SwipeBackActivity;
import com.xiaoxiaoyin.recycler.listener.OnItemClickListener;

import java.util.ArrayList;

public class ConstellationAnalysisActivity extends SwipeBackActivity implements OnItemClickListener<Constellation>{

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private ConstellationAdapter adapter;

    /**
     * Written by the background task and read by the handler only after message 1, once writing
     * has finished.
     */
    private ArrayList<Constellation> constellations = new ArrayList<>();

    /**
     * Order must match the table's row order: the i-th row read gets resIds[i], so the first row
     * gets aquarius.
     */
    private Integer[] resIds = {R.drawable.aquarius,
            R.drawable.pisces,
            R.drawable.aries,
            R.drawable.taurus,
            R.drawable.gemini,
            R.drawable.cancer,
            R.drawable.leo,
            R.drawable.virgo,
            R.drawable.libra,
            R.drawable.scorpio,
            R.drawable.sagittarius,
            R.drawable.capricorn};
    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
     protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_tools);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        title.setText(getResources().getString(R.string.constellation_analysis));
        adapter = new ConstellationAdapter(this);
        // Adds a 1dp gap below every row as a divider.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(0, 0, 0, DensityUtil.dp2px(1));
            }
        });
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        loadData();
    }

    /**
     * Called through the view binding's listener on the back view.
     */
    @OnClick(R.id.back)
    public void click() {
        AppManager.getInstance().finishActivity(this);
    }

    @Override
    public void onItemClick(Constellation constellation, View v) {
        if (constellation != null) {
            Intent intent = new Intent(this, ConstellationDetailsActivity.class);
            // The details screen reads this back with getSerializableExtra under the same key.
            intent.putExtra("constellation", constellation);
            startActivity(intent);
        }
    }

    private void loadData() {
        // Shown before the worker starts; only the handler hides it.
        showProgress("加载中···");
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    SQLiteDatabase dbs = DatabaseHelper.openDatabase(BabyNameApplication.getAppContext());
                    if (dbs != null) {
                        // Columns are looked up by name with getColumnIndex, so their order in the
                        // table does not matter, but each named column must exist.
                        Cursor cur = dbs.rawQuery("SELECT * FROM \"constellation\";", null);
                        if (cur != null) {
                            int i = 0;
                            while (cur.moveToNext()) {
                                Constellation constellation = new Constellation();
                                String name = cur.getString(cur.getColumnIndex("name"));
                                String birthday2 = cur.getString(cur.getColumnIndex("birthday2"));
                                String character = cur.getString(cur.getColumnIndex("character"));
                                String pairing = cur.getString(cur.getColumnIndex("pairing"));
                                String element = cur.getString(cur.getColumnIndex("element"));
                                String color = cur.getString(cur.getColumnIndex("color"));
                                String en_name = cur.getString(cur.getColumnIndex("en_name"));
                                String career = cur.getString(cur.getColumnIndex("career"));
                                String love = cur.getString(cur.getColumnIndex("love"));
                                String health = cur.getString(cur.getColumnIndex("health"));
                                String celebrity = cur.getString(cur.getColumnIndex("celebrity"));
                                // The value of the column IQ is stored through setEQ.
                                String eq = cur.getString(cur.getColumnIndex("IQ"));
                                String declaration = cur.getString(cur.getColumnIndex("declaration"));

                                constellation.setTitle(name);
                                constellation.setBirthday2(birthday2);
                                constellation.setCharacter(character);
                                constellation.setPairing(pairing);
                                constellation.setElement(element);
                                constellation.setColor(color);
                                constellation.setEn_name(en_name);
                                constellation.setCareer(career);
                                constellation.setLove(love);
                                constellation.setHealth(health);
                                constellation.setCelebrity(celebrity);
                                constellation.setEQ(eq);
                                constellation.setDeclaration(declaration);
                                // The bounds check stops a row past the twelfth from indexing
                                // beyond resIds; such rows get no setResId call.
                                if (i < resIds.length) constellation.setResId(resIds[i]);
                                constellations.add(constellation);
                                i++;
                            }
                            // Cursor and database are closed before the success message, so the
                            // handler works only with the in-memory list.
                            cur.close();
                        }
                        dbs.close();
                        handler.sendEmptyMessage(1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(0);
                }
            }
        });
    }

    /**
     * Built without a Looper on the thread that creates the activity, so handleMessage runs on the
     * main thread and may touch the adapter.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    hideProgress();
                    // Clearing before addAll makes the adapter show exactly the list's contents.
                    adapter.clear();
                    adapter.addAll(constellations);
                    break;
                default:
                    hideProgress();
                    break;
            }
        }
    };
}
