/*
 * Binder that only holds a CopyOfCluzeeService instance in a package-visible field; it has no
 * getter.
 */
package com.obvemex.cluzee.ui;

import android.os.Binder;

public class CopyOfCluzeeServiceBinder extends Binder {

	final CopyOfCluzeeService service;

	public CopyOfCluzeeServiceBinder(CopyOfCluzeeService service) {

		this.service = service;

	}

}
