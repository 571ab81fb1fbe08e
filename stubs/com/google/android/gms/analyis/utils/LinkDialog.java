// Stand-in for the Facebook SDK's link share dialog (the SDK can't be had here): shares the content's URL
// through Android's share sheet.
package com.google.android.gms.analyis.utils;

import android.app.Activity;
import android.content.Intent;

public class LinkDialog {
    private final Activity activity;

    public LinkDialog(Activity activity) {
        this.activity = activity;
    }

    public static boolean canShow(Class<? extends ShareableContent> contentType) {
        return ShareableContent.class.isAssignableFrom(contentType);
    }

    public void show(ShareableContent content) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, String.valueOf(content.getContentUrl()));
        activity.startActivity(Intent.createChooser(send, null));
    }
}
