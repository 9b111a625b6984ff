/*
 * Builds the launcher screen in code: a Music checkbox that writes the "music" flag to the
 * "windmillwallpaper" preferences, and a button that opens the system chooser with
 * CartoonParkLiveWallpaper preselected. The static soundPool and soundIds are shared with the
 * wallpaper service, which calls loadSounds itself when the pool is still null. onCreate always
 * calls loadSounds, so each start replaces both fields. The information dialog is requested once
 * the layout is set.
 */
package com.app.livewallpaper.cartoonpark;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import java.util.HashMap;

/**
 * Launcher screen: loads the sounds, shows the information dialog when needed, switches "music"
 * and opens the system's live wallpaper chooser on this wallpaper.
 */
public class StartActivity extends Activity
{
	public static SoundPool soundPool;
	/**
	 * Sound ids under keys 1 to 4.
	 */
	public static HashMap<Integer, Integer> soundIds;
	
	/**
	 * Makes a pool of at most four streams at once on the music stream and stores the id that load
	 * returns for each sound. Those pool ids, not the raw resource ids, are what play and stop
	 * take. SoundPool loads asynchronously, so a sound may not be ready when this returns.
	 */
	public static void loadSounds(Context context)
	{
		soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		soundIds = new HashMap<Integer, Integer>();
		soundIds.put(1, soundPool.load(context, R.raw.sound1, 1));
		soundIds.put(2, soundPool.load(context, R.raw.sound2, 1));
		soundIds.put(3, soundPool.load(context, R.raw.sound3, 1));
		soundIds.put(4, soundPool.load(context, R.raw.sound4, 1));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		loadSounds(this);
		final SharedPreferences prefs = getSharedPreferences("windmillwallpaper", MODE_PRIVATE);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		
		CheckBox music = new CheckBox(this);
		music.setText("Music");
		// Music counts as on until the flag is first written.
		music.setChecked(prefs.getBoolean("music", true));
		music.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton button, boolean isChecked)
			{
				prefs.edit().putBoolean("music", isChecked).commit();
			}
		});
		layout.addView(music);
		
		Button set = new Button(this);
		set.setText("Set wallpaper");
		set.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
				intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
						new ComponentName(StartActivity.this, CartoonParkLiveWallpaper.class));
				startActivity(intent);
			}
		});
		layout.addView(set);
		setContentView(layout);
		
		ConsentDialog.showConsentIfNeeded(this);
	}
}
