package org.melritix.player.util;

/**
 * Meta information sent along with a speech request: where the audio is made for.
 */
public class MetaSource {
	private final String data;

	public MetaSource() {
		// Fixed when the object is built, for example "source=android;sdk=30".
		this.data = "source=android;sdk=" + android.os.Build.VERSION.SDK_INT;
	}

	public String getData() {
		return data;
	}
}
