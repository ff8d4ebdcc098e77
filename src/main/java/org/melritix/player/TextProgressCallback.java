package org.melritix.player;

/**
 * Class which can be extended to follow the text while it is spoken:
 * the sentence ranges or the words, as the playback reaches them.
 */
public abstract class TextProgressCallback {
	/**
	 * Every method is empty, so a subclass overrides only what it follows.
	 */
	public void onStart() {}

	public void onSuccess() {}

	public void onStop() {}

	public void onFailure(Exception exception) {}

	public void onCancel() {}

	/** Called as the sentence from start to end (offsets into the text) begins. */
	public void onRange(int start, int end) {}

	/** Called as a word begins. */
	public void onWord(String word) {}
}
