/*
 * Fetches and renders an answer for the answer activity's question in two phases. runSearch, on
 * the background thread, binds the speech service, runs the query with the plaintext and image
 * formats, and downloads every image outside the pod at index 1 into images, keeping the result or
 * the thrown error in fields. showResult, on the UI thread, reads those fields, puts the index 1
 * plaintext into answerView and each other pod as a heading plus its images into resultsLayout,
 * then speaks the answer and dismisses the progress dialog. AsyncTask runs onPostExecute after
 * doInBackground finishes, which makes the background writes visible to showResult.
 */
package com.obvemex.cluzee.ui.gkbuddy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.b.a.c_2;
import com.b.a.e;
import com.b.a.h;
import com.b.a.i;
import com.b.a.k;
import com.b.a.r;
import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.personalradio.NewsItem;

import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Background task that binds the speech service, then queries for the
 * answer and shows it.
 *
 */
class WolframSearchTask extends AsyncTask<String, Void, String> {

	Context context;
	ArrayList<NewsItem> results = new ArrayList<NewsItem>();
	final GKBuddyAnswerActivity answerActivity;
	com.b.a.m queryResult;
	c_2 queryError;
	/**
	 * Keyed by image URL; a failed decode stores null and a failed connection stores nothing, and
	 * showResult skips both.
	 */
	Map<String, Bitmap> images = new HashMap<String, Bitmap>();

	

	public WolframSearchTask(GKBuddyAnswerActivity answerActivity, Context context) {
		super();
		this.answerActivity = answerActivity;
		this.context = context ;
	}

	/**
	 * Binds the service, runs the query and downloads the images; showResult displays them on the UI thread.
	 */
	protected String runSearch(String... params) {

		// Called here, off the main thread, which is why serviceBound is volatile.
		answerActivity.bindCluzeeService();

		com.b.a.a_2 engine = new com.b.a.a_2();
		engine.a(GKBuddyAnswerActivity.appId);
		engine.c("plaintext");
		engine.c("image");
		k query = engine.a();
		query.b(answerActivity.question);
		try {
			queryResult = engine.a(query);
			if (!queryResult.b() && queryResult.a()) {
				int pos = 0;
				for (i pod : queryResult.c()) {
					// Skips index 1 exactly as showResult does, so only images that will be shown
					// are downloaded.
					if (!pod.b() && pos != 1) {
						for (r subpod : pod.c()) {
							for (com.b.a.c.a_2 element : subpod.a()) {
								if (element instanceof e) {
									String imageURL = ((e) element).a();
									try {
										URLConnection conn = new URL(imageURL).openConnection();
										images.put(imageURL, BitmapFactory.decodeStream(conn.getInputStream()));
									} catch (Exception ex) {
										ex.printStackTrace();
									}
								}
							}
						}
					}
					pos++;
				}
			}
		} catch (c_2 ex) {
			// Kept so showResult can report it; queryResult is then left unset.
			queryError = ex;
		}

		// The return value is unused; showResult works from the fields.
		return null;
	}

	protected void showResult(String result) {
		answerActivity.resultsLayout = (LinearLayout) answerActivity.findViewById(R.id.displayResultsView);

		com.b.a.a_2 engine = new com.b.a.a_2();
		engine.a(GKBuddyAnswerActivity.appId);
		engine.c("plaintext");
		engine.c("image");

		// create a query
		k query = engine.a();
		// set the input
		query.b(answerActivity.question);
		// The query is rebuilt only to get this URL, since the one run in runSearch was local;
		// WolframLinkListener opens it.
		answerActivity.url = query.B();

		String output = "";
		try {
			if (queryError != null) {
				// Rethrowing sends a background failure to the same catch and message as a local
				// one.
				throw queryError;
			}
			com.b.a.m queryResult = this.queryResult;
			if (queryResult.b()) {
				output = "There was an error. No results available. Tap on Cluzee bar above to run a web search";
			} else if (!queryResult.a()) {
				output = "Query was not understood; No results available. Tap on Cluzee bar above to run a web search";
			} else { // success
				// the pod at index 1 gives the answer text, the others are shown as titles and images
				int pos = 0;
				i[] pods = queryResult.c();
				for (i pod : pods) {
					if (!pod.b()) {
						if (pos == 1) {
							r[] subpods = pod.c();
							for (r subpod : subpods) {
								for (com.b.a.c.a_2 element : subpod.a()) {
									if (element instanceof h) {
										h pt = (h) element;
										output = pt.a();
									}
								}
							}
						} else {
							TextView header = new TextView(context);
							header.setLayoutParams(new LayoutParams(
									LayoutParams.FILL_PARENT,
									LayoutParams.WRAP_CONTENT, 1.0f));
							header.setGravity(Gravity.CENTER_HORIZONTAL);
							header.setTextColor(Color.BLACK);
							// Headings show the pod's a() text with every colon removed.
							header.setText(pod.a().replace(":", ""));
							answerActivity.resultsLayout.addView(header);
							r[] subpods = pod.c();
							for (r subpod : subpods) {
								for (com.b.a.c.a_2 element : subpod.a()) {
									if (element instanceof e) {
										e image = (e) element;
										String imageURL = image.a();
										try {
											// Each image was downloaded in the background; a failed
											// download was logged there and is skipped without
											// stopping the others.
											Bitmap bm = images.get(imageURL);
											if (bm == null) {
												continue;
											}
											ImageView img = new ImageView(
													context);
											img.setLayoutParams(new LayoutParams(
													LayoutParams.FILL_PARENT,
													LayoutParams.WRAP_CONTENT,
													1.0f));
											img.setImageBitmap(bm);
											answerActivity.resultsLayout.addView(img);
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
								}
							}

						}
					}
					pos++;
				}
			}
		} catch (c_2 e) {
			output = "There was an error. No results available. Tap on Cluzee bar above to run a web search";
		}

		answerActivity.answerView.setText(output);
		// Every failure message above contains "No results available", so failures and an empty
		// answer hide the attribution instead of showing it with the logo or speaking.
		if(output != null && StringUtils.isNotBlank(output) && StringUtils.isNotEmpty(output) && 
			!(output.contains("No results available"))  ) {
			ImageView devImage = (ImageView) answerActivity.findViewById(R.id.attrlogo);
			devImage.setImageDrawable(answerActivity.getResources().getDrawable(
					com.obvemex.cluzee.ui.R.drawable.walogo));
			devImage.setOnClickListener(new WolframLinkListener(this));
			
			// Speech also needs the service to be bound by now and enabled; if the binding has not
			// connected yet, the answer is shown silently.
			if (output != null && StringUtils.isNotBlank(output) && StringUtils.isNotEmpty(output)
					&& (answerActivity.service != null)
					&& (answerActivity.service.isEnabled())) {
				answerActivity.service.setActivity(answerActivity);
				answerActivity.service.speakWithVoice(output, answerActivity.voiceName);
			}
		} else {
			TextView tv = (TextView)answerActivity.findViewById(R.id.attrheader);
			tv.setVisibility(View.INVISIBLE );
			ImageView iv = (ImageView)answerActivity.findViewById(R.id.attrlogo);
			iv.setVisibility(View.INVISIBLE );
		}
		// Closes the dialog opened in onCreate, whatever the outcome.
		if(answerActivity.progressDialog != null) {
			if(answerActivity.progressDialog.isShowing()) {
				answerActivity.progressDialog.dismiss();
			}
		}
		return;
	}

	@Override
	protected String doInBackground(String... params) {
		return runSearch(params);
	}

	@Override
	protected void onPostExecute(String result) {
		showResult(result);
	}


}
