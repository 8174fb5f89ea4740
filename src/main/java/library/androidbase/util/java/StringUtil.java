package library.androidbase.util.java;

public class StringUtil {

    /**
     * A null string counts as empty, like one of no characters.
     */
    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }
}
