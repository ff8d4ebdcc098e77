/*
 * Stand-in for a renamed date library's date-time class: it hands on to Joda-Time's DateTime
 * (e() = the hour of the day).
 */
package org.d.a;

import org.joda.time.DateTime;

public class c_2 {

	private final DateTime time = new DateTime();

	public int e() {
		return time.getHourOfDay();
	}
}
