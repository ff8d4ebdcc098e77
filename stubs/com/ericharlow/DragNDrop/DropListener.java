/*
 * Stand-in for Eric Harlow's DragNDrop sample list (com.ericharlow.DragNDrop, not published as a
 * library): told which row was dropped where.
 */
package com.ericharlow.DragNDrop;

public interface DropListener {

	void onDrop(int from, int to);
}
