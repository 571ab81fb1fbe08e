/*
 * Robolectric tests of CoinRewardActivity's coin store. They drive the activity from the package's
 * launch intent and check the balance and counters it keeps in the "coin_store" shared
 * preferences. Each test opens the activity through open, which destroys any earlier one, so state
 * carries over only through those preferences, and Robolectric starts each test with a fresh
 * application. Work that the activity or billing posts to the main looper runs only when a test
 * idles that looper, through click or directly.
 */
package com.google.android.gms.analyis.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.appinvite.AppInviteInvitation;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import store.app.game.spotthedifferenceseven.R;

@RunWith(RobolectricTestRunner.class)
public class CoinRewardActivityTest {
    /**
     * JUnit makes a new instance for every test, so these fields are rebuilt each time.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This is the same preferences file that the activity's balance is checked against; coins
     * returns 0 while the "coins" key is absent.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("coin_store", Context.MODE_PRIVATE);
    private ActivityController<CoinRewardActivity> controller;

    /**
     * The earlier controller is destroyed first so only one activity is live. setup takes the new
     * one through create, start, post-create, resume and visible.
     */
    private CoinRewardActivity open() {
        if (controller != null) {
            controller.destroy();
        }
        // The activity gets the same intent the launcher would give it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        controller = Robolectric.buildActivity(CoinRewardActivity.class, launch).setup();
        return controller.get();
    }

    @After
    public void closeStore() {
        // This assumes every test called open; with controller still null, this line would throw.
        controller.destroy();
    }

    /**
     * The main looper is idled after the click so posted work, such as billing answers, runs
     * before the assertions.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int coins() {
        return prefs.getInt("coins", 0);
    }

    @Test
    public void storeOpensWithSavedBalanceAndHidesSpentButtons() {
        // These values are seeded before open so the activity reads them when it is created: a
        // balance of 250 is shown, and a share count of 3 hides the share button.
        prefs.edit().putInt("coins", 250).putInt("share_count", 3).commit();
        CoinRewardActivity activity = open();
        assertEquals("250", ((TextView) activity.findViewById(R.id.tv_coins)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.bu_share).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bu_playvideo).getVisibility());
    }

    @Test
    public void videoRewardsTenCoinsThenCloses() {
        CoinRewardActivity activity = open();
        // The click is made without idling, yet the coins, the video count and the toast are
        // already set, so the reward is granted during the click itself.
        activity.findViewById(R.id.bu_playvideo).performClick();
        assertEquals(10, coins());
        assertEquals(1, prefs.getInt("video_count", 0));
        assertEquals(activity.getString(R.string.rewarded), ShadowToast.getTextOfLatestToast());
        // idleFor advances the looper clock. At 2400 ms the activity is still open and by 2500 ms
        // it is finishing, so the close is due more than 2.4 s and at most 2.5 s after the reward.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2400));
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void videoWithoutNetworkOnlyTellsSo() {
        CoinRewardActivity activity = open();
        // The network is cleared only after open, so just the click sees no active network.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(activity, R.id.bu_playvideo);
        assertEquals(activity.getString(R.string.nointernet), ShadowToast.getTextOfLatestToast());
        assertEquals(0, coins());
        assertEquals(0, prefs.getInt("video_count", 0));
    }

    @Test
    public void shareRewardsOnlyAfterTenSecondsAwayThenHidesButton() {
        CoinRewardActivity activity = open();
        click(activity, R.id.bu_share);
        // The share starts a chooser, and the ACTION_SEND intent travels inside it as
        // EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the first entry of the conf string array.
        assertEquals(activity.getResources().getStringArray(R.array.conf)[0], send.getStringExtra(Intent.EXTRA_TEXT));
        // Pausing and resuming right away, with elapsedSeconds left alone, pays nothing.
        controller.pause().resume();
        assertEquals(0, coins());

        click(activity, R.id.bu_share);
        // elapsedSeconds is set directly instead of waiting. At 10, the return pays 100 coins and
        // counts one share.
        activity.elapsedSeconds = 10;
        controller.pause().resume();
        assertEquals(100, coins());
        assertEquals(1, prefs.getInt("share_count", 0));
        // A newly opened activity reads a share_count of 1 and hides the button, so one rewarded
        // share is enough to hide it.
        assertEquals(View.GONE, open().findViewById(R.id.bu_share).getVisibility());
    }

    @Test
    public void inviteRewardsEachSentInvitationAndNothingWhenCancelled() {
        CoinRewardActivity activity = open();
        click(activity, R.id.bu_invte);
        // The invite is started for a result with request code 1002, and a cancelled result pays
        // nothing.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1002, started.requestCode);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertEquals(0, coins());

        click(activity, R.id.bu_invte);
        // Each invitation id pays 100 coins, so the two ids give 200 coins and an invite_count of
        // 2.
        Intent data = new Intent().putExtra(AppInviteInvitation.EXTRA_INVITATION_IDS, new String[] {"a", "b"});
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, data);
        assertEquals(200, coins());
        assertEquals(2, prefs.getInt("invite_count", 0));
    }

    @Test
    public void otherAppPageRewardsAfterFifteenSecondsAway() {
        CoinRewardActivity activity = open();
        click(activity, R.id.bu_down);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The view intent opens the second entry of the conf string array.
        assertEquals(activity.getResources().getStringArray(R.array.conf)[1], view.getDataString());
        // Fifteen seconds away pays 100 coins and sets down_app to 1.
        activity.elapsedSeconds = 15;
        controller.pause().resume();
        assertEquals(100, coins());
        assertEquals(1, prefs.getInt("down_app", 0));
    }

    @Test
    public void buyingAddsCoinsOnlyWhenPaidAndConsumesEachPurchase() {
        CoinRewardActivity activity = open();
        // BillingHelper answers unpaid until answerPaid is called, so both purchases fail and the
        // balance stays at 0.
        click(activity, R.id.bu_buy500);
        click(activity, R.id.bu_buy1000);
        assertEquals(0, coins());

        activity.billingHelper.answerPaid(true);
        click(activity, R.id.bu_buy500);
        // bu_buy500 pays 1000 coins and bu_buy1000 another 2500, 3500 in all.
        assertEquals(1000, coins());
        click(activity, R.id.bu_buy1000);
        assertEquals(3500, coins());
        assertEquals("3500", ((TextView) activity.findViewById(R.id.tv_coins)).getText().toString());
        // A one-element array lets the lambda hand back the inventory.
        BillingInventory[] owned = new BillingInventory[1];
        // The inventory is a snapshot taken at the call, after click's idle has already run both
        // consumptions. The answer itself is posted, so it needs the idle that follows.
        activity.billingHelper.queryInventoryAsync((result, inventory) -> owned[0] = inventory);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(owned[0].getPurchase("coins_1000"));
        assertNull(owned[0].getPurchase("coins_2000"));
    }

    @Test
    public void closeAndBackFinishTheStore() {
        CoinRewardActivity activity = open();
        // Both the close image and the back key finish the store. A second activity is opened for
        // the back key because the first is already finishing.
        click(activity, R.id.iv_close);
        assertTrue(activity.isFinishing());
        activity = open();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
