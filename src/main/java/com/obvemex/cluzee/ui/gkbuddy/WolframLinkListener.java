/*
 * Opens in a browser the query URL that WolframSearchTask stored on the answer activity, falling
 * back to a fixed home page when that URL is empty or blank; it is attached to the attribution
 * logo only when an answer was found.
 */
package com.obvemex.cluzee.ui.gkbuddy;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.apache.commons.lang3.StringUtils;

class WolframLinkListener implements View.OnClickListener {

	final WolframSearchTask task;

	WolframLinkListener(WolframSearchTask task) {
		this.task = task;
	}

	@Override
	public void onClick(View v) {

		Intent i = null;
		if (StringUtils.isNotEmpty(task.answerActivity.url)
				&& StringUtils.isNotBlank(task.answerActivity.url))
			i = new Intent(Intent.ACTION_VIEW, Uri.parse(task.answerActivity.url));
		else
			i = new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://www.wolframalpha.com"));

		task.answerActivity.startActivity(i);

	}

}
