package unnamed;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.droid720.tv.activities.HomeActivity;
import com.droid720.tv.activities.WelcomeActivity;
import com.kicc.tv.launcher.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends TvTestBase {

    @Test
    public void firstStartOpensLanguageScreenThenHomeShowsSyncedApps() {
        installApp("com.example.films", "com.example.films.Main", "Films", 0xFFCC2222);
        installApp("com.example.news", "com.example.news.Main", "News", 0xFF22CC22);

        HomeActivity first = Robolectric.setupActivity(HomeActivity.class);
        assertTrue(first.isFinishing());
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());

        ShortcutInfo english = LanguageManager.create(app).getLanguages().get(0);
        english.setBadgeCount(1);
        LanguageManager.create(app).saveLanguage(english);
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        idle();
        RecyclerView apps = home.findViewById(R.id.f_home_main_apps);
        System.out.println(texts(home.getWindow().getDecorView()));
        assertTrue(texts(apps).contains("FILMS"));
        assertTrue(texts(apps).contains("NEWS"));
    }
}
