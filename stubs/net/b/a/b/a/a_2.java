/*
 * Replacement for the renamed Apache Oltu OAuth system exception.
 */
package net.b.a.b.a;

public class a_2 extends Exception {
}
