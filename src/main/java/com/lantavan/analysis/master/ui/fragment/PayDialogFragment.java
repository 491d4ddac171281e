/*
 * Dialog that shows a message passed in its arguments and reports taps on its close and buy views
 * to the hosting activity. The activity becomes the listener when the view is created, and both
 * click handlers do nothing when it is null.
 */
package com.lantavan.analysis.master.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantavan.analysis.master.R;

public class PayDialogFragment extends RationaleDialogFragment {

    private PayDialogListener listener;

    @BindView(R.id.content)
    TextView content;

    public static PayDialogFragment newInstance(Bundle args) {

        // Arguments are attached only when supplied; without them the dialog leaves the content
        // text as the layout defines it.
        PayDialogFragment pup = new PayDialogFragment();
        if (args != null)
            pup.setArguments(args);
        return pup;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dialog_pay, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);

        // The hosting activity must implement PayDialogListener, because a different activity type
        // makes this cast throw ClassCastException.
        listener = (PayDialogListener) getActivity();

        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing "content" key shows an empty string instead of null.
            String content_ = bundle.getString("content", "");
            content.setText(content_);
        }
    }

    @OnClick(R.id.close)
    public void close() {
        if (listener != null)
            listener.onClose();
    }

    @OnClick(R.id.buy)
    public void buy() {
        if (listener != null)
            listener.onBuy();
    }

    public interface PayDialogListener {
        void onClose();

        void onBuy();
    }
}
