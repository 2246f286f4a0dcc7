/*
 * Applies the same regex and word checks as the Log4j filter, without the logger-name check, and
 * returns false when a message should be suppressed.
 */
package com.garlavo.logUnSpam.util;

import java.util.regex.Pattern;

public class Utils {
    public static boolean shouldLog(String message) {
        for (String regexp : ConfigHandler.COMMON.regexpFilterWords.get()) {
            // The whole message must match the pattern. Empty entries are skipped.
            if (!regexp.equals("") && Pattern.matches(regexp, message)) {
                return false;
            }
        }
        for (String word : ConfigHandler.COMMON.commonFilterWords.get()) {
            // This is a substring match, so the word "tick" also blocks "ticket sold".
            if (!word.equals("") && message.contains(word)) {
                return false;
            }
        }
        return true;
    }
}
