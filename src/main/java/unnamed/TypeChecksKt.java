package unnamed;

public final class TypeChecksKt {

    /**
     * Tests the result of unwrap(), not the node itself, and throws on a null node.
     */
    public static final boolean isLeaf(TypeNode node) {
        Intrinsics.checkNotNullParameter(node, "<this>");
        return node.unwrap() instanceof LeafType;
    }
}
