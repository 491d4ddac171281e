/*
 * Drives three NumberPicker wheels, found in the given view, as a year, month and day picker.
 * initDateTimePicker sets each wheel's range and starting value, then registers this object as
 * listener on the year and month wheels. From then on, the day wheel's maximum follows the chosen
 * month and leap year.
 */
package com.lantavan.analysis.master.bean;

import android.view.View;
import android.widget.EditText;

import com.lantavan.analysis.master.R;
import com.lantavan.analysis.master.util.DateUtil;
import com.lantavan.analysis.master.widget.NumberPicker;

/**
 * The date wheels of layout timepicker: year, month and day; getTime() gives "yyyy-MM-dd".
 */
public class WheelMain implements NumberPicker.OnValueChangeListener {
    public int screenheight;
    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;

    public WheelMain(View view) {
        year = (NumberPicker) view.findViewById(R.id.yeah);
        month = (NumberPicker) view.findViewById(R.id.month);
        day = (NumberPicker) view.findViewById(R.id.day);
    }

    /** month is 0-based, as Calendar gives it. */
    public void initDateTimePicker(int year, int month, int day) {
        this.year.setMinValue(1900);
        this.year.setMaxValue(2100);
        this.year.setLabel("年");
        this.year.setValue(year);
        this.month.setMinValue(1);
        this.month.setMaxValue(12);
        this.month.setLabel("月");
        this.month.setValue(month + 1);
        this.day.setMinValue(1);
        this.day.setLabel("日");
        // Sets the day range for the starting month before the day value is placed. For example,
        // starting at 2024-02 gives a maximum of 29.
        onValueChange(this.month, 0, month + 1, null);
        this.day.setValue(day);
        // Only year and month changes can alter a month's length, so the day wheel gets no
        // listener.
        this.year.setOnValueChangedListener(this);
        this.month.setOnValueChangedListener(this);
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal, EditText et) {
        // Reads both wheels' current values, so a year change matters only for February. For
        // example, going from 2024 to 2023 with month 2 drops the maximum from 29 to 28.
        day.setMaxValue(DateUtil.getDaysOfMonth(year.getValue(), month.getValue()));
    }

    public String getTime() {
        // Locale.US keeps the digits ASCII, and padding gives, for example, 2024-03-05.
        return String.format(java.util.Locale.US, "%d-%02d-%02d", year.getValue(), month.getValue(), day.getValue());
    }

    /**
     * The picked date as the older forms' birthday handlers read it: the shown text with "1" (solar)
     * appended, then year, month, day, hour and minute.
     */
    public String[] getBirth() {
        String[] date = getTime().split("-");
        // For 2024-03-05 this gives {"2024-03-051", "2024", "03", "05", "0", "0"}. Month and day
        // keep their leading zeros, and hour and minute are always "0".
        return new String[]{getTime() + "1", date[0], date[1], date[2], "0", "0"};
    }
}
