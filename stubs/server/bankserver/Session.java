// Part of the stand-in for the bank's server, which cannot be had: one client session.
package bankserver;

import java.util.HashMap;
import java.util.Map;

/** A session made by /handShake: the client's 3DES key, and the customer once logged in. */
public final class Session {
    public final String id;
    final byte[] key;
    /** The logged-in customer, or null before a successful log-in. */
    public volatile Bank.Customer customer;
    /** Free slot for handlers that span several requests (e.g. a pending transfer by seqNb). */
    public final Map<String, Object> data = new HashMap<>();
    volatile long lastUsed = System.currentTimeMillis();

    Session(String id, byte[] key) {
        this.id = id;
        this.key = key.clone();
    }
}
