package com.bridetor.henan.http;

import org.apache.http.impl.client.DefaultRedirectHandler;

/**
 * Follows the server's redirects for HttpConnector's client.
 */
class RedirectHandler extends DefaultRedirectHandler {
	final HttpConnector connector;

	RedirectHandler(HttpConnector connector) {
		this.connector = connector;
	}
}
