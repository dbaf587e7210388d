/*
 * Drives the About screen under Robolectric: openAbout reaches it through the list's button2, and
 * each store link is clicked twice, first with any intent accepted and then with only an http
 * handler present, so each click must fall back to a web address.
 */
package ir.alrinia.app.f.tanzkhoone;

import static ir.alrinia.app.f.tanzkhoone.StartTest.assertView;
import static ir.alrinia.app.f.tanzkhoone.StartTest.follow;
import static ir.alrinia.app.f.tanzkhoone.StartTest.next;
import static ir.alrinia.app.f.tanzkhoone.StartTest.onlyBrowser;
import static ir.alrinia.app.f.tanzkhoone.StartTest.openList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 11 and 12: About and its store links. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

	/**
	 * Each call starts a fresh Splash, Dialog and list chain, so About opens on a new list every
	 * time.
	 */
	static About openAbout() throws Exception {
		MainActivity list = openList();
		list.findViewById(R.id.button2).performClick();
		return follow(next(list, About.class));
	}

	@Test
	public void aboutButtonStartsAbout() throws Exception {
		openAbout();
	}

	@Test
	public void storeLinksOpenBazaarElseTheirWebPages() throws Exception {
		About about = openAbout();
		about.findViewById(R.id.abt_about).performClick();
		assertView("bazaar://details?id=ir.alrinia.app.dehkadesargarmi", about);
		about.findViewById(R.id.ImageView01).performClick();
		assertView("bazaar://details?id=ir.alrinia.app.dehkadesargarmi", about);

		// From here on the store scheme has no handler, so the same two clicks are expected to
		// send http intents instead.
		onlyBrowser();
		about.findViewById(R.id.abt_about).performClick();
		assertView("http://cafebazaar.ir/app/ir.alrinia.app.dehkadesargarmi?l=fa", about);
		about.findViewById(R.id.ImageView01).performClick();
		assertView("http://cafebazaar.ir/search/?l=&q=%D8%AF%D9%86%D8%A7%D9%84%D8%A7%DB%8C%D9%88", about);
	}
}
