/*
 * Shows the level-select screen: two rows of kid, adult and legend buttons, one row for 50-tile
 * boards and one for 100-tile boards, with a lock drawn over each mode whose MenuState flag is
 * set. A tap inside an unlocked button's rectangle replaces this screen with a PlayStateFifty for
 * that tile count and mode. A tap on a locked button shows a toast naming the level to complete.
 * The Back or Menu key returns to MenuState. update handles input and then advances the toast
 * timer; render draws the screen and keeps the toast visible for about three seconds, using the
 * shared flag SydaNix.TOAST_MESSAGE.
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

public class LevelSelect extends State {

    private Texture bg,levelselectbanner;
    private GlyphLayout glyphLayout;
    private MyFont myfont48,myfont30;
    private BitmapFont font48,font30;
    private Texture kid,adult,legend,kidbanner,adultbanner,legendbanner,lock;
    private Rectangle kid50btn,adult50btn,legend50btn,kid100btn,adult100btn,legend100btn;
    private Sound correctclickSound;
    private Toast toast;
    private Toast.ToastFactory toastFactory;
    /**
     * Seconds since the current toast started; it only advances while SydaNix.TOAST_MESSAGE is
     * true.
     */
    private float toastTime = 0;

    protected LevelSelect(GameStateManager gsm) {
        super(gsm);
        // The camera covers the same virtual area the buttons are laid out in, so unprojected
        // touches can be tested directly against the rectangles.
        cam.setToOrtho(false, SydaNix.WIDTH, SydaNix.HEIGHT);

        bg = new Texture("graphics/backgroundbrown.png");
        bg.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        levelselectbanner = new Texture("graphics/levelselectbanner.png");
        levelselectbanner.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);

        glyphLayout = new GlyphLayout();
        myfont48 = new MyFont("fonts/Acme-Regular.ttf", 48, Color.BLACK);
        font48 = myfont48.getFont();
        myfont30 = new MyFont("fonts/Acme-Regular.ttf", 30, Color.WHITE);
        font30 = myfont30.getFont();

        kid = new Texture("graphics/kid.png");
        kid.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        adult = new Texture("graphics/adult.png");
        adult.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        legend = new Texture("graphics/legend.png");
        legend.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        kidbanner = new Texture("graphics/kidsbanner.png");
        kidbanner.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        adultbanner = new Texture("graphics/adultsbanner.png");
        adultbanner.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        legendbanner = new Texture("graphics/legendsbanner.png");
        legendbanner.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        // These rectangles match the draw calls in render: each icon is drawn at one-eighth of its
        // texture size, centred on x 120, 240 or 360 and on y 466 (50 row) or 200 (100 row).
        // Example: a 400-pixel kid texture gives a 50-unit box from x 95 to 145. The int division
        // truncates, matching the drawn size.
        kid50btn = new Rectangle(120-(kid.getWidth()/16),466-(kid.getHeight()/16),kid.getWidth()/8,kid.getHeight()/8);
        adult50btn = new Rectangle(240-(adult.getWidth()/16),466-(adult.getHeight()/16),adult.getWidth()/8,adult.getHeight()/8);
        legend50btn = new Rectangle(360-(legend.getWidth()/16),466-(legend.getHeight()/16),legend.getWidth()/8,legend.getHeight()/8);
        kid100btn = new Rectangle(120-(kid.getWidth()/16),200-(kid.getHeight()/16),kid.getWidth()/8,kid.getHeight()/8);
        adult100btn = new Rectangle(240-(adult.getWidth()/16),200-(adult.getHeight()/16),adult.getWidth()/8,adult.getHeight()/8);
        legend100btn = new Rectangle(360-(legend.getWidth()/16),200-(legend.getHeight()/16),legend.getWidth()/8,legend.getHeight()/8);
        lock = new Texture("graphics/lock.png");
        lock.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        correctclickSound = Gdx.audio.newSound(Gdx.files.internal("sounds/correctclick.mp3"));
        // The factory is built once; a new toast is created from it on each tap on a locked
        // button.
        toastFactory = new Toast.ToastFactory.Builder()
                .font(font30)
                .backgroundColor(Color.GRAY)
                .fontColor(Color.WHITE)
                .build();

    }

    @Override
    protected void handleInput() {
        // justTouched is true only on the frame a touch begins, so holding a finger down does not
        // fire a button again.
        if (Gdx.input.justTouched()){
            Vector3 tmpTouch = new Vector3(Gdx.input.getX(),Gdx.input.getY(),0);
            // Converts the screen pixel position, which counts y downward, into camera world
            // coordinates, which count y upward.
            cam.unproject(tmpTouch);
            if (kid50btn.contains(tmpTouch.x,tmpTouch.y)){
                if (MenuState.IsSoundOn) {
                    correctclickSound.play(1f);
                }
                // gsm.set pops and disposes this screen and pushes the new play state; the kid 50
                // level has no lock check.
                gsm.set(new PlayStateFifty(gsm, Tile.TILE_50, SydaNix.GameMode.KID));
            }
            if (adult50btn.contains(tmpTouch.x,tmpTouch.y)){
                // The click sound plays whether or not the level is locked.
                if (MenuState.IsSoundOn) {
                    correctclickSound.play(1f);
                }
                if (MenuState.is50adultlocked) {
                    // Each lock message names the level that comes before it: 50 kid, 50 adult, 50
                    // legend, 100 kid, 100 adult, 100 legend.
                    toast = toastFactory.create("Complete \"50 IN 1 KIDS\" level with time limit ON", Toast.Length.LONG);
                    // Raising the shared flag makes update start counting toastTime and makes
                    // render draw the toast.
                    SydaNix.TOAST_MESSAGE = true;
                }else
                    gsm.set(new PlayStateFifty(gsm, Tile.TILE_50, SydaNix.GameMode.ADULT));
            }
            if (legend50btn.contains(tmpTouch.x,tmpTouch.y)){
                if (MenuState.IsSoundOn) {
                    correctclickSound.play(1f);
                }
                if (MenuState.is50legendlocked) {
                    toast = toastFactory.create("Complete \"50 IN 1 ADULTS\" level with time limit ON", Toast.Length.LONG);
                    SydaNix.TOAST_MESSAGE = true;
                }else
                    gsm.set(new PlayStateFifty(gsm, Tile.TILE_50, SydaNix.GameMode.LEGEND));
            }
            if (kid100btn.contains(tmpTouch.x,tmpTouch.y)){
                if (MenuState.IsSoundOn) {
                    correctclickSound.play(1f);
                }
                if (MenuState.is100kidlocked) {
                    toast = toastFactory.create("Complete \"50 IN 1 LEGENDS\" level with time limit ON", Toast.Length.LONG);
                    SydaNix.TOAST_MESSAGE = true;
                }else
                    gsm.set(new PlayStateFifty(gsm, Tile.TILE_100, SydaNix.GameMode.KID));
            }
            if (adult100btn.contains(tmpTouch.x,tmpTouch.y)){
                if (MenuState.IsSoundOn) {
                    correctclickSound.play(1f);
                }
                if (MenuState.is100adultlocked) {
                    toast = toastFactory.create("Complete \"100 IN 2 KIDS\" level with time limit ON", Toast.Length.LONG);
                    SydaNix.TOAST_MESSAGE = true;
                }else
                    gsm.set(new PlayStateFifty(gsm, Tile.TILE_100, SydaNix.GameMode.ADULT));
            }
            if (legend100btn.contains(tmpTouch.x,tmpTouch.y)){
                if (MenuState.IsSoundOn) {
                    correctclickSound.play(1f);
                }
                if (MenuState.is100legendlocked) {
                    toast = toastFactory.create("Complete \"100 IN 2 ADULTS\" level with time limit ON", Toast.Length.LONG);
                    SydaNix.TOAST_MESSAGE = true;
                }else
                    gsm.set(new PlayStateFifty(gsm, Tile.TILE_100, SydaNix.GameMode.LEGEND));
            }

        }
        // isKeyPressed is true on every frame the key is held, unlike justTouched.
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            if (MenuState.IsSoundOn) {
                correctclickSound.play(1f);
            }
            gsm.set(new MenuState(gsm));
        }
        if (Gdx.input.isKeyPressed(Input.Keys.MENU)) {
            if (MenuState.IsSoundOn) {
                correctclickSound.play(1f);
            }
            gsm.set(new MenuState(gsm));
        }
    }

    @Override
    public void update(float dt) {
        handleInput();
        // A toast created mid-display replaces the old one without resetting toastTime, so it
        // shows only for the time left.
        if (SydaNix.TOAST_MESSAGE) {
            toastTime += dt;
        }
    }

    @Override
    public void render(SpriteBatch sb) {
        // The batch uses this screen's camera, so everything is drawn in the same coordinates as
        // the button rectangles.
        sb.setProjectionMatrix(cam.combined);
        sb.begin();
        sb.draw(bg,0,0,bg.getWidth(),bg.getHeight());
        // The banner height is 11/100 of the texture height, from two int divisions: a 300-pixel
        // texture gives 30+3=33.
        sb.draw(levelselectbanner,20,666,440,levelselectbanner.getHeight()/10 + levelselectbanner.getHeight()/100);
        glyphLayout.setText(font48,"50 IN 1");
        // Subtracting half the measured glyph width centres the text on x 240.
        font48.draw(sb,"50 IN 1",240f-glyphLayout.width/2,600f-glyphLayout.height/2);
        sb.draw(kid,120-(kid.getWidth()/16),466-(kid.getHeight()/16),kid.getWidth()/8,kid.getHeight()/8);
        sb.draw(adult,240-(adult.getWidth()/16),466-(adult.getHeight()/16),adult.getWidth()/8,adult.getHeight()/8);
        sb.draw(legend,360-(legend.getWidth()/16),466-(legend.getHeight()/16),legend.getWidth()/8,legend.getHeight()/8);
        // Each banner is centred under its icon; the bottom of the icon is at 466 minus kid
        // height/16, and the banner top sits one banner height below it. The kid height is used
        // for all three columns.
        sb.draw(kidbanner,120-(kidbanner.getWidth()/2),466-kid.getHeight()/16-kidbanner.getHeight()*2,kidbanner.getWidth(),kidbanner.getHeight());
        sb.draw(adultbanner,240-(adultbanner.getWidth()/2),466-kid.getHeight()/16-adultbanner.getHeight()*2,adultbanner.getWidth(),adultbanner.getHeight());
        sb.draw(legendbanner,360-(legendbanner.getWidth()/2),466-kid.getHeight()/16-legendbanner.getHeight()*2,legendbanner.getWidth(),legendbanner.getHeight());
        // The locks are drawn at half their texture size, centred on the icon columns. The 50 row
        // has no kid lock because that level is never locked.
        if (MenuState.is50adultlocked)
            sb.draw(lock,240-lock.getWidth()/4,466-lock.getHeight()*35/20-2,lock.getWidth()/2,lock.getHeight()/2);
        if (MenuState.is50legendlocked)
            sb.draw(lock,360-lock.getWidth()/4,466-lock.getHeight()*35/20-2,lock.getWidth()/2,lock.getHeight()/2);
        glyphLayout.setText(font48,"100 IN 2");
        font48.draw(sb,"100 IN 2",240f-glyphLayout.width/2,333f-glyphLayout.height/2);
        sb.draw(kid,120-(kid.getWidth()/16),200-(kid.getHeight()/16),kid.getWidth()/8,kid.getHeight()/8);
        sb.draw(adult,240-(adult.getWidth()/16),200-(adult.getHeight()/16),adult.getWidth()/8,adult.getHeight()/8);
        sb.draw(legend,360-(legend.getWidth()/16),200-(legend.getHeight()/16),legend.getWidth()/8,legend.getHeight()/8);
        sb.draw(kidbanner,120-(kidbanner.getWidth()/2),200-kid.getHeight()/16-kidbanner.getHeight()*2,kidbanner.getWidth(),kidbanner.getHeight());
        sb.draw(adultbanner,240-(adultbanner.getWidth()/2),200-kid.getHeight()/16-adultbanner.getHeight()*2,adultbanner.getWidth(),adultbanner.getHeight());
        sb.draw(legendbanner,360-(legendbanner.getWidth()/2),200-kid.getHeight()/16-legendbanner.getHeight()*2,legendbanner.getWidth(),legendbanner.getHeight());
        if (MenuState.is100kidlocked)
            sb.draw(lock,120-lock.getWidth()/4,200-lock.getHeight()*35/20-2,lock.getWidth()/2,lock.getHeight()/2);
        if (MenuState.is100adultlocked)
            sb.draw(lock,240-lock.getWidth()/4,200-lock.getHeight()*35/20-2,lock.getWidth()/2,lock.getHeight()/2);
        if (MenuState.is100legendlocked)
            sb.draw(lock,360-lock.getWidth()/4,200-lock.getHeight()*35/20-2,lock.getWidth()/2,lock.getHeight()/2);
        sb.end();
        // The toast is drawn after sb.end() on every frame while the flag is set; the check
        // against toastTime then ends it.
        if (SydaNix.TOAST_MESSAGE) {
            // TOAST_MESSAGE is static on SydaNix, so it can already be true before this screen
            // has made any toast.
            if (toast!=null)
                toast.render(Gdx.graphics.getDeltaTime());
            // toastTime grows by the update deltas; once it passes 3 seconds the flag is cleared
            // and the timer is reset, so the next locked tap starts from zero.
            if (toastTime > 3) {
                SydaNix.TOAST_MESSAGE = false;
                toastTime = 0;
            }
        }
    }

    @Override
    public void dispose() {
        bg.dispose();
        kid.dispose();
        adult.dispose();
        legend.dispose();
        levelselectbanner.dispose();
        kidbanner.dispose();
        adultbanner.dispose();
        legendbanner.dispose();
        lock.dispose();
        myfont48.dispose();
        myfont30.dispose();
        correctclickSound.dispose();
    }
}
