/*
 * Tests HomeActivity, reached each time through launch(). Balances come from preferences, with
 * shake and series keys seeded to "0" when missing; card taps store a code and open
 * CardbuyActivity; series are bought with coins behind a confirm dialog and then open their
 * videos; game taps open their links and later pay a reward. Database JSON decides whether home
 * stays or opens an update or maintenance screen, and supplies a promo image and links. Further
 * cases cover navigation, the bell, banner rotation and back.
 */
package com.seltenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppRunner {
	
	/**
	 * next() renders an implicit intent as its action, a space and its data, so adding a link to
	 * this prefix gives the expected value.
	 */
	private static final String VIEW = "android.intent.action.VIEW ";
	
	@Test
	public void balancesShowStoredValuesAndSeedMissingOnes() throws Exception {
		setPref("sp", "coin", "45");
		setPref("milestone", "m", "210");
		HomeActivity home = launch();
		assertEquals("45", text(home, R.id.coin));
		assertEquals("210", text(home, R.id.milestone_text));
		assertEquals("0", text(home, R.id.shake_text));
		// shake/Shake and series1..4 had no values, so the screen writes "0" for each; shake_text
		// shows that seed.
		assertEquals("0", pref("shake", "Shake"));
		for (int n = 1; n <= 4; n++) {
			assertEquals("0", pref("series" + n, "s" + n));
		}
	}
	
	@Test
	public void cardPickStoresItsCodeAndOpensCardbuy() throws Exception {
		HomeActivity home = launch();
		int[] cards = {R.id.card_1, R.id.card_2, R.id.card_3, R.id.card_4, R.id.card_5};
		// next() consumes each start, so every iteration checks only the CardbuyActivity its own
		// click opened; cardbuy/Card is replaced per click.
		String[] codes = {"80", "90", "130", "40", "200"};
		for (int n = 0; n < cards.length; n++) {
			click(home, cards[n]);
			assertEquals(codes[n], pref("cardbuy", "Card"));
			assertEquals("CardbuyActivity", next(home));
		}
	}
	
	@Test
	public void seriesUnlocksAtItsPriceAndNotBelow() throws Exception {
		int[] series = {R.id.s1, R.id.s2, R.id.s3, R.id.s4};
		// Each series is tried one coin below its price, refused with a toast and left at "0",
		// then at exactly the price: for s2, 19 coins fail and 20 buy it, leaving 0.
		int[] prices = {30, 20, 25, 50};
		for (int n = 0; n < series.length; n++) {
			setPref("sp", "coin", String.valueOf(prices[n] - 1));
			HomeActivity home = launch();
			click(home, series[n]);
			assertEquals("Insufficient Coin", ShadowToast.getTextOfLatestToast());
			assertEquals("0", pref("series" + (n + 1), "s" + (n + 1)));
			
			setPref("sp", "coin", String.valueOf(prices[n]));
			home = launch();
			click(home, series[n]);
			assertEquals("Are You Sure You Want To Buy?", dialogMessage());
			answer(DialogInterface.BUTTON_POSITIVE);
			assertEquals("0", text(home, R.id.coin));
			assertEquals("0", pref("sp", "coin"));
			assertEquals("on", pref("series" + (n + 1), "s" + (n + 1)));
			assertEquals("Successfully!", ShadowToast.getTextOfLatestToast());
			// A confirmed purchase stores "on", toasts and restarts HomeActivity.
			assertEquals("HomeActivity", next(home));
		}
	}
	
	@Test
	public void seriesPurchaseDeclinedChangesNothing() throws Exception {
		setPref("sp", "coin", "40");
		HomeActivity home = launch();
		click(home, R.id.s1);
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("40", text(home, R.id.coin));
		assertEquals("40", pref("sp", "coin"));
		assertEquals("0", pref("series1", "s1"));
		assertNull(next(home));
	}
	
	@Test
	public void unlockedSeriesShowsItsImageAndOpensItsVideo() throws Exception {
		for (int n = 1; n <= 4; n++) {
			setPref("series" + n, "s" + n, "on");
		}
		// With every series stored as "on", each shows its own image and its click opens its video
		// link.
		HomeActivity home = launch();
		int[] series = {R.id.s1, R.id.s2, R.id.s3, R.id.s4};
		int[] images = {R.drawable.heu, R.drawable.gut, R.drawable.kkj, R.drawable.gu3};
		String[] links = {"https://youtu.be/lIcyv_pBFjI?si=CdhNRHk2QDEAzvvM", "https://youtu.be/x5nWwqiOo-c?si=l58xpLm7GuVPjmIh",
			"https://youtu.be/0XgJr6hIeuc?si=L6u28aPPBNPYlZVL", "https://youtu.be/2GUQPyd7u10?si=WBU_6h3R4lA0bISN"};
		for (int n = 0; n < 4; n++) {
			assertEquals(images[n], image(home, series[n]));
			click(home, series[n]);
			assertEquals(VIEW + links[n], next(home));
		}
	}
	
	@Test
	public void gameOpensItsTabThenPaysMilestoneAndShakeAfterTwoMinutes() throws Exception {
		HomeActivity home = launch();
		int[] games = {R.id.g1, R.id.g2, R.id.g3, R.id.g4, R.id.g5};
		String[] urls = {"H1pbZUoXIUl", "rkmJ2aXcCS", "BkXW1a__", "wMm3YDfJC", "BJm9VfCmp"};
		for (int n = 0; n < games.length; n++) {
			click(home, games[n]);
			// Each game tap opens a VIEW intent at the shared game base link plus its own path.
			assertEquals(VIEW + "https://7382.play.gamezop.com/g/" + urls[n], next(home));
		}
		View again = view(home, R.id.play_again);
		assertEquals(View.GONE, again.getVisibility());
		// Within 5 s the game list is hidden and play_again shown; the reward takes about two
		// minutes, hence the 130 s limit.
		waitUntil("play_again", 5000, () -> again.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, view(home, R.id.game_list).getVisibility());
		assertEquals("0", text(home, R.id.milestone_text));
		// The reward raises milestone and shake from 0 to 10, in the texts and in preferences, and
		// opens PaymentprocessActivity.
		waitUntil("the reward", 130000, () -> text(home, R.id.milestone_text).equals("10"));
		assertEquals("10", text(home, R.id.shake_text));
		assertEquals("10", pref("milestone", "m"));
		assertEquals("10", pref("shake", "Shake"));
		assertEquals("PaymentprocessActivity", next(home));
		click(home, R.id.play_again);
		// Play again restarts home and finishes this instance.
		assertEquals("HomeActivity", next(home));
		assertTrue(home.isFinishing());
	}
	
	@Test
	public void maintenanceNodeDecidesWhetherHomeStays() throws Exception {
		// Rows are status, version and the screen home opens: "on"/100 opens AppUpdateActivity,
		// "off"/101 MaintenanceActivity, and "on"/101 nothing.
		String[][] cases = {{"on", "100", "AppUpdateActivity"}, {"off", "101", "MaintenanceActivity"}, {"on", "101", null}};
		for (String[] c : cases) {
			database("{\"maintenance\": {\"status\": {\"maintenance\": \"" + c[0] + "\", \"version\": " + c[1] + "}}}");
			HomeActivity home = launch();
			assertEquals(c[0] + " " + c[1], c[2], next(home));
		}
	}
	
	@Test
	public void onlineNodeLoadsPromoImageAndLinks() throws Exception {
		File img = tmp.newFile("promo.png");
		ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", img);
		database("{\"online\": {\"promo\": {\"freeS_img\": \"file://" + img + "\", \"freeS_link\": \"https://example.com/free\", \"how2use_link\": \"https://example.com/how\"}}}");
		HomeActivity home = launch();
		ImageView free = view(home, R.id.free_s);
		waitUntil("the promo image", 10000, () -> free.getDrawable() instanceof BitmapDrawable);
		assertEquals(40, ((BitmapDrawable) free.getDrawable()).getBitmap().getWidth());
		click(home, R.id.free_s);
		assertEquals(VIEW + "https://example.com/free", next(home));
		click(home, R.id.how_use);
		assertEquals(VIEW + "https://example.com/how", next(home));
	}
	
	@Test
	public void navigationOpensEachScreen() throws Exception {
		HomeActivity home = launch();
		// Each row pairs a clickable view with the screen its click starts; several views share
		// DailyGamesActivity.
		Object[][] routes = {{R.id.subscribe_screen, "PremiumBuyActivity"}, {R.id.imageview27, "DailyBonusActivity"},
			{R.id.imageview26, "DailyGamesActivity"}, {R.id.imageview47, "DailyGamesActivity"}, {R.id.imageview38, "DailyGamesActivity"},
			{R.id.loadmore_game, "DailyGamesActivity"}, {R.id.imageview50, "ShakearnActivity"}, {R.id.imageview49, "ScratchActivity"},
			{R.id.imageview36, "CardMarketActivity"}, {R.id.imageview37, "CoinShopActivity"}, {R.id.profile, "ProfileActivity"}};
		for (Object[] r : routes) {
			click(home, (Integer) r[0]);
			assertEquals(r[1], next(home));
		}
	}
	
	@Test
	public void bellStepsItsImagesVibratesAndOpensMain() throws Exception {
		HomeActivity home = launch();
		Set<Integer> seen = new HashSet<>();
		click(home, R.id.imageview4);
		String[] opened = new String[1];
		// Each poll records the bell's current image, so the frames it passed through before
		// MainActivity opened are collected.
		waitUntil("MainActivity", 5000, () -> {
			seen.add(image(home, R.id.imageview4));
			return (opened[0] = next(home)) != null;
		});
		assertEquals("MainActivity", opened[0]);
		assertTrue(seen.contains(R.drawable.jut));
		assertEquals(R.drawable.treh, image(home, R.id.imageview4));
		// The click also vibrates for 80 ms, and a second click opens MainActivity again.
		assertEquals(80, shadowOf((Vibrator) home.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		click(home, R.id.imageview4);
		waitUntil("MainActivity again", 5000, () -> (opened[0] = next(home)) != null);
		assertEquals("MainActivity", opened[0]);
	}
	
	@Test
	public void bannersRotateAndOpenTheShownLink() throws Exception {
		HomeActivity home = launch();
		Set<Integer> profiles = new HashSet<>();
		// While waiting for each banner the profile image bjf is sampled too; the set must end up
		// holding all four profile drawables.
		waitUntil("first banner", 8000, () -> {
			profiles.add(image(home, R.id.bjf));
			return image(home, R.id.scroll_img) == R.drawable.f6r;
		});
		click(home, R.id.scroll_img);
		// Each banner click opens the link of the banner currently shown.
		assertEquals(VIEW + "https://t.me/example_channel", next(home));
		waitUntil("second banner", 8000, () -> {
			profiles.add(image(home, R.id.bjf));
			return image(home, R.id.scroll_img) == R.drawable.y6trf;
		});
		click(home, R.id.scroll_img);
		assertEquals(VIEW + "https://youtube.com/@examplechannel", next(home));
		assertTrue(profiles.containsAll(Set.of(R.drawable.try8, R.drawable.t7td, R.drawable.y6r, R.drawable.g65f)));
		// After destroy() the rotation stops: the profile image is unchanged one second later.
		destroy(home);
		int shown = image(home, R.id.bjf);
		waitFor(1000);
		assertEquals(shown, image(home, R.id.bjf));
	}
	
	@Test
	public void backStaysOnHome() throws Exception {
		HomeActivity home = launch();
		home.onBackPressed();
		// Back on home starts nothing and keeps the screen open.
		idle();
		assertNull(next(home));
		assertFalse(home.isFinishing());
	}
}
