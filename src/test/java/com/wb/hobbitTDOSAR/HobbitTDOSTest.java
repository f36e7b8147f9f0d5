/*
 * Robolectric tests of the AR screen HobbitTDOS, started with the LEGOLAS elf extra, one per
 * camera case. With a front camera, the stub component's view shows the renderer and the scenario.
 * Without one, a long error toast appears and there is no component. On the API 8 Samsung models,
 * an info toast appears instead of a component.
 */
package com.wb.hobbitTDOSAR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HobbitTDOSTest {

	/**
	 * The front-camera feature is set before the activity is built because the stub tiComponent
	 * reads it from the package manager during onCreate; setup() then runs create, start and
	 * resume.
	 */
	private HobbitTDOS start(boolean frontCamera) {
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.setSystemFeature(PackageManager.FEATURE_CAMERA_FRONT, frontCamera);
		return Robolectric.buildActivity(HobbitTDOS.class, new Intent().putExtra("ELF", MainActivity.LEGOLAS)).setup().get();
	}

	@Test
	public void frontCameraShowsTheComponentWithTheScenario() {
		HobbitTDOS activity = start(true);

		assertNotNull(activity._tiComponent);
		assertSame(activity._frameLayout, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
		// The stub's TextView holds the renderer type set before initialize() and then, after a
		// newline, the path appended by loadScenario(), so both calls must have run in that order.
		assertEquals("TI_RENDERER_GLES2\n/assets/AndroidScenario/TDOS.dpd",
				((TextView) activity._frameLayout.getChildAt(0)).getText().toString());
		assertEquals("INFO: Used mode: Front camera for API9 and later (OS2.3+) with official API support for front camera",
				ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void noFrontCameraGivesAnErrorAndNoComponent() {
		HobbitTDOS activity = start(false);

		assertNull(activity._tiComponent);
		assertEquals("ERROR: Front camera for this device is not supported", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
	}

	@Test
	public void api8SamsungFrontCamerasAreNamedButNotSetUp() {
		// SDK_INT is saved and restored in finally because setting it by reflection changes a
		// static field that later tests would otherwise see; the manufacturer is lower case
		// because the stub upper-cases it.
		int sdk = Build.VERSION.SDK_INT;
		ShadowBuild.setManufacturer("samsung");
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 8);
		try {
			ShadowBuild.setModel("GT-I9000");
			assertNull(start(true)._tiComponent);
			assertEquals("INFO: API8 / OS2.2 Samsung Galaxy S: front camera for this device needs a specific Java-side pre-configuration and special videocapture .xml. For more, please have a look also on the sample 'testCameraRuntimeSelector'",
					ShadowToast.getTextOfLatestToast());

			ShadowBuild.setModel("GT-P1000");
			assertNull(start(true)._tiComponent);
			assertEquals("INFO: API8 / OS2.2 Samsung Galaxy Tab: front camera for this device needs a specific Java-side pre-configuration and special videocapture .xml. For more, please have a look also on the sample 'testCameraRuntimeSelector'",
					ShadowToast.getTextOfLatestToast());
		} finally {
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
		}
	}
}
