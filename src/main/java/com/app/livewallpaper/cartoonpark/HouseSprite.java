/*
 * Draws a fixed body image with a larger square image on top that spins about its own centre. A
 * repeating rotate action, run when the stage acts, changes the actor rotation that draw passes to
 * the upper image. Every size and offset follows CartoonParkWallpaper.scale, so that value must be
 * set before construction.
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

public class HouseSprite extends Actor implements Disposable	
{
	Texture bodyTexture,headTexture;
	TextureRegion bodyRegion,headRegion;
	RepeatAction action = null;
	/**
	 * The sprite's own drawing position in scaled units; the actor's x and y are not used for
	 * drawing.
	 */
	float posX=0f,posY=0f;
	public float elapsed;
	
	public HouseSprite()
	{		
		loadTextures();
		resetX();		
		posY = 225*CartoonParkWallpaper.scale;
	}
	
	public void resetX()
	{
		// A fixed spot; nothing in this class moves it afterwards.
		posX =850*CartoonParkWallpaper.scale;		
	}		
	
	/**
	 * The body is 120 by 300. The 400 square head starts 145 left of and 60 above the body corner,
	 * which puts its centre near the body's middle. Its origin is at its centre, so it spins in
	 * place.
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
						120*CartoonParkWallpaper.scale, 300*CartoonParkWallpaper.scale
						);
						
		// head
		batch.draw(headRegion,
						// x, y
						posX-145*CartoonParkWallpaper.scale,posY+60*CartoonParkWallpaper.scale,
						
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
		bodyTexture= new Texture (Gdx.files.internal("data/g1.png"));
		bodyTexture.setFilter(TextureFilter.Linear,TextureFilter.Linear);
		bodyRegion= new TextureRegion(bodyTexture);
				
		// load the head texture
		headTexture= new Texture (Gdx.files.internal("data/p1.png"));		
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
