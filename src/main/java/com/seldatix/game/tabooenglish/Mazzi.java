/*
 * Deck picker whose four buttons each start a new game with one card file. Each click names the
 * asset file, sizes the shared excluded array and NUMERO_CARTE to that deck's card count, zeroes
 * the array and opens the score screen with both scores at "0". The game screen later reads the
 * same shared values to draw cards. It picks the card image by the colour word in the file name,
 * so a renamed file must keep that word.
 */
package com.seldatix.game.tabooenglish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.seldatix.game.utils.Constants;

public class Mazzi extends Activity {
	private Button blu;
	private Button giallo;
	private Button verde;
	private Button rosso;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mazzi);
		MainActivity.displayInterstitial();
		verde = findViewById(R.id.button1);
		verde.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent nuova = new Intent(getApplicationContext(),
						Riepilogo.class);
				nuova.putExtra("team", "A");
				// Scores travel as strings; the score screen parses them and later adds round
				// points to them.
				nuova.putExtra("teamA", "0");
				nuova.putExtra("teamB", "0");
				// Set before startActivity because the game screen reads it from Constants, not
				// from the intent.
				Constants.mazzo = "tabooverde.txt";
				// One slot per card, so the game screen can draw every card once before it resets
				// the array.
				MainActivity.excluded = new int[Constants.NUMERO_CARTE_VERDE];
				Constants.NUMERO_CARTE = Constants.NUMERO_CARTE_VERDE;
				// 0 marks a free slot, which the game screen looks for when it stores a drawn
				// card.
				for (int i = 0; i < MainActivity.excluded.length; i++) {
					MainActivity.excluded[i] = 0;
				}
				startActivity(nuova);
			}
		});

		giallo = findViewById(R.id.button3);
		giallo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent nuova = new Intent(getApplicationContext(),
						Riepilogo.class);
				nuova.putExtra("team", "A");
				nuova.putExtra("teamA", "0");
				nuova.putExtra("teamB", "0");
				Constants.mazzo = "taboogiallo.txt";
				MainActivity.excluded = new int[Constants.NUMERO_CARTE_GIALLO];
				Constants.NUMERO_CARTE = Constants.NUMERO_CARTE_GIALLO;
				for (int i = 0; i < MainActivity.excluded.length; i++) {
					MainActivity.excluded[i] = 0;
				}
				startActivity(nuova);
			}
		});

		blu = findViewById(R.id.button4);
		blu.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent nuova = new Intent(getApplicationContext(),
						Riepilogo.class);
				nuova.putExtra("team", "A");
				nuova.putExtra("teamA", "0");
				nuova.putExtra("teamB", "0");
				Constants.mazzo = "tabooblu.txt";
				MainActivity.excluded = new int[Constants.NUMERO_CARTE_BLU];
				Constants.NUMERO_CARTE = Constants.NUMERO_CARTE_BLU;
				for (int i = 0; i < MainActivity.excluded.length; i++) {
					MainActivity.excluded[i] = 0;
				}
				startActivity(nuova);
			}
		});

		rosso = findViewById(R.id.button5);
		rosso.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent nuova = new Intent(getApplicationContext(),
						Riepilogo.class);
				nuova.putExtra("team", "A");
				nuova.putExtra("teamA", "0");
				nuova.putExtra("teamB", "0");
				Constants.mazzo = "taboorosso.txt";
				MainActivity.excluded = new int[Constants.NUMERO_CARTE_ROSSO];
				Constants.NUMERO_CARTE = Constants.NUMERO_CARTE_ROSSO;
				for (int i = 0; i < MainActivity.excluded.length; i++) {
					MainActivity.excluded[i] = 0;
				}
				startActivity(nuova);
			}
		});
	}
}
