/*
 * Covers the start of the app and holds the helpers the other test classes import. launch follows
 * the package's launch intent to Splash, openDialog idles the main looper past Splash's two-second
 * delay and follows the started intent to Dialog, and openList clicks Dialog's first image to
 * reach the list. next pops the activity that an action started and checks its class, and follow
 * builds it. onlyBrowser and assertView let a test check which view URI a click sends, with or
 * without an app for the store scheme.
 */
package ir.alrinia.app.f.tanzkhoone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.view.animation.AlphaAnimation;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 1 to 4: the launcher's Splash, then Dialog's three images. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/** Creates and shows the activity that the intent names, as the system would. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T follow(Intent intent) throws Exception {
		// The intent must name an explicit component; the class is loaded from that name and built
		// with the same intent, so its extras reach the activity.
		Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
		// setup runs create, start, post-create, resume and visible, so the layout is inflated and
		// clicks work.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static Intent next(Activity from, Class<?> expected) {
		// Each call pops the next unread started intent, so tests must consume them in order; with
		// none left it is null and the next line throws.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** Starts the activity that the package's launch intent names. */
	static Splash launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		return follow(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	/** Starts the app and returns the Dialog that Splash opens. */
	static Dialog openDialog() throws Exception {
		Splash splash = launch();
		// Two seconds of looper time is enough for Splash's delayed switch to run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		return follow(next(splash, Dialog.class));
	}

	static MainActivity openList() throws Exception {
		Dialog dialog = openDialog();
		dialog.findViewById(R.id.imageView1).performClick();
		return follow(next(dialog, MainActivity.class));
	}

	/** Lets the next view intent through only where a browser takes http links. */
	static void onlyBrowser() {
		Application app = RuntimeEnvironment.getApplication();
		// With checking on, Robolectric throws ActivityNotFoundException for an intent that no
		// registered activity matches, so the store-scheme intent fails and only http resolves.
		shadowOf(app).checkActivities(true);
		ComponentName browser = new ComponentName("web.browser", "web.browser.View");
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
		IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		filter.addDataScheme("http");
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, filter);
	}

	static void assertView(String uri, Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(uri, intent.getDataString());
	}

	@Test
	public void launchIntentShowsSplashThenDialog() throws Exception {
		long start = SystemClock.uptimeMillis();
		Splash splash = launch();
		assertTrue(splash.findViewById(R.id.main_favwa).getAnimation() instanceof AlphaAnimation);

		// Showing the screen moves the clock a little; the switch is due 2000 ms after onCreate.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 1999 - SystemClock.uptimeMillis()));
		assertFalse(splash.isFinishing());
		// One millisecond before the due time, nothing has been started yet.
		assertNull(shadowOf(splash).getNextStartedActivity());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		assertTrue(splash.isFinishing());
		follow(next(splash, Dialog.class));
	}

	@Test
	public void listImageOpensListAndDialogStays() throws Exception {
		Dialog dialog = openDialog();
		dialog.findViewById(R.id.imageView1).performClick();
		next(dialog, MainActivity.class);
		// Opening the list leaves Dialog running, so later tests can click it again.
		assertFalse(dialog.isFinishing());
	}

	@Test
	public void storeImageOpensBazaarElseWebPage() throws Exception {
		Dialog dialog = openDialog();
		dialog.findViewById(R.id.imageView2).performClick();
		assertView("bazaar://details?id=ir.alrinia.app.dehkadesargarmi", dialog);

		onlyBrowser();
		dialog.findViewById(R.id.imageView2).performClick();
		// Unlike About's link, this fallback address carries no language parameter.
		assertView("http://cafebazaar.ir/app/ir.alrinia.app.dehkadesargarmi", dialog);
	}

	@Test
	public void closeImageFinishesDialog() throws Exception {
		Dialog dialog = openDialog();
		dialog.findViewById(R.id.imageView3).performClick();
		assertTrue(dialog.isFinishing());
	}
}
