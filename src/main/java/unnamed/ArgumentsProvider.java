package unnamed;

import android.os.Bundle;

/**
 * Implementations supply a position and a Bundle of arguments.
 */
public interface ArgumentsProvider {

    int getPosition();

    Bundle getArguments();
}
