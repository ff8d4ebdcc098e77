/*
 * Runnable that runs Console_car's phrase-spotting loop; launchZikTok1 starts it on a new thread.
 */
package com.veldenia.fluentsoftsdk;

class PhrasespotWorkerA implements Runnable {
    final Console_car console;

    PhrasespotWorkerA(Console_car console) {
        this.console = console;
    }

    public void run() {
        console.runPhrasespot();
    }
}
