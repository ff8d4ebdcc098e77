package com.veldenia.fluentsoftsdk;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.nio.ByteBuffer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The audio recorder of the consoles: run on its own thread, it reads 16 kHz mono 16-bit PCM from
 * the microphone while recording and queues each buffer for getBuffer(), which the spotting loops
 * hand to the native engine with a count of bufferSize samples.
 */
public class Record implements Runnable {
	/**
	 * 1600 samples at 16000 Hz is 100 ms of audio per buffer.
	 */
	static final int RATE = 16000;
	public long bufferSize = 1600;
	/**
	 * headerSize and fileType copy bufferSize when the object is built; changing bufferSize later
	 * does not change them.
	 */
	public long headerSize = bufferSize;
	public long fileType = bufferSize;
	public long format = AudioFormat.ENCODING_PCM_16BIT;
	private final BlockingQueue<ByteBuffer> buffers = new LinkedBlockingQueue<ByteBuffer>();
	private volatile boolean running = true;
	private volatile boolean recording = false;
	private AudioRecord audio;

	public void run() {
		// Two bytes for each 16-bit sample: 1600 samples is 3200 bytes. The size is read once per
		// thread, when run starts.
		int bytes = (int) bufferSize * 2;
		try {
			while (running) {
				synchronized (this) {
					// The check and the wait are made under the lock, so a notifyAll from start()
					// or cancel() cannot slip in between them.
					while (running && !recording) {
						wait();
					}
				}
				if (!running) {
					break;
				}
				// One AudioRecord is reused across start and stop. Its buffer is at least the
				// device minimum.
				if (audio == null) {
					audio = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE,
							AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT,
							Math.max(bytes, AudioRecord.getMinBufferSize(RATE,
									AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)));
				}
				audio.startRecording();
				while (running && recording) {
					// Each read gets a fresh buffer, because queued buffers still belong to the
					// consumer.
					ByteBuffer buffer = ByteBuffer.allocateDirect(bytes);
					if (audio.read(buffer, bytes) > 0) {
						buffers.offer(buffer);
					} else {
						// A read that returns nothing waits 100 ms instead of spinning.
						Thread.sleep(100);
					}
				}
				audio.stop();
			}
		} catch (InterruptedException e) {
			running = false;
		} catch (RuntimeException e) {
			// A failure from the audio device also clears recording, so isRecording() stops
			// reporting true.
			running = false;
			recording = false;
		}
		// The device is released whichever way the loop ended.
		if (audio != null) {
			audio.release();
			audio = null;
		}
	}

	public synchronized void start() {
		// Drops audio left over from the previous session, so the consumer gets no stale audio.
		buffers.clear();
		// A recorder whose thread has ended gives no buffers, so it does not claim to record.
		recording = running;
		notifyAll();
	}

	public void startRecording() {
		start();
	}

	public synchronized void stop() {
		// No notify is needed here: the read loop checks recording after each buffer.
		recording = false;
	}

	public void stopRecording() {
		stop();
	}

	public boolean isRecording() {
		return recording;
	}

	public boolean isRunning() {
		return running;
	}

	public synchronized void cancel() {
		running = false;
		recording = false;
		// Wakes the waiting thread so that it can see running is false and exit.
		notifyAll();
	}

	public void release() {
		cancel();
	}

	public ByteBuffer getBuffer() throws InterruptedException {
		// Blocks until a buffer arrives; after the thread has ended, it only returns when
		// interrupted.
		return buffers.take();
	}
}
