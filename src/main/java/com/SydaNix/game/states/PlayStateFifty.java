/*
 * Runs one timed round of a game where the player taps shuffled numbered tiles in ascending order,
 * on a grid of MAX_TILES tiles. The constructor sets the static Tile layout and Hud.timer from the
 * tile count and game mode, then gives every tile a distinct random number from 1 to MAX_TILES.
 * Each frame, update moves the INTRO timers forward, and in GAME_PLAY it calls handleInput and
 * ends the round through ResultState on a win or a timeout. render draws the intro countdown and
 * is also the place that switches INTRO to GAME_PLAY. The static SydaNix flags REWARD_AD_CLOSED,
 * GET_REWARD and TOAST_MESSAGE carry the rewarded-ad outcome from the button tap into update and
 * render.
 */
package com.SydaNix.game.states;

import com.SydaNix.game.SydaNix;
import com.SydaNix.game.scenes.Hud;
import com.SydaNix.game.scenes.MyFont;
import com.SydaNix.game.scenes.Toast;
import com.SydaNix.game.sprites.Tile;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.Random;

public class PlayStateFifty extends State {

    /**
     * Static and set by the constructor; it is compared with Tile.TILE_50 and Tile.TILE_100 to
     * choose layout, timer, fonts and intro text.
     */
    public static int MAX_TILES;
    public static SydaNix.GameMode gamemode;

    /**
     * Divisor applied to both button textures for the hit rectangle and for the draw call, so the
     * touch area matches the drawn image; dividing the width by twice this value centres the
     * buttons on x 160 and 320.
     */
    private int buttonDenominator = 10;
    /**
     * Numbers not yet tapped; a correct tap removes its number, and an empty list is the win
     * condition in update.
     */
    private static ArrayList<Integer> tileNums;
    /**
     * Holds the numbers already handed out during a legend-mode renumbering, so no two remaining
     * tiles get the same number.
     */
    private static ArrayList<Integer> tempTileNums;
    /**
     * Set on a correct tap, read by the legend renumbering in the same handleInput call, and
     * cleared again on every running update.
     */
    public static boolean isGoodClick =false;
    private int numberToTouch = 1;
    private String counterStr;
    private String tileNumberStr;
    private Toast toast;

    private boolean screenShake = false;

    /**
     * stateTime and tmpTime only grow during INTRO once totalTime passes delay; tmpTime drives the
     * one-second countdown steps and stateTime ends the intro.
     */
    private float stateTime = 0;
    private float totalTime = 0;
    private float tmpTime = 0;
    private float toastTime = 0;
    /**
     * Limits each screen shake to 0.25 seconds of camera jitter.
     */
    private float shakeTime = 0;

    /**
     * counter is the countdown value that render shows and decreases; the intro ends once
     * stateTime exceeds countdown + 1.
     */
    private int counter = 3;
    private int countdown = 3;
    /**
     * Seconds of intro before the countdown starts: 1 for the 50-tile board and 2 for the 100-tile
     * board.
     */
    private int delay = 1;

    private Texture replaybtn;
    private Texture plusFivebtn;
    private Rectangle rectreplaybtn;
    private Rectangle rectplusFivebtn;

    private Texture bg;
    private Hud hud;
    private Random rand;

    private GlyphLayout glyphLayout;

    private MyFont myfont32;
    private BitmapFont font32;

    private MyFont myfont24;
    private BitmapFont font24;

    private MyFont myfont48;
    private BitmapFont font48;

    private MyFont myfont60;
    private BitmapFont font60;

    private Sound correctclickSound;
    private Sound wrongclickSound;
    private Sound tickSound;
    private Sound tripletickSound;
    private Sound countdown1Sound;
    private Sound countdown2Sound;
    private Sound gameoverSound;
    private Sound gameWonSound;

    private Array<Tile> tiles;
    private int tileNum;
    private GameState gamestate;

    private Toast.ToastFactory toastFactory;

