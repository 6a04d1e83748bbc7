/*
 * Stand-in for the snappysmoothscroller library, which no registry here serves: written from
 * its callers in this project, with the members they use.
 */
package com.nshmura.snappysmoothscroller;

import android.content.Context;
import android.support.v7.widget.LinearSmoothScroller;

/**
 * A smooth scroll that stops with its target at the snap position; without a snap type it stops
 * as soon as the target is fully shown.
 */
class SnappySmoothScroller extends LinearSmoothScroller {
    private final SnapType snapType;

    SnappySmoothScroller(Context context, SnapType snapType, int targetPosition) {
        super(context);
        this.snapType = snapType;
        setTargetPosition(targetPosition);
    }

    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        if (snapType == SnapType.CENTER) {
            return (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2;
        }
        return super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference);
    }
}
