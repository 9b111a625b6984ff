/*
 * Runs the live wallpaper: it builds a scrolling park scene on a scene2d stage, draws a particle
 * effect over it, and reacts to home-screen scrolling and lifecycle events. create sets up the
 * batch and particles and calls loadAssets. loadAssets computes the static scale that every sprite
 * reads, then builds the clouds, sprites and a fresh stage. resize and dispose only set flags, and
 * render and resume act on them later. Each frame, render shifts the root group by the static
 * scrollOffset set in offsetChange, then draws the particles with a separate batch.
 */
package com.app.livewallpaper.cartoonpark;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidWallpaperListener;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Disposable;

import java.util.ArrayList;

public class CartoonParkWallpaper implements ApplicationListener, AndroidWallpaperListener
{
	private Texture backgroundTexture,cloudTexture;
	private SunSprite sun;
	private TreeSprite tree;
	private HouseSprite house;
	ParticleEffect particleEffect;
	ArrayList<ParticleEffect> particleList;
	ParticleEffectPool particlePool;
	ParticleEffect particle;
	private FishSprite fish;
	private CarSprite car;
	private CatAnimation cat;
	private DogAnimation dog;
	private BalloonSprite balloons;
	private BubbleSprite bubble;
	private Group root ;
	private Image background,cloudLeft,cloudRight;
	
	private com.badlogic.gdx.graphics.g2d.SpriteBatch spriteBatch ;
	private Stage stage;
		
	ArrayList<TextureRegion> cloudRegions = new ArrayList();
	private static boolean texturesLoaded = false;
	static boolean resizePending = false, reloadPending=false;
	
	/**
	 * Horizontal wallpaper offset reported by Android, from 0 on the first home page to 1 on the
	 * last.
	 */
	public static float scrollOffset=0.0f;	
	/**
	 * Ratio of screen to background image. Every sprite reads it in its constructor and in draw,
	 * so loadAssets must set it before any sprite is created.
	 */
	public static float scale=1f;
	
	private float screenHeight=800,screenWidth=480,scaleFactor;
	private boolean musicEnabled = true;
	/**
	 * After loadAssets this holds the larger screen side; the particle emitter spawns over a
	 * square of this size.
	 */
	float worldSize=1920;
	
	/**
	 * Lets code outside this class ask for a rebuild; render clears the flag and rebuilds on its
	 * next frame.
	 */
	public static void setResizePending(boolean isResize)
	{
		resizePending = isResize;
	}
	
	@Override
	public void create()
	{
		spriteBatch = new com.badlogic.gdx.graphics.g2d.SpriteBatch();
		screenWidth = Gdx.graphics.getWidth();
		screenHeight = Gdx.graphics.getHeight();
		// Scales particle size and speed to the screen: a 1920 pixel tall screen gives 1, and a
		// 1280 pixel tall one gives about 0.67.
		scaleFactor = screenHeight / 1920f;
		
		loadAssets();
		
		// particle effect
		particleEffect = new ParticleEffect();
		particleEffect.load(Gdx.files.internal("data/lx.p"), Gdx.files.internal("data"));
		
		// Only the first emitter is tuned. Particle width and speed grow with scaleFactor, and the
		// spawn area is widened to worldSize in both directions.
		particleEffect.getEmitters().get(0).getXScale().setLow(100*scaleFactor,150*scaleFactor);
		particleEffect.getEmitters().get(0).getXScale().setHigh(200*scaleFactor,400*scaleFactor);
		particleEffect.getEmitters().get(0).getVelocity().setHigh(500*scaleFactor,1000*scaleFactor);
		particleEffect.getEmitters().get(0).getSpawnWidth().setLowMin(worldSize);
		particleEffect.getEmitters().get(0).getSpawnWidth().setLowMax(worldSize);
		particleEffect.getEmitters().get(0).getSpawnWidth().setHighMin(worldSize);
		particleEffect.getEmitters().get(0).getSpawnWidth().setHighMax(worldSize);		
		particleEffect.getEmitters().get(0).getSpawnHeight().setLowMin(worldSize);
		particleEffect.getEmitters().get(0).getSpawnHeight().setLowMax(worldSize);
		particleEffect.getEmitters().get(0).getSpawnHeight().setHighMin(worldSize);
		particleEffect.getEmitters().get(0).getSpawnHeight().setHighMax(worldSize);
		
		// The pool starts with room for 5 effects and keeps at most 10 free ones.
		particlePool= new ParticleEffectPool(particleEffect, 5, 10);
		particleList= new ArrayList<ParticleEffect>();
		
		particle =  particlePool.obtain();
		// Placed at the horizontal centre and at 1.3 times worldSize, above the top of the screen.
		particle.setPosition(screenWidth/2, 1.3f*worldSize);
		particleList.add(particle);
	}
	
