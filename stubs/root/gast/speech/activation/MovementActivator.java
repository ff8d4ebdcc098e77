/*
 * Stand-in for root.gast.speech.activation.MovementActivator (book sample library, not on Maven
 * Central): the activator that waits for a movement of the device; the app only tests for this type.
 */
package root.gast.speech.activation;

public abstract class MovementActivator implements SpeechActivator {
}
