// Stand-in for the Facebook SDK's share content (the SDK can't be had here): a content URL.
package com.facebook.share.model;

import android.net.Uri;

public class ShareContent {
    private final Uri contentUrl;

    protected ShareContent(Builder builder) {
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
