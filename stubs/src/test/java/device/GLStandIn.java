/*
 * Device stand-in: the phone's GPU. GL20 and GL10 that draw nothing, hand out fresh names for
 * textures, buffers, shaders and programs, and report every shader compiled and every program
 * linked, so libGDX's SpriteBatch, ShapeRenderer and fonts start and run.
 */
package device;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

public final class GLStandIn {

    private static int lastName = 0;

    private GLStandIn() {
    }

    public static GL20 gl20() {
        return (GL20) standIn(GL20.class);
    }

    public static GL10 gl10() {
        return (GL10) standIn(GL10.class);
    }

    private static Object standIn(Class<?> type) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            String name = method.getName();
            Class<?> returns = method.getReturnType();
            if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) && args[2] instanceof IntBuffer) {
                int pname = (Integer) args[1];
                boolean ok = pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS;
                ((IntBuffer) args[2]).put(((IntBuffer) args[2]).position(), ok ? 1 : 0);
                return null;
            }
            if (returns == int.class) {
                return name.startsWith("glGen") || name.startsWith("glCreate") ? ++lastName : 0;
            }
            if (returns == String.class) {
                return "";
            }
            if (returns == boolean.class) {
                return false;
            }
            if (returns == float.class) {
                return 0f;
            }
            return null;
        });
    }
}
