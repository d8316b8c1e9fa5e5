/*
 * Signs and verifies byte arrays with SHA1withRSA through java.security.Signature, turning every
 * exception into a debug log line and a default result.
 */
package com.bridetor.henan.crypto;

import android.util.Log;

import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;

public class SignatureUtils {
    /**
     * Returns false both for a signature that doesn't match and for any failure, such as a bad key
     * or malformed signature bytes.
     */
    public static final boolean verifySignature(byte[] data, PublicKey key, byte[] signed) {
        boolean result = false;
        try {
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(key);
            sig.update(data);
            result = sig.verify(signed);
        } catch (Exception ex) {
               Log.d("Test","verify Exception = " + ex.toString());
        }
        return result;
    }

    /**
     * Returns null when signing fails, so callers must check the result before use.
     */
    public static final byte[] signData(byte[] data, PrivateKey privateKey) {
        byte[] signature = null;
        try {
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initSign(privateKey);
            sig.update(data);
            signature = sig.sign();
        } catch (Exception ex) {
             Log.d("Test","Sign Exception = " + ex.toString());
        }
        return signature;
    }
}
