/*
 * Stand-in for GreenDroid's PageIndicator (a row of dots for the pages): the dots are not drawn;
 * it keeps which one is active.
 */
package greendroid.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicator extends View {

	int activeDot;

	public PageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setActiveDot(int index) {
		activeDot = index;
	}
}
