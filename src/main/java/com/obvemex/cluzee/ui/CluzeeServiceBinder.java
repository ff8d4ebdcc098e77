/*
 * Binder returned on service binding, so a client in the same process can reach the CluzeeService
 * instance directly.
 */
package com.obvemex.cluzee.ui;

import android.os.Binder;

public class CluzeeServiceBinder extends Binder {

	final CluzeeService service;

	public CluzeeServiceBinder(CluzeeService service) {

		this.service = service;

	}

	public CluzeeService getService() {

		return service;

	}

}
