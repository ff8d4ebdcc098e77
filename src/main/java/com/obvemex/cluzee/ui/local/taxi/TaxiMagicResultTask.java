/*
 * Carries out a taxi request for TaxiMagicActivity. The background step binds the service and
 * calls summonTaxi. The UI step then closes the progress dialog, fills one text view with the
 * outcome and another with the request details, and finally silences speech if the service is
 * connected.
 */
package com.obvemex.cluzee.ui.local.taxi;

import android.os.AsyncTask;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;

class TaxiMagicResultTask extends AsyncTask<String, Void, String> {

            final TaxiMagicActivity activity;

            TaxiMagicResultTask(TaxiMagicActivity activity) {
                super();
                this.activity = activity;
            }

            @Override
            protected String doInBackground (String... params) {
                activity.bindToService();
                activity.summonTaxi();
                return null;
            }

            @Override
            protected void onPostExecute(String params) {
                // The dialog may be null or already closed, so both are checked before dismissing
                // it.
                if (activity.progressDialog != null && activity.progressDialog.isShowing())
                {
                    activity.progressDialog.dismiss();
                }
                
                TextView dialText = (TextView) activity.findViewById(R.id.mytext);
                // Success is the default message; it is replaced only when one of the two flags
                // below contains "false".
                String diaTxt = "I have requested you a taxi.\n\n A text message will be sent to your cell phone. To cancel, simply reply to the text message with CANCEL or NOTAXI";
                
                // numberValid is checked first, so when both flags contain "false" the
                // invalid-phone message is shown. Both strings must be non-null by this point,
                // because contains would throw on null.
                if (activity.numberValid.contains("false"))
                {
                    diaTxt = "Invalid Phone Number. Please go to the previous sceren and enter valid phone to request the taxi again";
                } else if (activity.smsSent.contains("false"))
                {
                    diaTxt = "I could not request a taxi for you. Please go to the previous screen and enter a valid address. If the problem persists, contact Cluzee support";
                }
                
                dialText.setText(diaTxt);
                
                // The second view always lists time, name, phone and address, whatever the outcome
                // above.
                dialText = (TextView) activity.findViewById(R.id.mytext1);
                diaTxt = "When: " + activity.time + "\nName: " + activity.name + "\nCell Phone: " + activity.phone + "\nLocation: " + activity.address;
                
                
                dialText.setText(diaTxt);
    
                // service is set only by the connection callback, so speech is stopped only when
                // binding has already completed.
                if (activity.service != null)
                {
                    activity.service.stopSpeaking();
                    activity.service.cancelEngine();
                }
            }
        }
