/*
 * Binds xADTaxiListActivity to its service on a background thread. Back on the UI thread, it then
 * stops any current speech and the speech engine, but only if the service field is already set.
 */
package com.obvemex.cluzee.ui.local.taxi;

import android.os.AsyncTask;

class BindServiceTask extends AsyncTask<String, Void, String> {

            final xADTaxiListActivity activity;

            BindServiceTask(xADTaxiListActivity activity) {
                super();
                this.activity = activity;
            }

            protected String doInBackground (String... params) {
                activity.bindCluzeeService();
                return null;
            }

            protected void onPostExecute (String result) {
                // Binding is asynchronous, so the connection callback may not have set service by
                // now; in that case nothing is stopped.
                if (activity.service != null)
                {
                    activity.service.stopSpeaking();
                    activity.service.cancelEngine();
                }
            }
        }
