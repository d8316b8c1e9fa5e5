// Part of the stand-in for the bank's server, which cannot be had: one service code's handler.
package bankserver;

import java.util.Map;

/**
 * Serves one service code. The request map holds the children of the client's {@code <reqBean>}
 * (serviceType included), each as its text; an empty element gives "". Handlers run one at a time
 * (the server holds the Bank's lock around each call), so they may read and change the Bank freely.
 * The returned Reply gets its serviceType from the server.
 */
@FunctionalInterface
public interface Handler {
    Reply handle(Session session, Map<String, String> request);
}
