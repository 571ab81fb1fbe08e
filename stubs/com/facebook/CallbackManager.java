// Stand-in for the Facebook SDK's callback manager (the SDK can't be had here): it only carries callbacks.
package com.facebook;

/**
 * Facebook's CallbackManager declares onActivityResult; this one declares no methods, so it
 * handles no activity result.
 */
public interface CallbackManager {
    final class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
            };
        }
    }
}
