/*
 * Builds a sectioned, scrollable list of preset news feeds and makes that list the whole screen.
 * onCreate fills one list of title/caption maps per section through createEntry, wraps each list
 * in a SimpleAdapter that binds both keys into a shared row layout, and registers each adapter
 * under a header label in a SectionedAdapter. The first two sections also copy each of their
 * entries into the entries field, in the same order. Row taps go to a NewsSourceItemClickListener
 * that is given this activity.
 */
package com.obvemex.cluzee.ui.personalradio;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.SectionedAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class NewsSourceSelectionActivity1 extends Activity {
	
	/**
	 * Flat list of the Top Stories and Business & Economy entries, 10 and then 7 for 17 maps, in
	 * insertion order. These maps come from their own createEntry calls, so they are separate
	 * objects from the maps in the section lists even though their contents are equal. Entries
	 * from the later sections are never added here.
	 */
	ArrayList<Map> entries = new ArrayList<Map>();

	/**
	 * Each call returns a new HashMap holding exactly the keys "title" and "caption". These keys
	 * must match the from-array of every SimpleAdapter below, so renaming a key here means
	 * renaming it there too. The caption carries the feed address, which appears as the row's
	 * second line.
	 */
	public Map<String, ?> createEntry(String title, String caption) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("title", title);
		map.put("caption", caption);
		return map;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The platform requires the superclass onCreate to run first; skipping it makes the
		// activity throw when it starts.
		super.onCreate(savedInstanceState);
	
		// List order is display order within the section. Every add here is followed by an
		// entries.add with identical arguments, so when a feed is edited or reordered its twin
		// line must change with it to keep entries aligned with this section.
		List<Map<String, ?>> genNewsSources = new LinkedList<Map<String, ?>>();
		genNewsSources.add(createEntry("Wired Top Stories", "http://www.wired.com/news/feeds/rss2/0,2610,,00.xml"));
		entries.add(createEntry("Wired Top Stories", "http://www.wired.com/news/feeds/rss2/0,2610,,00.xml"));
		genNewsSources.add(createEntry("Google News", "http://news.google.com/?topic=h&amp;num=3&amp;output=rss"));
		entries.add(createEntry("Google News", "http://news.google.com/?topic=h&amp;num=3&amp;output=rss"));
		genNewsSources.add(createEntry("Yahoo! News - Most Viewed", "http://rss.news.yahoo.com/rss/mostviewed"));
		entries.add(createEntry("Yahoo! News - Most Viewed", "http://rss.news.yahoo.com/rss/mostviewed"));
		genNewsSources.add(createEntry("Yahoo! News", "http://rss.news.yahoo.com/rss/topstories"));
		entries.add(createEntry("Yahoo! News", "http://rss.news.yahoo.com/rss/topstories"));
		genNewsSources.add(createEntry("CNN.com", "http://rss.cnn.com/rss/cnn_topstories.rss"));
		entries.add(createEntry("CNN.com", "http://rss.cnn.com/rss/cnn_topstories.rss"));
		genNewsSources.add(createEntry("BBC World News", "http://newsrss.bbc.co.uk/rss/newsonline_world_edition/front_page/rss.xml"));
		entries.add(createEntry("BBC World News", "http://newsrss.bbc.co.uk/rss/newsonline_world_edition/front_page/rss.xml"));
		genNewsSources.add(createEntry("CNET News.com", "http://news.com.com/2547-1_3-0-5.xml"));
		entries.add(createEntry("CNET News.com", "http://news.com.com/2547-1_3-0-5.xml"));
		genNewsSources.add(createEntry("NY Post: News", "http://www.nypost.com/rss/news.xml"));
		entries.add(createEntry("NY Post: News", "http://www.nypost.com/rss/news.xml"));
		genNewsSources.add(createEntry("NYT - Home Page", "http://www.nytimes.com/services/xml/rss/nyt/HomePage.xml"));
		entries.add(createEntry("NYT - Home Page", "http://www.nytimes.com/services/xml/rss/nyt/HomePage.xml"));
		genNewsSources.add(createEntry("Reuters: Top News", "http://feeds.reuters.com/reuters/topNews"));
		entries.add(createEntry("Reuters: Top News", "http://feeds.reuters.com/reuters/topNews"));
		
		// Business & Economy is mirrored into entries the same way, so entries holds all of Top
		// Stories followed by all of this section.
		List<Map<String, ?>> busecNewsSources = new LinkedList<Map<String, ?>>();
		busecNewsSources.add(createEntry("NYT Business Day", "http://www.nytimes.com/services/xml/rss/nyt/Business.xml"));
		entries.add(createEntry("NYT Business Day", "http://www.nytimes.com/services/xml/rss/nyt/Business.xml"));
		busecNewsSources.add(createEntry("IBN Top Headlines", "http://www.ibnlive.com/xml/top.xml"));
		entries.add(createEntry("IBN Top Headlines", "http://www.ibnlive.com/xml/top.xml"));
		busecNewsSources.add(createEntry("CNNMoney.com", "http://rss.cnn.com/rss/money_topstories.rss"));
		entries.add(createEntry("CNNMoney.com", "http://rss.cnn.com/rss/money_topstories.rss"));
		busecNewsSources.add(createEntry("BusinessWeek.com -- Top News", "http://www.businessweek.com/rss/bwdaily.rss"));
		entries.add(createEntry("BusinessWeek.com -- Top News", "http://www.businessweek.com/rss/bwdaily.rss"));
		busecNewsSources.add(createEntry("MarketWatch.com - Top Stories", "http://www.marketwatch.com/rss/topstories"));
		entries.add(createEntry("MarketWatch.com - Top Stories", "http://www.marketwatch.com/rss/topstories"));
		busecNewsSources.add(createEntry("Fast Company", "http://www.fastcompany.com/rss.xml"));
		entries.add(createEntry("Fast Company", "http://www.fastcompany.com/rss.xml"));
		busecNewsSources.add(createEntry("WSJ.com: US Business", "http://online.wsj.com/xml/rss/0,,3_7014,00.xml"));
		entries.add(createEntry("WSJ.com: US Business", "http://online.wsj.com/xml/rss/0,,3_7014,00.xml"));
		
		// From this section onward, entries are added only to their own section list and not to
		// entries.
		List<Map<String, ?>> pointNewsSources = new LinkedList<Map<String, ?>>();
		pointNewsSources.add(createEntry("New York Times: Politics", "http://www.nytimes.com/services/xml/rss/nyt/Politics.xml"));
		pointNewsSources.add(createEntry("Politics, Political News - Reuters.com", "http://feeds.reuters.com/reuters/politicsNews"));
		pointNewsSources.add(createEntry("CNN Political Ticker - CNN.com Blogs", "http://politicalticker.blogs.cnn.com/feed/"));
		pointNewsSources.add(createEntry("FoxNews.com - Politics", "http://feeds.foxnews.com/foxnews/politics"));
		
		// A feed may appear in more than one section; this section's first entry repeats an entry
		// from Top Stories as a separate map.
		List<Map<String, ?>> techNewsSources = new LinkedList<Map<String, ?>>();
		techNewsSources.add(createEntry("Wired Top Stories", "http://www.wired.com/news/feeds/rss2/0,2610,,00.xml"));
		techNewsSources.add(createEntry("TechCrunch", "http://feeds.feedburner.com/Techcrunch"));
		techNewsSources.add(createEntry("digg.com: Top News", "http://digg.com/rss/index.xml"));
		techNewsSources.add(createEntry("Engadget", "http://www.engadget.com/rss.xml"));
		techNewsSources.add(createEntry("Forbes.com Technology News", "http://forbes.com/technology/rss.jhtml?partner=rss.rojo"));
		techNewsSources.add(createEntry("Gizmodo", "http://feeds.gawker.com/gizmodo/full"));
		
		List<Map<String, ?>> ectNewsSources = new LinkedList<Map<String, ?>>();
		ectNewsSources.add(createEntry("TMZ.com", "http://www.tmz.com/rss.xml"));
		ectNewsSources.add(createEntry("E! Online (US) - Top Stories", "http://www.eonline.com/syndication/feeds/rssfeeds/topstories.xml"));
		ectNewsSources.add(createEntry("People.com Latest News", "http://rss.people.com/web/people/rss/topheadlines/index.xml"));
		ectNewsSources.add(createEntry("RollingStone.com: Music News", "http://www.rollingstone.com/rssxml/music_news.xml?bid=782298053"));
		ectNewsSources.add(createEntry("Yahoo! News: Entertainment News", "http://rss.news.yahoo.com/rss/entertainment"));
		
		List<Map<String, ?>> worldNewsSources = new LinkedList<Map<String, ?>>();
		worldNewsSources.add(createEntry("BBC World News", "http://newsrss.bbc.co.uk/rss/newsonline_world_edition/front_page/rss.xml"));
		worldNewsSources.add(createEntry("CNN.com - World News", "http://rss.cnn.com/rss/cnn_world.rss"));
		worldNewsSources.add(createEntry("FoxNews.com - World", "http://feeds.foxnews.com/foxnews/world"));
		worldNewsSources.add(createEntry("CBS News", "http://www.cbsnews.com/feeds/rss/main.rss"));
		worldNewsSources.add(createEntry("USA Today", "http://rssfeeds.usatoday.com/usatoday-NewsTopStories"));
		
		List<Map<String, ?>> artNewsSources = new LinkedList<Map<String, ?>>();
		artNewsSources.add(createEntry("Arts - The New York Times", "http://www.nytimes.com/services/xml/rss/nyt/Arts.xml"));
		artNewsSources.add(createEntry("Arts &amp; Letters Daily - ideas, criticism, debate", "http://www.aldaily.com/rss/rss.xml"));
		artNewsSources.add(createEntry("ArtsJournal: Daily Arts News", "http://www.artsjournal.com/artsjournal1/atom.xml"));
		artNewsSources.add(createEntry("Arts - Entertainment | Reuters.com", "http://feeds.reuters.com/reuters/entertainment"));
		
		// A section can be as short as two rows; SimpleAdapter sizes itself from the list length,
		// so no minimum applies here.
		List<Map<String, ?>> lawNewsSources = new LinkedList<Map<String, ?>>();
		lawNewsSources.add(createEntry("CNN.com", "http://rss.cnn.com/rss/cnn_crime.rss"));
		lawNewsSources.add(createEntry("Law Blog - WSJ", "http://blogs.wsj.com/law/feed/"));
		
		List<Map<String, ?>> spNewsSources = new LinkedList<Map<String, ?>>();
		spNewsSources.add(createEntry("ESPN.com", "http://sports.espn.go.com/espn/rss/news"));
		spNewsSources.add(createEntry("Sportsfrog.com", "http://www.sportsfrog.com/index.rdf"));
		spNewsSources.add(createEntry("CNN - Sports", "http://rss.cnn.com/rss/si_topstories.rss"));
		spNewsSources.add(createEntry("Sports News - The New York Times", "http://www.nba.com/rss/nba_rss.xml"));
		spNewsSources.add(createEntry("NBA.com", "http://www.nytimes.com/services/xml/rss/nyt/Sports.xml"));
		
		List<Map<String, ?>> healNewsSources = new LinkedList<Map<String, ?>>();
		healNewsSources.add(createEntry("CNN.com - Health", "http://rss.cnn.com/rss/cnn_health.rss"));
		healNewsSources.add(createEntry("NYT &gt; Health", "http://www.nytimes.com/services/xml/rss/nyt/Health.xml"));
		healNewsSources.add(createEntry("WebMD Health", "http://rssfeeds.webmd.com/rss/rss.aspx?RSSSource=RSS_PUBLIC"));
		healNewsSources.add(createEntry("YL Front - USATODAY.com", "http://rssfeeds.usatoday.com/UsatodaycomHealth-TopStories"));
		healNewsSources.add(createEntry("Men&apos;s Health Home Page", "http://www.menshealth.com/cda/newssliderenhancedxml.do?rss=yes"));
		
		// Each addSection call pairs a header label with the adapter for one section. In every
		// SimpleAdapter the from and to arrays correspond by position, so "title" fills
		// list_complex_title and "caption" fills list_complex_caption. Both arrays must keep the
		// same length and order, and the row layout must contain both ids.
		SectionedAdapter adapter = new SectionedAdapter(this);
		adapter.addSection("Top Stories", new SimpleAdapter(this, genNewsSources, R.layout.list_complex_mytrips,
				new String[] { "title", "caption" }, new int[] { R.id.list_complex_title, R.id.list_complex_caption}));
		adapter.addSection("Business & Economy", new SimpleAdapter(this, busecNewsSources, R.layout.list_complex_mytrips,
				new String[] { "title", "caption" }, new int[] { R.id.list_complex_title, R.id.list_complex_caption}));
		adapter.addSection("Politics", new SimpleAdapter(this, pointNewsSources, R.layout.list_complex_mytrips,
				new String[] { "title", "caption" }, new int[] { R.id.list_complex_title, R.id.list_complex_caption}));
		adapter.addSection("Science &amp; Technology", new SimpleAdapter(this, techNewsSources, R.layout.list_complex_mytrips,
				new String[] { "title", "caption" }, new int[] { R.id.list_complex_title, R.id.list_complex_caption}));
		adapter.addSection("Entertainment", new SimpleAdapter(this, ectNewsSources, R.layout.list_complex_mytrips,
				new String[] { "title", "caption" }, new int[] { R.id.list_complex_title, R.id.list_complex_caption}));
		adapter.addSection("World", new SimpleAdapter(this, worldNewsSources, R.layout.list_complex_mytrips,
				new String[] { "title", "caption" }, new int[] { R.id.list_complex_title, R.id.list_complex_caption}));
		adapter.addSection("Arts", new SimpleAdapter(this, artNewsSources, R.layout.list_complex_mytrips,
				new String[] { "title", "caption" }, new int[] { R.id.list_complex_title, R.id.list_complex_caption}));
		adapter.addSection("Law", new SimpleAdapter(this, lawNewsSources, R.layout.list_complex_mytrips,
				new String[] { "title", "caption" }, new int[] { R.id.list_complex_title, R.id.list_complex_caption}));
		adapter.addSection("Sports &amp; Recreation", new SimpleAdapter(this, spNewsSources, R.layout.list_complex_mytrips,
				new String[] { "title", "caption" }, new int[] { R.id.list_complex_title, R.id.list_complex_caption}));
		adapter.addSection("Health", new SimpleAdapter(this, healNewsSources, R.layout.list_complex_mytrips,
				new String[] { "title", "caption" }, new int[] { R.id.list_complex_title, R.id.list_complex_caption}));
		

		// The ListView is built in code rather than inflated, so no layout resource is involved;
		// setContentView makes it the activity's only view.
		ListView list = new ListView(this);
		list.setAdapter(adapter);
		// The listener receives the activity itself; what a clicked position maps to depends on
		// how SectionedAdapter lays out its headers and rows.
		list.setOnItemClickListener(new NewsSourceItemClickListener(this));
		setContentView(list);

	}

}
