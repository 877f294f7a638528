/*
 * Forwards a per-host cleartext check to the given Android network security policy.
 */
package net.ralmero;

import android.security.NetworkSecurityPolicy;

public final class CleartextPolicy {
    public static boolean isCleartextPermitted(NetworkSecurityPolicy policy, String hostname) {
        return policy.isCleartextTrafficPermitted(hostname);
    }
}
