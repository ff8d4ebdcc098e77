package com.obvemex.cluzee.ui.tipcalculator.list;

/**
 * A list item.  Can be a section header or a list entry.
 *
 */
public interface TipListItem {
    /**
     * True for section headers; the adapter uses this to choose the row layout and the cast.
     */
    public boolean isSection();
}
