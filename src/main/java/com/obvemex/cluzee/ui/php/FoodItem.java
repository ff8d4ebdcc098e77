/*
 * Plain holder with accessors and no computed values. Every field starts at zero or null except
 * numberOfServings, which starts at 1. The serving fields and nutrient fields are independent, and
 * no method relates one to another.
 */
package com.obvemex.cluzee.ui.php;

/**
 * One food or exercise of the planner's lists and of the nutrition screen: its name and
 * description (the two lines of a row), its serving and the nutrients of one serving.
 */
public class FoodItem {

	/**
	 * Returned by both getName and getContact.
	 */
	private String name;
	/**
	 * Only readable through getMobile; there is no getDescription.
	 */
	private String description;
	private String foodDescription;
	/**
	 * Stays 0 until setFoodId is called.
	 */
	private int foodId;
	private String url;
	private String image;

	/**
	 * Kept as text whichever setServingSize overload is used.
	 */
	private String servingSize;
	private String servingUnit;
	private String servingDescription;
	/**
	 * Paired with metricServingUnit. Neither value is checked against servingSize or servingUnit.
	 */
	private double metricServingAmount;
	private String metricServingUnit;
	/**
	 * Starts at 1 rather than 0, so an item that is never given a count reports one serving.
	 */
	private double numberOfServings = 1;

	/**
	 * A whole number, kept apart from the double foodCalories. Each is set on its own, and neither
	 * is derived from the other.
	 */
	private int calories;
	private double foodCalories;
	/**
	 * This and the other nutrient values are stored as given. Nothing here scales them by
	 * numberOfServings or multiplier.
	 */
	private double protein;
	private double fat;
	private double carbs;
	private double saturated;
	private double poly;
	private double mono;
	private double trans;
	private double cholesterol;
	private double sodium;
	private double potassium;
	private double fiber;
	private double sugar;
	/**
	 * Vitamin A, vitamin C, calcium and iron are integers, unlike the double macronutrient fields
	 * above.
	 */
	private int vitaminA;
	private int vitaminC;
	private int calcium;
	private int iron;

	/**
	 * Minutes and multiplier are only set and read through their accessors; nothing in this class
	 * combines them with calories.
	 */
	private int minutes;
	private double multiplier;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/** The first line of a list row. */
	public String getContact() {
		return name;
	}

	/** The second line of a list row. */
	public String getMobile() {
		return description;
	}

	public void setFoodDescription(String foodDescription) {
		this.foodDescription = foodDescription;
	}

	public int getFoodId() {
		return foodId;
	}

	public void setFoodId(int foodId) {
		this.foodId = foodId;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getServingSize() {
		return servingSize;
	}

	public void setServingSize(String servingSize) {
		this.servingSize = servingSize;
	}

	/**
	 * Stores 250 as "250", so getServingSize returns text whichever overload set it.
	 */
	public void setServingSize(int servingSize) {
		this.servingSize = Integer.toString(servingSize);
	}

	public String getServingUnit() {
		return servingUnit;
	}

	public void setServingUnit(String servingUnit) {
		this.servingUnit = servingUnit;
	}

	public String getServingDescription() {
		return servingDescription;
	}

	public void setServingDescription(String servingDescription) {
		this.servingDescription = servingDescription;
	}

	public double getMetricServingAmount() {
		return metricServingAmount;
	}

	public void setMetricServingAmount(double metricServingAmount) {
		this.metricServingAmount = metricServingAmount;
	}

	public String getMetricServingUnit() {
		return metricServingUnit;
	}

	public void setMetricServingUnit(String metricServingUnit) {
		this.metricServingUnit = metricServingUnit;
	}

	public double getNumberOfServings() {
		return numberOfServings;
	}

	/**
	 * No range check is made, so a count of zero or a negative count is kept as given.
	 */
	public void setNumberOfServings(double numberOfServings) {
		this.numberOfServings = numberOfServings;
	}

	public int getCalories() {
		return calories;
	}

	public void setCalories(int calories) {
		this.calories = calories;
	}

	public double getFoodCalories() {
		return foodCalories;
	}

	public void setFoodCalories(double foodCalories) {
		this.foodCalories = foodCalories;
	}

	public double getProtein() {
		return protein;
	}

	public void setProtein(double protein) {
		this.protein = protein;
	}

	public double getFat() {
		return fat;
	}

	public void setFat(double fat) {
		this.fat = fat;
	}

	public double getCarbs() {
		return carbs;
	}

	public void setCarbs(double carbs) {
		this.carbs = carbs;
	}

	public double getSaturated() {
		return saturated;
	}

	public void setSaturated(double saturated) {
		this.saturated = saturated;
	}

	public double getPoly() {
		return poly;
	}

	public void setPoly(double poly) {
		this.poly = poly;
	}

	public double getMono() {
		return mono;
	}

	public void setMono(double mono) {
		this.mono = mono;
	}

	public double getTrans() {
		return trans;
	}

	public void setTrans(double trans) {
		this.trans = trans;
	}

	public double getCholesterol() {
		return cholesterol;
	}

	public void setCholesterol(double cholesterol) {
		this.cholesterol = cholesterol;
	}

	public double getSodium() {
		return sodium;
	}

	public void setSodium(double sodium) {
		this.sodium = sodium;
	}

	public double getPotassium() {
		return potassium;
	}

	public void setPotassium(double potassium) {
		this.potassium = potassium;
	}

	public double getFiber() {
		return fiber;
	}

	public void setFiber(double fiber) {
		this.fiber = fiber;
	}

	public double getSugar() {
		return sugar;
	}

	public void setSugar(double sugar) {
		this.sugar = sugar;
	}

	public int getVitaminA() {
		return vitaminA;
	}

	public void setVitaminA(int vitaminA) {
		this.vitaminA = vitaminA;
	}

	public int getVitaminC() {
		return vitaminC;
	}

	public void setVitaminC(int vitaminC) {
		this.vitaminC = vitaminC;
	}

	public int getCalcium() {
		return calcium;
	}

	public void setCalcium(int calcium) {
		this.calcium = calcium;
	}

	public int getIron() {
		return iron;
	}

	public void setIron(int iron) {
		this.iron = iron;
	}

	public int getMinutes() {
		return minutes;
	}

	public void setMinutes(int minutes) {
		this.minutes = minutes;
	}

	public double getMultiplier() {
		return multiplier;
	}

	public void setMultiplier(double multiplier) {
		this.multiplier = multiplier;
	}
}
