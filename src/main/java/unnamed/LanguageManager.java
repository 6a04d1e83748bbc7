/*
 * Front end for languages shared by all instances through one static LanguageDao. saveLanguage
 * clears the other rows' active flag, then writes the chosen row. setLocale reads the active code,
 * stores it in SharedText.text and, when it differs from the configuration's language, makes it
 * the default locale and applies it to the app resources.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import java.util.List;
import java.util.Locale;

public class LanguageManager extends AppContext {
    private static LanguageDao languageDao;

    public LanguageManager(Context context) {
        super(context);
        if (languageDao == null) {
            languageDao = new LanguageDao(AppDatabaseHelper.getInstance(context));
        }
    }
    
    public static LanguageManager create(Context context) {
        return new LanguageManager(context);
    }

    public List<ShortcutInfo> getLanguages() {
        return languageDao.getLanguages(appContext);
    }

    public void setLocale(Configuration conf) {
        // getActiveCode throws NullPointerException when no row has ACTIVE = 1, because
        // findByActive then returns null.
        SharedText.text = getActiveCode().trim();

        // Skipped when the code is empty or already matches; a stored "vi" on an "en"
        // configuration switches both the default and the resources to vi.
        if (!"".equals(SharedText.text) && !conf.locale.getLanguage().equals(SharedText.text)) {
            Locale locale = new Locale(SharedText.text);
            Locale.setDefault(locale);
            conf.setLocale(locale);
            // Applies the changed configuration to the app context's resources, using their
            // current display metrics.
            appContext.getResources().updateConfiguration(conf, appContext.getResources().getDisplayMetrics());
        }
    }

    public boolean saveLanguage(ShortcutInfo language) {
        // Other rows are cleared first; the chosen row's ACTIVE then comes from its active flag.
        languageDao.deactivateOthers(language);
        return languageDao.update(language);
    }

    public String getActiveCode() {
        return languageDao.findByActive(1).getCode();
    }

    public boolean hasActive() {
        return languageDao.hasActive(1);
    }
}
