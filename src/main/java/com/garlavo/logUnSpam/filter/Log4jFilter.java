/*
 * Drops Log4j2 log events by three configured rules checked in order: the logger name is in the
 * class list, the formatted message fully matches a regex, or the message contains a plain word.
 * The first hit returns DENY. apply() attaches a new instance to the root logger, and the plugin
 * factory lets a configuration build one too.
 */
package com.garlavo.logUnSpam.filter;

import com.garlavo.logUnSpam.util.ConfigHandler;

import java.util.regex.Pattern;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.Filter;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.config.plugins.Plugin;
import org.apache.logging.log4j.core.config.plugins.PluginFactory;
import org.apache.logging.log4j.core.filter.AbstractFilter;

@Plugin(name = "Log4jFilter", category = "Core", elementType = "filter", printObject = true)
public final class Log4jFilter extends AbstractFilter {

    @PluginFactory
    public static Log4jFilter createFilter() {
        return new Log4jFilter();
    }

    @Override
    public Filter.Result filter(LogEvent event) {
        // The event is denied when the logger's name equals a configured
        // entry exactly; this check runs before the message is formatted.
        if (ConfigHandler.COMMON.classFilterWords.get().contains(event.getLoggerName())) {
            return Filter.Result.DENY;
        }

        // The message is formatted once and shared by both loops below.
        String messageString = event.getMessage().getFormattedMessage();

        for (String regexp : ConfigHandler.COMMON.regexpFilterWords.get()) {
            if (!regexp.equals("") && Pattern.matches(regexp, messageString)) {
                return Filter.Result.DENY;
            }
        }

        for (String word : ConfigHandler.COMMON.commonFilterWords.get()) {
            // This is a case-sensitive substring test; empty words are skipped because every
            // string contains the empty string.
            if (!word.equals("") && messageString.contains(word)) {
                return Filter.Result.DENY;
            }
        }
        return null;
    }

    /**
     * The cast to the core Logger exposes addFilter; each call adds another instance.
     */
    public static void apply() {
        ((Logger)LogManager.getRootLogger()).addFilter(new Log4jFilter());
    }
}
