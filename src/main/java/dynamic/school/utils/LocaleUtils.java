/*
 * Compares only language codes, so any English region, such as en-GB, counts as English.
 */
package dynamic.school.utils;

import java.util.Locale;

public final class LocaleUtils {
    private LocaleUtils() {
    }

    public static boolean isEnglish() {
        return Locale.ENGLISH.getLanguage().equals(Locale.getDefault().getLanguage());
    }
}
