/*
 * Paces progress callbacks against the player position: mode 1 reports each sentence's character
 * range in text via rangeListener.onRange, mode 0 each word via wordListener.onWord. Both sum item
 * durations and poll proxy.getCurrentPosition until it passes the running total before the next
 * item.
 */
package org.melritix.player;

/**
 * Follows the playback position and reports progress:
 * mode 1 reports sentence ranges of the text, mode 0 reports single words.
 */
class ProgressThread extends Thread {
	String text;
	int mode;
	/**
	 * Cleared by setRunning(false) or by the stall check; read before each report and inside each
	 * polling loop.
	 */
	boolean running = true;
	final ServiceHelper proxy;
	
	public ProgressThread(ServiceHelper proxy, String text, int mode) {
		this.proxy = proxy;
		this.text = text;
		this.mode = mode;
	}
	
	public void setRunning(boolean running) {
		this.running = running;
	}
	
	public void run() {
		if (mode == 1) {
			int numSentences = proxy.sentences.getCount();
			int nanosToMillis = 1000000;
			int currPos;
			try {
				currPos = proxy.getCurrentPosition();
			} catch (Exception e) {
				e.printStackTrace();
                // A failed first read falls back to 300000 so the wait loop below keeps polling.
                currPos = 300000;
			}
			// wait until the player reports a usable position
			while (currPos >= 300000) {
				try {
					Thread.sleep(100);
					currPos = proxy.getCurrentPosition();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// lastEndIndex makes each sentence search start after the previous match, so repeated
			// sentences map to successive occurrences.
			int lastEndIndex = 0;
			int playedDuration = 0;
			int lastPos = -1;

			for (int i = 0; i < numSentences; i++) {
				String sentence = proxy.sentences.getText(i);
				int startIndex = text.indexOf(sentence, lastEndIndex);
				int endIndex = startIndex + sentence.length();

				// playedDuration is the cumulative end point: durations 1200 and 800 give targets
				// 1200, then 2000.
				playedDuration += proxy.sentences.getDuration(i);
				
				lastEndIndex = endIndex;

				if (running == false) {
					return;
				}
                // The range is reported as the sentence begins, then the loop below waits until
                // the position reaches its end.
                proxy.rangeListener.onRange(startIndex, endIndex);
				
				try {
					currPos = proxy.getCurrentPosition();
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
				
				float nanoTime = System.nanoTime();
				while (currPos < playedDuration) {
					try {
						currPos = proxy.getCurrentPosition();
					} catch (Exception e) {
						e.printStackTrace();
						return;
					}

					long currentNanoTime = System.nanoTime();
					if (currPos != lastPos) {
						// playback advanced, so the stall timer restarts
						nanoTime = currentNanoTime;
						lastPos = currPos;
					}
					float difference = currentNanoTime - nanoTime;
					// Nanoseconds divided by 1000000 give milliseconds; 5000000000 ns without
					// progress gives 5000, which ends tracking.
					int currentMilliTime = (int) (((float) difference) / nanosToMillis);
					// stop tracking after five seconds without playback progress
					if (currentMilliTime >= 5000) {
						running = false;
					}
					
					if (running == false) {
						break;
					}
				}
			}
			
			return;
		}
		
		if (mode == 0) {
			int numWords = proxy.words.getCount();
			int nanosToMillis = 1000000;
			int currPos;
			try {
				currPos = proxy.getCurrentPosition();
			} catch (Exception e) {
				e.printStackTrace();
                currPos = 300000;
			}
			// wait until the player reports a usable position
			while (currPos >= 300000) {
				try {
					Thread.sleep(100);
					currPos = proxy.getCurrentPosition();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			int playedDuration = 0;

			// Same pacing as mode 1, but each word is reported by its text alone with no index
			// lookup.
			for (int i = 0; i < numWords; i++) {
				int currentWordDuration = proxy.words.getDuration(i);
				playedDuration += currentWordDuration;
				
				if (running == false) {
					return;
				}
				
				String word = proxy.words.getText(i);
				proxy.wordListener.onWord(word);
				
				try {
					currPos = proxy.getCurrentPosition();
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
				
				// Unlike mode 1, this timer is set once per word and is not reset when the
				// position moves.
				float nanoTime = System.nanoTime();
				while (currPos < playedDuration) {
					try {
						currPos = proxy.getCurrentPosition();
					} catch (Exception e) {
						e.printStackTrace();
						return;
					}

					long currentNanoTime = System.nanoTime();
					float difference = currentNanoTime - nanoTime;
					int currentMilliTime = (int) (((float) difference) / nanosToMillis);
					// stop tracking after five seconds on one word
					if (currentMilliTime >= 5000) {
						running = false;
					}
					
					if (running == false) {
						break;
					}
				}
			}
			
			return;
		}
	}
}
