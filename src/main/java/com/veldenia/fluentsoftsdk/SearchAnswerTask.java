/*
 * Runs a query built from console.questionText in the background and shows the outcome on the UI
 * thread. onPreExecute opens an indeterminate dialog in console.progressDialog. runSearch then
 * stores what request.a(query) returns in searchResult and downloads section images into images.
 * Finally, showResults walks the same sections to set message, add headers and images to the
 * results layout, speak a real answer and dismiss the dialog. searchResult, images and message
 * carry state from the background step to the UI step.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.personalradio.NewsItem;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class SearchAnswerTask extends AsyncTask {
	final Console_orig console;
	Context context;
	/**
	 * Stays null when request.a throws, and showResults treats null as an error.
	 */
	com.b.a.m searchResult;
	ArrayList<NewsItem> entries = new ArrayList<NewsItem>();
	/**
	 * Keyed by the element objects themselves, so showResults finds an image only if its walk
	 * returns elements equal to these.
	 */
	Map<com.b.a.e, Bitmap> images = new HashMap<com.b.a.e, Bitmap>();
	/**
	 * Starts empty and is set to an error text or an answer, and showResults speaks it only if it
	 * ends up non-blank.
	 */
	String message="";
	public SearchAnswerTask(Console_orig console,Context c){
		super();
		this.console = console;
		context = c;
	}
	protected String runSearch(String... arg0) {
		com.b.a.a_2 request = new com.b.a.a_2();
		request.a(Console_orig.apiKey);
		request.c("plaintext");
		request.c("image");
		com.b.a.k query = request.a();
		query.b(console.questionText);
		console.weatherText = query.B();
	    try {
		    searchResult = request.a(query);
	    } catch (com.b.a.c_2 ex) {
	    	message = "There was an error. No results available. Tap on Cluzee bar above to run a web search";
		}
		// Images of the shown sections are fetched here, off the UI thread.
		if (searchResult != null && !searchResult.b() && searchResult.a()) {
			int index = 0;
			for (com.b.a.i section : searchResult.c()) {
				// Section 1 and sections whose b() is true download nothing, but index still
				// advances for every section, matching the count in showResults.
				if (!section.b() && index != 1) {
					for (com.b.a.r subpod : section.c()) {
						for (com.b.a.c.a_2 element : subpod.a()) {
							if (element instanceof com.b.a.e) {
								com.b.a.e wolfImage = (com.b.a.e) element;
								try {
									URL url = new URL(wolfImage.a());
									// A failed download is printed and leaves no map entry, and
									// showResults skips elements with no entry.
									images.put(wolfImage, BitmapFactory.decodeStream(url.openConnection().getInputStream()));
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}
					}
				}
				index++;
			}
		}
		return null;
		
	}
	 protected void showResults(String result){
			console.resultsLayout = (LinearLayout) console.findViewById(R.id.displayResultsView);
			console.resultsLayout.setVisibility(View.VISIBLE);
			// There are three outcomes: a null result or b() true gives the error text, a() false
			// gives the not-understood text, and otherwise the sections are walked.
			if (searchResult == null || searchResult.b()) {
				message = "There was an error. No results available. Tap on Cluzee bar above to run a web search";
			 }
         else if (!searchResult.a()) {
        	 message = "Query was not understood; No results available. Tap on Cluzee bar above to run a web search";
				}else
				{
					int index = 0;
	        	  for (com.b.a.i section : searchResult.c()) {
	        		// Skipped sections still advance index, so positions match the loop in
	        		// runSearch and the text section is always the second one.
	        		if (section.b()) {
	        			index++;
	        			continue;
	        	    }
	        	    // Pod 1 supplies the spoken answer; every other pod is shown with its images.
	        	      if (index == 1){
	        	    	  for (com.b.a.r subpod : section.c()) {
	        	           for (com.b.a.c.a_2 element : subpod.a()) {
	        	              if (element instanceof com.b.a.h) {
	        	                com.b.a.h plainText = (com.b.a.h) element;
	        	                // The last plain-text element wins, and with none, message keeps
	        	                // its earlier value, often empty, so nothing is spoken.
	        	                message =  plainText.a();
	        	              }
	        	           }
	        	    	  }
	        	       }
	        	    	  else 
	        	    	  {
		        		      TextView podNameTextView = new TextView(context);
		        		      podNameTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,1));
		        		      podNameTextView.setGravity(Gravity.CENTER_HORIZONTAL);
		        		      podNameTextView.setTextColor(Color.BLACK);
		        		      String podName = section.a();
		        		      // Every colon is removed, so "Result:" becomes "Result".
		        		      podNameTextView.setText(podName.replace(":", ""));
		        		      console.resultsLayout.addView(podNameTextView);
		      			for (com.b.a.r subpod : section.c()) {
		      				for (com.b.a.c.a_2 element : subpod.a()) {
		                      if (element instanceof com.b.a.e) {
		                          com.b.a.e wolfImage = (com.b.a.e) element;
		                          try {
		                                // Images without a map entry, such as failed downloads,
		                                // are left out.
		                                if (!images.containsKey(wolfImage)) continue;
		                                Bitmap bmpImg = images.get(wolfImage);
		                                ImageView imgView = new ImageView(context);
		                                imgView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,1));
		                                imgView.setImageBitmap(bmpImg);
		                                console.resultsLayout.addView(imgView);

		                            } catch (Exception e) {
		                                e.printStackTrace();
		                            }
		                        }
		                        }
		                    }
	        	    	 
	        	      }
	        	     

	        	  
	               index++;
	           }

				}
			console.answerText.setText(message);
			console.answerText.setVisibility(View.VISIBLE);
			// Both error texts contain "No results available", so they are shown but never spoken.
			if (message != null
					&& org.apache.commons.lang3.StringUtils.isNotBlank(message)
					&& org.apache.commons.lang3.StringUtils.isNotEmpty(message)
					&& !message.contains("No results available")) {

				
				
				if (message != null
						&& org.apache.commons.lang3.StringUtils.isNotBlank(message)
						&& org.apache.commons.lang3.StringUtils.isNotEmpty(message)
						&& console.voiceOutput != null) {
					// Speech happens only when the voice is ready, and the console is attached
					// first.
					if (console.voiceOutput.isReady()) {
						console.voiceOutput.attach(console);
					console.voiceOutput.speakWithVoice(message, console.voiceName);
				}
				}
				
			}
			// Runs for every outcome, so the dialog closes even after an error.
			if (console.progressDialog != null)
        	{
        		if (console.progressDialog.isShowing()){
        			console.progressDialog.dismiss();
        		}
        	}
	 }
	 
	/**
	 * Arguments are ignored and null is returned, so results travel through the fields.
	 */
	protected Object doInBackground(Object... arg0) {
		return runSearch();
	}
	protected void onPostExecute(Object result) {

	     showResults((String)result);
	 }
	 protected void onPreExecute() {
		 console.progressDialog = ProgressDialog.show(
					context,"Please wait..","Searching for the answer..",true);
		 	
	 }

}
