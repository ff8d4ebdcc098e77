/*
 * Activity that drives a native speech library through JNI. onCreate stores the console text view
 * and two buttons in static fields. runTask, chosen by Sample.sampleCount, runs one build,
 * recognition, phrase-spotting or speaker task, streaming Sample.recorder buffers into the native
 * pipe calls. Progress goes out only through sendStatus, which posts Messages to the shared static
 * handler. The static initializer loads the native library and records in nativeLoaded whether
 * that worked.
 */
package com.veldenia.fluentsoftsdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.method.ScrollingMovementMethod;
import android.widget.Button;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;

import java.nio.ByteBuffer;

/**
 * Console screen for the native speech engine; runTask picks one operation from
 * Sample.sampleCount and reports progress through handler.
 */
public class Console1 extends Activity
{
	/**
	 * These fields are static, so each onCreate overwrites the views set by any earlier instance
	 * of this activity.
	 */
	public static TextView textView = null;

	public static Button startButton = null;
	public static Button stopButton = null;

	/****** Fluent&FluentSoft speech recognition engine interface *****/
	public native void buildList(String input_path);	
	public native void buildGrammar(String input_path);	
	public native void buildIncremental(String input_path);	
	public native void recogList(String input_path);	
	public native void recogGrammar(String input_path);

	// use pipe (streaming) mode for phrasespot
	public native long phrasespotInit(String input_path);
	/**
	 * Each streaming call takes a handle from its matching Init. runTask treats a zero handle as
	 * failure and passes every recorder buffer together with its header size.
	 */
	public native String phrasespotPipe(long handle, ByteBuffer recordingBuffer, long headerSize);
	public native void phrasespotClose(long handle);

	// use pipe (streaming) mode for recognition pipe
	public native long recogPipeInit(String input_path);
	public native long recogPipePipe(long handle, ByteBuffer recordingBuffer, long headerSize, String resultsPath);
	public native void recogPipeClose(long handle);

	// use pipe (streaming) mode for TSI verfication/identification
	public native short speakerVerificationInit(short userIDLength, String resultsPath);
	public native short speakerVerificationLoadUser(long handle, String resultsPath);
	public native short speakerVerificationPipe(long handle, ByteBuffer recordingBuffer, long headerSize);
	public native short speakerVerificationResult(long handle, short user_ID, short load, short save, String resultsPath);
	public native void speakerVerificationClose(long handle);
	public native short speakerIdentificationInit(short NumSpeakers, short samples_per_enroll, String resultsPath);
	public native short speakerIdentificationPipe(long handle, ByteBuffer recordingBuffer, long headerSize);
	public native short speakerIdentificationResult(long handle, short wavPos, short numTokens, short NumSpeakers, short samples_per_enroll);
	public native void speakerIdentificationClose(long handle);

	/*****************************************************************/

