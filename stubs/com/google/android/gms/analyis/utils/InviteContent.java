// Stand-in for the Facebook SDK's invite content (the SDK can't be had here).
package com.google.android.gms.analyis.utils;

public class InviteContent extends ShareableContent {
    private InviteContent(Builder builder) {
        super(builder);
    }

    public static class Builder extends ShareableContent.Builder {
        public InviteContent build() {
            return new InviteContent(this);
        }
    }
}
