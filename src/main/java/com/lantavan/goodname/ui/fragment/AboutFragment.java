/*
 * Shows an about screen with the app version, a logo and a contact line in which the inserted chat
 * name is colored. Views are bound in onViewCreated before setupViews fills them. Tapping the
 * contact line copies the chat name through ClipboardHelper and registers this fragment as the
 * clipboard listener. The copy callback then shows a toast and, if the package in
 * wechatPackageName is installed, starts the launch intent from KeyboardUtils.
 */
package com.lantavan.goodname.ui.fragment;

import android.content.ClipboardManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantavan.analysis.master.R;
import com.lantavan.goodname.BabyNameApplication;
import com.lantavan.goodname.utils.ClipboardHelper;
import com.lantavan.goodname.utils.KeyboardUtils;
import com.lantavan.goodname.utils.ToastUtils;

import java.util.Locale;

import unnamed.AppConfig;

public class AboutFragment extends BaseFragment implements ClipboardHelper.ClipboardListener {
    /**
     * Package name passed to the installed-app check in onCopyToClipboard.
     */
    private final String wechatPackageName = "com.tencent.mm";
    @BindView(com.lantavan.goodname.R.id.contact)
    TextView mContact;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(android.support.v4.R.id.title)
    TextView title;
    @BindView(com.lantavan.goodname.R.id.version)
    TextView version;
    @BindView(com.lantavan.goodname.R.id.icon)
    ImageView mIcon;

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                      @Nullable Bundle savedInstanceState) {
        return inflater.inflate(com.lantavan.goodname.R.layout.fragment_about_us, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        setupViews();
    }

    private void setupViews() {
        // INVISIBLE rather than GONE, so the back button keeps its layout space while it is
        // hidden.
        back.setVisibility(View.INVISIBLE);
        title.setText(getContext().getString(com.lantavan.goodname.R.string.about_us));
        applyTitleStyle(title);
        // For example, a versionName of "1.2" is shown as "V1.2".
        version.setText(String.format(Locale.getDefault(), "V%s", AppConfig.versionName));
        mIcon.setImageResource(com.lantavan.goodname.R.drawable.baby_logo);
        // Logo depends on the application id of the build
        if ("com.lantavan.analysis.master".equals("com.lantavan.goodname")) {
            mIcon.setImageResource(com.lantavan.goodname.R.drawable.logo);
        } else if ("com.lantavan.analysis.master".equals("com.example.experts")) {
            mIcon.setImageResource(com.lantavan.goodname.R.drawable.about_experts_logo);
        }

        String copyMsg = getStr(com.lantavan.goodname.R.string.contact_chat_hint);
        String postFix = getStr(com.lantavan.goodname.R.string.wx_chat);
        // contact_chat_hint must contain a %s placeholder, which is filled with the wx_chat text.
        copyMsg = String.format(Locale.getDefault(), copyMsg, postFix);
        SpannableStringBuilder style = new SpannableStringBuilder(copyMsg);
        ForegroundColorSpan span = new ForegroundColorSpan(getContext().getColor(com.lantavan.goodname.R.color.select_color));
        // The offset of the inserted name is the length of the hint text before its first "%s".
        // For a hint "ab%s" and a name "xy", the formatted text is "abxy", range is 2, and the
        // span covers 2 to 4, which is "xy". If the hint starts with "%s", range is 0.
        int range = getStr(com.lantavan.goodname.R.string.contact_chat_hint).split("%s")[0].length();
        // With EXCLUSIVE_INCLUSIVE, text inserted at the span's end takes the color, but text
        // inserted at its start does not.
        style.setSpan(span, range, range + postFix.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Removes the first character. SpannableStringBuilder moves the span left with the text,
        // so in the example "abxy" becomes "bxy" and the span becomes 1 to 3, still covering "xy".
        style.delete(0, 1);
        mContact.setText(style);
    }

    @OnClick(com.lantavan.goodname.R.id.contact)
    public void copy() {
        // The helper is obtained with the application context, not the fragment's.
        ClipboardHelper helper = ClipboardHelper.getInstance(BabyNameApplication.getInstance());
        String chat = getStr(com.lantavan.goodname.R.string.wx_chat);
        helper.copyText(getStr(com.lantavan.goodname.R.string.wxChat), chat);
        // The listener is registered on every tap, after copyText has been called.
        helper.setClipboardListener(this);
    }


    @Override
    public void onCopyToClipboard(ClipboardManager clipboard) {
        ToastUtils.showShort(getStr(com.lantavan.goodname.R.string.copy_success));
        if (KeyboardUtils.isAppInstalled(getActivity(), wechatPackageName)) {
            startActivity(KeyboardUtils.getAppLaunchIntent(getActivity()));
        }
    }
}
