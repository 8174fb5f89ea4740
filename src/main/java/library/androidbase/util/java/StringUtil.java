package library.androidbase.util.java;

public class StringUtil {

    /**
     * A null string counts as empty, like one of no characters.
     */
    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    /**
     * A mainland mobile number: 11 digits beginning with 1.
     */
    public static boolean isMobile(String value) {
        return value != null && value.matches("1\\d{10}");
    }
}
