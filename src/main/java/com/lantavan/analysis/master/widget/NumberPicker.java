/*
 * Lays out an up button, a read-only field and a down button in a column. Every setter funnels
 * into setValue, which clamps the value to the range and redraws the field, while clicks step the
 * value with wrap-around and notify the listener.
 */
package com.lantavan.analysis.master.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Picks a value between min and max with an up and a down button. The field shows the value (or
 * its displayed text) followed by the label; the listener gets that field on each change.
 */
public class NumberPicker extends LinearLayout implements View.OnClickListener {
    private final Button up;
    private final Button down;
    private final EditText text;
    /**
     * Min and max both start at 0, so the value stays 0 until setMaxValue widens the range.
     */
    private int minValue = 0;
    private int maxValue = 0;
    private int value = 0;
    private String label = "";
    private String[] displayedValues;
    private OnValueChangeListener listener;

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        up = new Button(context);
        up.setText("▲");
        text = new EditText(context);
        text.setFocusable(false);
        text.setGravity(Gravity.CENTER);
        down = new Button(context);
        down.setText("▼");
        addView(up);
        addView(text);
        addView(down);
        up.setOnClickListener(this);
        down.setOnClickListener(this);
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        // Re-clamping after each bound makes the order of calls matter: with value 0,
        // setMaxValue(12) and then setMinValue(1) moves the value to 1.
        setValue(value);
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        setValue(value);
    }

    public void setValue(int value) {
        // If min is above max, Math.max wins and the value becomes min.
        this.value = Math.max(minValue, Math.min(maxValue, value));
        int index = this.value - minValue;
        // displayedValues is indexed from minValue, so with min 1 and value 3 the field shows
        // entry 2. An array that is too short falls back to the number.
        String shown = displayedValues != null && index < displayedValues.length ? displayedValues[index]
                : String.valueOf(this.value);
        text.setText(shown + label);
    }

    public int getValue() {
        return value;
    }

    public void setLabel(String label) {
        this.label = label;
        setValue(value);
    }

    public void setDisplayedValues(String[] displayedValues) {
        this.displayedValues = displayedValues;
        setValue(value);
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Up lowers the value and down raises it, so in a range of 1 to 12, up from 1 goes to 12.
        int old = value;
        // Wraps around at both ends.
        int next = v == up ? (value <= minValue ? maxValue : value - 1) : (value >= maxValue ? minValue : value + 1);
        setValue(next);
        // setValue never notifies, so the listener hears only clicks that change the value; a
        // range of one value never notifies.
        if (listener != null && old != value) {
            listener.onValueChange(this, old, value, text);
        }
    }

    public interface OnValueChangeListener {
        void onValueChange(NumberPicker picker, int oldVal, int newVal, EditText et);
    }
}
