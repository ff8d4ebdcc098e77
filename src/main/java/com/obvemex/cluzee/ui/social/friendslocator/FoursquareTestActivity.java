/*
 * As soon as it is created, opens a VIEW intent on the URL string produced by oauth2, with
 * "&response_type=code" appended.
 */
package com.obvemex.cluzee.ui.social.friendslocator;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class FoursquareTestActivity extends Activity {
    final String tokenKey = "fstoken";
    final String codeKey = "fscode";
    
    String token = "";
    String code = "";
    
	@Override
    public void onCreate(Bundle values) {
        super.onCreate(values);
    	
        net.b.a.a.a.a_2 oauth2 = null;
		try {
			
            oauth2 = net.b.a.a.a.a_2.a("https://foursquare.com/oauth2/authenticate")
                    .a("YOUR_FOURSQUARE_CLIENT_ID")
                    .b("myapp://oauthresponse")
                    .a();

		} catch (net.b.a.b.a.a_2 e) 
		{
			e.printStackTrace();
		}

	    // The response type is appended to the string oauth2.a() returns rather than passed to the
	    // chained calls above.
	    String url = oauth2.a() + "&response_type=code";

	    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
	}
}
