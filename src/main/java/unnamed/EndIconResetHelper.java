package unnamed;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputLayout;

/**
 * This class clears the EndIcon from {@link TextInputLayout}
 */
public class EndIconResetHelper extends IconHelper {

    public EndIconResetHelper(@NonNull TextInputLayout setterGetter) {
        super(setterGetter);
    }

    /**
     * Removes the end icon's click listener, drawable and content description.
     */
    @Override
    public void clearEndIcon() {
        // Null clears each property, so no handler or label from an earlier icon stays attached.
        textInputLayout.setEndIconOnClickListener(null);
        textInputLayout.setEndIconDrawable(null);
        textInputLayout.setEndIconContentDescription(null);
    }
}
