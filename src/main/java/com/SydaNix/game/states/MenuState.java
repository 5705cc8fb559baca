/*
 * Runs the main menu screen: it draws a background, a banner and six image buttons, and turns
 * touches on them into state changes, settings toggles or a quit dialog. The constructor loads
 * textures, fonts and a click sound, builds hit rectangles that match where render draws each
 * button, and copies saved settings, level locks and purchase status from the "SydaNix_settings"
 * preferences into public static flags. Each update calls handleInput and advances a timer for the
 * current toast; render then shows the toast and clears the shared SydaNix.TOAST_MESSAGE flag once
 * the timer passes one second. While the quit dialog is open, touches go to the scene2d stage
 * instead of the button checks, and render draws only the stage.
 */
package com.SydaNix.game.states;

import com.SydaNix.game.SydaNix;
import com.SydaNix.game.scenes.MyFont;
import com.SydaNix.game.scenes.Toast;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

/**
 * Menu screen state, switched in and out through the GameStateManager passed to the constructor.
 */
public class MenuState extends State {
	
	/**
	 * These flags are static, so they keep their values after this state is disposed; each new
	 * MenuState reloads them from the "SydaNix_settings" preferences.
	 */
	public static boolean IsSoundOn = true;
	/**
	 * When true, render shows the time-on button image; the time button toggles it and saves it
	 * under the "Time" key.
	 */
	public static boolean IsTimeOn = true;
	/**
	 * Set from the "Purchase" preference or by OnGamePurchased; it always changes together with
	 * ENABLE_ADS, which holds the opposite value.
	 */
	public static boolean IsPurchased = false;
	public static boolean ENABLE_ADS = true;
	
	/**
	 * Unlock state for the six level groups; with no saved key, only is50kidlocked starts
	 * unlocked.
	 */
	public static boolean is50kidlocked = false;
	public static boolean is50adultlocked = true;
	public static boolean is50legendlocked = true;
	public static boolean is100kidlocked = true;
	public static boolean is100adultlocked = true;
	public static boolean is100legendlocked = true;
	
	private Toast toast;
	
	/**
	 * Divisor for button size: each button is drawn at its texture size divided by this, centred
	 * on a fixed point.
	 */
	private int buttonDenominator = 10;
	/**
	 * True while the quit dialog is on screen; it makes handleInput ignore menu touches and makes
	 * render draw only the stage.
	 */
	private boolean isDialog = false;
	/**
	 * Seconds for which the current toast has been shown; it grows only while
	 * SydaNix.TOAST_MESSAGE is set and is reset by render.
	 */
	private float toastTime = 0;
	
	private Stage stage;
	
	private Texture bg;
	private Texture banner;
	
	private GlyphLayout glyphLayout;
	private MyFont myfont25;
	private BitmapFont font25;
	private MyFont myfont40;
	private BitmapFont font40;
	
	private Texture playbtn;
	private Texture quitbtn;
	private Texture scorebtn;
	private Texture soundbtn;
	private Texture soundoffbtn;
	private Texture timebtn;
	private Texture timeoffbtn;
	private Texture purchasebtn;
	
	private Rectangle rectbanner;
	private Rectangle rectplaybtn;
	private Rectangle rectquitbtn;
	private Rectangle rectsoundbtn;
	private Rectangle recttimebtn;
	private Rectangle rectscorebtn;
	private Rectangle rectpurchasebtn;

    private Sound correctclickSound;
	
	/**
	 * Builds each toast with the 40-point font, white text and a gray background.
	 */
	private Toast.ToastFactory toastFactory;
		
