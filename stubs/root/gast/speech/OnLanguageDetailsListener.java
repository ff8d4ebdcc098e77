/* Stand-in for the "Professional Android Sensor Programming" speech helpers (root.gast.speech, not on Maven
 * Central): the listener type of SpeechRecognitionUtil.getLanguageDetails; its callers implement no member. */
package root.gast.speech;

public interface OnLanguageDetailsListener {
}
