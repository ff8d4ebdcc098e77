/*
 * Dialog click listener that finishes the trigger on any button, whatever the button index.
 */
package com.obvemex.cluzee.ui.handsfree;

import android.content.DialogInterface;

class FinishClickListener implements DialogInterface.OnClickListener {
    final CluzeeHandsfreeTrigger trigger;
    FinishClickListener(CluzeeHandsfreeTrigger trigger) {
        this.trigger = trigger;
    }
    public void onClick(DialogInterface dialog, int i) {
    	trigger.finish();
    }
}
