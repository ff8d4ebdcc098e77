/*
 * Declares an activity that adds nothing to the base Activity class.
 */
package com.obvemex.cluzee.ui.misc;

import android.app.Activity;

public class TicketMasterSearchActivity extends Activity {
}
