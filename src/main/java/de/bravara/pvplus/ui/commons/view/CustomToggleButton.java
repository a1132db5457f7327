package de.bravara.pvplus.ui.commons.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;

public class CustomToggleButton extends ToggleButton{

    public CustomToggleButton(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);

        // Keep the text case and drop the state list animator
        setAllCaps(false);
        setStateListAnimator(null);
    }

    /**
     * Clicks never flip the checked state; it changes only when callers set it, for example
     * through setChecked.
     */
    @Override
    public void toggle() {
        //Do nothing on toggle //NOSONAR
    }
}