	public MenuState(GameStateManager gsm) {
        super(gsm);
        // The camera sets up world coordinates of SydaNix.WIDTH by SydaNix.HEIGHT; the stage below
        // shares it, so dialog and menu use the same coordinates.
        cam.setToOrtho(false, SydaNix.WIDTH, SydaNix.HEIGHT);
        
    	Viewport viewport = new StretchViewport(SydaNix.WIDTH, SydaNix.HEIGHT, cam);
	    stage = new Stage(viewport);
	    // The stage must be the input processor so that the dialog's buttons receive touches; menu
	    // touches are polled directly in handleInput.
	    Gdx.input.setInputProcessor(stage);
        
        bg = new Texture("graphics/backgroundyellow.png");
        bg.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        
        banner = new Texture("graphics/banner.png");
        banner.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        
        glyphLayout = new GlyphLayout();
        
        myfont25 = new MyFont("fonts/Acme-Regular.ttf", 25, Color.BLACK);
        font25 = myfont25.getFont();
        
        myfont40 = new MyFont("fonts/Acme-Regular.ttf", 40, Color.BLACK);
        font40 = myfont40.getFont();
    	 
    	playbtn = new Texture("graphics/playbtn.png");
    	playbtn.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    	 
    	quitbtn = new Texture("graphics/quitbtn.png");
    	quitbtn.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
	    
    	scorebtn = new Texture("graphics/scorebtn.png");
    	scorebtn.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    	 
    	soundbtn = new Texture("graphics/soundbtn.png");
    	soundbtn.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    	 
    	soundoffbtn = new Texture("graphics/soundoffbtn.png");
    	soundoffbtn.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    	 
    	timebtn = new Texture("graphics/timebtn.png");
    	timebtn.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    	 
    	timeoffbtn = new Texture("graphics/timeoffbtn.png");
    	timeoffbtn.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    	
    	purchasebtn = new Texture("graphics/purchasebtn.png");
    	purchasebtn.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    	
        // Banner height uses two integer divisions; a 500-pixel-tall texture gives 50 + 5 = 55.
        rectbanner = new Rectangle(20, 520, 440, banner.getHeight()/10 + banner.getHeight()/100);
    	// These rectangles must match the sb.draw calls in render. A texture 1000 wide gives
    	// 1000/20 = 50, so x = 120 - 50 = 70 and width = 1000/10 = 100, a box from 70 to 170
    	// centred on 120. Integer division truncates, so a width of 1005 gives the same numbers.
    	rectplaybtn = new Rectangle(120 - (playbtn.getWidth()/(buttonDenominator*2)), 450 - (playbtn.getHeight()/(buttonDenominator*2)), playbtn.getWidth()/buttonDenominator, playbtn.getHeight()/buttonDenominator);
    	rectquitbtn = new Rectangle(360 - (quitbtn.getWidth()/(buttonDenominator*2)), 450 - (quitbtn.getHeight()/(buttonDenominator*2)), quitbtn.getWidth()/buttonDenominator, quitbtn.getHeight()/buttonDenominator);
    	rectsoundbtn = new Rectangle(160 - (soundbtn.getWidth()/(buttonDenominator*2)), 350 - (soundbtn.getHeight()/(buttonDenominator*2)), soundbtn.getWidth()/buttonDenominator, soundbtn.getHeight()/buttonDenominator);
    	recttimebtn = new Rectangle(320 - (timebtn.getWidth()/(buttonDenominator*2)), 350 - (timebtn.getHeight()/(buttonDenominator*2)), timebtn.getWidth()/buttonDenominator, timebtn.getHeight()/buttonDenominator);
    	rectscorebtn = new Rectangle(240 - (scorebtn.getWidth()/(buttonDenominator*2)), 250 - (scorebtn.getHeight()/(buttonDenominator*2)), scorebtn.getWidth()/buttonDenominator, scorebtn.getHeight()/buttonDenominator);
    	rectpurchasebtn = new Rectangle(240 - (purchasebtn.getWidth()/(buttonDenominator*2)), 150 - (purchasebtn.getHeight()/(buttonDenominator*2)), purchasebtn.getWidth()/buttonDenominator, purchasebtn.getHeight()/buttonDenominator);
    	 
        correctclickSound = Gdx.audio.newSound(Gdx.files.internal("sounds/correctclick.mp3"));
	    
        // A stored false clears the flag, a missing key sets it to true, and a stored true leaves
        // the current static value as it is.
        if(Gdx.app.getPreferences("SydaNix_settings").contains("Sound")){
   			if(!(Gdx.app.getPreferences("SydaNix_settings").getBoolean("Sound"))){
   				IsSoundOn = false;
   			}
   		}else{
   			IsSoundOn = true;
   		}
        
        if(Gdx.app.getPreferences("SydaNix_settings").contains("Time")){
   			if(!(Gdx.app.getPreferences("SydaNix_settings").getBoolean("Time"))){
   				IsTimeOn = false;
   			}
   		}else{
   			IsTimeOn = true;
   		}
        
        // The lock flags follow the same pattern; the default for a missing key is false for
        // is50kidlocked and true for the other five.
        if(Gdx.app.getPreferences("SydaNix_settings").contains("is50kidlocked")){
			if(!(Gdx.app.getPreferences("SydaNix_settings").getBoolean("is50kidlocked"))){
				is50kidlocked = false;
			}
		}else{
			is50kidlocked = false;
		}
        if(Gdx.app.getPreferences("SydaNix_settings").contains("is50adultlocked")){
			if(!(Gdx.app.getPreferences("SydaNix_settings").getBoolean("is50adultlocked"))){
				is50adultlocked = false;
			}
		}else{
			is50adultlocked = true;
		}
        if(Gdx.app.getPreferences("SydaNix_settings").contains("is50legendlocked")){
			if(!(Gdx.app.getPreferences("SydaNix_settings").getBoolean("is50legendlocked"))){
				is50legendlocked = false;
			}
		}else{
			is50legendlocked = true;
		}
        
        if(Gdx.app.getPreferences("SydaNix_settings").contains("is100kidlocked")){
			if(!(Gdx.app.getPreferences("SydaNix_settings").getBoolean("is100kidlocked"))){
				is100kidlocked = false;
			}
		}else{
			is100kidlocked = true;
		}
        if(Gdx.app.getPreferences("SydaNix_settings").contains("is100adultlocked")){
			if(!(Gdx.app.getPreferences("SydaNix_settings").getBoolean("is100adultlocked"))){
				is100adultlocked = false;
			}
		}else{
			is100adultlocked = true;
		}
        if(Gdx.app.getPreferences("SydaNix_settings").contains("is100legendlocked")){
			if(!(Gdx.app.getPreferences("SydaNix_settings").getBoolean("is100legendlocked"))){
				is100legendlocked = false;
			}
		}else{
			is100legendlocked = true;
		}
        
        // A stored false also asks the handler to show the banner ad; a missing key resets to
        // unpurchased without that call.
        if(Gdx.app.getPreferences("SydaNix_settings").contains("Purchase")){
   			if(Gdx.app.getPreferences("SydaNix_settings").getBoolean("Purchase")){
   				IsPurchased = true;
   				ENABLE_ADS = false;
   			}else{
   				IsPurchased = false;
   				ENABLE_ADS = true;
   				SydaNix.usefulhandler.ShowBannerAd();
   			}
   		}else{
   			IsPurchased = false;
			ENABLE_ADS = true;
   		}
	    
	    toastFactory = new Toast.ToastFactory.Builder()
            .font(font40)
            .backgroundColor(Color.GRAY)
            .fontColor(Color.WHITE)
            .build();
	    
        // Sign-in is tried only when a connection is available and the player is not yet signed
        // in.
        if(SydaNix.usefulhandler.isInternetAvailable() && !SydaNix.usefulhandler.isSignedIn()){
        	SydaNix.usefulhandler.signIn();
        }
        
    }
 
