package com.obvemex.cluzee.command;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

/**
 * Both constructors keep no state, and the Context argument is ignored, so one instance can build
 * any number of records.
 */
public class RecordFactory {
	
	public RecordFactory(){}
	
	public RecordFactory(Context ctx) {}
	
	/**
	 * Returns a Record for the given spec, for example:
	 * 
	 * RecordFactory rf = new RecordFactory();
	 * Record rec = rf.createRecord("today's calorie consumption");
	 * 
	 * The brain parses the spec; its FirstPassResults#Title#Detail#Location#Code#Notes#Date#Status
	 * line fills the record. Without an answer the record is CanNotRecognizeCommand with the spec.
	 * 
	 * @param recordSpec
	 *            record item.
	 * @return the record
	 */
	public Record createRecord(String recordSpec) {
		// The defaults mark the record as unrecognised and keep the raw spec in location. A failed
		// or empty fetch still returns a usable record.
		Record rec = new Record();
		rec.setTitle("CanNotRecognizeCommand");
		rec.setDetail("command");
		rec.setLocation(recordSpec);
		try {
			// Only spaces are encoded, after lowercasing. For example, "Today's Calorie" becomes
			// "today's%20calorie".
			URL url = new URL("http://brain.example:8080/examples/cluzeebrainv1/"
					+ recordSpec.toLowerCase().replace(" ", "%20"));
			BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream()));
			String line;
			while ((line = in.readLine()) != null) {
				// The limit of -1 keeps trailing empty fields. A line ending in "#" still has all
				// 8 slots, and empty values come through as "".
				String[] tags = line.split("#", -1);
				// The line needs at least 8 fields (tag plus seven values). If several lines
				// match, the last one wins.
				if (tags[0].equals("FirstPassResults") && tags.length > 7) {
					rec.setTitle(tags[1]);
					rec.setDetail(tags[2]);
					rec.setLocation(tags[3]);
					rec.setCode(tags[4]);
					rec.setNotes(tags[5]);
					rec.setDate(tags[6]);
					rec.setStatus(tags[7]);
				}
			}
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return rec;
	}
}
