package com.obvemex.cluzee.ui.personalradio;

/**
 * Data for one news row: title, description, sort order, category and the row's view id.
 */
public class NewsItem2 {
    private String title;
    private String description;
    private int sortOrder;
    private int category;
    private int itemId;

    /**
     * All five values are kept as passed, with no checks.
     */
    public NewsItem2(String title, String description, int sortOrder,
    		        int category, int itemId) {
        this.title = title;
        this.description = description;
        this.sortOrder = sortOrder;
        this.category = category;
        this.itemId = itemId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    /**
     * The id the caller gave: 100 and up for feed rows, and the list index for portfolio stocks.
     */
    public int getItemId() {
        return itemId;
    }
}
