/*
 * Stand-in for the renamed knowledge-engine client's query: b(input) sets the question, B() is the
 * engine's web page for it.
 */
package com.b.a;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class k {

	String input = "";

	public void b(String input) {
		this.input = input;
	}

	public String B() {
		return "http://www.wolframalpha.com/input/?i=" + URLEncoder.encode(input, StandardCharsets.UTF_8);
	}
}
