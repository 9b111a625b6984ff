/*
 * Draws a 160 by 80 fish image that moves left 2 per draw call, a per-frame speed, and is put back
 * at the right by reset once wholly past the left edge. Its place is kept in posX and posY, not
 * the Actor's x and y, and dispose frees the texture the constructor loaded.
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
 * Fish that swims right to left near the bottom of the scene, then starts again off the right
 * edge. Every size is in background pixels multiplied by CartoonParkWallpaper.scale.
 */
public class FishSprite extends Actor implements Disposable
{
	Texture fishTexture;
	TextureRegion fishRegion;
	float posX=0f,posY=0f;
	
	public FishSprite()
	{
		fishTexture= new Texture (Gdx.files.internal("data/fish.png"));
		fishTexture.setFilter(TextureFilter.Linear,TextureFilter.Linear);
		fishRegion= new TextureRegion(fishTexture);
		reset();
	}
	
	/**
	 * Starts the fish at the background's right edge, 40 above the bottom.
	 */
	public void reset()
	{
		posX = 1440*CartoonParkWallpaper.scale;
		posY = 40*CartoonParkWallpaper.scale;
	}
	
	@Override
	public void draw (Batch batch, float parentAlpha)
	{
		// At scale 1, 800 steps take it from 1440 to -160, which is still drawn just off the left
		// edge; the next gives -162, and it draws at 1440 again.
		posX -= 2f*CartoonParkWallpaper.scale;
		// 160 wide, so it has left the scene once it is a full width left of the origin.
		if (posX < -160*CartoonParkWallpaper.scale)
		{
			reset();
		}
		batch.draw(fishRegion, posX, posY, 160*CartoonParkWallpaper.scale, 80*CartoonParkWallpaper.scale);
	}
	
	@Override
	public void dispose()
	{
		fishTexture.dispose();
	}
}