	/****************** Functions **************************************************/
	// Start the program.
	public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );

		// The layout must contain TextView01, Button01 and Button02. Otherwise findViewById
		// returns null and the next call on that view throws.
		setContentView( R.layout.console );

		textView = (TextView) findViewById( R.id.TextView01 );

		textView.setMovementMethod( new ScrollingMovementMethod() );

		startButton = (Button) findViewById( R.id.Button01 );

		startButton.setOnClickListener( new CloseClickListener( this ) );

		stopButton = (Button) findViewById( R.id.Button02 );

		stopButton.setOnClickListener( new ToggleClickListener( this ) );
	}

	// Post a status code, with optional text, to the UI handler.
	static void sendStatus(int opCode, String message)
	{
		// Text travels under the bundle key "txt". With null text the message carries only the
		// code, as it does for the start, microphone and end signals.
		final Message msg = new Message();
		msg.what = opCode;
		if (message != null)
		{
			final Bundle data = new Bundle();
			data.putString( "txt", message );
			msg.setData(data);
		}
		// The handler is static final, so messages from any instance or thread go to the single
		// handler built when the class is initialized.
		handler.sendMessage(msg);
	}

	static final Handler handler = new OutputHandler();

	static boolean nativeLoaded;

	static
	{ 
		// UnsatisfiedLinkError is caught so that the class still loads without the native library,
		// in which case nativeLoaded is false.
		try {
			System.loadLibrary("fssdk");
			nativeLoaded = true;
		} catch (UnsatisfiedLinkError e) {
			nativeLoaded = false;
		}
	}	/* Link the C++ portion of the program */

	// Runs the selected speech task; status code 256 carries console text,
	// 257, 259 and 258 mark start, microphone opened and end.
	public void runTask()
	{
		// Without the native library no status is sent at all, not even the start or end code.
		if (!nativeLoaded) {
			return;
		}
		sendStatus( 257, null );

		/*************************** BEGIN: our JNI calls ******************************/
		if( Sample.sampleCount == 0 )
		{
			buildList( Sample.filesDirPath );
		}
		else 
		if( Sample.sampleCount == 1 )
		{
			buildGrammar( Sample.filesDirPath );
		}
		else 
		if( Sample.sampleCount == 2 )
		{
			buildIncremental( Sample.filesDirPath );
		}
		else 
		if( Sample.sampleCount == 3 )
		{
			recogList( Sample.filesDirPath );
		}
		else 
		if( Sample.sampleCount == 4 )
		{
			recogGrammar( Sample.filesDirPath );
		}
		else 
		if( Sample.sampleCount == 5 )
		{
			long keywordspotHandle = phrasespotInit( Sample.filesDirPath );

			// A zero handle skips phrase spotting silently, and the end code is still sent.
			if( keywordspotHandle != 0 )
			{
				String output = null;

				Sample.recorder.startRecording();
				sendStatus(259, null);

				// Reads buffers until the native call returns a non-null string or the recorder
				// stops on its own. An InterruptedException from getBuffer is rethrown as
				// IllegalStateException.
				while( Sample.recorder.isRecording() )
				{
					final ByteBuffer recordingBuffer;
					try
					{
						recordingBuffer = Sample.recorder.getBuffer();
					}
					catch( final InterruptedException e )
					{
						throw new IllegalStateException("WorkerThread: getBuffer failed");
					}
					output = phrasespotPipe( keywordspotHandle, recordingBuffer, Sample.recorder.headerSize );

					if( output != null )
					{
						Sample.recorder.stopRecording();	/* Stop recording */

						break;
					}
				}

				phrasespotClose( keywordspotHandle );
			}
		}
		else 
		if( Sample.sampleCount == 6 )
		{
			long recogPipeHandle = recogPipeInit( Sample.filesDirPath );

			if( recogPipeHandle != 0 )
			{
				long recogStatus = 0;
				Sample.recorder.startRecording();
				sendStatus(259, null);

				// Any status other than 1 ends recording, and the results path is passed with
				// every buffer.
				while( Sample.recorder.isRecording() )
				{
					final ByteBuffer recordingBuffer;
					try
					{
						recordingBuffer = Sample.recorder.getBuffer();
					}
					catch( final InterruptedException e )
					{
						throw new IllegalStateException("WorkerThread: getBuffer failed");
					}
					recogStatus = recogPipePipe( recogPipeHandle, recordingBuffer, Sample.recorder.headerSize, Sample.filesDirPath );

					if( recogStatus != 1 )	/* 1 indicates the recognition is not complete */
					{
						Sample.recorder.stopRecording();	/* Stop recording */
						break;
					}
				}
				recogPipeClose( recogPipeHandle );
			}
		}
		else 
		if( Sample.sampleCount == 7 )
		{
			short samples_per_enroll = 3;
			short samples_per_verify = 3;
			long spkrIdHandle = speakerVerificationInit( samples_per_enroll, Sample.filesDirPath );

			// A zero handle throws out of runTask here, unlike in tasks 5 and 6, so no end code is
			// sent.
			if( spkrIdHandle == 0 )
			{
				throw new IllegalStateException("WorkerThread: speakerVerificationInit failed");
			}

			short user_ID = 1;
			long recogStatus = 0;
			short loadUser = 1;
			short is_enroll = 0;
			short is_verify = samples_per_verify;

			// A user that could not be loaded is enrolled first
			if( speakerVerificationLoadUser( spkrIdHandle, Sample.filesDirPath ) != loadUser )
			{
				is_enroll = samples_per_enroll;
				is_verify = (short) ( samples_per_enroll + samples_per_verify );
			}

			// Each pass records one sample. When the user loaded, is_enroll is 0 and is_verify is
			// 3, so IDs 1 to 3 are verify passes. When the user did not load, is_enroll is 3 and
			// is_verify is 6, so IDs 1 to 3 enroll and IDs 4 to 6 show as Verify User 1 to 3 of 3.
			while ( user_ID <= is_verify )
			{
				if( user_ID <= is_enroll )
				{
					sendStatus(256, "\n-----\nEnroll User: " + user_ID + " of " + is_enroll);
				}
				else
				{
					sendStatus(256, "\n-----\nVerify User: " + (user_ID - is_enroll) + " of " + (is_verify - is_enroll));
				}

				Sample.recorder.startRecording();
				sendStatus(259, null);

				sendStatus(256, "Say: HELLO BLUE GENIE");

				// A status of 2 ends this sample and fetches its result, a status of 0 throws, and
				// any other value keeps reading buffers.
				while( Sample.recorder.isRecording() )
				{
					final ByteBuffer recordingBuffer;
					try
					{
						recordingBuffer = Sample.recorder.getBuffer();
					}
					catch( final InterruptedException e )
					{
						throw new IllegalStateException("WorkerThread: getBuffer failed");
					}
					recogStatus = speakerVerificationPipe( spkrIdHandle, recordingBuffer, Sample.recorder.headerSize );

					if( recogStatus == 2 )		/* 2 indicates the sample is complete */
					{
						// The result call receives is_enroll and is_verify as its load and save
						// arguments.
						Sample.recorder.stopRecording();	/* Stop recording */

						/*** NOW GET THE RESULTS ***/
						speakerVerificationResult( spkrIdHandle, user_ID, is_enroll, is_verify, Sample.filesDirPath );
					    break;
					}
					else if( recogStatus == 0 )
					{
						throw new IllegalStateException("WorkerThread: speakerVerificationPipe failed");
					}
				}
				// The counter advances even when recording stopped without status 2, so a pass can
				// end with no result call.
				user_ID++;
			}

			speakerVerificationClose( spkrIdHandle );
		}/* endif( phr..bufferCount == 7 ) */
		else
		if( Sample.sampleCount == 8 )
		{
			final short NUMSPEAKERS = 2;
			final short SAMPLES_PER_PERSON = 3;
			final short TEST_SAMPLES_PER_PERSON = 5;
			long spkrIdHandle = speakerIdentificationInit( NUMSPEAKERS, SAMPLES_PER_PERSON, Sample.filesDirPath );

			if( spkrIdHandle == 0 )
			{
				throw new IllegalStateException("WorkerThread: speakerIdentificationInit failed");
			}

			long recogStatus = 0;
			short wavpos = 0;

			// Two speakers times 3 enroll samples plus 5 tests gives 11 passes, wavpos 0 to 10,
			// and this total goes to the result call as numTokens.
			final short numPatterns = (short) ( (NUMSPEAKERS*SAMPLES_PER_PERSON) + TEST_SAMPLES_PER_PERSON );

			while ( wavpos < numPatterns )
			{
				// For wavpos 4, the speaker is 4/3+1 = 2 and the sample is 4%3+1 = 2.
				final int enrollNum = wavpos/SAMPLES_PER_PERSON + 1;
				final int enrollHit = wavpos%SAMPLES_PER_PERSON + 1;

				// Passes 0 to 5 enroll, with a speaker header at 0 and 3. Passes 6 to 10 are tests
				// 1 to 5, since toks = wavpos - 6 + 1.
				if( wavpos < (NUMSPEAKERS * SAMPLES_PER_PERSON) )
				{
					if( wavpos%SAMPLES_PER_PERSON == 0 )
						sendStatus(256, "\n========== ENROLL USER: " + enrollNum + " of " + NUMSPEAKERS+"==========");
					sendStatus(256, "\nEnroll: " + enrollHit + " of " + SAMPLES_PER_PERSON);
				}
				else
				{
					final int toks = (wavpos-(NUMSPEAKERS*SAMPLES_PER_PERSON)+1);
					sendStatus(256, "\nTest: " + toks + " of " + TEST_SAMPLES_PER_PERSON);
				}
				Sample.recorder.startRecording();
				sendStatus(259, null);

				sendStatus(256, "Say: HELLO BLUE GENIE");

				while( Sample.recorder.isRecording() )
				{
					final ByteBuffer recordingBuffer;
					try
					{
						recordingBuffer = Sample.recorder.getBuffer();
					}
					catch( final InterruptedException e )
					{
						throw new IllegalStateException("WorkerThread: getBuffer failed");
					}
					// Uses the same status rule as verification: 2 completes the sample, 0 throws,
					// and any other value continues.
					recogStatus = speakerIdentificationPipe( spkrIdHandle, recordingBuffer, Sample.recorder.headerSize );

					if( recogStatus == 2 )		/* 2 indicates the sample is complete */
					{
						Sample.recorder.stopRecording();	/* Stop recording */

						/*** NOW GET THE RESULTS ***/
						speakerIdentificationResult( spkrIdHandle, wavpos, numPatterns, NUMSPEAKERS, SAMPLES_PER_PERSON );
					    break;
					}
					else if( recogStatus == 0 )
					{
						throw new IllegalStateException("WorkerThread: speakerIdentificationPipe failed");
					}
				}
				wavpos++;
			}

			speakerIdentificationClose( spkrIdHandle );
		}

		/*************************** END: our JNI calls *******************************/

		sendStatus(258, null);;
	}
}
