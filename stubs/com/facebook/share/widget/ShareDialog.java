// Stand-in for the Facebook SDK's share dialog (the SDK can't be had here): shares the content's URL
// through Android's share sheet; nothing here posts.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;

public class ShareDialog {
    private final Activity activity;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public static boolean canShow(Class<? extends ShareContent> contentType) {
        return ShareContent.class.isAssignableFrom(contentType);
    }

    /**
     * The callback is ignored here, so onSuccess, onCancel and onError never fire; the SDK reports
     * the share's outcome through it.
     */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
    }

    public void show(ShareContent content) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, String.valueOf(content.getContentUrl()));
        activity.startActivity(Intent.createChooser(send, null));
    }
}
