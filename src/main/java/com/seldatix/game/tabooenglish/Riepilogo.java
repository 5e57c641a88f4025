/*
 * Score screen between rounds that shows both team totals, received as string extras, and decides
 * whether the match is over. A total of 20 or more ends the match. Otherwise the button opens the
 * game screen with the same totals, and that screen returns here with updated ones.
 */
package com.seldatix.game.tabooenglish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Riepilogo extends Activity {
	private TextView teamA;
	private TextView teamB;
	private TextView teamANAME;
	private TextView teamBNAME;
	private TextView tagWin;
	private AdView adview;
	private Button play;
	private int punteggiodasommare;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_riepilogo);
		teamA = findViewById(R.id.textView3);
		teamB = findViewById(R.id.textView4);
		tagWin = findViewById(R.id.textView5);
		teamANAME = findViewById(R.id.textView1);
		teamBNAME = findViewById(R.id.textView2);
		Intent myIntent = getIntent();
		adview = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adview.loadAd(adRequest);
		teamA.setText(myIntent.getStringExtra("teamA"));
		teamB.setText(myIntent.getStringExtra("teamB"));
		play = findViewById(R.id.button2);
		// Team A is checked first: teamA "20" with teamB "12" gives team A the win and shows the
		// final ad.
		if (Integer.parseInt(myIntent.getStringExtra("teamA")) >= 20) {
			play.setText("Click here to start new Game!");
			tagWin.setText("Team A won the match!");
			MainActivity.displayFinalInterstitial();
		} else if (Integer.parseInt(myIntent.getStringExtra("teamB")) >= 20) {
			tagWin.setText("Team B won the match!");
			play.setText("Click here to start new Game!");
			MainActivity.displayFinalInterstitial();
		} else {
			MainActivity.displayInterstitial();
			// The flag starts true in the menu and is flipped by the game screen at each round
			// end.
			if (MainActivity.team) {
				play.setText("begins the next round of the team A");
			} else {
				play.setText("begins the next round of the team B");
			}
		}
		play.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The button's own text tells the two cases apart, so this string must match the
				// one set above exactly.
				if (play.getText().equals("Click here to start new Game!")) {
					Intent nuova = new Intent(getApplicationContext(),
							MainActivity.class);
					startActivity(nuova);
				} else {
					Intent nuova = new Intent(getApplicationContext(),
							Taboo.class);
					// The labels hold the extras as received, so the totals pass on unchanged.
					nuova.putExtra("teamA", (String) teamA.getText());
					nuova.putExtra("teamB", (String) teamB.getText());
					startActivity(nuova);
				}

			}
		});

	}

	@Override
	public void onBackPressed() {
		// Back returns to the menu, whose onCreate turns ads back on and makes team A start again.
		Intent nuova = new Intent(getApplicationContext(), MainActivity.class);
		startActivity(nuova);

	}

}
