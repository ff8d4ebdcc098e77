/*
 * Holds one calendar appointment for the day summary: display title, hour and minute strings,
 * distance, destination, a stop id, a start time and other plain values. It is filled through
 * setters and read back by CalendarSummaryTask when it builds each list row. String fields start
 * as empty strings, so a getter returns null only if its setter was given null.
 */
package com.obvemex.cluzee.ui.pdp;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class Appointment
{
	String title = "";
	String hour = "";
	String minute = "";
	double distance;
	String destination = "";
	String subtitle = "";
	/**
	 * CalendarSummaryTask treats a blank or "N/A" stop id as missing and otherwise parses it with
	 * Integer.parseInt, so a value set here must be numeric text.
	 */
	String stopId = "";
	String notes = "";
	long eventId;
	/**
	 * Zero means no start time; the summary then shows "N/A" as the best time.
	 */
	long startTime;
	double rating;
	
	public long getEventId()
	{
		return eventId;
	}
	
	public void setDistance(double distance)
	{
		this.distance = distance;
	}
	
	public void setEventId(long eventId)
	{
		this.eventId = eventId;
	}
	
	public void setStopId(String stopId)
	{
		this.stopId = stopId;
	}
	
	public long getStartTime()
	{
		return startTime;
	}
	
	public void setRating(double rating)
	{
		this.rating = rating;
	}
	
	public void setStartTime(long startTime)
	{
		this.startTime = startTime;
	}
	
	public void setTitle(String title)
	{
		this.title = title;
	}
	
	public String getStopId()
	{
		return stopId;
	}
	
	public void setHour(String hour)
	{
		this.hour = hour;
	}
	
	public String getTitle()
	{
		return title;
	}
	
	public void setMinute(String minute)
	{
		this.minute = minute;
	}
	
	public String getHour()
	{
		return hour;
	}
	
	public void setDestination(String destination)
	{
		this.destination = destination;
	}
	
	public String getMinute()
	{
		return minute;
	}
	
	public double getDistance()
	{
		// Rounds to at most two decimals, e.g. 12.3456 becomes 12.35; the formatted text always
		// uses a dot as the decimal separator, whatever the device locale.
		return Double.valueOf(new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(distance));
	}
	
	public String getDestination()
	{
		return destination;
	}
}
