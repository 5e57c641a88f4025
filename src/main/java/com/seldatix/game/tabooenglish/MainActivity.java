/*
 * Main menu that opens the deck picker, instructions and options screens, and holds static state
 * that those screens share. onCreate loads one interstitial ad, turns ads back on and makes team A
 * play first. The static ad methods use the ad created there, so onCreate must run before any
 * other screen calls them.
 */
package com.seldatix.game.tabooenglish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {
	private Button play;
	private Button opzioni;
	private Button istruzioni;
	private static InterstitialAd interstitial;
	/**
	 * Cleared once any ad is shown, so at most one interstitial appears until onCreate runs again.
	 */
	private static boolean showads;
	/**
	 * Start lines of the cards already drawn from the chosen deck; 0 marks a free slot.
	 */
	public static int[] excluded;

	public static boolean team;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		showads = true;
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
		team = true;
		play = findViewById(R.id.button1);
		play.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent nuova = new Intent(getApplicationContext(), Mazzi.class);
				startActivity(nuova);
			}
		});

		istruzioni = findViewById(R.id.button2);
		istruzioni.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent nuova = new Intent(getApplicationContext(),
						Istruzioni.class);
				startActivity(nuova);
			}
		});

		opzioni = findViewById(R.id.button4);
		opzioni.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent nuova = new Intent(getApplicationContext(), Option.class);
				startActivity(nuova);
			}
		});

	}

	@Override
	public void onBackPressed() {

	};

	public static void displayInterstitial() {
		if (showads) {
			if (interstitial.isLoaded()) {
				// random number from 1 to 11
				int randomNum = (int) (11 * Math.random() + 1);
				// Only one value in eleven matches, so each call shows the ad with a 1 in 11
				// chance.
				if (randomNum == 5) {
					showads = false;
					interstitial.show();
				}
			}
		}
	}

	public static void displayFinalInterstitial() {
		if (interstitial.isLoaded() && showads) {
			showads = false;
			interstitial.show();
		}

	}
}
