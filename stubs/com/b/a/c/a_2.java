/*
 * Stand-in for the renamed knowledge-engine client's (Wolfram|Alpha binding) pod element: the
 * common type of a subpod's plaintext (com.b.a.h) and image (com.b.a.e).
 */
package com.b.a.c;

public interface a_2 {
}
