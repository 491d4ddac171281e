/*
 * Drives a name-request form: the user types a surname, picks sex, a count option, a birthday and
 * one of four tabs, then a button validates the input and opens a result screen. onViewCreated
 * binds the views, then initViews fills defaults and attaches listeners and popups. setMode
 * records the chosen tab in selectedIndex. onClick reads selectedIndex to pick the validation rule
 * and the target screen. The two length popups share minValue and maxValue, and each one's item
 * listener checks its pick against the other's current value, so the range stays ordered. Birthday
 * text comes from a dialog callback, and the favourites button opens another screen.
 */
package com.lantavan.goodname.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantavan.goodname.R;
import com.lantavan.goodname.ui.activity.ChNameListActivity;
import com.lantavan.goodname.ui.activity.CollectActivity;
import com.lantavan.goodname.ui.activity.EnglishNamedActivity;
import com.lantavan.goodname.ui.activity.SelectBirthdayPup;
import com.lantavan.goodname.utils.DateUtils;
import com.lantavan.goodname.utils.KeyboardUtils;
import com.lantavan.goodname.utils.NameValidator;
import com.lantavan.goodname.widget.DropDownPopup;

import java.util.Arrays;
import java.util.List;

public class QiMingFragment extends BaseFragment implements View.OnClickListener,
        SelectBirthdayPup.OnBirthdaySelectedListener {

    @BindView(com.lantavan.analysis.master.R.id.back)
    LinearLayout back;
    @BindView(android.support.v4.R.id.title)
    TextView title;
    @BindView(R.id.name_child)
    Button nameChild;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.birthday_item)
    LinearLayout mBirthdayItem;
    @BindView(R.id.birthday)
    TextView birthday;
    @BindView(R.id.img_btn)
    ImageView imgBtn;
    @BindView(R.id.right_img)
    LinearLayout rightImg;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.sexGroup)
    RadioGroup sexGroup;
    @BindView(R.id.dsGroup)
    RadioGroup dsGroup;
    @BindView(R.id.dianView)
    View dianView;
    @BindView(R.id.dianImage)
    ImageView dianImage;
    @BindView(R.id.dianText)
    TextView dianText;
    @BindView(R.id.gaoView)
    View gaoView;
    @BindView(R.id.gaoImage)
    ImageView gaoImage;
    @BindView(R.id.gaoText)
    TextView gaoText;
    @BindView(R.id.shiView)
    View shiView;
    @BindView(R.id.shiImage)
    ImageView shiImage;
    @BindView(R.id.shiText)
    TextView shiText;
    @BindView(R.id.yingView)
    View yingView;
    @BindView(R.id.yingImage)
    ImageView yingImage;
    @BindView(R.id.yingText)
    TextView yingText;
    @BindView(R.id.dsView)
    View dsView;
    @BindView(R.id.nameLengthView)
    View nameLengthView;
    @BindView(R.id.bottomBanner)
    ImageView bottomBanner;
    @BindView(R.id.maxLength)
    View maxLength;
    @BindView(R.id.maxLengthText)
    TextView maxLengthText;
    @BindView(R.id.maxLengthImage)
    ImageView maxLengthImage;
    @BindView(R.id.minLength)
    View minLength;
    @BindView(R.id.minLengthText)
    TextView minLengthText;
    @BindView(R.id.minLengthImage)
    ImageView minLengthImage;

    /**
     * Text sent as the "birthday" extra for tabs 0–2. It starts as today's date and is replaced
     * only by a non-empty value from onBirthdaySelected.
     */
    private String birthdayText;
    private String[] minValueArray;
    /**
     * Starts as the first entry of the state array. It changes only through minItemClickListener
     * and is sent as the "state" extra for tab 3.
     */
    private String minValue; // 最小长度
    private String[] maxValueArray;
    /**
     * Starts as the first entry of the end array. It changes only through maxItemClickListener and
     * is sent as the "end" extra for tab 3.
     */
    private String maxValue; // 最大长度

    /**
     * Arrays.asList views over the resource arrays. The item listeners index them with the clicked
     * position and parse the entries with Integer.parseInt, so every entry must be an integer
     * string or the click throws NumberFormatException.
     */
    private List<String> minValueList;
    private List<String> maxValueList;
    private DropDownPopup<String> minLengthPopup;
    private DropDownPopup<String> maxLengthPopup;

    /**
     * Current tab, 0 to 3, set only by setMode. Value 3 switches onClick to the English rule and
     * screen. initViews never calls setMode, so until a tab is tapped the tab visuals are whatever
     * the layout declares.
     */
    private int selectedIndex = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_qi_ming, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // ButterKnife.bind must run before initViews, because initViews dereferences the bound
        // fields.
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initViews();
    }

    /**
     * The popups are built here with the listener fields declared near the end of the class. Those
     * field initializers run when the fragment is constructed, so they are non-null by the time
     * onViewCreated reaches this method.
     */
    private void initViews() {
        rightImg.setVisibility(View.VISIBLE);
        imgBtn.setVisibility(View.GONE);
        rightText.setText("收藏");
        rightText.setTextColor(getActivity().getResources().getColor(R.color.black));
        rightText.setTextSize(14);
        back.setVisibility(View.GONE);
        title.setText("宝宝起名");
        title.setTextColor(getResources().getColor(R.color.title));
        styleTitle(title);
        // Seeds the birthday with the current time, so a name can be requested without ever
        // opening the date dialog.
        birthdayText = DateUtils.formatDate(System.currentTimeMillis());
        birthday.setText(birthdayText);
        minValueArray = getResources().getStringArray(R.array.state);
        // The first array entries become the starting range, so minValue and maxValue are never
        // null after this point.
        minValue = minValueArray[0];
        minValueList = Arrays.asList(minValueArray);
        maxValueArray = getResources().getStringArray(R.array.end);
        maxValue = maxValueArray[0];
        maxValueList = Arrays.asList(maxValueArray);
        // One shared onClick handles all eight views by id. right_img is absent because it is
        // wired through @OnClick on addImg.
        mBirthdayItem.setOnClickListener(this);
        nameChild.setOnClickListener(this);
        yingView.setOnClickListener(this);
        shiView.setOnClickListener(this);
        gaoView.setOnClickListener(this);
        dianView.setOnClickListener(this);
        maxLength.setOnClickListener(this);
        minLength.setOnClickListener(this);
        minLengthPopup = new DropDownPopup<>(getActivity(), minValueList, minItemClickListener);
        minLengthPopup.setOnDismissListener(minLengthDismissListener);
        maxLengthPopup = new DropDownPopup<>(getActivity(), maxValueList, maxItemClickListener);
        maxLengthPopup.setOnDismissListener(maxLengthDismissListener);
    }

    @Override
    public void onClick(View view) {
        // Runs before the switch, so every click routed here hides the keyboard attached to the
        // surname field, even one that only opens a popup.
        KeyboardUtils.hideKeyboard(name);

        switch (view.getId()) {
            case R.id.name_child:
                // Trimmed, so input made only of spaces counts as empty and triggers the prompt.
                String name_child = name.getText().toString().trim();
                if (TextUtils.isEmpty(name_child)) {
                    showMessage("请输入姓氏");
                } else {
                    // 测试是否是中文
                    if (selectedIndex != 3) {
                        // Tabs 0–2 use the surname check with 8 as its second argument, and tab 3
                        // uses the English check. Either failure shows a message, and the inner
                        // break leaves the switch before any Intent is built.
                        if (!NameValidator.isValidSurname(name_child, 8)) {
                            showMessage("输入的姓氏不符");
                            break;
                        }
                    } else {
                        if (NameValidator.isNotEnglish(name_child)) {
                            showMessage("请输入英文");
                            break;
                        }
                    }

                    // Defaults used when no radio button in the group is checked. The text of the
                    // first checked button replaces the default.
                    String string = "男";
                    for (int i = 0; i < sexGroup.getChildCount(); i++) {
                        RadioButton button = (RadioButton) sexGroup.getChildAt(i);
                        if (button.isChecked()) {
                            string = String.valueOf(button.getText());
                            break;
                        }
                    }

                    String number = "单";
                    for (int i = 0; i < dsGroup.getChildCount(); i++) {
                        RadioButton button = (RadioButton) dsGroup.getChildAt(i);
                        if (button.isChecked()) {
                            number = String.valueOf(button.getText());
                            break;
                        }
                    }

                    // Tab 3 receives the raw sex text and the length range as strings. The other
                    // tabs receive sex and count as codes: 1 when the text equals the default ("男"
                    // or "单"), otherwise 2. For example, a checked button labelled anything but
                    // "男" sends sex=2. The other tabs also receive the birthday and the tab index.
                    if (selectedIndex == 3) {
                        Intent intent = new Intent(getActivity(), EnglishNamedActivity.class);
                        intent.putExtra("sex", string);
                        intent.putExtra("name", name_child);
                        intent.putExtra("state", minValue);
                        intent.putExtra("end", maxValue);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), ChNameListActivity.class);
                        intent.putExtra("xingshi", name_child);
                        intent.putExtra("sex", string.equals("男") ? 1 : 2);
                        intent.putExtra("num", number.equals("单") ? 1 : 2);
                        intent.putExtra("birthday", birthdayText);
                        intent.putExtra("index", selectedIndex);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.birthday_item:
                Bundle bundle = new Bundle();
                // Year bounds 1900 to 2100 are passed to the dialog as arguments. The chosen date
                // returns through onBirthdaySelected because this fragment is registered as the
                // listener.
                bundle.putInt("minYeah", 1900);
                bundle.putInt("maxYeah", 2100);
                SelectBirthdayPup popup = SelectBirthdayPup.newInstance(bundle);
                popup.setOnBirthdaySelectedListener(this);
                popup.show(getActivity().getSupportFragmentManager(), "show");
                break;
            case R.id.dianView:
                setMode(0);
                break;
            case R.id.gaoView:
                setMode(1);
                break;
            case R.id.shiView:
                setMode(2);
                break;
            case R.id.yingView:
                setMode(3);
                break;
            case R.id.maxLength:
                // The popup width is matched to the anchor's current measured width before showing
                // it below the anchor. The arrow flips up here, and the dismiss listener flips it
                // back down.
                maxLengthPopup.setWidth(maxLength.getWidth());
                maxLengthPopup.showAsDropDown(maxLength);
                maxLengthImage.setImageResource(R.drawable.new_ying_jiantou_up);
                break;
            case R.id.minLength:
                minLengthPopup.setWidth(minLength.getWidth());
                minLengthPopup.showAsDropDown(minLength);
                minLengthImage.setImageResource(R.drawable.new_ying_jiantou_up);
                break;

        }
    }

    @Override
    public void onBirthdaySelected(String date) {
        // An empty or null date is ignored, so the previous birthday is kept.
        if (!TextUtils.isEmpty(date)) {
            birthdayText = date;
            birthday.setText(date);
        }
    }

    @OnClick(R.id.right_img)
    public void addImg(View view) {
        Intent intent = new Intent(getActivity(), CollectActivity.class);
        startActivity(intent);
    }


    /**
     * Stores the tab index, then updates the hint, the banner and the visible option row. For
     * modes 0–2, dsView is shown and nameLengthView is hidden; mode 3 does the reverse. The chosen
     * tab gets its selected drawable and black_6 text, and the other three get unselected
     * drawables and golden text. Any other value only changes selectedIndex.
     */
    private void setMode(int mode) {
        selectedIndex = mode;
        switch (mode) {
            case 0:
                name.setHint("最多两个汉字");
                nameLengthView.setVisibility(View.GONE);
                dsView.setVisibility(View.VISIBLE);
                bottomBanner.setImageResource(R.drawable.new_dian_banner);
                dianImage.setImageResource(R.drawable.new_dian_selected);
                dianText.setTextColor(getActivity().getResources().getColor(R.color.black_6));
                gaoImage.setImageResource(R.drawable.new_gao_unselect);
                gaoText.setTextColor(getActivity().getResources().getColor(R.color.golden));
                shiImage.setImageResource(R.drawable.new_shi_unselect);
                shiText.setTextColor(getActivity().getResources().getColor(R.color.golden));
                yingImage.setImageResource(R.drawable.new_ying_unselect);
                yingText.setTextColor(getActivity().getResources().getColor(R.color.golden));
                break;
            case 1:
                name.setHint("最多两个汉字");
                nameLengthView.setVisibility(View.GONE);
                dsView.setVisibility(View.VISIBLE);
                bottomBanner.setImageResource(R.drawable.new_gao_banner);
                dianImage.setImageResource(R.drawable.new_dian_unselect);
                dianText.setTextColor(getActivity().getResources().getColor(R.color.golden));
                gaoImage.setImageResource(R.drawable.new_gao_selected);
                gaoText.setTextColor(getActivity().getResources().getColor(R.color.black_6));
                shiImage.setImageResource(R.drawable.new_shi_unselect);
                shiText.setTextColor(getActivity().getResources().getColor(R.color.golden));
                yingImage.setImageResource(R.drawable.new_ying_unselect);
                yingText.setTextColor(getActivity().getResources().getColor(R.color.golden));
                break;
            case 2:
                name.setHint("最多两个汉字");
                nameLengthView.setVisibility(View.GONE);
                dsView.setVisibility(View.VISIBLE);
                bottomBanner.setImageResource(R.drawable.new_shi_banner);
                dianImage.setImageResource(R.drawable.new_dian_unselect);
                dianText.setTextColor(getActivity().getResources().getColor(R.color.golden));
                gaoImage.setImageResource(R.drawable.new_gao_unselect);
                gaoText.setTextColor(getActivity().getResources().getColor(R.color.golden));
                shiImage.setImageResource(R.drawable.new_shi_selected);
                shiText.setTextColor(getActivity().getResources().getColor(R.color.black_6));
                yingImage.setImageResource(R.drawable.new_ying_unselect);
                yingText.setTextColor(getActivity().getResources().getColor(R.color.golden));
                break;
            case 3:
                nameLengthView.setVisibility(View.VISIBLE);
                dsView.setVisibility(View.GONE);
                bottomBanner.setImageResource(R.drawable.new_ying_banner);
                dianImage.setImageResource(R.drawable.new_dian_unselect);
                dianText.setTextColor(getActivity().getResources().getColor(R.color.golden));
                gaoImage.setImageResource(R.drawable.new_gao_unselect);
                gaoText.setTextColor(getActivity().getResources().getColor(R.color.golden));
                shiImage.setImageResource(R.drawable.new_shi_unselect);
                shiText.setTextColor(getActivity().getResources().getColor(R.color.golden));
                yingImage.setImageResource(R.drawable.new_ying_selected);
                yingText.setTextColor(getActivity().getResources().getColor(R.color.black_6));
                name.setHint("建议输入1-2个字母");
                break;
        }
    }

    /**
     * Restores the down arrow however the popup closes, whether by item pick or outside touch.
     */
    private PopupWindow.OnDismissListener minLengthDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            minLengthImage.setImageResource(R.drawable.new_ying_jiantou);
        }
    };

    private PopupWindow.OnDismissListener maxLengthDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            maxLengthImage.setImageResource(R.drawable.new_ying_jiantou);
        }
    };

    private AdapterView.OnItemClickListener minItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // The popup is dismissed before validation, so a rejected pick still closes it. A
            // rejected pick keeps the old value and label. Example: with maxValue "3", picking "4"
            // shows the toast and minValue stays unchanged. Equal values are accepted.
            minLengthPopup.dismiss();
            if (Integer.parseInt(minValueList.get(i)) > Integer.parseInt(maxValue)) {
                Toast.makeText(getActivity(), "最小值不能大于最大值", Toast.LENGTH_SHORT).show();
            } else {
                minValue = minValueList.get(i);
                minLengthText.setText(minValue);
            }
        }
    };

    private AdapterView.OnItemClickListener maxItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            maxLengthPopup.dismiss();
            // Mirror of the min check: a pick below the current minValue is rejected. Example:
            // with minValue "2", picking "1" is refused, while picking "2" is accepted.
            if (Integer.parseInt(maxValueList.get(i)) < Integer.parseInt(minValue)) {
                Toast.makeText(getActivity(), "最大值不能小于最小值", Toast.LENGTH_SHORT).show();
            } else {
                maxValue = maxValueList.get(i);
                maxLengthText.setText(maxValue);
            }
        }
    };
}
