/*
 * Declares a final type with no members and no behaviour of its own.
 */
package com.obvemex.cluzee.ui;

public final class EmptyHolder {
}
