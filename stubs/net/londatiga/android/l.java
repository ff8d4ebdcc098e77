/*
 * Stand-in for the QuickAction library's (renamed) popup: a PopupWindow shown at a view.
 */
package net.londatiga.android;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

public class l {

	final Context context;
	final PopupWindow window;

	public l(Context context) {
		this.context = context;
		window = new PopupWindow(context);
		window.setFocusable(true);
	}

	public void show(View anchor) {
		window.showAsDropDown(anchor);
	}
}
