/*
 * Stand-in for a renamed date library's midnight-of-a-day class: it hands on to Joda-Time's
 * DateMidnight (a() = the milliseconds, a(days) = the midnight that many days later).
 */
package org.d.a;

import org.joda.time.DateMidnight;

public class b_2 {

	private final DateMidnight midnight;

	public b_2() {
		this(new DateMidnight());
	}

	public b_2(long instant) {
		this(new DateMidnight(instant));
	}

	private b_2(DateMidnight midnight) {
		this.midnight = midnight;
	}

	public long a() {
		return midnight.getMillis();
	}

	public b_2 a(int days) {
		return new b_2(midnight.plusDays(days));
	}
}
