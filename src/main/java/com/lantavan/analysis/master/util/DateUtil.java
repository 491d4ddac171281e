/*
 * Formats dates, counts the days in a month, and runs a repeating timer. start posts run after
 * delay on the main looper, and each run reposts itself after period before calling the listener,
 * until cancel removes the pending post.
 */
package com.lantavan.analysis.master.util;

import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers, and a timer that calls its listener on the main thread every period until
 * cancelled.
 */
public class DateUtil implements Runnable {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CountDownListener listener;
    private final long delay;
    private final long period;

    public DateUtil(CountDownListener listener, long delay, long period) {
        this.listener = listener;
        this.delay = delay;
        this.period = period;
    }

    public void start() {
        // Clearing first means a second start restarts the chain rather than running two chains.
        cancel();
        handler.postDelayed(this, delay);
    }

    public void cancel() {
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        // Reposting before onTick lets a listener call cancel() inside onTick and remove the tick
        // that was just queued.
        handler.postDelayed(this, period);
        listener.onTick(this);
    }

    public interface CountDownListener {
        void onTick(DateUtil timer);
    }

    public static String formatDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(millis));
    }

    public static int getDaysOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time of day, so only year and month count. The month is
        // 1-based here and 0-based in Calendar, so month 2 of a leap year gives 29.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
