/*
 * Base for factories that build date-slider cells and turn times into TimeSlot values. Subclasses
 * supply the Calendar-to-TimeSlot mapping and the stepping done by add, and dateFromMillis hands
 * them a Calendar built from a millisecond time.
 */
package com.googlecode.melvono.widgets.DateSlider.factory;

import android.content.Context;

import com.googlecode.melvono.widgets.DateSlider.view.DateCell;
import com.googlecode.melvono.widgets.DateSlider.view.DateCellView;
import com.googlecode.melvono.widgets.DateSlider.TimeSlot;

import java.util.Calendar;

public abstract class DateCellFactory {
    private int cellWidthDp;
    private int cellHeightDp;
    protected int columns;
    
    /**
     * Converts the dp width to pixels by multiplying by screen density and truncating, so 40 dp at
     * density 1.5 gives 60 pixels.
     */
    public int getCellWidth(Context context) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (cellWidthDp * scale);
    }
    
    public int getCellHeight(Context context) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (cellHeightDp * scale);
    }
    
    /**
     * Every cell is a DateCellView with text size 25, which applyStyle treats as dip units.
     */
    public DateCell createCell(Context context, boolean selectable) {
        DateCell cell = new DateCellView(context, selectable, 25);
        return cell;
    }
    
    public void setColumns(int columns) {
        this.columns = columns;
    }
    
    protected abstract TimeSlot dateFromCalendar(Calendar calendar);
    public abstract TimeSlot add(long day, int columns);
    
    public TimeSlot dateFromMillis(long millis) {
        // Calendar.getInstance uses the default time zone and locale, so the same millis can map
        // to different slots on different devices.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return dateFromCalendar(calendar);
    }

}
