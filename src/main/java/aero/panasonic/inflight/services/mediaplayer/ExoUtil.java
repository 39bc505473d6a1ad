/*
 * Static helpers that turn ExoPlayer Format fields into display strings, format numbers and byte
 * counts, and check subtitle and soundtrack language codes. buildTrackName picks fields by sample
 * MIME type, and the private builders turn each field into a fragment. Each builder returns an
 * empty string for an unset field, so joinNonEmpty can skip it. The class has only static members
 * and a private constructor.
 */
package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.exoplayer2.Format;
import aero.panasonic.inflight.services.exoplayer2.util.MimeTypes;
import aero.panasonic.inflight.services.utils.Log;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.regex.Pattern;

public class ExoUtil {
    private static final String TAG = ExoUtil.class.getSimpleName();

    /**
     * Fragments are joined in a fixed order per kind. For example, a video format of 1280x720 at
     * 2500000 bps with id 1 and type video/avc gives "1280x720, 2.50Mbit, id:1, video/avc".
     */
    public static String buildTrackName(Format format) {
        String trackName;
        if (MimeTypes.isVideo(format.sampleMimeType)) {
            trackName = joinNonEmpty(buildResolutionString(format),
                    formatBitrate(format));

            trackName = joinNonEmpty(trackName, buildTrackIDString(format));

            trackName = joinNonEmpty(trackName, format.sampleMimeType != null ? format.sampleMimeType : "");
        } else if (MimeTypes.isAudio(format.sampleMimeType)) {
            // Audio puts language and channel layout first, e.g. "eng, 2ch, 48000Hz, 0.13Mbit" for
            // 128000 bps.
            trackName = joinNonEmpty(buildLanguageString(format),
                    buildAudioPropertyString(format));

            trackName = joinNonEmpty(trackName, formatBitrate(format));

            trackName = joinNonEmpty(trackName, buildTrackIDString(format));

            trackName = joinNonEmpty(trackName, format.sampleMimeType != null ? format.sampleMimeType : "");
        } else {
            trackName = joinNonEmpty(buildLanguageString(format),
                    formatBitrate(format));

            trackName = joinNonEmpty(trackName, buildTrackIDString(format));

            trackName = joinNonEmpty(trackName, format.sampleMimeType != null ? format.sampleMimeType : "");
        }

        // Returned when every fragment was empty, so callers never get an empty name.
        return trackName.length() == 0 ? "unknown" : trackName;
    }

    private static String buildLanguageString(Format format) {
        // "und" (undetermined) is treated like a missing language, so no fragment is added.
        return !TextUtils.isEmpty(format.language) && !"und".equals(format.language) ? format.language : "";
    }

    public static boolean isCCFormat(Format format){
        return false; // isCCFormat is always false
    }

    private static String buildTrackIDString(Format format){
        return format.id == null ? "" : "id:" + format.id;
    }

    private static String buildResolutionString(Format format) {
        // Either dimension at -1 means unknown, and the whole resolution is omitted rather than
        // printing "-1".
        return format.width != -1 && format.height != -1 ? format.width + "x" + format.height : "";
    }

    private static String buildAudioPropertyString(Format format) {
        return format.channelCount != -1 && format.sampleRate != -1 ? format.channelCount + "ch, " + format.sampleRate + "Hz" : "";
    }

    private static String formatBitrate(Format format) {
        // Bits per second are divided by one million and printed with two decimals in the US
        // locale, so the decimal mark is always a dot: 2500000 becomes "2.50Mbit".
        return format.bitrate == -1 ? "" : String.format(Locale.US, "%.2fMbit", (float)format.bitrate / 1000000.0F);
    }

    private static String joinNonEmpty(String prev, String next) {
        // A ", " separator is added only when both sides are non-empty, so leading or trailing
        // separators never appear.
        return prev.length() == 0 ? next : (next.length() == 0 ? prev : prev + ", " + next);
    }

    /**
     * Precision 1 or less gives one decimal, 2 gives two, and anything higher is capped at three.
     * "#0." keeps at least one integer digit, so 0.5 with precision 2 gives "0.50". DecimalFormat
     * uses the default locale and half-even rounding.
     */
    public static String getFormattedDouble(double d, int precision) {
        String formattedBitstring = "#0.";
        if (precision <= 1) {
            formattedBitstring = formattedBitstring + "0";
        } else if (precision == 2) {
            formattedBitstring = formattedBitstring + "00";
        } else {
            formattedBitstring = formattedBitstring + "000";
        }
        DecimalFormat decimalFormat = new DecimalFormat(formattedBitstring);
        return decimalFormat.format(d);
    }

    /**
     * Byte variant: suffix "B" rather than "b".
     */
    public static String humanReadableByteCount(long bytes, boolean si) {
        return humanReadableByteCount(bytes, si, false);
    }

    /**
     * Values below the unit are returned as the raw number followed by " KB". Otherwise exp is the
     * power of the unit. For example, 1,500,000 with si false gives exp 2, prefix "Mi" and "1.4
     * MiB". A long keeps exp within 1..6, so charAt stays inside the prefix string. String.format
     * uses the default locale here.
     */
    public static String humanReadableByteCount(long bytes, boolean si, boolean bit) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit) {
            return bytes + " KB";
        } else {
            int exp = (int) (Math.log(bytes) / Math.log(unit));
            String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
            if (bit) {
                return String.format("%.1f %sb", bytes / Math.pow(unit, exp), pre);
            } else {
                return String.format("%.1f %sB", bytes / Math.pow(unit, exp), pre);
            }
        }
    }

    private ExoUtil() {
        // prevent sub class creation
    }

    /**
     * Null, empty and the literal text "null" count as valid, meaning no language is set, and are
     * not logged.
     */
    public static boolean isValidSubtitleSoundtrackCode(String languageCode) {
        if (languageCode == null || languageCode.isEmpty() || languageCode.equalsIgnoreCase("null"))
            return true;

        boolean isValidLanguageCode = false;

        Locale locale = null;
        try {
            locale = new Locale(languageCode);
        } catch (Exception ignore) {
            /* Ignore this exception and continue to check for numbers in language code */
        }
        if (locale != null) {
            try {
                // Only the exception matters here: a code with no three-letter ISO equivalent
                // throws, and the code is then treated as invalid.
                locale.getISO3Language(); // getISO3Language() method can throw MissingResourceException.
                isValidLanguageCode = true;
            } catch (MissingResourceException | NullPointerException e) {
                isValidLanguageCode = false;
            }
        }

        // Two-digit numeric codes are also accepted
        if (!isValidLanguageCode && Pattern.compile("\\d\\d").matcher(languageCode).matches()) {
            isValidLanguageCode = true;
        }

        if(!isValidLanguageCode) {
            Log.v(TAG, languageCode + " is invalid subtitle/soundtrack code");
        }

        return isValidLanguageCode;
    }

}
