/*
 * Lets the tests run the live wallpaper without an Android libGDX backend. The overridden
 * initialize only keeps the listener, so start can install StandInScreen and an asset-backed
 * Gdx.files and then call create itself. The other helpers reach the scene through Gdx.input,
 * whose processor is the wallpaper's Stage, and drive it by whole frames and taps.
 */
package com.app.livewallpaper.cartoonpark;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.DefaultAndroidFiles;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.GdxNativesLoader;

import org.robolectric.Robolectric;

/**
 * The host's part under Robolectric: the live wallpaper service takes the listener that its own
 * onCreateApplication hands to initialize, on the stand-in screen of stubs/.
 */
public class WallpaperHost extends CartoonParkLiveWallpaper
{
	ApplicationListener listener;

	@Override
	public void initialize(ApplicationListener listener, AndroidApplicationConfiguration config)
	{
		this.listener = listener;
	}

	/** Starts the service on a width x height screen, runs create and returns the wallpaper. */
	static CartoonParkWallpaper start(int width, int height)
	{
		// Natives and StandInScreen come before onCreateApplication and create, because creating
		// the wallpaper builds textures through Gdx.gl and reads images through Gdx.files.
		GdxNativesLoader.load();
		WallpaperHost service = Robolectric.setupService(WallpaperHost.class);
		StandInScreen.install(width, height, 1 / 32f);
		Gdx.files = new DefaultAndroidFiles(service.getAssets(), service, false);
		service.onCreateApplication();
		service.listener.create();
		return (CartoonParkWallpaper) service.listener;
	}

	/** The root group that the stage which Gdx.input holds shows. */
	static Group root()
	{
		// The stage root's first child is the group holding the background and the sprites;
		// scrolling moves this group.
		return (Group) ((Stage) Gdx.input.getInputProcessor()).getRoot().getChildren().first();
	}

	static <T extends Actor> T actor(Class<T> type)
	{
		for (Actor actor : root().getChildren())
			if (type.isInstance(actor))
				return type.cast(actor);
		return null;
	}

	static void frames(CartoonParkWallpaper wallpaper, int count)
	{
		for (int i = 0; i < count; i++)
			wallpaper.render();
	}

	/** A tap at stage coordinates, given to the stage as the screen reports it, y from the top. */
	static void tap(float x, float y)
	{
		// With a 1920 height, a stage y of 250 becomes screen y 1670.
		int screenY = Gdx.graphics.getHeight() - (int) y;
		Gdx.input.getInputProcessor().touchDown((int) x, screenY, 0, 0);
		Gdx.input.getInputProcessor().touchUp((int) x, screenY, 0, 0);
	}
}
