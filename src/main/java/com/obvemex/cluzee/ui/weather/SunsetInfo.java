/*
 * Holds one sunset date and time as text fields, empty until WeatherFetcher copies values from the
 * sunset element's children. Getters exist only for hour, minute and AM/PM; the other fields have
 * setters only.
 */
package com.obvemex.cluzee.ui.weather;

public class SunsetInfo 
{
	String hour = "";
	String minute = "";
	String second = "";
	String amPm = "";
	String timeZone = "";
	
	String year = "";
	String month = "";
	String day = "";
	
	
	public String getHour() { return hour;}
	public void setHour(String _hour) { this.hour =  _hour; }
	
	public String getMinute() { return minute;	}
	public void setMinute(String _minute) { this.minute = _minute; }
	
	public String getAmPm() { return amPm; }
	
	public void setSecond(String _second) { this.second = _second; }
	public void setAmPm(String _amPm) { this.amPm = _amPm; }
	
	public void setTimeZone(String _timeZone) { this.timeZone = _timeZone; }
	
	public void setYear(String _year) { this.year = _year;}
	public void setMonth(String _month) { this.month = _month;}
	public void setDay(String _day) { this.day = _day;}
	
	

}
