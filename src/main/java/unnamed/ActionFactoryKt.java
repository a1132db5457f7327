/*
 * Builds an ActionConfig from an ActionHost, two flags and an optional ActionOption, with a second
 * entry point that resets masked arguments to their defaults before calling createAction.
 */
package unnamed;

import java.util.Set;

public final class ActionFactoryKt {

    // Replaces every argument whose bit is set in the mask with its default value.
    public static ActionConfig createAction$default(ActionHost actionHost, boolean z, boolean z2, ActionOption actionOption, int i, Object obj) {
        if ((i & 1) != 0) {
            z = false;
        }
        if ((i & 2) != 0) {
            z2 = false;
        }
        if ((i & 4) != 0) {
            actionOption = null;
        }
        return createAction(actionHost, z, z2, actionOption);
    }

    public static final ActionConfig createAction(ActionHost actionHost, boolean z, boolean z2, ActionOption actionOption) {
        NullChecks.checkNotNullParameter(actionHost, "<this>");
        // A null option yields a null set, not an empty one.
        Set singleton = actionOption != null ? SetUtils.setOf(actionOption) : null;
        // The flags go in swapped, so z2 precedes z here.
        return new ActionConfig(actionHost, null, z2, z, singleton, null, 34, null);
    }
}
