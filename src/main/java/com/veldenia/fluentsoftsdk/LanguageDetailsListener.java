/*
 * Pairs the console with the locale given at construction, and the constructor only stores the
 * two.
 */
package com.veldenia.fluentsoftsdk;

import java.util.Locale;

import root.gast.speech.OnLanguageDetailsListener;

class LanguageDetailsListener implements OnLanguageDetailsListener{
	final Console console;
	private final Locale locale;
	LanguageDetailsListener (Console console,Locale input)
	{
		this.console = console;
		this.locale = input;
	}
	}