	public void loadAssets()
	{		
		screenWidth = Gdx.graphics.getWidth();
		screenHeight = Gdx.graphics.getHeight();		
		// Read again on every load, so a changed preference takes effect at the next resize or
		// resume.
		musicEnabled = CartoonParkLiveWallpaper.prefs.getBoolean("music",true);
		//Background
		if(backgroundTexture!=null)
			backgroundTexture.dispose();
		backgroundTexture = new Texture(Gdx.files.internal("data/day.jpg"));
		// Set before the checks below, so the clouds and sprites are built whenever fitToHeight is
		// set.
		texturesLoaded = true;
		backgroundTexture.setFilter(TextureFilter.Linear,TextureFilter.Linear);
		background = new Image(backgroundTexture); 
		background.setPosition(0f,0f);  
		if(CartoonParkLiveWallpaper.fitToHeight)
		{
			// The Image starts at the texture's own size, so this maps image height to screen
			// height. For example, a 1920 tall image on a 1280 tall screen gives scale 0.667, and
			// the width shrinks by the same factor, leaving extra width to scroll across.
			scale = screenHeight/background.getHeight();
			background.setSize(background.getWidth()*scale,screenHeight);
		}		
		else
		{
			// Otherwise the image fills the screen width and its height follows the same ratio.
			scale = screenWidth/background.getWidth();
			background.setSize(screenWidth,background.getHeight()*scale);
		}	
		
		
		if(screenHeight>screenWidth)
			worldSize = screenHeight;
		else
			worldSize = screenWidth;
		
		if(texturesLoaded && CartoonParkLiveWallpaper.fitToHeight)
		{
			//clouds			
			for(TextureRegion region : cloudRegions)
				region.getTexture().dispose();
			// The previous load's cloud textures are released just above, before two new ones are
			// loaded.
			cloudRegions.clear();
			for(int i=0;i<2;i++)
			{
				cloudTexture = new Texture("data/cloud"+(i+1)+".png");		
				cloudTexture.setFilter(TextureFilter.Linear,TextureFilter.Linear);
				cloudRegions.add(new TextureRegion(cloudTexture));
			}
			
			cloudLeft= new Image(cloudRegions.get(0));		
			cloudLeft.setSize(cloudLeft.getWidth()*scale, cloudLeft.getHeight()*scale);
			// Starts one cloud width left of the screen and two cloud heights below the top.
			cloudLeft.setPosition(-cloudLeft.getWidth(), (screenHeight-2*cloudLeft.getHeight()));
			
			cloudRight= new Image(cloudRegions.get(1));	
			cloudRight.setSize(cloudRight.getWidth()*scale, cloudRight.getHeight()*scale);
			// Starts three widths to the left, so it enters later than the left cloud.
			cloudRight.setPosition(-3*cloudRight.getWidth(), (screenHeight-3*cloudRight.getHeight()));
								
			RunnableAction cloudLeftComplete = Actions.run(new Runnable() {
				public void run() {
					cloudLeft.setPosition(-cloudLeft.getWidth(), (screenHeight-2*cloudLeft.getHeight()));
				}
			});
			RunnableAction cloudRightComplete = Actions.run(new Runnable() {
				public void run() {
					cloudRight.setPosition(-3*cloudRight.getWidth(), (screenHeight-3*cloudRight.getHeight()));
				}
			});
			
	
			// Each cloud glides to the background's right edge, over 40 s for the left one and 50
			// s for the right. The run action then snaps it back to its start, and the repeat
			// begins again.
			com.badlogic.gdx.scenes.scene2d.actions.SequenceAction left = Actions.sequence(Actions.moveTo(background.getWidth(), (screenHeight-cloudLeft.getHeight()*2),40), cloudLeftComplete);
			com.badlogic.gdx.scenes.scene2d.actions.SequenceAction right = Actions.sequence(Actions.moveTo(background.getWidth(),  (screenHeight-cloudRight.getHeight()*3),50), cloudRightComplete );
			
			RepeatAction cloudLeftA = Actions.repeat(-1, left );
			RepeatAction cloudRightA = Actions.repeat(-1, right );
			cloudLeft.addAction(cloudLeftA);
			cloudRight.addAction(cloudRightA);	
			
			//Load All Other Sprites
			fish = new FishSprite();
			fish.reset();
			
			car = new CarSprite();
			car.resetX();
			
			tree = new TreeSprite();
			tree.resetX();		
			
			house = new HouseSprite();
			house.resetX();
			
			bubble = new BubbleSprite();
			bubble.reset();
			
			cat = new CatAnimation();
			// Sets the shared drawing position. The setSize and setPosition calls, using the same
			// numbers, set the actor bounds that decide where taps land.
			cat.placeAtStart();
			cat.setSize(150*scale,150*scale);
			
			dog = new DogAnimation();
			dog.placeAtStart();
			dog.setSize(150*scale,150*scale);
			
			balloons = new BalloonSprite();
			balloons.reset();
			
			sun = new SunSprite();	
			
			cat.setPosition(550*scale,190*scale);
			dog.setPosition(90*scale,190*scale);
			
			cat.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {  
	            @Override  
	            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {  
				   	{
					   	// Plays only when music is enabled. autoPause pauses the streams already
					   	// playing, then entry 3 of soundIds plays once at full volume and normal
					   	// rate.
					   	if(musicEnabled)
					   	{
							StartActivity.soundPool.autoPause();
							StartActivity.soundPool.play(StartActivity.soundIds.get(3), 1, 1, 0, 0, 1);
					   	}
				   	}
	                super.touchUp(event, x, y, pointer, button);  
	            }  
	        }); 
			
			dog.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {  
	            @Override  
	            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {  
				   	{
					   	// Works like the cat listener, but plays entry 4 of soundIds.
					   	if(musicEnabled)
					   	{
							StartActivity.soundPool.autoPause();
							StartActivity.soundPool.play(StartActivity.soundIds.get(4), 1, 1, 0, 0, 1);
					   	}
				   	}
	                super.touchUp(event, x, y, pointer, button);  
	            }  
	        }); 		
		}		
		
		// A new stage and root are built on every load, and input is pointed at the new stage. The
		// last load's sprites and stage are freed first.
		if(root!=null)
			for(Actor actor : root.getChildren())
				if(actor instanceof Disposable) ((Disposable)actor).dispose();
		root = new Group();
		root.setPosition(0, 0);
		if(stage!=null)
			stage.dispose();
		stage = new Stage();		
		// Input must go to the new stage, or the cat and dog listeners would receive no taps.
		Gdx.input.setInputProcessor(stage);
		
		// add the background first as it is at the back ground
		root.addActor(background);	
		
		// Actors are drawn in the order they are added, so later ones appear on top.
		if(texturesLoaded && CartoonParkLiveWallpaper.fitToHeight)
		{	
			root.addActor(sun);	
			root.addActor(cloudLeft);
			root.addActor(cloudRight);
			root.addActor(tree);
			root.addActor(house);
			root.addActor(cat);
			root.addActor(dog);
			root.addActor(bubble);
			root.addActor(car);
			root.addActor(fish);
			root.addActor(balloons);
		}
		
		stage.addActor(root); 
	}
	
	@Override
	public void dispose() 
	{		
		// Releases textures, the stage, the batch and particles, then sets reloadPending so that
		// resume() rebuilds everything.
		if(backgroundTexture!=null)
		{
			backgroundTexture.dispose();
		}
		
		if(cloudTexture!=null)
		{
			cloudTexture.dispose();
		}	
		for(TextureRegion region : cloudRegions)
			region.getTexture().dispose();
		if(root!=null)
			for(Actor actor : root.getChildren())
				if(actor instanceof Disposable) ((Disposable)actor).dispose();
		
		if (stage != null) 
		{
			stage.dispose();
			stage = null;
		}
		if(spriteBatch!=null)
		{
			spriteBatch.dispose();
		}
		
		if (particleEffect != null)
		particleEffect.dispose();
		if(particle!=null)
		particle.dispose();
		if(particlePool!=null)
		particlePool.clear();
		if(particleList!=null)
		particleList.clear();
		
		reloadPending=true;
	}
	
	
	@Override
	public void render()
	{
		// A resize only sets this flag; the rebuild happens here, once, at the start of the next
		// frame.
		if (resizePending)
		{
			resizePending = false;
			loadAssets();
		}
		
		// Keeps the particle batch in screen pixels even after the screen size changes.
		spriteBatch.getProjectionMatrix().setToOrtho2D(0,0,Gdx.graphics.getWidth(),Gdx.graphics.getHeight());
		Gdx.graphics.getDeltaTime();
		Gdx.gl.glClearColor(1f,1f,1f,1f); 
		Gdx.gl.glClear(Gdx.gl.GL_COLOR_BUFFER_BIT);		
		
		try//Stage
		{
			screenWidth = Gdx.graphics.getWidth();
			screenHeight = Gdx.graphics.getHeight();
			stage.act();
			stage.draw();
	        // Shifts the scene left by the scrolled share of the extra width. With scrollOffset
	        // 0.5, a 1440 wide background and a 1080 wide screen, root x becomes -0.5 × 360 =
	        // -180. The stage is drawn before this line, so the new position shows from the next
	        // frame.
	        root.setPosition(-scrollOffset*(background.getWidth()-screenWidth), 0);  
		}
		catch(Exception ex)
		{
			// skip this frame
		}
		
		//Particles
		try
		{
			spriteBatch.begin();
			for(int i=0;i<particleList.size();i++)
			{
				particleList.get(i).draw(spriteBatch, Gdx.graphics.getDeltaTime());
			}
			spriteBatch.end();
			
			for(int i=0;i<particleList.size();i++)
			{
				// Finished effects are dropped from the list after this frame's drawing.
				if(particleList.get(i).isComplete())
					particleList.remove(i);
			}			
		}
		catch(Exception ex)
		{
			// skip this frame
		}		
	}	
	
	@Override
	public void resize (int width, int height)
	{
	    // Only marks a rebuild; render does the work.
	    resizePending=true;
	}
	
	  
	@Override
	public void pause ()
	{
		// When music is enabled, pauses all streams and stops entries 1 to 4 of soundIds.
		if(musicEnabled)
		{
		   StartActivity.soundPool.autoPause();
		   StartActivity.soundPool.stop(StartActivity.soundIds.get(1));
		   StartActivity.soundPool.stop(StartActivity.soundIds.get(2));
		   StartActivity.soundPool.stop(StartActivity.soundIds.get(3));
		   StartActivity.soundPool.stop(StartActivity.soundIds.get(4));
	    }
	}

	  
	@Override
	public void resume ()
	{
		// Consumes the flag set in dispose(), so assets are rebuilt only once per release.
		if(reloadPending)
		{
			reloadPending=false;
			// create builds a new batch, new assets and a new particle effect, replacing what
			// dispose released.
			create();
		} 
	}

	//AndroidWallpaperListener   
	@Override    
	public void offsetChange (float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset)	    
	{
		// Only the horizontal offset is kept; render reads it every frame.
		scrollOffset=xOffset;
	} 	 
	
	/**
	 * Required by AndroidWallpaperListener; preview changes and icon drops do nothing here.
	 */
	public void previewStateChange (boolean isPreview) 
	{
	}

	public void iconDropped (int x, int y)
	{
	}
}
