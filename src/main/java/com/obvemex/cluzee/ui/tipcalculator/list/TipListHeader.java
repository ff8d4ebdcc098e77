/*
 * Section header holding a title; isSection returns true, which TipListAdapter uses to cast it and
 * show getTitle.
 */
package com.obvemex.cluzee.ui.tipcalculator.list;

/**
 * The section header for a list.
 *
 */
public class TipListHeader implements TipListItem {
	
	private final String title;

    public TipListHeader(String title) {
        this.title = title;
    }

    @Override
    public boolean isSection() {
        return true;
    }

    public String getTitle() {
        return title;
    }
}
