/*
 * Settings screen: onCreate fills the whole window with a SettingsFragment through
 * AbsActivity.showFragment.
 */
package com.droid720.tv.activities;

import android.os.Bundle;

import com.droid720.tv.activities.abstracts.AbsActivity;

import unnamed.SettingsFragment;

public class SettingsActivity extends AbsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment(new SettingsFragment());
    }
}
