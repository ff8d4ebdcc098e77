package com.obvemex.cluzee.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationListener;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.speech.tts.TextToSpeech.OnInitListener;
import android.util.Log;
import android.widget.Toast;
import com.obvemex.cluzee.command.Record;
import com.obvemex.cluzee.db.ProfileDatabase;
import java.io.IOException;
import java.net.URL;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.StringTokenizer;
import net.a.a.ar;
import net.a.a.as;
import net.a.a.ay;
import net.a.a.bc;
import net.a.a.p;
import org.a.a.b.j;
import org.c.a_2;
import a.a.a.a.a.b.d;

public class CluzeeBaseActivity extends Activity implements LocationListener, OnInitListener
{
	
	public ProgressDialog waitDialog;
	public TextToSpeech mTts;
	
	public CluzeeService s;

	public HashMap movieMap;
	String[] MOVIES;

	public int status = 0;
	String utterance;
	String voiceOption;
	
	String zipcode;

	boolean lookingForPredicateImage, lookingForPredicateGoogle, lookingForPredicateNavigation, lookingForPredicateMap;
	
	a_2 s1;

	
	public String getMovieName(String textString) {
		String mName = "";

		// Expects the title between the first space and one character before the first "$". For
		// example, "play Up $" gives "Up", then "up". With no "$", the end index is -2 and
		// substring throws.
		mName = textString.substring(textString.indexOf(" ") + 1, textString.indexOf("$") - 1);
		Log.i("CluzeeBaseActivity", "mName before lowercase is: " + mName);
		mName = mName.toLowerCase();
		Log.i("CluzeeBaseActivity", "mName after lowercase is: " + mName);
		return mName;

	}
	
	/**
	 * Falls back to a fixed zip when the geocoder finds nothing or throws IOException.
	 * getPostalCode may still return null for a found address.
	 */
	public String getZipFromAddr(String addr)
	{
		String zip = "60606";
        System.out.println("City is: " + addr);
        Geocoder gc = new Geocoder(this);
        try {
            List<Address> list = gc.getFromLocationName(addr, 1);
            if ((list != null) && (!list.isEmpty())) 
            {
            	Address address = list.get(0);
            	zip = address.getPostalCode();
            	return zip;
            }
            else
            {
            	return zip;
            }
        }
        catch (IOException e)
        {
           return zip;
        }
	}
	
	/**
	 * Same fallback rules as getZipFromAddr, but this version resolves from coordinates and logs
	 * the IOException.
	 */
	public String getZipFromLatLong(double latitude, double longitude)
	{
		String zip = "60606";
        Geocoder gc = new Geocoder(this);
        try {
            List<Address> list = gc.getFromLocation(latitude, longitude,1);
            if ((list != null) && (!list.isEmpty())) 
            {
            	Address address = list.get(0);
            	zip = address.getPostalCode();
            }
            else
            {
            	zip = "60606";
            }
        }
        catch (IOException e)
        {
        	System.out.println("Exception - " + e.getMessage());
           zip = "60606";
        }
        return zip;
	}
	
