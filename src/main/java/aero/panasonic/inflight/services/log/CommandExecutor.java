/*
 * Runs one command line as a separate process and returns everything it printed to standard output
 * as one string, with a newline after each line. The command is stored first by setCommandLine and
 * then run by execute, which blocks until the process closes its output. A running flag makes a
 * call made while another run is still reading return an empty string instead of starting a second
 * process.
 */
package aero.panasonic.inflight.services.log;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class CommandExecutor {
    private static final String TAG = CommandExecutor.class.getSimpleName();

    private String commandLine = "";
    private boolean running = false;
    private BufferedReader reader;

    CommandExecutor() {
        this.commandLine = "";
        this.running = false;
        this.reader = null;
    }

    public void setCommandLine(String commandLine) {
        Log.v(TAG, "setCommandLine() commandLine: " + commandLine);
        this.commandLine = commandLine;
    }

    public String execute() {
        Log.v(TAG, "execute()");
        if (running) {
            return "";
        }
        String result = "";
        try {
            running = true;
            // Runtime.exec splits the string on whitespace into arguments with no shell in
            // between, so quotes and pipes are passed through literally rather than interpreted.
            Process process = Runtime.getRuntime().exec(commandLine);
            this.reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            if (reader != null) {
                StringBuilder log = new StringBuilder();
                String line = "";

                while ((line = reader.readLine()) != null) {
                    log.append(line + "\n");
                }
                result = log.toString();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Cleared in finally so that a failed run does not block later calls; after an
            // IOException the result stays empty.
            this.running = false;
            if (reader != null) {
                try {
                    this.reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
}
