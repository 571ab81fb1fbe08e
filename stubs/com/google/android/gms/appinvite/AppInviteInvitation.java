// Stand-in for the app invites service (it can't be had here): builds the invitation intent and reads
// the invitation ids that a result carries.
package com.google.android.gms.appinvite;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class AppInviteInvitation {
    public static final String ACTION_INVITE = "com.google.android.gms.appinvite.INVITE";
    public static final String EXTRA_INVITATION_IDS = "invitation_ids";

    public static String[] getInvitationIds(int resultCode, Intent data) {
        String[] ids = data == null ? null : data.getStringArrayExtra(EXTRA_INVITATION_IDS);
        return resultCode != Activity.RESULT_OK || ids == null ? new String[0] : ids;
    }

    public static final class IntentBuilder {
        private final Intent intent = new Intent(ACTION_INVITE);

        public IntentBuilder(String title) {
            intent.putExtra("title", title);
        }

        /**
         * Any message is accepted here; the SDK's builder throws IllegalArgumentException for a
         * message longer than 100 characters.
         */
        public IntentBuilder setMessage(String message) {
            intent.putExtra("message", message);
            return this;
        }

        public IntentBuilder setDeepLink(Uri deepLink) {
            intent.putExtra("deep_link", deepLink);
            return this;
        }

        public IntentBuilder setCustomImage(Uri image) {
            intent.putExtra("custom_image", image);
            return this;
        }

        public IntentBuilder setCallToActionText(String text) {
            intent.putExtra("call_to_action", text);
            return this;
        }

        public Intent build() {
            return new Intent(intent);
        }
    }
}
