/*
 * Shows the instructions layout and may show the shared interstitial ad, by MainActivity's random
 * chance.
 */
package com.seldatix.game.tabooenglish;

import android.app.Activity;
import android.os.Bundle;

public class Istruzioni extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_istruzioni);
		MainActivity.displayInterstitial();
	}
}
