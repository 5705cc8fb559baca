/*
 * Builds and shows the end-of-round screen: the round time, the stored best time, a rating line
 * and replay, share and rate buttons. The constructor does all the work once. It uses
 * PlayStateFifty.MAX_TILES and PlayStateFifty.gamemode to pick a preferences key, a leaderboard,
 * the next level to unlock and a par time. It saves a new best time and, for a won round, submits
 * the score, unlocks that level and picks the rating text and colors. After that, update runs
 * handleInput and the toast clock, and render only draws the strings built here.
 */
package com.SydaNix.game.states;

import com.SydaNix.game.SydaNix;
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

public class ResultState extends State {


    //OBJECTS
    private int buttonDenominator = 10;
    /**
     * Best time read back from preferences after any update, so it already equals this round's
     * time when the round set a record. A value of 0 means no record is stored.
     */
    private int BestTimeNumber = 0;
    /**
     * Set when this round's time was written as the new best; it selects the NEW BEST TIME
     * subcomment.
     */
    private boolean isBesttimeset = false;

    /**
     * Filled in the constructor. Every path through it sets Comment and Subcomment, and Time and
     * BestTime are always set, so render never receives null text.
     */
    private String Comment;
    private String Subcomment;
    private String Time;
    private String BestTime;

    /**
     * Only set when a level is unlocked. Otherwise it stays null and render draws no toast, even
     * while the shared flag is on.
     */
    private Toast toast;
    private float toastTime = 0;

    //TEXTURES
    private Texture replaybtn;
    private Texture sharebtn;
    private Texture ratemebtn;
    private Texture bg;

    //RECTANGLES
    private Rectangle rectreplaybtn;
    private Rectangle rectsharebtn;
    private Rectangle rectratemebtn;

    //AUDIOS
    private Sound correctclickSound;

    //FONTS GLYPHLAYOUT
    private GlyphLayout glyphLayout;
    private MyFont myfont45;
    private BitmapFont font45;
    private MyFont myfont35;
    private BitmapFont font35;
    private MyFont myfont25;
    private BitmapFont font25;
    private MyFont myfont35White;
    private BitmapFont font35White;


    /**
     * Toast style for this screen: white text in the 35-size white font on a gray background.
     */
    private Toast.ToastFactory toastFactory;

