/*
 * Navigation directions exposed as an action id plus the argument `Bundle` that goes with it.
 */
package unnamed;

import android.os.Bundle;

public interface ArgumentsProvider extends androidx.navigation.NavDirections {

    int getActionId();

    Bundle getArguments();
}
