/*
 * Plain holder for a name, a value and a unit, all strings. No constructor sets them, so each
 * stays null until its setter runs.
 */
package com.obvemex.cluzee.ui.carconfirm;

public class NamedValue {
	private String name;
	private String value;
	private String unit;
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
	public String getUnit() {
		return unit;
	}
	public void setUnit(String unit) {
		this.unit = unit;
	}
}
