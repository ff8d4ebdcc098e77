/*
 * Replacement for the DateSlider library's (renamed) time slot: a label and the range of
 * milliseconds it covers.
 */
package com.googlecode.melvono.widgets.DateSlider;

public class TimeSlot {

	public final CharSequence label;
	public final long startMillis;
	public final long endMillis;

	public TimeSlot(CharSequence label, long startMillis, long endMillis) {
		this.label = label;
		this.startMillis = startMillis;
		this.endMillis = endMillis;
	}
}
