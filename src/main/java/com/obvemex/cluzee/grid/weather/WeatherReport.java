/*
 * Mutable bag of current weather values that WeatherService fills one setter at a time while it
 * reads the feed. Strings start empty and numbers start at 0.0, so a report whose filling stopped
 * early still carries those defaults for every value not yet set.
 */
package com.obvemex.cluzee.grid.weather;

public class WeatherReport {

	String icon = "";
	String spareText = "";
	String spareText2 = "";
	double temp;
	
	double windSpeed; 
	/**
	 * Kept as the feed's raw text, not converted to degrees.
	 */
	String windDirection = "";
	
	double gustSpeed;
	String gustDirection = "";
	
	
	double rainToday;
	
	String condition = "";
	
	public String getIcon() {
		return icon;
	}
	
	public void setTemp(double temp) {
		this.temp = temp;
	}
	
	
	public void setIcon (String icon) {
		this.icon = icon;
	}
	
	public double getTemp() {
		return temp;
	}
	
	public void setWindSpeed(double speed) {
		this.windSpeed = speed;
	}
	
	
	public void setWindDirection(String direction) {
		this.windDirection = direction;
	}


	public String getCondition() {
		return condition;
	}


	public void setGustSpeed(double gustSpeed) {
		this.gustSpeed = gustSpeed;
	}


	public void setGustDirection(String gustDirection) {
		this.gustDirection = gustDirection;
	}


	public void setRainToday(double rainToday) {
		this.rainToday = rainToday;
	}


	public void setCondition(String condition) {
		this.condition = condition;
	}
	
}
