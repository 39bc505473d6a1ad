package com.valnovia.android.entertainment.util;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Logger that tags each entry with the calling class name unless a one-shot tag is set. It drops
 * entries below the configured priority and splits long messages across several logcat entries.
 */
public class VseLog {

    /**
     * Set by tag() and cleared by the next log call on the same thread, so it never carries over
     * to other threads or to later calls.
     */
    private final ThreadLocal<String> explicitTag = new ThreadLocal<>();
    private final int logLevel;
    /**
     * Messages of this length or more take the splitting path, where each emitted chunk holds at
     * most this many characters.
     */
    private static final int MAX_LOG_LENGTH = 4000;
    private static final int MAX_TAG_LENGTH = 23;

    private static final Pattern ANONYMOUS_CLASS = Pattern.compile("(\\$\\d+)+$");

    /**
     * Frame index into the trace captured inside getTag. It depends on the exact call depth from
     * the public methods through prepareLog to getTag, so adding or removing a wrapper shifts
     * which class names the tag.
     */
    private static final int CALL_STACK_INDEX = 3;

    /**
     * Log a debug message with optional format args.
     */
    public void d(String message, Object... args) {
        prepareLog(Log.DEBUG, null, message, args);
    }

    /**
     * Log an error message with optional format args.
     */
    public void e(String message, Object... args) {
        prepareLog(Log.ERROR, null, message, args);
    }

    /**
     * Log an info message with optional format args.
     */
    public void i(String message, Object... args) {
        prepareLog(Log.INFO, null, message, args);
    }

    /**
     * Log a verbose message with optional format args.
     */
    public void v(String message, Object... args) {
        prepareLog(Log.VERBOSE, null, message, args);
    }

    /**
     * Log a warning message with optional format args.
     */
    public void w(String message, Object... args) {
        prepareLog(Log.WARN, null, message, args);
    }

    /**
     * Log an assert message with optional format args.
     */
    public void wtf(String message, Object... args) {
        prepareLog(Log.ASSERT, null, message, args);
    }

    /**
     * Log a debug exception and log with optional format args.
     */
    public void d(Throwable throwable, String message, Object... args) {
        prepareLog(Log.DEBUG, throwable, message, args);
    }

    /**
     * Log an error exception and log with optional format args.
     */
    public void e(Throwable throwable, String message, Object... args) {
        prepareLog(Log.ERROR, throwable, message, args);
    }

    /**
     * Log an info exception and log with optional format args.
     */
    public void i(Throwable throwable, String message, Object... args) {
        prepareLog(Log.INFO, throwable, message, args);
    }

    /**
     * Log a verbose exception and log with optional format args.
     */
    public void v(Throwable throwable, String message, Object... args) {
        prepareLog(Log.VERBOSE, throwable, message, args);
    }

    /**
     * Log a warning exception and log with optional format args.
     */
    public void w(Throwable throwable, String message, Object... args) {
        prepareLog(Log.WARN, throwable, message, args);
    }

    /**
     * Log an assert exception and log with optional format args.
     */
    public void wtf(Throwable throwable, String message, Object... args) {
        prepareLog(Log.ASSERT, throwable, message, args);
    }

    /**
     * Log a debug exception.
     */
    public void d(Throwable throwable) {
        prepareLog(Log.DEBUG, throwable, null);
    }

    /**
     * Log an error exception.
     */
    public void e(Throwable throwable) {
        prepareLog(Log.ERROR, throwable, null);
    }

    /**
     * Log an info exception.
     */
    public void i(Throwable throwable) {
        prepareLog(Log.INFO, throwable, null);
    }

    /**
     * Log a verbose exception.
     */
    public void v(Throwable throwable) {
        prepareLog(Log.VERBOSE, throwable, null);
    }

    /**
     * Log a warning exception.
     */
    public void w(Throwable throwable) {
        prepareLog(Log.WARN, throwable, null);
    }

    /**
     * Log an assert exception.
     */
    public void wtf(Throwable throwable) {
        prepareLog(Log.ASSERT, throwable, null);
    }

    /**
     * Create a new VseLog with a given log level.
     *
     * Log level should use {@link android.util.Log} priority constants.
     */
    public VseLog(int logLevel) {
        this.logLevel = logLevel;
    }

