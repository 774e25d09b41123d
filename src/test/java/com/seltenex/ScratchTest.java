/*
 * Opens the scratch screen from home and checks its five coin tiers, the lock stored when a tier
 * is claimed, the removal of a lock whose time has passed, and the reveal and claimed buttons.
 * Balance and milestone are set as preferences before open() gives a fresh screen that reads them.
 */
package com.seltenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest extends AppRunner {
	
	private ScratchActivity open() throws Exception {
		HomeActivity home = launch();
		click(home, R.id.imageview49);
		return follow(home, ScratchActivity.class);
	}
	
	@Test
	public void tierPaysFromItsMilestoneThenStaysClaimed() throws Exception {
		// button, milestone, coins, lock file, lock key, claimed image
		Object[][] tiers = {{R.id.one_200, 200, 30, "one", "ek", R.drawable.juu}, {R.id.two_300, 300, 50, "two", "do", R.drawable.ttr},
			{R.id.three_500, 500, 80, "three", "tin", R.drawable.fyh}, {R.id.four_800, 800, 100, "four", "char", R.drawable.gyg},
			{R.id.five_1200, 1200, 120, "five", "pach", R.drawable.yuh}};
		for (Object[] t : tiers) {
			int button = (int) t[0];
			int milestone = (int) t[1];
			// One below the milestone, the press is refused and the balance stays 5.
			setPref("sp", "coin", "5");
			setPref("milestone", "m", String.valueOf(milestone - 1));
			ScratchActivity scratch = open();
			click(scratch, button);
			assertEquals("Insufficient Coin", ShadowToast.getTextOfLatestToast());
			assertEquals("5", pref("sp", "coin"));
			
			setPref("milestone", "m", String.valueOf(milestone));
			ScratchActivity paying = open();
			long before = System.currentTimeMillis();
			click(paying, button);
			// For example, the 200 tier pays 30, so 5 becomes 35 on screen and in sp.
			String paid = String.valueOf(5 + (int) t[2]);
			assertEquals(paid, text(paying, R.id.coin));
			assertEquals(paid, pref("sp", "coin"));
			long lock = Long.parseLong(pref((String) t[3], (String) t[4]));
			// The lock is set more than 14 years of 365 days ahead, in milliseconds.
			assertTrue(lock > before + 14L * 365 * 24 * 3600000L);
			waitUntil("the claimed image", 3000, () -> image(paying, button) == (int) t[5]);
			ShadowToast.reset();
			// Pressing a claimed tier only toasts, and the balance is unchanged.
			click(paying, button);
			assertEquals("Claimed!", ShadowToast.getTextOfLatestToast());
			assertEquals(paid, pref("sp", "coin"));
		}
	}
	
	/**
	 * A lock time 1000 ms in the past is removed by the screen's polling, after which the 200 tier
	 * pays 30 onto a zero balance.
	 */
	@Test
	public void passedLockIsRemovedAndTheTierPaysAgain() throws Exception {
		setPref("milestone", "m", "250");
		setPref("sp", "coin", "0");
		setPref("one", "ek", String.valueOf(System.currentTimeMillis() - 1000));
		ScratchActivity scratch = open();
		waitUntil("the key's removal", 3000, () -> pref("one", "ek") == null);
		click(scratch, R.id.one_200);
		assertEquals("30", pref("sp", "coin"));
		// a closed screen polls no more
		destroy(scratch);
		setPref("one", "ek", "1000");
		waitFor(300);
		assertEquals("1000", pref("one", "ek"));
	}
	
	/**
	 * The reveal button shows imageview8, which opens DailyGames; the second button, already
	 * claimed, only toasts and starts nothing.
	 */
	@Test
	public void revealOpensDailyGamesAndClaimedButtonOnlyToasts() throws Exception {
		ScratchActivity scratch = open();
		assertEquals(View.GONE, view(scratch, R.id.imageview8).getVisibility());
		click(scratch, R.id.imageview1);
		assertEquals(View.VISIBLE, view(scratch, R.id.imageview8).getVisibility());
		click(scratch, R.id.imageview8);
		assertEquals("DailyGamesActivity", next(scratch));
		click(scratch, R.id.imageview2);
		assertEquals("Claimed!", ShadowToast.getTextOfLatestToast());
		assertEquals(null, next(scratch));
	}
}
