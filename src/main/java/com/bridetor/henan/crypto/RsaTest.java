/*
 * Runs the JCE default RSA cipher over 24 bytes from a time-seeded Random. It uses the public key
 * that RsaUtils.parsePublicKey returns for a null string. No result is checked or printed, so only
 * a thrown exception signals a problem.
 */
package com.bridetor.henan.crypto;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RsaTest {

	public static void main(String arg[]) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {

		Random random = new Random(System.currentTimeMillis());
		byte[] data = new byte[24];
		random.nextBytes(data);

		PublicKey rsakey = null;

		rsakey = RsaUtils.parsePublicKey((String) null);

		Cipher cipher = Cipher.getInstance("RSA");
		cipher.init(Cipher.ENCRYPT_MODE, rsakey);

		byte[] bb = cipher.doFinal(data);// 加密后的数据
	}
}
