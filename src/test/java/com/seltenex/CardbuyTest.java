/*
 * Tests CardbuyActivity as reached from a card on HomeActivity. Prices come from the database JSON
 * under card_prices/all, keyed by card name with X5 and X10 suffixes, and each card's count lives
 * in its own preferences wallet, dragon_card/d through scorpio_card/s. The cases cover the
 * display, a confirmed purchase for every card, the coin check and the delayed games button.
 */
package com.seltenex;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CardbuyTest extends AppRunner {
	
	private static final String[] NAMES = {"dragon", "cobra", "tiger", "eagle", "scorpio"};
	private static final int[] CARDS = {R.id.card_1, R.id.card_2, R.id.card_3, R.id.card_4, R.id.card_5};
	
	/** Prices differ per card and count: card n costs 10+n, 50+n for five, 90+n for ten. */
	private void prices() throws Exception {
		StringBuilder json = new StringBuilder("{\"card_prices\": {\"all\": {");
		for (int n = 0; n < NAMES.length; n++) {
			// Example for n = 1: "cobra": 11, "cobraX5": 51, "cobraX10": 91; %1$s repeats the name
			// in all three keys.
			json.append(n == 0 ? "" : ", ").append(String.format("\"%1$s\": %2$d, \"%1$sX5\": %3$d, \"%1$sX10\": %4$d", NAMES[n], 10 + n, 50 + n, 90 + n));
		}
		database(json.append("}}}").toString());
	}
	
	/**
	 * Each call launches home afresh, clicks the card and starts the CardbuyActivity that home
	 * opened.
	 */
	private CardbuyActivity open(int card) throws Exception {
		HomeActivity home = launch();
		click(home, CARDS[card]);
		return follow(home, CardbuyActivity.class);
	}
	
	@Test
	public void showsChosenCardBalanceAndWallets() throws Exception {
		prices();
		setPref("sp", "coin", "75");
		setPref("dragon_card", "d", "3");
		setPref("scorpio_card", "s", "7");
		// Card index 2 shows gyth; wallets with no stored value read "0", and the buy button stays
		// hidden until a count is chosen.
		CardbuyActivity buy = open(2);
		assertEquals(R.drawable.gyth, image(buy, R.id.card));
		assertEquals("75", text(buy, R.id.coin));
		assertEquals("3", text(buy, R.id.dragon_wallet));
		assertEquals("0", text(buy, R.id.cobra_wallet));
		assertEquals("0", text(buy, R.id.tiger_wallet));
		assertEquals("0", text(buy, R.id.eagle_wallet));
		assertEquals("7", text(buy, R.id.scorpio_wallet));
		assertEquals(View.GONE, view(buy, R.id.buy_button).getVisibility());
	}
	
	@Test
	public void eachCardBuysIntoItsOwnWallet() throws Exception {
		prices();
		int[] images = {R.drawable.tyf, R.drawable.gy9th, R.drawable.gyth, R.drawable.fygh, R.drawable.hiig};
		String[] wallets = {"dragon_card/d", "cobra_card/c", "tiger_card/t", "eagle_card/e", "scorpio_card/s"};
		for (int n = 0; n < NAMES.length; n++) {
			setPref("sp", "coin", "500");
			// With 500 coins, five of card n cost 50+n, leaving 450-n, and fill the card's empty
			// wallet to 5; card 0 ends at 450.
			CardbuyActivity buy = open(n);
			assertEquals(images[n], image(buy, R.id.card));
			click(buy, R.id.number5);
			assertEquals(View.VISIBLE, view(buy, R.id.buy_button).getVisibility());
			assertEquals(String.valueOf(50 + n), text(buy, R.id.price));
			assertEquals("5", text(buy, R.id.num_selectd));
			click(buy, R.id.buy_button);
			assertEquals("Are You Sure You Want To Buy?", dialogMessage());
			answer(DialogInterface.BUTTON_POSITIVE);
			String[] wallet = wallets[n].split("/");
			assertEquals(NAMES[n], "5", pref(wallet[0], wallet[1]));
			assertEquals(String.valueOf(450 - n), text(buy, R.id.coin));
			assertEquals(String.valueOf(450 - n), pref("sp", "coin"));
		}
	}
	
	@Test
	public void buyNeedsCoinsAtLeastThePriceAndAddsToTheWallet() throws Exception {
		prices();
		setPref("sp", "coin", "89");
		setPref("dragon_card", "d", "4");
		CardbuyActivity buy = open(0);
		click(buy, R.id.number10);
		// 89 coins are one short of the 90 for ten dragons, so the buy is refused and the balance
		// kept.
		assertEquals("90", text(buy, R.id.price));
		assertEquals("10", text(buy, R.id.num_selectd));
		click(buy, R.id.buy_button);
		assertEquals("Insufficient Coin", ShadowToast.getTextOfLatestToast());
		assertEquals("89", pref("sp", "coin"));
		
		click(buy, R.id.numer1);
		assertEquals("10", text(buy, R.id.price));
		assertEquals("1", text(buy, R.id.num_selectd));
		// The 10-coin balance is set before a fresh screen opens; buying one at exactly 10 leaves
		// 0 and raises the wallet from 4 to 5.
		setPref("sp", "coin", "10");
		buy = open(0);
		click(buy, R.id.numer1);
		click(buy, R.id.buy_button);
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals("5", pref("dragon_card", "d"));
		assertEquals("0", pref("sp", "coin"));
	}
	
	@Test
	public void dailyGamesShowsAfterASecondAndBackGoesHome() throws Exception {
		CardbuyActivity buy = open(0);
		View games = view(buy, R.id.imageview9);
		// No prices() here, so no database file is set; imageview9 starts GONE and appears within
		// 3 s, and back then opens HomeActivity.
		assertEquals(View.GONE, games.getVisibility());
		waitUntil("imageview9", 3000, () -> games.getVisibility() == View.VISIBLE);
		click(buy, R.id.imageview9);
		assertEquals("DailyGamesActivity", next(buy));
		buy.onBackPressed();
		assertEquals("HomeActivity", next(buy));
	}
}
