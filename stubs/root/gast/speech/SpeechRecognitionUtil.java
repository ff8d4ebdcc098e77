/* Stand-in for the root.gast.speech helper (not on Maven Central): whether the device has a speech recognizer,
 * and a language-details request, which asks the recognizer for nothing here (its listener has no callback). */
package root.gast.speech;

import android.content.Context;
import android.speech.SpeechRecognizer;

public class SpeechRecognitionUtil {
	public static boolean isSpeechAvailable(Context context) {
		return SpeechRecognizer.isRecognitionAvailable(context);
	}

	public static void getLanguageDetails(Context context, OnLanguageDetailsListener listener) {
	}
}
