/*
 * Screen that collects a surname, a given name, a gender and a birthday, and opens
 * ChNameDetailsActivity with them. After ButterKnife binds the views in onViewCreated, initViews
 * sets up the header and seeds the birthday with today's date. It also registers this fragment as
 * the click listener for the birthday row, the submit button and the drag view. Picking a birthday
 * goes through a SelectBirthdayPup dialog whose callback updates birthdayDate, which onClick later
 * reads.
 */
package com.lantavan.goodname.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantavan.analysis.master.R;
import com.lantavan.goodname.ui.activity.ChNameDetailsActivity;
import com.lantavan.goodname.ui.activity.CollectActivity;
import com.lantavan.goodname.ui.activity.SelectBirthdayPup;
import com.lantavan.goodname.ui.activity.ShowWebActivity;
import com.lantavan.goodname.utils.DateUtils;
import com.lantavan.goodname.utils.KeyboardUtils;
import com.lantavan.goodname.utils.NameValidator;
import com.lantavan.goodname.widget.DragImageView;

/**
 * A simple {@link Fragment} subclass.
 */
public class IdentificationFragment extends BaseFragment implements View.OnClickListener, SelectBirthdayPup.OnBirthdaySelectedListener, DragImageView.OnDragViewClickListener {


    @BindView(R.id.back)
    LinearLayout back;
    @BindView(android.support.v4.R.id.title)
    TextView title;
    @BindView(com.lantavan.goodname.R.id.name_child)
    Button nameChild;
    @BindView(com.lantavan.goodname.R.id.name)
    EditText name;
    @BindView(com.lantavan.goodname.R.id.name_)
    EditText name_;
    @BindView(com.lantavan.goodname.R.id.birthday)
    TextView birthday;
    @BindView(com.lantavan.goodname.R.id.birthday_item)
    LinearLayout mBirthdayItem;
    @BindView(com.lantavan.goodname.R.id.img_btn)
    ImageView imgBtn;
    @BindView(com.lantavan.goodname.R.id.drag_view)
    DragImageView dragView;
    @BindView(com.lantavan.goodname.R.id.right_img)
    LinearLayout rightImg;
    @BindView(com.lantavan.goodname.R.id.rightText)
    TextView rightText;
    @BindView(com.lantavan.goodname.R.id.sexGroup)
    RadioGroup sexGroup;
    /**
     * Rebuilt by every launch in onClick and openConsultPage, so only the most recent intent is
     * kept.
     */
    private Intent intent;
    /**
     * Holds a formatted date string once initViews has run, since it starts as today's date and
     * onBirthdaySelected replaces it only with a non-empty value.
     */
    private String birthdayDate;


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(com.lantavan.goodname.R.layout.fragment_jie_ming, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must happen before initViews, which dereferences the bound fields straight away.
        ButterKnife.bind(this, view);

        initViews();
    }

    /**
     * Bound through IdentificationFragment_ViewBinding, which wraps this method in a debouncing
     * listener on the right_img view.
     */
    @OnClick(com.lantavan.goodname.R.id.right_img)
    public void addImg(View view) {
        startActivity(new Intent(getActivity(), CollectActivity.class));
    }

    @Override
    public void onClick(View v) {
        // Runs before the switch, so the keyboard is hidden before a dialog opens or a validation
        // message shows.
        KeyboardUtils.hideKeyboard(name);
        switch (v.getId()) {
            case com.lantavan.goodname.R.id.birthday_item:// 选择生日
                Bundle bundle = new Bundle();
                // The dialog receives its year range, 1900 to 2100, under the keys minYeah and
                // maxYeah.
                bundle.putInt("minYeah", 1900);
                bundle.putInt("maxYeah", 2100);
                SelectBirthdayPup birthdayPup = SelectBirthdayPup.newInstance(bundle);
                birthdayPup.setOnBirthdaySelectedListener(this);
                birthdayPup.show(getActivity().getSupportFragmentManager(), "show");
                break;
            case com.lantavan.goodname.R.id.name_child:
                // Each name part is trimmed, checked for emptiness, then passed to
                // NameValidator.isValidName with 4 as its second argument. The first failing check
                // shows its message and returns, so no intent is built.
                String xingShi = name.getText().toString().trim();
                if (TextUtils.isEmpty(xingShi)) {
                    showMessage("请输入姓氏");
                    return;
                }
                if (!NameValidator.isValidName(xingShi, 4)) {
                    showMessage("输入的姓氏不符");
                    return;
                }
                String mingZi = name_.getText().toString().trim();
                if (TextUtils.isEmpty(mingZi)) {
                    showMessage("请输入名字");
                    return;
                }
                if (!NameValidator.isValidName(mingZi, 4)) {
                    showMessage("输入的名字不符");
                    return;
                }
                // Defaults to 男 when no button in sexGroup is checked. The loop takes the text of
                // the first checked child, and every child must be a RadioButton for the cast to
                // succeed.
                String gender = "男";
                for (int i = 0; i < sexGroup.getChildCount(); i++) {
                    RadioButton childAt = (RadioButton) sexGroup.getChildAt(i);
                    if (childAt.isChecked()) {
                        gender = String.valueOf(childAt.getText());
                        break;
                    }
                }
                intent = new Intent(getActivity(), ChNameDetailsActivity.class);
                intent.putExtra("birthday", birthdayDate);
                // Gender is sent as a number: a label equal to 男 gives 1, and any other label
                // gives 2.
                intent.putExtra("sex", gender.equals("男") ? 1 : 2);
                intent.putExtra("xingshi", xingShi);
                intent.putExtra("mingzi", mingZi);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onBirthdaySelected(String date) {
        // An empty date is ignored, which keeps the previous birthday both on screen and in
        // birthdayDate.
        if (!TextUtils.isEmpty(date)) {
            birthdayDate = date;
            birthday.setText(birthdayDate);
        }
    }

    private void initViews() {

        rightImg.setVisibility(View.VISIBLE);
        imgBtn.setVisibility(View.GONE);
        rightText.setText("收藏");

        rightText.setTextColor(getActivity().getResources().getColor(com.lantavan.goodname.R.color.black));
        rightText.setTextSize(14);
        // The back button is hidden, and the right-hand slot shows the text label instead of the
        // image button.
        back.setVisibility(View.GONE);
        title.setText(super_().getString(com.lantavan.goodname.R.string.identification));
        title.setTextColor(super_().getColor(com.lantavan.goodname.R.color.title));
        styleTitle(title);

        // Seeds the birthday with the current time, so submitting without picking a date sends
        // today's formatted date.
        birthdayDate = DateUtils.formatDate(System.currentTimeMillis());
        birthday.setText(birthdayDate);

        mBirthdayItem.setOnClickListener(this);
        nameChild.setOnClickListener(this);
        // The drag view reports through onConsultClick from OnDragViewClickListener, not through
        // onClick.
        dragView.setOnClickListener1(this);
    }

    private void openConsultPage() {
        intent = new Intent(getActivity(), ShowWebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", "http://yourapp.qiyukf.com/client?k=YOUR_APP_KEY&wp=1&gid=YOUR_GROUP_ID&robotShuntSwitch=0");
        bundle.putString("title", "咨询老师");
        // The URL and title travel inside a nested Bundle under the extra key bundle, not as
        // top-level extras.
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    @Override
    public void onConsultClick() {
        openConsultPage();
    }
}
