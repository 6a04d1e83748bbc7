package com.droid720.tv.activities;

import android.os.Bundle;

import com.droid720.tv.activities.abstracts.AbsActivity;

import unnamed.ActionsFragment;
import unnamed.ZoomOutAnimation;

/**
 * The actions of one app, opened by a long click on its card. Back zooms the screen out and then
 * finishes it.
 */
public class ActionsActivity extends AbsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment(new ActionsFragment());
    }

    @Override
    public void onBackPressed() {
        new ZoomOutAnimation(this, findViewById(android.R.id.content));
    }
}
