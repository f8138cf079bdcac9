/*
 * Turns the app bar's raw offset into three states and calls onStateChanged only when the state
 * differs from the last one, so subclasses hear each change once.
 */
package net.welnolix.hotlove.views;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Tells when a collapsing app bar becomes fully open, fully closed, or in between.
 */
public abstract class OffsetChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    private State current = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Offset 0 counts as expanded. With a scroll range of 300, offset -300 is collapsed and
        // -120 is idle.
        State state = verticalOffset == 0 ? State.EXPANDED
                : Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange() ? State.COLLAPSED : State.IDLE;
        if (state != current) {
            current = state;
            onStateChanged(appBarLayout, state);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
