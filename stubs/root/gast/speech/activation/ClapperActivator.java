/*
 * Stand-in for root.gast.speech.activation.ClapperActivator (book sample library, not on Maven
 * Central): the activator that waits for a clap; the app only tests for this type.
 */
package root.gast.speech.activation;

public abstract class ClapperActivator implements SpeechActivator {
}
