package aero.panasonic.inflight.services.utils;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileUtil {
    private static final String TAG = FileUtil.class.getSimpleName();

    /**
     * Unzip the first entry of a zip byte array.
     *
     * @param zipBytes a zip byte array
     * @return the bytes of the first entry, or null if there is none
     */
    public static byte[] unzip(byte[] zipBytes) {
        byte[] output = null;
        try {
            ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zipBytes));
            ZipEntry ze = in.getNextEntry();
            if (ze != null) {
                output = inputStreamToByteArray(in);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return output;
    }

    /**
     * Convert a zip byte array into a plain text string.
     *
     * @param zipArray a zip byte array
     * @return the text string of the zip bytes
     */
    public static String unzipBytesToString(byte[] zipArray) {
        String output = null;
        try {
            ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zipArray));
            ZipEntry ze = in.getNextEntry();
            if (ze != null) {
                output = inputStreamToString(in);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return output;
    }

    /**
     * Read an Input Stream to a byte array.
     * The Input Stream must be short in size. Otherwise
     * this method may read forever and cause an OutOfMemoryError
     *
     * @param in the Input Stream
     * @return a byte[] contains all the contents of the Input Stream
     */
    public static byte[] inputStreamToByteArray(InputStream in) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int n = 0;

            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }

            return out.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String inputStreamToString(InputStream in) {
        return inputStreamToString(in, true);
    }

    /**
     * Get a String from an InputStream.
     *
     * @param in InputStream
     * @param isAddLineSeparator determine whether to add a line separator at the end of each line
     * @return String from InputStream
     */
    public static String inputStreamToString(InputStream in, boolean isAddLineSeparator) {
        Scanner scanner = new Scanner(new BufferedInputStream(in));
        StringBuilder sb = new StringBuilder();
        while(scanner.hasNextLine()) {
            sb.append(scanner.nextLine());
            if (isAddLineSeparator) {
                sb.append("\n");
            }
        }

        scanner.close();
        return sb.toString();
    }

    /**
     * Print byte array in hex format
     * Example: {(byte) 0x73,(byte) 0x70,(byte) 0x72,}
     *
     * @param bytes byte array to print
     * @return string of bytes in hex format
     */
    public static String printBytes(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        for(byte b: bytes) {
            sb.append(String.format("(byte) 0x%02X,", b));
        }
        return sb.append("}").toString();
    }

    public static File isValidFile(String filename) throws FileNotFoundException{
        File file = null;
        try {
            file = new File(filename);
            if (!file.exists())
                throw new FileNotFoundException();
        }  catch (Exception e){
            throw new FileNotFoundException();
        }
        return file;
    }

    public static long[] computeCRC32Checksum(String filename) throws Exception {
        long[] results = {0, 0};
        try {
            File file = isValidFile(filename);
            if (file != null) {
                try (CheckedInputStream check = new CheckedInputStream(
                        new BufferedInputStream(
                                new FileInputStream(file)),
                        new CRC32())) {
                    results[0] = file.length();
                    byte[] buf = new byte[1024 >> 3];

                    // reading the whole stream updates the checksum
                    while (check.read(buf) >= 0) {
                    }

                    results[1] = check.getChecksum().getValue();
                    Log.v(TAG, "CheckSum: " + results[1] + ", FileSize: " + results[0] + ""
                            + filename);
                    return results;
                }
            }

        } catch (FileNotFoundException e) {
            throw e;
        } catch(IOException e) {
            Log.e(TAG, e.getMessage());
            throw e;
        }

        return new long[] {0L, 0L};
    }
}
