/*
 * Stand-in for the QuickAction library's (renamed) item click listener: a(position of the item).
 */
package net.londatiga.android;

public interface o {

	void a(int pos);
}
