/*
 * Stand-in for GreenDroid's PagedView (a horizontally paged widget): the swiping is not rebuilt;
 * it keeps the current page, which scrollToNext/scrollToPrevious move (within the adapter's pages),
 * shows that page's view from its adapter and tells its listener of the change.
 */
package greendroid.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PagedView extends FrameLayout {

	public interface OnPagedViewChangeListener {
		/**
		 * Never called here, as nothing is dragged; GreenDroid calls it when a drag starts.
		 */
		void onStartTracking(PagedView pagedView);

		void onStopTracking(PagedView pagedView);

		void onPageChanged(PagedView pagedView, int previousPage, int newPage);
	}

	int currentPage;
	PagedAdapter adapter;
	OnPagedViewChangeListener listener;

	public PagedView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(PagedAdapter adapter) {
		this.adapter = adapter;
		currentPage = 0;
		show();
	}

	public void setOnPageChangeListener(OnPagedViewChangeListener listener) {
		this.listener = listener;
	}

	public int getCurrentPage() {
		return currentPage;
	}

	public void scrollToNext() {
		moveTo(currentPage + 1);
	}

	public void scrollToPrevious() {
		moveTo(currentPage - 1);
	}

	void moveTo(int page) {
		int last = adapter == null ? Integer.MAX_VALUE : adapter.getCount() - 1;
		page = Math.max(0, Math.min(page, last));
		int previous = currentPage;
		currentPage = page;
		show();
		if (listener != null && page != previous) {
			listener.onPageChanged(this, previous, page);
		}
	}

	void show() {
		removeAllViews();
		if (adapter != null && currentPage < adapter.getCount()) {
			addView(adapter.getView(currentPage, null, this));
		}
	}
}
