/*
 * Runs the whole start-up inside onCreate in a fixed order: database setup and app sync first,
 * then the language check, which can hand off to WelcomeActivity and stop there. Only after that
 * come the locale, the layout, the two menu tasks and the main fragment.
 */
package com.droid720.tv.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import com.droid720.tv.activities.abstracts.AbsActivity;
import com.kicc.tv.launcher.R;

import unnamed.AppListManager;
import unnamed.DatabaseInitializer;
import unnamed.HomeMainFragment;
import unnamed.HomeMenuTask;
import unnamed.LanguageManager;
import unnamed.QuickMenuTask;

/**
 * The launcher's home screen and its start: the database is made ready and the installed apps
 * synced; until a language is chosen, the language screen opens instead.
 */
public class HomeActivity extends AbsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getApplicationContext();
        DatabaseInitializer.initialize(context, true);
        AppListManager.create(context).syncInstalledApps();

        LanguageManager languageManager = LanguageManager.create(context);
        // Without an active language nothing further runs: the welcome screen is started and this
        // activity finishes, so the home layout is never set.
        if (!languageManager.hasActive()) {
            startActivity(new Intent(this, WelcomeActivity.class));
            finish();
            return;
        }
        // The locale is applied to a copy of the current configuration, made by Configuration's
        // copy constructor, not to the resources' own object.
        languageManager.setLocale(new Configuration(context.getResources().getConfiguration()));

        setContentView(R.layout.activity_home);
        // Each menu task receives its target view as the execute argument. The layout must be set
        // first, or findViewById returns null.
        new HomeMenuTask(context, this).execute((View) findViewById(R.id.a_home_menu));
        new QuickMenuTask(context).execute((View) findViewById(R.id.a_home_quick_menu));
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.a_home_placeholder, HomeMainFragment.getInstance())
                .commit();
    }
}
