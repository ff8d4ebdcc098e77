/*
 * Stand-in for the renamed Apache HttpClient 4 HttpResponse (org.apache.http.HttpResponse), which
 * the code never names: b() is the response's entity.
 */
package org.a.b;

public class q {

	final i_2 entity;

	public q(i_2 entity) {
		this.entity = entity;
	}

	public i_2 b() {
		return entity;
	}
}
