// Stand-in for the Facebook SDK's sharer and its result (the SDK can't be had here); nothing here posts.
package com.facebook.share;

public interface Sharer {
    final class Result {
        private String postId;

        /**
         * postId is never assigned here, so this always gives null; the SDK fills it in from the
         * completed share.
         */
        public String getPostId() {
            return postId;
        }
    }
}
