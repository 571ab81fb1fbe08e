/*
 * Runs a coin store screen where the player earns coins in five ways: watching rewarded videos,
 * sharing a link, opening a download link, sending invitations, or buying coin packs through
 * in-app billing. The coin balance, a counter for each channel and last-run timestamps are kept in
 * SharedPreferences. onCreate reads them to hide buttons that have hit a limit or are still in
 * cooldown. Share and download rewards are deferred: a click sets rewardPending, a one-second
 * timer counts seconds while it is set, and onResume grants coins only if the user stayed away
 * long enough. Most rewards close the screen 2.5 seconds later.
 */
package com.google.android.gms.analyis.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.appinvite.AppInviteInvitation;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import store.app.game.spotthedifferenceseven.R;

public class CoinRewardActivity extends Activity implements RewardListener{
	
	private Button shareButton,downloadButton,buy1000CoinsButton,buy2500CoinsButton,inviteButton,playVideoButton;

	Handler handler = new Handler();
	SharedPreferences prefs;
	Typeface fontTypeface;
	private ImageView helpImage,closeImage;
	TextView coinsView,titleView,text1,text2;
	/**
	 * Fires every second from onCreate onward; it is cancelled and nulled in onDestroy.
	 */
	Timer timer = new Timer();
	/**
	 * Counted up by the timer only while rewardPending is true, and reset to 0 after every share
	 * or download check in onResume.
	 */
	int elapsedSeconds = 0;
	int successSoundId,buttonSoundId,moneySoundId;
	/**
	 * Filled from the conf string array; indexes 0, 1, 3 and 4 are read, index 2 is not.
	 */
	String[] config;
	ShareDialog shareDialog;
	private CallbackManager callbackManager;
	SoundPool soundPool;
	private RewardedAd rewardedAd;
	BillingHelper billingHelper;
	ShareDialog linkDialog;
	/**
	 * In-memory copy of the balance stored under coinsKey; every grant adds to this field and then
	 * writes it back, so it must be loaded before any reward arrives.
	 */
	int coins;
	String licenseKey,coinsKey,videoCountKey,appLink,downloadUrl,inviteImageUrl;
	/**
	 * rewardPending gates the timer's counting, and shareRequested tells onResume to run the share
	 * check.
	 */
	boolean rewardPending = false,shareRequested = false;
	boolean downloadRequested=false;
	/**
	 * Set by onAdLoaded and cleared when an ad closes without a reward; together with
	 * rewardedVideoLoaded it decides whether a video click may show the ad.
	 */
	boolean rewardedAdLoaded = false;
	boolean videoRewarded = false;
	boolean rewardedVideoLoaded=false;
	/**
	 * Mark which pack was just bought, so that inventoryListener consumes exactly that item.
	 */
	boolean coins1000Purchased=false,coins2000Purchased=false;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature has to be requested before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		callbackManager = CallbackManager.Factory.create();
		// prefs is opened first because applyOrientation and all the counters below read from it.
		prefs = getApplicationContext().getSharedPreferences(getString(R.string.file), MODE_PRIVATE);
		fontTypeface=Typeface.createFromAsset(getAssets(),getString(R.string.fonty));
		applyOrientation();
		setContentView(R.layout.store);