    @Override // method, this overrides class methods when extended/inherited,
    // check for user input, update level based on input
    protected void handleInput() {
 
        // justTouched is true only on the frame a touch starts, so holding a finger down does not
        // fire a button again each frame.
        if (Gdx.input.justTouched() && !isDialog){
        	Vector3 tmpTouch = new Vector3(Gdx.input.getX(), Gdx.input.getY(), 0);
        	// Converts screen pixels, whose y grows downward, into the camera's world coordinates
        	// so they can be compared with the rectangles.
        	cam.unproject(tmpTouch);
 
        	// Each button is tested with its own if rather than else-if, so any overlapping
        	// rectangles would each act on one touch.
        	if (rectbanner.contains(tmpTouch.x, tmpTouch.y)){
        		if(IsSoundOn){
        			correctclickSound.play(1.0f);
        		}
        		Gdx.net.openURI(SydaNix.PLAYSTORE_LINK);
        	}
        	if (rectplaybtn.contains(tmpTouch.x, tmpTouch.y)){
        		if(IsSoundOn){
        			correctclickSound.play(1.0f);
        		}
        		gsm.set(new LevelSelect(gsm));
        	}
        	if (rectquitbtn.contains(tmpTouch.x, tmpTouch.y)){
        		if(IsSoundOn){
        			correctclickSound.play(1.0f);
        		}
        		// Set before the dialog is built so that later frames skip menu touches and render
        		// switches to drawing the stage.
        		isDialog = true;
        		Window.WindowStyle wndstyle = new Window.WindowStyle();
        		wndstyle.titleFont = font25;
        		wndstyle.titleFontColor = Color.BLACK;
        		TextButton.TextButtonStyle tbstyle = new TextButton.TextButtonStyle();
        		tbstyle.font = font25;
        		tbstyle.fontColor = Color.BLACK;
        		tbstyle.downFontColor = Color.BLUE;
        		Dialog dialog = new Dialog("", wndstyle) {
        		    @Override
        		    public void result(Object obj) {
        		        // obj is the value given to the pressed button: true for "Yes", false for
        		        // "No", and "" for the blank spacer. Only true equals true, so the spacer
        		        // behaves like "No".
        		        if(obj.equals(true)){
        		        	if(IsSoundOn){
        		        		correctclickSound.play(1.0f);
        		        	}
        		        	// Flushes pending preference writes and lets the platform handler
        		        	// release its resources before the application exits.
        		        	Gdx.app.getPreferences("SydaNix_settings").flush();
        		        	SydaNix.usefulhandler.DISPOSE();
        		        	Gdx.app.exit();
        		        }else{
        		        	if(IsSoundOn){
        		        		correctclickSound.play(1.0f);
        		        	}
        		        	// Reopens the menu to touches; scene2d's Dialog hides itself after
        		        	// result returns.
        		        	isDialog = false;
        		        }
        		    }
        		};
        		dialog.text("Quit \"50 IN 1\" ?", new Label.LabelStyle(font40, Color.BLACK)).align(Align.center);
        		dialog.button("Yes", true, tbstyle).align(Align.center);
        		// A blank button whose label only widens the space between "Yes" and "No".
        		dialog.button("            ", "", tbstyle).align(Align.center);
        		dialog.button("No", false, tbstyle).align(Align.center);
        		dialog.show(stage);
        	}
        	if (rectsoundbtn.contains(tmpTouch.x, tmpTouch.y)){
        		if(IsSoundOn){
        			IsSoundOn = false;
        			// The click sound plays in both branches, so it is heard even when sound has
        			// just been switched off.
        			correctclickSound.play(1.0f);
        			Gdx.app.getPreferences("SydaNix_settings").putBoolean("Sound", false).flush();
        			
        			// Setting the shared flag starts toastTime in update and the toast drawing in
        			// render.
        			toast = toastFactory.create("SOUND OFF", Toast.Length.LONG);
		    		SydaNix.TOAST_MESSAGE = true;
        		}else{
        			IsSoundOn = true;
        			correctclickSound.play(1.0f);
        			Gdx.app.getPreferences("SydaNix_settings").putBoolean("Sound", true).flush();
        			
        			toast = toastFactory.create("SOUND ON", Toast.Length.LONG);
		    		SydaNix.TOAST_MESSAGE = true;
        		}
        	}
        	if (recttimebtn.contains(tmpTouch.x, tmpTouch.y)){
        		if(IsSoundOn){
        			correctclickSound.play(1.0f);
        		}
        		// Only the flag and its saved value change here; code that reads IsTimeOn acts on
        		// the new value.
        		if(IsTimeOn){
        			IsTimeOn = false;
        			Gdx.app.getPreferences("SydaNix_settings").putBoolean("Time", false).flush();
        			
        			toast = toastFactory.create("TIME LIMIT OFF", Toast.Length.LONG);
		    		SydaNix.TOAST_MESSAGE = true;
        		}else{
        			IsTimeOn = true;
        			Gdx.app.getPreferences("SydaNix_settings").putBoolean("Time", true).flush();
        			
        			toast = toastFactory.create("TIME LIMIT ON", Toast.Length.LONG);
		    		SydaNix.TOAST_MESSAGE = true;
        		}
        	}
        	if (rectscorebtn.contains(tmpTouch.x, tmpTouch.y)){
        		if(IsSoundOn){
        			correctclickSound.play(1.0f);
        		}
        		// gsm.set swaps this menu out for the score screen; the purchase and level-select
        		// buttons work the same way.
        		gsm.set(new ScoreState(gsm));
        	}
        	if (rectpurchasebtn.contains(tmpTouch.x, tmpTouch.y)){
        		if(IsSoundOn){
        			correctclickSound.play(1.0f);
        		}
        		gsm.set(new PurchaseState(gsm));
        	}
        }
    }
 
