/*
 * Callback taking one Android View and returning nothing.
 */
package unnamed;

import android.view.View;

public interface ViewConsumer {

    void accept(View view);

}
