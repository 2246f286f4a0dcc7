/*
 * Tests Log4jFilter, which denies events by logger name, by regexp or by contained word, and tests
 * Utils.shouldLog, which refuses messages that match. Every test uses word lists written into the
 * in-memory config before the first test runs. The final case in each test shows that a regexp
 * must match the whole message.
 */
package com.garlavo.logUnSpam;

import static org.junit.Assert.*;

import com.garlavo.logUnSpam.filter.Log4jFilter;
import com.garlavo.logUnSpam.util.ConfigHandler;
import com.garlavo.logUnSpam.util.Utils;

import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.Filter;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.impl.Log4jLogEvent;
import org.apache.logging.log4j.message.SimpleMessage;
import org.junit.BeforeClass;
import org.junit.Test;

public class LogUnSpamTest {
    @BeforeClass
    public static void settings() {
        // Changes the values in memory only, without saving, and the ConfigHandler suppliers read
        // them lazily.
        ConfigHandler.CONFIG.set("common.classFilterWords", List.of("", "a.Spammer"));
        ConfigHandler.CONFIG.set("common.regexpFilterWords", List.of("", "tick \\d+"));
        ConfigHandler.CONFIG.set("common.commonFilterWords", List.of("", "spam"));
    }

    /**
     * Builds an event with only a logger name and a plain message, which is enough for the name
     * and text checks.
     */
    private static LogEvent event(String name, String message) {
        return Log4jLogEvent.newBuilder().setLoggerName(name).setMessage(new SimpleMessage(message)).build();
    }

    @Test
    public void filterDeniesListedClassesRegexpsAndWords() {
        Log4jFilter filter = new Log4jFilter();
        // Denied by logger name alone, even though the message matches nothing.
        assertEquals(Filter.Result.DENY, filter.filter(event("a.Spammer", "hello")));
        assertEquals(Filter.Result.DENY, filter.filter(event("b.Other", "tick 42")));
        assertEquals(Filter.Result.DENY, filter.filter(event("b.Other", "no spam")));
        // A null result gives no verdict: the regexp does not cover the trailing text and no
        // listed word appears.
        assertNull(filter.filter(event("b.Other", "tick 42 done")));
    }

    @Test
    public void applyFiltersTheRootLogger() {
        Logger root = (Logger) LogManager.getRootLogger();
        assertTrue(root.get().isFiltered(event("b.Other", "no spam"))); // from log4j2-test.xml
        // Recorded so the assertion after apply shows it adds exactly one filter.
        int count = root.filterCount();
        Log4jFilter.apply();
        assertEquals(count + 1, root.filterCount());
        assertTrue(root.get().isFiltered(event("b.Other", "no spam")));
        // Nothing in the lists matches hello, so the root config still lets the event through.
        assertFalse(root.get().isFiltered(event("b.Other", "hello")));
    }

    @Test
    public void shouldLogSkipsRegexpsAndWords() {
        assertFalse(Utils.shouldLog("tick 7"));
        assertFalse(Utils.shouldLog("no spam"));
        // The text after the number keeps the regexp from matching, so this message is logged.
        assertTrue(Utils.shouldLog("tick 7 done"));
    }
}
