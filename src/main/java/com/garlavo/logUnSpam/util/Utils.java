package com.garlavo.logUnSpam.util;

import java.util.regex.Pattern;

public class Utils {
    public static boolean shouldLog(String string) {
        for (String s : ConfigHandler.COMMON.regexpFilterWords.get()) {
            // The whole string must match the pattern. Empty entries are skipped.
            if (!s.equals("") && Pattern.matches(s, string)) {
                return false;
            }
        }
        for (String s : ConfigHandler.COMMON.commonFilterWords.get()) {
            // Empty entries are skipped because contains("") is always true.
            if (!s.equals("") && string.contains(s)) {
                return false;
            }
        }
        return true;
    }
}
