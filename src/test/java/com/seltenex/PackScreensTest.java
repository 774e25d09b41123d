/*
 * Checks the AllMode, Packs and SkinX screens under Robolectric: which screens and folder pickers
 * they start, the files they write, replace or delete in the storage folders, and the toasts and
 * dialogs they show. Tests build a folder tree with storage() or game(), start screens, click
 * views by id and read the results. started() drains the shared launch record, so each check sees
 * only the launches made since the previous drain. SkinX tests first store its flags and remote
 * file names through skinX().
 */
package com.seltenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.UriPermission;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PackScreensTest extends AppRunner {
	
	/**
	 * This is how started() records this ACTION_VIEW intent, which has no component; the tests
	 * count these launches.
	 */
	private static final String TAB = "android.intent.action.VIEW http://327.go.qureka.com/";
	/**
	 * Tree URI of the primary volume's root (document id primary:), which the screens refuse when
	 * it is picked.
	 */
	private static final String TREE = "content://com.android.externalstorage.documents/tree/primary%3A";
	/**
	 * Start of the location a picker is aimed at: the tree primary:Android, then a document id
	 * primary: that tests complete with encoded(folder).
	 */
	private static final String ASK = "content://com.android.externalstorage.documents/tree/primary%3AAndroid/document/primary%3A";
	
	/**
	 * Turns each slash into %2F so a relative path fits in one URI segment: a/b gives a%2Fb, and
	 * other characters stay as they are.
	 */
	private static String encoded(String path) {
		return path.replace("/", "%2F");
	}
	
	/** The folder pickers started since the last call, by their initial location, and the other screens opened, sorted. */
	private static List<String> started(Activity a) {
		List<String> all = new ArrayList<>();
		// getNextStartedActivity removes the intent it returns, so the loop empties the record and
		// the next call starts fresh.
		for (Intent next = shadowOf(a).getNextStartedActivity(); next != null; next = shadowOf(a).getNextStartedActivity()) {
			if (Intent.ACTION_OPEN_DOCUMENT_TREE.equals(next.getAction())) {
				all.add("pick " + next.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI));
			} else {
				// Short class names keep their leading dot, as in .GuestModeActivity; intents
				// without a component give their action and data, as TAB does.
				all.add(next.getComponent() != null ? next.getComponent().getShortClassName() : next.getAction() + " " + next.getDataString());
			}
		}
		// Natural order makes the checks independent of launch order; duplicates are kept, which
		// lets tests count them.
		all.sort(null);
		return all;
	}
	
	/**
	 * With only CONFIG present, AllMode and Packs each start GuestMode and one picker aimed at
	 * SPLIT, and SkinX starts two such pickers; once SPLIT and AVATAR exist as well, no picker
	 * starts.
	 */
	@Test
	public void screensOpenGuestModeAndAskForEachMissingFolder() throws Exception {
		File root = storage();
		new File(root, CONFIG).mkdirs();
		assertEquals(Arrays.asList(".GuestModeActivity", "pick " + ASK + encoded(SPLIT)), started(start(AllModeActivity.class)));
		assertEquals(Arrays.asList(".GuestModeActivity", "pick " + ASK + encoded(SPLIT)), started(start(PacksActivity.class)));
		// SkinX reuses one Intent for its pickers, so the record holds its last location twice
		assertEquals(Arrays.asList("pick " + ASK + encoded(SPLIT), "pick " + ASK + encoded(SPLIT)), started(start(SkinXActivity.class)));
		new File(root, SPLIT).mkdirs();
		new File(root, AVATAR).mkdirs();
		assertEquals(Arrays.asList(".GuestModeActivity"), started(start(AllModeActivity.class)));
		assertEquals(Arrays.asList(), started(start(SkinXActivity.class)));
	}
	
	/**
	 * For each screen, answering its picker with the volume root toasts error and restarts the
	 * picker at that root; answering with a folder below it starts nothing and leaves a persisted
	 * read and write grant on that folder.
	 */
	@Test
	public void pickedRootIsRefusedAndPickedFolderIsTaken() throws Exception {
		storage();
		for (Class<? extends Activity> type : Arrays.asList(AllModeActivity.class, PacksActivity.class, SkinXActivity.class)) {
			Activity screen = start(type);
			// Keeps the last tree picker started, since receiveResult needs the request's intent
			// to route the result back to the screen.
			Intent request = null;
			for (Intent next = shadowOf(screen).getNextStartedActivity(); next != null; next = shadowOf(screen).getNextStartedActivity()) {
				if (Intent.ACTION_OPEN_DOCUMENT_TREE.equals(next.getAction())) request = next;
			}
			shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.parse(TREE)));
			idle();
			assertEquals("error", ShadowToast.getTextOfLatestToast());
			assertEquals(Arrays.asList("pick " + TREE), started(screen));
			// The folder name carries the screen's class name, so each pass checks a grant of its
			// own.
			Uri folder = Uri.parse(TREE + encoded(CONFIG) + screen.getLocalClassName());
			shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent().setData(folder));
			idle();
			assertEquals(Arrays.asList(), started(screen));
			// Only a grant on exactly this URI with both read and write counts; |= keeps the flag
			// once one grant matches.
			boolean taken = false;
			for (UriPermission p : context().getContentResolver().getPersistedUriPermissions()) {
				taken |= p.getUri().equals(folder) && p.isReadPermission() && p.isWritePermission();
			}
			assertTrue(screen.getLocalClassName(), taken);
		}
	}
	
	/**
	 * Presses apply on two AllMode and two Packs screens; their panels show at once and hide when
	 * the steps end. After that, each pack's asset is in its folder, an old copy is overwritten
	 * and one TAB is started per press.
	 */
	@Test
	public void applyWritesThePackIntoItsFolderAfterTheProgressSteps() throws Exception {
		File root = game();
		write(new File(root, CONFIG + "/headshot"), "old copy");
		AllModeActivity headshot = start(AllModeActivity.class);
		AllModeActivity npc = start(AllModeActivity.class);
		PacksActivity cloth = start(PacksActivity.class);
		PacksActivity skin = start(PacksActivity.class);
		// The launch record is shared by all screens, so draining it through headshot clears the
		// four starts, and later it returns the TABs of every screen.
		started(headshot);
		click(headshot, R.id.imageview2);
		click(npc, R.id.linear6);
		click(cloth, R.id.imageview48);
		click(skin, R.id.imageview69);
		View[] panels = {view(headshot, R.id.linear11), view(npc, R.id.linear8), view(cloth, R.id.linear42), view(skin, R.id.linear53)};
		for (View panel : panels) assertEquals(View.VISIBLE, panel.getVisibility());
		waitUntil("the progress steps", 40000, () -> Arrays.stream(panels).allMatch(p -> p.getVisibility() == View.GONE));
		assertEquals(asset("headshot/headshot"), read(new File(root, CONFIG + "/headshot")));
		assertEquals(Set.of("headshot", "splitedresconfs", "clothes"), Set.of(new File(root, CONFIG).list()));
		assertEquals(asset("npc/npc"), read(new File(root, SPLIT + "/npc")));
		assertEquals(asset("maxcloth/clothes"), read(new File(root, CONFIG + "/clothes")));
		assertEquals(asset("maxskin/skins"), read(new File(root, SPLIT + "/skins")));
		assertEquals(R.drawable.gjf, image(headshot, R.id.imageview8));
		assertTrue(ShadowToast.showedToast("success"));
		assertTrue(ShadowToast.showedToast("\ufe0f\ud83d\ude0e\u2714\ufe0f"));
		assertEquals(Arrays.asList(TAB, TAB, TAB, TAB), started(headshot));
		// a second press runs the steps again, and a finished run stops counting
		write(new File(root, CONFIG + "/headshot"), "changed");
		write(new File(root, CONFIG + "/clothes"), "changed");
		click(headshot, R.id.imageview2);
		click(cloth, R.id.imageview48);
		waitUntil("the second run", 40000, () -> panels[0].getVisibility() == View.GONE && panels[2].getVisibility() == View.GONE);
		assertEquals(asset("headshot/headshot"), read(new File(root, CONFIG + "/headshot")));
		assertEquals(asset("maxcloth/clothes"), read(new File(root, CONFIG + "/clothes")));
		waitFor(5500);
		assertEquals(6.0, field(headshot, "number"));
		assertEquals(6.0, field(cloth, "number"));
	}
	
	/**
	 * Without the folders, apply on AllMode starts a picker at CONFIG some time after the click,
	 * writes nothing and leaves its panel shown.
	 */
	@Test
	public void applyWithoutTheFolderAsksForIt() throws Exception {
		File root = storage();
		AllModeActivity mode = start(AllModeActivity.class);
		started(mode);
		click(mode, R.id.imageview4);
		// peekNextStartedActivity looks without removing, so started() still sees the picker
		// afterwards.
		waitUntil("the picker", 40000, () -> shadowOf(mode).peekNextStartedActivity() != null);
		assertEquals(Arrays.asList("pick " + ASK + encoded(CONFIG)), started(mode));
		assertEquals(0, root.list().length);
		assertEquals(View.VISIBLE, view(mode, R.id.linear12).getVisibility());
	}
	
	/**
	 * AllMode's obb remove empties that folder and asks before removing Compulsory. On Packs,
	 * declining keeps the cloth file, confirming replaces cloth and skin with the remove assets,
	 * and a second Compulsory remove toasts not found.
	 */
	@Test
	public void removeControlsDeleteWhatTheyNameOrSayNotFound() throws Exception {
		File root = game();
		File obb = new File(root, "Android/obb/com.dts.freefiremax");
		write(new File(obb, "patch.2019116185.com.dts.freefireth.obb"), "patch");
		AllModeActivity mode = start(AllModeActivity.class);
		started(mode);
		click(mode, R.id.imageview7);
		assertTrue(ShadowToast.showedToast("Deleted \u2714\ufe0f \u062a\u0645 \u0627\u0644\u062d\u0630\u0641"));
		assertTrue(ShadowToast.showedToast("not found \ud83d\udeab \u063a\u064a\u0631 \u0645\u0648\u062c\u0648\u062f"));
		assertEquals(0, obb.list().length);
		assertEquals("Ultra Remove Ever !", dialogMessage());
		answer(DialogInterface.BUTTON_POSITIVE);
		assertFalse(new File(root, CACHE + "/Compulsory").exists());
		assertEquals(Arrays.asList(TAB), started(mode));
		
		File packs = game();
		write(new File(packs, CONFIG + "/clothes"), "max cloth");
		PacksActivity pack = start(PacksActivity.class);
		started(pack);
		click(pack, R.id.imageview38);
		assertEquals("Delete Your Pack !", dialogMessage());
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("never mind! \ud83e\udee4", ShadowToast.getTextOfLatestToast());
		assertEquals("max cloth", read(new File(packs, CONFIG + "/clothes")));
		click(pack, R.id.imageview38);
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals(asset("remove cloth/clothes"), read(new File(packs, CONFIG + "/clothes")));
		assertEquals(asset("remove skin/skins"), read(new File(packs, SPLIT + "/skins")));
		assertEquals(Arrays.asList(TAB), started(pack));
		click(pack, R.id.imageview64);
		answer(DialogInterface.BUTTON_POSITIVE);
		assertFalse(new File(packs, CACHE + "/Compulsory").exists());
		ShadowToast.reset();
		click(pack, R.id.imageview64);
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals("not found \ud83d\udeab \u063a\u064a\u0631 \u0645\u0648\u062c\u0648\u062f", ShadowToast.getTextOfLatestToast());
	}
	
	/**
	 * Stores a skinX node whose child skinX holds four on or off flags taken from a comma list
	 * such as on,off,on,off, plus the fixed remote names; fewer than four items throw
	 * ArrayIndexOutOfBoundsException.
	 */
	private void skinX(String flags) throws Exception {
		String[] f = flags.split(",");
		database("{\"skinX\": {\"skinX\": {\"clothON\": \"" + f[0] + "\", \"skinON\": \"" + f[1] + "\", \"npcON\": \"" + f[2] + "\", \"aimbotON\": \"" + f[3]
			+ "\", \"clothR\": \"cfgA\", \"skinR\": \"skinB\", \"skinUIR\": \"skinUIC\", \"npcR\": \"npcD\"}}}");
	}
	
	@Test
	public void skinXFlagsShowOrHideEachPack() throws Exception {
		int[] packs = {R.id.cloth, R.id.skin, R.id.npc, R.id.aimbot};
		for (String flags : new String[] {"on,off,on,off", "off,on,off,on"}) {
			skinX(flags);
			SkinXActivity screen = start(SkinXActivity.class);
			String[] f = flags.split(",");
			for (int n = 0; n < packs.length; n++) {
				assertEquals(flags, f[n].equals("on") ? View.VISIBLE : View.GONE, view(screen, packs[n]).getVisibility());
			}
		}
	}
	
	/**
	 * With all flags on, cloth first lands under its own name and is moved onto the remote name
	 * cfgA once the ads close. Skin and npc end under the remote names, and aimbot ends in AVATAR.
	 */
	@Test
	public void skinXPacksReplaceTheRemoteNamedFiles() throws Exception {
		File root = game();
		write(new File(root, CONFIG + "/cfgA"), "old");
		write(new File(root, SPLIT + "/skinB"), "old");
		write(new File(root, SPLIT + "/skinUIC"), "old");
		skinX("on,on,on,on");
		int[] packs = {R.id.cloth, R.id.skin, R.id.npc, R.id.aimbot};
		SkinXActivity remove = null;
		for (int pack : packs) {
			remove = start(SkinXActivity.class);
			click(remove, pack);
		}
		assertFalse(new File(root, CONFIG + "/cfgA").exists());
		assertEquals(asset("cloth/cloth"), read(new File(root, CONFIG + "/cloth")));
		assertTrue(ShadowToast.showedToast("Scanning"));
		// ShadowDialog keeps every dialog that was shown, so this waits until none of them is
		// still showing.
		waitUntil("the ads", 10000, () -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
		assertEquals(asset("cloth/cloth"), read(new File(root, CONFIG + "/cfgA")));
		assertFalse(new File(root, CONFIG + "/cloth").exists());
		assertEquals(asset("skin/skin"), read(new File(root, SPLIT + "/skinB")));
		assertEquals(asset("skin/skinUI"), read(new File(root, SPLIT + "/skinUIC")));
		assertEquals(asset("npc/npc"), read(new File(root, SPLIT + "/npcD")));
		assertEquals(Set.of("npcD", "skinB", "skinUIC"), Set.of(new File(root, SPLIT).list()));
		assertEquals(asset("aimbot/aimbot"), read(new File(root, AVATAR + "/aimbot")));
		assertTrue(ShadowToast.showedToast("Done!"));
		assertEquals(Arrays.asList(TAB, TAB, TAB, TAB), started(remove));
		
		click(remove, R.id.imageview7);
		assertFalse(new File(root, CACHE + "/Compulsory").exists());
		assertEquals("Scanning", ShadowToast.getTextOfLatestToast());
	}
	
	/**
	 * Without pack files, pressing cloth, skin and npc never toasts Done!, yet each press still
	 * starts a TAB.
	 */
	@Test
	public void skinXPacksWithoutTheirFilesSayWhyAndStay() throws Exception {
		storage();
		skinX("on,on,on,on");
		SkinXActivity screen = null;
		for (int pack : new int[] {R.id.cloth, R.id.skin, R.id.npc}) {
			screen = start(SkinXActivity.class);
			click(screen, pack);
		}
		waitUntil("the ads", 10000, () -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
		assertFalse(ShadowToast.showedToast("Done!"));
		assertEquals(3, Collections.frequency(started(screen), TAB));
	}
	
	@Test
	public void backLeavesAllModeForGamesAndSkinXAfterAsking() throws Exception {
		game();
		AllModeActivity mode = start(AllModeActivity.class);
		started(mode);
		mode.onBackPressed();
		assertEquals(Arrays.asList(".GamesActivity"), started(mode));
		SkinXActivity skin = start(SkinXActivity.class);
		skin.onBackPressed();
		assertEquals("Exit SkinX - Mode", dialogMessage());
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals(Arrays.asList(".MainActivity"), started(skin));
	}
}
