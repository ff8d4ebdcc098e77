/*
 * Stand-in for the renamed knowledge-engine client (Wolfram|Alpha binding): it sends the query to
 * the engine's web API (GET /v2/query with appid, input and format) and reads the XML reply into
 * a result of pods, subpods, plaintexts and images.
 */
package com.b.a;

import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class a_2 {

	private String appId = "";
	private final List<String> formats = new ArrayList<String>();

	/** Sets the application id. */
	public void a(String appId) {
		this.appId = appId;
	}

	/** Adds a format for the pods: "plaintext" or "image". */
	public void c(String format) {
		formats.add(format);
	}

	public k a() {
		return new k();
	}

	public m a(k query) throws c_2 {
		try {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new URL("http://api.wolframalpha.com/v2/query?appid=" + URLEncoder.encode(appId, StandardCharsets.UTF_8)
							+ "&input=" + URLEncoder.encode(query.input, StandardCharsets.UTF_8) + "&format="
							+ String.join(",", formats)).openStream());
			Element result = doc.getDocumentElement();
			NodeList podNodes = result.getElementsByTagName("pod");
			i[] pods = new i[podNodes.getLength()];
			for (int p = 0; p < pods.length; p++) {
				Element pod = (Element) podNodes.item(p);
				NodeList subpodNodes = pod.getElementsByTagName("subpod");
				r[] subpods = new r[subpodNodes.getLength()];
				for (int s = 0; s < subpods.length; s++) {
					List<com.b.a.c.a_2> elements = new ArrayList<com.b.a.c.a_2>();
					for (Node child = subpodNodes.item(s).getFirstChild(); child != null; child = child.getNextSibling()) {
						if ("plaintext".equals(child.getNodeName())) {
							elements.add(new h(child.getTextContent()));
						} else if ("img".equals(child.getNodeName())) {
							elements.add(new e(((Element) child).getAttribute("src")));
						}
					}
					subpods[s] = new r(elements.toArray(new com.b.a.c.a_2[0]));
				}
				pods[p] = new i(pod.getAttribute("title"), "true".equals(pod.getAttribute("error")), subpods);
			}
			return new m("true".equals(result.getAttribute("success")), "true".equals(result.getAttribute("error")), pods);
		} catch (Exception ex) {
			throw new c_2(ex);
		}
	}
}
