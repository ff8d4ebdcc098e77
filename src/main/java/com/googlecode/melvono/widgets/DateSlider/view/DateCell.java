/*
 * Contract for a slider cell that holds a label and a start-to-end millis range, is filled from a
 * TimeSlot or another cell, and carries a selection flag.
 */
package com.googlecode.melvono.widgets.DateSlider.view;

import com.googlecode.melvono.widgets.DateSlider.TimeSlot;

public interface DateCell {
    public long getStartMillis();
    public long getEndMillis();
    public String getLabel();
    public void setFromCell(DateCell cell);
    public void applySelection(boolean selected);
    public boolean isCellSelected();
    public void setFromDate(TimeSlot date);
}
