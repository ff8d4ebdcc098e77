package com.obvemex.cluzee.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;

/**
 * A date picker above a time picker, read together as one moment. It starts at the current time.
 */
public class DateTimePicker extends LinearLayout {

	private final DatePicker datePicker;
	private final TimePicker timePicker;

	public DateTimePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		datePicker = new DatePicker(context);
		timePicker = new TimePicker(context);
		addView(datePicker);
		addView(timePicker);
		reset();
	}

	/** Sets both pickers back to the current date and time. */
	public void reset() {
		Calendar now = Calendar.getInstance();
		datePicker.updateDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
		updateTime(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
	}

	public void updateDate(int year, int month, int dayOfMonth) {
		datePicker.updateDate(year, month, dayOfMonth);
	}

	public void updateTime(int hourOfDay, int minute) {
		timePicker.setHour(hourOfDay);
		timePicker.setMinute(minute);
	}

	public void setIs24HourView(boolean is24HourView) {
		timePicker.setIs24HourView(is24HourView);
	}

	/** The chosen moment, to the minute, as a Calendar field such as Calendar.HOUR. */
	public int get(int field) {
		return calendar().get(field);
	}

	public long getDateTimeMillis() {
		return calendar().getTimeInMillis();
	}

	private Calendar calendar() {
		Calendar chosen = Calendar.getInstance();
		chosen.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), timePicker.getHour(),
				timePicker.getMinute(), 0);
		chosen.set(Calendar.MILLISECOND, 0);
		return chosen;
	}
}
