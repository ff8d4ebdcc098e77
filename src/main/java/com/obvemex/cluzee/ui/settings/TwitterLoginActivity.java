package com.obvemex.cluzee.ui.settings;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.util.Aes;

/**
 * Activity class for Twitter login
 */
public class TwitterLoginActivity extends Activity {
    /**
     * Called to clear the text fields
     */
    public void cancel(View view) {
        ((EditText) findViewById(R.id.calories)).setText("");
        ((EditText) findViewById(R.id.weight)).setText("");
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cluzeesettings_twitter);

        // Help the user with the username / password stored in the shared
        // preferences
        SharedPreferences TwitterSP = null;

        String username = "";
        String password = "";

        // This is the same preference file and keys written by save, so the two must stay in step.
        TwitterSP = getSharedPreferences("SocialSettings", 0);

        if (TwitterSP != null) {
            try {
                username = TwitterSP.getString("twitteruser", "");

                password = TwitterSP.getString("twitterpass", "");

                // Decryption runs only when the stored value passes both StringUtils checks; a value that
                // fails them is shown as stored.
                if (password != null && org.apache.commons.lang3.StringUtils.isNotBlank(password) && org.apache.commons.lang3.StringUtils.isNotEmpty(password)) {
                    password = Aes.decrypt("YOUR_ENCRYPTION_KEY",
                        password);
                }
            } catch (Exception e) {
                // Any failure while reading or decrypting clears both fields rather than showing
                // partial data.
                password = "";
                username = "";
            }
        }

        // Load the default values into these UI components
        EditText txtUsername = (EditText) findViewById(R.id.calories);
        EditText txtPassword = (EditText) findViewById(R.id.weight);

        txtUsername.setText(username);
        txtPassword.setText(password);
    }

    /**
     * @see android.app.Activity#onStop()
     */
    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Called to save the username and password entered in the UI
     */
    public void save(View view) {
        EditText txtUsername = (EditText) findViewById(R.id.calories);
        EditText txtPassword = (EditText) findViewById(R.id.weight);

        // Only save when both fields exist and pass the check
        try {
            // Both fields must be found and pass the StringUtils.isNotBlank check before anything is written.
            if (txtUsername != null
                && org.apache.commons.lang3.StringUtils.isNotBlank(txtUsername.getText().toString())
                && txtPassword != null
                && org.apache.commons.lang3.StringUtils.isNotBlank(txtPassword.getText().toString())) {
                // Declare a new SharedPreferences
                SharedPreferences TwitterSP = getSharedPreferences(
                    "SocialSettings",
                    0);

                // Declare a new Editor from Social SP
                SharedPreferences.Editor editor = TwitterSP.edit();

                new Aes();

                // Set the TWITTER_USERNAME using the value from the UI.
                editor.putString("twitteruser", txtUsername.getText()
                    .toString());

                // Set the TWITTER_PASSWORD using the value from the UI
                editor.putString(
                    "twitterpass",
                    Aes.encrypt("YOUR_ENCRYPTION_KEY", txtPassword
                        .getText().toString()));

                // Commit the changes.
                editor.commit();

                Toast.makeText(getApplicationContext(),
                    "Username / Password saved successfully",
                    Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getApplicationContext(),
                    "Username / Password cannot be blank", Toast.LENGTH_LONG)
                    .show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(),
                "Failed to save Username / Password", Toast.LENGTH_LONG)
                .show();
        }
    }
}
