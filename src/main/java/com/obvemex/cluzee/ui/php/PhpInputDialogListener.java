/*
 * Keeps a reference to the input activity and defines no methods of its own.
 */
package com.obvemex.cluzee.ui.php;

import com.obvemex.cluzee.ui.misc.markers.ItemListener;

class PhpInputDialogListener implements ItemListener {
	final PhpInputActivity activity;

	PhpInputDialogListener(final PhpInputActivity activity) {
		this.activity = activity;
	}
}
