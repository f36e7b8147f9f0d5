/*
 * Robolectric test of TestActivity's bottom bar. After set-up, equal and opposite margins push
 * half the bar below the root view, and a tap starts an animation that clears both margins.
 */
package com.wb.hobbitTDOSAR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

	@Test
	public void barSitsHalfOffScreenAndTapSlidesItUp() {
		TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
		View bar = activity.findViewById(R.id.bottom_bar_holder);
		View root = activity.findViewById(R.id.root);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bar.getLayoutParams();
		// Half the measured height: a 100-pixel bar gives 50, so the top margin is 50, the bottom
		// margin is -50, and the bar's bottom lies 50 below the root's.
		int half = bar.getHeight() / 2;
		assertTrue(half > 0);
		assertEquals(half, params.topMargin);
		assertEquals(-half, params.bottomMargin);
		assertEquals(root.getHeight() + half, bar.getBottom());

		// Clearing the log first ensures that the "offscreen by 0" line comes from the tap's
		// animation and not from set-up.
		ShadowLog.clear();
		bar.performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		List<String> logs = ShadowLog.getLogsForTag("TEST").stream().map(log -> log.msg).collect(Collectors.toList());
		assertTrue(logs.toString(), logs.contains("offscreen by 0"));
		// The bar stays up once the animation has cleared its margins.
		assertEquals(0, params.topMargin);
		assertEquals(root.getHeight(), bar.getBottom());
	}
}
