/*
 * Fetches nutrition data for one food as XML and shows two pie charts. onCreate stores the "food"
 * extra and calls loadNutritionInfo. That method requests the XML, keeps the calories and protein
 * values from its serving elements, and loads two fixed chart images into the layout's WebViews.
 */
package com.obvemex.cluzee.ui.php;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.obvemex.cluzee.ui.R;

import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class PhpChartActivity extends Activity {
	String food = "" ;
	String calories = "";
	String protein = "";

	/**
	 * The request path uses the food field, which onCreate sets from the same extra it passes as
	 * the argument. The method returns an empty string on success or the exception text on
	 * failure.
	 */
	public String loadNutritionInfo(String foo) 
	{
		String returnString = "";
		try 
		{
			DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
			DocumentBuilder dBuilder;
			dBuilder = dbFactory.newDocumentBuilder();
			Document doc = dBuilder.parse(new URL("http://nutrition-host.example:8080/examples/nutritioninfo/"+food).openStream());
			doc.getDocumentElement().normalize();

			Element parent = doc.getDocumentElement();
			NodeList nList = doc.getElementsByTagName("serving");

			// Each serving element overwrites calories and protein, so with several servings the
			// last one wins.
			for (int nIndex = 0; nIndex < nList.getLength(); nIndex++) 
			{
				Node nNode = nList.item(nIndex);

				if (nNode.getNodeType() == Node.ELEMENT_NODE) {

					Element eElement = (Element) nNode;
					
					calories = ((Element) eElement
							.getElementsByTagName("calories").item(0))
							.getChildNodes().item(0).getNodeValue();
					protein = ((Element) eElement
							.getElementsByTagName("protein").item(0))
							.getChildNodes().item(0).getNodeValue();
					
				}
			}

		} 
		catch (Exception e) 
		{
			// A failure is recorded in the return value, but chart loading below still runs.
			returnString += e.toString();
			e.printStackTrace();
		}

		WebView WV = (WebView) findViewById(R.id.webview);
		// The chart percentages are fixed (30/35/35 here, 65/35 below) and do not come from the
		// parsed values.
		String url = "http://chart.apis.google.com/chart?cht=p3&chd=t:30,35,35&chs=500x500&chl=protein|fat|carbs";
		WV.loadUrl(url);

		WebView WV2 = (WebView) findViewById(R.id.webview1);
		String url2 = "http://chart.apis.google.com/chart?cht=p3&chd=t:65,35&chs=500x500&chl=consumed|remaining";
		WV2.loadUrl(url2);
		
		return returnString; 
	}

	public void onClick(View view) 
	{
		Intent intent = new Intent(this, PhpCluzeeActivity.class);
		overridePendingTransition(R.anim.slide_top_to_bottom,
				R.anim.hold);

		startActivity(intent);
	}

	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.phpchartactivity);
		
		// "burger" is used only when the intent has no extras, and food then stays "".
		String query = "burger";
		Bundle extras = getIntent().getExtras();
		if (extras != null) 
		{
			query = extras.getString("food");
			food = extras.getString("food");
		}
		String resultstring = loadNutritionInfo(query);
	}
}
