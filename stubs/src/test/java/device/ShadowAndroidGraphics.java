/*
 * Device stand-in: the phone's GL ES 2.0 check. Robolectric has no EGL, so libGDX's check for
 * OpenGL ES 2.0 answers yes here; the GL stand-in of GLStandIn does the drawing (of nothing).
 */
package device;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {

    @Implementation
    protected boolean checkGL20() {
        return true;
    }
}
