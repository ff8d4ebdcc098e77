/*
 * Cancel listener that keeps a trigger reference but does nothing when its dialog is cancelled.
 */
package com.obvemex.cluzee.ui.handsfree;

import android.content.DialogInterface;

class TriggerCancelListener implements DialogInterface.OnCancelListener {
    final CluzeeHandsfreeTrigger trigger;
    TriggerCancelListener(CluzeeHandsfreeTrigger trigger) {
        this.trigger = trigger;
    }
    public void onCancel(DialogInterface dialog) {
    }
}
