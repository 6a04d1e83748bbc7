package com.droid720.tv.activities.abstracts;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * Base of the launcher's screens. resultIntent is what a screen hands back with setResult.
 */
public abstract class AbsActivity extends FragmentActivity {
    public Intent resultIntent = new Intent();

    /**
     * Shows the fragment as the whole screen.
     */
    protected void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }
}
