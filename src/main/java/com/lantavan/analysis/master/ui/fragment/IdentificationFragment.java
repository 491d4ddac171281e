/*
 * Collects a surname, a given name, a sex and a birthday, then opens ChNameDetailsActivity with
 * them. Sex starts as "boy" and the birthday as today's formatted date. Tapping the man or girl
 * row switches the sex, and tapping the birthday text opens a SelectBirthdayPup whose callback
 * replaces the date. The submit button checks each name for emptiness and with
 * NameValidator.isValid(…, 4) before starting the activity; the right header text opens
 * CollectActivity.
 */
package com.lantavan.analysis.master.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantavan.analysis.master.R;
import com.lantavan.analysis.master.util.DateUtil;
import com.lantavan.analysis.master.util.NameValidator;
import com.lantavan.analysis.master.ui.activity.ChNameDetailsActivity;
import com.lantavan.analysis.master.ui.activity.CollectActivity;
import com.lantavan.analysis.master.ui.activity.SelectBirthdayPup;

/**
 * 方法描述：姓名鉴定
 */
public class IdentificationFragment extends BaseFragment implements View.OnClickListener, SelectBirthdayPup.DateSelectListener {

    private Context context;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.right_txt)
    TextView right;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.name_child)
    Button nameChild;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.name_)
    EditText name_;
    @BindView(R.id.man)
    LinearLayout man;
    @BindView(R.id.girl)
    LinearLayout girl;
    @BindView(R.id.birthday)
    TextView birthday;
    private Intent intent;
    /**
     * Date string sent as the "birthday" extra; it is kept in step with the birthday TextView.
     */
    private String birthdayDate;
    /**
     * Either "boy" or "girl"; only selectSex writes it after construction.
     */
    private String sex = "boy";

    public IdentificationFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_identification, container, false);
        // Binding happens here in onCreateView, so the fields are ready when initViews runs from
        // onViewCreated.
        ButterKnife.bind(this, view);
        context = getContext();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    private void initViews() {
        back.setVisibility(View.GONE);
        title.setText(getResources().getString(R.string.name_identification));
        // Defaults to the current time, so submitting works without picking a date.
        birthdayDate = DateUtil.formatDate(System.currentTimeMillis());
        birthday.setText(birthdayDate);
        birthday.setOnClickListener(this);

        nameChild.setOnClickListener(this);
        right.setText("收藏");
        right.setOnClickListener(this);
        man.setOnClickListener(this);
        girl.setOnClickListener(this);

        // Called explicitly so the row highlight matches the initial "boy" value.
        selectSex(true);
    }

    private void selectSex(boolean sex_man) {
        if (sex_man) {
            sex = "boy";
        } else {
            sex = "girl";
        }
        // Exactly one of the two rows is marked selected after every call.
        man.setSelected(sex_man);
        girl.setSelected(!sex_man);
    }

    @Override
    public void onClick(View v) {
        // Every listener set in initViews routes here, and the action is chosen by view id.
        switch (v.getId()) {
            case R.id.right_txt:
                intent = new Intent(context, CollectActivity.class);
                startActivity(intent);
                break;
            case R.id.man:
                selectSex(true);
                break;
            case R.id.girl:
                selectSex(false);
                break;
            case R.id.birthday:
                SelectBirthdayPup pup = SelectBirthdayPup.create();
                pup.setDateSelectListener(this);
                // Shown on the activity's fragment manager; the chosen date comes back through
                // onDateSelected.
                pup.show(getActivity().getSupportFragmentManager(), "show");
                break;
            case R.id.name_child:
                // Trimmed so that input made only of whitespace counts as empty.
                String xingshi = name.getText().toString().trim();
                if (TextUtils.isEmpty(xingshi)) {
                    showToast("请输入姓氏");
                    return;
                }
                // Checks run in order: surname empty, surname invalid, given name empty, given
                // name invalid. The first failure shows a toast and returns without launching
                // anything.
                boolean valid = NameValidator.isValid(xingshi, 4);
                if (!valid) {
                    showToast("输入的姓氏不符");
                    return;
                }
                String mingzi = name_.getText().toString().trim();
                if (TextUtils.isEmpty(mingzi)) {
                    showToast("请输入名字");
                    return;
                }
                valid = NameValidator.isValid(mingzi, 4);
                if (!valid) {
                    showToast("输入的名字不符");
                    return;
                }
                intent = new Intent(context, ChNameDetailsActivity.class);
                intent.putExtra("birthday", birthdayDate);
                intent.putExtra("sex", sex);
                intent.putExtra("xingshi", xingshi);
                intent.putExtra("mingzi", mingzi);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDateSelected(String date) {
        // 选择生日时间
        if (!TextUtils.isEmpty(date)) {
            birthdayDate = date;
            this.birthday.setText(date);
        }
    }

}
