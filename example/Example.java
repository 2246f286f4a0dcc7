/*
 * Installs the log filter, then logs each line typed on standard input at error level, so lines
 * that are filtered out never appear.
 */
import com.garlavo.logUnSpam.filter.Log4jFilter;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Example {
    public static void main(String[] args) {
        Log4jFilter.apply();
        Logger logger = LogManager.getLogger(Example.class);
        // Runs until standard input ends, because the stream of lines is consumed lazily.
        new BufferedReader(new InputStreamReader(System.in)).lines().forEach(logger::error);
    }
}
