// Stand-in for the device: the README's start command. With Robolectric as the host it starts the
// stand-in server, launches the launcher activity as the system would, lets the splash run out,
// follows the screens it opens (guide, main screen and its four tabs), prints their names and saves
// a PNG of each under target/screens/.
package standin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lantavan.analysis.master.R;
import com.lantavan.analysis.master.ui.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            Activity splash = Robolectric.buildActivity(WelcomeActivity.class,
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
            show(splash, "1-splash");
            // Robolectric's clock moves only when the looper is idled, so the splash's delayed
            // step runs out here, where a device lets that time pass by itself.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            Activity guide = follow(splash);
            for (int page = 0; page < 3; page++) {
                ((ViewPager) guide.findViewById(R.id.view_page)).setCurrentItem(page, false);
                ShadowLooper.idleMainLooper();
                show(guide, "2-guide-" + (page + 1));
            }
            guide.findViewById(R.id.enter).performClick();
            Activity main = follow(guide);
            String[] tabs = {"in_title", "identification", "hot", "tools"};
            int[] ids = {R.id.in_title, R.id.identification, R.id.hot, R.id.tools};
            for (int i = 0; i < ids.length; i++) {
                main.findViewById(ids[i]).performClick();
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                show(main, "3-main-" + tabs[i]);
            }
        } finally {
            server.stop();
        }
    }

    private Activity follow(Activity from) throws Exception {
        // Robolectric only records a started activity instead of launching it as the system does,
        // so each next screen is built here from that intent.
        Intent next = shadowOf(from).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName(),
                true, getClass().getClassLoader()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, next).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private void show(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + activity.getClass().getSimpleName() + " -> " + file);
    }
}
