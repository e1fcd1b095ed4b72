package common;

/** An option told apart by its index. */
public final class IndexedOption {
    public final int index;

    public IndexedOption(int index) {
        this.index = index;
    }
}
