/*
 * Holds a ServiceHelper as an EngineCallback, adding no methods of its own.
 */
package org.melritix.player;

import org.melritix.player.config.EngineCallback;

class DefaultCallback implements EngineCallback {
	final ServiceHelper proxy;
	
	DefaultCallback(ServiceHelper proxy) {
		this.proxy = proxy;
	}
}