    @Override // simply updates stuff
    public void update(float dt) {
        // Input is read before the toast timer advances, so a toast started this frame already
        // gains this frame's dt.
        handleInput();
        
        if(SydaNix.TOAST_MESSAGE){
    		this.toastTime += dt;
    	}
    }
 
    // draw stuff
    @Override
    public void render(SpriteBatch sb) {
        sb.setProjectionMatrix(cam.combined);
        sb.begin();
        
        if(isDialog){
        	// Sets only the colour for the next screen clear; the dialog is drawn by the stage,
        	// and the menu images are skipped while it is open.
        	Gdx.gl.glClearColor(135f/255f, 206f/255f, 235f/255f, 1);
    	    stage.act();
    	    stage.draw();
        }else{
        	sb.draw(bg, 0, 0, bg.getWidth(), bg.getHeight());
        	sb.draw(banner, 20, 520, 440, banner.getHeight()/10 + banner.getHeight()/100);
   		 	sb.draw(playbtn, 120 - (playbtn.getWidth()/(buttonDenominator*2)), 450 - (playbtn.getHeight()/(buttonDenominator*2)), playbtn.getWidth()/buttonDenominator, playbtn.getHeight()/buttonDenominator);
   		 	sb.draw(quitbtn, 360 - (quitbtn.getWidth()/(buttonDenominator*2)), 450 - (quitbtn.getHeight()/(buttonDenominator*2)), quitbtn.getWidth()/buttonDenominator, quitbtn.getHeight()/buttonDenominator);
   		 	if(IsSoundOn){
   		 		sb.draw(soundbtn, 160 - (soundbtn.getWidth()/(buttonDenominator*2)), 350 - (soundbtn.getHeight()/(buttonDenominator*2)), soundbtn.getWidth()/buttonDenominator, soundbtn.getHeight()/buttonDenominator);
   		 	}else{
   		 		sb.draw(soundoffbtn, 160 - (soundoffbtn.getWidth()/(buttonDenominator*2)), 350 - (soundoffbtn.getHeight()/(buttonDenominator*2)), soundoffbtn.getWidth()/buttonDenominator, soundoffbtn.getHeight()/buttonDenominator);
   		 	}
   		 	if(IsTimeOn){
   		 		sb.draw(timebtn, 320 - (timebtn.getWidth()/(buttonDenominator*2)), 350 - (timebtn.getHeight()/(buttonDenominator*2)), timebtn.getWidth()/buttonDenominator, timebtn.getHeight()/buttonDenominator);
   		 	}else{
   		 		sb.draw(timeoffbtn, 320 - (timeoffbtn.getWidth()/(buttonDenominator*2)), 350 - (timeoffbtn.getHeight()/(buttonDenominator*2)), timeoffbtn.getWidth()/buttonDenominator, timeoffbtn.getHeight()/buttonDenominator);
   		 	}
   		 	sb.draw(scorebtn, 240 - (scorebtn.getWidth()/(buttonDenominator*2)), 250 - (scorebtn.getHeight()/(buttonDenominator*2)), scorebtn.getWidth()/buttonDenominator, scorebtn.getHeight()/buttonDenominator);
   		 	sb.draw(purchasebtn, 240 - (purchasebtn.getWidth()/(buttonDenominator*2)), 150 - (purchasebtn.getHeight()/(buttonDenominator*2)), purchasebtn.getWidth()/buttonDenominator, purchasebtn.getHeight()/buttonDenominator);
   		 	glyphLayout.setText(font25, SydaNix.VERSION);
   		 	// x leaves a right margin of a quarter of the text width: 1.25 times the width is
   		 	// taken from the screen width. y adds the text height to banner.getHeight()/50 above
   		 	// the banner's base line plus one tenth of its height, because BitmapFont draws
   		 	// downward from y, so the text sits just above the banner.
   		 	font25.draw(sb, glyphLayout, SydaNix.WIDTH - ((5*glyphLayout.width)/4), banner.getHeight()/10 + 520 + banner.getHeight()/50 + glyphLayout.height);
        }
 
        sb.end();
        
        // The toast is drawn after sb.end. Once toastTime passes one second, the shared flag and
        // timer are reset, so toasts stop being drawn whatever length they were created with.
        if(SydaNix.TOAST_MESSAGE){
			if (toast != null){
		     	toast.render(Gdx.graphics.getDeltaTime());
			}
			if(toastTime > 1.0f){
				SydaNix.TOAST_MESSAGE = false;
				toastTime = 0;
			}
        }
    }
    
