/*
 * Builds a logcat dump command from a tag filter and a minimum priority and returns its captured
 * output through CommandExecutor. Filter and priority should be set before generateLog; they start
 * as an empty filter and V.
 */
package aero.panasonic.inflight.services.log;

import android.util.Log;

public class LogcatHelper {
    private static final String TAG = LogcatHelper.class.getSimpleName();

    private String filter;
    private Priority priority;

    /**
     * Single-letter logcat priority codes, passed by their enum name into the filter spec.
     */
    public enum Priority {
        V,
        D,
        I,
        W,
        E
    }

    LogcatHelper() {
        this("", Priority.V);
    }

    private LogcatHelper(String filter, Priority priority) {
        this.filter = filter;
        this.priority = priority;
    }

    public void setFilter(String filter) {
        Log.v(TAG, "setFilter() filter: " + filter);
        this.filter = filter;
    }

    public void setPriority(Priority priority) {
        Log.v(TAG, "setPriority() priority: " + priority);
        this.priority = priority;
    }

    public String generateLog() {
        Log.v(TAG, "generateLog()");
        // Example: filter "Player" with Priority.W gives "logcat -d -v threadtime -s Player:W"; -d
        // dumps the buffer and exits, so execute returns instead of reading forever.
        String commandLine = "logcat -d -v threadtime -s " + this.filter + ":" + priority.name();
        CommandExecutor commandExecutor = new CommandExecutor();
        commandExecutor.setCommandLine(commandLine);
        return commandExecutor.execute();
    }
}
