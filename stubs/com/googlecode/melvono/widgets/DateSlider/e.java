/*
 * Replacement for the DateSlider library's (renamed) listener of a chosen date.
 */
package com.googlecode.melvono.widgets.DateSlider;

import java.util.Calendar;

public interface e {

	void a(a_2 slider, Calendar selected);
}
