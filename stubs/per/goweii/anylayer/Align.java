// Stand-in for AnyLayer (per.goweii.anylayer; not on Maven Central): where a popup stands against its anchor.
package per.goweii.anylayer;

public final class Align {
    private Align() {
    }

    /** Along which axis the popup is put beside its anchor. */
    public enum Direction {
        HORIZONTAL, VERTICAL
    }

    /** TO_LEFT/TO_RIGHT: beside the anchor; ALIGN_LEFT/ALIGN_RIGHT: edges lined up; CENTER: centred on it. */
    public enum Horizontal {
        CENTER, TO_LEFT, TO_RIGHT, ALIGN_LEFT, ALIGN_RIGHT
    }

    /** ABOVE/BELOW: beside the anchor; ALIGN_TOP/ALIGN_BOTTOM: edges lined up; CENTER: centred on it. */
    public enum Vertical {
        CENTER, ABOVE, BELOW, ALIGN_TOP, ALIGN_BOTTOM
    }
}
