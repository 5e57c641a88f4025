/*
 * Game screen for one round: it shows a card drawn from the chosen deck file, keeps the round
 * score and runs a countdown that ends the round. The guessed and wrong buttons add or take one
 * point and draw the next card. The skip button draws a card without scoring until the skip limit.
 * After the timer ends the skip button reads "Fine"; pressing it adds the round score to the
 * playing team's total and returns to the score screen. The shared excluded array stops any card
 * repeating until the whole deck has been shown.
 */
package com.seldatix.game.tabooenglish;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldatix.game.utils.Constants;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

@SuppressLint("NewApi")
public class Taboo extends Activity {
	private TextView title;
	private TextView parola1;
	private TextView parola2;
	private TextView parola3;
	private TextView parola4;
	private ImageView carta;
	private TextView tempo;
	private TextView punteggioLocale;
	private Button skip;
	private Button indovinata;
	private Button sbagliata;
	private int numeroevita;
	private int countrevita;
	private Intent myIntent;
	static SharedPreferences sharedPref;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_taboo);
		myIntent = getIntent();
		sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
		// Defaults of 59 seconds and 2 skips apply until the options screen has saved its values.
		int secondi = sharedPref.getInt("numerosecondi", 59) * 1000;
		numeroevita = sharedPref.getInt("numeroevita", 2);
		Log.i("AAAASD", "" + numeroevita);

		// Counts skips from 1: each skip below the limit adds one, and the skip that reaches the
		// limit disables the button. So a limit of 2 allows two skips, and a limit of 0 disables
		// skipping at once.
		countrevita = 1;
		title = findViewById(R.id.textView2);
		parola1 = findViewById(R.id.textView3);
		parola2 = findViewById(R.id.textView4);
		parola3 = findViewById(R.id.textView5);
		parola4 = findViewById(R.id.textView6);
		tempo = findViewById(R.id.textView1);
		punteggioLocale = findViewById(R.id.textView7);
		carta = findViewById(R.id.imageView1);
		// The file name decides the card image; a name with none of these words keeps the layout's
		// image.
		if (Constants.mazzo.contains("verde")) {
			carta.setBackground(this.getResources().getDrawable(R.drawable.carta));
		}
		if (Constants.mazzo.contains("giallo")) {
			carta.setBackground(this.getResources()
					.getDrawable(R.drawable.cartagialla));
		}
		if (Constants.mazzo.contains("blu")) {
			carta.setBackground(this.getResources().getDrawable(R.drawable.cartablu));
		}
		if (Constants.mazzo.contains("rosso")) {
			carta.setBackground(this.getResources().getDrawable(R.drawable.cartarossa));
		}
		this.getCartaTaboo();
		indovinata = findViewById(R.id.button1);
		indovinata.setEnabled(true);
		indovinata.setVisibility(View.VISIBLE);
		indovinata.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The score lives only in the label text, parsed and rewritten on each click, and
				// it can go below zero.
				punteggioLocale.setText(Integer.toString(Integer
						.parseInt((String) punteggioLocale.getText()) + 1));
				getCartaTaboo();

			}
		});
		sbagliata = findViewById(R.id.button2);
		sbagliata.setEnabled(true);
		sbagliata.setVisibility(View.VISIBLE);
		sbagliata.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				punteggioLocale.setText(Integer.toString(Integer
						.parseInt((String) punteggioLocale.getText()) - 1));
				getCartaTaboo();

			}
		});
		skip = findViewById(R.id.button3);
		if (countrevita > numeroevita) {
			skip.setEnabled(false);
		} else
			skip.setEnabled(true);
		skip.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (skip.getText().equals("Fine")) {
					Intent nuova = new Intent(getApplicationContext(),
							Riepilogo.class);
					if (MainActivity.team){
						nuova.putExtra("team","A");
					// Adds the round score to the total received from the score screen: a total of
					// "7" and a round of 3 sends "10".
					int	partials = Integer.parseInt(myIntent.getStringExtra("teamA"));
						nuova.putExtra("teamA", Integer.toString(Integer.parseInt((String) punteggioLocale.getText()) + partials));
						nuova.putExtra("teamB", myIntent.getStringExtra("teamB"));
						// Flipping the flag here makes the score screen offer the next round to
						// the other team.
						MainActivity.team = false;
					}else {
						MainActivity.team = true;
						nuova.putExtra("team","B");
						int	partials = Integer.parseInt(myIntent.getStringExtra("teamB"));
						nuova.putExtra("teamB", Integer.toString(Integer.parseInt((String) punteggioLocale.getText()) + partials));
						nuova.putExtra("teamA", myIntent.getStringExtra("teamA"));
					}
					startActivity(nuova);
				} else {
					getCartaTaboo();
					if (countrevita >= numeroevita) {
						skip.setEnabled(false);

					} else
						countrevita = countrevita + 1;
				}
			}
		});
		// The display starts at the full time, and onTick, called once at the start and then each
		// second, lowers it by one, so it reaches 0 when the round ends.
		tempo.setText(Integer.toString(secondi / 1000));
		new CountDownTimer(secondi, 1000) {

			// Leaves only the relabelled skip button active, so the round can end only through it.
			public void onFinish() {
				skip.setText("Fine");
				skip.setEnabled(true);
				indovinata.setEnabled(false);
				indovinata.setVisibility(View.INVISIBLE);
				sbagliata.setEnabled(false);
				sbagliata.setVisibility(View.INVISIBLE);
			}

			public void onTick(long millisUntilFinished) {
				tempo.setText(Integer.toString(Integer.parseInt((String) tempo
						.getText()) - 1));
			}
		}.start();
	}

	private void getCartaTaboo() {
		BufferedReader reader;
		int numero = 0;
		try {
			reader = new BufferedReader(new InputStreamReader(getResources()
					.getAssets().open(Constants.mazzo, AssetManager.ACCESS_RANDOM)));

			// Once every slot holds a drawn card, all slots are cleared and the whole deck can
			// come up again.
			if (isExcludedFull()) {
				for (int i = 0; i < MainActivity.excluded.length; i++) {
					MainActivity.excluded[i] = 0;
				}
			}
			// each card takes 5 lines, so card n starts at line n * 5 - 4
			do {
				numero = (int) (Constants.NUMERO_CARTE * Math.random() + 1);
				if (numero != 1) {
					numero = numero * 5 - 4;
				}
			} while (!(numero % 5 == 1) || isExcluded(numero));

			// A start line is never 0, so 0 stays free to mark empty slots.
			MainActivity.excluded[getEmptyPosition()] = numero;
			int i = 1;
			// Skips the lines before the card, so the next read is its title line.
			while (i != numero) {
				reader.readLine();
				i = i + 1;
			}
			// Only the part after the first colon of the title line, up to any second colon, is
			// shown.
			title.setText(decoder(reader.readLine().split(":")[1]));
			parola1.setText(decoder(reader.readLine()));
			parola2.setText(decoder(reader.readLine()));
			parola3.setText(decoder(reader.readLine()));
			parola4.setText(decoder(reader.readLine()));
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	};

	private boolean isExcludedFull() {
		return getEmptyPosition() == -1;
	}

	private boolean isExcluded(int numero) {
		for (int i = 0; i < MainActivity.excluded.length; i++) {
			if (MainActivity.excluded[i] == numero)
				return true;
		}
		return false;
	}

	/**
	 * Returns the index of the first 0 slot, or -1 when every slot holds a card.
	 */
	private int getEmptyPosition() {
		for (int i = 0; i < MainActivity.excluded.length; i++) {
			if (MainActivity.excluded[i] == 0) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public void onBackPressed() {
		Intent nuova = new Intent(getApplicationContext(), MainActivity.class);
		startActivity(nuova);

	};

	public static String decoder(String s) {
		return s;
	}


}
