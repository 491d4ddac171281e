/*
 * Base of the older fragments: view lookup, toasts and a key hook.
 */
package com.lantavan.analysis.master.fragment;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

/**
 * Base of the older fragments: views of its own layout, toasts, and key events that the host
 * passes on.
 */
public class BaseFragment extends Fragment {

    public View findViewById(int id) {
        // getView is null before the view is created and after it is destroyed, so calling this at
        // those times throws.
        return getView().findViewById(id);
    }

    public void showToastMsg(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false by default so the host handles the key; a subclass returns true to consume
        // it.
        return false;
    }
}
