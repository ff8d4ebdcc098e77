/*
 * Stand-in for the QuickAction library's (renamed) action popup: one button per action item; a tap
 * reports the item's position to the listener and closes the popup.
 */
package net.londatiga.android;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

public class QuickAction extends l {

	private final LinearLayout items;
	private o listener;

	public QuickAction(Context context) {
		super(context);
		items = new LinearLayout(context);
		window.setContentView(items);
	}

	public void addActionItem(ActionItem item) {
		a(item);
	}

	public void a(ActionItem item) {
		final int pos = items.getChildCount();
		Button button = new Button(context);
		button.setText(item.title);
		button.setCompoundDrawablesWithIntrinsicBounds(null, item.icon, null, null);
		button.setOnClickListener(v -> {
			if (listener != null) {
				listener.a(pos);
			}
			window.dismiss();
		});
		items.addView(button);
	}

	public void setOnActionItemClickListener(o listener) {
		a(listener);
	}

	public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
		a(listener);
	}

	public void a(o listener) {
		this.listener = listener;
	}

	public void a(PopupWindow.OnDismissListener listener) {
		window.setOnDismissListener(listener);
	}
}
