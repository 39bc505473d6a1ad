/*
 * Reports facts about the running Android device through static helpers. getPlatformInfo maps the
 * release string onto the INFLIGHT_PLATFORM codes. getCPUInfo reads /proc/cpuinfo through
 * readCpuInfo, extracts fields with findValue and combines them with getprop output into an
 * INFLIGHT_CPU code. The static fields keep values between calls: the display metrics object is
 * refilled on each getDisplayMetrics call, while the private path and rooted flag hold whatever
 * their setters last stored. getMACAddress picks one network interface by name order and reads its
 * hardware address.
 */
package aero.panasonic.inflight.services.utils;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

public class DeviceInfo {
    public static final int INFLIGHT_PLATFORM_NOTHING = 0;
    public static final int INFLIGHT_PLATFORM_CUPCAKE = 21; // 1.5
    public static final int INFLIGHT_PLATFORM_DONUT = 22; // 1.6
    public static final int INFLIGHT_PLATFORM_ECLAIR = 33; // 2.1
    public static final int INFLIGHT_PLATFORM_FROYO = 34; // 2.2
    public static final int INFLIGHT_PLATFORM_GINGERBREAD = 48; // 2.3
    public static final int INFLIGHT_PLATFORM_HONEYCOMB = 49; // 3.x
    public static final int INFLIGHT_PLATFORM_ICECREAM_SANDWICH = 64; // 4.0
    public static final int INFLIGHT_PLATFORM_JELLYBEAN = 65; // 4.1 - 4.3
    public static final int INFLIGHT_PLATFORM_JELLYBEAN3 = 67;
    public static final int INFLIGHT_PLATFORM_KITKAT = 68;

    private static final String TAG = DeviceInfo.class.getSimpleName();

    /**
     * One instance is shared by all callers, and every getDisplayMetrics call overwrites it, so a
     * reference returned earlier changes too.
     */
    private static DisplayMetrics displayMetrics = new DisplayMetrics();
    /**
     * Stays empty until setAppPrivatePath is called with a non-null context.
     */
    private static String appPrivatePath = "";
    private static boolean deviceRooted = false;

    public static final int INFLIGHT_CPU_ARMV7 = 7;
    public static final int INFLIGHT_CPU_ARMV6 = 6;
    public static final int INFLIGHT_CPU_ARMV5 = 5;
    public static final int INFLIGHT_CPU_X86 = 134;

    public static String getMACAddress() {
        String mac = "";

        try {
            // A null enumeration means there are no interfaces, and returning here keeps
            // Collections.list from being handed null below.
            if (NetworkInterface.getNetworkInterfaces() == null) {
                Log.i(TAG, "No Network Interfaces available");
                return "";
            }
            Map<String, NetworkInterface> map = new HashMap<>();
            List<String> list = new ArrayList<>();

            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // The same lowercased string goes into both the list and the map, so the lookup
                // after sorting finds its interface; names differing only in case share one map
                // entry, keeping the later interface.
                String name = networkInterface.getName().toLowerCase();
                map.put(name, networkInterface);
                list.add(name);
            }

            Collections.sort(list);

            // the interface whose name sorts last is used
            NetworkInterface i = map.get(list.get(list.size() - 1));
            Log.v(TAG, "Network Interface found: " + i.getName());

            byte[] bytesMac = i.getHardwareAddress();
            if(bytesMac == null) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            for (int j=0; j<bytesMac.length; j++)
            {
                sb.append(String.format("", bytesMac[j]));
            }
            if (sb.length() > 0)
                sb.deleteCharAt(sb.length() - 1);
            mac = sb.toString();
        } catch (Exception ex) {

        }

