/*
 * Image view measured as a square whose side is the height given by its parent.
 */
package de.bravara.pvplus.ui.commons.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class HeightConstrainedSquareImageView
        extends AppCompatImageView {

    public HeightConstrainedSquareImageView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // The measurement from super is overwritten right after: a height spec of 80 px gives 80
        // by 80, whatever the width spec says.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int size = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(size, size);
    }
}