    /**
     * isGood marks a won round, and time is the round time used for the best-time check and the
     * rating. TotalTime is overwritten with a fixed par for each tile count and mode; the passed
     * value is kept only if no branch below matches.
     */
    protected ResultState(GameStateManager gsm, boolean isGood, int time, int TotalTime) {
        super(gsm);
        cam.setToOrtho(false, SydaNix.WIDTH, SydaNix.HEIGHT);

        bg = new Texture("graphics/backgroundpink.png");
        bg.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        replaybtn = new Texture("graphics/replaybtn.png");
        replaybtn.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        sharebtn = new Texture("graphics/sharebtn.png");
        sharebtn.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        ratemebtn = new Texture("graphics/ratebtn.png");
        ratemebtn.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        //RECTANGLES
        rectreplaybtn = new Rectangle(120 - replaybtn.getWidth() / (buttonDenominator * 2),
                200 - replaybtn.getHeight() / (buttonDenominator * 2),
                replaybtn.getWidth() / buttonDenominator, replaybtn.getHeight() / buttonDenominator);

        rectsharebtn = new Rectangle(240 - sharebtn.getWidth() / (buttonDenominator * 2),
                200 - sharebtn.getHeight() / (buttonDenominator * 2),
                sharebtn.getWidth() / buttonDenominator, sharebtn.getHeight() / buttonDenominator);

        rectratemebtn = new Rectangle(360 - ratemebtn.getWidth() / (buttonDenominator * 2),
                200 - ratemebtn.getHeight() / (buttonDenominator * 2),
                ratemebtn.getWidth() / buttonDenominator, ratemebtn.getHeight() / buttonDenominator);

        glyphLayout = new GlyphLayout();

        myfont45 = new MyFont("fonts/Acme-Regular.ttf",45, Color.BLACK);
        font45 = myfont45.getFont();

        myfont35 = new MyFont("fonts/Acme-Regular.ttf",35, Color.BLACK);
        font35 = myfont35.getFont();

        myfont25 = new MyFont("fonts/Acme-Regular.ttf",25, Color.BLACK);
        font25 = myfont25.getFont();

        myfont35White = new MyFont("fonts/Acme-Regular.ttf",35, Color.WHITE);
        font35White = myfont35White.getFont();

        toastFactory = new Toast.ToastFactory.Builder()
                .font(font35White)
                .backgroundColor(Color.GRAY)
                .fontColor(Color.WHITE)
                .build();


        // Empty values mean no leaderboard submit and no unlock. They stay empty when no
        // tile-count and mode branch matches, and the 100-tile legend branch leaves the flag and
        // level name empty.
        String leaderboardName = "";
        String achievementFlag = "";
        String levelName = "";
        if (PlayStateFifty.MAX_TILES == Tile.TILE_50) {
            if (PlayStateFifty.gamemode == SydaNix.GameMode.KID) {
                // A time is saved as best only if it is non-zero and either no record exists
                // (stored 0) or it beats the stored value. Stored 45 and time 40 saves 40; stored
                // 0 and time 52 saves 52; time 0 saves nothing. flush writes the change to storage
                // at once. The same test repeats in every mode branch with its own key.
                if(time !=0 && (Gdx.app.getPreferences("SydaNix_settings").getInteger("kid_50in1",0)==0 || Gdx.app.getPreferences("SydaNix_settings").getInteger("kid_50in1",0)> time)) {
                    Gdx.app.getPreferences("SydaNix_settings").putInteger("kid_50in1", time).flush();
                    isBesttimeset = true;
                }
                // The flag and levelName name the next level in the chain. It is unlocked after a
                // won round in this mode, and only while MenuState still marks it locked.
                if(MenuState.is50adultlocked == true)
                    achievementFlag = "is50adultlocked";

                levelName = "50 IN 1 ADULTS";
                leaderboardName = SydaNix.ldbrd_50_in_1_kids;
                BestTimeNumber = Gdx.app.getPreferences("SydaNix_settings").getInteger("kid_50in1", 0);
                // The par time set per mode drives the rating thresholds further down.
                TotalTime = 100;
            }

            else if (PlayStateFifty.gamemode == SydaNix.GameMode.ADULT) {
                if(time !=0 && (Gdx.app.getPreferences("SydaNix_settings").getInteger("adult_50in1",0)==0 || Gdx.app.getPreferences("SydaNix_settings").getInteger("adult_50in1",0)> time)) {
                    Gdx.app.getPreferences("SydaNix_settings").putInteger("adult_50in1", time).flush();
                    isBesttimeset = true;
                }
                if(MenuState.is50legendlocked == true)
                    achievementFlag = "is50legendlocked";

                levelName = "50 IN 1 LEGENDS";
                leaderboardName = SydaNix.ldbrd_50_in_1_adults;
                BestTimeNumber = Gdx.app.getPreferences("SydaNix_settings").getInteger("adult_50in1", 0);
                TotalTime = 60;
            }

            else if (PlayStateFifty.gamemode == SydaNix.GameMode.LEGEND) {
                if(time !=0 && (Gdx.app.getPreferences("SydaNix_settings").getInteger("legend_50in1",0)==0 || Gdx.app.getPreferences("SydaNix_settings").getInteger("legend_50in1",0)> time)) {
                    Gdx.app.getPreferences("SydaNix_settings").putInteger("legend_50in1", time).flush();
                    isBesttimeset = true;
                }
                if(MenuState.is100kidlocked == true)
                    achievementFlag = "is100kidlocked";

                levelName = "100 IN 2 KIDS";
                leaderboardName = SydaNix.ldbrd_50_in_1_legends;
                BestTimeNumber = Gdx.app.getPreferences("SydaNix_settings").getInteger("legend_50in1", 0);
                TotalTime = 100;
            }


        } else if (PlayStateFifty.MAX_TILES == Tile.TILE_100) {
            if (PlayStateFifty.gamemode == SydaNix.GameMode.KID) {
                if(time !=0 && (Gdx.app.getPreferences("SydaNix_settings").getInteger("kid_100in2",0)==0 || Gdx.app.getPreferences("SydaNix_settings").getInteger("kid_100in2",0)> time)) {
                    Gdx.app.getPreferences("SydaNix_settings").putInteger("kid_100in2", time).flush();
                    isBesttimeset = true;
                }
                if(MenuState.is100adultlocked == true)
                    achievementFlag = "is100adultlocked";

                levelName = "100 IN 2 ADULTS";
                leaderboardName = SydaNix.ldbrd_100_in_2_kids;
                BestTimeNumber = Gdx.app.getPreferences("SydaNix_settings").getInteger("kid_100in2", 0);
                TotalTime = 200;
            }

            else if (PlayStateFifty.gamemode == SydaNix.GameMode.ADULT) {
                if(time !=0 && (Gdx.app.getPreferences("SydaNix_settings").getInteger("adult_100in2",0)==0 || Gdx.app.getPreferences("SydaNix_settings").getInteger("adult_100in2",0)> time)) {
                    Gdx.app.getPreferences("SydaNix_settings").putInteger("adult_100in2", time).flush();
                    isBesttimeset = true;
                }
                if(MenuState.is100legendlocked == true)
                    achievementFlag = "is100legendlocked";

                levelName = "100 IN 2 LEGENDS";
                leaderboardName = SydaNix.ldbrd_100_in_2_adults;
                BestTimeNumber = Gdx.app.getPreferences("SydaNix_settings").getInteger("adult_100in2", 0);
                TotalTime = 120;
            }

            else if (PlayStateFifty.gamemode == SydaNix.GameMode.LEGEND) {
                if(time !=0 && (Gdx.app.getPreferences("SydaNix_settings").getInteger("legend_100in2",0)==0 || Gdx.app.getPreferences("SydaNix_settings").getInteger("legend_100in2",0)> time)) {
                    Gdx.app.getPreferences("SydaNix_settings").putInteger("legend_100in2", time).flush();
                    isBesttimeset = true;
                }
                // Last level in the chain: there is no unlock flag, so a won round here only saves
                // the best time and submits the score.
                leaderboardName = SydaNix.ldbrd_100_in_2_legends;
                BestTimeNumber = Gdx.app.getPreferences("SydaNix_settings").getInteger("legend_100in2", 0);
                TotalTime = 200;
            }
        }

        // The best-time text uses BestTimeNumber as read above, so it shows 0 before any record
        // exists.
        Time = "Time : " + time;
        BestTime = "Best Time : " + BestTimeNumber;

        // Score submit, unlock and rating happen only for a won round. The best-time save above
        // does not look at isGood.
        if (isGood) {
            if (!leaderboardName.equals(""))
                SydaNix.usefulhandler.submitScore(leaderboardName, time);

            // Unlocking also requires MenuState.IsTimeOn. The matching static lock in MenuState is
            // cleared for the running session, and the same key is stored as false in preferences
            // so the unlock persists. The toast then names the unlocked level.
            if (MenuState.IsTimeOn && !achievementFlag.equals("")){
                if (achievementFlag.equals("is50adultlocked"))
                    MenuState.is50adultlocked = false;
                else if (achievementFlag.equals("is50legendlocked"))
                    MenuState.is50legendlocked = false;
                else if (achievementFlag.equals("is100kidlocked"))
                    MenuState.is100kidlocked = false;
                else if (achievementFlag.equals("is100adultlocked"))
                    MenuState.is100adultlocked = false;
                else if (achievementFlag.equals("is100legendlocked"))
                    MenuState.is100legendlocked = false;

                Gdx.app.getPreferences("SydaNix_settings").putBoolean(achievementFlag, false).flush();
                toast = toastFactory.create("Level " + "\"" + levelName + "\"" + " is unlocked", Toast.Length.LONG);
                SydaNix.TOAST_MESSAGE = true;
            }

            // Ratings use integer thirds of the par time. With par 100, 100/3 = 33, so times up to
            // 33 are SUPERB. 200/3 = 66, so 34 to 66 are AVERAGE, and 67 or more is NOT BAD.
            if (TotalTime / 3 >= time) {
                Comment = "SUPERB";
                if (isBesttimeset) {
                    Subcomment = "NEW BEST TIME";
                    // setColor changes the BitmapFont objects themselves, so the chosen color
                    // applies to all text render draws with font25 and font35. Only the SUPERB
                    // tier changes color depending on whether a new best was set.
                    font25.setColor(Color.BLUE);
                    font35.setColor(Color.BLUE);
                    isBesttimeset =false;
                }
                else {
                    Subcomment = "TRY TO BEAT BEST TIME";
                    font25.setColor(Color.CORAL);
                    font35.setColor(Color.CORAL);
                }
            } else if (TotalTime * 2 / 3 >= time) {
                Comment = "AVERAGE";
                if (isBesttimeset) {
                    Subcomment = "NEW BEST TIME";
                    isBesttimeset =false;
                }
                else 
                    Subcomment = "TRY TO BEAT BEST TIME";
                
                font25.setColor(Color.FOREST);
                font35.setColor(Color.FOREST);
            } else {
                Comment = "NOT BAD";

                if (isBesttimeset) {
                    Subcomment = "NEW BEST TIME";
                    isBesttimeset =false;
                }
                else 
                    Subcomment = "TRY TO BEAT BEST TIME";
                

                font25.setColor(Color.GOLDENROD);
                font35.setColor(Color.GOLDENROD);
            }

        } else {
            // A lost round gets fixed text and a scarlet color whatever its time.
            Comment = "YOU LOST";
            Subcomment = "PLEASE TRY AGAIN";
            font25.setColor(Color.SCARLET);
            font35.setColor(Color.SCARLET);
        }

        correctclickSound = Gdx.audio.newSound(Gdx.files.internal("sounds/correctclick.mp3"));
    }

