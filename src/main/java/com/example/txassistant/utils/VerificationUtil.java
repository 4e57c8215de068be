package com.example.txassistant.utils;

import java.util.regex.Pattern;

public final class VerificationUtil {

    private VerificationUtil() {
    }

    /**
     * Digits with an optional decimal part, e.g. "12" or "12.5".
     */
    public static boolean isNumberOrDot(String text) {
        return verificationText(text, "^\\d+(\\.\\d+)?$");
    }

    /**
     * true when the whole text matches the regex.
     */
    public static boolean verificationText(String text, String regex) {
        return text != null && Pattern.matches(regex, text);
    }
}
