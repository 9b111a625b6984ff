/*
 * Draws a fixed trunk-like body image with a 400 square image above it that spins about its
 * centre. A repeating rotate action on the actor supplies the rotation that draw passes to the
 * upper image. All sizes and offsets follow CartoonParkWallpaper.scale.
 */
package com.app.livewallpaper.cartoonpark;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.utils.Disposable;

public class TreeSprite extends Actor implements Disposable	
{
	Texture bodyTexture,headTexture;
	TextureRegion bodyRegion,headRegion;
	RepeatAction action = null;
	/**
	 * The sprite's own drawing position in scaled units; the actor's x and y are not used.
	 */
	float posX=0f,posY=0f;
	public float elapsed;
	
	public TreeSprite()
	{		
		loadTextures();
		resetX();		
		posY = 250*CartoonParkWallpaper.scale;
	}
	
	public void resetX()
	{
		// A fixed spot; nothing in this class moves it afterwards.
		posX = 250*CartoonParkWallpaper.scale;		
	}		
	
	/**
	 * The body is 200 by 260. The head starts 95 left of and 50 above the body corner, so its
	 * centre falls near the body's middle. Rotation uses the actor's angle, the opposite sign to
	 * the car wheels.
	 */
	@Override
	public void draw (Batch batch, float parentAlpha) 
	{
		elapsed += Gdx.graphics.getDeltaTime();	
		// main body
		batch.draw(bodyRegion,
						// x, y
						posX,posY,
						
						// width, height
						200*CartoonParkWallpaper.scale, 260*CartoonParkWallpaper.scale);
						
		// head
		batch.draw(headRegion,
						// x, y
						posX-95*CartoonParkWallpaper.scale,posY+50*CartoonParkWallpaper.scale,
						
						//originX,originY
						400*CartoonParkWallpaper.scale/2,
						400*CartoonParkWallpaper.scale/2,
						
						// width, height
						400*CartoonParkWallpaper.scale,400*CartoonParkWallpaper.scale,
						
						// scaling
						1f,1f,
						
						//rotation
						getRotation(),
						
						//clockwise 
						true);
		
	}	
	
	
	public void loadTextures()
	{
		// load the body texture
		bodyTexture= new Texture (Gdx.files.internal("data/g.png"));
		bodyTexture.setFilter(TextureFilter.Linear,TextureFilter.Linear);
		bodyRegion= new TextureRegion(bodyTexture);
			
		// load the head texture
		headTexture= new Texture (Gdx.files.internal("data/p.png"));
		
		headTexture.setFilter(TextureFilter.Linear,TextureFilter.Linear);
		headRegion = new TextureRegion(headTexture);

		// One full turn every 5 s, repeated without end.
		addAction(Actions.repeat(-1,Actions.rotateBy(360f,5f)));
	}
	
	// make sure you clean up you resources
	@Override
	public void dispose() 
	{
		bodyTexture.dispose();
		headTexture.dispose();
	}
}
