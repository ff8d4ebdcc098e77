/*
 * Stand-in for root.gast.speech.activation.SpeechActivatorFactory (book sample library, not on
 * Maven Central): the label of an activator, the kind of trigger it waits for.
 */
package root.gast.speech.activation;

import android.content.Context;

public class SpeechActivatorFactory {

	public static String getLabel(Context context, SpeechActivator speechActivator) {
		if (speechActivator instanceof WordActivator) {
			return "Word";
		} else if (speechActivator instanceof MovementActivator) {
			return "Movement";
		} else if (speechActivator instanceof ClapperActivator) {
			return "Clapper";
		}
		return "None";
	}
}
