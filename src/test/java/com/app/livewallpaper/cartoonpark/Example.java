/*
 * Each step rests on static state left by the one before. The activity fills
 * StartActivity.soundPool, which played then inspects after the taps. The wallpaper's Stage stays
 * in Gdx.input, where WallpaperHost finds the root and its actors.
 */
package com.app.livewallpaper.cartoonpark;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's example: opens the start screen, then runs the live wallpaper on a 1080x1920
 * stand-in screen and prints what came of each step. Run it with mvn -B -q test -Dtest=Example.
 */
@RunWith(RobolectricTestRunner.class)
public class Example
{
	@Test
	public void run()
	{
		Activity start = Robolectric.setupActivity(StartActivity.class);
		Dialog dialog = ShadowDialog.getLatestDialog();
		System.out.println("start screen: " + start.getClass().getSimpleName() + ", sounds loaded: "
				+ StartActivity.soundIds.keySet() + ", information dialog showing: " + (dialog != null && dialog.isShowing()));

		CartoonParkWallpaper wallpaper = WallpaperHost.start(1080, 1920);
		wallpaper.resize(1080, 1920);
		WallpaperHost.frames(wallpaper, 30);
		System.out.println("scene: scale " + CartoonParkWallpaper.scale + ", actors on the root: " + WallpaperHost.root().getChildren().size);
		CarSprite car = WallpaperHost.actor(CarSprite.class);
		System.out.println("after 30 frames: car x " + car.posX + ", wheel rotation " + car.getRotation());

		// Points are in stage coordinates; tap turns y into the screen's top-down y before
		// touchDown and touchUp.
		WallpaperHost.tap(550 + 75, 190 + 75);
		WallpaperHost.tap(90 + 75, 190 + 75);
		System.out.println("tap on the cat, then the dog: sound 3 played " + played(3) + ", sound 4 played " + played(4));

		// The offset is only stored here; the root moves at the following render, so render runs
		// before its x is read.
		wallpaper.offsetChange(0.5f, 0, 0, 0, 0, 0);
		wallpaper.render();
		System.out.println("scroll to 0.5: root x " + WallpaperHost.root().getX());

		wallpaper.pause();
		wallpaper.resume();
		WallpaperHost.frames(wallpaper, 1);
		System.out.println("pause and resume: car x " + WallpaperHost.actor(CarSprite.class).posX);
	}

	private static boolean played(int key)
	{
		// Index 0 is unused so that key k lines up with soundIds' keys 1 to 4; wasResourcePlayed
		// takes the raw resource id, not the pool's sound id.
		int[] raw = {0, R.raw.sound1, R.raw.sound2, R.raw.sound3, R.raw.sound4};
		return shadowOf(StartActivity.soundPool).wasResourcePlayed(raw[key]);
	}
}
