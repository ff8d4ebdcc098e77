/*
 * Stand-in for root.gast.speech.activation.WordActivator (book sample library, not on Maven
 * Central): the activator that waits for a spoken word; the app only tests for this type.
 */
package root.gast.speech.activation;

public abstract class WordActivator implements SpeechActivator {
}
