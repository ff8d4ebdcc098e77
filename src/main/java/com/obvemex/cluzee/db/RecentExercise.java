/*
 * Plain holder for one recently logged exercise: name, label, minutes, multiplier and calories,
 * read and written through getters and setters. The constructor sets both strings to empty, so
 * they start non-null, while the numbers start at zero.
 */
package com.obvemex.cluzee.db;

public class RecentExercise {

	String name;
	String label;
	int minutes;
	double multiplier;
	double calories;

	public RecentExercise() {
		name = "";
		label = "";
	}

	public int getMinutes() {
		return minutes;
	}

	public void setMultiplier(double mult) {
		multiplier = mult;
	}

	public void setMinutes(int mins) {
		minutes = mins;
	}

	public void setName(String n) {
		name = n;
	}

	public String getName() {
		return name;
	}

	public void setCalories(double calories) {
		this.calories = calories;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}
	
	public double getMultiplier() {
		return multiplier;
	}
	
	public double getCalories() {
		return calories;
	}

}
