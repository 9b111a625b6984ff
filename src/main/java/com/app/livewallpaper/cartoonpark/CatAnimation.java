/*
 * Plays a looping three-frame animation from one sprite sheet at a fixed spot in the scene. Each
 * draw adds the frame time to stateTime and shows the frame for that time. Position and size come
 * from CartoonParkWallpaper.scale.
 */
package com.app.livewallpaper.cartoonpark;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Disposable;

public class CatAnimation extends Actor implements Disposable
{
	Texture sheet;
	TextureRegion[][] frameGrid;
	TextureRegion frame;
	TextureRegion[] frameRow;
	Animation animation;
	
	public float stateTime;	
	
	/**
	 * Static, so every instance draws at the same place.
	 */
	public static float posX,posY;
		
	public CatAnimation()
	{
		loadFrames();
		
	    resetPosition();		
		
		posY=190*CartoonParkWallpaper.scale;
	}
	
	public void resetPosition()
	{
		// Sets the same value as placeAtStart.
		posX = 550*CartoonParkWallpaper.scale;
	}
	
	public void placeAtStart()
	{
		posX = 550*CartoonParkWallpaper.scale;
	}
	
	@Override
	public void draw (Batch batch, float parentAlpha)
	{
		stateTime += Gdx.graphics.getDeltaTime();
		updateFrame();
		batch.draw(frame,posX,posY,150*CartoonParkWallpaper.scale,150*CartoonParkWallpaper.scale);
	}	
	
	public void updateFrame()
	{
		// Frames last 0.5 s and the animation loops: stateTime 1.2 gives frame 2, and 1.6 wraps
		// back to frame 0.
		frame= (TextureRegion)animation.getKeyFrame(stateTime, true);
	}	
	
	public void loadFrames()
	{
		sheet = new Texture(Gdx.files.internal("data/cat.png"));
		sheet.setFilter(TextureFilter.Linear,TextureFilter.Linear);
		// Cuts the sheet into three equal columns in a single row; the animation takes all three.
		frameGrid= TextureRegion.split(sheet,sheet.getWidth()/3,sheet.getHeight());
		frameRow = new TextureRegion[3];
		frameRow[0] = frameGrid[0][0];
		frameRow[1]= frameGrid[0][1];
		frameRow[2] = frameGrid[0][2];
		animation = new Animation(0.5f, frameRow);		
	}
	
	@Override
	public void dispose() 
	{
		sheet.dispose();
	}
}