    /**
     * Saves all six lock keys as unlocked and then updates the static flags, so screens already
     * reading them see the change without a new MenuState.
     */
    private static void unlockAllLevels(){
        Gdx.app.getPreferences("SydaNix_settings").putBoolean("is50kidlocked", false).flush();
        Gdx.app.getPreferences("SydaNix_settings").putBoolean("is50adultlocked", false).flush();
        Gdx.app.getPreferences("SydaNix_settings").putBoolean("is50legendlocked", false).flush();
        Gdx.app.getPreferences("SydaNix_settings").putBoolean("is100kidlocked", false).flush();
        Gdx.app.getPreferences("SydaNix_settings").putBoolean("is100adultlocked", false).flush();
        Gdx.app.getPreferences("SydaNix_settings").putBoolean("is100legendlocked", false).flush();
        
        is50kidlocked = false;
    	is50adultlocked = false;
        is50legendlocked = false;
        is100kidlocked = false;
        is100adultlocked = false;
        is100legendlocked = false;
    }
    
    /**
     * Static so it can be called without a MenuState instance. It saves "Purchase" as true,
     * unlocks every level and turns off ENABLE_ADS; it does not hide a banner ad that is already
     * showing.
     */
    public static void OnGamePurchased(){
    	IsPurchased = true;
    	
    	Gdx.app.getPreferences("SydaNix_settings").putBoolean("Purchase", true).flush();
    	
    	unlockAllLevels();
		ENABLE_ADS = false;
    }
    
    @Override
    public void dispose() {
    	// Frees every texture, both generated fonts, the click sound and the stage created in the
    	// constructor; the GlyphLayout holds no native resources.
    	bg.dispose();
    	banner.dispose();
	    playbtn.dispose();
	    quitbtn.dispose();
	    scorebtn.dispose();
	    soundbtn.dispose();
	    soundoffbtn.dispose();
	    timebtn.dispose();
	    timeoffbtn.dispose();
	    purchasebtn.dispose();
	    myfont25.dispose();
	    myfont40.dispose();
	    correctclickSound.dispose();
	    stage.dispose();
    }
}
