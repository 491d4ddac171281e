/*
 * Drives the name-request form: the user enters a surname, picks gender, single or double given
 * name, a birthday and a naming method from a grid. The grid position chosen decides the mode:
 * position 3 swaps in the two spinners and English surname entry, and every other position uses
 * the Chinese options. Tapping name_child validates the surname and starts EnglishNamedActivity or
 * ChNameListActivity with the collected values as extras. The right_img button opens a drop-down
 * menu whose first entry depends on the stored login flag. Views must be bound in onViewCreated
 * before initViews sets the defaults that the handlers later read.
 */
package com.lantavan.analysis.master.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantavan.analysis.master.BabyNameApplication;
import com.lantavan.analysis.master.R;
import com.lantavan.analysis.master.bean.AddItem;
import com.lantavan.analysis.master.util.DateUtil;
import com.lantavan.analysis.master.util.DensityUtil;
import com.lantavan.analysis.master.util.NameValidator;
import com.lantavan.analysis.master.util.PreferenceHelper;
import com.lantavan.analysis.master.ui.activity.ChNameListActivity;
import com.lantavan.analysis.master.ui.activity.CollectActivity;
import com.lantavan.analysis.master.ui.activity.CustomerServiceActivity;
import com.lantavan.analysis.master.ui.activity.EnglishNamedActivity;
import com.lantavan.analysis.master.ui.activity.LoginActivity;
import com.lantavan.analysis.master.ui.activity.OrderActivity;
import com.lantavan.analysis.master.ui.activity.SelectBirthdayPup;
import com.lantavan.analysis.master.ui.adapter.MessageAdapter;
import com.lantavan.analysis.master.ui.adapter.NamedAdapter;
import com.lantavan.analysis.master.widget.MultiGridView;

