// Stand-in for the Facebook SDK's share dialog (the SDK can't be had here); nothing here posts.
package com.google.android.gms.analyis.utils;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

public class ShareDialog {
    public ShareDialog(Activity activity) {
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Result> callback) {
    }

    public static final class Result {
        private String postId;

        public String getPostId() {
            return postId;
        }
    }
}
