package com.SydaNix.game.sprites;

import com.SydaNix.game.SydaNix;
import com.SydaNix.game.states.PlayStateFifty;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

/**
 * Every new Tile takes its position from a static layout cursor (nextTileX, nextTileY, plus
 * xSpace/ySpace) and then moves the cursor forward, so tiles fill the board left to right and then
 * downward in the order they are created. Every instance shares these static fields, so the caller
 * must reset them before building a new board. getTile returns the red texture only while
 * PlayStateFifty.isGoodClick is false, and only for the tile whose number equals wrongtileNum.
 */
public class Tile {
    private int tileNum;
    private Texture sqtile,wrongsqtile;
    private Vector2 sqtilePos;
    private Rectangle sqtileRect;
    public static int wrongtileNum,TILE_50 = 50,TILE_100 = 100;
    /**
     * The drawn tile size is the texture size divided by this value: a 100-pixel texture gives a
     * 40-unit tile.
     */
    public static double tile_Denominator = 2.5;
    public static int yRow = 8;
    /**
     * The cursor starts at the left edge and at yRow tenths (eight tenths) of the screen height,
     * and it moves down as rows fill.
     */
    public static float nextTileX = 0,nextTileY = yRow*SydaNix.HEIGHT/10,xSpace = 0,ySpace=0,Margin=0;
    public static int tileSelector = 0;

    public Tile(){
        // tileSelector picks the board color (0 orange, 1 blue, 2 green) for the tiles created
        // after it is set.
        if (tileSelector==0) {
            sqtile = new Texture("graphics/squareorange.png");
        }else if (tileSelector==1){
            sqtile = new Texture("graphics/squareblue.png");
        }else if (tileSelector==2){
            sqtile = new Texture("graphics/squaregreen.png");
        }
        wrongsqtile = new Texture("graphics/squarered.png");
        sqtile.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        wrongsqtile.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        sqtilePos = new Vector2(nextTileX + xSpace,nextTileY - ySpace);
        sqtileRect = new Rectangle(nextTileX + xSpace,nextTileY - ySpace,(float)sqtile.getWidth()/(float)tile_Denominator,(float)sqtile.getHeight()/(float)tile_Denominator);
        // Wrap to the next row when another tile would not fit on this one
        if (sqtilePos.x+2.0*((double)sqtile.getWidth()/tile_Denominator)>=SydaNix.WIDTH){
            // The new row restarts at Margin and moves down by one tile size plus ySpace. The
            // width is used as the step because the tiles are square. Example: with a width of 480
            // and 40-unit tiles, a tile at x=400 gives 400+80>=480, so the next tile wraps.
            nextTileX = Margin;
            nextTileY = nextTileY-(float)sqtile.getWidth()/(float)tile_Denominator-ySpace;
        }else
            nextTileX = sqtilePos.x + (float)sqtile.getWidth()/(float)tile_Denominator;
    }

    public Texture getTile(){

        if (PlayStateFifty.isGoodClick) {
            return sqtile;
        }else {
            // A tile shows red only when it matches the recorded wrong number; every other tile
            // keeps its normal color.
            if (Tile.wrongtileNum==tileNum) {
                return wrongsqtile;
            }else{
                return sqtile;
            }
        }

    }

    public int getTileNumber(){
        return tileNum;
    }

    public void setTileNumber(int number){
        tileNum = number;
    }

    public Vector2 getTilePos(){
        return sqtilePos;
    }

    public Rectangle getTileRect(){
        return sqtileRect;
    }

    public void dispose(){
        sqtile.dispose();
        wrongsqtile.dispose();
    }

}
