/*
 * A dialog with a link button and a close button, built on RationaleDialogFragment. The link
 * button opens ShowWebActivity on a fixed page and then dismisses the dialog. Either way of
 * closing ends in onDismiss, which forwards to an optional DismissListener so the caller learns
 * the dialog is gone.
 */
package com.lantavan.goodname.ui.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantavan.analysis.master.R;
import com.lantavan.analysis.master.ui.fragment.RationaleDialogFragment;
import com.lantavan.goodname.ui.activity.ShowWebActivity;

public class GuideDialogFragment extends RationaleDialogFragment {

    private DismissListener  dismissListener ;
    @BindView(R.id.btn_link)
    ImageView mBtnLink;
    @BindView(R.id.close)
    ImageView mClose;

    private Context context ;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {

        // Kept so btn can build its Intent.
        context = getContext();
        View   root = inflater.inflate(R.layout.activity_link,container,false);
        return root ;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this,view);
        // Bound views exist only after ButterKnife.bind, so the close icon is set here and not in
        // onCreateView.
        mClose.setImageResource(R.drawable.close);
    }

    public void setDismissListener(DismissListener dismissListener) {

        this.dismissListener = dismissListener;
    }

    @OnClick(R.id.btn_link)
    public void btn() {

        try {
            // The URL and title travel inside a nested Bundle under the key bundle, the same shape
            // HotFragment uses when it starts ShowWebActivity.
            Intent intent = new Intent(context, ShowWebActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("url",
                    "http://app.babyname.example/wap3/");
            bundle.putString("title", "详情");
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        // Runs whether or not the activity started, so the dialog still closes when no activity
        // matches.
        dismiss() ;
    }

    @OnClick(R.id.close)
    public void close() {
       dismiss() ;
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener is optional; without one, dismissal does only the base class work.
        if(dismissListener != null){
            dismissListener.onDismiss2();
        }
    }

    public interface  DismissListener {

        public void onDismiss2();
    }
}
