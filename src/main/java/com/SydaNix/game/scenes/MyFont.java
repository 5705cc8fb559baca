/*
 * Turns an internal TTF asset into a BitmapFont at a given pixel size, with linear filtering and a
 * default color, through a FreeTypeFontGenerator. getFont returns that same instance on every
 * call. The font is unusable after dispose, which frees both the font and the generator.
 */
package com.SydaNix.game.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

public class MyFont {
    private FreeTypeFontGenerator generator;
    private FreeTypeFontGenerator.FreeTypeFontParameter parameter;
    private BitmapFont font;
    public MyFont(String fontname,int fontsize,Color color){
        generator = new FreeTypeFontGenerator(Gdx.files.internal(fontname));
        parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter.size =  fontsize;
        parameter.minFilter = Texture.TextureFilter.Linear;
        parameter.magFilter = Texture.TextureFilter.Linear;
        font = generator.generateFont(parameter);
        font.setColor(color);
    }

    public BitmapFont getFont(){
        return this.font;
    }

    public void dispose(){
        this.font.dispose();
        this.generator.dispose();
    }
}
