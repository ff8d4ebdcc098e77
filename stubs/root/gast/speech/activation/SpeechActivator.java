/*
 * Stand-in for root.gast.speech.activation.SpeechActivator (book sample library, not on Maven
 * Central): something that waits for a trigger (a word, a movement, a clap) before listening.
 */
package root.gast.speech.activation;

public interface SpeechActivator {
	void detectActivation();

	void stop();
}
