/*
 * Watches touches before the views do. A press within 24 dp of the left edge arms the gesture, and
 * a release more than a third of the window width to its right finishes the activity through
 * AppManager.
 */
package com.lantavan.analysis.master.widget.swipeback;

import android.view.MotionEvent;

import com.lantavan.analysis.master.ui.activity.BaseActivity;
import com.lantavan.analysis.master.util.AppManager;

/**
 * A screen that a swipe to the right, starting at its left edge, closes.
 */
public abstract class SwipeBackActivity extends BaseActivity {
    private float startX = -1;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        float edge = 24 * getResources().getDisplayMetrics().density;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX() <= edge ? event.getX() : -1;
                break;
            case MotionEvent.ACTION_UP:
                // The closing release is consumed and never reaches the views. For example, at
                // width 1080 px and density 3, a press at x 40 needs a release beyond x 400.
                if (startX >= 0 && event.getX() - startX > getWindow().getDecorView().getWidth() / 3f) {
                    startX = -1;
                    AppManager.getInstance().finishActivity(this);
                    return true;
                }
                startX = -1;
                break;
        }
        return super.dispatchTouchEvent(event);
    }
}
