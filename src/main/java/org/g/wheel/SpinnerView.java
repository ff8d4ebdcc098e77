/*
 * Shows adapter items one per full view size, laid out side by side horizontally when orientation
 * is 0 and stacked vertically otherwise, shifted by a shared scroll offset. Touches go to a
 * gesture detector, and when a release is not consumed the offset is animated to the nearest item
 * boundary. The position is updated only once the offset lands exactly on a boundary, and the
 * prev/next buttons are then enabled to match. Gaining focus shows prev/next popups beside the
 * view and schedules an UPDATE_POPUPS message. Losing focus or detaching from the window dismisses
 * them.
 */
package org.g.wheel;

import android.graphics.Rect;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.Scroller;
import android.widget.SpinnerAdapter;

import java.util.Map;

public class SpinnerView extends ViewGroup {
	
	// Message codes posted to the handler
	private static final int STICK_TO_ITEM=1;
	private static final int UPDATE_POPUPS=2;
	
	/**
	 * Width of the view in horizontal mode and height otherwise, set in onMeasure, so each item
	 * fills the view.
	 */
	private int itemSize;
	private int scrollOffset;
	private Rect visibleRect;
	private GestureDetector gestureDetector;
	private Scroller scroller;

	private int orientation = 0;

	private SpinnerAdapter adapter;
	private int position;

	private Map<View, Integer> childPositions;
	private ImageButton nextButton;
	private ImageButton prevButton;
	private PopupWindow nextPopup;
	private PopupWindow prevPopup;

	private int duration;

	private long delay;
	
	Handler handler;
    
	private void snapToItem() {
		// With itemSize 100 and offset 260, the remainder is 60, which is over half, so dest
		// becomes 300. An offset of 240 gives dest 200.
		int remainder = scrollOffset % itemSize;
		if (remainder != 0) {
			int dest = scrollOffset - remainder;
			if (remainder > itemSize / 2)
				dest += itemSize;
			scroller.startScroll(scrollOffset, 0, dest - scrollOffset, 0, duration);
			handler.sendEmptyMessage(STICK_TO_ITEM);
		}
		else {
			// Reached only when the offset is a whole multiple of itemSize.
			position = scrollOffset / itemSize;
			updateButtons();
		}
	}

	private void updateButtons() {
		if (adapter!=null) {
			prevButton.setEnabled(position>0);
			// With 3 items, position 2 disables next, and position 0 disables prev.
			nextButton.setEnabled(position+1<adapter.getCount());
		}
	}

	private void restartTimer() {
		handler.removeMessages(UPDATE_POPUPS);
		handler.sendEmptyMessageDelayed(UPDATE_POPUPS, delay);
	}
	
	private void showPopups() {
		// Both popups are reshown if either one is hidden.
		if (!prevPopup.isShowing() || !nextPopup.isShowing()) {
			getGlobalVisibleRect(visibleRect);
			if (orientation==0) {
				prevPopup.showAtLocation(this, 0, visibleRect.left, visibleRect.centerY()-prevPopup.getHeight()/2);
				nextPopup.showAtLocation(this, 0, visibleRect.right-nextPopup.getWidth(), visibleRect.centerY()-nextPopup.getHeight()/2);
			}
			else {
				prevPopup.showAtLocation(this, 0, visibleRect.centerX()-prevPopup.getWidth()/2, visibleRect.top-prevPopup.getHeight());
				nextPopup.showAtLocation(this, 0, visibleRect.centerX()-nextPopup.getWidth()/2, visibleRect.bottom);
			}
			// Clears any pending UPDATE_POPUPS first, so only one stays queued.
			restartTimer();
		}
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		prevPopup.dismiss();
		nextPopup.dismiss();
	}

	@Override
	protected void onFocusChanged(boolean gainFocus, int direction,
			Rect previouslyFocusedRect) {
		super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
		if (gainFocus) {
			showPopups();
		}
		else {
			handler.removeMessages(UPDATE_POPUPS);
			prevPopup.dismiss();
			nextPopup.dismiss();
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (View child: childPositions.keySet()) {
			// A zero width marks a child not yet placed, so already placed children keep their
			// bounds. With index 2, itemSize 100 and offset 150, the child starts at 50.
			if (child.getWidth() == 0) {
				int childIndex = childPositions.get(child);
				if (orientation==0) {
					int childLeft = childIndex * itemSize - scrollOffset;
					child.layout(childLeft, 0, childLeft + r - l, b - t);					
				}
				else {
					int childTop = childIndex * itemSize - scrollOffset;
					child.layout(0, childTop, r - l, childTop + b - t);					
				}
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		itemSize = (orientation == 0)?getMeasuredWidth():getMeasuredHeight();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A release the detector does not consume falls through to snapping.
		if (gestureDetector.onTouchEvent(event))
			return true;
		
		switch(event.getAction()) {
		case MotionEvent.ACTION_UP: {
			snapToItem();				
		}
		}
		
		return true;
	}

	protected SpinnerView() {
		super(null);
	}
	
}
