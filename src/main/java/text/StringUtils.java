/*
 * Static string join; a null argument appears as the text "null".
 */
package text;

public final class StringUtils {
    private StringUtils() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
