/*
 * Shows a full-screen door-style lock screen whose four seek bars form a combination, and touching
 * the handle checks the bars against a stored code. On a match it plays an opening animation and
 * finishes; on a mismatch it swings the handle back. onCreate picks the door artwork from the
 * "selecttheme" value that ThemeActivity writes and starts the ads. It also registers receivers
 * for minute ticks and battery changes, which keep the time, date and power views current.
 * onProgressChanged keeps valueofseekBar in step with the bars, and onTouch reloads the stored
 * code on every touch. Back, menu, search and key presses are swallowed, and onPause relaunches
 * the screen when another package's task is on top.
 */
package com.talvelor.door.screen.sescurity.free;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.talvelor.door.screen.security.password.free.R;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.util.List;

public class StartActivity extends Activity implements SeekBar.OnSeekBarChangeListener,View.OnTouchListener {


	/**
	 * Handed to PowerChangeReceiver together with tvPower and the power icon.
	 */
	public RelativeLayout batteryImg;
	SharedPreferences prefs;
	 ImageView power,openscreenLock,lock,mylock1;
	SeekBar firstSeekBar, secondSeekBar, thirldSeekBar, fourSeekBar;
	private RelativeLayout layout;

	public Bitmap clockBitmap;
	ImageView doorView;
	MediaPlayer mediaPlayer,mediaPlayer1,mediaPlayer2;
	private PublisherInterstitialAd interstitialAd;
	/**
	 * Live bar positions, indexed 0 to 3 in firstSeekBar to fourSeekBar order. They are seeded in
	 * onCreate and overwritten in onProgressChanged.
	 */
	int[] valueofseekBar = new int[4];
	/**
	 * Stored combination in the same index order, refreshed from the authentication preferences on
	 * each handle touch. An absent key keeps the element's previous value, which starts at 0.
	 */
	int[] matchvalueofseekBar = new int[4];
	private TextView tvTime;
	private TextView tvDate;
	private TextView tvPower;
	public RelativeLayout mylock;
	private TimeChangeReceiver timeChangeReceiver;
	private PowerChangeReceiver powerChangeReceiver;
	/**
	 * These flags guard the unregisterReceiver calls in onDestroy, which throw
	 * IllegalArgumentException for a receiver that was never registered.
	 */
	private boolean isTimeReceiverRegistered;
	private boolean isPowerReceiverRegistered;
	StartAppAd startappad = new StartAppAd(this);
	@Override
	@SuppressLint({"CutPasteId"}) protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, or Android throws an
		// AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		StartAppSDK.init(this, "YOUR_STARTAPP_DEV_ID_1", "YOUR_STARTAPP_APP_ID", true);
        setContentView(R.layout.activity_start);
		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		StartAppAd.init(this, "YOUR_STARTAPP_DEV_ID", " YOUR_STARTAPP_APP_ID");
		StartAppAd.showSlider(this); 
		  startappad.showAd();
		  startappad.loadAd();
		
		lock = (ImageView) findViewById(R.id.lock);
		doorView = (ImageView) findViewById(R.id.doorView);
		prefs = getSharedPreferences("SettingPreference",
				MODE_PRIVATE);
		 openscreenLock = (ImageView)findViewById(R.id.openscreenLock);
		 power=(ImageView)findViewById(R.id.power);
		
