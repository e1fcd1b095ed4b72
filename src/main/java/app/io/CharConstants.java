package app.io;

/** Shared character tables. */
public final class CharConstants {
    /** The hexadecimal digits, lower case. */
    public static final char[] CHARS = "0123456789abcdef".toCharArray();
}
