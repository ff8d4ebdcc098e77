package com.veldenia.fluentsoftsdk;

import android.os.Handler;
import android.os.Message;

/**
 * Starts the activator when status MSG_CLUZEE arrives, which the spotting loop sends when it ends.
 */
class ConsoleStartHandler extends Handler {
    final Console console;

    ConsoleStartHandler(Console console) {
        this.console = console;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case Console.MSG_CLUZEE:
                console.startActivator();
                break;
        }
        super.handleMessage(msg);
    }
}
