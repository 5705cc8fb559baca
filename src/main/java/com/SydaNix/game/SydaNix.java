/*
 * Runs the libGDX application: create builds a SpriteBatch and a GameStateManager and starts the
 * state stack at MenuState, and each frame clears to white, updates the stack with the frame time
 * and draws it. Its static constants and flags are shared with the Android launcher, which reads
 * the SKU and store link and writes the reward and toast flags, while the static usefulHandler
 * gives game code its platform services.
 */
package com.SydaNix.game;

import com.SydaNix.game.states.GameStateManager;
import com.SydaNix.game.states.MenuState;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class SydaNix extends ApplicationAdapter {
	private SpriteBatch batch;
	private GameStateManager gsm;

	//Public static variables
	public static final int WIDTH = 480;
	public static final int HEIGHT = 800;
	public static final String TITLE = "50 IN 1";
	public static final String VERSION = "VER.1.0.8";
	public static final String PLAYSTORE_LINK = "https://play.google.com/store/apps/details?id=com.SydaNix.game";

	/**
	 * The launcher registers, buys and matches purchases against this identifier.
	 */
	public static final String SKU_UNLOCK_REMOVEADS = "unlock_levels_remove_ads";

	public static final String ldbrd_50_in_1_kids = "YOUR_LEADERBOARD_ID_50_IN_1_KIDS";
	public static final String ldbrd_50_in_1_adults = "YOUR_LEADERBOARD_ID_50_IN_1_ADULTS";
	public static final String ldbrd_50_in_1_legends = "YOUR_LEADERBOARD_ID_50_IN_1_LEGENDS";
	public static final String ldbrd_100_in_2_kids = "YOUR_LEADERBOARD_ID_100_IN_2_KIDS";
	public static final String ldbrd_100_in_2_adults = "YOUR_LEADERBOARD_ID_100_IN_2_ADULTS";
	public static final String ldbrd_100_in_2_legends = "YOUR_LEADERBOARD_ID_100_IN_2_LEGENDS";



	//Public Static Objects
	public static usefulHandler usefulhandler;
	//Public Static enums
	public enum GameMode {KID,ADULT,LEGEND};

	public static int FAIL_COUNT = 0;	//Counter for failed levels

	/**
	 * GET_REWARD and REWARD_AD_CLOSED are set by the launcher's rewarded-ad callbacks and are
	 * never cleared in this class or the launcher.
	 */
	public static boolean GET_REWARD = false;
	public static boolean REWARD_AD_CLOSED = false;

	public static boolean TOAST_MESSAGE = false;

	public SydaNix(usefulHandler usefulhandler) {
		// Assigns the static field, so all game code sees the handler of the most recently built
		// instance.
		this.usefulhandler = usefulhandler;
	}

	@Override
	public void create () {
		batch = new SpriteBatch();
		gsm = new GameStateManager();
		// Catching Back and Menu keeps Android from acting on them, leaving them to the game
		// states.
		Gdx.input.setCatchBackKey(true);
		Gdx.input.setCatchMenuKey(true);
		Gdx.gl.glClearColor(1.0f, 1.0f, 1.0f, 1.0f);
		gsm.push(new MenuState(gsm));
	}

	@Override
	public void render () {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Update runs before render so each frame draws the state advanced by that frame's delta.
		gsm.update(Gdx.graphics.getDeltaTime());
		gsm.render(batch);
	}

	public void resetAllLevels(){
		// Each of the six keys is written and flushed on its own; afterwards only the 50 kid mode
		// stays unlocked and the other five are locked.
		Gdx.app.getPreferences("SydaNix_settings").putBoolean("is50kidlocked",false).flush();
		Gdx.app.getPreferences("SydaNix_settings").putBoolean("is50adultlocked",true).flush();
		Gdx.app.getPreferences("SydaNix_settings").putBoolean("is50legendlocked",true).flush();
		Gdx.app.getPreferences("SydaNix_settings").putBoolean("is100kidlocked",true).flush();
		Gdx.app.getPreferences("SydaNix_settings").putBoolean("is100adultlocked",true).flush();
		Gdx.app.getPreferences("SydaNix_settings").putBoolean("is100legendlocked",true).flush();
	}
	
	@Override
	public void dispose () {
		batch.dispose();
	}
}