	public void googleCommand(Record command) {
		
		// The Detail checks must pass, yet the query itself is taken from Location only.
		if (command.getDetail() != null && 
				command.getDetail() != null && (j.d(command.getDetail())) && (j.b(command.getDetail())) &&
				command.getLocation() != null && 
				command.getLocation() != null && (j.d(command.getLocation())) && (j.b(command.getLocation()) )) {
			Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
			
			String searchQuery = "";
			
			searchQuery = command.getLocation().toLowerCase();

			if (s != null) {
				s.speakWithVoice("Searching for "+searchQuery, voiceOption);	
			}
			
			intent.putExtra(SearchManager.QUERY, searchQuery);

			// The wait dialog is dismissed before leaving, so it is not left showing behind the
			// launched activity.
			if(waitDialog != null && waitDialog.isShowing()) {
				waitDialog.dismiss();
			}
			
			startActivity(intent);
		} else {
			// With the flag set, the user's next reply is handled as the missing search term. The
			// utterance id "Google" tags the spoken prompt.
			lookingForPredicateGoogle = true;
			// A non-default voiceOption routes speech through s1; "default" uses the platform
			// TextToSpeech.
			if (!voiceOption.equals("default")) {
				utterance = "Google";
				iSpeechAction("What do you want me to search?");
			} else {
				HashMap<String, String> options = new HashMap<String, String>();
				options.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "Google");
				mTts.speak("What do you want me to search?", TextToSpeech.QUEUE_FLUSH, options);
			}			
		}

	}
	
	/**
	 * The voice is applied only when it is not "default". Exceptions from s1 are printed and not
	 * rethrown, and nothing is spoken if s1 is null.
	 */
	
	public void imageSearchCommand(Record command) {
		if (command.getDetail() != null && 
				command.getDetail() != null && (j.d(command.getDetail())) && (j.b(command.getDetail())) &&
				command.getLocation() != null && 
				command.getLocation() != null && (j.d(command.getLocation())) && (j.b(command.getLocation()))) {
			String mQuery = "";
			
			// Detail was already checked non-null above; the query comes from Location.
			if (command.getDetail()!= null) {
				mQuery = command.getLocation().toLowerCase();
			} 
				
			// The query is appended as-is, without URL encoding.
			String url = "http://google.com/search?q="+ mQuery+ "&tbm=isch";
			
			if (s != null) {
				s.speakWithVoice("Searching images for "+mQuery, voiceOption);	
			}
			
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

			if(waitDialog != null && waitDialog.isShowing()) {
				waitDialog.dismiss();
			}
			
			startActivity(intent);
		} else {
			// As in googleCommand, this flag makes the next reply serve as the image search term,
			// tagged "Image".
			lookingForPredicateImage = true;
			if (!voiceOption.equals("default")) {
				utterance = "Image";
				iSpeechAction("What do you want me to search?");
			} else {
				HashMap<String, String> options = new HashMap<String, String>();
				options.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "Image");
				mTts.speak("What do you want me to search?", TextToSpeech.QUEUE_FLUSH, options);
			}			
		}
	}
	
	
	/**
	 * Matching runs in stages: whole predicate first, then single words, then the most similar
	 * title. The chosen title is then resolved to a numeric id, and a mobile listing link is
	 * opened.
	 */
	public void localBusinessSearchForPredicate(String predicate) {

		String movie = null;
		int movieId=0;
		String mappedMovie = "";
		
		if (predicate != null && (j.b(predicate)) && (j.d(predicate))) {
			// There is no break here, so when several titles contain the predicate, the last one
			// in MOVIES wins.
			for (int i = 0; i < MOVIES.length; i++) {
				if (MOVIES[i].toLowerCase().contains(
						predicate.toLowerCase())) {
					movie = MOVIES[i];
					mappedMovie = (String)movieMap.get(MOVIES[i]);
				}
			}
			if (movie == null && predicate != null) {
				// Tokens are not lowercased, so only tokens already in lowercase can match the
				// lowercased titles. Each token stops at its first matching title, but later
				// tokens can overwrite it.
				StringTokenizer st = new StringTokenizer(predicate);
				while (st.hasMoreTokens()) {
					String currentToken = st.nextToken();
					for (int i = 0; i < MOVIES.length; i++) {
						if ((MOVIES[i].toLowerCase())
								.contains(currentToken)) {
							movie = MOVIES[i];
							mappedMovie = (String)movieMap.get(MOVIES[i]);
							break;
						}
					}
				}
			}
			
			try{
				// neither the whole predicate nor any of its words matched: take the most similar title
				if (movie == null) {
					
					if (s != null) {
						s.speakWithVoice("I could not find the exact match...Expanding the search.", voiceOption);	
					}

					// max starts at 0, so a title scoring 0 is never picked, and movie can stay
					// null if every score is 0.
					d sM = new d();
					float max = 0.0f;
					
					for (int i = 0; i < MOVIES.length; i++) {
						if (sM.a(predicate, MOVIES[i])>max) {
							max = sM.a(predicate, MOVIES[i]);
							movie = MOVIES[i];
							mappedMovie = (String)movieMap.get(MOVIES[i]);
						}
					}
				}
				
				if (s != null) {
					s.speakWithVoice("Ok. Let me check", voiceOption);	
				}
									
				String query = searchUrlEncode(movie);
				String mName = movieNameEncode(movie);
        		String starturl = "http://www.fandango.com/GlobalSearch.aspx?aid=10600265&pid=5073789&q="+query;
        		
        		if (starturl.indexOf(':') == -1)
        		    starturl = "file:" + starturl; 
        		
        		// These static calls run before every fetch, in this order, ahead of building the
        		// fetcher.
        		as.a();
                ay.a();
                ay.b.e();
                ar.a();
                bc fetcher = (new bc(new URL(starturl)));
                fetcher.k();
                
                // The first div with class "image" whose first child's href contains "<mName>_"
                // decides the id.
                Collection<p> divCollection = fetcher.d("div");

                // the movie id is the six digits following "<name>_" in the link of the first image div
                for (Iterator it2 = divCollection.iterator(); it2.hasNext();) {
                        p currentElement = (p) it2.next();
                        String type = currentElement.a("class");
                        if (type != null) {
	                        if (type.equalsIgnoreCase("image")) {
	                        	
	                        	List <p> childr = currentElement.j_();
	                        	
	                        	// A div with no children throws here; the outer catch handles it.
	                        	p child = childr.get(0);
	                        	
	                        	String requestUrl = child.a("href");
	                        	              	
	        	                if (requestUrl != null) {
	        	                	
	        	                	String subString = mName + "_";
	        	                	
	        	                	int idx = requestUrl.indexOf(mName + "_");
	        	                	
	        	                	if (idx != -1) {
	        	                		// Takes the six characters right after "<mName>_" as the
	        	                		// numeric id. For example, with mName "up" and href
	        	                		// "/up_123456/movieoverview", idx is 1 and subString has
	        	                		// length 3, so the result is "123456". A shorter tail
	        	                		// throws StringIndexOutOfBoundsException, and a non-digit
	        	                		// tail throws NumberFormatException; the outer catch
	        	                		// handles both.
	        	                		String mID = requestUrl.substring(subString.length() +  idx, subString.length() + idx+ 6);
	        	                		movieId = Integer.parseInt(mID);
	        	                		break;
	        	                	}					                 	  
	        	                }
	                        }
                        }
                }
                
                // A value from movieMap for the chosen title replaces whatever id was scraped
                // above. A null map value keeps the scraped id.
                if (mappedMovie != null) {
                	movieId = Integer.parseInt(mappedMovie);
                }
                // A zero id means neither the page nor the map gave one. In that case the code
                // retries with titles that literally contain the predicate.
                if (movieId != 0) {
                	String fandangoMobileURL = null;
                
	                // Without a known zipcode, the link uses a fixed fallback zip.
	                if (zipcode == null || zipcode == "") {
		                fandangoMobileURL = "http://mobile.fandango.com/linkjsp?"
		                		+ "m=" + movieId
		                		+ "&z=" + "60604"
		                		+ "&aid=10600265&pid=5073789";			                	
	                } else {
	                	fandangoMobileURL = "http://mobile.fandango.com/linkjsp?"
			                		+ "m=" + movieId
			                		+ "&z=" + zipcode
			                		+ "&aid=10600265&pid=5073789";
	                }
	                startActivity(new Intent(Intent.ACTION_VIEW, Uri
	                        .parse(fandangoMobileURL)));	                	
                } else {
                	if (matchesName(predicate)) {
                		for  (int i = 0; i < MOVIES.length; i++) {
	                		 // This check is case-sensitive, unlike the lowercase matching above.
	                		 if (MOVIES[i].contains(predicate)) {
	                			 movie = MOVIES[i];
	                			 final String query2 = searchUrlEncode(movie);
	 	        		        	
	                			 mName = movieNameEncode(movie);
	 	        		        	
	                			 starturl = "http://www.fandango.com/GlobalSearch.aspx?aid=10600265&pid=5073789&q="+query2;
	 	        		        	
	                			 if (starturl.indexOf(':') == -1)
	                				 starturl = "file:" + starturl; 
	 	        		        
		                         as.a();
		 	                     ay.a();
		 	                     ay.b.e();
		 	                     ar.a();
		 	                     bc fetcher2 = (new bc(new URL(starturl)));
		 	                     fetcher2.k();
		 	                        
		 	                     Collection<p> divCollection2 = fetcher2.d("div");
		 	                        
		 	                     // Reset so an id from a previously tried title is not reused for
		 	                     // this one.
		 	                     movieId = 0;
		 	                        	                        
		 	                     for (Iterator it3 = divCollection2.iterator(); it3.hasNext();) {
		 	                            p currentElement = (p) it3.next();
		 	                            
		 	                            String type = currentElement.a("class");
		 	                    
		 	                            if (type != null) {
		 	                            	if (type.equalsIgnoreCase("image")) {
				                        	
		 	                            		List <p> childr = currentElement.j_();
					                        	
		 	                            		p child = childr.get(0);
					                        	
		 	                            		String requestUrl = child.a("href");
					                        	              	
		 	                            		if (requestUrl != null) {
				        	                	
		 	                            			String subString = mName + "_";
		 	                            			int idx = requestUrl.indexOf(mName + "_");
					        	                	
		 	                            			if (idx != -1) {
		 	                            				String mID = requestUrl.substring(subString.length() +  idx, subString.length() + idx+ 6);
		 	                            				movieId = Integer.parseInt(mID);
		 	                            				break;
		 	                            			}                                                                        
		 	                            		}
		 	                            	}
		 	                            }		 
		 	                     }
		 	                     if (movieId != 0) {
		 				             String fandangoMobileURL = null;
			 					                
		 				             if (zipcode == null || zipcode == "") {
			 					                fandangoMobileURL = "http://mobile.fandango.com/linkjsp?"
			 					                		+ "m=" + movieId
			 					                		+ "&z=" + "60604"
			 					                		+ "&aid=10600265&pid=5073789";			                	
			 			                } else {
			 			                	fandangoMobileURL = "http://mobile.fandango.com/linkjsp?"
			 					                		+ "m=" + movieId
			 					                		+ "&z=" + zipcode
			 					                		+ "&aid=10600265&pid=5073789";
			 			                }
		 				             	startActivity(new Intent(Intent.ACTION_VIEW, Uri
		 				             			.parse(fandangoMobileURL)));
		 			                }
		                	 }
                		
                		}
                	}
                	
                	else {
                		// Reached only when no id was found and matchesName rejects the predicate.
                		Toast.makeText(getApplicationContext(), "Movie not found", Toast.LENGTH_SHORT).show();
                	
	                	if (!voiceOption.equals("default")) {
							iSpeechAction("Cannot find that movie. Please tap on the Cluzee bar to search movies manually");
		                } else {
						 	mTts.speak("Cannot find that movie. Please tap on the Cluzee bar to search movies manually", TextToSpeech.QUEUE_FLUSH, null);
		                }
                	}
                }
			}
			catch (Exception e)
			{
				System.out.println (e.toString());
			}
		}			
		else {
			// Empty or unusable predicates end here without any speech.
			Toast.makeText(getApplicationContext(), "Movie not found", Toast.LENGTH_SHORT).show();
		}
		
	}

	/**
	 * The flag is cleared first so that only this one reply is treated as the map target.
	 */
	public void lookingForPredicateMap(String messageBody) {
		
		lookingForPredicateMap = false;
		
		if (messageBody != null) {
			
			// "home" is checked before "work" and "office", so a reply containing both opens the
			// home address.
			if (messageBody.toLowerCase().contains("home")) {

				ProfileDatabase pDB = new ProfileDatabase(this);
				pDB.reopen();
				
				Cursor user = pDB.getAllProfiles();

				// A missing profile row is treated like a missing address. status 1 marks a
				// missing home address and 2 a missing work address.
				if (user.moveToFirst()) {
					if (user != null) {

						// Column 8 of the profile row holds the home address, and column 7 holds
						// the work address.
						if (user.getString(8) == null
								|| !(j.d(user.getString(8)))) {
							status = 1;

							// Here speech also requires s to be enabled, unlike the work and other
							// branches.
							if (s != null && s.isEnabled()) {
								s.speakWithVoice("Cannot find home address in your personal profile. Please click menu and update personal profile", voiceOption);	
							}
							
						} else {
							if (s != null && s.isEnabled()) {
								s.speakWithVoice("Opening map of your home", voiceOption);
							}	
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri
									.parse("http://maps.google.com/maps?q="
											+ user.getString(8)));
							if (waitDialog != null && waitDialog.isShowing()) {
								waitDialog.dismiss();
							}
							startActivity(intent);
						}
					
					}
				} else {

					status = 1;

					if (s != null && s.isEnabled()) {
						s.speakWithVoice("Cannot find home address in your personal profile. Please click menu and update personal profile", voiceOption);	
					}
				}
				
				
				// The database is closed on every path through this branch, including when the
				// address is missing.
				pDB.close();
				
			} else if (messageBody.toLowerCase().contains("work") || messageBody.toLowerCase().contains("office")) {

				ProfileDatabase pDB = new ProfileDatabase(this);
				pDB.reopen();
				
				Cursor user = pDB.getAllProfiles();

				if (user.moveToFirst()) {
					if (user != null) {

						if (user.getString(7) == null
								|| !(j.d(user.getString(7)))) {
							status = 2;

							if (s != null) {
								s.speakWithVoice("Cannot find work address in your personal profile. Please click menu and update personal profile", voiceOption);	
							}
						} else {
							if (s != null) {
								s.speakWithVoice("Opening map of your work location", voiceOption);
							}	
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri
									.parse("http://maps.google.com/maps?q="
											+ user.getString(7)));
							if (waitDialog != null && waitDialog.isShowing()) {
								waitDialog.dismiss();
							}
							startActivity(intent);
					
						}
					}
				} else {

					status = 2;

					if (s != null) {
						s.speakWithVoice("Cannot find work address in your personal profile. Please click menu and update personal profile", voiceOption);	
					}
				
				}
				
				pDB.close();
				
			} else {
				if (s != null) {
					s.speakWithVoice("Opening map of "+messageBody, voiceOption);	
				}
				// Free text is appended to the maps query without encoding.
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri
						.parse("http://maps.google.com/maps?q="
								+ messageBody));
				if (waitDialog != null && waitDialog.isShowing()) {
					waitDialog.dismiss();
				}
				
				startActivity(intent);			
			}
		}

	}
	
	/**
	 * Same rules as lookingForPredicateMap, but it opens turn-by-turn navigation through a
	 * google.navigation URI instead of a map.
	 */
	public void lookingForPredicateNavigation(String messageBody) {
		
		// Cleared first so only this one reply is used as the destination.
		lookingForPredicateNavigation = false;
		
		if (messageBody != null) {		

			if (messageBody.toLowerCase().contains("home")) {

				ProfileDatabase pDB = new ProfileDatabase(this);
				pDB.reopen();
				
				Cursor user = pDB.getAllProfiles();

				if (user.moveToFirst()) {
					if (user != null) {

						if (user.getString(8) == null
								|| !(j.d(user.getString(8)))) {
							status = 1;

							if (s != null) {
								s.speakWithVoice("Cannot find home address in your personal profile. Please click menu and update personal profile", voiceOption);	
							}
							
						} else {
							if (s != null) {
								s.speakWithVoice("Directions to home", voiceOption);	
							}
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri
									.parse("google.navigation:q="
											+ user.getString(8)));
							if (waitDialog != null && waitDialog.isShowing()) {
								waitDialog.dismiss();
							}
							startActivity(intent);
					
						}
					}
				} else {

					status = 1;

					if (s != null) {
						s.speakWithVoice("Cannot find home address in your personal profile. Please click menu and update personal profile", voiceOption);	
					}
				
				}
				
				pDB.close();
				
			} else if (messageBody.toLowerCase().contains("work") || messageBody.toLowerCase().contains("office")) {

				ProfileDatabase pDB = new ProfileDatabase(this);
				pDB.reopen();
				
				Cursor user = pDB.getAllProfiles();

				// Only this branch checks the cursor for null before moving to the first row.
				if (user != null && user.moveToFirst()) {
					if (user != null) {

						if (user.getString(7) == null
								|| !(j.d(user.getString(7)))) {
							status = 2;

							if (s != null) {
								s.speakWithVoice("Cannot find work address in your personal profile. Please click menu and update personal profile", voiceOption);	
							}
		
						} else {
							if (s != null) {
								s.speakWithVoice("Directions to work", voiceOption);	
							}
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri
									.parse("google.navigation:q="
											+ user.getString(7)));
							if (waitDialog != null && waitDialog.isShowing()) {
								waitDialog.dismiss();
							}
							startActivity(intent);
						
						}
					}
				} else {

					status = 2;

					if (s != null) {
						s.speakWithVoice("Cannot find work address in your personal profile. Please click menu and update personal profile", voiceOption);	
					}
				
				}
				
				pDB.close();
				
			} else {
				if (messageBody != null) {
					if (s != null) {
						s.speakWithVoice("Directions to "+messageBody, voiceOption);	
					}
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri
							.parse("google.navigation:q="
									+ messageBody));
					if (waitDialog != null && waitDialog.isShowing()) {
						waitDialog.dismiss();
					}
					startActivity(intent);
					
				}
			}
		}

	}


	/**
	 * Opens a map only for Detail "MapNavigatePlace" with a usable Location. Otherwise it asks for
	 * a location and sets lookingForPredicateMap, so the next reply is handled by
	 * lookingForPredicateMap.
	 */
	public void mapOfCommand(Record command) {

		if (command.getDetail() != null && command.getDetail().equalsIgnoreCase("MapNavigatePlace") &&
				(command.getLocation() != null && (j.b(command.getLocation())) && (j.d(command.getLocation()))))  {

			// Already guaranteed by the outer condition, so the else branch below cannot run.
			if (command.getLocation() != null) {
					
				if (command.getLocation().toLowerCase().contains("home")) {

					ProfileDatabase pDB = new ProfileDatabase(this);
					pDB.reopen();
					
					Cursor user = pDB.getAllProfiles();

					if (user.moveToFirst()) {
						if (user != null) {

							if (user.getString(8) == null
									|| !(j.d(user.getString(8)))) {
								status = 1;

								if (s != null) {		
									s.speakWithVoice("Cannot find home address in your personal profile. Please click menu and update personal profile", voiceOption);	
								}
		
							} else {
								if (s != null) {
									s.speakWithVoice("Opening map of your home", voiceOption);	
								}
								Intent intent = new Intent(Intent.ACTION_VIEW,
										Uri.parse("http://maps.google.com/maps?q="
												+ user.getString(8)));
								if (waitDialog != null && waitDialog.isShowing()) {
									waitDialog.dismiss();
								}
								startActivity(intent);
		
							}
						}
					} else {

						status = 1;

						if (s != null) {
							s.speakWithVoice("Cannot find home address in your personal profile. Please click menu and update personal profile", voiceOption);	
						}

					}
					
					pDB.close();

				} else if (command.getLocation().toLowerCase().contains("work") || command.getLocation().toLowerCase().contains("office")) {

					ProfileDatabase pDB = new ProfileDatabase(this);
					pDB.reopen();
					
					Cursor user = pDB.getAllProfiles();

					if (user.moveToFirst()) {
						if (user != null) {

							if (user.getString(7) == null
									|| !(j.d(user.getString(7)))) {
								status = 2;

								if (s != null) {
									s.speakWithVoice("Cannot find work address in your personal profile. Please click menu and update personal profile", voiceOption);	
								}
		
							} else {
								if (s != null) {
									s.speakWithVoice("Opening map of your work location", voiceOption);	
								}
								Intent intent = new Intent(Intent.ACTION_VIEW, Uri
										.parse("http://maps.google.com/maps?q="
												+ user.getString(7)));
								if (waitDialog != null && waitDialog.isShowing()) {
									waitDialog.dismiss();
								}
								startActivity(intent);
						
							}
						}
					} else {

						status = 2;

						if (s != null) {
							s.speakWithVoice("Cannot find work address in your personal profile. Please click menu and update personal profile", voiceOption);	
						}

					}
					
					pDB.close();
					
				} else {
					if (s != null) {
						s.speakWithVoice("Opening map of "+command.getLocation(), voiceOption);	
					}
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?q="+command.getLocation()));
					if (waitDialog != null && waitDialog.isShowing()) {
						waitDialog.dismiss();
					}
					startActivity(intent);
				}
				
			} else {
				lookingForPredicateMap = true;
				HashMap<String, String> options = new HashMap<String, String>();
				// The utterance id "Map" only takes effect on the default TextToSpeech path; the
				// s1 path ignores options.
				options.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "Map");
				if (!voiceOption.equals("default")) {
					iSpeechAction("Please specify the location you want me to open the map for");
		        } else {
				 	mTts.speak("Please specify the location you want me to open the map for", TextToSpeech.QUEUE_FLUSH, options);
		        }
			}
			
		} else {
			lookingForPredicateMap = true;
			HashMap<String, String> options = new HashMap<String, String>();
			options.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "Map");
			if (!voiceOption.equals("default")) {
				iSpeechAction("Please specify the location you want me to open the map for");
	        } else {
			 	mTts.speak("Please specify the location you want me to open the map for", TextToSpeech.QUEUE_FLUSH, options);
		    }
		}
	}

}
