/*
 * Shows the detailed analysis of one Chinese name, loaded either from the server or, for a name
 * the user already collected, from the local collects table. Launch extras fill the request params
 * and flags, and loadDetails picks the source. The network path returns through onSuccess; the
 * database path reads on an executor thread and posts back through handler. Both paths set the
 * shared details field and then call showDetails, which fills the score views and builds the four
 * tab fragments. The collection label's text doubles as the saved state: clicking it inserts or
 * deletes the row for details.
 */
package com.lantavan.analysis.master.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.lantavan.analysis.master.BabyNameApplication;
import com.lantavan.analysis.master.Log.Logger;
import com.lantavan.analysis.master.R;
import com.lantavan.analysis.master.bean.CNNameDetails;
import com.lantavan.analysis.master.bean.HttpBean;
import com.lantavan.analysis.master.util.AppManager;
import com.lantavan.analysis.master.util.DatabaseHelper;
import com.lantavan.analysis.master.util.KeyboardUtil;
import com.lantavan.analysis.master.util.NameValidator;
import com.lantavan.analysis.master.ui.fragment.BaseFragment;
import com.lantavan.analysis.master.ui.fragment.NameDetailsFiveFragment;
import com.lantavan.analysis.master.ui.fragment.NameDetailsFragment;
import com.lantavan.analysis.master.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChNameDetailsActivity extends SwipeBackActivity implements View.OnClickListener{
    /**
     * Tag stored in HttpBean.type so onSuccess can tell this activity's detail response apart from
     * any other response.
     */
    private static final long DETAILS_REQUEST_TYPE = 707090;
    /**
     * Message.what used by loadFromDatabase to hand the loaded record to handler on the main
     * thread.
     */
    private static final int MSG_SHOW_DETAILS = 76;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.collection)
    TextView collection;
    @BindView(R.id.cn_name_1)
    TextView cnName1;
    @BindView(R.id.cn_name_2)
    TextView cnName2;
    @BindView(R.id.cn_name_3)
    TextView cnName3;
    @BindView(R.id.cn_name_4)
    TextView cnName4;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.name_1)
    TextView scoreName;
    @BindView(R.id.score_1)
    TextView score1;
    @BindView(R.id.score_2)
    TextView score2;

    private String surname,givenName;
    private String gender;
    private String birthday;
    private CNNameDetails details;
    private HttpBean request;
    private Map<String,String> params = new HashMap<>();
    private int recordId;
    private boolean collected;
    private SQLiteDatabase database;
    private Intent intent;
    /**
     * The four tab views; a tab's position here equals the index of the fragment it opens in
     * fragments.
     */
    private List<TextView> nameViews = new ArrayList<>();
    /**
     * Order matters: loadFromDatabase maps each index to a setter through its switch, so 0 is
     * name_ and 18 is zongge_text; reordering or inserting a column here without changing that
     * switch stores values in the wrong fields.
     */
    private String[] detailColumns = new String[]{"name_","name_xingshi","name_name","name_ziyi","name_yinlv","name_zixing",
            "name_wuge", "gongli","nongli",
            "bazi","wuxing","wuxingfenxi","yongshenfenxi","shuxiang","tiange_text","dige_text","renge_text","waige_text","zongge_text"};

    /**
     * Index order must match the switch in loadFromDatabase: 0 goes to setScore_, 3 to setScore_3.
     */
    private String[] scoreColumns = new String[]{"score_","score_1","score_2","score_3"};
    /**
     * Index order must match the switch in loadFromDatabase: 0 goes to setTiange, 4 to setZongge.
     */
    private String[] gridColumns = new String[]{"tiange","dige","renge","waige","zongge"};
    /**
     * Empty until showDetails runs, so tab clicks before loading do nothing; showDetails adds the
     * four fragments in tab order.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ch_name_details);
        ButterKnife.bind(this);
        initData();
    }

    private void initData(){
        // The loading indicator is hidden later by onFailure, onSuccess or showDetails.
        showLoading();
        collection.setOnClickListener(this);
        intent = getIntent();
        database = DatabaseHelper.getDatabase(BabyNameApplication.getAppContext());
        surname = intent.getStringExtra("xingshi");
        givenName = intent.getStringExtra("mingzi");
        gender = intent.getStringExtra("sex");
        birthday = intent.getStringExtra("birthday");
        recordId = intent.getIntExtra("id",0);
        collected = intent.getBooleanExtra("collect",false);
        back.setOnClickListener(this);
        title.setText("姓名详解");
        // birthday and gender are sent only when present, while xingshi and mingzi are always put,
        // even when their extras are null.
        if (!TextUtils.isEmpty(birthday)){
            params.put("birthday",birthday);
        }
        if (!TextUtils.isEmpty(gender)){
            params.put("gender",gender);
        }
        params.put("xingshi",surname);
        params.put("mingzi",givenName);
        nameViews.add(cnName1);
        nameViews.add(cnName2);
        nameViews.add(cnName3);
        nameViews.add(cnName4);
        // Tab 0 starts selected to match the first fragment that showDetails commits.
        for (int i = 0; i < nameViews.size(); i++) {
            nameViews.get(i).setSelected(false);
            if (i == 0){
                nameViews.get(i).setSelected(true);
            }
            nameViews.get(i).setOnClickListener(new PositionClickListener(i));
        }
        loadDetails();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back:
                AppManager.getInstance().finishActivity(this);
                break;
            case R.id.collection:
                String collection_text = collection.getText().toString().trim();
                // The action depends on the current label, and details must be loaded, because
                // saving and deleting both read it; a click before loading, or while the label
                // holds other text, does nothing.
                if (details!=null && !TextUtils.isEmpty(collection_text) && collection_text.equals("未收藏")){
                    saveCollect();
                }else if (details!=null && !TextUtils.isEmpty(collection_text) && collection_text.equals("已收藏")){
                    // The label is switched to 未收藏 before the delete runs, whereas saveCollect
                    // changes the label only after its insert succeeds.
                    collection.setSelected(false);
                    collection.setText("未收藏");
                    deleteCollect();
                }
                break;
        }
    }

    private void deleteCollect(){
        String name_ = details.getName_();

        String delete_sql = "delete from collects where name_ = \""+name_+" \"";
        // Removes every collects row whose name_ equals the full name, with the name bound as a
        // parameter; a row saved earlier under the same name also goes.
        database.delete("collects", "name_ = ?", new String[]{name_});

    }

    // Collected names are read from the local database, others are requested from the server.
    public void loadDetails() {
        if (collected){
            loadFromDatabase();
        }else {
            request = new HttpBean();
            request.url = NameValidator.getUrl(3);

            // HttpBean carries the URL, params and the type tag; the response comes back to
            // onSuccess or onFailure with that same type.
            request.requset_type = 1;

            request.param = params;
            request.type = DETAILS_REQUEST_TYPE;
            sendRequest(request);
        }
    }

    @Override
    public void onFailure(long type, String msg) {
        super.onFailure(type,msg);
        // Runs for any request type, so the loading indicator is hidden whatever request failed.
        hideProgress();
    }

    @Override
    public void onSuccess(long type, String data) {
        super.onSuccess(type,data);
        if (type == DETAILS_REQUEST_TYPE){
            hideProgress();
            Logger.log("data = "+data);
            try {
                details = JSON.parseObject(data,CNNameDetails.class);
                try {
                    // The zodiac comes from the year part of the birthday extra, e.g. "2018-05-01"
                    // splits to "2018" and getZodiac(2018) is called. If birthday is null or its
                    // year is not a number, the exception is caught and the value from the server
                    // stays.
                    String shuxiang = KeyboardUtil.getZodiac(Integer.valueOf(birthday.split("-")[0]));
                    Logger.log("shuxing === "+shuxiang);
                    details.setShuxiang(shuxiang);
                }catch (Exception e){
                    e.printStackTrace();
                }
                if (details!=null){
                    // score is set to null by the binding's unbind, so this skips building the
                    // screen once the views have been released.
                    if (score!=null){
                        showDetails();
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }




    private void showDetails(){
        hideProgress();
        String cn_name = details.getName_();
        // A record opened from the collection is shown as collected without a query; any other
        // name is checked against the collects table.
        if (!collected){
            boolean hasCollect = isCollected(cn_name);
            if (!hasCollect){
                collection.setSelected(false);
                collection.setText("未收藏");
            }else {
                collection.setSelected(true);
                collection.setText("已收藏");
            }
        }else {
            collection.setText("已收藏");
            collection.setSelected(true);
        }


        float totalScore = details.getScore_();
        // Only the number after each label is coloured: for "文化印象：" plus "85" the builder has 7
        // characters, so the span covers 5 to 7.
        ForegroundColorSpan red = new ForegroundColorSpan(getResources().getColor(R.color.red));
        // The view mapping is not in numeric order: score_1 goes to score, score_2 to score1 and
        // score_3 to score2, each with its own label.
        float wuxingbazi = details.getScore_2();
        float wenhuayinxiang = details.getScore_1();
        float wugeshuli = details.getScore_3();
        name.setText(cn_name);
        // Drops a trailing ".0" so whole scores show without a decimal: 85.0 becomes "85", while
        // 85.5 stays "85.5".
        scoreName.setText(String.valueOf(totalScore).replaceAll("\\.0$",""));
        String wenhua_yinxiang = String.valueOf(wenhuayinxiang).replaceAll("\\.0$","");
        SpannableStringBuilder builder = new SpannableStringBuilder("文化印象：" + wenhua_yinxiang);
        builder.setSpan(red,builder.length()-wenhua_yinxiang.length(),builder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        score.setText(builder);

        String wuxing_bazi = String.valueOf(wuxingbazi).replaceAll("\\.0$","");
        SpannableStringBuilder builder2 = new SpannableStringBuilder("五行八字："+wuxing_bazi);
        builder2.setSpan(red,builder2.length()-wuxing_bazi.length(),builder2.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        score1.setText(builder2);

        String wuge_shuli = String.valueOf(wugeshuli).replaceAll("\\.0$","");
        SpannableStringBuilder builder3 = new SpannableStringBuilder("五格数理："+wuge_shuli);
        builder3.setSpan(red,builder3.length()-wuge_shuli.length(),builder3.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        score2.setText(builder3);

        // The first three tabs all use NameDetailsFragment with the same details and differ only
        // in the index argument, 0, 1 or 2.
        NameDetailsFragment scoreFragment = new NameDetailsFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("arguments",details);
        arguments.putInt("index",0);
        scoreFragment.setArguments(arguments);
        fragments.add(scoreFragment);

        NameDetailsFragment dayFragment = new NameDetailsFragment();
        Bundle dayArguments = new Bundle();
        dayArguments.putSerializable("arguments",details);
        dayArguments.putInt("index",1);
        dayFragment.setArguments(dayArguments);
        fragments.add(dayFragment);

        NameDetailsFragment zodiacFragment = new NameDetailsFragment();
        Bundle zodiacArguments = new Bundle();
        zodiacArguments.putSerializable("arguments",details);
        zodiacArguments.putInt("index",2);
        zodiacFragment.setArguments(zodiacArguments);
        fragments.add(zodiacFragment);


        NameDetailsFiveFragment wugeFragment = new NameDetailsFiveFragment();
        // The fourth tab reuses the first tab's bundle, so it receives the same details with index
        // 0.
        wugeFragment.setArguments(arguments);
        fragments.add(wugeFragment);
        // Only fragment 0 is shown at first; PositionClickListener swaps in the others.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment,fragments.get(0)).commit();
    }

    /**
     * Counts the collects rows with this name and reports whether there is at least one.
     */
    private boolean isCollected(String name_) {
        String collected_sql = "select count(1) AS c from collects where name_ = ?";
        SQLiteStatement statement = database.compileStatement(collected_sql);
        if (name_ == null){
            // With a NULL bound, the SQL comparison name_ = NULL matches no rows, so an absent
            // name counts as not collected.
            statement.bindNull(1);
        }else {
            statement.bindString(1, name_);
        }
        long collected = statement.simpleQueryForLong();
        statement.close();
        if (collected == 0){
            return false;
        }else {
            return true;
        }
    }

    /**
     * Inserts the loaded details as one collects row, then marks the label as collected.
     */
    private void saveCollect(){
        try {
            String sql = "INSERT INTO collects (xing_,name_,name_xingshi,name_name,name_ziyi,name_yinlv,name_zixing,name_wuge,birth_type," +
                    "score_,score_1,score_2,score_3," +
                    "gongli,nongli," +
                    "bazi,wuxing,wuxingfenxi,yongshenfenxi,shuxiang," +
                    "tiange,dige,renge,waige,zongge," +
                    "tiange_text,dige_text,renge_text,waige_text,zongge_text" +
                    ") VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                    // The 30 values must stay in the same order as the 30 columns listed above.
                    // xing_ is the first character of the full name, so an empty or null name
                    // throws here; the catch then skips the insert and the label stays unchanged.
                    Object[] args = new Object[]{
                    details.getName_().substring(0,1),details.getName_(),details.getName_xingshi(),details.getName_name(), details.getName_ziyi(),details.getName_yinlv(),details.getName_zixing(),details.getName_wuge(),details.getBirth_type(),
                    details.getScore_(),details.getScore_1(),details.getScore_2(),details.getScore_3(),
                    details.getGongli(),details.getNongli(),
                    details.getBazi(),details.getWuxing(),details.getWuxingfenxi(),details.getYongshenfenxi(),details.getShuxiang(),
                    details.getTiange(),details.getDige(),details.getRenge(),details.getWaige(),details.getZongge(),
                    details.getTiange_text(),details.getDige_text(),details.getRenge_text(),details.getWaige_text(),details.getZongge_text()
            };

            database.execSQL(sql,args);
            showToast("收藏成功");
            collection.setText("已收藏");
            collection.setSelected(true);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void loadFromDatabase(){
        // The query runs on the executor thread; views are touched only after the result is posted
        // to handler.
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // recordId is the id extra, or 0 when the extra is missing.
                String details_sql = "select * from collects where _id = "+recordId;
                Cursor cursor = database.rawQuery(details_sql,null);
                // A local object, separate from the details field; the field is assigned only in
                // handleMessage on the main thread. If no row matches, this empty object is still
                // posted and shown.
                CNNameDetails details = new CNNameDetails();
                // Each matching row overwrites the same object, so when several rows matched, the
                // last one's values remain.
                while (cursor.moveToNext()) {
                    for (int i = 0;i<scoreColumns.length;i++){
                        float score = cursor.getFloat(cursor.getColumnIndex(scoreColumns[i]));
                        switch (i){
                            case 0:
                                details.setScore_(score);
                                break;
                            case 1:
                                details.setScore_1(score);
                                break;
                            case 2:
                                details.setScore_2(score);
                                break;
                            case 3:
                                details.setScore_3(score);
                                break;
                        }
                    }

                    for (int i = 0;i<gridColumns.length;i++){
                        int grid = cursor.getInt(cursor.getColumnIndex(gridColumns[i]));

                        switch (i){
                            case 0:
                                details.setTiange(grid);
                                break;
                            case 1:
                                details.setDige(grid);
                                break;
                            case 2:
                                details.setRenge(grid);
                                break;
                            case 3:
                                details.setWaige(grid);
                                break;
                            case 4:
                                details.setZongge(grid);
                                break;
                        }
                    }

                    for (int i = 0;i<detailColumns.length;i++){
                        String detail = cursor.getString(cursor.getColumnIndex(detailColumns[i]));

                        switch (i) {
                            case 0:
                                details.setName_(detail);
                                break;
                            case 1:
                                details.setName_xingshi(detail);
                                break;
                            case 2:
                                details.setName_name(detail);
                                break;
                            case 3:
                                details.setName_ziyi(detail);
                                break;
                            case 4:
                                details.setName_yinlv(detail);
                                break;
                            case 5:
                                details.setName_zixing(detail);
                                break;
                            case 6:
                                details.setName_wuge(detail);
                                break;
                            case 7:
                                details.setGongli(detail);
                                break;
                            case 8:
                                details.setNongli(detail);
                                break;
                            case 9:
                                details.setBazi(detail);
                                break;
                            case 10:
                                details.setWuxing(detail);
                                break;
                            case 11:
                                details.setWuxingfenxi(detail);
                                break;
                            case 12:
                                details.setYongshenfenxi(detail);
                                break;
                            case 13:
                                details.setShuxiang(detail);
                                break;
                            case 14:
                                details.setTiange_text(detail);
                                break;
                            case 15:
                                details.setDige_text(detail);
                                break;
                            case 16:
                                details.setRenge_text(detail);
                                break;
                            case 17:
                                details.setWaige_text(detail);
                                break;
                            case 18:
                                details.setZongge_text(detail);
                                break;
                        }
                    }
                }

                cursor.close();

                Message message = new Message();
                message.what = MSG_SHOW_DETAILS;
                message.obj = details;
                // Hands the result to the main thread, where handleMessage stores it and builds
                // the screen.
                handler.sendMessage(message);
            }
        });

    }

    /**
     * Created with the no-argument constructor while the activity object is built, so it runs its
     * messages on that thread's looper.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_SHOW_DETAILS) {
                details = (CNNameDetails) msg.obj;
                if (details!=null){
                    if (score!=null){
                        try {
                            // Recomputes the zodiac from the birthday extra, replacing the stored
                            // shuxiang when the year parses; on failure the stored value stays.
                            String shuxiang = KeyboardUtil.getZodiac(Integer.valueOf(birthday.split("-")[0]));
                            Logger.log("shuxing === "+shuxiang);
                            details.setShuxiang(shuxiang);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        showDetails();
                    }
                }


            }
        }
    };

    /**
     * Handles a click on one name tab and remembers that tab's index.
     */
    class PositionClickListener implements View.OnClickListener{

        private int position;
        public PositionClickListener(int position){
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            for (int i = 0; i < nameViews.size(); i++) {
                nameViews.get(i).setSelected(false);
                if (i == position){
                    nameViews.get(i).setSelected(true);

                }
            }
            // Guards clicks made before showDetails has filled fragments; a position past the end
            // of the list is ignored.
            if (fragments!=null && fragments.size()!=0){
                if (position < fragments.size()){
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment,fragments.get(position)).commit();
                }
            }
        }
    }

}