    public PlayStateFifty(GameStateManager gsm, int number, SydaNix.GameMode gamemode) {
        super(gsm);
        cam.setToOrtho(false, SydaNix.WIDTH, SydaNix.HEIGHT);
        // Tries to sign in only when the handler reports internet access and no current sign-in.
        if(SydaNix.usefulhandler.isInternetAvailable() && !SydaNix.usefulhandler.isSignedIn()) {
            SydaNix.usefulhandler.signIn();
        }

        replaybtn = new Texture("graphics/replaybtn.png");
        replaybtn.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        plusFivebtn = new Texture("graphics/plusFivebtn.png");
        plusFivebtn.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        // Example: a 600-pixel-wide texture is drawn 60 wide, starting at 160 - 30 = 130; the
        // division is integer division.
        rectreplaybtn = new Rectangle(160-(replaybtn.getWidth()/(buttonDenominator*2)), 100,
                replaybtn.getWidth()/buttonDenominator, replaybtn.getHeight()/buttonDenominator);
        rectplusFivebtn = new Rectangle(320-(plusFivebtn.getWidth()/(buttonDenominator*2)), 100,
                plusFivebtn.getWidth()/buttonDenominator, plusFivebtn.getHeight()/buttonDenominator);

        // Catches the back and menu keys so the platform does not act on them by default.
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setCatchMenuKey(true);

        MAX_TILES = number;
        PlayStateFifty.gamemode = gamemode;

        // Tile layout values are static, so they must be set here before the loop below creates
        // the tiles; with time switched off, a timer of 1000000 stands in for no limit.
        if(MAX_TILES == Tile.TILE_50) {
            Tile.tile_Denominator = 2;
            Tile.xSpace = 10;
            Tile.ySpace = 10;
            Tile.Margin = 5;
            this.delay = 1;

            if(gamemode == SydaNix.GameMode.KID) {
                Tile.tileSelector = 0;
                if(MenuState.IsTimeOn) {
                    Hud.timer = 100;
                } else {
                    Hud.timer = 1000000;
                }
                bg = new Texture("graphics/backgroundorange.png");
                bg.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
            } else if(gamemode == SydaNix.GameMode.ADULT){
                Tile.tileSelector = 1;
                if(MenuState.IsTimeOn) {
                    Hud.timer = 60;
                } else {
                    Hud.timer = 1000000;
                }
                bg = new Texture("graphics/backgroundblue.png");
                bg.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
            } else if(gamemode == SydaNix.GameMode.LEGEND){
                Tile.tileSelector = 2;
                if(MenuState.IsTimeOn) {
                    Hud.timer = 100;
                } else {
                    Hud.timer = 1000000;
                }
                bg = new Texture("graphics/backgroundgreen.png");
                bg.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
            }
        } else if(MAX_TILES == Tile.TILE_100) {
            // A larger divisor and tighter spacing draw smaller tiles, so the 100-tile grid fits
            // on the screen.
            Tile.tile_Denominator = 2.5;
            Tile.xSpace = 2;
            Tile.ySpace = 2;
            Tile.Margin = 4;
            this.delay = 2;

            if(gamemode == SydaNix.GameMode.KID) {
                Tile.tileSelector = 0;
                if(MenuState.IsTimeOn) {
                    Hud.timer = 200;
                } else {
                    Hud.timer = 1000000;
                }
                bg = new Texture("graphics/backgroundorange.png");
                bg.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
            } else if(gamemode == SydaNix.GameMode.ADULT){
                Tile.tileSelector = 1;
                if(MenuState.IsTimeOn) {
                    Hud.timer = 120;
                } else {
                    Hud.timer = 1000000;
                }
                bg = new Texture("graphics/backgroundblue.png");
                bg.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
            } else if(gamemode == SydaNix.GameMode.LEGEND){
                Tile.tileSelector = 2;
                if(MenuState.IsTimeOn) {
                    Hud.timer = 200;
                } else {
                    Hud.timer = 1000000;
                }
                bg = new Texture("graphics/backgroundgreen.png");
                bg.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
            }
        }

        // Resets the shared next-tile position to the left margin and 80% of screen height before
        // any tile of this round is constructed.
        Tile.yRow = 8;
        Tile.nextTileX = Tile.Margin;
        Tile.nextTileY = (Tile.yRow * SydaNix.HEIGHT) / 10;
        hud = new Hud();

        rand =  new Random();

        glyphLayout = new GlyphLayout();
        myfont32 = new MyFont("fonts/Acme-Regular.ttf", 32, Color.BLACK);
        font32 = myfont32.getFont();

        myfont24 = new MyFont("fonts/Acme-Regular.ttf", 24, Color.BLACK);
        font24 = myfont24.getFont();

        myfont48 = new MyFont("fonts/Acme-Regular.ttf", 48, Color.BLACK);
        font48 = myfont48.getFont();

        myfont60 = new MyFont("fonts/Acme-Regular.ttf", 60, Color.BLACK);
        font60 = myfont60.getFont();

        correctclickSound = Gdx.audio.newSound(Gdx.files.internal("sounds/correctclick.mp3"));
        wrongclickSound = Gdx.audio.newSound(Gdx.files.internal("sounds/wrongclick.mp3"));
        tickSound = Gdx.audio.newSound(Gdx.files.internal("sounds/tick.mp3"));
        tripletickSound = Gdx.audio.newSound(Gdx.files.internal("sounds/TripleTick.mp3"));
        countdown1Sound = Gdx.audio.newSound(Gdx.files.internal("sounds/countdown1.mp3"));
        countdown2Sound = Gdx.audio.newSound(Gdx.files.internal("sounds/countdown2.mp3"));
        gameoverSound = Gdx.audio.newSound(Gdx.files.internal("sounds/gameoverSound.mp3"));
        gameWonSound = Gdx.audio.newSound(Gdx.files.internal("sounds/winSound.mp3"));

        tiles = new Array<Tile>();
        tileNums = new ArrayList<Integer>();
        tempTileNums = new ArrayList<Integer>();

        // Rejection sampling produces a random permutation of 1..MAX_TILES across the tiles; later
        // draws retry more often, e.g. the last of 100 tiles hits the one free number with a
        // chance of 1 in 100 per draw.
        for(int i = 1; i <= MAX_TILES; i ++) {
            Tile tile = new Tile();
            do {
                tileNum = rand.nextInt(MAX_TILES) + 1;
            } while(tileNums.contains(tileNum));
            tile.setTileNumber(tileNum);

            tileNums.add(tileNum);
            tiles.add(tile);
        }

        // The round opens with the intro countdown; taps are ignored until render switches to
        // GAME_PLAY.
        gamestate = GameState.INTRO;
        toastFactory = new Toast.ToastFactory.Builder()
                .font(font24)
                .backgroundColor(Color.GRAY)
                .fontColor(Color.WHITE)
                .build();
    }

