/*
 * Card view forced into a circle whose diameter is the height from its measure spec.
 */
package de.bravara.pvplus.ui.commons.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

public class HeightConstrainedCircleCardView
        extends CardView {

    public HeightConstrainedCircleCardView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The width spec and the spec mode are ignored: a height spec of 120 px gives a 120 by 120
        // card with radius 60.
        final int size = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(size, size);
        setRadius(size * 0.5f);
    }
}
