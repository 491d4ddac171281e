/*
 * A dialog for picking a year, month and day, returned as a "Y-M-D" string through
 * DateSelectListener. onViewCreated reads the year range and the format flag from the arguments,
 * then initPickers fills the pickers and moves them to today's date. onValueChange tracks the
 * selection from each picker's text and calls updateDayRange when the year or month changes.
 * onClick, on confirm, clamps the day to the month's length, formats the string, calls the
 * listener and dismisses.
 */
package com.lantavan.analysis.master.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantavan.analysis.master.Log.Logger;
import com.lantavan.analysis.master.R;
import com.lantavan.analysis.master.util.DateUtil;
import com.lantavan.analysis.master.widget.NumberPicker;

public class SelectBirthdayPup extends DialogFragment implements View.OnClickListener, NumberPicker.OnValueChangeListener {

    /**
     * Defaults, overridden by the "minYeah" and "maxYeah" arguments in onViewCreated.
     */
    private int minYear = 1900;
    private int maxYear = 2100;


    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.yeah)
    NumberPicker yeah;
    @BindView(R.id.month)
    NumberPicker month;
    @BindView(R.id.day)
    NumberPicker day;

    /**
     * Starts at 1900 because minYear is initialised first. initPickers replaces it when today's
     * date can be parsed.
     */
    private int selectedYear = minYear;
    private int selectedMonth = 1;
    private int selectedDay = 1;

    private Context context;
    private DateSelectListener listener;

    private String[] displayedYears;
    @BindView(R.id.title)
    TextView title;

    /**
     * True gives unpadded output such as "2000-4-5"; false gives zero-padded output such as
     * "2000-04-05".
     */
    private boolean formatted;

    /**
     * Without arguments the dialog uses 1900 to 2100 and zero-padded output.
     */
    public static SelectBirthdayPup create() {
        return createWithArgs(null);
    }

    public static SelectBirthdayPup createWithArgs(Bundle args) {

        SelectBirthdayPup dialog = new SelectBirthdayPup();
        // With null args no arguments are set, so onViewCreated keeps the defaults.
        if (args != null) {
            dialog.setArguments(args);
        }
        return dialog;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.SampleTheme_pop);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_select_birthday, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getContext();
        ButterKnife.bind(this, view);
        // The keys are read exactly as "minYeah", "maxYeah" and "isFormat".
        Bundle args = getArguments();
        if (args != null) {
            minYear = args.getInt("minYeah", minYear);
            maxYear = args.getInt("maxYeah", maxYear);
            formatted = args.getBoolean("isFormat", false);
        }
        initPickers();
    }

    private void initPickers() {
        title.setText("选择日期");
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
        // 1900 to 2100 gives 201 entries. Picker value v stands for year minYear + v - 1.
        final int yearSize = maxYear - minYear + 1;
        // maxYear must not be below minYear; a negative size makes the array creation throw.
        displayedYears = new String[yearSize] ;
        for (int i = 0; i < yearSize; i++) {
            int year = minYear + i;
            displayedYears[i] = String.valueOf(year);
        }
        // The defaults stay in place unless DateUtil.formatDate splits into at least three "-"
        // parts.
        String date = DateUtil.formatDate(System.currentTimeMillis());
        String[] dates = date.split("-");
        if (dates.length > 2) {
            // The year is capped at maxYear but not raised to minYear.
            selectedYear = Math.min(Integer.parseInt(dates[0]), maxYear);
            // Month and day must be plain numbers here, or parseInt throws.
            selectedMonth = Integer.parseInt(dates[1]);
            selectedDay = Integer.parseInt(dates[2]);
        }
        yeah.setMaxValue(yearSize);
        yeah.setMinValue(1);
        yeah.setFocusable(true);
        yeah.setFocusableInTouchMode(true);
        yeah.setLabel("年");
        yeah.setDisplayedValues(displayedYears);
        yeah.setOnValueChangedListener(this);
        // Converts the year to its picker index, for example 2000 with minYear 1900 is value 101.
        yeah.setValue(selectedYear - minYear + 1);

        month.setMaxValue(12);
        month.setMinValue(1);
        month.setFocusable(true);
        month.setFocusableInTouchMode(true);
        month.setLabel("月");
        month.setOnValueChangedListener(this);
        month.setValue(selectedMonth);

        // Starts the day picker at the length DateUtil reports for the starting year and month.
        int max = DateUtil.getDaysOfMonth(selectedYear, selectedMonth);
        day.setMaxValue(max);
        day.setMinValue(1);
        day.setFocusable(true);
        day.setFocusableInTouchMode(true);
        day.setLabel("日");
        day.setOnValueChangedListener(this);
        day.setValue(selectedDay);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm:
                if (listener != null) {
                    // Guards against a day past the month's end. For example, day 31 in a 30-day
                    // month is sent as 30.
                    int maxDaysOfSelectedMonth = DateUtil.getDaysOfMonth(selectedYear, selectedMonth);
                    if (formatted) {
                        listener.onDateSelected(selectedYear + "-" + selectedMonth + "-" + (selectedDay <= maxDaysOfSelectedMonth ? selectedDay : maxDaysOfSelectedMonth));
                    } else {
                        listener.onDateSelected(selectedYear + "-" + String.format("%02d", selectedMonth) + "-" + String.format("%02d", (selectedDay <= maxDaysOfSelectedMonth ? selectedDay : maxDaysOfSelectedMonth)));
                    }
                }
                // Dismisses even when no listener is set, so the choice is then simply dropped.
                dismiss();
                break;
            case R.id.cancel:
                dismiss();
                break;
        }
    }

    /**
     * Reads the displayed text instead of newVal because the year picker's value is an index, not
     * a year. The label is stripped and the rest must parse as an integer.
     */
    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal, EditText et) {
        switch (picker.getId()) {
            case R.id.yeah:
                selectedYear = Integer.parseInt(et.getText().toString().replace("年", ""));
                updateDayRange();
                break;
            case R.id.month:
                selectedMonth = Integer.parseInt(et.getText().toString().replace("月", ""));
                updateDayRange();
                break;
            case R.id.day:
                Logger.log("day =============================================");
                selectedDay = Integer.parseInt(et.getText().toString().replace("日", ""));
                break;
        }
    }

    /**
     * Sets the day picker's new maximum, then rereads the day from whatever value the picker holds
     * afterwards.
     */
    private void updateDayRange() {
        int maxDaysOfSelectedMonth = DateUtil.getDaysOfMonth(selectedYear, selectedMonth);
        day.setMaxValue(maxDaysOfSelectedMonth);
        selectedDay = day.getValue();
    }

    /**
     * Can be called before or after show. onClick reads the listener only on confirm.
     */
    public void setDateSelectListener(final DateSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the date already in the format chosen by the isFormat argument.
     */
    public interface DateSelectListener {
        void onDateSelected(String date);
    }

}
