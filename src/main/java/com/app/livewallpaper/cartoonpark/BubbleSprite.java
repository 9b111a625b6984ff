/*
 * Draws a 60 by 60 bubble image that rises 1.5 per draw call, whatever the frame time, and is put
 * back at its start by reset once above 460. Like the other sprites it keeps its own posX and
 * posY, and dispose frees the texture it loaded.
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
 * Bubble that rises from near the bottom of the scene and starts again 400 higher. Every size is
 * in background pixels multiplied by CartoonParkWallpaper.scale.
 */
public class BubbleSprite extends Actor implements Disposable
{
	Texture bubbleTexture;
	TextureRegion bubbleRegion;
	float posX=0f,posY=0f;
	
	public BubbleSprite()
	{
		bubbleTexture= new Texture (Gdx.files.internal("data/bubble.png"));
		bubbleTexture.setFilter(TextureFilter.Linear,TextureFilter.Linear);
		bubbleRegion= new TextureRegion(bubbleTexture);
		reset();
	}
	
	public void reset()
	{
		posX = 1000*CartoonParkWallpaper.scale;
		posY = 60*CartoonParkWallpaper.scale;
	}
	
	@Override
	public void draw (Batch batch, float parentAlpha)
	{
		posY += 1.5f*CartoonParkWallpaper.scale;
		// At scale 1, 266 steps take it from 60 to 459, which is still drawn; the next gives
		// 460.5, over the limit, so it draws at 60.
		if (posY > 460*CartoonParkWallpaper.scale)
		{
			reset();
		}
		batch.draw(bubbleRegion, posX, posY, 60*CartoonParkWallpaper.scale, 60*CartoonParkWallpaper.scale);
	}
	
	@Override
	public void dispose()
	{
		bubbleTexture.dispose();
	}
}
