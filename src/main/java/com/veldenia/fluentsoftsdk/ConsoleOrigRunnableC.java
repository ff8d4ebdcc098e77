/*
 * Runnable that runs the held Console_orig's phrase-spotting routine on whatever thread executes
 * it.
 */
package com.veldenia.fluentsoftsdk;

class ConsoleOrigRunnableC implements Runnable {
    final Console_orig console;

    ConsoleOrigRunnableC(Console_orig console) {
        this.console = console;
    }

    public void run() {
        console.runPhraseSpotting();
    }
}
