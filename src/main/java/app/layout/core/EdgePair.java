package app.layout.core;

/** The two edges an aligner moves, in the order it lays them out. */
public class EdgePair {
    public Edge first;
    public Edge second;

    public EdgePair(Edge first, Edge second) {
        this.first = first;
        this.second = second;
    }
}
