/*
 * Tests BombActivity's box game. The screen moves its double field number between reward set A (1)
 * and set B (2); pick() polls that field until the wanted set is in place and then clicks, so each
 * expected payout matches the set it ran under. Preferences hold the coins (sp/coin), the pick
 * counter (boom/bom10) and the lock deadline (daily_limiy/ten), and each test sets those it
 * depends on before starting the screen.
 */
package com.seltenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BombTest extends AppRunner {
	
	private static final int[] BOXES = {R.id.box1, R.id.box2, R.id.box3, R.id.box4};
	
	/** Picks a box while reward set A (the cycle's first step) or B (its second step) is installed. */
	private void pick(BombActivity bomb, char set, int box) throws Exception {
		// The field holds a Double, so the cast unboxes it; any set other than 'A' waits for 2.
		double step = set == 'A' ? 1 : 2;
		waitUntil("set " + set, 10000, () -> {
			try {
				return (double) field(bomb, "number") == step;
			} catch (Exception e) {
				throw new AssertionError(e);
			}
		});
		click(bomb, box);
	}
	
	@Test
	public void pickPaysAsTheCurrentSetSaysAndClaimsOnce() throws Exception {
		// set, box, coins paid, ad opened
		Object[][] cases = {{'A', 0, 2, "Ad1Activity"}, {'A', 1, 0, "Ad2Activity"}, {'A', 2, 0, "Ad1Activity"}, {'A', 3, 2, "Ad2Activity"},
			{'B', 0, 0, "Ad1Activity"}, {'B', 1, 3, "Ad2Activity"}, {'B', 2, 2, "Ad1Activity"}, {'B', 3, 0, "Ad2Activity"}};
		// Each case starts a fresh screen with 10 coins and a counter of 4; for {'A', 3, 2, ...}
		// the pick raises the coins to 12 and the counter to 5 and opens Ad2Activity.
		for (Object[] c : cases) {
			String name = c[0] + " box" + ((int) c[1] + 1);
			setPref("sp", "coin", "10");
			setPref("boom", "bom10", "4");
			BombActivity bomb = start(BombActivity.class);
			int box = BOXES[(int) c[1]];
			pick(bomb, (char) c[0], box);
			int paid = (int) c[2];
			assertEquals(name, String.valueOf(10 + paid), pref("sp", "coin"));
			assertEquals(name, String.valueOf(10 + paid), text(bomb, R.id.coin));
			assertEquals(name, c[3], next(bomb));
			for (int other : BOXES) {
				// The unpicked boxes become INVISIBLE rather than GONE.
				assertEquals(name, other == box ? View.VISIBLE : View.INVISIBLE, view(bomb, other).getVisibility());
			}
			assertEquals(name, "5", pref("boom", "bom10"));
			waitUntil("the charge ticker", 3000, () -> text(bomb, R.id.play_time).equals("\u2707 1"));
			ShadowToast.reset();
			click(bomb, box);
			// A second click on the picked box toasts only for boxes that paid and pays nothing
			// again; after reset(), null means no toast at all.
			assertEquals(name, paid > 0 ? "Claimed!" : null, ShadowToast.getTextOfLatestToast());
			assertEquals(name, String.valueOf(10 + paid), pref("sp", "coin"));
		}
	}
	
	@Test
	public void chargeTickerCountsToHundredThenReopensTheScreen() throws Exception {
		BombActivity bomb = start(BombActivity.class);
		pick(bomb, 'A', R.id.box1);
		assertEquals("Ad1Activity", next(bomb));
		List<String> labels = new ArrayList<>();
		waitUntil("Charged !", 60000, () -> {
			String label = text(bomb, R.id.play_time);
			// Records a label only when it differs from the last one, so repeated polls of one
			// value leave one entry.
			if (labels.isEmpty() || !labels.get(labels.size() - 1).equals(label)) labels.add(label);
			return label.equals("Charged !");
		});
		List<String> expected = new ArrayList<>();
		for (int n : new int[] {1, 5, 10, 16, 21, 24, 30, 36, 39, 45, 52, 57, 61, 66, 70, 74, 79, 81, 84, 88, 92, 95, 97, 98, 99, 100}) {
			expected.add("\u2707 " + n);
		}
		expected.add("Charged !");
		// Labels seen before the first step are dropped; the ticker climbs from 1 to 100 in 25
		// uneven steps, then the screen restarts itself and finishes.
		assertEquals(expected, labels.subList(labels.indexOf("\u2707 1"), labels.size()));
		assertEquals("BombActivity", next(bomb));
		assertTrue(bomb.isFinishing());
	}
	
	@Test
	public void pickAtTheDailyLimitLocksTheBoxesForFifteenHours() throws Exception {
		// At a counter of 15 a pick resets it to "0" and stores a deadline 15 h (54,000,000 ms)
		// ahead in milliseconds; the check brackets it by the times just before and after the
		// pick.
		setPref("boom", "bom10", "15");
		BombActivity bomb = start(BombActivity.class);
		long before = System.currentTimeMillis();
		pick(bomb, 'A', R.id.box1);
		assertEquals("0", pref("boom", "bom10"));
		long deadline = Long.parseLong(pref("daily_limiy", "ten"));
		assertTrue(deadline >= before + 15 * 3600000L && deadline <= System.currentTimeMillis() + 15 * 3600000L);
		// The lock shows on a later tick, hence the wait; locked boxes are GONE and the ticker
		// label has not started.
		waitUntil("the lock", 3000, () -> view(bomb, R.id.textview2).getVisibility() == View.VISIBLE);
		for (int box : BOXES) {
			assertEquals(View.GONE, view(bomb, box).getVisibility());
		}
		assertFalse(text(bomb, R.id.play_time).startsWith("\u2707 "));
	}
	
	@Test
	public void storedLockHidesBoxesUntilItPasses() throws Exception {
		// A deadline 60 s ahead keeps the lock; one 1 s past makes the screen remove the key and
		// show the boxes again.
		setPref("daily_limiy", "ten", String.valueOf(System.currentTimeMillis() + 60000));
		BombActivity locked = start(BombActivity.class);
		waitUntil("the lock", 3000, () -> view(locked, R.id.textview2).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, view(locked, R.id.box3).getVisibility());
		
		setPref("daily_limiy", "ten", String.valueOf(System.currentTimeMillis() - 1000));
		BombActivity open = start(BombActivity.class);
		waitUntil("the key's removal", 3000, () -> pref("daily_limiy", "ten") == null);
		assertEquals(View.GONE, view(open, R.id.textview2).getVisibility());
		assertEquals(View.VISIBLE, view(open, R.id.box3).getVisibility());
	}
	
	@Test
	public void quizShowsTheLoadingDialogThenOpensTheTab() throws Exception {
		setPref("sp", "coin", "10");
		BombActivity bomb = start(BombActivity.class);
		click(bomb, R.id.imageview11);
		// The quiz click shows a ProgressDialog with a custom layout holding linear_prog,
		// dismissed once the tab has opened.
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading instanceof ProgressDialog);
		assertTrue(loading.isShowing());
		assertTrue(loading.findViewById(R.id.linear_prog) != null);
		String[] opened = new String[1];
		waitUntil("the tab", 3000, () -> (opened[0] = next(bomb)) != null);
		assertEquals("android.intent.action.VIEW http://327.go.qureka.com/", opened[0]);
		assertFalse(loading.isShowing());
		// a pick after the quiz stops the reward cycle: the box pays once
		pick(bomb, 'A', R.id.box1);
		// Waits 1.5 s before picking the same box again; the coins must stay at 12, the 10 set
		// earlier plus box1's 2 in set A.
		waitFor(1500);
		pick(bomb, 'A', R.id.box1);
		assertEquals("12", pref("sp", "coin"));
	}
	
	@Test
	public void backLeavesBeforeAPickAndWaitsAfterIt() throws Exception {
		BombActivity leaving = start(BombActivity.class);
		leaving.onBackPressed();
		// Before any pick, back opens MainActivity and finishes; after a pick, with the ticker
		// running, it opens nothing and toasts "Wait.....".
		assertEquals("MainActivity", next(leaving));
		assertTrue(leaving.isFinishing());
		BombActivity bomb = start(BombActivity.class);
		pick(bomb, 'B', R.id.box4);
		assertEquals("Ad2Activity", next(bomb));
		waitUntil("the charge ticker", 3000, () -> text(bomb, R.id.play_time).equals("\u2707 1"));
		bomb.onBackPressed();
		assertNull(next(bomb));
		assertEquals("Wait.....", ShadowToast.getTextOfLatestToast());
	}
}
