/*
 * On creation fetches a conversion of 1 GBP to AUD from a web calculator URL, reads the JSON
 * through Gson into CurrencyResponse, and shows the first whitespace-separated word of its text in
 * a short toast. Any failure is printed and no toast appears.
 */
package com.obvemex.cluzee.ui.misc;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.net.URL;

public class GoogleCurrencyConverterActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try {
			String googleUrl = "http://www.google.com/ig/calculator?hl=en&";
			googleUrl = googleUrl + "q=1" + "GBP" + "%3D%3F" + "AUD";

			URL url = new URL(googleUrl);
			InputStreamReader reader = new InputStreamReader(url.openStream(),
					"UTF-8");
			Gson gson = new Gson();

			CurrencyResponse response = gson.fromJson(reader,
					CurrencyResponse.class);
			String[] components = response.getText().split("\\s+");

			Toast toast = Toast.makeText(this, components[0], Toast.LENGTH_SHORT);
			toast.show();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
