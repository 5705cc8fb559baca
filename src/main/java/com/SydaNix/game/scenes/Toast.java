package com.SydaNix.game.scenes;

import com.SydaNix.game.SydaNix;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.utils.Align;

/**
 * A short message low and centred on the 480x800 screen: the text over a box, for as long as its
 * Length lasts. All toasts share a batch and shape renderer apart from the screen's, made once for
 * the running app, so a screen can draw a toast after its own batch has ended.
 */
public class Toast {

    public enum Length {
        LONG(3.5f);

        private final float seconds;

        Length(float seconds) {
            this.seconds = seconds;
        }
    }

    private static final float PADDING = 12;
    private static Application owner;
    private static SpriteBatch batch;
    private static ShapeRenderer shapes;

    private final String text;
    private final float seconds;
    private final ToastFactory factory;
    private float shownTime = 0;
    private GlyphLayout layout;

    private Toast(String text, Length length, ToastFactory factory) {
        this.text = text;
        this.seconds = length.seconds;
        this.factory = factory;
    }

    /**
     * Draws the toast and counts delta against its length. The shared batch is made again for
     * a new app, since the one before went with that app's GL context.
     */
    public void render(float delta) {
        shownTime += delta;
        if (shownTime > seconds) {
            return;
        }
        if (layout == null) {
            layout = new GlyphLayout(factory.font, text, factory.fontColor, 0, Align.left, false);
        }
        if (owner != Gdx.app) {
            owner = Gdx.app;
            OrthographicCamera cam = new OrthographicCamera();
            cam.setToOrtho(false, SydaNix.WIDTH, SydaNix.HEIGHT);
            batch = new SpriteBatch();
            batch.setProjectionMatrix(cam.combined);
            shapes = new ShapeRenderer();
            shapes.setProjectionMatrix(cam.combined);
        }
        float x = SydaNix.WIDTH / 2 - layout.width / 2;
        float y = 160;
        shapes.begin(ShapeRenderer.ShapeType.Filled);
        shapes.setColor(factory.backgroundColor);
        shapes.rect(x - PADDING, y - layout.height - PADDING, layout.width + 2 * PADDING, layout.height + 2 * PADDING);
        shapes.end();
        batch.begin();
        factory.font.draw(batch, layout, x, y);
        batch.end();
    }

    public static class ToastFactory {
        private final BitmapFont font;
        private final Color backgroundColor;
        private final Color fontColor;

        private ToastFactory(Builder builder) {
            font = builder.font;
            backgroundColor = builder.backgroundColor;
            fontColor = builder.fontColor;
        }

        public Toast create(String text, Length length) {
            return new Toast(text, length, this);
        }

        public static class Builder {
            private BitmapFont font;
            private Color backgroundColor;
            private Color fontColor;

            public Builder font(BitmapFont font) {
                this.font = font;
                return this;
            }

            public Builder backgroundColor(Color color) {
                backgroundColor = color;
                return this;
            }

            public Builder fontColor(Color color) {
                fontColor = color;
                return this;
            }

            public ToastFactory build() {
                return new ToastFactory(this);
            }
        }
    }
}
