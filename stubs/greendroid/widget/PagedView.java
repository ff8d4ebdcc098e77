/*
 * Stand-in for GreenDroid's PagedView (a horizontally paged widget): the page rendering is not
 * rebuilt; it keeps the current page, which scrollToNext/scrollToPrevious move.
 */
package greendroid.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PagedView extends FrameLayout {

	public interface OnPagedViewChangeListener {
		void onStartTracking(PagedView pagedView);

		void onStopTracking(PagedView pagedView);

		void onPageChanged(PagedView pagedView, int previousPage, int newPage);
	}

	int currentPage;

	public PagedView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void scrollToNext() {
		currentPage++;
	}

	public void scrollToPrevious() {
		currentPage = Math.max(0, currentPage - 1);
	}
}
