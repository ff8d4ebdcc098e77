/*
 * Value holder for one list entry, with text fields, coordinates and a distance. Strings default
 * to empty and numbers to 0. Ordering is by distance alone, so sorting a list of these puts the
 * nearest entry first.
 */
package com.obvemex.cluzee.ui;

public class SortableItem implements Comparable
{
	double	distance	= 0;
	String	title		= "";
	String	subtitle	= "";
	String	sample		= "";
	String description = "";
	String details = "";
	String extra = "";
	String category = "";
	String tag = "";

	double	latitude	= 0;
	/**
	 * Setting the coordinates does not change distance, which only setDistance stores.
	 */
	double	longitude	= 0;

	public double getDistance()
	{
		return this.distance;
	}

	public int compareDistance(SortableItem another)
	{
		// Distances are compared exactly, so any difference gives a consistent order.
		// For example, 2.9 against 2.1 gives a positive result, and 2.1 against 2.9 a negative one.
		return Double.compare(this.distance, another.distance);
	}

	public void setDistance(double distance1)
	{
		this.distance = distance1;
	}

	public void setTitle(String title1)
	{
		this.title = title1;
	}

	public String getTitle()
	{
		return this.title;
	}

	public void setLatitude(double latitude1)
	{
		this.latitude = latitude1;
	}

	public void setSubtitle(String subtitle1)
	{
		this.subtitle = subtitle1;
	}

	public String getSubtitle()
	{
		return this.subtitle;
	}

	public void setLongitude(double longitude1)
	{
		this.longitude = longitude1;
	}

	public void setSample(String sample1)
	{
		this.sample = sample1;
	}

	/**
	 * The argument is cast, so comparing with anything other than a SortableItem throws
	 * ClassCastException. Example: items at 3.0, 0.5 and 1.2 sort to 0.5, 1.2, 3.0.
	 */
	@Override
	public int compareTo(Object another)
	{
		return this.compareDistance((SortableItem)another);
	}

	public String getSample()
	{
		return this.sample;
	}
	
	public void setDescription(String sample1)
	{
		this.description = sample1;
	}

	public String getDescription()
	{
		return this.description;
	}
	
	public void setDetails(String sample1)
	{
		this.details = sample1;
	}

	public String getDetails()
	{
		return this.details;
	}
	
	public void setExtra(String sample1)
	{
		this.extra = sample1;
	}

	public String getExtra()
	{
		return this.extra;
	}
	
	
	public void setCategory(String sample1)
	{
		this.category = sample1;
	}

	public String getCategory()
	{
		return this.category;
	}
}
