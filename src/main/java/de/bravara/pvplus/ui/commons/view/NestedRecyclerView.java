package de.bravara.pvplus.ui.commons.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import androidx.core.view.ViewCompat;

/**
 * Every constructor runs disableItemAnimations, so the settings apply whichever constructor
 * inflation uses.
 */
public class NestedRecyclerView
        extends RecyclerView {

    public NestedRecyclerView(final Context context) {
        super(context);
        disableItemAnimations();
    }

    public NestedRecyclerView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        disableItemAnimations();
    }

    public NestedRecyclerView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        disableItemAnimations();
    }

    // Turns off nested scrolling and the change animations of the item animator
    public final void disableItemAnimations() {
        ViewCompat.setNestedScrollingEnabled(this, false);
        final RecyclerView.ItemAnimator oldItemAnimator = getItemAnimator();
        // Only a SimpleItemAnimator is changed. Any other animator, or one set later with
        // setItemAnimator, keeps its own behaviour.
        if (oldItemAnimator != null && oldItemAnimator instanceof SimpleItemAnimator) {
            final SimpleItemAnimator viewItemAnimator = (SimpleItemAnimator) oldItemAnimator;
            viewItemAnimator.setSupportsChangeAnimations(false);
        }
    }
}
