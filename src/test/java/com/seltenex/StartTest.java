/*
 * Checks that launching gives the home screen with a balance of 0, and that each of the 22 listed
 * screens is declared in the manifest and starts.
 */
package com.seltenex;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.ComponentName;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppRunner {
	
	@Test
	public void launcherOpensHomeWithSeededBalance() throws Exception {
		HomeActivity home = launch();
		assertEquals("0", text(home, R.id.coin));
	}
	
	@Test
	public void everyScreenIsRegisteredAndOpens() throws Exception {
		String[] screens = {"Main", "Home", "Cardbuy", "Bomb", "Scratch", "AllMode", "Packs", "SkinX", "Ad1", "Ad2",
			"AppUpdate", "CardMarket", "CoinShop", "DailyBonus", "DailyGames", "Games", "GuestMode", "Maintenance",
			"Paymentprocess", "PremiumBuy", "Profile", "Shakearn"};
		for (String s : screens) {
			String name = "com.seltenex." + s + "Activity";
			// getActivityInfo throws NameNotFoundException for an undeclared activity, so a
			// missing entry fails here before start.
			assertEquals(name, context().getPackageManager().getActivityInfo(new ComponentName(context(), name), 0).name);
			start(Class.forName(name).asSubclass(Activity.class));
		}
	}
}
