/*
 * Turns a SwipeRefreshLayout refresh into an int callback: each refresh passes the position fixed
 * at construction to callback.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Simple listener for swipe refresh action.
 */
public final class OnRefreshPositionListener implements SwipeRefreshLayout.OnRefreshListener {

    public interface IntCallback {

        void accept(int position);
    }

    public final IntCallback callback;
    public final int position;

    public OnRefreshPositionListener(IntCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onRefresh() {
        callback.accept(position);
    }
}
