// Stand-in for XUI (com.xuexiang.xui), which no registry serves: only what jbcar calls.
package com.xuexiang.xui.widget.picker.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * A dialog with a date picker (if year, month or day is shown) and a 24-hour time picker (if hours
 * or minutes are), starting at now within the range; confirming hands the chosen time, seconds
 * zero, to the listener.
 */
public class TimePickerView {
    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final Calendar startDate;
    private final Calendar endDate;
    private final String title;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, Calendar startDate, Calendar endDate, String title) {
        this.context = context;
        this.listener = listener;
        this.type = type;
        this.startDate = startDate;
        this.endDate = endDate;
        this.title = title;
    }

    public void show() {
        Calendar now = Calendar.getInstance();
        DatePicker datePicker = new DatePicker(context);
        if (startDate != null) {
            datePicker.setMinDate(startDate.getTimeInMillis());
        }
        if (endDate != null) {
            datePicker.setMaxDate(endDate.getTimeInMillis());
        }
        datePicker.updateDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        datePicker.setVisibility(type[0] || type[1] || type[2] ? View.VISIBLE : View.GONE);
        TimePicker timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        timePicker.setHour(now.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(now.get(Calendar.MINUTE));
        // The sixth flag, for seconds, is never read here, so no seconds field appears and the
        // confirmed time always has zero seconds, unlike XUI, whose picker shows a seconds wheel
        // when that flag is set.
        timePicker.setVisibility(type[3] || type[4] ? View.VISIBLE : View.GONE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(datePicker);
        layout.addView(timePicker);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(layout);
        new AlertDialog.Builder(context).setTitle(title).setView(scroll)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    Calendar chosen = Calendar.getInstance();
                    chosen.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                            timePicker.getHour(), timePicker.getMinute(), 0);
                    chosen.set(Calendar.MILLISECOND, 0);
                    if (startDate != null && chosen.before(startDate)) {
                        chosen = startDate;
                    }
                    if (endDate != null && chosen.after(endDate)) {
                        chosen = endDate;
                    }
                    listener.onTimeSelected(chosen.getTime(), ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
                }).show();
    }
}
