/*
 * Stand-in for the RecognizerIntentFactory of the book sample library root.gast.speech (not on
 * Maven Central): the recognizer intent of a web search, to which the caller adds its extras.
 */
package root.gast.speech;

import android.content.Intent;
import android.speech.RecognizerIntent;

public class RecognizerIntentFactory {

	public static Intent getWebSearchRecognizeIntent() {
		return new Intent(RecognizerIntent.ACTION_WEB_SEARCH);
	}
}
