/*
 * Checks the running wallpaper through WallpaperHost with a 1/32 s frame, so frame counts turn
 * into seconds, and into sprite steps at scale 1 on a 1080 by 1920 screen. clearStatics resets
 * static fields that would otherwise carry from one test to the next. StopRecordingSoundPool lets
 * pause be checked by the ids it passes to stop.
 */
package com.app.livewallpaper.cartoonpark;

import static com.app.livewallpaper.cartoonpark.WallpaperHost.actor;
import static com.app.livewallpaper.cartoonpark.WallpaperHost.frames;
import static com.app.livewallpaper.cartoonpark.WallpaperHost.root;
import static com.app.livewallpaper.cartoonpark.WallpaperHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.SoundPool;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperTest.StopRecordingSoundPool.class)
public class WallpaperTest
{
	/** Robolectric's sound pool, which also notes the sounds that are stopped. */
	@Implements(SoundPool.class)
	public static class StopRecordingSoundPool extends ShadowSoundPool
	{
		/**
		 * Static, since each pool gets its own shadow; clearStatics empties it before every test.
		 */
		static final List<Integer> stopped = new ArrayList<>();

		@Implementation
		protected void stop(int streamID)
		{
			stopped.add(streamID);
		}
	}

	@Before
	public void clearStatics()
	{
		CartoonParkWallpaper.scrollOffset = 0;
		CartoonParkWallpaper.resizePending = CartoonParkWallpaper.reloadPending = false;
		// A null pool makes onCreateApplication load the sounds again, into a pool that belongs to
		// this test.
		StartActivity.soundPool = null;
		CartoonParkLiveWallpaper.fitToHeight = true;
		StopRecordingSoundPool.stopped.clear();
	}

	private static void setMusic(boolean on)
	{
		RuntimeEnvironment.getApplication().getSharedPreferences("windmillwallpaper", Context.MODE_PRIVATE)
				.edit().putBoolean("music", on).commit();
	}

	private static boolean played(int resId)
	{
		return shadowOf(StartActivity.soundPool).wasResourcePlayed(resId);
	}

	@Test
	public void sceneFitsTheScreenHeightAndHoldsElevenActorsOverTheBackground()
	{
		CartoonParkWallpaper wallpaper = WallpaperHost.start(540, 960);
		// At 540 by 960 the scale is 0.5, so the background fitted to the 960 height is 1440 × 0.5
		// = 720 wide; the root holds it and eleven actors.
		assertEquals(0.5f, CartoonParkWallpaper.scale, 0f);
		assertEquals(12, root().getChildren().size);
		Actor background = root().getChildren().first();
		assertTrue(background instanceof Image);
		assertEquals(720f, background.getWidth(), 0f);
		assertEquals(960f, background.getHeight(), 0f);
		assertTrue(Gdx.input.getInputProcessor() instanceof Stage);
		assertEquals(1, wallpaper.particleList.size());
		assertEquals(960f, wallpaper.particleList.get(0).getEmitters().get(0).getSpawnWidth().getHighMax(), 0f);
	}

	@Test
	public void withoutFitToHeightTheBackgroundFitsTheWidthAlone()
	{
		CartoonParkLiveWallpaper.fitToHeight = false;
		WallpaperHost.start(1080, 1920);
		// With fitToHeight off only the background is added, scaled to the 1080 width: 1080 / 1440
		// = 0.75, so its 1920 height becomes 1440.
		assertEquals(1, root().getChildren().size);
		assertEquals(1440f, root().getChildren().first().getHeight(), 0f);
	}

	@Test
	public void frameActsTheStageAndDropsFinishedParticles()
	{
		CartoonParkWallpaper wallpaper = WallpaperHost.start(1080, 1920);
		// An effect with no emitters counts as complete, so the frame drops it and keeps only the
		// wallpaper's own particle.
		ParticleEffect finished = new ParticleEffect();
		wallpaper.particleList.add(finished);
		wallpaper.render();
		assertEquals(-515f + 3.5f, actor(CarSprite.class).posX, 0f);
		assertEquals(Arrays.asList(wallpaper.particle), wallpaper.particleList);
	}

	@Test
	public void scrollShiftsTheRootAtTheNextFrame()
	{
		CartoonParkWallpaper wallpaper = WallpaperHost.start(1080, 1920);
		// offsetChange only stores the offset. At the next render, an x offset of 0.5 shifts the
		// root left by half the background's excess width: (1440 − 1080) / 2 = 180.
		wallpaper.offsetChange(0.5f, 0, 0.25f, 0, 0, 0);
		assertEquals(0f, root().getX(), 0f);
		wallpaper.render();
		assertEquals(-180f, root().getX(), 0f);
	}

	@Test
	public void carStartsAgainOncePastTheRightEdge()
	{
		CartoonParkWallpaper wallpaper = WallpaperHost.start(1080, 1920);
		CarSprite car = actor(CarSprite.class);
		frames(wallpaper, 660);
		// 660 steps of 3.5 from -515 give 1795, which is still drawn; the next frame moves past
		// the limit, and reset puts the car at -515.
		assertEquals(1795f, car.posX, 0f);
		frames(wallpaper, 1);
		assertEquals(-515f, car.posX, 0f);
	}

