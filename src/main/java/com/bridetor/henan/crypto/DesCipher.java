/*
 * Single-DES CBC encryption and decryption without padding. Input length must be a multiple of
 * eight and the IV must be eight bytes. Any failure is printed and yields null rather than an
 * exception.
 */
package com.bridetor.henan.crypto;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DesCipher {
	public static final String DES_CBC_NO_PADDING = "DES/CBC/NoPadding"; 

	public static final byte[] encrypt(byte[] data, byte[] key, byte[] iv) {
		byte[] result = null;
		try {
			Cipher encryptCipher = Cipher.getInstance(DES_CBC_NO_PADDING);
			IvParameterSpec Iv = new IvParameterSpec(iv);
			// The DES cipher uses the first eight bytes of key as the key.
			encryptCipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "DES"), Iv);
			result = encryptCipher.doFinal(data);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Reverse of encrypt; MacUtil calls it on a single eight-byte block.
	 */
	public static final byte[] decrypt(byte[] crypt, byte[] key, byte[] iv) {
		byte[] result = null;
		try {
			Cipher encryptCipher = Cipher.getInstance(DES_CBC_NO_PADDING);
			IvParameterSpec Iv = new IvParameterSpec(iv);
			encryptCipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "DES"), Iv);
			result = encryptCipher.doFinal(crypt);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

}
