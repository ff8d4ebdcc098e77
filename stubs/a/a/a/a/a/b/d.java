/*
 * Renamed string-similarity metric: a(s, t) scores two strings from 0 (unlike) to 1 (equal),
 * handing on to commons-text's Jaro-Winkler similarity.
 */
package a.a.a.a.a.b;

import org.apache.commons.text.similarity.JaroWinklerSimilarity;

public class d {

	final JaroWinklerSimilarity similarity = new JaroWinklerSimilarity();

	public float a(String s, String t) {
		return similarity.apply(s, t).floatValue();
	}
}
