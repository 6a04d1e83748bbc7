/*
 * Stand-in for the snappysmoothscroller library, which no registry here serves: written from
 * its callers in this project, with the members they use.
 */
package com.nshmura.snappysmoothscroller;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * A LinearLayoutManager whose smooth scroll brings the target to the snap position.
 */
public class SnappyLinearLayoutManager extends LinearLayoutManager {
    private SnapType snapType;

    public SnappyLinearLayoutManager(Context context) {
        super(context);
    }

    public void setSnapType(SnapType snapType) {
        this.snapType = snapType;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        startSmoothScroll(new SnappySmoothScroller(recyclerView.getContext(), snapType, position));
    }
}
