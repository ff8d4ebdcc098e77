/*
 * Stand-in for Eric Harlow's DragNDrop sample list: told which row was dragged off the list.
 */
package com.ericharlow.DragNDrop;

public interface RemoveListener {

	void onRemove(int which);
}
