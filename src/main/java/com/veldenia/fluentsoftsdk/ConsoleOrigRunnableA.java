/*
 * Runnable that runs the held Console_orig's phrase-spotting routine on whatever thread executes
 * it.
 */
package com.veldenia.fluentsoftsdk;

class ConsoleOrigRunnableA implements Runnable {
    final Console_orig console;

    ConsoleOrigRunnableA(Console_orig console) {
        this.console = console;
    }

    public void run() {
        console.runPhraseSpotting();
    }
}
