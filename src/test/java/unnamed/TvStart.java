/*
 * Walks the launcher from a first launch to its home screen. The first HomeActivity only yields
 * the intent it starts, which is replayed as WelcomeActivity. Clicking the first language there
 * yields the intent that builds the second HomeActivity. Each screen is drawn only after idle()
 * has settled it.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.droid720.tv.activities.HomeActivity;
import com.droid720.tv.activities.WelcomeActivity;
import com.kicc.tv.launcher.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher's start, run by the README's start command (not a test): HomeActivity on a TV
 * stand-in with three apps. It writes each screen it shows to target/screens/ and prints its texts.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class TvStart extends TvTestBase {

    @Test
    public void start() throws IOException {
        installApp("com.example.films", "com.example.films.MainActivity", "Films", 0xFFD32F2F);
        installApp("com.example.music", "com.example.music.PlayerActivity", "Music", 0xFF388E3C);
        installApp("com.example.weather", "com.example.weather.ForecastActivity", "Weather", 0xFF1976D2);

        // Robolectric records started activities instead of launching them, so each next screen is
        // built from the intent the previous one recorded.
        Activity home = Robolectric.setupActivity(HomeActivity.class);
        Intent next = shadowOf(home).getNextStartedActivity();
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, next).setup().get();
        idle();
        show("1-language", welcome);

        // The row only has a holder once the list is laid out, which the idle() above ensures.
        row((RecyclerView) welcome.findViewById(R.id.f_language_settings), 0).performClick();
        next = shadowOf(welcome).getNextStartedActivity();
        home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        idle();
        show("2-home", home);
    }

    private static void show(String name, Activity activity) throws IOException {
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size. The NATIVE graphics mode on the class
        // is what makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // Creates target/screens under the working directory on the first run.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(activity.getClass().getSimpleName() + " (" + file + "): " + texts(screen));
    }
}
