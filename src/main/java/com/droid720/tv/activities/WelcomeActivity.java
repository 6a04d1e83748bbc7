package com.droid720.tv.activities;

import android.os.Bundle;

import com.droid720.tv.activities.abstracts.AbsActivity;

import unnamed.LanguageFragment;

/**
 * The language screen, shown on the first start and from the settings.
 */
public class WelcomeActivity extends AbsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment(new LanguageFragment());
    }
}
