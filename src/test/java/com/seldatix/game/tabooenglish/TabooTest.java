/*
 * Drives the app's screens under Robolectric and checks what the player sees and what is stored.
 * Helpers build activities, click a view, pop the intent it started from the shadow's queue and
 * open that screen from it, so each test walks the app the way a player would. State flows between
 * screens through intent extras, default shared preferences, and the static fields
 * Constants.mazzo, Constants.NUMERO_CARTE and MainActivity.excluded, which the deck buttons set
 * and the tests read directly. Deck tests also parse the asset files themselves and compare them
 * with the cards a round shows.
 */
package com.seldatix.game.tabooenglish;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.seldatix.game.utils.Constants;
import com.seldatix.game.utils.Tempo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class TabooTest {
	/**
	 * Four parallel arrays indexed by deck position: the button, its asset file, its card count
	 * and its card background must stay in the same order.
	 */
	private static final int[] DECK_BUTTONS = { R.id.button1, R.id.button3, R.id.button4, R.id.button5 };
	private static final String[] DECK_FILES = { "tabooverde.txt", "taboogiallo.txt", "tabooblu.txt",
			"taboorosso.txt" };
	private static final int[] DECK_SIZES = { Constants.NUMERO_CARTE_VERDE, Constants.NUMERO_CARTE_GIALLO,
			Constants.NUMERO_CARTE_BLU, Constants.NUMERO_CARTE_ROSSO };
	private static final int[] CARD_ART = { R.drawable.carta, R.drawable.cartagialla, R.drawable.cartablu,
			R.drawable.cartarossa };

	private static <T extends Activity> T open(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Clicks the view and returns the intent it started, which must open the given screen. */
	private static Intent started(Activity from, int id, Class<?> type) {
		from.findViewById(id).performClick();
		// getNextStartedActivity removes the intent from the queue, so each call sees only what
		// this click started; if nothing started it returns null and the next line throws.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), next.getComponent().getClassName());
		return next;
	}

	private static <T extends Activity> T click(Activity from, int id, Class<T> type) {
		return open(type, started(from, id, type));
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static MainActivity main() {
		return open(MainActivity.class, null);
	}

	private static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	private static void backGoesToMain(Activity screen) {
		// Also pops the queued intent, so a later started() call is not confused by this one.
		screen.onBackPressed();
		assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	private static void letGo(SeekBar bar) {
		// Calls the bar's own listener directly, as if a touch ended, because setProgress alone
		// does not fire onStopTrackingTouch.
		shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
	}

	/** Main menu, a deck button, the summary's button: the app's own way into a round. */
	private static Taboo round(int deck) {
		Mazzi decks = click(main(), R.id.button1, Mazzi.class);
		return click(click(decks, DECK_BUTTONS[deck], Riepilogo.class), R.id.button2, Taboo.class);
	}

	/** The deck file's cards, word to guess mapped to its four taboo words. */
	private static Map<String, List<String>> deck(String file) throws Exception {
		BufferedReader in = new BufferedReader(new InputStreamReader(
				RuntimeEnvironment.getApplication().getAssets().open(file)));
		Map<String, List<String>> cards = new HashMap<>();
		for (String title; (title = in.readLine()) != null;) {
			// Each card is five lines: a title whose text after the first ':' is the word, then
			// its four taboo words. A title without ':' throws here, and a repeated word
			// overwrites the earlier card.
			cards.put(title.split(":")[1], Arrays.asList(in.readLine(), in.readLine(), in.readLine(), in.readLine()));
		}
		return cards;
	}

	/** Checks that the round shows a card of the deck with its own taboo words; returns its word. */
	private static String shownCard(Taboo round, Map<String, List<String>> deck) {
		String word = text(round, R.id.textView2);
		// The four taboo words must match the parsed card in order; an unknown word maps to null
		// and fails.
		assertEquals(deck.get(word), Arrays.asList(text(round, R.id.textView3), text(round, R.id.textView4),
				text(round, R.id.textView5), text(round, R.id.textView6)));
		return word;
	}

	@Test
	public void mainMenuOpensItsScreensAndBackStaysThere() {
		MainActivity main = main();
		click(main, R.id.button1, Mazzi.class);
		click(main, R.id.button2, Istruzioni.class);
		click(main, R.id.button4, Option.class);
		main.onBackPressed();
		assertFalse(main.isFinishing());
		// Back on the main menu neither finishes it nor starts a screen.
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void rulesScreenExplainsTheGame() {
		Istruzioni rules = click(main(), R.id.button2, Istruzioni.class);
		ViewGroup scroll = (ViewGroup) ((ViewGroup) rules.findViewById(android.R.id.content)).getChildAt(0);
		// The rules text is the first child of the content's first child, a scroll container.
		assertTrue(((TextView) scroll.getChildAt(0)).getText().toString().contains("20 points wins"));
	}

	@Test
	public void optionsShowAndStoreTheBars() {
		// Stored before the screen opens, so the labels show these values rather than defaults.
		prefs().edit().putInt("numerosecondi", 40).putInt("numeroevita", 3).commit();
		Option options = click(main(), R.id.button4, Option.class);
		assertEquals("Actual: 40/180", text(options, R.id.textView4));
		assertEquals("Actual: 3/10", text(options, R.id.textView3));
		SeekBar seconds = options.findViewById(R.id.seekBar1);
		SeekBar skips = options.findViewById(R.id.seekBar2);
		// touched and let go without moving: the values shown are kept
		letGo(seconds);
		letGo(skips);
		assertEquals(40, prefs().getInt("numerosecondi", 0));
		assertEquals(3, prefs().getInt("numeroevita", 0));
		seconds.setProgress(10);
		skips.setProgress(0);
		// Progress 10 on the seconds bar is shown as 25, so the bar's progress is not the seconds
		// value itself; progress 0 on the skips bar shows 0.
		assertEquals("Actual: 25/180", text(options, R.id.textView4));
		assertEquals("Actual: 0/10", text(options, R.id.textView3));
		letGo(seconds);
		letGo(skips);
		assertEquals(25, prefs().getInt("numerosecondi", 0));
		// Default 9 rather than 0, so a stored 0 is told apart from a missing key.
		assertEquals(0, prefs().getInt("numeroevita", 9));
	}

	@Test
	public void eachDeckOpensTheSummaryAtZeroWithFreshExclusions() {
		Mazzi decks = click(main(), R.id.button1, Mazzi.class);
		for (int i = 0; i < DECK_FILES.length; i++) {
			Riepilogo summary = click(decks, DECK_BUTTONS[i], Riepilogo.class);
			assertEquals(DECK_FILES[i], Constants.mazzo);
			assertEquals(DECK_SIZES[i], Constants.NUMERO_CARTE);
			// A fresh int array is all zeros: one entry per card of the chosen deck, none marked
			// yet.
			assertArrayEquals(new int[DECK_SIZES[i]], MainActivity.excluded);
			assertEquals("0", text(summary, R.id.textView3));
			assertEquals("0", text(summary, R.id.textView4));
			assertEquals("begins the next round of the team A", text(summary, R.id.button2));
		}
	}

	@Test
	public void summaryDeclaresTheWinnerAtTwentyTeamAFirst() throws Exception {
		main();
		// Both scores reach 20 here, so the expected "Team A" shows that A is checked first.
		Riepilogo won = open(Riepilogo.class, new Intent().putExtra("teamA", "20").putExtra("teamB", "25"));
		assertEquals("Team A won the match!", text(won, R.id.textView5));
		Field ad = MainActivity.class.getDeclaredField("interstitial");
		ad.setAccessible(true);
		// The shown InterstitialAd clears isLoaded in show(), so false here is the sign that the
		// win showed the ad.
		assertFalse("a won match shows the ad", ((InterstitialAd) ad.get(null)).isLoaded());
		started(won, R.id.button2, MainActivity.class);
		Riepilogo bWon = open(Riepilogo.class, new Intent().putExtra("teamA", "19").putExtra("teamB", "20"));
		assertEquals("Team B won the match!", text(bWon, R.id.textView5));
		// 19 to 7 has no winner, so button2 goes on to a round and passes both scores through
		// unchanged, as strings.
		Intent next = started(open(Riepilogo.class, new Intent().putExtra("teamA", "19").putExtra("teamB", "7")),
				R.id.button2, Taboo.class);
		assertEquals("19", next.getStringExtra("teamA"));
		assertEquals("7", next.getStringExtra("teamB"));
	}

	@Test
	public void roundScoresSkipsAndEndsWhenTheTimeIsUp() throws Exception {
		// Two skips allowed, so the second skip press must disable the skip button.
		prefs().edit().putInt("numerosecondi", 30).putInt("numeroevita", 2).commit();
		Taboo round = round(1);
		shownCard(round, deck(DECK_FILES[1]));
		round.findViewById(R.id.button1).performClick();
		round.findViewById(R.id.button1).performClick();
		round.findViewById(R.id.button2).performClick();
		// Two presses of button1 and one of button2 must leave the score at 1.
		assertEquals("1", text(round, R.id.textView7));
		// Back mid-round starts the main menu, but the same round object is still used below.
		backGoesToMain(round);
		View skip = round.findViewById(R.id.button3);
		skip.performClick();
		assertTrue(skip.isEnabled());
		skip.performClick();
		assertFalse(skip.isEnabled());
		// Advances the main looper's clock by the configured 30 seconds so the round timer runs
		// out without real waiting.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		assertEquals("0", text(round, R.id.textView1));
		assertEquals(View.INVISIBLE, round.findViewById(R.id.button1).getVisibility());
		assertEquals(View.INVISIBLE, round.findViewById(R.id.button2).getVisibility());
		assertEquals("Fine", text(round, R.id.button3));
		Riepilogo summary = click(round, R.id.button3, Riepilogo.class);
		// Team A's point from this round carries into the summary, and the next round belongs to
		// team B.
		assertEquals("1", text(summary, R.id.textView3));
		assertEquals("0", text(summary, R.id.textView4));
		assertEquals("begins the next round of the team B", text(summary, R.id.button2));
		backGoesToMain(summary);
	}

	@Test
	public void everyDeckDealsEachCardOnceBeforeAnyRepeats() throws Exception {
		for (int i = 0; i < DECK_FILES.length; i++) {
			Map<String, List<String>> deck = deck(DECK_FILES[i]);
			// The parsed map has one key per distinct word, so a size equal to the deck count also
			// shows that no word repeats in the file.
			assertEquals(DECK_SIZES[i], deck.size());
			Taboo round = round(i);
			// The card's background must be created from the art of the chosen deck.
			assertEquals(CARD_ART[i], shadowOf(round.findViewById(R.id.imageView1).getBackground()).getCreatedFromResId());
			Set<String> dealt = new HashSet<>();
			for (int n = 0; n < DECK_SIZES[i]; n++) {
				dealt.add(shownCard(round, deck));
				round.findViewById(R.id.button1).performClick();
			}
			// After exactly as many presses as there are cards, every word has been shown.
			assertEquals(deck.keySet(), dealt);
			// the used-up deck starts again: one card drawn since
			shownCard(round, deck);
			// Of DECK_SIZES[i] entries, DECK_SIZES[i] - 1 are zero: the exclusions were cleared
			// and only the card drawn since is marked.
			assertEquals(DECK_SIZES[i] - 1, Arrays.stream(MainActivity.excluded).filter(n -> n == 0).count());
		}
	}

	@Test
	public void waitLastsTheGivenSeconds() {
		long start = System.currentTimeMillis();
		Tempo.Aspetta(1);
		// Measured on the wall clock, so the test really blocks for at least a second.
		assertTrue(System.currentTimeMillis() - start >= 1000);
	}
}
