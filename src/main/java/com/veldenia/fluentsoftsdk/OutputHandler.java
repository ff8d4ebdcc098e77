/*
 * Updates Console1's static textView and buttons according to msg.what, and every message is then
 * passed on to the base Handler.
 */
package com.veldenia.fluentsoftsdk;

import android.text.Layout;

class OutputHandler extends android.os.Handler {
	@Override
	public void handleMessage(android.os.Message msg) {
		switch (msg.what) {
		case 256:
			if (true) {
				// The text comes from the "txt" bundle entry, one line per message.
				Console1.textView.append(msg.getData().getString("txt") + "\n");
				Layout layout = Console1.textView.getLayout();
				if (layout != null) {
					// Scrolls only when the last line's bottom lies below the visible area; e.g.
					// bottom 500, scrollY 200 and height 250 give 50. The layout is null until the
					// view has been laid out.
					int amount = layout.getLineBottom(Console1.textView
							.getLineCount() - 1)
							- Console1.textView.getScrollY()
							- Console1.textView.getHeight();

					if (amount > 0) {
						Console1.textView.scrollBy(0, amount);
					}
				}

			}
			break;
		case 259:
			if (true) {
				Console1.stopButton.setEnabled(true);
				Console1.stopButton.setText("Stop");
				Console1.textView.append("Recording...\n");
			}
			break;
		case 258:
			if (true) {
				Console1.stopButton.setEnabled(true);
				Console1.startButton.setEnabled(true);
				Console1.stopButton.setText("Run Sample");
			}
			break;
		case 257:
			if (true) {
				Console1.stopButton.setEnabled(false);
				Console1.startButton.setEnabled(false);
			}
			break;
		}
		super.handleMessage(msg);
	}

}
