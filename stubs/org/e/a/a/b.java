/*
 * Stand-in for the renamed json-simple JSONParser (org.json.simple.parser.JSONParser): a(text)
 * parses JSON with json-simple into the renamed types, objects as org.e.a.c and arrays as
 * org.e.a.a_2, so that the code's casts to them hold.
 */
package org.e.a.a;

import java.util.List;
import java.util.Map;

import org.json.simple.parser.ContainerFactory;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class b extends JSONParser {

	public Object a(String text) throws c {
		try {
			return parse(text, new ContainerFactory() {
				public Map createObjectContainer() {
					return new org.e.a.c();
				}

				public List creatArrayContainer() {
					return new org.e.a.a_2();
				}
			});
		} catch (ParseException e) {
			throw new c(e);
		}
	}
}
