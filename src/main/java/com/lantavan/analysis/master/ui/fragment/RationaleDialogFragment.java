/*
 * Base dialog that, on first creation, turns off the dialog title, applies the app's popup theme
 * and sets FLAG_ALT_FOCUSABLE_IM on the hosting activity's window. The style is set in onCreate,
 * before the dialog is built.
 */
package com.lantavan.analysis.master.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.WindowManager;

import com.lantavan.analysis.master.R;

public class RationaleDialogFragment extends DialogFragment {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getActivity().getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                    WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            setStyle(STYLE_NO_TITLE, R.style.SampleTheme_pop);
        }
    }
}
