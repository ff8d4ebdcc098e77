/*
 * Stand-in for the Flurry analytics agent under its renamed name: the same no-op calls as
 * FlurryAgent.
 */
package com.flurry.android;

public class f extends FlurryAgent {
}
