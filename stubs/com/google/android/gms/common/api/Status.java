// Stand-in for the sign-in services' status type (sign-in is not rebuilt here); no member is called.
package com.google.android.gms.common.api;

public class Status {
}
