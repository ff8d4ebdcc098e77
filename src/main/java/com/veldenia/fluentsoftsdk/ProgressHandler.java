/*
 * Handler that advances the held Console_orig's waitDialog by 10 for every message, whatever its
 * code.
 */
package com.veldenia.fluentsoftsdk;

import android.os.Handler;
import android.os.Message;

class ProgressHandler extends Handler {
    final Console_orig console;

    ProgressHandler(Console_orig console) {
        this.console = console;
    }

    public void handleMessage(Message msg) {
        console.waitDialog.incrementProgressBy(10);
    }
}
