package de.bravara.pvplus.ui.commons.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.ViewSupport;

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
        ViewSupport.setNestedScrollingEnabled(this, false);
        final RecyclerView.ItemAnimator oldItemAnimator = getItemAnimator();
        // Only an animator of type m is changed. Any other animator, or one set later with
        // setItemAnimator, keeps its own behaviour.
        if (oldItemAnimator != null && oldItemAnimator instanceof androidx.recyclerview.widget.m) {
            final androidx.recyclerview.widget.m viewItemAnimator = (androidx.recyclerview.widget.m) oldItemAnimator;
            viewItemAnimator.Q(false);
        }
    }
}
