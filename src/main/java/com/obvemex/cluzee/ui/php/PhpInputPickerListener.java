/*
 * Keeps a reference to the input activity and defines no methods of its own.
 */
package com.obvemex.cluzee.ui.php;

import com.obvemex.cluzee.ui.misc.markers.ItemMarker;

class PhpInputPickerListener implements ItemMarker {
	final PhpInputActivity activity;

	PhpInputPickerListener(final PhpInputActivity activity) {
		this.activity = activity;
	}
}
