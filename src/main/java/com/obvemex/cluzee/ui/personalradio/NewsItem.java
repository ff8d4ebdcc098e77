/*
 * Holds one news entry: title, description, sort order, category and id are fixed at construction,
 * while image, source, date, link and body are set later through setters. NewsItemView reads the
 * title, description, image and id to build a row.
 */
package com.obvemex.cluzee.ui.personalradio;

import android.graphics.drawable.Drawable;

public class NewsItem {

    private String title;
    private String description;
    private int sortOrder;
    private int category; 
    private int itemId; 
    private Drawable image;
    /**
     * Source and date read "N/A" until their setters are called.
     */
    private String source = "N/A";
    private String date = "N/A";
    
    private String link = "";
    private String body = "";
    /**
     * Public flag that callers can change directly; every new item starts unread.
     */
    public boolean read = false;
    
    public NewsItem(String title, String description, int sortOrder,
    		        int category, int itemId) {
        this.title = title;
        this.description = description;
        this.sortOrder = sortOrder;
        this.category = category;
        this.itemId = itemId;
    }
    public String getLink()
    {
    	return link;
    	
    }
	/**
	 * @param image the image to set
	 */
	public void setImage(Drawable image) {
		this.image = image;
	}
	public void setLink(String link)
    {
    	this.link = link;
    	
    }
    public String getSource()
    {
    	return source;
    }
    public void setBody(String body)
    {
    	this.body = body;
    	
    }
    public String getDate()
    {
    	return date;
    }
    public void setSource(String source)
    {
    	this.source = source;
    }

    public String getTitle() {
        return title;
    }
    public void setDate(String date)
    {
    	this.date = date;
    }

    public String getDescription() {
        return description;
    }
    /**
     * NewsItemView uses this value as the row's view id.
     */
    public int getItemId() {
        return itemId;
    }
    /**
     * Returns null until setImage is called.
     */
    public Drawable getImage()
    {
    	return image;
    }
    
}