    @Override
    protected void handleInput() {
        if (Gdx.input.justTouched()) {
            Vector3 tmpTouch = new Vector3(Gdx.input.getX(), Gdx.input.getY(), 0);
            cam.unproject(tmpTouch);

            // Replay goes back to level selection, while share and rate call platform handlers and
            // leave this screen showing.
            if (rectreplaybtn.contains(tmpTouch.x, tmpTouch.y)) {
                if (MenuState.IsSoundOn)
                    correctclickSound.play(1);
                gsm.set(new LevelSelect(gsm));
            }

            if (rectsharebtn.contains(tmpTouch.x, tmpTouch.y)) {
                if (MenuState.IsSoundOn)
                    correctclickSound.play(1);
                SydaNix.usefulhandler.Share();
            }

            if (rectratemebtn.contains(tmpTouch.x, tmpTouch.y)) {
                if (MenuState.IsSoundOn)
                    correctclickSound.play(1);
                Gdx.net.openURI(SydaNix.PLAYSTORE_LINK);
            }
        }

        // Held keys are checked every frame. BACK returns to LevelSelect, while MENU returns to
        // MenuState.
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            if (MenuState.IsSoundOn)
                correctclickSound.play(1);
            gsm.set(new LevelSelect(gsm));

        }

        if (Gdx.input.isKeyPressed(Input.Keys.MENU)) {
            if (MenuState.IsSoundOn)
                correctclickSound.play(1);
            gsm.set(new MenuState(gsm));

        }


    }


    @Override
    public void update(float dt) {
        // Input runs first, then the toast clock advances only while the shared flag is on.
        handleInput();
        if(SydaNix.TOAST_MESSAGE)
            toastTime = toastTime + dt;
    }

    @Override
    public void render(SpriteBatch sb) {
        sb.setProjectionMatrix(cam.combined);
        sb.begin();
        sb.draw(bg,0,0, bg.getWidth(), bg.getHeight());

        // Each text is centered on x = 240 and offset by half its own height, from top to bottom:
        // time, best time, comment, subcomment.
        glyphLayout.setText(font45,Time);
        font45.draw(sb, glyphLayout,240 - glyphLayout.width / 2,  666 - glyphLayout.height/2);

        glyphLayout.setText(font45,BestTime);
        font45.draw(sb, glyphLayout,240 - glyphLayout.width / 2,  533 - glyphLayout.height/2);

        glyphLayout.setText(font35,Comment);
        font35.draw(sb, glyphLayout,240 - glyphLayout.width / 2,  400 - glyphLayout.height/2);

        glyphLayout.setText(font25,Subcomment);
        font25.draw(sb, glyphLayout,240 - glyphLayout.width / 2,  333 - glyphLayout.height/2);

        sb.draw(replaybtn, 120 - replaybtn.getWidth() / (buttonDenominator * 2),
                200 - replaybtn.getHeight() / (buttonDenominator * 2),
                replaybtn.getWidth() / buttonDenominator, replaybtn.getHeight() / buttonDenominator);

        sb.draw(sharebtn, 240 - sharebtn.getWidth() / (buttonDenominator * 2),
                200 - sharebtn.getHeight() / (buttonDenominator * 2),
                sharebtn.getWidth() / buttonDenominator, sharebtn.getHeight() / buttonDenominator);

        sb.draw(ratemebtn, 360 - ratemebtn.getWidth() / (buttonDenominator * 2),
                200 - ratemebtn.getHeight() / (buttonDenominator * 2),
                ratemebtn.getWidth() / buttonDenominator, ratemebtn.getHeight() / buttonDenominator);


        sb.end();

        // The toast is drawn with the frame delta after the batch ends. Once toastTime passes
        // three seconds the shared static flag is cleared, which ends it for every state reading
        // it, and the clock restarts at 0.
        if (SydaNix.TOAST_MESSAGE) {
            if(toast !=null)
                toast.render(Gdx.graphics.getDeltaTime());
            if (toastTime > 3f) {
                SydaNix.TOAST_MESSAGE = false;
                toastTime = 0;
            }
        }

    }

    @Override
    public void dispose() {
        // Frees every texture, each MyFont and the sound made in the constructor. The BitmapFonts
        // come from the MyFont objects and are not disposed separately.
        bg.dispose();
        replaybtn.dispose();
        sharebtn.dispose();
        ratemebtn.dispose();
        myfont45.dispose();
        myfont35.dispose();
        myfont25.dispose();
        myfont35White.dispose();
        correctclickSound.dispose();
    }
}
