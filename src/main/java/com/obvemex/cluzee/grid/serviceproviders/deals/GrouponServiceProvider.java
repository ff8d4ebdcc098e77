/*
 * An empty public class with no fields or methods.
 */
package com.obvemex.cluzee.grid.serviceproviders.deals;

public class GrouponServiceProvider {
}