	@Test
	public void partsTurnCloudsDriftAndAnimalsChangeFrames()
	{
		CartoonParkWallpaper wallpaper = WallpaperHost.start(1080, 1920);
		CatAnimation cat = actor(CatAnimation.class);
		DogAnimation dog = actor(DogAnimation.class);
		Actor cloudLeft = root().getChildren().get(2), cloudRight = root().getChildren().get(3);
		frames(wallpaper, 16); // 0.5 s at 1/32 s a frame
		assertSame(cat.frameRow[1], cat.frame);
		assertSame(dog.frameRow[1], dog.frame);
		frames(wallpaper, 64); // 2.5 s: half a turn in 5 s, a quarter in 10 s
		for (Class<? extends Actor> type : Arrays.asList(CarSprite.class, TreeSprite.class, HouseSprite.class))
			assertEquals(type.getSimpleName(), 180f, actor(type).getRotation(), 0.01f);
		assertEquals(90f, actor(SunSprite.class).getRotation(), 0.01f);
		frames(wallpaper, 560); // 20 s: half way from -400 to the background's right edge
		assertEquals(520f, cloudLeft.getX(), 0.5f);
		// After 1280 frames, or 40 s, the left cloud has covered 1840 from -400 at 46 a second and
		// sits at 1440. Two frames more wrap it below 0, while the right cloud is elsewhere.
		frames(wallpaper, 640); // 40 s
		assertEquals(1440f, cloudLeft.getX(), 0.5f);
		assertTrue(cloudRight.getX() < 1440f);
		frames(wallpaper, 2);
		assertTrue(cloudLeft.getX() < 0f);
	}

	@Test
	public void fishBubbleAndBalloonsStartAgainOnceTheyLeaveTheScene()
	{
		CartoonParkWallpaper wallpaper = WallpaperHost.start(1080, 1920);
		FishSprite fish = actor(FishSprite.class);
		BubbleSprite bubble = actor(BubbleSprite.class);
		BalloonSprite balloons = actor(BalloonSprite.class);
		// Frame counts add up: the bubble wraps after 266 frames, the fish after 800 and the
		// balloons after 1110, matching steps of 1.5, 2 and 2 per frame.
		frames(wallpaper, 266);
		assertEquals(459f, bubble.posY, 0f);
		frames(wallpaper, 1);
		assertEquals(60f, bubble.posY, 0f);
		frames(wallpaper, 533);
		assertEquals(-160f, fish.posX, 0f);
		frames(wallpaper, 1);
		assertEquals(1440f, fish.posX, 0f);
		frames(wallpaper, 309);
		assertEquals(1920f, balloons.posY, 0f);
		frames(wallpaper, 1);
		assertEquals(-300f, balloons.posY, 0f);
	}

	@Test
	public void tapsPlayTheCatAndDogSoundsAndPauseStopsAllFour()
	{
		CartoonParkWallpaper wallpaper = WallpaperHost.start(1080, 1920);
		// Taps are in stage coordinates: (600, 250) hits the cat, which plays sound3, and (150,
		// 250) hits the dog, which plays sound4.
		tap(600, 250);
		assertTrue(played(R.raw.sound3));
		assertFalse(played(R.raw.sound4));
		tap(150, 250);
		assertTrue(played(R.raw.sound4));
		wallpaper.pause();
		// pause passes the ids stored under keys 1 to 4 to stop, in key order.
		assertEquals(Arrays.asList(StartActivity.soundIds.get(1), StartActivity.soundIds.get(2),
				StartActivity.soundIds.get(3), StartActivity.soundIds.get(4)), StopRecordingSoundPool.stopped);
	}

	@Test
	public void musicOffAtTheNextBuildSilencesTapsAndPause()
	{
		setMusic(true);
		CartoonParkWallpaper wallpaper = WallpaperHost.start(1080, 1920);
		setMusic(false);
		// The music flag is read when the scene is built, so turning it off after start only
		// counts once resize and the next render have rebuilt the scene.
		wallpaper.resize(1080, 1920);
		wallpaper.render();
		tap(600, 250);
		tap(150, 250);
		wallpaper.pause();
		assertFalse(played(R.raw.sound3));
		assertFalse(played(R.raw.sound4));
		assertTrue(StopRecordingSoundPool.stopped.isEmpty());
	}

	@Test
	public void resumeRebuildsOnceAfterDisposeAndResizeAtTheNextFrame()
	{
		CartoonParkWallpaper wallpaper = WallpaperHost.start(1080, 1920);
		int textures = Texture.getNumManagedTextures();
		Object first = Gdx.input.getInputProcessor();
		wallpaper.resume();
		assertSame(first, Gdx.input.getInputProcessor());
		// dispose frees every managed texture. The resume after it rebuilds with a new Stage and
		// the same texture count, while a resume with the scene alive does nothing.
		wallpaper.dispose();
		assertEquals(0, Texture.getNumManagedTextures());
		wallpaper.resume();
		Object second = Gdx.input.getInputProcessor();
		assertNotSame(first, second);
		assertEquals(12, root().getChildren().size);
		assertEquals(textures, Texture.getNumManagedTextures());
		assertEquals(1, wallpaper.particleList.size());
		Image cloudRight = (Image) root().getChildren().get(3);
		// A nonzero handle shows that the right cloud's texture got a fresh id after the rebuild,
		// since StandInScreen never hands out 0 and a disposed texture's handle is 0.
		assertTrue(((TextureRegionDrawable) cloudRight.getDrawable()).getRegion().getTexture().getTextureObjectHandle() != 0);
		wallpaper.resume();
		assertSame(second, Gdx.input.getInputProcessor());
		wallpaper.resize(1080, 1920);
		// resize only marks a rebuild; render performs it, replacing the Stage without adding
		// textures.
		assertSame(second, Gdx.input.getInputProcessor());
		wallpaper.render();
		assertNotSame(second, Gdx.input.getInputProcessor());
		assertEquals(textures, Texture.getNumManagedTextures());
	}
}
