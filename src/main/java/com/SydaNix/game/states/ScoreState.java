/*
 * Shows the best-times screen: a background and title banner, then two rows of kid, adult and
 * legend icons, one row for the 50 IN 1 mode and one for 100 IN 2. The constructor loads every
 * texture, font and sound and builds hit rectangles that match where render draws the icons. Each
 * update runs handleInput, which maps a tap on an icon to a leaderboard id passed to
 * SydaNix.usefulhandler.showScore and to a toast message, and then advances the toast timer. The
 * static SydaNix.TOAST_MESSAGE flag links these steps: the constructor or input sets it, update
 * counts time while it is set, and render draws the toast and clears the flag after 3 seconds.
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

public class ScoreState extends State {

    /**
     * Seconds the current toast has been flagged as visible; update adds frame time only while
     * SydaNix.TOAST_MESSAGE is true, and render resets it to 0 once it passes 3.
     */
    private float toastTime = 0f;

    //Graphics
    private Texture bg;
    private Texture besttimesbanner;
    private GlyphLayout glyphLayout;  //we need this to center our String text, we simply send it location and it centers.
    private MyFont myfont48;
    private BitmapFont font48;  //our custom built font
    private MyFont myfont30;
    private BitmapFont font30;  //our custom built font
    private Texture kid, adult, legend;
    private Texture kidbanner, adultbanner, legendbanner;

    //Click button
    private Rectangle kid50btn, adult50btn, legend50btn, kid100btn, adult100btn, legend100btn;

    //Sound
    private Sound correctclickSound;

    //Toasts
    private Toast.ToastFactory toastFactory;
    /**
     * Stays null when the player is already signed in on entry and nothing has been tapped yet,
     * which is why render checks it before drawing.
     */
    private Toast toast;


    /**
     * Loads every asset that dispose releases later, so each texture, font or sound added here
     * needs a matching dispose call.
     */
    protected ScoreState(GameStateManager gsm) {
        //need a super call first to comply with java
        super(gsm);

        //this sets the dimensions to 480 x 800
        cam.setToOrtho(false, SydaNix.WIDTH, SydaNix.HEIGHT);

        //Load background Texture
        bg = new Texture("graphics/backgroundred.png");
        bg.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        besttimesbanner = new Texture("graphics/besttimesbanner.png");
        besttimesbanner.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        //We need this to help us center our String messages.
        glyphLayout = new GlyphLayout();

        //Load our custom fonts
        myfont48 = new MyFont("fonts/Acme-Regular.ttf", 48, Color.BLACK);
        font48 = myfont48.getFont();
        myfont30 = new MyFont("fonts/Acme-Regular.ttf", 30, Color.WHITE);
        font30 = myfont30.getFont();

        kid = new Texture("graphics/kid.png");
        kid.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        adult = new Texture("graphics/adult.png");
        adult.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        legend = new Texture("graphics/legend.png");
        legend.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        kidbanner = new Texture("graphics/kidsbanner.png");
        kidbanner.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        adultbanner = new Texture("graphics/adultsbanner.png");
        adultbanner.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        legendbanner = new Texture("graphics/legendsbanner.png");
        legendbanner.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        //These rectangles fit around our images, scaled to size/8 and centered by subtracting size/16
        kid50btn = new Rectangle(120 - kid.getWidth() / 16, 466, kid.getWidth() / 8, kid.getHeight() / 8);
        adult50btn = new Rectangle(240 - adult.getWidth() / 16, 466, adult.getWidth() / 8, adult.getHeight() / 8);
        legend50btn = new Rectangle(360 - legend.getWidth() / 16, 466, legend.getWidth() / 8, legend.getHeight() / 8);

        // Second row for the 100 IN 2 leaderboards uses the same columns at x 120, 240 and 360 but
        // sits at y 233. These values must stay equal to the draw calls in render or taps will
        // miss the icons. For example, an 800 px wide kid.png gives a width of 800 / 8 = 100 and x
        // = 120 - 800 / 16 = 70, so the button spans 70 to 170; the int sizes are divided with
        // truncation.
        kid100btn = new Rectangle(120 - kid.getWidth() / 16, 233, kid.getWidth() / 8, kid.getHeight() / 8);
        adult100btn = new Rectangle(240 - adult.getWidth() / 16, 233, adult.getWidth() / 8, adult.getHeight() / 8);
        legend100btn = new Rectangle(360 - legend.getWidth() / 16, 233, legend.getWidth() / 8, legend.getHeight() / 8);

        //Load our Sounds
        correctclickSound = Gdx.audio.newSound(Gdx.files.internal("sounds/correctclick.mp3"));

        //Build our toast
        toastFactory = new Toast.ToastFactory.Builder()
                .font(font30)
                .backgroundColor(Color.GRAY)
                .fontColor(Color.WHITE)
                .build();
        // Shows the sign-in hint on entry. The flag is shared through SydaNix, so render will
        // show this toast until the 3 second timer clears it.
        if(!SydaNix.usefulhandler.isSignedIn()){
            toast = toastFactory.create("Please Sign-in to beat Global Best Times", Toast.Length.LONG);
            SydaNix.TOAST_MESSAGE = true;
        }
    }

    /**
     * Polled from update each frame; justTouched is true only for a new touch, so a held finger
     * does not open a leaderboard again.
     */
    @Override
    protected void handleInput() {

        //if the user clicks on an image
        if (Gdx.input.justTouched()) {
            //we need this Vector3 tmpTouch to unproject the touch coordinates and transfer them to the camera
            Vector3 tmpTouch = new Vector3(Gdx.input.getX(), Gdx.input.getY(), 0);
            // Converts window coordinates, whose y grows downward, into the camera's world
            // coordinates with y up, the same space the rectangles and draw calls use.
            cam.unproject(tmpTouch);

            // The six checks are separate ifs, and each follows the same steps: the optional click
            // sound, a toast chosen by sign-in status, setting the shared flag, then asking the
            // platform handler to show that mode's leaderboard. showScore is called whether or not
            // the player is signed in.
            if (kid50btn.contains(tmpTouch.x, tmpTouch.y)) {
                if (MenuState.IsSoundOn) correctclickSound.play(1.0f);
                if(!SydaNix.usefulhandler.isSignedIn()){
                    toast = toastFactory.create("Please Sign-in to view Global Best Times", Toast.Length.LONG);
                }else{
                    toast = toastFactory.create("Play 50 IN 1 KIDS to set new best time", Toast.Length.LONG);
                }
                SydaNix.TOAST_MESSAGE = true;  //set a flag, toast will appear when true and go away when false
                SydaNix.usefulhandler.showScore(SydaNix.ldbrd_50_in_1_kids);
            }
            if (adult50btn.contains(tmpTouch.x, tmpTouch.y)) {
                if (MenuState.IsSoundOn) correctclickSound.play(1.0f);
                if(!SydaNix.usefulhandler.isSignedIn()){
                    toast = toastFactory.create("Please Sign-in to view Global Best Times", Toast.Length.LONG);
                }else{
                    toast = toastFactory.create("Play 50 IN 1 ADULTS to set new best time", Toast.Length.LONG);
                }
                SydaNix.TOAST_MESSAGE = true;
                SydaNix.usefulhandler.showScore(SydaNix.ldbrd_50_in_1_adults);
            }
            if (legend50btn.contains(tmpTouch.x, tmpTouch.y)) {
                if (MenuState.IsSoundOn) correctclickSound.play(1.0f);
                if(!SydaNix.usefulhandler.isSignedIn()){
                    toast = toastFactory.create("Please Sign-in to view Global Best Times", Toast.Length.LONG);
                }else{
                    toast = toastFactory.create("Play 50 IN 1 LEGENDS to set new best time", Toast.Length.LONG);
                }
                SydaNix.TOAST_MESSAGE = true;
                SydaNix.usefulhandler.showScore(SydaNix.ldbrd_50_in_1_legends);
            }
            if (kid100btn.contains(tmpTouch.x, tmpTouch.y)) {
                if (MenuState.IsSoundOn) correctclickSound.play(1.0f);
                if(!SydaNix.usefulhandler.isSignedIn()){
                    toast = toastFactory.create("Please Sign-in to view Global Best Times", Toast.Length.LONG);
                }else{
                    toast = toastFactory.create("Play 100 IN 2 KIDS to set new best time", Toast.Length.LONG);
                }
                SydaNix.TOAST_MESSAGE = true;
                SydaNix.usefulhandler.showScore(SydaNix.ldbrd_100_in_2_kids);
            }
            if (adult100btn.contains(tmpTouch.x, tmpTouch.y)) {
                if (MenuState.IsSoundOn) correctclickSound.play(1.0f);
                if(!SydaNix.usefulhandler.isSignedIn()){
                    toast = toastFactory.create("Please Sign-in to view Global Best Times", Toast.Length.LONG);
                }else{
                    toast = toastFactory.create("Play 100 IN 2 ADULTS to set new best time", Toast.Length.LONG);
                }
                SydaNix.TOAST_MESSAGE = true;
                SydaNix.usefulhandler.showScore(SydaNix.ldbrd_100_in_2_adults);
            }
            if (legend100btn.contains(tmpTouch.x, tmpTouch.y)) {
                if (MenuState.IsSoundOn) correctclickSound.play(1.0f);
                if(!SydaNix.usefulhandler.isSignedIn()){
                    toast = toastFactory.create("Please Sign-in to view Global Best Times", Toast.Length.LONG);
                }else{
                    toast = toastFactory.create("Play 100 IN 2 LEGENDS to set new best time", Toast.Length.LONG);
                }
                SydaNix.TOAST_MESSAGE = true;
                SydaNix.usefulhandler.showScore(SydaNix.ldbrd_100_in_2_legends);
            }

        }

        //this goes back to the menu state
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            // BACK and MENU both lead to a fresh MenuState through gsm.set, which replaces this
            // state; the rest of this handleInput call still runs afterwards.
            if (MenuState.IsSoundOn) correctclickSound.play(1.0f);
            gsm.set(new MenuState(gsm));
        }

        //this goes back to the menu state
        if (Gdx.input.isKeyPressed(Input.Keys.MENU)) {
            if (MenuState.IsSoundOn) correctclickSound.play(1.0f);
            gsm.set(new MenuState(gsm));
        }
    }

    /**
     * Input is handled before the timer advances, so a tap that sets the flag this frame already
     * adds dt to toastTime.
     */
    @Override
    public void update(float dt) {
        handleInput();  //handle user inputs
        if (SydaNix.TOAST_MESSAGE) {
            toastTime = toastTime + dt;
        }
    }

    /**
     * Everything is drawn in camera world coordinates, with x centers hard-coded at 120, 240 and
     * 360 (thirds of the 480 wide screen) and row bases at 466 and 233.
     */
    @Override
    public void render(SpriteBatch sb) {
        sb.setProjectionMatrix(cam.combined);
        sb.begin();

        sb.draw(bg, 0, 0, bg.getWidth(), bg.getHeight());

        // The title banner is stretched to 440 wide and centered, so with WIDTH 480 its left edge
        // is 240 - 220 = 20. Its height is about 11 percent of the image's, with each part rounded
        // down: a 500 px high image gives 50 + 5 = 55.
        sb.draw(besttimesbanner, SydaNix.WIDTH/2-440/2, 666, 440, besttimesbanner.getHeight()/10+besttimesbanner.getHeight()/100);
        glyphLayout.setText(font48, "50 IN 1");
        // glyphLayout has just measured this string, so subtracting half its width centers the
        // label on x 240.
        font48.draw(sb, "50 IN 1", 240 - glyphLayout.width / 2, 600);
        // Icons are drawn at an eighth of their pixel size and shifted left by a sixteenth to
        // center them on their column; these positions match the 50 IN 1 rectangles built in the
        // constructor.
        sb.draw(kid, 120 - kid.getWidth() / 16, 466, kid.getWidth() / 8, kid.getHeight() / 8);
        sb.draw(adult, 240 - adult.getWidth() / 16, 466, adult.getWidth() / 8, adult.getHeight() / 8);
        sb.draw(legend, 360 - legend.getWidth() / 16, 466, legend.getWidth() / 8, legend.getHeight() / 8);
        // Column labels are drawn at natural size, centered on the column and placed two banner
        // heights below the icon row's base, so a 30 px high banner sits at y 466 - 60 = 406.
        sb.draw(kidbanner, 120 - kidbanner.getWidth() /2, 466-kidbanner.getHeight()*2, kidbanner.getWidth(), kidbanner.getHeight());
        sb.draw(adultbanner, 240 - adultbanner.getWidth() /2, 466-adultbanner.getHeight()*2, adultbanner.getWidth(), adultbanner.getHeight());
        sb.draw(legendbanner, 360 - legendbanner.getWidth() /2, 466-legendbanner.getHeight()*2, legendbanner.getWidth(), legendbanner.getHeight());

        glyphLayout.setText(font48, "100 IN 2");
        font48.draw(sb, "100 IN 2", 240 - glyphLayout.width / 2, 366);
        // The same icon and banner layout is repeated at y 233, matching the 100 IN 2 rectangles.
        sb.draw(kid, 120 - kid.getWidth() / 16, 233, kid.getWidth() / 8, kid.getHeight() / 8);
        sb.draw(adult, 240 - adult.getWidth() / 16, 233, adult.getWidth() / 8, adult.getHeight() / 8);
        sb.draw(legend, 360 - legend.getWidth() / 16, 233, legend.getWidth() / 8, legend.getHeight() / 8);
        sb.draw(kidbanner, 120 - kidbanner.getWidth() /2, 233-kidbanner.getHeight()*2, kidbanner.getWidth(), kidbanner.getHeight());
        sb.draw(adultbanner, 240 - adultbanner.getWidth() /2, 233-adultbanner.getHeight()*2, adultbanner.getWidth(), adultbanner.getHeight());
        sb.draw(legendbanner, 360 - legendbanner.getWidth() /2, 233-legendbanner.getHeight()*2, legendbanner.getWidth(), legendbanner.getHeight());


        sb.end();
        // Because the flag is static in SydaNix, it can be true while toast is still null; the
        // null check then skips drawing, but the timer still clears the flag after 3 seconds.
        if (SydaNix.TOAST_MESSAGE) {
            if (toast != null) toast.render(Gdx.graphics.getDeltaTime());
            //after toast is shown for 3 seconds it will not be rendered again until toastTime is set to 0 again
            if (toastTime > 3.0f) {
                // A tap while a toast is already showing replaces the toast but does not reset
                // toastTime, so the new toast shows only for the rest of the current 3 seconds.
                SydaNix.TOAST_MESSAGE = false;
                toastTime = 0f;
            }
        }

    }

    /**
     * Releases the eight textures, both fonts through their MyFont wrappers, and the click sound.
     */
    @Override
    public void dispose() {
        bg.dispose();
        kid.dispose();
        adult.dispose();
        legend.dispose();
        kidbanner.dispose();
        adultbanner.dispose();
        legendbanner.dispose();
        besttimesbanner.dispose();
        myfont48.dispose();
        myfont30.dispose();
        correctclickSound.dispose();
    }
}
