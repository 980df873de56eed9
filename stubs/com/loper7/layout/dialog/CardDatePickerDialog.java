// Stand-in for the date picker library (com.loper7.layout), written for this project on the platform pickers.
package com.loper7.layout.dialog;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.Calendar;

/**
 * Picks a date, then a time (24h), both starting at now, and passes the local date and time with
 * zero seconds to the listener. Cancelling either picker picks nothing.
 */
public class CardDatePickerDialog {

    private final Context mContext;
    private int mThemeColor;
    private boolean mBackNow;
    private OnChooseListener mListener;

    public CardDatePickerDialog(Context context) {
        mContext = context;
    }

    /**
     * Colours the pickers' button texts.
     */
    public void setThemeColor(int color) {
        mThemeColor = color;
    }

    /**
     * true adds a "今天" button to the date picker that takes today's date.
     */
    public void showBackNow(boolean show) {
        mBackNow = show;
    }

    public CardDatePickerDialog setOnChooseListener(OnChooseListener listener) {
        mListener = listener;
        return this;
    }

    public void show() {
        Calendar now = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(mContext, (view, year, month, day) -> showTime(year, month, day),
                now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        if (mBackNow) {
            dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "今天", (d, which) -> showTime(
                    now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)));
        }
        show(dialog);
    }

    private void showTime(int year, int month, int day) {
        Calendar now = Calendar.getInstance();
        show(new TimePickerDialog(mContext, (view, hour, minute) -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(year, month, day, hour, minute);
            mListener.onChoose(picked.getTimeInMillis());
        }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true));
    }

    private void show(AlertDialog dialog) {
        dialog.show();
        if (mThemeColor != 0) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(mThemeColor);
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(mThemeColor);
        }
    }

    public interface OnChooseListener {
        void onChoose(long millisecond);
    }
}
