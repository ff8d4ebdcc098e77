/*
 * Builds Yelp business-search requests and returns the response body as one string. Each search
 * method space-encodes its text with encodeSpaces and puts it into a fixed query with limit=20 and
 * sort_by=rating. It then passes name-value pairs for authorization, cache-control and
 * postman-token to the request and reads the returned stream line by line. No state is kept
 * between calls, and every call makes its own client.
 */
package com.obvemex.cluzee.ui;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.a.b.i_2;

public class YelpApiClient
{
	// Replaces spaces with %20 so the text can be used inside a URL
	public String encodeSpaces(String input)
	{
		StringBuffer output = new StringBuffer();
	    char[] chars = input.toCharArray();
	    // The input must not be null. Only the space character is rewritten: "thai food" becomes
	    // "thai%20food", while other characters such as & pass through unchanged.
	    for(int i=0; i<chars.length; i++)
	    { 
	    	if(chars[i] == ' ')
	    		output.append("%20");
	    	else
	    		output.append(chars[i]);
	    }
		return output.toString();
	}
	
	 public String searchByCoordinates(String term, double latitude, double longitude)
	  { 	  	 
		 org.a.b.b.f httpclient = new org.a.b.f.b.h();
		 String encTerm = encodeSpaces(term);
		 // The doubles are appended by Java's default conversion, so a latitude of 41.88 appears
		 // as 41.88 in the query.
		 org.a.b.b.b.c httpget = new org.a.b.b.b.c("https://api.yelp.com/v3/businesses/search?term="+encTerm+"&latitude="+latitude+"&longitude="+longitude+"&limit=20&sort_by=rating");
		 // Stays empty if an IOException is raised, so the caller then gets an empty string.
		 String str = "";
		 String bearer = "YOUR_YELP_API_KEY";
		 httpget.a("authorization", "Bearer " + bearer);
		 httpget.a("cache-control", "no-cache");
		 httpget.a("postman-token", "b5fc33ce-3dad-86d7-6e2e-d67e14e8071b");
		 try 
		 {
			 i_2 entity = httpclient.a(httpget).b();
			 StringBuffer jsonString = null;
			 if (entity != null) 
			 {
				 jsonString = new StringBuffer();
				 BufferedReader reader = new BufferedReader(new InputStreamReader(entity.i()));
				 String lineStr = null;
				 // Lines are joined with no separator, so the body's line breaks are dropped; JSON
				 // treats line breaks between tokens as whitespace.
				 while ((lineStr = reader.readLine()) != null) 
				 {
					 jsonString.append(lineStr);
				 }
			 }
			 httpclient.b().b();
			 str = jsonString.toString().trim();			
		 } 
		 catch (IOException e) 
		 {
			 e.printStackTrace();
		 } 

		 return str; 
	  }
	 
	 public String searchByLocation(String term, String location)
	 { 	  	 
		 org.a.b.b.f httpclient = new org.a.b.f.b.h();			 		
		 String encTerm = encodeSpaces(term);
		 String encLocation = encodeSpaces(location);
		 // Same as searchByCoordinates, except the place goes as space-encoded text in a location
		 // parameter instead of latitude and longitude.
		 org.a.b.b.b.c httpget = new org.a.b.b.b.c("https://api.yelp.com/v3/businesses/search?term="+encTerm+"&location="+encLocation+"&limit=20&sort_by=rating");
		 
		 String str = "";
		 String bearer = "YOUR_YELP_API_KEY";
		 httpget.a("authorization", "Bearer " + bearer);
		 httpget.a("cache-control", "no-cache");
		 httpget.a("postman-token", "b5fc33ce-3dad-86d7-6e2e-d67e14e8071b");
		 try 
		 {
			 i_2 entity = httpclient.a(httpget).b();
			 StringBuffer jsonString = null;
			 if (entity != null) 
			 {
				 jsonString = new StringBuffer();
				 BufferedReader reader = new BufferedReader(new InputStreamReader(entity.i()));
				 String lineStr = null;
				 while ((lineStr = reader.readLine()) != null) 
				 {
					 jsonString.append(lineStr);
				 }
			 }
			 httpclient.b().b();
			 str = jsonString.toString().trim();			
		 } 
		 catch (IOException e) 
		 {
			 e.printStackTrace();
		 } 

		 return str; 
	 }
}
