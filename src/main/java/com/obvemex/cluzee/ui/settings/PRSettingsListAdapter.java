package com.obvemex.cluzee.ui.settings;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * The rows of the Personal Radio settings list: one line of text for each option.
 */
class PRSettingsListAdapter extends ArrayAdapter<String>
{
	PRSettingsListAdapter(Context context, String[] options)
	{
		// The platform's one-TextView row shows each option's text.
		super(context, android.R.layout.simple_list_item_1, options);
	}
}
