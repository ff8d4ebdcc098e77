/*
 * Stand-in for Eric Harlow's DragNDrop sample list: a ListView whose rows are dragged by touch. A
 * row pressed and let go over another row is dropped there; one let go past the list's right edge
 * is removed.
 */
package com.ericharlow.DragNDrop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

public class DragNDropListView extends ListView {

	DropListener dropListener;
	RemoveListener removeListener;
	DragListener dragListener;
	int startPosition = INVALID_POSITION;
	View dragged;

	public DragNDropListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDropListener(DropListener listener) {
		dropListener = listener;
	}

	public void setRemoveListener(RemoveListener listener) {
		removeListener = listener;
	}

	public void setDragListener(DragListener listener) {
		dragListener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int x = (int) ev.getX();
		int y = (int) ev.getY();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			startPosition = pointToPosition(x, y);
			if (startPosition == INVALID_POSITION) {
				return super.onTouchEvent(ev);
			}
			dragged = getChildAt(startPosition - getFirstVisiblePosition());
			if (dragListener != null && dragged != null) {
				dragListener.onStartDrag(dragged);
			}
			return true;
		case MotionEvent.ACTION_MOVE:
			if (startPosition != INVALID_POSITION && dragListener != null) {
				dragListener.onDrag(x, y, this);
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (startPosition == INVALID_POSITION) {
				return super.onTouchEvent(ev);
			}
			if (dragListener != null && dragged != null) {
				dragListener.onStopDrag(dragged);
			}
			int endPosition = pointToPosition(Math.min(x, getWidth() - 1), y);
			if (x >= getWidth() && removeListener != null) {
				removeListener.onRemove(startPosition);
			} else if (endPosition != INVALID_POSITION && dropListener != null) {
				dropListener.onDrop(startPosition, endPosition);
			}
			startPosition = INVALID_POSITION;
			dragged = null;
			return true;
		default:
			return super.onTouchEvent(ev);
		}
	}
}
