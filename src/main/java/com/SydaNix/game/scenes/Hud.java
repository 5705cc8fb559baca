/*
 * Builds a heads-up display on its own scene2d Stage: a top-anchored table whose first row holds
 * the headings BEST, TIME and NEXT, and whose second row holds the stored best value, the
 * elapsed/limit counter and the next number. The best value is read once, at construction, from
 * the "SydaNix_settings" preferences, keyed by PlayStateFifty's static tile count and game mode.
 * The caller must call update every frame with the frame delta; it counts whole seconds, refreshes
 * the time label and reports the result. setNextNumber changes only the NEXT text, and dispose
 * frees the stage and the font.
 */
package com.SydaNix.game.scenes;

import com.SydaNix.game.SydaNix;
import com.SydaNix.game.sprites.Tile;
import com.SydaNix.game.states.MenuState;
import com.SydaNix.game.states.PlayStateFifty;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

public class Hud {
    /**
     * Accumulates fractional seconds between ticks. It is reset to 0 rather than reduced by 1, so
     * any overshoot is dropped: two frames of 0.6 reach 1.2, give one tick, and the 0.2 is lost.
     */
    private float timeCount;
    /**
     * Both are static and are read in the constructor, so the caller must set them before creating
     * a Hud. timer is the limit shown after the slash and checked in update, and nextNumber only
     * seeds the NEXT label.
     */
    public static int timer,nextNumber=1;
    public int curTime=0;
    public Stage stageTop;
    private MyFont myfont32;
    private BitmapFont font32;
    private Label timeCountLabel;
    private Label besttimeLabel;
    private Label nextNumberLabel;

    public Hud(){
        OrthographicCamera cam = new OrthographicCamera();
        timeCount = 0;
        // StretchViewport scales the SydaNix.WIDTH by SydaNix.HEIGHT virtual area to fill the
        // screen, using a camera of its own rather than any game camera.
        Viewport viewport = new StretchViewport(SydaNix.WIDTH,SydaNix.HEIGHT,cam);
        stageTop = new Stage(viewport);

        Table tableTop = new Table();
        // top() together with setFillParent makes the table span the whole stage with its rows
        // packed against the top edge.
        tableTop.top();
        tableTop.setFillParent(true);

        myfont32 = new MyFont("fonts/Acme-Regular.ttf",32,Color.BLACK);
        font32 = myfont32.getFont();
        Label timeLabel = new Label("TIME", new Label.LabelStyle(font32, Color.BLACK));
        if (MenuState.IsTimeOn) {
            timeCountLabel = new Label(String.format("%d / %d", curTime, timer), new Label.LabelStyle(font32, Color.BLACK));
        }else
            timeCountLabel = new Label(String.format("%d / ~", curTime), new Label.LabelStyle(font32, Color.BLACK));
        Label bestLabel = new Label("BEST", new Label.LabelStyle(font32, Color.BLACK));
        // Picks the preference key from the tile count (50 or 100) and the mode. getInteger
        // returns 0 when nothing has been stored under that key yet.
        if (PlayStateFifty.MAX_TILES == Tile.TILE_50) {
            if (PlayStateFifty.gamemode == SydaNix.GameMode.KID)
                besttimeLabel = new Label(String.format("%d", Gdx.app.getPreferences("SydaNix_settings").getInteger("kid_50in1", 0)), new Label.LabelStyle(font32, Color.BLACK));
            else if (PlayStateFifty.gamemode == SydaNix.GameMode.ADULT)
                besttimeLabel = new Label(String.format("%d", Gdx.app.getPreferences("SydaNix_settings").getInteger("adult_50in1", 0)), new Label.LabelStyle(font32, Color.BLACK));
            else if (PlayStateFifty.gamemode == SydaNix.GameMode.LEGEND)
                besttimeLabel = new Label(String.format("%d", Gdx.app.getPreferences("SydaNix_settings").getInteger("legend_50in1", 0)), new Label.LabelStyle(font32, Color.BLACK));
        } else if (PlayStateFifty.MAX_TILES == Tile.TILE_100) {
            if (PlayStateFifty.gamemode == SydaNix.GameMode.KID)
                besttimeLabel = new Label(String.format("%d", Gdx.app.getPreferences("SydaNix_settings").getInteger("kid_100in2", 0)), new Label.LabelStyle(font32, Color.BLACK));
            else if (PlayStateFifty.gamemode == SydaNix.GameMode.ADULT)
                besttimeLabel = new Label(String.format("%d", Gdx.app.getPreferences("SydaNix_settings").getInteger("adult_100in2", 0)), new Label.LabelStyle(font32, Color.BLACK));
            else if (PlayStateFifty.gamemode == SydaNix.GameMode.LEGEND)
                besttimeLabel = new Label(String.format("%d", Gdx.app.getPreferences("SydaNix_settings").getInteger("legend_100in2", 0)), new Label.LabelStyle(font32, Color.BLACK));
        }
        Label numberLabel = new Label("NEXT",new Label.LabelStyle(font32, Color.BLACK));
        nextNumberLabel = new Label(String.format("%d",nextNumber),new Label.LabelStyle(font32,Color.BLACK));

        // Each expandX cell takes an equal share of the width, so each value in the second row
        // lines up under its heading; padTop(12) sets a gap above the headings.
        tableTop.add(bestLabel).expandX().padTop(12);
        tableTop.add(timeLabel).expandX().padTop(12);
        tableTop.add(numberLabel).expandX().padTop(12);
        tableTop.row();
        tableTop.add(besttimeLabel).expandX();
        tableTop.add(timeCountLabel).expandX();
        tableTop.add(nextNumberLabel).expandX();
        stageTop.addActor(tableTop);


    }

    // Returns -1 once the time limit is exceeded, the elapsed seconds on each full second, otherwise 0
    public int update(float dt){
        timeCount += dt;
        // At least one full second has built up, so this frame counts as a tick.
        if (timeCount >= 1){
            timeCount = 0;
            curTime++;
            if (MenuState.IsTimeOn) {
                timeCountLabel.setText(String.format("%s / %d", curTime, timer));
            }else{
                timeCountLabel.setText(String.format("%s / ~", curTime));
            }
            // Example: with timer=30, the tick that makes curTime 30 returns 30, and the next
            // tick, at 31, returns -1.
            if (timer<curTime){
                return -1;
            }
            return curTime;
        }
        // 0 means no tick this frame; it cannot be mistaken for a tick result because curTime is
        // at least 1 after the first tick.
        return 0;
    }

    /**
     * Updates only the label text; the static nextNumber field keeps its value.
     */
    public void setNextNumber(int number){
        nextNumberLabel.setText(String.format("%d",number));
    }

    /**
     * font32 belongs to myfont32, so disposing the MyFont also frees the font used by every label.
     */
    public void dispose(){
        stageTop.dispose();
        myfont32.dispose();
    }
}
