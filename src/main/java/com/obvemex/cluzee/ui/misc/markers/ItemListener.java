/*
 * Declares an empty interface with no methods to implement.
 */
package com.obvemex.cluzee.ui.misc.markers;

public interface ItemListener {
	

}
