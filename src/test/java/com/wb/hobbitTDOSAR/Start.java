/*
 * Builds the chosen activity from its class name, runs it through create, start and resume, and
 * lets three seconds of posted tasks run. It then draws the window's decor view into an ARGB
 * bitmap and saves that bitmap as a lossless PNG.
 */
package com.wb.hobbitTDOSAR;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric, its host here: the activity named by -Dactivity (default
 * MainActivity) opens as the launcher opens it, plays a few seconds, and its screen is written to
 * target/screenshots/ACTIVITY.png. Run with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		String name = System.getProperty("activity", "MainActivity");
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setComponent(new ComponentName("com.wb.hobbitTDOSAR", "com.wb.hobbitTDOSAR." + name));
		// A -Dactivity name with no class in the package makes Class.forName throw, and asSubclass
		// throws for a class that is not an Activity, so the test fails before anything is built.
		Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type, launch).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

		View screen = activity.getWindow().getDecorView();
		// The size comes from the decor view that setup() laid out; createBitmap throws for a zero
		// width or height.
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		File file = new File("target/screenshots/" + name + ".png");
		// mkdirs() creates the folder when it is missing, and a screenshot already saved under the
		// same name is overwritten.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen written to " + file);
	}
}