		// Registering this activity as listener routes onRewarded, onAdClosed and the load
		// callbacks here; loading starts at once so an ad may be ready by the time the button is
		// tapped.
		rewardedAd = MobileAds.getRewardedVideoAdInstance(this);
		rewardedAd.setRewardListener(this);
		loadRewardedAd();


		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		buttonSoundId = soundPool.load(this, R.raw.button, 1);
		moneySoundId = soundPool.load(this, R.raw.money, 1);
		successSoundId = soundPool.load(this, R.raw.success, 1);
		shareButton = findViewById(R.id.bu_share);
		downloadButton = findViewById(R.id.bu_down);
		buy1000CoinsButton = findViewById(R.id.bu_buy500);
		buy2500CoinsButton = findViewById(R.id.bu_buy1000);
		inviteButton = findViewById(R.id.bu_invte);
		playVideoButton = findViewById(R.id.bu_playvideo);
		shareButton.setTypeface(fontTypeface);
		downloadButton.setTypeface(fontTypeface);
		buy1000CoinsButton.setTypeface(fontTypeface);
		buy2500CoinsButton.setTypeface(fontTypeface);
		inviteButton.setTypeface(fontTypeface);
		playVideoButton.setTypeface(fontTypeface);
		coinsView= findViewById(R.id.tv_coins);
		coinsView.setTypeface(fontTypeface);
		titleView= findViewById(R.id.tv_title);
		titleView.setTypeface(fontTypeface);
		text1= findViewById(R.id.text1);
		text2= findViewById(R.id.text2);
		text1.setTypeface(fontTypeface);
		text2.setTypeface(fontTypeface);

		shareDialog = new ShareDialog(this);
		// The share callback only reads the post id; the share reward depends on time spent away,
		// not on this result.
		shareDialog.registerCallback(callbackManager,new FacebookCallback<Sharer.Result>() {
			@Override
			public void onSuccess(Sharer.Result result) {

				result.getPostId();
			}
			@Override
			public void onError(FacebookException error) {

			}

			@Override
			public void onCancel() {

			}
		});

