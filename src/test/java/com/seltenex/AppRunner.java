/*
 * Base for the Robolectric tests. start() runs a screen through its controller and records it,
 * follow() starts the screen another one has just opened, and after each test stopTimers() cancels
 * the _timer of every recorded screen. The waiting helpers sleep in real time and drain the main
 * looper every 20 ms, so work posted from other threads runs between checks. The other helpers
 * read views and preferences, press dialog buttons and prepare the database file and storage
 * folders.
 */
package com.seltenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import com.android.externalstorage.ExternalStorageStandIn;
import com.google.firebase.database.FirebaseDatabase;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ContentProviderController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Runs the app as its host does: launcher first, then each screen its predecessor starts. */
public abstract class AppRunner {
	
	/**
	 * Gives each test fresh files for the database JSON and the storage root; JUnit deletes them
	 * after the test.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	
	/**
	 * Only screens started through start() are recorded here, so destroy() needs one of them and
	 * stopTimers() reaches only these.
	 */
	private final Map<Activity, ActivityController<?>> started = new HashMap<>();
	
	protected Context context() {
		return RuntimeEnvironment.getApplication();
	}
	
	/** The manifest's MAIN/LAUNCHER activity, started, followed to the screen it opens. */
	protected HomeActivity launch() throws Exception {
		// Limiting the query to this package keeps launchers of other packages out; the assert
		// then requires exactly one MAIN/LAUNCHER entry.
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context().getPackageName());
		List<ResolveInfo> found = context().getPackageManager().queryIntentActivities(main, 0);
		assertEquals(1, found.size());
		Activity launcher = start(Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class), main);
		return follow(launcher, HomeActivity.class);
	}
	
	protected <T extends Activity> T start(Class<T> screen) {
		return start(screen, new Intent(context(), screen));
	}
	
	protected <T extends Activity> T start(Class<T> screen, Intent intent) {
		// setup() takes the screen through create, start and resume and makes it visible; idle()
		// then runs what it posted to the main looper.
		ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
		started.put(controller.get(), controller);
		idle();
		return controller.get();
	}
	
	/** Closes the screen as the host does when it finishes or is left for good. */
	protected void destroy(Activity a) {
		// The map lookup gives null for a screen not started through start(), so a must come from
		// there.
		started.get(a).pause().stop().destroy();
		idle();
	}
	
	/** Starts the screen that the activity has just opened, which must be of the given class. */
	protected <T extends Activity> T follow(Activity from, Class<T> screen) {
		// getNextStartedActivity removes the intent it returns, so follow() and next() each see a
		// start only once, and a second call yields the following start or null.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing started", next);
		// Requires an explicit intent, and the class name must match exactly, so a subclass of the
		// expected screen fails.
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return start(screen, next);
	}
	
	/** The class name of the next activity the screen started, or the action of a non-explicit intent. */
	protected static String next(Activity from) {
		Intent next = shadowOf(from).getNextStartedActivity();
		if (next == null) return null;
		ComponentName c = next.getComponent();
		// Example: com.seltenex.Ad1Activity gives Ad1Activity; an implicit VIEW intent gives its
		// action, a space and its data string, the form HomeTest's VIEW prefix matches.
		return c != null ? c.getClassName().replace("com.seltenex.", "") : next.getAction() + " " + next.getDataString();
	}
	
	protected static void idle() {
		// Runs the tasks already queued on the main looper; it does not wait for work other
		// threads have yet to post.
		shadowOf(Looper.getMainLooper()).idle();
	}
	
	/** Waits in real time for the app's own java.util.Timer tasks, running what they post. */
	protected static void waitFor(long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			Thread.sleep(20);
			idle();
		}
	}
	
	protected static void waitUntil(String what, long millis, BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		// A condition already true returns at once without idling; the timeout is tested only
		// after a false check, so the wait can overrun by about one 20 ms step.
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
			Thread.sleep(20);
			idle();
		}
	}
	
	protected static <T extends View> T view(Activity a, int id) {
		return a.findViewById(id);
	}
	
	protected static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}
	
	protected static int image(Activity a, int id) {
		return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
	}
	
	protected static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		idle();
	}
	
	/** Presses a button of the alert dialog on screen. */
	protected static void answer(int which) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull("no dialog", dialog);
		dialog.getButton(which).performClick();
		idle();
	}
	
	protected static String dialogMessage() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}
	
	protected static Object field(Object o, String name) throws Exception {
		// getDeclaredField sees only fields declared by the object's own class, not inherited
		// ones, and throws NoSuchFieldException otherwise, which stopTimers() relies on.
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}
	
	protected String pref(String file, String key) {
		return context().getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, null);
	}
	
	protected void setPref(String file, String key, String value) {
		// commit() writes synchronously, so the value is in place before the screen that reads it
		// starts.
		context().getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}
	
	/** Points the Realtime Database stand-in at a file holding this JSON. */
	protected void database(String json) throws Exception {
		File f = tmp.newFile();
		Files.write(f.toPath(), json.getBytes(StandardCharsets.UTF_8));
		System.setProperty(FirebaseDatabase.FILE_PROPERTY, f.getPath());
	}
	
	/** Registers the external-storage stand-in; its folder is the phone's /storage/emulated/0. */
	protected File storage() throws Exception {
		File root = tmp.newFolder();
		ContentProviderController.of(new ExternalStorageStandIn(root)).create(ExternalStorageStandIn.AUTHORITY);
		return root;
	}
	
	protected static final String CACHE = "Android/data/com.dts.freefiremax/files/contentcache";
	protected static final String CONFIG = CACHE + "/Compulsory/android/gameassetbundles/config";
	protected static final String SPLIT = CONFIG + "/splitedresconfs";
	protected static final String AVATAR = CACHE + "/Compulsory/android/gameassetbundles/avatar";
	
	/** The game's folders on the stand-in's storage. */
	protected File game() throws Exception {
		File root = storage();
		// mkdirs() creates every missing parent, so the two leaf folders also bring CACHE and
		// CONFIG into being.
		for (String folder : new String[] {SPLIT, AVATAR}) {
			new File(root, folder).mkdirs();
		}
		return root;
	}
	
	protected static String read(File f) throws Exception {
		return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
	}
	
	protected static void write(File f, String text) throws Exception {
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}
	
	protected String asset(String path) throws Exception {
		try (java.io.InputStream in = context().getAssets().open(path)) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
	
	@After
	public void stopTimers() throws Exception {
		// Clearing the property keeps a later test that skips database() from reading this test's
		// file.
		System.clearProperty(FirebaseDatabase.FILE_PROPERTY);
		for (Activity a : started.keySet()) {
			// Cancelling stops timer threads from posting into the next test; a screen without a
			// _timer field throws NoSuchFieldException, which is ignored.
			try {
				((Timer) field(a, "_timer")).cancel();
			} catch (NoSuchFieldException plainScreen) {
			}
		}
	}
}
