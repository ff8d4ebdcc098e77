/*
 * Stand-in for GreenDroid's PagedAdapter: the adapter type of a PagedView's pages.
 */
package greendroid.widget;

import android.widget.BaseAdapter;

public abstract class PagedAdapter extends BaseAdapter {
}
