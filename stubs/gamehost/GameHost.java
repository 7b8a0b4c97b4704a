/*
 * Start example: plays the game's part and no more. Robolectric creates the mod's Application from
 * the manifest; this resumes a plain Activity as the game's screen and prints each overlay window
 * that the mod added, with its position and size. Run it with: mvn -B test -Dtest=GameHost
 */
package gamehost;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class GameHost {
    @Test
    public void run() {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowWindowManagerImpl windows = Shadow.extract(game.getWindowManager());
        for (View view : windows.getViews()) {
            if (view != game.getWindow().getDecorView()) {
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) view.getLayoutParams();
                System.out.println("overlay window " + view.getClass().getSimpleName() + ": x " + params.x
                        + ", y " + params.y + ", " + view.getWidth() + " x " + view.getHeight());
            }
        }
    }
}
