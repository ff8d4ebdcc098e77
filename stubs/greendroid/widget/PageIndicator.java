/*
 * Stand-in for GreenDroid's PageIndicator (a row of dots for the pages): the dots are not drawn;
 * it keeps how many there are and which one is active.
 */
package greendroid.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicator extends View {

	int activeDot;
	int dotCount;

	public PageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDotCount(int count) {
		dotCount = count;
	}

	public void setActiveDot(int index) {
		activeDot = index;
	}
}
