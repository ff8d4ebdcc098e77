/*
 * Replacement for the renamed Foursquare API library's result (fi.foyt.foursquare.api.Result):
 * the real library's response meta (code, error type and detail) and the renamed entity.
 */
package fi.jalbevia.foursquare.api;

import fi.foyt.foursquare.api.ResultMeta;

public class Result<T> {

	final ResultMeta meta;
	final T result;

	Result(ResultMeta meta, T result) {
		this.meta = meta;
		this.result = result;
	}

	public ResultMeta getMeta() {
		return meta;
	}

	public T getResult() {
		return result;
	}
}
