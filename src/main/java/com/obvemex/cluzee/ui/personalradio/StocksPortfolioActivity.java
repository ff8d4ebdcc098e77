package com.obvemex.cluzee.ui.personalradio;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.obvemex.cluzee.db.StockDb;
import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.StocksPortfolioAdapter;

import java.util.ArrayList;

/**
 * Stocks portfolio builder of the Personal Radio settings: a stock found by name or symbol is
 * added to the portfolio, and the delete icon of a row takes it out. The portfolio is kept in the
 * preferences "stockslist" under "stocks" as "Name-Symbol,..." for the Stocks channel.
 */
public class StocksPortfolioActivity extends Activity {
	final String prefsName = "stockslist";
	final String prefsKey = "stocks";
	ArrayList<NewsItem2> stocks = new ArrayList<NewsItem2>();
	StocksPortfolioAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stocksportfolio);
		String stocksList = getSharedPreferences(prefsName, MODE_PRIVATE).getString(prefsKey, "");
		// Skipped because "".split(",") gives one empty entry, which would otherwise be parsed as
		// a stock.
		if (!stocksList.equals("")) {
			for (String stock : stocksList.split(",")) {
				// The last '-' splits the entry, so "Foo-Bar Inc-FBI" gives name "Foo-Bar Inc" and
				// symbol "FBI". Every entry must hold a '-'.
				int nsep = stock.lastIndexOf('-');
				stocks.add(new NewsItem2(stock.substring(0, nsep), stock.substring(nsep + 1), stocks.size() % 2, 0, stocks.size()));
			}
		}
		adapter = new StocksPortfolioAdapter(this, stocks);
		ListView list = (ListView) findViewById(R.id.stockslist);
		list.setAdapter(adapter);
	}

	/**
	 * Adds the first stock whose name or symbol holds the typed text, unless it is already there.
	 */
	public void addStock(View v) {
		EditText search = (EditText) findViewById(R.id.stocksearch);
		String text = search.getText().toString().trim();
		if (text.length() == 0) {
			return;
		}
		StockDb db = new StockDb(this).open();
		Cursor c = db.searchStocks(text);
		if (c.moveToFirst()) {
			String name = c.getString(c.getColumnIndex("name"));
			String symbol = c.getString(c.getColumnIndex("symbol"));
			boolean found = false;
			for (NewsItem2 stock : stocks) {
				// Duplicates are matched on the symbol only.
				found = found || stock.getDescription().equals(symbol);
			}
			if (!found) {
				stocks.add(new NewsItem2(name, symbol, stocks.size() % 2, 0, stocks.size()));
				saveStocks();
			}
			// The search text is cleared only when a stock was found, so a failed search can be
			// edited.
			search.setText("");
		} else {
			Toast.makeText(getApplicationContext(), "No stock found for " + text, Toast.LENGTH_SHORT).show();
		}
		c.close();
		db.close();
	}

	/**
	 * The position must be a valid index. Stocks after it keep their old sort order and id.
	 */
	public void removeStock(int position) {
		stocks.remove(position);
		saveStocks();
	}

	/**
	 * Writes the same "Name-Symbol" entries, joined by commas, that onCreate parses, then
	 * refreshes the list.
	 */
	final void saveStocks() {
		String answer = "";
		for (NewsItem2 stock : stocks) {
			if (answer.length() > 0) {
				answer += ",";
			}
			answer += stock.getTitle() + "-" + stock.getDescription();
		}
		// commit writes the value before the adapter is told the list has changed.
		getSharedPreferences(prefsName, MODE_PRIVATE).edit().putString(prefsKey, answer).commit();
		adapter.notifyDataSetChanged();
	}
}
