/*
 * Robolectric tests of the launcher screen MainActivity. They read its package-visible views
 * directly and check analytics through the stub FlurryAgent's log lines. Every test keeps one
 * order: build with setup(), act with clicks, then call play() so the animations posted on the
 * main looper run before visibilities are checked.
 */
package com.wb.hobbitTDOSAR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Built with the launcher's intent, so the activity starts as it would from the home screen;
	 * nothing is created until a test calls setup() or steps the lifecycle itself.
	 */
	private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
			new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));

	/**
	 * Keeps only the message texts for one tag, in logging order, so a test can match the stub's
	 * lines, such as "logEvent ...", exactly.
	 */
	private static List<String> logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
	}

	private static void play() {
		// Moves the paused main looper's clock forward three seconds and runs every delayed task
		// due in that time; the fades and slides must finish within it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
	}

	/**
	 * Only the given page may be VISIBLE; the other two must be GONE, not merely INVISIBLE, while
	 * the sliding holder stays visible.
	 */
	private static void assertShown(View popup, MainActivity activity) {
		assertEquals(View.VISIBLE, activity.slide_holder.getVisibility());
		for (View holder : new View[] { activity.credits_holder, activity.terms_holder, activity.privacy_holder }) {
			assertEquals(holder == popup ? View.VISIBLE : View.GONE, holder.getVisibility());
		}
	}

	@Test
	public void screenOpensWithLegalTextAndFadesInLogoAndElves() {
		MainActivity activity = controller.setup().get();
		TextView copyright = activity.findViewById(R.id.copyright_text);
		TextView imax = activity.findViewById(R.id.imax_text);
		int colour = activity.getResources().getColor(R.color.text_colour);
		assertEquals(activity.getString(R.string.Legal_Line), copyright.getText().toString());
		assertEquals(activity.getString(R.string.IMAX_Legal_Copy), imax.getText().toString());
		assertEquals(colour, copyright.getCurrentTextColor());
		assertEquals(colour, imax.getCurrentTextColor());
		assertEquals(View.INVISIBLE, activity.legolas_image.getVisibility());
		assertTrue(logs("Memory").get(0).startsWith("start: "));

		// Before play(), Legolas is still INVISIBLE; after three seconds, the logo and all three
		// elves must have faded in.
		play();
		for (View image : new View[] { activity.logo, activity.legolas_image, activity.tauriel_image, activity.tharanduil_image }) {
			assertEquals(View.VISIBLE, image.getVisibility());
		}
	}

	@Test
	public void popupButtonsShowOnlyTheirOwnPage() {
		MainActivity activity = controller.setup().get();

		activity.findViewById(R.id.credits).performClick();
		assertShown(activity.credits_holder, activity);
		activity.findViewById(R.id.terms_of_use).performClick();
		assertShown(activity.terms_holder, activity);
		activity.findViewById(R.id.privacy_policy).performClick();
		assertShown(activity.privacy_holder, activity);

		for (int[] page : new int[][] { { R.id.terms_webview, R.string.Terms_HTML }, { R.id.privacy_webview, R.string.Privacy_HTML } }) {
			WebView webView = activity.findViewById(page[0]);
			assertEquals(activity.getString(page[1]), shadowOf(webView).getLastLoadedUrl());
			// A true result means the view's own client takes the link instead of letting the
			// WebView load it.
			assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "file:///android_asset/x.html"));
		}
		assertTrue(logs("FlurryAgent").containsAll(List.of("logEvent onClickCreditsButton",
				"logEvent onClickTemrsOfUseButton", "logEvent onClickPrivacyPolicyButton")));
	}

	@Test
	public void closeLogsTheOpenPopupAndHidesItAfterTheSlide() {
		MainActivity activity = controller.setup().get();
		View close = activity.findViewById(R.id.close_button);
		int[] buttons = { R.id.credits, R.id.terms_of_use, R.id.privacy_policy };
		String[] events = { "onClickCreditsCloseButton", "onClickTermsCloseButton", "onClickPrivacyPolicyCloseButton" };

		for (int i = 0; i < buttons.length; i++) {
			activity.findViewById(buttons[i]).performClick();
			// The first play() lets the slide-in finish. The holder only goes GONE after the
			// slide-out has run, so right after the close click it is still VISIBLE, and the
			// second play() is needed.
			play();
			close.performClick();
			List<String> flurry = logs("FlurryAgent");
			assertEquals("logEvent " + events[i], flurry.get(flurry.size() - 1));
			assertEquals(View.VISIBLE, activity.slide_holder.getVisibility());
			play();
			assertEquals(View.GONE, activity.slide_holder.getVisibility());
		}
	}

	@Test
	public void elfButtonsStartTheArScreenWithTheirElfAndBeginFinishes() {
		MainActivity activity = controller.setup().get();
		int[][] elves = { { R.id.elf_2, MainActivity.LEGOLAS }, { R.id.elf_1, MainActivity.TAURIEL }, { R.id.elf_3, MainActivity.THARANDUIL } };

		for (int[] elf : elves) {
			activity.findViewById(elf[0]).performClick();
			// getNextStartedActivity removes the intent it returns, so each pass sees only the
			// intent started by its own click.
			Intent started = shadowOf(activity).getNextStartedActivity();
			assertEquals(HobbitTDOS.class.getName(), started.getComponent().getClassName());
			assertEquals(elf[1], started.getIntExtra("ELF", 0));
			assertFalse(activity.isFinishing());
		}

		activity.findViewById(R.id.begin_experience_holder).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(HobbitTDOS.class.getName(), started.getComponent().getClassName());
		// Unlike the elf buttons, the begin button sends no elf extra and also finishes the
		// launcher.
		assertFalse(started.hasExtra("ELF"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void analyticsSessionLastsFromStartToStop() {
		// Stepping the lifecycle by hand shows that create logs nothing, start opens the session,
		// and stop, not pause, ends it.
		controller.create();
		assertEquals(List.of(), logs("FlurryAgent"));
		controller.start();
		assertEquals(List.of("onStartSession"), logs("FlurryAgent"));
		controller.resume().pause().stop();
		assertEquals(List.of("onStartSession", "onEndSession"), logs("FlurryAgent"));
	}
}
