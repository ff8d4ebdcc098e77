/*
 * Stand-in for the QuickAction library's (renamed) action item: a title and an icon.
 */
package net.londatiga.android;

import android.graphics.drawable.Drawable;

public class ActionItem {

	String title;
	Drawable icon;

	public void setTitle(String title) {
		this.title = title;
	}

	public void setIcon(Drawable icon) {
		this.icon = icon;
	}

	public void a(String title) {
		this.title = title;
	}

	public void a(Drawable icon) {
		this.icon = icon;
	}
}
