package com.solvetix.bk.weather.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import com.solvetix.bk.weather.R;

/** Date picker opened on a date (month 1-12): "go" hands the picked date on, "today" asks for today; either closes it. */
public class BKCalendarSelectDialog extends Dialog {
    private final int year;
    private final int month;
    private final int day;
    private OnSelectButtonListener onSelectButtonListener;

    /**
     * The date is applied in onCreate, when the dialog is first shown.
     */
    public BKCalendarSelectDialog(Context context, int year, int month, int day) {
        super(context);
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public void setOnSelectButtonListener(OnSelectButtonListener onSelectButtonListener) {
        this.onSelectButtonListener = onSelectButtonListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bk_dialog_calendar_select);
        final DatePicker datePicker = findViewById(R.id.dp_calendar_select);
        // DatePicker months run 0 to 11, so the 1-12 month is shifted here and shifted back when
        // read.
        datePicker.updateDate(year, month - 1, day);
        findViewById(R.id.tv_calendar_select_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onSelectButtonListener != null) {
                    onSelectButtonListener.toDate(datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth());
                }
                // Closes whether or not a listener is set.
                dismiss();
            }
        });
        findViewById(R.id.tv_calendar_select_today).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onSelectButtonListener != null) {
                    // No date is passed; the listener decides what today is.
                    onSelectButtonListener.toDay();
                }
                dismiss();
            }
        });
    }

    public interface OnSelectButtonListener {
        void toDate(int year, int month, int day);

        void toDay();
    }
}
