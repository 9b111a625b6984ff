/*
 * Runs StartActivity under Robolectric and checks sound loading, the information dialog, its
 * details link, the Music checkbox and the Set wallpaper button. Views are found by their visible
 * text, and dialog buttons through the latest dialog's decor view. Robolectric gives each test
 * fresh preferences but keeps static fields, which is why setUp clears ConsentDialog.consentGiven.
 */
package com.app.livewallpaper.cartoonpark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest
{
	private SharedPreferences prefs;

	@Before
	public void setUp()
	{
		ConsentDialog.consentGiven = false;
		prefs = RuntimeEnvironment.getApplication().getSharedPreferences("windmillwallpaper", Context.MODE_PRIVATE);
	}

	/**
	 * Depth-first search for the first TextView whose trimmed text equals text; Button and
	 * CheckBox are TextViews, so this finds them too. It gives null when nothing matches, and the
	 * caller's performClick then throws.
	 */
	private static View find(View view, String text)
	{
		if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text))
			return view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
			{
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null)
					return found;
			}
		return null;
	}

	private static View inDialog(String text)
	{
		return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
	}

	@Test
	public void firstOpenLoadsSoundsAndShowsTheDialogUntilOkIsTapped()
	{
		Robolectric.setupActivity(StartActivity.class);
		// The ordered comparison holds because a HashMap with Integer keys 1 to 4 puts each key in
		// its own bucket by value and iterates them in ascending order.
		assertEquals(Arrays.asList(1, 2, 3, 4), Arrays.asList(StartActivity.soundIds.keySet().toArray()));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		inDialog("OK").performClick();
		assertFalse(dialog.isShowing());
		assertTrue(prefs.getBoolean("dontshowagain", false));
		assertFalse(ConsentDialog.consentGiven);

		// OK stores "dontshowagain" without setting consentGiven. The next start reads the stored
		// flag, sets consentGiven and shows no new dialog, so the latest dialog is still the first
		// one.
		Robolectric.setupActivity(StartActivity.class);
		assertSame(dialog, ShadowDialog.getLatestDialog());
		assertTrue(ConsentDialog.consentGiven);
	}

	@Test
	public void dialogClosedWithoutOkShowsAgain()
	{
		Robolectric.setupActivity(StartActivity.class);
		Dialog first = ShadowDialog.getLatestDialog();
		// dismiss closes the dialog without OK, so nothing is stored and the next start shows it
		// again.
		first.dismiss();
		Robolectric.setupActivity(StartActivity.class);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(prefs.getBoolean("dontshowagain", false));
	}

	@Test
	public void seeDetailsOpensTheAdsPolicyPage()
	{
		Activity activity = Robolectric.setupActivity(StartActivity.class);
		inDialog("See details").performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://policies.google.com/technologies/ads", intent.getDataString());
	}

	@Test
	public void musicBoxWritesMusicAndButtonOpensTheChooserOnThisWallpaper()
	{
		Activity activity = Robolectric.setupActivity(StartActivity.class);
		View content = activity.findViewById(android.R.id.content);
		CheckBox music = (CheckBox) find(content, "Music");
		assertTrue(music.isChecked());
		// performClick toggles the box from its default of on, and the listener commits false.
		music.performClick();
		assertFalse(prefs.getBoolean("music", true));

		find(content, "Set wallpaper").performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
		assertEquals(new ComponentName(activity, CartoonParkLiveWallpaper.class),
				intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
	}
}
