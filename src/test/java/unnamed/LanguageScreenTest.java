/*
 * Tests the language screen. It checks that choosing Vietnamese leaves it the only active language
 * and finishes the screen. It also checks that the started HomeActivity makes app strings resolve
 * in Vietnamese, and that the screen still lists both languages when opened again.
 */
package unnamed;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.droid720.tv.activities.HomeActivity;
import com.droid720.tv.activities.WelcomeActivity;
import com.kicc.tv.launcher.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LanguageScreenTest extends TvTestBase {

    @Test
    public void choosingALanguageMakesItTheOnlyActiveAppliesItAndOpensHome() {
        WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        idle();
        RecyclerView list = welcome.findViewById(R.id.f_language_settings);
        assertEquals(Arrays.asList("English", "Tiếng Việt"), texts(list));

        row(list, 1).performClick();
        assertTrue(welcome.isFinishing());
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The choice is checked through a fresh LanguageManager, so it must have been stored, not
        // only held in memory.
        assertEquals("vi", LanguageManager.create(app).getActiveCode());
        assertEquals(1, activeCount());

        // Building home from the intent the language screen started is what makes the next string
        // lookup resolve to the Vietnamese text.
        Robolectric.buildActivity(HomeActivity.class, next).setup();
        assertEquals("Ngôn ngữ", app.getString(R.string.setting_btn_language));

        // Opened again from the settings, the screen lists the languages though one is active.
        welcome = Robolectric.setupActivity(WelcomeActivity.class);
        idle();
        assertEquals(2, texts(welcome.findViewById(R.id.f_language_settings)).size());
    }

    /**
     * Adds up getActive() over every language; the test expects a total of 1 after one choice.
     */
    private int activeCount() {
        int active = 0;
        for (ShortcutInfo language : LanguageManager.create(app).getLanguages()) active += language.getActive();
        return active;
    }
}
