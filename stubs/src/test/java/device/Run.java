/*
 * The start command: launches the game on the device stand-in, replays the steps of -Dtaps
 * ("x,y" taps in world coordinates, "back", "menu"), with a second of frames after each, and
 * prints the screen on top after the start and after each step.
 */
package device;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Run {

    @Test
    public void run() {
        Device device = new Device();
        System.out.println(device.screen().getClass().getSimpleName());
        for (String step : System.getProperty("taps", "").trim().split("\\s+")) {
            if (step.equals("back")) {
                device.press(KeyEvent.KEYCODE_BACK);
            } else if (step.equals("menu")) {
                device.press(KeyEvent.KEYCODE_MENU);
            } else if (!step.isEmpty()) {
                String[] xy = step.split(",");
                device.tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
            } else {
                continue;
            }
            device.run(1);
            System.out.println(device.screen().getClass().getSimpleName());
        }
    }
}