		 // Theme values 1 to 4 pick door_innerpart to door_innerpart3, while the lock and handle
		 // images are the same for every theme. A missing key reads as 1, and any other value
		 // keeps the layout's own images.
		 if ((prefs.getInt("selecttheme", 1)) == 1) {
			 doorView.setImageResource(R.drawable.door_innerpart);
				lock.setImageResource(R.drawable.lock);
				openscreenLock.setImageResource(R.drawable.handle); 
			}else if ((prefs.getInt("selecttheme", 1)) == 2) {
				 doorView.setImageResource(R.drawable.door_innerpart1);
					lock.setImageResource(R.drawable.lock);
					openscreenLock.setImageResource(R.drawable.handle);
				
			}else if ((prefs.getInt("selecttheme", 1)) == 3) {
				 doorView.setImageResource(R.drawable.door_innerpart2);
					lock.setImageResource(R.drawable.lock);
					openscreenLock.setImageResource(R.drawable.handle);
				
			}else if ((prefs.getInt("selecttheme", 1)) == 4) {
				 doorView.setImageResource(R.drawable.door_innerpart3);
					lock.setImageResource(R.drawable.lock);
					openscreenLock.setImageResource(R.drawable.handle);
				
			}

		// This is a separate preference file from "SettingPreference" and holds the four saved bar
		// values that onTouch compares against.
		preferences = this.getSharedPreferences("AUTHENTICATION_FILE_NAME",
				Context.MODE_PRIVATE);
		layout = (RelativeLayout) findViewById(R.id.mylock);

          mylock1=(ImageView)findViewById(R.id.mylock1);
		
		clockBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.handle);
		
		// Touching the handle is the only path to the unlock check in onTouch.
		openscreenLock.setOnTouchListener(this);

		// The click sound plays on bar movement, the lock sound on a handle touch, and the creak
		// while the door opens.
		mediaPlayer = MediaPlayer.create(this, R.raw.click);
		mediaPlayer1 = MediaPlayer.create(this, R.raw.doorlock);
		mediaPlayer2 = MediaPlayer.create(this, R.raw.creakingdoor);

		firstSeekBar = (SeekBar) findViewById(R.id.firstSeekBar);
		secondSeekBar = (SeekBar) findViewById(R.id.secondSeekBar);
		thirldSeekBar = (SeekBar) findViewById(R.id.thirldSeekBar);
		fourSeekBar = (SeekBar) findViewById(R.id.fourSeekBar);

		firstSeekBar.setOnSeekBarChangeListener(this);
		secondSeekBar.setOnSeekBarChangeListener(this);
		thirldSeekBar.setOnSeekBarChangeListener(this);
		fourSeekBar.setOnSeekBarChangeListener(this);

		// Seeding from the initial progress lets a code equal to the layout's default positions
		// match without moving any bar.
		valueofseekBar[0] = firstSeekBar.getProgress();
		valueofseekBar[1] = secondSeekBar.getProgress();
		valueofseekBar[2] = thirldSeekBar.getProgress();
		valueofseekBar[3] = fourSeekBar.getProgress();

		
		tvTime = (TextView) findViewById(R.id.tv_time);
		tvPower = (TextView) findViewById(R.id.tv_power);
		tvDate = (TextView) findViewById(R.id.tv_date);
		batteryImg = (RelativeLayout) findViewById(R.id.batteryImg);
		mylock = (RelativeLayout) findViewById(R.id.batteryImg);
		
		Typeface timetyfLED =  Typeface.createFromAsset(getAssets(), "abc.ttf");
		Typeface datetyfLED =  Typeface.createFromAsset(getAssets(), "VERDANA.TTF");
		tvTime.setTypeface(timetyfLED);
		tvTime.setTextColor(Color.GREEN);
		tvTime.setTextSize(50);
		tvDate.setTypeface(datetyfLED);
		tvDate.setTextSize(17);
		tvDate.setTextColor(Color.parseColor("#2E9CFA"));
		tvPower.setTypeface(datetyfLED);
		tvPower.setTextColor(Color.WHITE);
		tvPower.setTextSize(22);

		tvPower.setTypeface(datetyfLED);
		tvPower.setTextColor(Color.WHITE);
		tvPower.setTextSize(22);
		 IntentFilter intentFilter = new IntentFilter();		        
		 // ACTION_TIME_TICK arrives once a minute and only reaches receivers registered in code,
		 // so the text is also filled in once right away below.
		 intentFilter.addAction(Intent.ACTION_TIME_TICK);		        
		 timeChangeReceiver = new TimeChangeReceiver(tvTime, tvDate);		        
		 registerReceiver(timeChangeReceiver, intentFilter);
		 isTimeReceiverRegistered = true;		        
		 TimeAndDateSetter tad = new
		 TimeAndDateSetter(tvTime, tvDate);
		 tad.setTimeAndDate();
		 intentFilter = new IntentFilter();		        
		 // ACTION_BATTERY_CHANGED is sticky, so registering delivers the current battery state at
		 // once.
		 intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
		 powerChangeReceiver =
		 new PowerChangeReceiver(tvPower, batteryImg, power);
		 registerReceiver(powerChangeReceiver, intentFilter);
		 isPowerReceiverRegistered = true;

	}

	/**
	 * Builds an interstitial, requests an ad, and shows it as soon as the load callback reports it
	 * ready.
	 */
	public void InterstitialAdmob(){
    	 interstitialAd = new PublisherInterstitialAd(this);
         interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
       
         
         PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
         interstitialAd.loadAd(adRequest);
         
         interstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					if (interstitialAd.isLoaded()) {
			             interstitialAd.show();
			         }
				}
			});
    }

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// The click sounds on every progress change, whether or not the user made it.
		mediaPlayer.start();
		// Each bar ID is mapped to its slot in valueofseekBar, and progress from any other bar is
		// ignored.
		switch (seekBar.getId()) {
		case R.id.firstSeekBar:
			valueofseekBar[0] = progress;
			break;
		case R.id.secondSeekBar:
			valueofseekBar[1] = progress;
			break;
		case R.id.thirldSeekBar:
			valueofseekBar[2] = progress;
			break;
		case R.id.fourSeekBar:
			valueofseekBar[3] = progress;
			break;
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	/**
	 * Gets the single most recent task and returns true only when its base activity belongs to
	 * another package. An empty list or any exception gives false.
	 */
	public boolean isApplicationSentToBackground(final Context context) {
		try {
			ActivityManager am = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			List<ActivityManager.RunningTaskInfo> tasks = am
					.getRunningTasks(1);
			if (!tasks.isEmpty()) {
				ComponentName topActivity = tasks.get(0).baseActivity;
				if (!topActivity.getPackageName().equals(
						context.getPackageName())) {
					return true;
				}
			}
		} catch (Exception e) {
			e.toString();
		}
		return false;
	}


	// Relaunch the lock screen when another app comes to the front
	@Override
	public void onPause() {
		// Finishing and starting a fresh instance without a transition brings the lock screen back
		// in front of the other app. super.onPause still runs last, as the framework requires.
		if (isApplicationSentToBackground(StartActivity.this)) {
			StartActivity.this.finish();
			Intent i = new Intent(getApplicationContext(), StartActivity.class);
			i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			startActivity(i);
		}
		
		super.onPause();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every key-down that reaches the activity returns true and is consumed, so the search and
		// home cases behave the same as all other keys.
		int action = event.getAction();
		int keyCodeFired = event.getKeyCode();

		if (action == KeyEvent.ACTION_DOWN) {
			switch (keyCodeFired) {
			case KeyEvent.KEYCODE_SEARCH:
				return true;
			case KeyEvent.KEYCODE_HOME:
				return true;
			}
		}
		return true;
	}

	@Override
	public void onBackPressed() {
	}

	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		return false;
	}

	@Override
	public boolean onSearchRequested() {
		return false;
	}

	@Override			
	protected void onDestroy() {			
	super.onDestroy();			
	// Only the receivers that onCreate recorded as registered are removed.
	if(isTimeReceiverRegistered)			
	{			
	unregisterReceiver(timeChangeReceiver);			
	}			
	if(isPowerReceiverRegistered)			
	{			
	unregisterReceiver(powerChangeReceiver);			
	}			
	// Releases the three players that onCreate created.
	mediaPlayer.release();
	mediaPlayer1.release();
	mediaPlayer2.release();
	}

	SharedPreferences preferences;

		@Override
		public boolean onTouch(View v, MotionEvent event) {	
		// Only the handle has this listener, and any action of a delivered touch event runs the
		// check.
		switch (v.getId()) {
		case R.id.openscreenLock:
			try {
				// Copies the system wallpaper behind mylock1. A failure is ignored so that the
				// combination check still runs.
				WallpaperManager wallpaperManager = WallpaperManager
						.getInstance(this);
				Drawable wallpaperDrawable = wallpaperManager.getDrawable();
				mylock1.setBackgroundDrawable(wallpaperDrawable);
			} catch (Exception ex) {
			}

			// For example, saved values 3, 7, 1, 5 match only when the four bars sit at 3, 7, 1,
			// 5.
			matchvalueofseekBar[0] = preferences.getInt("firstSeekBar",
					matchvalueofseekBar[0]);
			matchvalueofseekBar[1] = preferences.getInt("secondSeekBar",
					matchvalueofseekBar[1]);
			matchvalueofseekBar[2] = preferences.getInt("thirldSeekBar",
					matchvalueofseekBar[2]);
			matchvalueofseekBar[3] = preferences.getInt("fourSeekBar",
					matchvalueofseekBar[3]);
			if (!prefs.getBoolean("sound", true)) {
				mediaPlayer1.start();
			}

			// Turns the handle from 0 to 30 degrees over 500 ms around a pivot at x 0 and 70% of
			// the view's height. fillAfter keeps it turned.
			RotateAnimation anim = new RotateAnimation(0f, 30f,
					Animation.ABSOLUTE, 0f, Animation.RELATIVE_TO_SELF,
					0.7f);
			LinearInterpolator lin = new LinearInterpolator();

			anim.setInterpolator(lin);
			anim.setDuration(500);
			anim.setFillEnabled(true);
			anim.setFillAfter(true);
	
		openscreenLock.startAnimation(anim);
		if ((matchvalueofseekBar[0] == valueofseekBar[0])
				&& (matchvalueofseekBar[1] == valueofseekBar[1])
				&& (matchvalueofseekBar[2] == valueofseekBar[2])
				&& (matchvalueofseekBar[3] == valueofseekBar[3])) {

			Toast toast = Toast.makeText(getApplicationContext(),
					"Password Match", Toast.LENGTH_SHORT);
			toast.show();
			// The door animation runs on the lock layout, and the activity finishes only in
			// onAnimationEnd, after it completes.
			Animation animation = AnimationUtils.loadAnimation(StartActivity.this,
                   R.anim.animation);
      animation.setAnimationListener(new Animation.AnimationListener() {
          @Override
          public void onAnimationStart(Animation animation) {
        	  if (!prefs.getBoolean("sound", true)) {
  				mediaPlayer2.start();
  			}
          }

          @Override
          public void onAnimationRepeat(Animation animation) {
          }
          @Override
          public void onAnimationEnd(Animation animation) {
        	
        	  finish(); 
          }
      });
      layout.startAnimation(animation);
		layout.setVisibility(View.GONE);
		}else {
			 Toast toast = Toast.makeText(getApplicationContext(),
					"Password Not Match", Toast.LENGTH_SHORT);
			 toast.show();

				// Swings the handle from 30 back to 0 degrees, replacing the opening turn.
				RotateAnimation anim1 = new RotateAnimation(30f, 0f,
						Animation.ABSOLUTE, 0f, Animation.RELATIVE_TO_SELF,
						0.7f);
				LinearInterpolator lin1 = new LinearInterpolator();

				anim1.setInterpolator(lin1);
				anim1.setDuration(500);
				anim1.setFillEnabled(true);
				anim1.setFillAfter(true);
				openscreenLock.startAnimation(anim1);

			}

	}
		// Returning false leaves the touch event unconsumed for the view's own handling.
		return false;
	}
	
}
