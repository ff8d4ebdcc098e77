/*
 * Replacement for the DateSlider library's (renamed) date slider dialog; the app's listeners take
 * it as a parameter but nothing constructs it.
 */
package com.googlecode.melvono.widgets.DateSlider;

import android.app.Dialog;
import android.content.Context;

public class a_2 extends Dialog {

	public a_2(Context context) {
		super(context);
	}
}
