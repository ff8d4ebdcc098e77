package com.obvemex.cluzee.ui.settings;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.obvemex.cluzee.ui.R;

/**
 * Click listener for the search engine selection dialog
 */
class SearchEngineDialogListener implements DialogInterface.OnClickListener
{
	/// Reference to the parent activity
	final MiscSettingsActivity activity;
	
	/// Refernce to the list of choices
	private final CharSequence [] choices;
	
	/**
	 * Constructs a SearchEngineDialogListener object
	 * @param enclosingActivity The activity for which this is instantiated
	 * @param choicesList List of all supported search engines
	 */
	SearchEngineDialogListener(MiscSettingsActivity enclosingActivity, 
                        		CharSequence[] choicesList)
	{
		activity = enclosingActivity;
		choices = choicesList;
	}
	
	// Click listener for the search engine selection dialog
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
        // which is the position of the tapped choice and indexes the same array given to the
        // dialog.
        Toast.makeText(activity.getApplicationContext(), choices[which], Toast.LENGTH_SHORT).show();
        ((EditText)activity.findViewById(R.id.searchengine)).setText(choices[which]);
        // The text field is set before saving so saveSearchEngine sees the new choice.
        activity.saveSearchEngine();
        dialog.dismiss();						
	}
}
