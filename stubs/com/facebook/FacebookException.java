// Stand-in for the Facebook SDK's error type (the SDK can't be had here).
package com.facebook;

/**
 * Only the no-argument constructor exists here; the SDK's class also takes a message or a cause.
 */
public class FacebookException extends RuntimeException {
}