		config=getResources().getStringArray(R.array.conf);
		appLink=config[0];
		downloadUrl=config[1];
		inviteImageUrl=config[3];
		licenseKey=config[4];
		coinsKey=getString(R.string.coins);
		videoCountKey = getString(R.string.video_cont);
		// Billing setup is asynchronous and its outcome is only logged; the buy buttons do not
		// wait for it.
		billingHelper = new BillingHelper(this,licenseKey );
		billingHelper.startSetup(new BillingHelper.SetupFinishedListener(){
			@Override
			public void onSetupFinished(BillingResult result){
				String txt;
				if (!result.isSuccess()) {
					txt =  getString(R.string.inappfail) + result;
				}
				else {
					txt =  getString(R.string.inappok);
				}
				Log.d("inapp_billing", txt);

				}
		});
		helpImage=findViewById(R.id.iv_help);
		closeImage=findViewById(R.id.iv_close);
		Animation rotateAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate);
		helpImage.startAnimation(rotateAnim);
		// A stored volume value of 1 releases the pool straight away, which mutes this screen's
		// sounds.
		int volumeCheck = prefs.getInt(getString(R.string.volume), 0);
		if(volumeCheck == 1){
			soundPool.release();
		}
		int shareCount = prefs.getInt(getString(R.string.share_count), 0);
		int downAppCount = prefs.getInt(getString(R.string.down_app), 0);
		int inviteCount = prefs.getInt(getString(R.string.invite_count), 0);
		coins = prefs.getInt(coinsKey, 0);
		coinsView.setText(String.valueOf(coins));
		// Lifetime limits: the download button hides at exactly 4, share at exactly 3, invite at 3
		// or more.
		if(downAppCount == 4){
			downloadButton.setVisibility(View.GONE);
		}
		if(shareCount == 3){
			shareButton.setVisibility(View.GONE);
		}
		if(inviteCount >= 3){
			inviteButton.setVisibility(View.GONE);
		}
		if(rewardedVideoLoaded){
			playVideoButton.setVisibility(View.GONE);
		}
		// Cooldowns in milliseconds: invite 22800000 (about 6.3 h), share 12000000 (about 3.3 h),
		// download 15000000 (about 4.2 h). A missing timestamp reads as 0, so the button stays
		// visible. Example: a share one hour ago gives 3600000 < 12000000, so the button is
		// hidden.
		long inviteLastRun = prefs.getLong("invite_f_LR",0);
		if ((System.currentTimeMillis() - inviteLastRun) < 22800000) {
			inviteButton.setVisibility(View.GONE);
		}
		long shareLastRun = prefs.getLong("sharefb_LR",0);
		if ((System.currentTimeMillis() - shareLastRun) < 12000000) {
			shareButton.setVisibility(View.GONE);
		}
		long downloadLastRun = prefs.getLong("doap",0);
		if ((System.currentTimeMillis() - downloadLastRun) < 15000000) {
			downloadButton.setVisibility(View.GONE);
		}
		int videoCount = prefs.getInt(getString(R.string.video_cont), 0);
		// The video counter resets once more than an hour has passed since the last video reward.
		// Example: nine rewards inside that hour hide the button until an hour after the last one.
		// This choice overrides the earlier rewardedVideoLoaded hiding.
		if(isCooldownExpired(getString(R.string.video_Lastrun), 1)){
			saveInt(getString(R.string.video_cont), 0);
			videoCount = 0;
		}
		if(videoCount < 9){
			playVideoButton.setVisibility(View.VISIBLE);
		}else{
			playVideoButton.setVisibility(View.GONE);
		}
		// Counts the seconds spent outside while a share or download is pending
		timer.schedule(new TimerTask()
		{
			@Override
			public void run()
			{
				// Posting to the UI thread keeps rewardPending and elapsedSeconds touched only on
				// the thread that onResume uses.
				runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						if(rewardPending) elapsedSeconds++;
					}
				});
			}
		}, 0, 1000);
		playVideoButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!isNetworkAvailable(CoinRewardActivity.this)) {
					Toast.makeText(CoinRewardActivity.this, getString(R.string.nointernet),Toast.LENGTH_SHORT).show();
				} else {
					if (rewardedAdLoaded || rewardedVideoLoaded) {
						// The ad is shown only when a load flag is set and the ad itself reports
						// being loaded.
						if (rewardedAd.isLoaded()) {
							soundPool.play(buttonSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
							rewardedAd.show();
						}
					} else {
						Toast.makeText(getApplicationContext(), getString(R.string.rewardloading),Toast.LENGTH_SHORT).show();
					}

				}
			}
		});
		shareButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				soundPool.play(buttonSoundId, 1.0f, 1.0f, 0, 0, 1.0f);

				if (!isNetworkAvailable(CoinRewardActivity.this)) {
					Toast.makeText(CoinRewardActivity.this, getString(R.string.nointernet),Toast.LENGTH_SHORT).show();
				} else {
					// Both flags are set before the dialog opens, so the onResume that follows the
					// user's return runs applyShareReward.
					shareRequested = true;
					rewardPending = true;
					openShareLink();
				}
			}
		});
		inviteButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				soundPool.play(buttonSoundId, 1.0f, 1.0f, 0, 0, 1.0f);

				if (!isNetworkAvailable(CoinRewardActivity.this)) {
					Toast.makeText(CoinRewardActivity.this, getString(R.string.nointernet),Toast.LENGTH_SHORT).show();
				} else {
					launchInvite();
				}
			}
		});
		downloadButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				soundPool.play(buttonSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
				if (!isNetworkAvailable(CoinRewardActivity.this)) {
					Toast.makeText(CoinRewardActivity.this, getString(R.string.nointernet),Toast.LENGTH_SHORT).show();
				} else {
					// Same deferred scheme as share; the download URL opens in whatever activity
					// handles ACTION_VIEW.
					downloadRequested=true;
					rewardPending = true;
					Intent downloadIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(downloadUrl));
					startActivity(downloadIntent);
					overridePendingTransition(R.anim.activity_1, R.anim.activity_2);
				}
			}
		});
		buy1000CoinsButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				soundPool.play(buttonSoundId, 1.0f, 1.0f, 0, 0, 1.0f);

				// Both packs use request code 10001 and the same listener, which tells them apart
				// by SKU; the coins_2000 pack credits 2500 coins there.
				billingHelper.launchPurchaseFlow(CoinRewardActivity.this, "coins_1000", 10001, purchaseFinishedListener, "mypurchasetoken");
			}
		});
		buy2500CoinsButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				soundPool.play(buttonSoundId, 1.0f, 1.0f, 0, 0, 1.0f);

				billingHelper.launchPurchaseFlow(CoinRewardActivity.this, "coins_2000", 10001, purchaseFinishedListener, "mypurchasetoken");
			}
		});
		closeImage.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	/**
	 * Returns true once more than requiredHours have passed since the timestamp under key; a
	 * missing key reads 0, so it counts as expired. The period is multiplied in int, so it holds
	 * only for requiredHours up to 596. Example: 1 gives 3600000 ms.
	 */
	private boolean isCooldownExpired(String key, int requiredHours) {
		long lastRunTime = prefs.getLong(key, 0);
		long currentTime = System.currentTimeMillis();
		long cooldownPeriod = requiredHours * 60 * 60 * 1000;
		return ((currentTime - lastRunTime) > cooldownPeriod);
	}
	/**
	 * apply() queues the write asynchronously; failures are only printed.
	 */
	private void saveInt(String key, int value){

		try{
			SharedPreferences.Editor editor= prefs.edit();
			editor.putInt(key,value );
			editor.apply();
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * A stored value of 1 selects landscape; any other value, including the default 0, selects
	 * portrait.
	 */
	private void applyOrientation() {
		try {
			int orientationPref = prefs.getInt(getString(R.string.checkOrint), 0);
			if (orientationPref == 1) {
				// Landscape
				super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			} else {
				// Portrait
				super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	private void openShareLink() {
		linkDialog = new ShareDialog(this);
		// Nothing is shown when the device cannot display link content.
		if(ShareDialog.canShow(ShareLinkContent.class)){
			ShareContent.Builder builder = new ShareLinkContent.Builder();
			builder.setContentUrl(Uri.parse(appLink));
			// The cast is needed because the builder is held as the ShareContent.Builder
			// supertype.
			ShareLinkContent content = ((ShareLinkContent.Builder) builder).build();
			linkDialog.show(content);
		}

	}
	/**
	 * Asynchronous; the result reaches inventoryListener, which consumes the packs just bought.
	 */
	public void queryInventory() {
		billingHelper.queryInventoryAsync(inventoryListener);
	}


	BillingHelper.PurchaseFinishedListener purchaseFinishedListener
			= new BillingHelper.PurchaseFinishedListener() {

		@Override
		public void onPurchaseFinished(BillingResult result,BillingPurchase purchase) {
			// A failed or cancelled purchase credits nothing.
			if (result.isFailure()) {
				return;
			}
			String sku = purchase.getSku();
			if(sku.equals("coins_1000")){

				// The inventory query is started so the bought pack can be consumed and bought
				// again; the credit below is persisted right away through saveInt.
				queryInventory();
				coins1000Purchased = true;
				soundPool.play(moneySoundId, 1.0f, 1.0f, 0, 0, 1.0f);
				soundPool.play(successSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
				Toast.makeText(getApplicationContext(),
						getString(R.string.buy1000), Toast.LENGTH_LONG).show();
				coins+=1000;
				coinsView.setText(String.valueOf(coins));
				saveInt(coinsKey, coins);
				return;
			}if(sku.equals("coins_2000")){

				queryInventory();
				coins2000Purchased = true;
				soundPool.play(moneySoundId, 1.0f, 1.0f, 0, 0, 1.0f);
				soundPool.play(successSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
				Toast.makeText(getApplicationContext(),
						getString(R.string.buy2500), Toast.LENGTH_LONG).show();
				coins+=2500;
				coinsView.setText(String.valueOf(coins));
				saveInt(coinsKey, coins);
			}
		}
	};
	BillingHelper.ConsumeFinishedListener consumeListener = new BillingHelper.ConsumeFinishedListener() {
		@Override
		public void onConsumeFinished(BillingPurchase purchase, BillingResult result) {
			// The consume result is read but not acted on.
			result.isSuccess();
		}
	};
	BillingHelper.QueryInventoryListener inventoryListener =new BillingHelper.QueryInventoryListener() {
		@Override
		public void onQueryInventoryFinished(BillingResult result, BillingInventory inventory) {
					if (result.isFailure()) {
				return;
			}
					// Each flagged pack is looked up in the returned inventory and consumed.
					if(coins1000Purchased){
				BillingPurchase purchase = inventory.getPurchase("coins_1000");
				billingHelper.consumeAsync(purchase, consumeListener);
			}
					if(coins2000Purchased){
				BillingPurchase purchase = inventory.getPurchase("coins_2000");
				billingHelper.consumeAsync(purchase, consumeListener);

			}

		}
	};
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The billing helper gets the first chance to handle the result; invites use request code
		// 1002, matching launchInvite.
		if(!billingHelper.handleActivityResult(requestCode, resultCode, data)){
			super.onActivityResult(requestCode, resultCode, data);
		}
		if (requestCode == 1002) {
			if (resultCode == RESULT_OK) {
				// One reward per sent invitation
				for(String invitationId : AppInviteInvitation.getInvitationIds(resultCode,data))
				grantInviteReward();
			}
		}
	}
	/**
	 * Each call adds 100 coins, bumps the lifetime invite counter and restarts the invite cooldown
	 * stamp. The screen then closes after the delay.
	 */
	void grantInviteReward(){
		int inviteCount = prefs.getInt(getString(R.string.invite_count), 0);
		inviteCount++;
		saveInt(getString(R.string.invite_count), inviteCount);
		saveInt("invite_fin",1);

		SharedPreferences.Editor editor= prefs.edit();
		editor.putLong("invite_f_LR", System.currentTimeMillis());
		editor.apply();

		coins += 100;
		saveInt(coinsKey, coins);
		coinsView.setText(String.valueOf(coins));
		Animation blinkAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
		coinsView.startAnimation(blinkAnim);
		soundPool.play(successSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
		soundPool.play(moneySoundId, 1.0f, 1.0f, 0, 0, 1.0f);
		finishDelayed();
	}

	/**
	 * Frees the billing connection, sounds and ad, and stops the per-second timer, whose thread
	 * would otherwise keep running after the activity is gone.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (billingHelper != null) {
			try {
				billingHelper.dispose();
				billingHelper = null;
			} catch (IllegalArgumentException ex) {
				ex.printStackTrace();
			}
		}
		soundPool.release();
		try {
			rewardedAd.destroy(this);
			timer.cancel();
			timer.purge();
			timer = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// True only when there is an active network and it reports connected.
		return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
	}
	private void launchInvite() {
		try {
			AppInviteInvitation.IntentBuilder builder = new AppInviteInvitation.IntentBuilder(getString(R.string.invitation_title));
			builder.setMessage(getString(R.string.invitation_message));
			builder.setDeepLink(Uri.parse(appLink));
			builder.setCustomImage(Uri.parse(inviteImageUrl));
			builder.setCallToActionText(getString(R.string.invitation_cta));
			Intent intent = builder.build();
			// Request code 1002 routes the outcome to the invite branch of onActivityResult.
			startActivityForResult(intent, 1002);
		}catch (Exception e){e.printStackTrace();}
	}
	private void saveTimestamp(String key){

		try{
			SharedPreferences.Editor editor= prefs.edit();
			editor.putLong(key,System.currentTimeMillis() );
			editor.apply();
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void playRewardEffects() {
		Animation blinkAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
		coinsView.startAnimation(blinkAnim);
		soundPool.play(successSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
	}

	/**
	 * Closes the screen after 2000 + 500 = 2500 ms, long enough for the blink animation and sounds
	 * to play.
	 */
	private void finishDelayed() {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				finish();
			}
		}, TimeUnit.SECONDS.toMillis(2) + 500);
	}

	/**
	 * Called from onResume after a share click. Coins are granted only if the timer counted at
	 * least 10 seconds away; a return after 7 ticks grants nothing. Either way the flags and the
	 * counter are cleared, so one click can reward at most once.
	 */
	private void applyShareReward() {
			int shareCount = prefs.getInt(getString(R.string.share_count), 0);
			if(elapsedSeconds >= 10) {
				shareCount++;
				try {
					saveInt(getString(R.string.share_count), shareCount);
					saveInt("sharef_fin",1);

					SharedPreferences.Editor editor= prefs.edit();
					editor.putLong("sharefb_LR", System.currentTimeMillis());
					editor.apply();

					coins += 100;
					saveInt(coinsKey, coins);
					coinsView.setText(String.valueOf(coins));
					playRewardEffects();
					soundPool.play(moneySoundId, 1.0f, 1.0f, 0, 0, 1.0f);
					Toast.makeText(getApplicationContext(),
							getString(R.string.success_share), Toast.LENGTH_SHORT).show();
					finishDelayed();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			rewardPending=false;
			shareRequested=false;
			elapsedSeconds = 0;
	}

	private void applyDownloadReward() {
			int downloadCount = prefs.getInt(getString(R.string.down_app), 0);
			// Needs 15 counted seconds. The button hides when the lifetime count reaches 2.
			if(elapsedSeconds >= 15) {
				downloadCount++;
				try {
					saveInt(getString(R.string.down_app), downloadCount);
					coins += 100;
					saveInt(coinsKey, coins);
					SharedPreferences.Editor editor= prefs.edit();
					editor.putLong("doap",System.currentTimeMillis() );
					editor.apply();
					coinsView.setText(String.valueOf(coins));
					playRewardEffects();
					soundPool.play(moneySoundId, 1.0f, 1.0f, 0, 0, 1.0f);
					Toast.makeText(getApplicationContext(),
							getString(R.string.success_share), Toast.LENGTH_SHORT).show();
					if(downloadCount == 2) downloadButton.setVisibility(View.GONE);
					finishDelayed();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			rewardPending=false;
			elapsedSeconds = 0;
			downloadRequested=false;
		}

	private void loadRewardedAd() {
		// The ad unit id comes from the rewd string resource.
		rewardedAd.loadAd(getString(R.string.rewd),
				new AdRequest.Builder().build());}

	/**
	 * Credits 10 coins and stores them at once, then records the video timestamp and count that
	 * onCreate uses for the hourly limit. The visible update waits for onAdClosed.
	 */
	@Override
	public void onRewarded(AdEvent adEvent) {
		coins += 10;
		saveInt(coinsKey, coins);
		videoRewarded=true;

		saveTimestamp(getString(R.string.video_Lastrun));
		int videoCount = prefs.getInt(videoCountKey, 0);
		videoCount++;
		saveInt(videoCountKey,videoCount);}

	@Override
	public void onRewardedVideoCompleted() {}
	@Override
	public void onAdClosed() {
		// After a reward the screen shows it and closes; without one the ad is reloaded so another
		// attempt is possible.
		if (videoRewarded) {
			Toast.makeText(this, getString(R.string.rewarded), Toast.LENGTH_SHORT).show();
			coinsView.setText(String.valueOf(coins));
			playRewardEffects();
			soundPool.play(moneySoundId, 1.0f, 1.0f, 0, 0, 1.0f);
			finishDelayed();
		} else {
			rewardedAdLoaded = false;
			loadRewardedAd();
		}}

	@Override
	public void onVideoStarted() {}

	@Override
	public void onAdLoadResult(int code) {rewardedVideoLoaded=false;}

	@Override
	public void onAdLoaded() {rewardedAdLoaded = true;}

	@Override
	public void onAdLeftApplication() {}

	@Override
	public void onAdOpened() {}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			default:
				break;
		}
		// Returning false leaves every touch unconsumed.
		return false;
	}

	@Override
	public void onPause() {
		// The ad is paused and resumed along with the activity.
		rewardedAd.pause(this);
		super.onPause();
	}

	@Override
	public void onResume() {
		rewardedAd.resume(this);
		super.onResume();
		// onResume is where returning from the share dialog or download link is detected.
		if(shareRequested) {
			applyShareReward();
		}
		if(downloadRequested){
			applyDownloadReward();
		}
	}
}
