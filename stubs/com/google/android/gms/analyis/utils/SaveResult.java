// Stand-in for a sign-in services type that SignInCallbacks names (sign-in is not rebuilt here); no member is called.
package com.google.android.gms.analyis.utils;

public class SaveResult {
}
