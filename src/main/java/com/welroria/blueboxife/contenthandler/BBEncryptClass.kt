/*
 * Wraps AES in CBC mode with PKCS5 padding behind two string helpers: encryptEncodedString turns a
 * UTF-8 string into Base64 ciphertext, and decryptEncodedString turns such text back into a
 * string. The init block builds the key, both ciphers and the IV spec, so the private encrypt and
 * decrypt can assume these are non-null. Each public helper works through a fresh instance rather
 * than this one. It turns any failure into null after printing the stack trace.
 */
package com.welroria.blueboxife.contenthandler

import android.util.Base64
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class BBEncryptClass @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class) constructor() {
    private var secretKeySpec: SecretKeySpec? = null
    private var encryptCipher: Cipher? = null
    private var decryptCipher: Cipher? = null
    private var ivspec: IvParameterSpec? = null

    /**
     * Sixteen bytes, the AES block size, which CBC needs as the IV length.
     */
    private val iv = byteArrayOf(
        '\u0000'.code.toByte(), '\u0000'.code.toByte(), '\u0000'.code.toByte(), '\u0000'.code.toByte(), '\u0000'.code.toByte(), '\u0000'.code.toByte(), '\u0000'.code.toByte(), '\u0000'.code.toByte(),
        '\u0000'.code.toByte(), '\u0000'.code.toByte(), '\u0000'.code.toByte(), '\u0000'.code.toByte(), '\u0000'.code.toByte(), '\u0000'.code.toByte(), '\u0000'.code.toByte(), '\u0000'.code.toByte()
    )

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class
    )
    private fun decrypt(data: ByteArray): ByteArray {
        // Re-initialising before each doFinal restarts the cipher from the same IV, so every
        // message is handled independently of earlier calls.
        decryptCipher!!.init(Cipher.DECRYPT_MODE, secretKeySpec, ivspec)
        return decryptCipher!!.doFinal(data)
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class
    )
    private fun encrypt(data: ByteArray): ByteArray {
        encryptCipher!!.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivspec)
        return encryptCipher!!.doFinal(data)
    }

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    private fun initCipher() {
        val secretStringSpec = "REPLACE_WITH_KEY"
        // The key is the string's bytes in the platform default charset, so it must be 16, 24 or
        // 32 bytes long or cipher init throws InvalidKeyException.
        secretKeySpec = SecretKeySpec(secretStringSpec.toByteArray(), "aes")
        encryptCipher = Cipher.getInstance("aes/CBC/PKCS5Padding")
        decryptCipher = Cipher.getInstance("aes/CBC/PKCS5Padding")
        ivspec = IvParameterSpec(iv)
    }

    fun decryptEncodedString(message: String?): String? {
        if (message == null) {
            return null
        }
        return try {
            val binClienttmp = BBEncryptClass()
            val decodearray = Base64.decode(message, Base64.DEFAULT)
            val decodedfin = binClienttmp.decrypt(decodearray)
            // Converts with the platform default charset, while encryption takes UTF-8 bytes.
            String(decodedfin)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun encryptEncodedString(message: String?): String? {
        if (message == null) {
            return null
        }
        return try {
            val binClienttmp = BBEncryptClass()
            // Base64.DEFAULT output ends with a line break and wraps long output onto several
            // lines.
            String(
                Base64.encode(binClienttmp.encrypt(message.toByteArray(Charsets.UTF_8)), Base64.DEFAULT),
                Charsets.UTF_8
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    init {
        initCipher()
    }
}
