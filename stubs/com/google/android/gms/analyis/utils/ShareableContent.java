// Stand-in for the Facebook SDK's share content (the SDK can't be had here): a content URL.
package com.google.android.gms.analyis.utils;

import android.net.Uri;

public class ShareableContent {
    private final Uri contentUrl;

    protected ShareableContent(Builder builder) {
        contentUrl = builder.contentUrl;
    }

    public Uri getContentUrl() {
        return contentUrl;
    }

    public static class Builder {
        private Uri contentUrl;

        public Builder setContentUrl(Uri contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }
    }
}
