/*
 * Plain holder for one parsed command's predicate, target and value strings, each starting as an
 * empty string so the getters return "" until a setter runs.
 */
package com.obvemex.cluzee.ui.essentials;

public class ParsedCommand
{
	String predicate = "";
	String target = "";
	String value = "";
	String command = "";
	String keyword = "";

	public String getValue()
	{
		return value;
	}
	public void setValue(String value)
	{
		this.value = value;
	}
	public String getPredicate()
	{
		return predicate;
	}
	public void setPredicate(String predicate)
	{
		this.predicate = predicate;
	}	
	public String getTarget()
	{
		return target;
	}
	public void setTarget(String target)
	{
		this.target = target;
	}	
}