    @Override
    protected void handleInput() {
        // Only a fresh touch during GAME_PLAY counts; unproject turns screen pixels (y pointing
        // down) into world coordinates that match the tile and button rectangles.
        if (Gdx.input.justTouched()) {
            if(gamestate == GameState.GAME_PLAY) {
                Vector3 tmpTouch = new Vector3(Gdx.input.getX(), Gdx.input.getY(), 0);
                cam.unproject(tmpTouch);

                // A touched tile with the expected number is removed, disposed and advances the
                // target; any other touched tile records its number as wrong and starts a screen
                // shake.
                for (Tile tile : tiles) {
                    if (tile.getTileRect().contains(tmpTouch.x, tmpTouch.y)) {
                        if (numberToTouch == tile.getTileNumber()) {

                            if(MenuState.IsSoundOn == true) {
                                correctclickSound.play(1.0f);
                            }

                            // The cast selects remove(Object), which removes the value rather than
                            // the element at that index.
                            tileNums.remove((Integer) numberToTouch);
                            tiles.removeValue(tile, true);
                            tile.dispose();
                            numberToTouch++;
                            // The HUD is only told about numbers that still exist, so after the
                            // last tile it keeps showing MAX_TILES.
                            if(numberToTouch <= MAX_TILES) {
                                hud.setNextNumber(numberToTouch);
                            }
                            isGoodClick = true;
                        } else {
                            Tile.wrongtileNum = tile.getTileNumber();

                            if(MenuState.IsSoundOn == true) {
                                wrongclickSound.play(1.0f);
                            }
                            isGoodClick = false;
                            screenShake = true;
                        }
                    }
                }

                // In legend mode the remaining tiles are renumbered after every correct tap
                if(gamemode == SydaNix.GameMode.LEGEND && isGoodClick) {
                    isGoodClick = false;
                    tempTileNums.clear();
                    for(Tile tile: tiles) {
                        do {
                            // The range numberToTouch..MAX_TILES has exactly as many values as
                            // there are tiles left, so the distinct draws form a permutation of
                            // the remaining numbers; e.g. with MAX 50 and target 48, nextInt(3)+48
                            // gives 48 to 50 for three tiles.
                            tileNum = rand.nextInt(MAX_TILES + 1 - numberToTouch) + numberToTouch;
                        } while(tempTileNums.contains(tileNum));
                        tile.setTileNumber(tileNum);
                        tempTileNums.add(tileNum);
                    }
                }

                // Replay leaves this round and goes back to level select through the state
                // manager.
                if(rectreplaybtn.contains(tmpTouch.x, tmpTouch.y)) {
                    if(MenuState.IsSoundOn == true) {
                        correctclickSound.play(1.0f);
                    }
                    gamestate = GameState.INTRO;
                    gsm.set(new LevelSelect(gsm));
                }

                // Pauses play while a rewarded ad runs; with ads disabled, all three flags are set
                // as if an ad had been watched and rewarded, so the next update grants the bonus
                // at once.
                if(rectplusFivebtn.contains(tmpTouch.x, tmpTouch.y)) {
                    if(MenuState.IsSoundOn == true) {
                        correctclickSound.play(1.0f);
                    }

                    gamestate = GameState.GAME_PAUSE;
                    if(MenuState.ENABLE_ADS) {
                        SydaNix.usefulhandler.ShowRewardedAd();
                    } else {
                        SydaNix.REWARD_AD_CLOSED = true;
                        SydaNix.GET_REWARD = true;
                        SydaNix.TOAST_MESSAGE = true;
                    }
                }
            }
        }

        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {

        }

        if (Gdx.input.isKeyPressed(Input.Keys.MENU)) {

        }
    }

