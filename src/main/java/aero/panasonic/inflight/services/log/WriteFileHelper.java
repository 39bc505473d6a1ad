/*
 * Appends log text to a rotating set of files named "log-" plus a millisecond timestamp in a fixed
 * directory under external storage, capping each file at maxFileSizeKb and keeping at most
 * maxFileCount of them. saveLog copies small entries into an in-memory buffer the size of one
 * file. An entry that does not fit triggers flush and is then written directly, split across as
 * many files as it needs. getNextFile reuses the newest file while it has room or creates a new
 * one, pruning the oldest files each time. Buffered text reaches disk only when flush runs, either
 * called directly or from an overflowing saveLog.
 */
package aero.panasonic.inflight.services.log;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WriteFileHelper {
    private static final String TAG = WriteFileHelper.class.getSimpleName();
    private static final String defaultDirectoryPath = Environment
            .getExternalStorageDirectory() + "/Download/Panasonic";

    private String logDirectoryPath = defaultDirectoryPath;
    private int maxFileSizeKb = 500;
    private int maxFileCount = 5;
    /**
     * Sized to hold one full file: 500 KB is 512000 bytes.
     */
    private byte[] buffer = new byte[maxFileSizeKb * 1024];
    /**
     * Number of leading buffer bytes not yet written to disk; reset only when a flush completes
     * without an IOException.
     */
    private int bufferedCount = 0;

    public File panasonicDirectory = null;

    public WriteFileHelper() {
        panasonicDirectory = new File(logDirectoryPath);
        if (!panasonicDirectory.exists()) {
            panasonicDirectory.mkdirs();
        }
    }

    public void saveLog(String log) {
        Log.v(TAG, "saveLog(): log = " + log);
        byte[] logBytes = log.getBytes();
        // The strict less-than sends an entry that would exactly fill the buffer down the
        // direct-write path too; getBytes uses the platform default charset.
        if (logBytes.length < (buffer.length - bufferedCount)) {
            System.arraycopy(logBytes, 0, buffer, bufferedCount, logBytes.length);
            bufferedCount += logBytes.length;
        } else {
            int written;
            this.flush();
            Log.v(TAG, "saveLog(): the log is longer than free buffer");
            try {
                byte[] bytes;
                bytes = logBytes;
                File nextFile;
                int logLength = bytes.length;
                int index = 0;
                int maxFileBytes = maxFileSizeKb * 1024;
                Log.v(TAG, "saveLog(): log length = " + logLength);
                // Each pass fills the current file's remaining room. For example, a 1200000-byte
                // entry with an empty newest file is written as 512000, 512000 and 176000 bytes
                // across three files. The loop stops if a write returns 0 so it cannot spin
                // forever.
                while (index < logLength) {
                    Log.v(TAG, "saveLog(): index = " + index);
                    nextFile = this.getNextFile();
                    Log.v(TAG, "saveLog(): nextFile is " + nextFile.getName());
                    int available = maxFileBytes - (int) nextFile.length();
                    written = Math.min(available, logLength - index);
                    int count = WriteFileHelper.writeBytes(nextFile, bytes, index, written);
                    if (count <= 0) {
                        break;
                    }
                    index += count;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    public void flush() {
        int written;
        Log.v(TAG, "flush()");
        if (bufferedCount <= 0) {
            return;
        }
        try {
            File nextFile = this.getNextFile();
            // Room left in the chosen file. Buffered bytes beyond that spill into the file
            // returned by the second getNextFile call, which is a new file because the first one
            // is now full.
            int available = (maxFileSizeKb * 1024) - (int) nextFile.length();
            if (bufferedCount > available) {
                written = writeBytes(nextFile, buffer, 0, available);
                writeBytes(getNextFile(), buffer, written,  bufferedCount - written);
            } else {
                writeBytes(nextFile, buffer, 0, bufferedCount);
            }
            bufferedCount = 0;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private File getNextFile() throws IOException {
        Log.v(TAG, "getNextFile()");
        File lastFile = this.deleteRedundantAndGetLastFile();
        Log.v(TAG, "getNextFile(): lastFile" + ((lastFile==null) ? "null" : lastFile.getName()));

        // The newest file is reused while it is below the size limit; otherwise a new one is
        // created.
        if (lastFile != null && lastFile.length() < (maxFileSizeKb * 1024)) {
            return lastFile;
        } else {
            long time = System.currentTimeMillis();
            // The timestamp is bumped until the name is unused, so two files created in the same
            // millisecond still get distinct names.
            while (this.fileExists(time)) {
                time++;
            }

            File nextFile = new File(logDirectoryPath, "log-" + String.valueOf(time));
            nextFile.createNewFile();
            // Prunes again because the new file may push the count above maxFileCount.
            this.deleteRedundantAndGetLastFile();
            return nextFile;
        }
    }

    private boolean fileExists(long time) {
        File file = new File(logDirectoryPath, "log-" + String.valueOf(time));
        return file.exists();
    }

    private File deleteRedundantAndGetLastFile() {
        Log.v(TAG, "deleteRedundantFilesAndGetLastFile()");
        List<File> files = this.getLogFiles();
        Log.v(TAG, "deleteRedundantFilesAndGetLastFile(): files size = " + files.size());
        if (files.size() <= 0) {
            return null;
        }

        long[] timeStamps = new long[files.size()];
        for (int i = 0; i < timeStamps.length; i++) {
            try {
                // substring(4) strips the "log-" prefix; a non-numeric remainder becomes 0 and so
                // sorts as the oldest.
                timeStamps[i] = Long.parseLong(files.get(i).getName().substring(4));
                Log.v(TAG, "deleteRedundantFilesAndGetLastFile(): timeStamps[" + i + "] = " + timeStamps[i]);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                timeStamps[i] = 0;
            }
        }

        Arrays.sort(timeStamps);
        // Deletes the oldest entries so that only the newest maxFileCount remain; for example, 7
        // files with a cap of 5 loses the two smallest timestamps.
        for (int i = 0; i < timeStamps.length - maxFileCount; i++) {
            File deleteFile = new File(logDirectoryPath, "log-" + timeStamps[i]);
            if (deleteFile.exists()) {
                deleteFile.delete();
            }
        }

        // The largest timestamp names the newest file, which the pruning loop never removes while
        // maxFileCount is at least 1.
        return new File(logDirectoryPath, "log-" + timeStamps[timeStamps.length - 1]);
    }

    /**
     * Only regular files whose names start with "log-" are counted; a missing directory gives an
     * empty list.
     */
    public List<File> getLogFiles() {
        List<File> files = new ArrayList<>();
        if (panasonicDirectory.exists()) {
            for (File file : panasonicDirectory.listFiles()) {
                if (file.isFile() && file.getName().startsWith("log-")) {
                    files.add(file);
                }
            }
        }
        return files;
    }

    /**
     * Appends length bytes from offset to an existing file and returns length. It returns 0 when
     * the bytes are null, the length is negative, the file is missing or the write fails, and
     * callers treat 0 as nothing written.
     */
    private static int writeBytes(File file, byte[] bytes, int offset, int length) {
        Log.v(TAG, "saveBytes()");
        if (bytes == null || length < 0) {
            return 0;
        }
        if (file.exists() == false) {
            return 0;
        }
        FileOutputStream fileOutputStream;

        try {
            fileOutputStream = new FileOutputStream(file, true);
            fileOutputStream.write(bytes, offset, length);
            Log.v(TAG, "saveBytes(): fileOutputStream = " + bytes[offset] + " - " + bytes[offset + length - 1]);
            fileOutputStream.close();
            return length;
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
