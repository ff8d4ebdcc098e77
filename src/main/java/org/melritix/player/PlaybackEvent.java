/*
 * Playback states PlaybackEventTask routes to listeners and to progress-thread start and stop.
 */
package org.melritix.player;

public enum PlaybackEvent {
	PLAY_STARTED,
	PLAY_SUCCESSFUL,
	PLAY_STOPPED,
	PLAY_FAILURE,
	PLAY_CANCELED
}
