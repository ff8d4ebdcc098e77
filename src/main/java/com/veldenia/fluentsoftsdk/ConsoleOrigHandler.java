/*
 * Handler that asks the held Console_orig to start listening when status 273 arrives, then passes
 * every message to the base Handler.
 */
package com.veldenia.fluentsoftsdk;

import android.os.Handler;
import android.os.Message;

class ConsoleOrigHandler extends Handler {
    final Console_orig console;

    ConsoleOrigHandler(Console_orig console) {
        this.console = console;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 273:
            	console.startListening();
                break;
        }
        super.handleMessage(msg);
    }
}
