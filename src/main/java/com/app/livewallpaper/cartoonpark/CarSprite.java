/*
 * Draws a car body with two spinning wheels that drives left to right across the scene and then
 * starts over. Each draw call moves the car one fixed step. A repeating rotate action on the
 * actor, run when the stage acts, turns the wheels. Every size and offset is multiplied by
 * CartoonParkWallpaper.scale, so that value must be set before the sprite is built.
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

public class CarSprite extends Actor implements Disposable	
{
	/**
	 * Both textures belong to this actor and are freed in dispose.
	 */
	Texture bodyTexture,wheelTexture;
	TextureRegion carBody,wheelRegion;
	RepeatAction action = null;
	/**
	 * The sprite's own drawing position in scaled units; the Actor's x and y are not used for
	 * drawing.
	 */
	float posX=0f,posY=0f;
	public float elapsed;
	
	public CarSprite()
	{		
		loadTextures();
		resetX();		
		posY = 160*CartoonParkWallpaper.scale;
	}	
	
	public void resetX()
	{
		// One car width left of zero, so the car starts fully out of view and slides in.
		posX = -515*CartoonParkWallpaper.scale;		
	}	
	
	/**
	 * Draws the body, then the wheels 110 and 325 units right of and 35 below the body corner.
	 * Each wheel is 85 square and turns about its centre by the negated actor rotation.
	 */
	@Override
	public void draw (Batch batch, float parentAlpha) 
	{     elapsed += Gdx.graphics.getDeltaTime();
     // The position moves before anything is drawn, so the body and both wheels use this frame's
     // posX.
     updatePosition();
		// main body
		batch.draw(carBody,
						// x, y
						posX,posY,
						
						// width, height
						515*CartoonParkWallpaper.scale, 200*CartoonParkWallpaper.scale);
						
		// left wheel
		batch.draw(wheelRegion,
						// x, y
						posX+110*CartoonParkWallpaper.scale,posY-35*CartoonParkWallpaper.scale,
						
						//originX,originY
						85*CartoonParkWallpaper.scale/2,
						85*CartoonParkWallpaper.scale/2,
						
						// width, height
						85*CartoonParkWallpaper.scale,85*CartoonParkWallpaper.scale,
						
						// scaling
						1f,1f,
						
						//rotation
						-getRotation(),
						
						//clockwise 
						true);
						
		// right wheel
					batch.draw(wheelRegion,
						// x, y
						posX+325*CartoonParkWallpaper.scale,posY-35*CartoonParkWallpaper.scale,
						
						//originX,originY
						85*CartoonParkWallpaper.scale/2,
						85*CartoonParkWallpaper.scale/2,
						
						// width, height
						85*CartoonParkWallpaper.scale,85*CartoonParkWallpaper.scale,
						
						// scaling
						1f,1f,
						
						//rotation
						-getRotation(),
						
						//clockwise 
						true);
	}	
	
	
	public void updatePosition() 
	{
		// The step is per frame, not per second, so the speed follows the frame rate. At scale 1
		// the trip from -515 to past 1795 takes 2310 / 3.5 = 660 frames.
		posX +=3.5f*CartoonParkWallpaper.scale;
		if (posX>1795*CartoonParkWallpaper.scale)
		{
			resetX();
		}
		
	}	
	

	
	
	public void loadTextures()
	{
		// load the body texture
		bodyTexture= new Texture (Gdx.files.internal("data/car2.png"));
		bodyTexture.setFilter(TextureFilter.Linear,TextureFilter.Linear);
		carBody = new TextureRegion(bodyTexture);
			
		// load the wheel texture
		wheelTexture= new Texture (Gdx.files.internal("data/dwheel.png"));
		wheelTexture.setFilter(TextureFilter.Linear,TextureFilter.Linear);
		wheelRegion= new TextureRegion(wheelTexture);
		// A count of -1 repeats without end, adding 360 degrees every 5 s. Because draw negates
		// the rotation, the wheels turn the other way from the spinning images in the tree and
		// house sprites.
		addAction(Actions.repeat(-1,Actions.rotateBy(360f,5f)));
	}
	
	@Override
	public void dispose() 
	{
		bodyTexture.dispose();
		wheelTexture.dispose();
	}
}
