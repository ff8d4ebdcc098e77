/*
 * Runnable that runs the held Console_orig's phrase-spotting routine on whatever thread executes
 * it.
 */
package com.veldenia.fluentsoftsdk;

class ConsoleOrigRunnableB implements Runnable {
    final Console_orig console;

    ConsoleOrigRunnableB(Console_orig console) {
        this.console = console;
    }

    public void run() {
        console.runPhraseSpotting();
    }
}