public class InTitleFragment extends BaseFragment implements View.OnClickListener,
        SelectBirthdayPup.DateSelectListener, NamedAdapter.NameSelectedListener {

    /**
     * Captured in onCreateView and used afterwards for adapters, hints and intents.
     */
    private Context context;
    @BindView(R.id.back) LinearLayout back;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.img_btn) ImageView imgBtn;
    @BindView(R.id.right_img) LinearLayout rightImg;
    @BindView(R.id.name) EditText name;
    @BindView(R.id.man) LinearLayout man;
    @BindView(R.id.girl) LinearLayout girl;
    /**
     * Changed only through setGender and sent as the "gender" extra in Chinese mode or the "sex"
     * extra in English mode.
     */
    private String gender = "男";
    @BindView(R.id.dan) TextView dan;
    @BindView(R.id.shuang) TextView shuang;
    @BindView(R.id.name_child) LinearLayout nameChild;
    @BindView(R.id.birthday) TextView birthday;
    @BindView(R.id.state) Spinner state;
    @BindView(R.id.end) Spinner end;
    @BindView(R.id.grid_view) MultiGridView gridView;
    @BindView(R.id.instructions) TextView instructions;
    @BindView(R.id.spinner_linear) LinearLayout spinnerLinear;
    @BindView(R.id.dan_shuang_linear) LinearLayout danShuangLinear;
    private NamedAdapter namedAdapter;
    @BindView(R.id.select_name_linear) LinearLayout selectNameLinear;
    @BindView(R.id.select_name) EditText selectName;
    private int nameNum = 1; //取名的个数 默认为1个
    /**
     * Its order fixes the grid positions, and commentaries is read with the same index, so both
     * arrays must stay aligned.
     */
    private String[] namesArray; //取名方式数组
    private String[] commentaries; //说明数组
    private String[] stateArray; //州信息
    private String[] endArray; //终止数组
    private Resources resources;
    private String selectedName;
    private String birthdayText;
    /**
     * Both spinner values are preset in initViews and then replaced by the spinner listeners, so
     * the English intent always carries an entry from stateArray or endArray.
     */
    private String selectedState;
    private String selectedEnd;
    private ViewGroup.LayoutParams layoutParams;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_in_title, container, false);
        context = getContext();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initViews, which reads every bound field, or those fields would
        // still be null.
        ButterKnife.bind(this, view);
        initViews();
    }

    private void initViews() {
        rightImg.setVisibility(View.VISIBLE);
        imgBtn.setImageResource(R.drawable.ic_add);
        back.setVisibility(View.GONE);
        resources = getResources();
        namedAdapter = new NamedAdapter(context);
        namesArray = resources.getStringArray(R.array.named);
        commentaries = resources.getStringArray(R.array.named_commentary);
        stateArray = resources.getStringArray(R.array.state);
        endArray = resources.getStringArray(R.array.end);
        namedAdapter.addAll(namesArray);
        namedAdapter.setNameSelectedListener(this);
        nameChild.setOnClickListener(this);
        birthday.setOnClickListener(this);
        // With an empty array selectedName stays null and the adapter and title receive null.
        if (namesArray.length != 0) {
            selectedName = namesArray[0];
        }
        namedAdapter.setSelectedName(selectedName);
        title.setText(selectedName);
        instructions.setText(commentaries[0]);
        gridView.setAdapter(namedAdapter);
        // The form starts in Chinese mode: the single/double row is shown and the English spinners
        // are hidden.
        danShuangLinear.setVisibility(View.VISIBLE);
        spinnerLinear.setVisibility(View.GONE);
        // Defaults to today's date as formatted by DateUtil until onDateSelected supplies a picked
        // date.
        birthdayText = DateUtil.formatDate(System.currentTimeMillis());
        birthday.setText(birthdayText);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, endArray);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, stateArray);
        end.setAdapter(arrayAdapter);
        selectedEnd = endArray[0];
        selectedState = stateArray[0];
        end.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight into endArray because the spinner's adapter was built
                // from that same array.
                selectedEnd = endArray[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        state.setAdapter(adapter);
        state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedState = stateArray[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        dan.setOnClickListener(this);
        shuang.setOnClickListener(this);
        man.setOnClickListener(this);
        girl.setOnClickListener(this);
        // Marks the male and single-name views as selected and sets gender and nameNum to match.
        setGender(true); //默认为男
        setNameCount(true); //默认取单名
    }

    private void setGender(boolean isMan) {
        if (isMan) {
            gender = "男";
        }else{
            gender = "女";
        }
        man.setSelected(isMan);
        girl.setSelected(!isMan);
    }

    /**
     * nameNum is 1 or 2, and the extra given-name input (selectNameLinear) is shown only for 2.
     */
    private void setNameCount(boolean singleName) {
        if (singleName) {
            nameNum = 1;
            selectNameLinear.setVisibility(View.GONE);
        }else{
            nameNum = 2;
            selectNameLinear.setVisibility(View.VISIBLE);
        }
        dan.setSelected(singleName);
        shuang.setSelected(!singleName);
    }

    /**
     * Grid position of the chosen naming method; 0 matches the default namesArray[0], and onClick
     * uses it to pick the path and sends it as the "index" extra.
     */
    private int selectedIndex = 0;
    @Override
    public void onNameSelected(String selectedName, int selectedIndex) {
        this.selectedIndex = selectedIndex;
        if (!selectedName.equals(this.selectedName)) {
            instructions.setText(commentaries[selectedIndex]);
            this.selectedName = selectedName;
            title.setText(this.selectedName);
            namedAdapter.setSelectedName(this.selectedName);
            danShuangLinear.setVisibility(View.VISIBLE);
            spinnerLinear.setVisibility(View.GONE);
            // nameNum survives a switch to English mode, so returning from position 3 with double
            // names chosen shows the extra input again.
            if (nameNum == 2) {
                selectNameLinear.setVisibility(View.VISIBLE);
            }
            name.setHint(context.getString(R.string.xingshi_hint));
            if (selectedIndex == 3) {
                danShuangLinear.setVisibility(View.GONE);
                spinnerLinear.setVisibility(View.VISIBLE);
                selectNameLinear.setVisibility(View.GONE);
                name.setHint("请输入英文姓氏");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_txt:
                intent = new Intent(context, CollectActivity.class);
                startActivity(intent);
                break;
            case R.id.man: //取名性别
                setGender(true);
                break;
            case R.id.girl: //取名性别
                setGender(false);
                break;
            case R.id.birthday: //生日选择
                // The picked date comes back asynchronously through onDateSelected.
                SelectBirthdayPup pup = SelectBirthdayPup.create();
                pup.setDateSelectListener(this);
                pup.show(getActivity().getSupportFragmentManager(), "birthday") ;
                break;
            case R.id.name_child: //取名
                String xingshi = name.getText().toString().trim();
                String selectName_ = selectName.getText().toString().trim();
                // The emptiness check runs first, so both validators below only see non-empty
                // trimmed text.
                if (TextUtils.isEmpty(xingshi)) {
                    showToast("请输入姓氏");
                    return;
                }
                // Chinese mode requires NameValidator.isValidSurname with 8 as its second
                // argument; English mode only rejects text containing Chinese characters.
                if (selectedIndex != 3) {
                    if (!NameValidator.isValidSurname(xingshi, 8)) {
                        showToast("输入的姓氏不符");
                        return;
                    }
                }else{
                    if (NameValidator.containsChinese(xingshi)) {
                        showToast("请输入英文");
                        return;
                    }
                }
                // The English path sends only gender, surname, state and end, and returns so that
                // the Chinese intent below is not also started.
                if (selectedIndex == 3) {
                    intent = new Intent(context, EnglishNamedActivity.class);
                    intent.putExtra("sex", gender);
                    intent.putExtra("name", xingshi);
                    intent.putExtra("state", selectedState);
                    intent.putExtra("end", selectedEnd);
                    startActivity(intent);
                    return;
                }
                // selectName_ is sent even in single-name mode, where its input is hidden and may
                // be empty.
                intent = new Intent(context, ChNameListActivity.class);
                intent.putExtra("xingshi", xingshi);
                intent.putExtra("gender", gender);
                intent.putExtra("num", nameNum);
                intent.putExtra("birthday", birthdayText);
                intent.putExtra("index", selectedIndex);
                intent.putExtra("selectNameStr", selectName_);
                startActivity(intent);
                break;
            case R.id.dan:
                setNameCount(true);
                break;
            case  R.id.shuang:
                setNameCount(false);
                break;
        }
    }

    @Override
    public void onDateSelected(String birthday) {
        // An empty result is ignored, so the previous birthday stays both on screen and in
        // birthdayText.
        if (!TextUtils.isEmpty(birthday)) {
            this.birthdayText = birthday;
            this.birthday.setText(this.birthdayText);
        }
    }

    /**
     * Rebuilds the menu contents and a new PopupWindow on every click, so the login state shown is
     * the current one.
     */
    @OnClick(R.id.right_img)
    public void addImg(View view) {
        View viewRoot = LayoutInflater.from(getContext()).inflate(R.layout.popupwindow, null);
        LinearLayout linearLayout = (LinearLayout) viewRoot.findViewById(R.id.list_view);
        String[] allAdd = getContext().getResources().getStringArray(R.array.all_add);
        MessageAdapter adapter = new MessageAdapter(getContext());
        boolean isLogin = PreferenceHelper.getInstance(BabyNameApplication.getAppContext()).getBoolean("isLogin");
        // all_add is indexed in step with activityClasses and iconResIds, so it may have at most
        // three entries.
        for (int i = 0; i < allAdd.length; i++) {
            AddItem addItem = new AddItem();
            addItem.name = allAdd[i];
            addItem.aClass = activityClasses[i];
            // When logged in, the first entry shows the stored phone and gets no target class, so
            // no click listener is attached to it below.
            if (i == 0 && isLogin) {
                addItem.name = PreferenceHelper.getInstance(BabyNameApplication.getAppContext()).getString("phone");
                addItem.aClass = null;
            }
            addItem.resIds = iconResIds[i];
            adapter.add(addItem);
        }
        // Removes any children the popup layout brought along, leaving only the rows added here.
        linearLayout.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View itemView = adapter.getView(i, null, linearLayout);
            // Each row after the first is preceded by a divider 210dp wide and 1px tall.
            if (i != 0) {
                View dividerView = new View(getContext());
                dividerView.setBackgroundColor(getResources().getColor(R.color.divider_color));
                dividerView.setLayoutParams(new ViewGroup.LayoutParams(DensityUtil.dp2px(210), 1));
                linearLayout.addView(dividerView);
            }
            linearLayout.addView(itemView);
            AddItem item = adapter.getItem(i);
            // The item travels on the view's tag, so the shared listener can tell which row was
            // tapped.
            itemView.setTag(item);
            if (item != null && item.aClass != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AddItem item = (AddItem) view.getTag();
                        // Login is read again at click time, so a logged-out user tapping the
                        // orders entry is sent to LoginActivity instead.
                        boolean isLogin = PreferenceHelper.getInstance(BabyNameApplication.getAppContext()).getBoolean("isLogin");
                        if (item != null && item.aClass != null) {
                            if (!isLogin && item.name.equals("我的订单")) {
                                intent = new Intent(context, LoginActivity.class);
                            }else{
                                intent = new Intent(context, item.aClass);
                            }
                            startActivity(intent);
                            // popupWindow is assigned further down this method, before the popup
                            // is shown, so it is set by the time any row can be tapped.
                            popupWindow.dismiss();
                        }
                    }
                });
            }
        }
        // A background drawable is needed for outside touches to dismiss the popup on older
        // Android versions.
        popupWindow = new PopupWindow(viewRoot, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        // Focusable, together with the background drawable, lets taps outside the popup close it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(view, 0, 0);
    }

    private PopupWindow popupWindow;
    /**
     * Parallel to the all_add entries: icon i and class i belong to menu entry i.
     */
    private Integer[] iconResIds = {R.drawable.ic_user, R.drawable.ic_collection, R.drawable.ic_customer_service};
    /**
     * Shared by every handler, and each handler overwrites it before calling startActivity.
     */
    private Intent intent;
    private Class[] activityClasses = {LoginActivity.class, CollectActivity.class, OrderActivity.class};
    @OnClick(R.id.person_server)
    public void persionServer() {
        // A logged-out user gets LoginActivity with "commit" set to true, and a logged-in user
        // goes straight to CustomerServiceActivity.
        if (!PreferenceHelper.getInstance(BabyNameApplication.getAppContext()).getBoolean("isLogin")) {
            intent = new Intent(getContext(), LoginActivity.class);
            intent.putExtra("commit", true);
        }else{
            intent = new Intent(getContext(), CustomerServiceActivity.class);
        }
        startActivity(intent);
    }
}
