/*
 * Shows the purchase screen: a lock button that starts the in-app purchase through
 * SydaNix.usefulhandler while the game is not bought, or an unlock image and thank-you text once
 * MenuState.IsPurchased is true. Each frame, update runs handleInput and then advances the toast
 * clock, and render draws the page followed by any toast. The purchase state and the sound setting
 * are read from static MenuState fields. Toasts are gated by the static SydaNix.TOAST_MESSAGE
 * flag. The back and menu keys return to MenuState.
 */
package com.SydaNix.game.states;

import com.SydaNix.game.SydaNix;
import com.SydaNix.game.scenes.MyFont;
import com.SydaNix.game.scenes.Toast;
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

public class PurchaseState extends State {

    //OBJECTS
    private int buttonDenominator = 10;
    /**
     * Last toast created by a tap. It stays null until the first tap on the button, and render
     * skips drawing while it is null.
     */
    private Toast toast;
    /**
     * Seconds the current toast has been showing. It only advances while SydaNix.TOAST_MESSAGE
     * is set.
     */
    private float toastTime = 0;

    //TEXTURES
    private Texture gameLockbtn;
    private Texture gameUnlockbtn;
    private Texture bg;


    //AUDIO
    private Sound correctclickSound;


    //FONTS GLYPHLAYOUT
    private GlyphLayout glyphLayout;
    private MyFont myfont40;
    private BitmapFont font40;
    private MyFont myfont48;
    private BitmapFont font48;

    //RECTANGLE COLLISIONS
    private Rectangle rectGameLockbtn;

    /**
     * Shared style for every toast on this screen: white text in the 40-size font on a gray
     * background.
     */
    private Toast.ToastFactory toastFactory;


    public PurchaseState(GameStateManager gsm) {
        super(gsm);
        cam.setToOrtho(false, SydaNix.WIDTH, SydaNix.HEIGHT);

        gameLockbtn = new Texture("graphics/gameLockbtn.png");
        gameLockbtn.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        gameUnlockbtn = new Texture("graphics/gameUnlockbtn.png");
        gameUnlockbtn.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        bg = new Texture("graphics/backgroundpurple.png");
        bg.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        correctclickSound = Gdx.audio.newSound(Gdx.files.internal("sounds/correctclick.mp3"));

        glyphLayout = new GlyphLayout();

        myfont40 = new MyFont("fonts/Acme-Regular.ttf",40, Color.WHITE);
        font40 = myfont40.getFont();

        myfont48 = new MyFont("fonts/Acme-Regular.ttf", 48, Color.BLACK);
        font48 = myfont48.getFont();

        // Touch area for the button, a tenth of the lock texture's size centered on (240, 300).
        // For a 1000 by 600 texture it is 100 by 60 with its corner at (190, 270). The unlock
        // image is drawn from its own texture size, so it covers this same area only when both
        // textures share a size.
        rectGameLockbtn = new Rectangle(240 - gameLockbtn.getWidth() / (buttonDenominator * 2),
                300 - gameLockbtn.getHeight() / (buttonDenominator * 2),
                gameLockbtn.getWidth() / buttonDenominator, gameLockbtn.getHeight() / buttonDenominator);

        toastFactory = new Toast.ToastFactory.Builder()
                .font(font40)
                .backgroundColor(Color.GRAY)
                .fontColor(Color.WHITE)
                .build();
}


