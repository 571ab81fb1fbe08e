// Stand-in for the sign-in services' account type (sign-in is not rebuilt here); no member is called.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
}
