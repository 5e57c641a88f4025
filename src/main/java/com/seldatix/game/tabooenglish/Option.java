/*
 * Settings screen for round length in seconds and the number of skips per round. Both are stored
 * in the default shared preferences under numerosecondi and numeroevita, the same keys the game
 * screen reads. On open it loads the stored values into the two bars and writes them straight
 * back. Each bar's listener updates its label while dragging and saves on release.
 */
package com.seldatix.game.tabooenglish;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.SeekBar;
import android.widget.TextView;

public class Option extends Activity {
	private SeekBar seekBarsecondi;
	private SeekBar seekBarevita;
	private TextView numeroevita;
	private TextView numerosecondi;
	/**
	 * Shared by both listeners, which commit each change at once.
	 */
	SharedPreferences.Editor editor;
	static SharedPreferences sharedPref;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_option);
		seekBarsecondi = findViewById(R.id.seekBar1);
		seekBarevita = findViewById(R.id.seekBar2);
		numeroevita = findViewById(R.id.textView3);
		numerosecondi = findViewById(R.id.textView4);
		MainActivity.displayInterstitial();

		int nsecondi = seekBarsecondi.getProgress();
		int nevita = seekBarevita.getProgress();
		sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

		// Both branches end with the stored value, or 60 if none is stored; the bar's layout value
		// only feeds the comparison.
		if (sharedPref.getInt("numerosecondi", 60) != nsecondi) {
			nsecondi = sharedPref.getInt("numerosecondi", 60);

		}
		if (sharedPref.getInt("numeroevita", 1) != nevita) {
			nevita = sharedPref.getInt("numeroevita", 1);

		}

		numeroevita.setText("Actual: " + nevita + "/" + seekBarevita.getMax());
		numerosecondi.setText("Actual: " + nsecondi + "/"
				+ seekBarsecondi.getMax());
		seekBarevita.setProgress(nevita);
		seekBarsecondi.setProgress(nsecondi);
		editor = sharedPref.edit();
		// Saves what the bars hold after setProgress, so both keys exist even if the user changes
		// nothing.
		editor.putInt("numerosecondi", seekBarsecondi.getProgress()).commit();
		editor.putInt("numeroevita", seekBarevita.getProgress()).commit();

		seekBarsecondi
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					// Holds the last reported value so onStopTrackingTouch can save it; it starts
					// at the bar's value.
					int progress = seekBarsecondi.getProgress();

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
						// Rounds shorter than 25 seconds are refused: releasing at 10 saves and
						// shows 25, though the bar itself still shows 10.
						if (progress < 25) {
							progress = 25;
						}
						numerosecondi.setText("Actual: " + progress + "/"
								+ seekBar.getMax());
						editor.putInt("numerosecondi", progress).commit();
					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
					}

					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progresValue, boolean fromUser) {
						progress = progresValue;
						if (progress < 25) {
							progress = 25;
						}
						numerosecondi.setText("Actual: " + progress + "/"
								+ seekBar.getMax());
					}
				});
		seekBarevita
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					// No lower limit here, so 0 can be saved, which makes the game screen disable
					// skipping from the start of a round.
					int progress = seekBarevita.getProgress();

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
						numeroevita.setText("Actual: " + progress + "/"
								+ seekBar.getMax());
						editor.putInt("numeroevita", progress).commit();
					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
					}

					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progresValue, boolean fromUser) {
						progress = progresValue;
						numeroevita.setText("Actual: " + progress + "/"
								+ seekBar.getMax());
					}
				});
	}

}
