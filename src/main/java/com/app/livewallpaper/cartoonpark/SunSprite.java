/*
 * Draws a sun image that turns slowly in place. A repeating rotate action, run when the stage
 * acts, changes the actor rotation, and draw passes it on with the origin at the image centre.
 * Size and position follow CartoonParkWallpaper.scale.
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

public class SunSprite extends Actor implements Disposable	
{
	Texture sunTexture;
	TextureRegion sunRegion;
	RepeatAction action = null;
	/**
	 * Drawing position in scaled units; the actor's x and y are not used.
	 */
	float posX=0f,posY=0f;
	public float elapsed;
	
	public SunSprite()
	{		
		loadTexture();
		resetX();		
		posY = 1100*CartoonParkWallpaper.scale;
	}
	
	public void resetX()
	{
		posX = 150*CartoonParkWallpaper.scale;		
	}	
	
	/**
	 * The image is 175 square and rotates about its centre, at 87.5 scaled units in each
	 * direction.
	 */
	@Override
	public void draw (Batch batch, float parentAlpha) 
	{
		elapsed += Gdx.graphics.getDeltaTime();			
		// sun
		batch.draw(sunRegion,
						// x, y
						posX,posY,
						
						//originX,originY
						175*CartoonParkWallpaper.scale/2,
						175*CartoonParkWallpaper.scale/2,
						
						// width, height
						175*CartoonParkWallpaper.scale, 175*CartoonParkWallpaper.scale,
						
						// scaling
						1f,1f,
						
						//rotation
						getRotation(),
						
						//clockwise 
						true);				
	}	
	
	
	public void loadTexture()
	{
		sunTexture= new Texture (Gdx.files.internal("data/sun.png")); 
		sunTexture.setFilter(TextureFilter.Linear,TextureFilter.Linear);
		sunRegion= new TextureRegion(sunTexture);
		// Turns 360 degrees every 10 s, twice as slowly as the other spinning sprites.
		addAction(Actions.repeat(-1,Actions.rotateBy(360f,10f)));
	}
	
	@Override
	public void dispose() 
	{
		sunTexture.dispose();
	}
}
