/*
 * Fetches a multi-day forecast for the activity's city on a background thread, then shows it on
 * the UI thread. doInBackground calls fetchWeather, which downloads XML, turns each weather
 * element into a NewsItem in the shared rows list, builds the spoken summary in
 * activity.readerText from the first day, and then appends a logo row. onPostExecute calls
 * showWeather, which titles the header, binds rows to a WeatherRowAdapter2 and speaks the summary
 * if the activity's service is set. The task writes the activity's city and readerText fields
 * directly.
 */
package com.obvemex.cluzee.ui.weather;

import android.content.Context;
import android.os.AsyncTask;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.personalradio.NewsItem;

import java.io.IOException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.lang3.StringUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

class WorldWeatherLoadTask extends AsyncTask {
	final WorldWeatherViewActivity activity;
	/**
	 * Filled in the background step and read in showWeather; AsyncTask runs onPostExecute after
	 * doInBackground, which orders these accesses.
	 */
	ArrayList<NewsItem> rows = new ArrayList<NewsItem>();
	Context context;
	public WorldWeatherLoadTask(WorldWeatherViewActivity activity, Context con) {
		super();
		this.activity = activity;
		this.context = con;
		
	}
	protected String fetchWeather(String... params) {
		this.activity.bindCluzeeService();
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		// the forecast comes from a remote server, so entity references are not expanded
		dbf.setExpandEntityReferences(false);
		try {
			DocumentBuilder db = dbf.newDocumentBuilder();
			// With no usable city, the task hands the activity's command to askQuestion instead of
			// fetching, and rows ends up holding only the logo row.
			if(StringUtils.isNotEmpty(this.activity.city) && StringUtils.isNotBlank(this.activity.city)){
			Document doc 
			   = db.parse(new URL("http://api.worldweatheronline.com/premium/v1/weather.ashx?q="+URLEncoder.encode(this.activity.city, "UTF-8")+"&format=xml&num_of_days=5&key=YOUR_API_KEY").openStream());
			doc.getDocumentElement().normalize();

			Element element = doc.getDocumentElement();
			
			NodeList forecastlist = doc.getElementsByTagName("weather");
			
			// The summary is reset only when at least one forecast arrived, so an empty response
			// leaves any earlier readerText in place.
			if( forecastlist != null && forecastlist.getLength()>0){
				this.activity.readerText = "Weather today in " + this.activity.city + " ";
			}
			for(int i = 0 ; i<forecastlist.getLength();i++){
				Node n = forecastlist.item(i);
				if(n.getNodeType() == Node.ELEMENT_NODE){
					Element forecast = (Element) n;
					
					Element fcttime = (Element) forecast.getElementsByTagName("date").item(0);
					String day = fcttime.getChildNodes().item(0).getNodeValue();
					// Only the first hourly entry of each day supplies the description and the
					// icon URL.
					Element hrle = (Element) forecast.getElementsByTagName("hourly").item(0);
					String weathertype = ((Element) hrle.getElementsByTagName("weatherDesc").item(0)).getChildNodes().item(0).getNodeValue();
					if(i==0) this.activity.readerText = activity.readerText + weathertype;
					String weathertitle = ((Element) hrle.getElementsByTagName("weatherDesc").item(0)).getChildNodes().item(0).getNodeValue();
					String atmosphere = ((Element) hrle.getElementsByTagName("weatherDesc").item(0)).getChildNodes().item(0).getNodeValue();
					String imgurl = ((Element) hrle.getElementsByTagName("weatherIconUrl").item(0)).getChildNodes().item(0).getNodeValue();
					
					android.graphics.drawable.Drawable icon = null;
					// The icon is loaded here on the background thread, so each day waits for its
					// image before the next is parsed.
					icon = activity.loadImage(imgurl);
					Element fcthigh = (Element) forecast.getElementsByTagName("maxtempF").item(0);
					String hightemperature = fcthigh.getChildNodes().item(0).getNodeValue()+"℉";
					// For the first day only, the summary grows step by step. For example, city
					// "paris", "Sunny", max 68 and min 50 give "Weather today in paris Sunny High
					// temperature 68℉ Low 50℉".
					if(i==0) this.activity.readerText = activity.readerText +" High temperature "+ hightemperature;
					Element fctlow = (Element) forecast.getElementsByTagName("mintempF").item(0);
					String lowtemperature = fctlow.getChildNodes().item(0).getNodeValue()+"℉";
					if(i==0) this.activity.readerText = activity.readerText + " Low "+ lowtemperature;
					// i%2 alternates 0, 1, 0, ... across days, and 100+i gives 100, 101, ... in
					// forecast order.
					NewsItem row = new NewsItem (weathertitle,atmosphere,i%2,0,100+i);
					row.setImage(icon);
					row.setSource(hightemperature);
					row.setDate(lowtemperature);
					row.setLink(day);
					row.setBody(weathertype);
					rows.add(row);
				}
			}
		  } else {
			this.activity.askQuestion(this.activity.command);
		  }
		} catch (IOException ioe) {
		   System.out.println ("Exception = " +ioe);
		  } catch (SAXException e) {
			e.printStackTrace();
		  } catch (Exception e) {
			e.printStackTrace();
		  }
		// trailing row that shows the data provider's logo
		NewsItem row = new NewsItem ("","",0,0,0);
		row.read = true;
		rows.add(row);
		return(null);
	}
	protected void showWeather(String weatherXML) {

		if(StringUtils.isNotEmpty(activity.city) && StringUtils.isNotBlank(activity.city)){
			TextView sugestionheader = (TextView)activity.findViewById(R.id.wheader);
			// The first letter is capitalised and written back to the activity, so "paris" becomes
			// "Paris" for the header and for later uses.
			activity.city = Character.toUpperCase(activity.city.charAt(0))+activity.city.substring(1);
			sugestionheader.setText("Weather - "+ activity.city);
		}
		LinearLayout lv = (LinearLayout) activity.findViewById(R.id.LinearLayout03);
		
		lv.setOrientation(LinearLayout.VERTICAL);
        lv.setGravity(Gravity.BOTTOM);
		ListView lv2 = (ListView) activity.findViewById(R.id.ListView02);
		// The old adapter is detached before the new one, built from this task's rows, is
		// attached.
		lv2.setAdapter(null);
		
		lv2.setAdapter(new WeatherRowAdapter2(activity, context,R.layout.weatherrow,rows));
		// Speech only happens when the service is bound and a summary exists.
		if(activity.service != null && activity.readerText!=null){
			activity.service.setActivity(activity);
		activity.service.speak (activity.readerText, activity.voiceName);
		}
	}
	@Override
	protected Object doInBackground(Object... params) {
		return fetchWeather((String[])params);
	}
	@Override
	protected void onPostExecute(Object weatherXML) {
		// fetchWeather returns null, so weatherXML is null here, and showWeather reads only rows
		// and the activity.
		showWeather((String) weatherXML);
	}
}
