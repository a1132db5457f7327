package unnamed;

public class ArcEdgeShape extends EdgeShape {
    public float arcRatio = -1;

    @Override
    public void drawEdge(PathBuilder path, float alpha, float m, float e)
    {
        path.startArc(0, m*e, 180, 180-alpha);
        // Both extents are 2*m*e, so the arc is circular with radius m*e.
        path.addArc(0, 0, 2*m*e, 2*m*e, 180, alpha);
    }
}
