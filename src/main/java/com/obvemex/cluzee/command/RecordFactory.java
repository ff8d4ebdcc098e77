package com.obvemex.cluzee.command;

import android.content.Context;

public class RecordFactory {
	
	public RecordFactory(){}
	
	public RecordFactory(Context ctx) {}
	
	/**
	 * Returns a Record for the given spec, for example:
	 * 
	 * RecordFactory rf = new RecordFactory();
	 * Record rec = rf.createRecord("today's calorie consumption");
	 * 
	 * No record specs are handled yet, so this always returns null.
	 * 
	 * @param recordSpec
	 *            record item.
	 * @return null
	 */
	public Record createRecord(String recordSpec) {
		Record rec = null;
		
		return rec;
	}
}
