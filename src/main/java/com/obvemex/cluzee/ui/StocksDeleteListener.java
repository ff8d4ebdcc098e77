/*
 * Parses the clicked view's tag as a row position and passes it to the activity's removeStock; any
 * exception, such as a null tag, only prints a message.
 */
package com.obvemex.cluzee.ui;

import android.view.View;

class StocksDeleteListener implements View.OnClickListener {

	final StocksPortfolioAdapter adapter;
	
	StocksDeleteListener(StocksPortfolioAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		try {
			adapter.activity.removeStock(Integer.parseInt(v.getTag().toString()));
		}
		catch(Exception e)
		{
			System.out.println("Calling...");
		}
		
	}

}
