/*
 * Draws a 200 by 300 balloons image that climbs a fixed step on each draw call, so its speed is
 * per frame, not per second. It keeps its place in posX and posY rather than the Actor's x and y,
 * and dispose frees the texture the constructor loaded.
 */
package com.app.livewallpaper.cartoonpark;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Disposable;

/**
 * Balloons that rise from below the scene to above its 1920 top, then start again. Every size is
 * in background pixels multiplied by CartoonParkWallpaper.scale.
 */
public class BalloonSprite extends Actor implements Disposable
{
	Texture balloonTexture;
	TextureRegion balloonRegion;
	float posX=0f,posY=0f;
	
	public BalloonSprite()
	{
		balloonTexture= new Texture (Gdx.files.internal("data/balloons.png"));
		balloonTexture.setFilter(TextureFilter.Linear,TextureFilter.Linear);
		balloonRegion= new TextureRegion(balloonTexture);
		reset();
	}
	
	/**
	 * Starts the balloons one full height (300) below the scene, so they enter it fully hidden.
	 */
	public void reset()
	{
		posX = 1150*CartoonParkWallpaper.scale;
		posY = -300*CartoonParkWallpaper.scale;
	}
	
	@Override
	public void draw (Batch batch, float parentAlpha)
	{
		posY += 2f*CartoonParkWallpaper.scale;
		// At scale 1, 1110 steps of 2 lift it from -300 to 1920, which is still drawn; the next
		// step gives 1922, so reset runs and that frame draws it at -300.
		if (posY > 1920*CartoonParkWallpaper.scale)
		{
			reset();
		}
		batch.draw(balloonRegion, posX, posY, 200*CartoonParkWallpaper.scale, 300*CartoonParkWallpaper.scale);
	}
	
	@Override
	public void dispose()
	{
		balloonTexture.dispose();
	}
}
