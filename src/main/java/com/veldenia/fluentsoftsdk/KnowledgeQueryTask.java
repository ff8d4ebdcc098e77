/*
 * Runs a query built from console.question in the background and shows the outcome on the console
 * screen. doInBackground configures a com.b.a.a_2 engine with console.appid, stores q.B() in
 * console.url and keeps what engine.a(q) returns in the response field. onPostExecute then reads
 * response on the UI thread and fills displayResultsView with text views and images. It also sets
 * answerView to answerText, speaks that text when it is a real answer, and dismisses the dialog
 * opened in onPreExecute.
 */
package com.veldenia.fluentsoftsdk;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.b.a.c_2;
import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.personalradio.NewsItem;

import java.net.URL;
import java.util.ArrayList;

//Asynchronous knowledge query task
class KnowledgeQueryTask extends AsyncTask<String, Integer, String> {
	Context context=null;
	
	final Console console;

	ArrayList<NewsItem> results = new ArrayList<NewsItem>();
	String answerText = "";
	
	public KnowledgeQueryTask(Console console, Context ctx) {
		this.console = console;
		context = ctx;
	}
	
	/**
	 * Returns null on every path; its only results are the response field, or an error answerText
	 * when engine.a(q) throws c_2.
	 */
	protected String runCodeTaggedInSection(String... params) {
		com.b.a.a_2 engine = new com.b.a.a_2();
		engine.a(console.appid);
		engine.c("plaintext");
		engine.c("image");
		com.b.a.k q = engine.a();
		q.b(console.question);
		console.url = q.B();

		try {
			response = engine.a(q);
		} catch (c_2 e) {

			answerText = "There was an error. No results available. Tap on Cluzee bar above to run a web search";
		}

		return null;
	}

	protected void showResults(String result) {
		console.waResponseLayout = (LinearLayout) console.findViewById(R.id.displayResultsView);
		console.waResponseLayout.setVisibility(View.VISIBLE);
		// A null response gets the same message as response.b() being true; when response.a() is
		// false, a separate not-understood message is used.
		if(response == null || response.b()) answerText = "There was an error. No results available. Tap on Cluzee bar above to run a web search" ;
		else if(!response.a()) answerText = "Query was not understood; No results available. Tap on Cluzee bar above to run a web search" ;
		else{
			com.b.a.i[] pods = response.c();
			// j tracks the array index, since skipped pods increment it too; only the pod at index
			// 1, if not skipped, sets answerText, with later com.b.a.h elements overwriting
			// earlier ones, and every other pod is drawn as text plus images.
			int j = 0;
			for (com.b.a.i pod : pods) {
				// Skip error
				if (pod.b()) {
					j++;
					continue;
				}
				if (j == 1) {
					com.b.a.r[] subpods = (com.b.a.r[]) pod
							.c();
					for (com.b.a.r subpod : subpods) {
						for (com.b.a.c.a_2 element : subpod.a()) {
							if (element instanceof com.b.a.h) {
								answerText = ((com.b.a.h) element).a();
							}
						}

					}
				} else {
					TextView t = new TextView(context);

					t.setLayoutParams(new LinearLayout.LayoutParams(
							LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT,
							1.0f));
					t.setGravity(Gravity.CENTER_HORIZONTAL);
					t.setTextColor(Color.BLACK);
					// Every colon is removed from pod.a(), so "Result:" shows as "Result".
					t.setText(pod.a().replace(":", ""));
					console.waResponseLayout.addView(t);

					com.b.a.r[] subpods = (com.b.a.r[]) pod
							.c();
					for (com.b.a.r subpod : subpods) {

						for (com.b.a.c.a_2 element : subpod.a()) {

							if (element instanceof com.b.a.e) {
								try {
									String imageUrlStr = ((com.b.a.e) element)
											.a();
									// This download runs inside onPostExecute; any exception is
									// printed and only that image is left out.
									URL newurl = new URL(imageUrlStr);
									Bitmap mIcon2 = BitmapFactory
											.decodeStream(newurl
													.openConnection()
													.getInputStream());
									ImageView iview = new ImageView(context);

									iview.setLayoutParams(new LinearLayout.LayoutParams(
											LayoutParams.FILL_PARENT,
											LayoutParams.WRAP_CONTENT, 1.0f));
									iview.setImageBitmap(mIcon2);
									console.waResponseLayout.addView(iview);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}

						}

					}
				}
				j++;
			}
		}
		console.answerView.setText(answerText);
		console.answerView.setVisibility(View.VISIBLE);
		
		// Both error messages contain "No results available", so they are shown but never spoken;
		// speech also needs cluzeeService present and enabled.
		if(answerText!=null && org.apache.commons.lang3.StringUtils.isNotBlank(answerText) && 
				org.apache.commons.lang3.StringUtils.isNotEmpty(answerText) && !answerText.contains("No results available")){
			if(answerText!=null && org.apache.commons.lang3.StringUtils.isNotBlank(answerText) && 
					org.apache.commons.lang3.StringUtils.isNotEmpty(answerText)){
				if(console.cluzeeService!=null && console.cluzeeService.isEnabled()){
					console.cluzeeService.setActivity(console);
					console.cluzeeService.speak(answerText,console.voiceOption);
				}
			}
		}
		
		// Dismisses the dialog from onPreExecute whatever the outcome.
		if (console.dialog != null && console.dialog.isShowing())
			console.dialog.dismiss();
				
	}

	/**
	 * Written by doInBackground and read by showResults; it stays null when engine.a(q) threw.
	 */
	com.b.a.m response;

	@Override
	protected String doInBackground(String... params) {

		return runCodeTaggedInSection(params);
	}

	@Override
	protected void onPreExecute() {

		// Kept in console.dialog so that showResults can dismiss it.
		console.dialog = ProgressDialog.show(context, "Please wait..",
				"Searching for the answer..", true);
	}

	@Override
	protected void onPostExecute(String result) {
		showResults(result);
	}

}
