/*
 * Holds one package's status text, which stays null until setStatus is called.
 */
package com.obvemex.cluzee.ui.pkgtracker;

public class TrackedPackage {
	private String status;
	
	public String getStatus() {
		return this.status;
	}
	
	public void setStatus(final String s) {
		this.status = s;
	}
}
