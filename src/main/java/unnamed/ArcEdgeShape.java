/*
 * Draws a corner as a circular arc whose radius is the product m*e, sweeping alpha degrees.
 */
package unnamed;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.ShapePath;

public class ArcEdgeShape extends CornerTreatment {
    public float arcRatio = -1;

    @Override
    public void getCornerPath(ShapePath path, float alpha, float m, float e)
    {
        // The path starts on the left edge at height m*e, which is where the arc begins at 180
        // degrees.
        path.reset(0, m*e, 180, 180-alpha);
        path.addArc(0, 0, 2*m*e, 2*m*e, 180, alpha);
    }
}
