/*
 * Tests the images and colours on an app card under native graphics. card() switches to the apps
 * grid and waits until the card's icon and background images are loaded. The tests then check the
 * pixels, the card tint and the colour AppEntryDao stores for the activity. The last test adds
 * cards while a colour is still being found. It checks that each colour lands on its own card
 * after the row shifts.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.droid720.tv.activities.HomeActivity;
import com.kicc.tv.launcher.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;

/**
 * NATIVE mode is needed so bitmaps hold real pixels that getPixel can read back.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class CardImageTest extends TvTestBase {
    private static final String FILMS = "com.example.films.Main";
    private HomeActivity home;

    /**
     * Returns the first card of the apps grid. It idles at most 100 times, stopping early once
     * both the background and icon drawables are set, so a slow load cannot hang the test.
     */
    private View card() {
        // NATIVE graphics starts the window in touch mode, where a plain requestFocus is refused.
        row(home.findViewById(R.id.a_home_menu), 1).requestFocusFromTouch();
        idle();
        View card = row((RecyclerView) home.findViewById(R.id.f_home_apps), 0);
        for (int i = 0; i < 100 && (image(card, R.id.app_background) == null || image(card, R.id.app_icon) == null); i++) idle();
        return card;
    }

    /**
     * Casts to BitmapDrawable, so it throws ClassCastException if the view holds another drawable
     * type.
     */
    private static BitmapDrawable image(View card, int id) {
        return (BitmapDrawable) ((ImageView) card.findViewById(id)).getDrawable();
    }

    private static int pixel(View card, int id) {
        return image(card, id).getBitmap().getPixel(5, 5);
    }

    private static int tint(View card) {
        return ((ColorDrawable) card.findViewById(R.id.app_color).getBackground()).getColor();
    }

    /**
     * Installs Films, opens home and stores it in the home field that card() reads. It returns a
     * DAO over the same database the app uses.
     */
    private AppEntryDao start() {
        installApp("com.example.films", FILMS, "Films", 0xFFCC2222);
        home = startHome();
        return new AppEntryDao(AppDatabaseHelper.getInstance(app));
    }

    @Test
    public void cardShowsIconBackgroundAndSavedDominantColour() {
        AppEntryDao dao = start();
        View card = card();
        assertEquals(0xFFCC2222, pixel(card, R.id.app_icon));
        assertEquals(0xFFCC2222, pixel(card, R.id.app_background));
        // The tint and the stored colour are both expected as 0xFFC82020, not exactly the icon
        // colour 0xFFCC2222.
        assertEquals(0xFFC82020, tint(card));
        assertEquals(0xFFC82020, dao.getByActivity(FILMS).getColor());
    }

    @Test
    public void storedColourIsShownWithoutNewPalette() {
        AppEntryDao dao = start();
        card();
        // Overwrites the stored colour, then focuses the first menu entry so the next card() call
        // leaves and re-enters the grid and binds the card again.
        dao.updateColor(new AppEntry.Builder().setActivityName(FILMS).setColor(0xFF123456).build());
        row(home.findViewById(R.id.a_home_menu), 0).requestFocusFromTouch();
        idle();
        View card = card();
        // The background still comes from the icon, but the tint must be the stored 0xFF123456,
        // and the stored value must not be replaced.
        assertEquals(0xFFCC2222, pixel(card, R.id.app_background));
        assertEquals(0xFF123456, tint(card));
        assertEquals(0xFF123456, dao.getByActivity(FILMS).getColor());
    }

    @Test
    public void colourFoundAfterTheRowShiftsGoesToItsOwnCard() {
        start();
        RecyclerView row = home.findViewById(R.id.f_home_main_apps);
        // Both apps are added at the head of the row, so News at position 0 is moved to position 1
        // once Music arrives.
        installApp("com.example.news", "com.example.news.Main", "News", 0xFF22CC22);
        installApp("com.example.music", "com.example.music.Main", "Music", 0xFF2222CC);
        ((AppCardAdapter) row.getAdapter()).addItem("com.example.news.Main", "com.example.news");
        // Binds the new card at once, so that its image is still loading when the next one comes.
        row.scrollBy(0, 0);
        ((AppCardAdapter) row.getAdapter()).addItem("com.example.music.Main", "com.example.music");
        // Twenty idle passes give both image loads time to finish. The range change then rebinds
        // the first two cards from what was stored.
        for (int i = 0; i < 20; i++) idle();
        row.getAdapter().notifyItemRangeChanged(0, 2);
        idle();
        // Position 0 is Music with 0xFF2020C8 and position 1 is News with 0xFF20C820. Each colour
        // must follow its own activity, not the position it had when the load started.
        assertEquals(0xFF2020C8, ((ColorDrawable) row(row, 0).findViewById(R.id.app_pinned_color).getBackground()).getColor());
        assertEquals(0xFF20C820, ((ColorDrawable) row(row, 1).findViewById(R.id.app_pinned_color).getBackground()).getColor());
    }
}