    @Override
    public void update(float dt) {
        // Handles the ad outcome. Clearing REWARD_AD_CLOSED means it is handled once and play
        // resumes; a reward adds 5 to Hud.timer, and a missing reward shows a prompt only when
        // time is on and otherwise drops the toast flag.
        if(gamestate == GameState.GAME_PLAY || gamestate == GameState.GAME_PAUSE) {
            if(SydaNix.TOAST_MESSAGE) {
                // toastTime only grows while a toast is pending; render clears the flag once it
                // passes one second.
                toastTime += dt;
            }
            if(SydaNix.REWARD_AD_CLOSED) {
                gamestate = GameState.GAME_PLAY;
                SydaNix.REWARD_AD_CLOSED = false;
                if(SydaNix.TOAST_MESSAGE) {
                    if(SydaNix.GET_REWARD) {
                        if(MenuState.IsSoundOn == true) {
                            correctclickSound.play(1.0f);
                        }
                        if(MenuState.IsTimeOn) {
                            toast = toastFactory.create("YOU GOT 5 SECONDS MORE", Toast.Length.LONG);
                        } else {
                            toast = toastFactory.create("THANKS FOR WATCHING AD", Toast.Length.LONG);
                        }
                        // Hud.timer is also the total passed to ResultState and the base of the
                        // tick-sound threshold below, so both shift with the bonus.
                        Hud.timer = Hud.timer + 5;
                        SydaNix.GET_REWARD = false;
                    } else {
                        if(MenuState.IsTimeOn) {
                            if(MenuState.IsSoundOn == true) {
                                wrongclickSound.play(1.0f);
                            }
                            toast = toastFactory.create("WATCH AD TO GET REWARD", Toast.Length.LONG);
                        } else {
                            SydaNix.TOAST_MESSAGE = false;
                        }
                    }
                }
            }
        }

        if(gamestate == GameState.INTRO) {
            totalTime += dt;
            if(totalTime > delay) {
                stateTime += dt;
                tmpTime += dt;
            }
        }

        if(gamestate == GameState.GAME_PLAY) {
            // Input is polled from inside update, so taps are only read while the state is
            // GAME_PLAY.
            handleInput();
            // The return value decides the branch: positive keeps the round going, and -1 ends it
            // as a loss.
            int timer = hud.update(dt);

            if(timer > 0) {
                // A win passes timer - 1 and the current Hud.timer to ResultState and resets
                // FAIL_COUNT; returning here skips the shake code for this frame.
                if(tileNums.size() == 0) {

                    if(MenuState.IsSoundOn == true) {
                        gameWonSound.play(1.0f);
                    }

                    gsm.set(new ResultState(gsm, true, timer - 1, Hud.timer));
                    gamestate = GameState.GAME_PLAY_OVER;
                    SydaNix.FAIL_COUNT = 0;
                    return;
                } else {
                    // Clearing these each running frame means a wrong-tile mark and a good-click
                    // flag last one update only.
                    Tile.wrongtileNum = 0;
                    isGoodClick = false;
                    // Picks the sound on every running update: e.g. with Hud.timer 60, timer 57
                    // plays the triple tick and timer 55 or below plays the single tick.
                    if(timer <= Hud.timer-5) {
                        if (MenuState.IsSoundOn == true) {
                            tickSound.play(1.0f);
                        }
                    } else {
                        if (MenuState.IsSoundOn == true) {
                            tripletickSound.play(1.0f);
                        }
                    }
                }
            } else if(timer == -1) {
                // FAIL_COUNT is raised to 1 and then reset at once, so the interstitial, when ads
                // are enabled, is requested on every loss.
                SydaNix.FAIL_COUNT++;
                if(SydaNix.FAIL_COUNT == 1) {
                    if(MenuState.ENABLE_ADS) {
                        SydaNix.usefulhandler.ShowInterstitialAd();
                    }
                    SydaNix.FAIL_COUNT = 0;
                }

                if (MenuState.IsSoundOn == true) {
                    gameoverSound.play(1.0f);
                }
                gsm.set(new ResultState(gsm, false, 0, Hud.timer));
                gamestate = GameState.GAME_PLAY_OVER;
            }

            if(screenShake) {
                shakeTime += dt;
                // Moves the camera by a random offset of up to ±5 × zoom on each axis every frame;
                // after 0.25 seconds it snaps back to the fixed centre 240,400.
                cam.translate(-((rand.nextFloat() - .5f) * 10 * cam.zoom), -((rand.nextFloat() - .5f) * 10 * cam.zoom));
                if(shakeTime >= 0.25) {
                    cam.position.x = 240;
                    cam.position.y = 400;
                    shakeTime = 0;
                    screenShake = false;
                }
            }
            // Applies any camera translation to the combined matrix that render uses.
            cam.update();
        }
    }