        // Any exception during the lookup leaves mac as the empty string it started with, so
        // callers get "" instead of an error.
        return mac;
    }

    public static boolean getDeviceRooted() {
        return deviceRooted;
    }

    public static void setDeviceRooted(boolean deviceRooted) {
        DeviceInfo.deviceRooted = deviceRooted;
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        Display defaultDisplay = ((WindowManager)context.getSystemService("window")).getDefaultDisplay();
        // "window" is the value of Context.WINDOW_SERVICE, and getMetrics fills the shared object
        // in place.
        defaultDisplay.getMetrics(displayMetrics);
        return displayMetrics;
    }

    public static String getAppPrivatePath() {
        return appPrivatePath;
    }

    public static void setAppPrivatePath(Context context) {
        // A null context keeps the previous path instead of clearing it.
        if (context != null) {
            String absolutePath = context.getFilesDir().getAbsolutePath();
            appPrivatePath = absolutePath;
        }
    }

    public static int getPlatformInfo() {
        String version = Build.VERSION.RELEASE;
        Log.v(TAG, "PLATFORM INFO: " + version);

        // The starting value is always replaced by one of the branches below.
        int i = 21;
        // Prefixes are tested in order: "3.2" gives 49, and 4.1, 4.2 and 4.3 all give 65. A
        // release that matches none of them, such as "4.4.2" or "5.0", falls to the last branch
        // and gives 68.
        if (version.startsWith("1.5")) {
            i = 21; // 1.5 cupcake
        } else if (version.startsWith("1.6")) {
            i = 22; // 1.6 donut
        } else if (version.startsWith("2.1")) {
            i = 33; // 2.1 eclair
        } else if (version.startsWith("2.2")) {
            i = 34; // 2.2 froyo
        } else if (version.startsWith("2.3")) {
            i = 48; // 2.3 gingerbread
        } else if (version.startsWith("3.")) {
            i = 49; // 3.x honeycomb
        } else if (version.startsWith("4.0")) {
            i = 64; // 4.0 icecream sandwich
        } else if (version.startsWith("4.1")) {
            i = 65; // 4.1 jellybean
        } else if (version.startsWith("4.2")) {
            i = 65; // 4.2 jellybean
        } else if (version.startsWith("4.3")) {
            i = 65; // 4.3 jellybean
        } else {
            i = 68; // everything else is treated as kitkat
        }

        return i;
    }

    private static String findValue(String content, String metric) {
        // The tab form is tried first, then colon-space, so "\nFeatures\t: half thumb neon\n"
        // yields "half thumb neon". The leading newline means a key on the very first line of
        // content is never found.
        String searchString = "\n" + metric + "\t: ";
        int startPosition = content.indexOf(searchString);

        if (startPosition < 0) {
            searchString = "\n" + metric + ": ";
            startPosition = content.indexOf(searchString);

            if (startPosition < 0) {
                // a missing line reads as empty, so that it matches no architecture or feature
                return "";
            }
        }

        startPosition += searchString.length();
        // The content must have a newline after the value, otherwise indexOf returns -1 and
        // substring throws; readCpuInfo ends every line with one.
        int endPosition = content.indexOf("\n", startPosition);

        return content.substring(startPosition, endPosition);
    }

    private static String readCpuInfo() {
        // Returns an empty string if the file does not exist; if a read fails, it keeps the lines
        // read before the failure.
        StringBuffer strBuff = new StringBuffer("");
        String str = "/proc/cpuinfo";

        File fxcpuinfo = new File(str);
        if (fxcpuinfo.exists()) {
            try {
                BufferedReader localBufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(
                                str), "UTF-8"));
                for (str = localBufferedReader.readLine(); str != null; str = localBufferedReader.readLine()) {
                    strBuff.append(str).append("\n");
                }

                localBufferedReader.close();
            } catch (IOException localIOException) {
                localIOException.printStackTrace();
            }

        }

        return strBuff.toString();
    }

    public static int getCPUInfo() {
        String cpu = readCpuInfo();
        String cpuArchitecturer = findValue(cpu, "CPU architecture");
        String cpuFeature = findValue(cpu, "Features");

        Log.v(TAG, "cpuArchitecturer: " + cpuArchitecturer);
        Log.v(TAG, "CPU INFO: " + cpu);

        InputStream localInputStream = null;
        try {
            localInputStream = Runtime.getRuntime().exec("/system/bin/getprop").getInputStream();
        } catch (Exception localException1) {
        }

        // bool stays false when getprop cannot be started, because a null stream makes the Scanner
        // constructor throw into the catch below.
        boolean bool = false;
        try {
            String props = new Scanner(localInputStream, "UTF-8").useDelimiter("").next();
            bool = props.contains("") && props.contains("ro.product.cpu.abi");
        } catch (Exception localException2) {
        }

        // ARMv6 is also the result when the architecture starts with 7 or 8 but Features lacks
        // "neon".
        int cpuInfo = INFLIGHT_CPU_ARMV6;
        if (bool) cpuInfo = INFLIGHT_CPU_X86;
        else {
            bool = cpuFeature.contains("neon");
            // A value of "7" with neon gives 7, and "8" without neon gives 6. "6" gives 6, while
            // "5TEJ" or an empty value from a missing line gives 5.
            if ((cpuArchitecturer.startsWith("7")) || (cpuArchitecturer.startsWith("8"))) {
                if (bool) cpuInfo = INFLIGHT_CPU_ARMV7;
            } else if (cpuArchitecturer.startsWith("6")) {
                cpuInfo = INFLIGHT_CPU_ARMV6;
            } else {
                cpuInfo = INFLIGHT_CPU_ARMV5;
            }
        }

        return cpuInfo;
    }

    public static long getDeviceTime() {
        // Wall-clock milliseconds since the epoch, so the value jumps if the device clock is
        // changed.
        return System.currentTimeMillis();
    }
}
