package unnamed;

import android.view.View;

/**
 * Click listener of a binding: hands the click on to the binding with the id of its source view.
 */
public final class ClickHandler implements View.OnClickListener {
    final Listener listener;

    final int sourceId;

    public ClickHandler(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(sourceId, view);
    }

    public interface Listener {
        void onClick(int sourceId, View view);
    }
}