    @Override
    protected void handleInput() {

        if (Gdx.input.justTouched()) {
            // Touch coordinates have y growing downward; unproject maps them into the camera space
            // set by setToOrtho, which is the space the rectangle uses.
            Vector3 tmpTouch = new Vector3(Gdx.input.getX(),Gdx.input.getY(),0);
            cam.unproject(tmpTouch);
            if (rectGameLockbtn.contains(tmpTouch.x, tmpTouch.y)){
                if (MenuState.IsSoundOn)
                    correctclickSound.play(1);
                // GamePurchase is called only when the game is not yet bought. The success toast
                // appears only if MenuState.IsPurchased is already true when that call returns;
                // otherwise this tap makes no toast.
                if (!MenuState.IsPurchased) {
                    SydaNix.usefulhandler.GamePurchase();
                    if (MenuState.IsPurchased){
                        toast = toastFactory.create("Successfully purchased", Toast.Length.LONG);
                        SydaNix.TOAST_MESSAGE = true;

                    }
                }
                else
                {
                    // After purchase, a tap on the button area shows this toast instead of
                    // starting another purchase.
                    toast = toastFactory.create("Already purchased. Enjoy !!!", Toast.Length.LONG);
                    SydaNix.TOAST_MESSAGE = true;

                }


            }
        }

        // isKeyPressed is true on every frame the key is held, not only the first. Both BACK and
        // MENU replace this state with a new MenuState.
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            if (MenuState.IsSoundOn)
                correctclickSound.play(1);
            gsm.set(new MenuState(gsm));

        }

        if (Gdx.input.isKeyPressed(Input.Keys.MENU)) {
            if (MenuState.IsSoundOn)
                correctclickSound.play(1);
            gsm.set(new MenuState(gsm));

        }
    }


    @Override
    public void update(float dt) {
        // Input runs before the clock advances, so a toast raised by this frame's tap already
        // counts this frame's dt.
        handleInput();
        if(SydaNix.TOAST_MESSAGE)
            toastTime = toastTime + dt;
    }

    @Override
    public void render(SpriteBatch sb) {
        sb.setProjectionMatrix(cam.combined);
        sb.begin();

        // Background drawn at its own texture size from the origin, not scaled to the camera.
        sb.draw(bg,0,0, bg.getWidth(), bg.getHeight());
        
        // Both lines use the 48-size font centered on x = 240. With text height h, the second line
        // is drawn at 600 - 3h and the first at 600 + h, so they are four heights apart.
        if(MenuState.IsPurchased == false){
            glyphLayout.setText(font48,"UNLOCK ALL LEVELS");
            font48.draw(sb, glyphLayout,240 - glyphLayout.width / 2,  600 + glyphLayout.height);

            glyphLayout.setText(font48,"REMOVE ADS");
            font48.draw(sb, glyphLayout,240 - glyphLayout.width / 2,  600 - glyphLayout.height * 3);

            sb.draw(gameLockbtn, 240 - gameLockbtn.getWidth() / (buttonDenominator * 2),
                    300 - gameLockbtn.getHeight() / (buttonDenominator * 2),
                    gameLockbtn.getWidth() / buttonDenominator, gameLockbtn.getHeight() / buttonDenominator);
        }
        else{
            glyphLayout.setText(font48,"ENJOY 50 IN 1");
            font48.draw(sb, glyphLayout,240 - glyphLayout.width / 2,  600 + glyphLayout.height);

            sb.draw(gameUnlockbtn, 240 - gameUnlockbtn.getWidth() / (buttonDenominator * 2),
                    300 - gameUnlockbtn.getHeight() / (buttonDenominator * 2),
                    gameUnlockbtn.getWidth() / buttonDenominator, gameUnlockbtn.getHeight() / buttonDenominator);
        }


        sb.end();

        // The toast is rendered after sb.end, outside this batch's begin/end pair, using the frame
        // delta from Gdx.graphics.
        if (SydaNix.TOAST_MESSAGE) {
            if(toast !=null)
                toast.render(Gdx.graphics.getDeltaTime());
            // TOAST_MESSAGE is static on SydaNix, so clearing it here after 3 seconds ends the
            // flag for every state that reads it.
            if (toastTime > 3f) {
                SydaNix.TOAST_MESSAGE = false;
                toastTime = 0;
            }
        }

    }

    @Override
    public void dispose() {
        // Frees the textures, the sound and both MyFont objects made in the constructor. font40
        // and font48 come from those MyFont objects and are not disposed separately.
        bg.dispose();
        gameLockbtn.dispose();
        gameUnlockbtn.dispose();
        correctclickSound.dispose();
        myfont40.dispose();
        myfont48.dispose();

    }
}
