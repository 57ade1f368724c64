/*
 * Lets the user choose one of four door themes by tapping a preview image. Each tap writes a
 * number from 1 to 4 under "selecttheme" in the "SettingPreference" file and closes the screen.
 * StartActivity reads that number in onCreate to choose its door artwork. onCreate also starts a
 * banner and StartApp ads.
 */
package com.talvelor.door.screen.sescurity.free;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.talvelor.door.screen.security.password.free.R;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class ThemeActivity extends Activity {
	
	SharedPreferences prefs;
	private PublisherInterstitialAd interstitialAd;
	StartAppAd startappad = new StartAppAd(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StartAppSDK.init(this, "YOUR_STARTAPP_DEV_ID", "YOUR_STARTAPP_APP_ID", true);
		setContentView(R.layout.activity_theme);
		
		AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
		  StartAppAd.init(this, "YOUR_STARTAPP_DEV_ID", " YOUR_STARTAPP_APP_ID");
			StartAppAd.showSlider(this); 
			  startappad.showAd();
			  startappad.loadAd();
		prefs = getSharedPreferences("SettingPreference",
				MODE_PRIVATE);
		
		 ImageView woodtheme = (ImageView) findViewById(R.id.woodtheme);
		 ImageView whitetheme = (ImageView) findViewById(R.id.whitetheme);
		 
		 
		 ImageView woodtheme1 = (ImageView) findViewById(R.id.woodtheme1);
		 ImageView whitetheme1 = (ImageView) findViewById(R.id.whitetheme1);
		 
		 
			Toast.makeText(this, "Tap to select Theme",
					Toast.LENGTH_SHORT).show();
		 // Each image stores its theme number: woodtheme1 stores 4, whitetheme1 3, whitetheme 2
		 // and woodtheme 1. These select door_innerpart3, door_innerpart2, door_innerpart1 and
		 // door_innerpart in StartActivity.
		 woodtheme1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 SharedPreferences.Editor editor = prefs.edit();
				   
				 editor.putInt("selecttheme", 4);
				 // commit writes synchronously before finish, so a lock screen created afterwards
				 // sees the new theme.
				 editor.commit();
				 
				 finish();
				
			}
		});
		 
		 whitetheme1.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					 SharedPreferences.Editor editor = prefs.edit();
					   
					 editor.putInt("selecttheme", 3);
					 editor.commit();
					 
					 finish();
					
					
				}
			});
		 
		 
		whitetheme.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			
				 SharedPreferences.Editor editor = prefs.edit();
				   
				 editor.putInt("selecttheme", 2);
				 editor.commit();
				 
				 finish();
				
				
			}
		});

		woodtheme.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				 SharedPreferences.Editor editor = prefs.edit();
				   
				 editor.putInt("selecttheme", 1);
				 editor.commit();
				 
				 finish();
				
				
			}
		});
	}
	
	/**
	 * Creates an interstitial, requests an ad, and shows it from the load callback once isLoaded
	 * confirms it is ready.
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
	public void onResume() {
		super.onResume();
	}

	


	 @Override			
	 public void onBackPressed() {			
	    super.onBackPressed(); 
	 }
}
