// Stand-in for the ads SDK's reward item (ad services are not rebuilt here); no member is called.
package com.google.android.gms.analyis.utils;

public class AdEvent {
}
