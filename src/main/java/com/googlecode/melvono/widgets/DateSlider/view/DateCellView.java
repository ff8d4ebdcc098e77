/*
 * Text view that shows a time slot's label and keeps that slot's start and end millis. Its styling
 * is set once in the constructor, and applySelection later recolours the text.
 */
package com.googlecode.melvono.widgets.DateSlider.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.googlecode.melvono.widgets.DateSlider.TimeSlot;

public class DateCellView extends TextView implements DateCell
{
	protected long startMillis;
	protected long endMillis;
	
    protected boolean selected = false;
    
    public DateCellView(Context context, boolean selectable, int textSize) {
        super(context);
	    applyStyle(selectable, textSize);
    }
	
	public long getStartMillis() {
		return startMillis;
	}

	/**
	 * Copies only the label and the time range; this cell's selection flag and colour stay as they
	 * were.
	 */
	public void setFromCell(DateCell cell) {
	    setText(cell.getLabel());
        startMillis = cell.getStartMillis();
        endMillis = cell.getEndMillis();	    
	}
	
	public void setFromDate(TimeSlot date) {
        setText(date.label);
        startMillis = date.startMillis;
        endMillis = date.endMillis;
	}
	
	/**
	 * The colour changes only when the state changes. Selecting sets a mostly transparent grey
	 * (alpha 0x44), and deselecting sets opaque 0xff666666. Repeated calls with the same value
	 * leave the colour alone.
	 */
	public void applySelection(boolean selected) {
	    if (selected && !this.selected) {
	        setTextColor(0x44666666);
	    }
	    else if (!selected && this.selected) {
	        setTextColor(0xff666666);
	    }
	    
	    this.selected = selected;
	}

	protected void applyStyle(boolean selectable, int textSize) {
	    setGravity(Gravity.CENTER);
    	setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
    	// Selectable cells get bold dark text, while the others get a lighter grey.
    	if (selectable) {
    		setTypeface(Typeface.DEFAULT_BOLD);
    		setTextColor(0xff333333);
    	}
    	else {
    		setTextColor(0xff666666);
    	}
	}

	public long getEndMillis()
	{
		return endMillis;
	}

	public String getLabel() {
		return getText().toString();
	}

    @Override
    public boolean isCellSelected() {
        return selected;
    }
}
