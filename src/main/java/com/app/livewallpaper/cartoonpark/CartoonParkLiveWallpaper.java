/*
 * Starts the wallpaper when Android creates the libGDX application: it fills the shared prefs
 * field, loads the sounds only if no pool exists yet, and hands libGDX a new CartoonParkWallpaper
 * with a default configuration.
 */
package com.app.livewallpaper.cartoonpark;

import android.content.SharedPreferences;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;

/**
 * The live wallpaper service that Android binds. It hands a new CartoonParkWallpaper to libGDX.
 */
public class CartoonParkLiveWallpaper extends AndroidLiveWallpaperService
{
	/**
	 * The "windmillwallpaper" preferences, shared with StartActivity and ConsentDialog.
	 */
	public static SharedPreferences prefs;
	/**
	 * The background fits the screen height, so it runs wider than the screen for scrolling.
	 */
	public static boolean fitToHeight = true;
	
	@Override
	public void onCreateApplication()
	{
		super.onCreateApplication();
		// Same file name and mode as StartActivity, so both read and write the same "music" flag.
		prefs = getSharedPreferences("windmillwallpaper", MODE_PRIVATE);
		// The wallpaper can run without the app ever being opened.
		if(StartActivity.soundPool == null)
			StartActivity.loadSounds(this);
		initialize(new CartoonParkWallpaper(), new AndroidApplicationConfiguration());
	}
}
