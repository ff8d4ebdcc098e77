/*
 * Runnable that runs Console_car's phrase-spotting loop; startListening starts it on a new thread.
 */
package com.veldenia.fluentsoftsdk;

class PhrasespotWorkerB implements Runnable {
    final Console_car console;

    PhrasespotWorkerB(Console_car console) {
        this.console = console;
    }

    public void run() {
        console.runPhrasespot();
    }
}
