package com.obvemex.cluzee.ui.tipcalculator.list;

/**
 * A list entry with a title and a summary.
 *
 */
public class TipListEntry implements TipListItem {
	
	public final String title;
    public final String summary;
	
    public TipListEntry(String title, String summary) {
        this.title = title;
        this.summary = summary;
    }

    /**
     * Always false, so the adapter treats this as an entry row.
     */
    @Override
    public boolean isSection() {
        return false;
    }
}
