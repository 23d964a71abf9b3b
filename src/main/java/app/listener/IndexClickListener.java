/*
 * Tags a click with a fixed position so that one shared handler can tell which item was clicked.
 * Each click forwards the stored position together with the clicked view.
 */
package app.listener;

import android.view.View;

public final class IndexClickListener implements View.OnClickListener {

    final ClickHandler callback;
    final int position;

    public IndexClickListener(ClickHandler callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(position, v);
    }

    /**
     * Receives the position captured when the listener was built, not one looked up at click time.
     */
    public interface ClickHandler {
        void onItemClick(int position, View v);
    }
}
