// Stands in for the string helpers of Alibaba's network channel library (anet.channel.util.StringUtils).
package anet.channel.util;

public class StringUtils {

    /** True for null, empty, or only whitespace. */
    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static boolean isNotBlank(String s) {
        return !isBlank(s);
    }
}
