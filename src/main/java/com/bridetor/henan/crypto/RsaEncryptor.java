/*
 * Encrypts PIN or character input with an RSA public key. KeyCodec turns the text into a byte
 * layout, padPkcs1Type2 wraps it to 128 bytes, and modPow encrypts it. The result is forced to
 * exactly 128 bytes before Base64Encoder turns it into text.
 */
package com.bridetor.henan.crypto;

import android.util.Log;

import java.math.BigInteger;
import java.security.SecureRandom;

import com.bridetor.henan.util.Common;

/**
 * RSA encryption with PKCS#1 type 2 padding.
 */

public class RsaEncryptor
{
    public static final int TYPE_P = 0;
    public static final int TYPE_I = 1;

    int outputMode;

    private BigInteger modulus;
    private BigInteger publicExponent;

    public RsaEncryptor(int argoutput, String M, String expouent)
    {
        outputMode = argoutput;
        // M and expouent are parsed as decimal digit strings.
        modulus = new BigInteger(M);
        publicExponent = new BigInteger(expouent);
    }

    /**
     * Builds 00 02, then nonzero random filler, then 00, then the message. With modulusBytes 128
     * and a 20-byte message, the filler covers indices 2 to 106, the zero sits at 107 and the
     * message at 108 to 127. Returns null when the three overhead bytes do not fit.
     */
    private static byte[] padPkcs1Type2(byte[] unpaded, int modulusBytes)
    {
        if (unpaded.length > modulusBytes - 3)
        {
            return null;
        }
        SecureRandom random = new SecureRandom();
        byte[] ret = new byte[modulusBytes];

        random.nextBytes(ret);
        int pos;

        ret[0] = 0;
        ret[1] = 2;

        for (pos = 2; pos < modulusBytes - 1 - unpaded.length; pos++)
        {
            // Filler bytes must be nonzero so that the 00 separator is the first zero after index
            // 1; zero bytes are redrawn until they are nonzero.
            while (ret[pos] == 0)
            {
                ret[pos] = (byte) random.nextInt();
            }
        }
        ret[pos++] = 0;
        System.arraycopy(unpaded, 0, ret, pos, unpaded.length);
        return ret;
    }

    public String encrypt(String pinText, String password, String type)
    {
        if (Common.isEmpty(pinText))
        {
            return null;
        }
        KeyCodec keyCodec = new KeyCodec(this);
        byte[] keylayout;
        if ("P".equals(type))
        {
            keylayout = keyCodec.combineKeys(pinText, password);
        }
        else if ("I".equals(type))
        {
            keylayout = keyCodec.encodeChars(pinText);
        }
        else
        {
            Log.d("Test", "Error Encrypt Type!");
            return "";
        }
        // The key layout must be at most 125 bytes, because padPkcs1Type2 returns null for
        // anything longer.
        byte[] tepad = padPkcs1Type2(keylayout, 128);
        // The leading 00 byte keeps the BigInteger positive before exponentiation.
        byte[] te = new BigInteger(tepad).modPow(publicExponent, modulus).toByteArray();
        int len = te.length;
        byte[] enstring;
        // toByteArray can add a sign byte (129 bytes) or drop leading zeros (fewer than 128), so
        // the value is cut or left-padded to exactly 128 bytes.
        if (len > 128)
        {
            enstring = new byte[128];
            System.arraycopy(te, len - 128, enstring, 0, 128);
        }
        else
        { // 补齐
            if (len < 128)
            {
                enstring = new byte[128];
                for (int i = 0; i < 128 - len; i++)
                {
                    enstring[i] = 0;
                }
                System.arraycopy(te, 0, enstring, 128 - len, len);
            }
            else
            {
                enstring = te;
            }
        }
        String encString = new Base64Encoder(this).encode(enstring);

        // Only output mode 1 is affected: an even-length encoding longer than two characters loses
        // its final character.
        if ((outputMode == 1) && (encString.length() > 2) && (encString.length() % 2 == 0))
        {
            return encString.substring(0, encString.length() - 1);
        }
        else
        {
            return encString;
        }
    }
}
