/*
 * Fetches a box-office RSS feed while the screen is created, shows its first five items as rows in
 * a list, and reads their titles aloud. onCreate starts the speech engine, then builds both the
 * spoken sentence in myText1 and the row list from the parsed feed. It sets the adapter even when
 * fetching or parsing fails, so the list may be empty or hold only the rows read before the
 * failure. onInit speaks myText1 once the engine reports success and US English is usable, and
 * goHome and onDestroy both stop and shut down the engine.
 */
package com.obvemex.cluzee.ui.personalradio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.obvemex.cluzee.ui.CluzeeHomeActivity;
import com.obvemex.cluzee.ui.R;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class MovieChannelActivity extends Activity implements TextToSpeech.OnInitListener{
	
	
	/**
	 * Created in onCreate with this activity as its init listener; goHome and onDestroy stop and
	 * shut it down whenever it is set.
	 */
	private TextToSpeech mTts;
	/**
	 * The sentence spoken in onInit: a fixed lead-in followed by each parsed title and ". ".
	 */
	private String myText1;
	private boolean mIsTTSReady = false;
	
	/**
	 * Silences speech before opening the home screen, so the reading does not carry on over it.
	 */
	public void goHome(View view)
	{	
		if (mTts != null) {
			mTts.stop();
			mTts.shutdown();
		}
		Intent intent = new Intent(this, CluzeeHomeActivity.class);
	    startActivityForResult(intent, 0);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.prchannel);
		
		final TextView myMsg12 = (TextView) findViewById(R.id.header);
		myMsg12.setText("Movies Channel");
		
		mTts = new TextToSpeech(this,this);
		
		// Permits the blocking network read below on the main thread; without it the platform's
		// default thread policy throws NetworkOnMainThreadException there.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);

		LinearLayout myLayout = (LinearLayout) findViewById(R.id.LinearLayout03);
		myLayout.setOrientation(LinearLayout.VERTICAL);
		myLayout.setGravity(Gravity.BOTTOM);
		
		ListView list2 = (ListView) findViewById(R.id.ListView02);
		list2.setAdapter(null);
		
		NewsItem2 task;
		ArrayList<NewsItem2> lK12 = new ArrayList<NewsItem2>();
		
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();       
        
        try {
            // the feed comes from the network, so entity references are left unexpanded
            dbf.setExpandEntityReferences(false);
            DocumentBuilder db = dbf.newDocumentBuilder();
            Document doc = db
                    .parse(new URL("https://www.fandango.com/rss/top10boxoffice.rss")
                            .openStream());

            doc.getDocumentElement().normalize();
            doc.getDocumentElement();

            NodeList nodeList = doc.getElementsByTagName("item");
            
            myText1 = "Here are the top movies at the box office ";
            
            String title = "";
            String coverageSummary = "";
            // Reads the first five item elements, in feed order.
            for (int i = 0; i < 5; i++) {
                Node currentNode = nodeList.item(i);
                //Here we take only the element Node type and exclude all other
                //like text node.
                if (currentNode.getNodeType() == Node.ELEMENT_NODE) {

                    Element element = (Element) currentNode;

                    NodeList nodeList2 = (element).getElementsByTagName("title");
                    // The title is the value of the first child node of the first title element,
                    // which is its text.
                    title = nodeList2.item(0).getChildNodes().item(0)
						.getNodeValue();
                    myText1 += title+". ";
                    
					NodeList nodeList3 = (element)
							.getElementsByTagName("description");
					coverageSummary = nodeList3.item(0).getChildNodes().item(0)
							.getNodeValue().toString();
                    // Strips markup tags non-greedily, so "<b>Top</b> pick" becomes "Top pick".
                    coverageSummary = coverageSummary.replaceAll("\\<.*?\\>", "");
                    
            		// For row i the third argument is i%2, which alternates 0 and 1, and the last
            		// is 100+i, so the third item gets 102.
            		task = new NewsItem2(title, coverageSummary, i%2, 0, 100+i);
                     lK12.add(task);
                }

			}
        } 
        catch (IOException e) {
            e.printStackTrace();
        } catch (SAXException e) {
                e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }				
		
		// Runs after the try, so rows added before any exception are still shown.
		list2.setAdapter(new DarkRowAdapter(this, lK12));

		
		
	}
	

	@Override
	public void onDestroy() {
		if (mTts != null) {
			mTts.stop();
			mTts.shutdown();
		}

		super.onDestroy();
	}
	
	@Override
	public void onInit(int status) {

		// speak is reached only after success and with a usable language; in every other case only
		// a log line is written.
		if (status == TextToSpeech.SUCCESS) {

			int result = mTts.setLanguage(Locale.US);
			if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) 
			{
				Log.e("MovieChannelActivity", "Language is not available.");
			}
			else
			{
				// Mode 0 is TextToSpeech.QUEUE_FLUSH, which drops anything queued before this
				// text.
				mTts.speak(myText1, 0, null);
			}	

		} else {
			Log.e("MovieChannelActivity", "Could not initialize TextToSpeech.");
		}
	}

}
