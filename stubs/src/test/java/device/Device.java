/*
 * Device stand-in: the phone's screen, touch screen, keys and GL thread around the real
 * AndroidLauncher, which Robolectric hosts. It gives the game a 480x800 surface and runs frames
 * on Robolectric's clock: a frame idles the main looper for its length (so what the app posted
 * to the main thread runs), then draws. Taps are in world coordinates (480x800, y up).
 */
package device;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.SydaNix.game.AndroidLauncher;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Stack;

import javax.microedition.khronos.opengles.GL10;

public class Device {

    /** A frame's length in milliseconds; 25 of them add up to the game's full second. */
    public static final int FRAME_MS = 40;

    public final ActivityController<AndroidLauncher> controller;
    public final AndroidLauncher activity;
    private final AndroidGraphics graphics;
    private final GL10 gl = GLStandIn.gl10();

    /** Launches the app and runs its first frames; the game's create runs on the new surface. */
    public Device() {
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        activity = controller.get();
        graphics = (AndroidGraphics) activity.getGraphics();
        GL20 gl20 = GLStandIn.gl20();
        Gdx.gl = gl20;
        Gdx.gl20 = gl20;
        graphics.onSurfaceChanged(gl, 480, 800);
        run(0.2f);
    }

    public void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MS));
        graphics.onDrawFrame(gl);
    }

    /** Runs frames for about the given seconds. */
    public void run(float seconds) {
        for (int ms = 0; ms < seconds * 1000; ms += FRAME_MS) {
            frame();
        }
    }

    public void tap(float x, float y) {
        View view = graphics.getView();
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, 800 - y, 0));
        frame();
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, 800 - y, 0));
        frame();
    }

    /** Presses and releases a key, such as KeyEvent.KEYCODE_BACK or KEYCODE_MENU. */
    public void press(int keyCode) {
        View view = graphics.getView();
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        frame();
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        frame();
    }

    /** The screen on top of the game's state stack. */
    public Object screen() {
        Stack<?> states = (Stack<?>) field(field(activity.getApplicationListener(), "gsm"), "stkstates");
        return states.peek();
    }

    /** Reads a private field of one of the game's objects, as a tester reads the screen. */
    public static Object field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
