package com.seltenex;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start under Robolectric, its host here (not part of the test run):
 * mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 * Starts the launcher activity with the database stand-in on stubs/database.json, follows it to
 * HomeActivity, prints the screen's visible texts and writes target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppRunner {
	
	@Test
	public void start() throws Exception {
		HomeActivity home;
		System.setProperty(FirebaseDatabase.FILE_PROPERTY, new File("stubs/database.json").getAbsolutePath());
		home = launch();
		waitFor(1000);
		View screen = home.getWindow().getDecorView();
		System.out.println("HomeActivity shows:");
		print(screen);
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		File png = new File("target/home.png");
		try (OutputStream out = new FileOutputStream(png)) {
			assertTrue(picture.compress(Bitmap.CompressFormat.PNG, 100, out));
		}
		System.out.println("Picture: " + png.getAbsolutePath());
	}
	
	private static void print(View v) {
		if (!v.isShown()) return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			System.out.println("  " + ((TextView) v).getText());
		}
		if (v instanceof ViewGroup) {
			for (int n = 0; n < ((ViewGroup) v).getChildCount(); n++) print(((ViewGroup) v).getChildAt(n));
		}
	}
}