    /**
     * Create a tag from Stack Trace elements.
     */
    private String createStackElementTag(StackTraceElement element) {
        String tag = element.getClassName();
        // Trailing anonymous-class suffixes are removed before the package is cut, e.g.
        // "com.x.Foo$1$2" becomes "Foo". A named nested class keeps its "Outer$Inner" form.
        Matcher matcher = ANONYMOUS_CLASS.matcher(tag);
        if (matcher.find()) {
            tag = matcher.replaceAll("");
        }
        tag = tag.substring(tag.lastIndexOf('.') + 1);
        return tag;
    }

    /**
     * Gets the string representation of a stack trace.
     */
    private String getStackTraceString(Throwable throwable) {
        StringWriter sw = new StringWriter(256);
        PrintWriter pw = new PrintWriter(sw, false);
        throwable.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }

    /**
     * Gets and prepares a tag value for display.
     */
    private String getTag() {
        // An explicit tag wins and is removed as it is read, so it applies to exactly one call.
        String tag = explicitTag.get();
        if (tag != null) {
            explicitTag.remove();
        }
        if (tag != null) {
            return tag;
        }

        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        // A trace this short lacks the expected caller frame, so this throws rather than tagging
        // with the wrong class.
        if (stackTrace.length <= CALL_STACK_INDEX) {
            throw new IllegalStateException(
                    "Synthetic stacktrace didn't have enough elements: are you using proguard?");
        }
        return createStackElementTag(stackTrace[CALL_STACK_INDEX]);
    }

    private boolean isLoggable(int priority) {
        // Follows android.util.Log priority order, from VERBOSE (2) up to ASSERT (7). With
        // logLevel Log.INFO, VERBOSE and DEBUG entries are dropped.
        return priority >= logLevel;
    }

    /**
     * Call with {@link android.util.Log} priority constants.
     */
    private void log(int priority, String tag, String message) {
        // Below the limit the message goes out whole as one entry. ASSERT is routed through
        // Log.wtf and every other priority through Log.println.
        if (message.length() < MAX_LOG_LENGTH) {
            if (priority == Log.ASSERT) {
                Log.wtf(tag, message);
            } else {
                Log.println(priority, tag, message);
            }
            return;
        }

        // Split by line, then ensure each line can fit into Log's maximum length.
        for (int i = 0, length = message.length(); i < length; i++) {
            // Each line is emitted separately, and the newline itself is skipped by the loop's
            // i++. A 9000-character line yields chunks of 4000, 4000 and 1000, and an empty line
            // yields one empty entry.
            int newline = message.indexOf('\n', i);
            newline = newline != -1 ? newline : length;
            do {
                int end = Math.min(newline, i + MAX_LOG_LENGTH);
                String part = message.substring(i, end);
                if (priority == Log.ASSERT) {
                    Log.wtf(tag, part);
                } else {
                    Log.println(priority, tag, part);
                }
                i = end;
            } while (i < newline);
        }
    }

    /**
     * Prepare a log, formatting the message args and appending the throwable's stack trace.
     */
    private void prepareLog(int priority, Throwable throwable, String message, Object... args) {
        // The tag is resolved before the level check, so a one-shot tag is consumed even when this
        // entry is filtered out.
        String tag = getTag();

        if (isLoggable(priority)) {
            // An empty message counts as null. With no throwable nothing is logged; with one, the
            // stack trace alone becomes the message.
            if (message != null && message.length() == 0) {
                message = null;
            }
            if (message == null) {
                if (throwable == null) {
                    return; // Swallow message if it's null and there's no throwable.
                }
                message = getStackTraceString(throwable);
            } else {
                // The message is formatted only when args are given. Without args a literal '%' is
                // logged as is, but with args the message must be a valid format string.
                if (args != null && args.length > 0) {
                    message = String.format(message, args);
                }
                if (throwable != null) {
                    message += "\n" + getStackTraceString(throwable);
                }
            }

            log(priority, tag, message);
        }
    }

    /**
     * Sets a tag for the next log call on this thread only. It returns this for chaining, e.g.
     * log.tag("X").d("...").
     */
    public VseLog tag(String tag) {
        explicitTag.set(tag);
        return this;
    }

}
