package text;

/** String building shortcuts. */
public final class StringBuilders {
    /** A builder holding start, number and end, in that order. */
    public static StringBuilder concat(String start, long number, String end) {
        return new StringBuilder().append(start).append(number).append(end);
    }
}
