/*
 * Encrypts or decrypts whole byte arrays in one step through javax.crypto, using a SecretKeySpec
 * built from the static key in both directions. The key algorithm and the cipher transformation
 * names are built at call time by decodeString, which cuts a slice out of the static character
 * table and transforms it. The steps are optional masking, rotation, reversal and per-character
 * subtraction. Two static counters, flowCounter and flowIndex, are updated as side effects in
 * every method and steer which branch some decodeString loops take. On a listed crypto exception,
 * encrypt and decrypt print the trace and return null.
 */
package aero.panasonic.inflight.services.security;

import android.telephony.PhoneNumberUtils;
import android.view.Gravity;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

class InFlightCipher {
    // encoded character table used by decodeString
    private static char[] stringTable;
    /**
     * Both counters are kept in 0 to 127 by the modulo 128, and their values are only read to
     * compute each other or to choose branches inside decodeString.
     */
    private static int flowCounter = 1;

    /**
     * The same array backs the key spec in both encrypt and decrypt.
     */
    private static final byte[] key;
    private static int flowIndex;

    static {
        // The table must exist before any decodeString call, and running this first in the static
        // initializer ensures that.
        initStringTable();
        key = new byte[]{};
        int step = flowCounter + 101;
        flowIndex = step % 128;
        int parity = step % 2;
    }

    public static byte[] encrypt(byte[] raw) {
        byte[] result;
        try {
            SecretKeySpec spec = new SecretKeySpec(key,
                    decodeString(new int[]{}, !PhoneNumberUtils.is12Key('0'), "").intern());
            Cipher cipher = Cipher.getInstance(decodeString(new int[]{},
                    !PhoneNumberUtils.isISODigit('0'), "").intern());
            cipher.init(Cipher.ENCRYPT_MODE, spec);
            result = cipher.doFinal(raw);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
            e.printStackTrace();
            return null;
        }
        // Reached only after doFinal succeeds, so a failed call leaves the counters untouched.
        int step = flowCounter + 65;
        flowIndex = step % 128;
        int parity = step % 2;
        return result;
    }

    public static byte[] decrypt(byte[] enc) {
        byte[] result;
        try {
            SecretKeySpec spec = new SecretKeySpec(key,
                    decodeString(new int[]{}, PhoneNumberUtils.isEmergencyNumber(""), "").intern());
            Cipher cipher = Cipher.getInstance(decodeString(new int[]{}, Gravity.isHorizontal(0),
                    "").intern());
            cipher.init(Cipher.DECRYPT_MODE, spec);
            result = cipher.doFinal(enc);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
            e.printStackTrace();
            return null;
        }
        int step = flowIndex + 27;
        flowCounter = step % 128;
        int parity = step % 2;
        return result;
    }

    // params: offset into the table, length, subtract value, rotation
    private static String decodeString(int[] params, boolean reverse, String mask) {
        try {
            byte[] maskBytes = null;
            // The test just checks mask for non-null; ISO-8859-1 turns each char into exactly one
            // byte, so mask indexes line up with chars.
            if ((mask != null ? 57 : 81) != 81) {
                int step = flowCounter + 113;
                flowIndex = step % 128;
                int parity = step % 2;
                maskBytes = mask.getBytes("ISO-8859-1");
            }
            int i = 0;
            int offset = params[0];
            int length = params[1];
            int subtract = params[2];
            int rotate = params[3];
            char[] table = stringTable;
            char[] chars = new char[length];
            System.arraycopy(table, offset, chars, 0, length);
            if (maskBytes != null) {
                int step = flowCounter + 49;
                flowIndex = step % 128;
                int parity = step % 2;
                char[] decoded = new char[length];
                int k = 0;
                char previous = '\0';
                // Both sides of the parity test reduce to maskBytes[k] != 1: such a byte gives
                // twice the char minus the previous decoded char, and a byte of 1 adds one more,
                // so char 50 after 30 gives 70, or 71.
                while ((k < length ? 10 : 41) == 10) {
                    int state = flowIndex;
                    int next = state + 83;
                    flowCounter = next % 128;
                    if (next % 2 == 0 ? maskBytes[k] != 1 : (maskBytes[k] == 1 ? 44 : 56) != 44) {
                        decoded[k] = (char) ((chars[k] << 1) - previous);
                    } else {
                        decoded[k] = (char) ((chars[k] << 1) + 1 - previous);
                    }
                    previous = decoded[k];
                    k++;
                    state += 17;
                    flowCounter = state % 128;
                    int parity2 = state % 2;
                }
                chars = decoded;
            }
            // A left rotation by rotate places: with length 5 and rotate 2, ABCDE becomes CDEAB,
            // and rotate must not exceed length.
            if ((rotate > 0 ? 59 : 92) == 59) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotate;
                System.arraycopy(copy, 0, chars, split, rotate);
                System.arraycopy(copy, rotate, chars, 0, split);
            }
            if (reverse) {
                char[] reversed = new char[length];
                int step = flowCounter + 79;
                flowIndex = step % 128;
                int parity = step % 2;
                int k = 0;
                // The counter read here does not change inside the loop, so one branch is taken
                // throughout; the branch that steps k by one is a plain reversal, turning ABC into
                // CBA.
                while ((k < length ? 1 : 0) != 0) {
                    int next = flowIndex + 3;
                    flowCounter = next % 128;
                    if ((next % 2 == 0 ? 1 : 0) != 1) {
                        reversed[k] = chars[length - k - 1];
                        k++;
                        continue;
                    }
                    reversed[k] = chars[length >>> k];
                    k += 103;
                }
                chars = reversed;
            }
            // As with reversal, the branch choice is fixed for the whole loop; on the branch that
            // steps i by one, each char drops by the subtract value, so 100 with subtract 3
            // becomes 97.
            if (subtract > 0) {
                int step = flowCounter + 99;
                flowIndex = step % 128;
                int parity = step % 2;
                while (i < length) {
                    int next = flowCounter + 67;
                    flowIndex = next % 128;
                    if ((next % 2 != 0 ? 93 : 28) != 93) {
                        chars[i] -= params[2];
                        i++;
                        continue;
                    }
                    chars[i] >>>= params[3];
                    i += 105;
                }
            }
            return new String(chars);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets the table that decodeString slices.
     */
    static void initStringTable() {
        stringTable = new char[]{};
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