    @Override
    public void render(SpriteBatch sb) {
        sb.begin();

        sb.setProjectionMatrix(cam.combined);
        sb.draw(bg, 0 , 0, bg.getWidth(), bg.getHeight());

        if(gamestate == GameState.GAME_PLAY) {
            for (Tile tile : tiles) {

                // Tiles are drawn at texture size divided by tile_Denominator; e.g. a 100-pixel
                // texture at 2.5 becomes 40 pixels.
                sb.draw(tile.getTile(), tile.getTilePos().x, tile.getTilePos().y, ((float)tile.getTile().getWidth()/(float)Tile.tile_Denominator), ((float)tile.getTile().getHeight()/(float)Tile.tile_Denominator));
                tileNumberStr = "" + tile.getTileNumber();

                if (MAX_TILES == Tile.TILE_50) {
                    font32.setColor(Color.WHITE);
                    glyphLayout.setText(font32, tileNumberStr);
                    // Centres the number on the tile: x is the tile position plus half the drawn
                    // width minus half the text width, and y adds half the text height because the
                    // font draws downward from its top.
                    font32.draw(sb, tileNumberStr, tile.getTilePos().x - (glyphLayout.width / 2) + ((float) tile.getTile().getWidth() / (float) Tile.tile_Denominator / 2), tile.getTilePos().y + (glyphLayout.height / 2) + ((float) tile.getTile().getHeight() / (float) Tile.tile_Denominator / 2));
                } else if (MAX_TILES == Tile.TILE_100) {
                    font24.setColor(Color.WHITE);
                    glyphLayout.setText(font24, tileNumberStr);
                    font24.draw(sb, tileNumberStr, tile.getTilePos().x - (glyphLayout.width / 2) + ((float) tile.getTile().getWidth() / (float) Tile.tile_Denominator / 2), tile.getTilePos().y + (glyphLayout.height / 2) + ((float) tile.getTile().getHeight() / (float) Tile.tile_Denominator / 2));
                }
            }
            // Uses the same geometry as the rectangles made in the constructor, so taps land where
            // the buttons appear.
            sb.draw(replaybtn, 160 - (replaybtn.getWidth()/(buttonDenominator*2)), 100, replaybtn.getWidth()/buttonDenominator, replaybtn.getHeight()/buttonDenominator);
            sb.draw(plusFivebtn, 320 - (plusFivebtn.getWidth()/(buttonDenominator*2)), 100, plusFivebtn.getWidth()/buttonDenominator, plusFivebtn.getHeight()/buttonDenominator);
            if(SydaNix.TOAST_MESSAGE) {
                if(toast != null) {
                    toast.render(Gdx.graphics.getDeltaTime());
                }

                // The toast shows for just over one second of update time, however long its own
                // Length is.
                if (toastTime > 1) {
                    SydaNix.TOAST_MESSAGE = false;
                    toastTime = 0;
                }
            }
            // The HUD stage draws with its own camera after the world sprites.
            sb.setProjectionMatrix(hud.stageTop.getCamera().combined);
            hud.stageTop.draw();
        } else if(gamestate == GameState.INTRO) {
            font48.setColor(Color.GRAY);
            if(MAX_TILES == Tile.TILE_50) {
                glyphLayout.setText(font48, "Tap 1 to 50");
                font48.draw(sb, glyphLayout, 240 - glyphLayout.width/2, glyphLayout.height/2 + 600);
            } else if(MAX_TILES == Tile.TILE_100) {
                glyphLayout.setText(font48, "Tap 1 to 100");
                font48.draw(sb, glyphLayout, 240 - glyphLayout.width/2, glyphLayout.height/2 + 600);
            }

            glyphLayout.setText(font48, "AS FAST AS YOU CAN");
            font48.draw(sb, glyphLayout, 240 - glyphLayout.width/2, 600 - (3*glyphLayout.height/2));
            font48.setColor(Color.BLACK);
            glyphLayout.setText(font48, "GET READY");
            font48.draw(sb, glyphLayout, 240 - glyphLayout.width/2, 400 + (glyphLayout.height/2));
            // "START" is shown until the first countdown step replaces it.
            if(counter == 3) {
                counterStr = "START";
            }

            // The countdown advances here in render: each time tmpTime passes 1 it plays a sound,
            // shows the counter and decrements it, giving 3, 2, 1; "1" stays on screen until
            // stateTime passes 4 and play begins.
            if(counter > 0) {
                if(gamestate == GameState.INTRO) {
                    if(tmpTime > 1) {
                        if (MenuState.IsSoundOn == true) {
                            countdown1Sound.play(1.0f);
                        }
                        counterStr = "" + counter;
                        tmpTime = 0;
                        counter--;
                    }
                }
            } else if(gamestate == GameState.INTRO) {
                if (stateTime > (countdown+1)) {
                    if(MenuState.IsSoundOn == true) {
                        countdown2Sound.play(1.0f);
                    }
                    gamestate = GameState.GAME_PLAY;
                }
            }
            font60.setColor(Color.BLUE);
            glyphLayout.setText(font60, counterStr);
            font60.draw(sb, glyphLayout, 240 - glyphLayout.width/2, 400 - glyphLayout.height);
        }

        sb.end();
    }

    /**
     * Releases textures, the tiles still on the board (tapped tiles were disposed in handleInput),
     * sounds, HUD and fonts; the static lists are cleared too.
     */
    @Override
    public void dispose() {
        bg.dispose();
        replaybtn.dispose();
        plusFivebtn.dispose();
        for(Tile tile: tiles) {
            tile.dispose();
        }

        tiles.clear();
        tileNums.clear();
        tempTileNums.clear();

        correctclickSound.dispose();
        wrongclickSound.dispose();
        tickSound.dispose();
        tripletickSound.dispose();
        countdown1Sound.dispose();
        countdown2Sound.dispose();
        gameoverSound.dispose();
        gameWonSound.dispose();

        hud.dispose();
        myfont24.dispose();
        myfont32.dispose();
        myfont48.dispose();
        myfont60.dispose();
    }

    /**
     * GAME_PLAY_OVER is set after the state change so later updates skip play logic; GAME_PAUSE
     * only watches the ad flags until REWARD_AD_CLOSED returns the round to GAME_PLAY.
     */
    public enum GameState {
        INTRO,
        GAME_PLAY,
        GAME_PLAY_OVER,
        GAME_PAUSE
    }
}
