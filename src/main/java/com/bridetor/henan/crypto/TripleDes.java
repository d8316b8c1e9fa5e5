/*
 * Generates, expands and applies 3DES keys through the BC provider. encrypt and decrypt both pass
 * keys shorter than 24 bytes through expandKey and then makeKey, so the same key bytes give
 * matching results in both directions. The key generator and both ciphers need that provider
 * registered, or they throw NoSuchProviderException.
 */
package com.bridetor.henan.crypto;

import java.nio.ByteBuffer;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * Utility class for 3DES encryption and key generation
 */
public class TripleDes {

	public static final String DESEDE_TRANSFORMATION = "DESede/ECB/PKCS5Padding";
	public static final String DESEDE_ALGORITHM = "DESede";
	public static final String PROVIDER_NAME = "BC";// 加密服务提供者名称

	public static byte[] generateKey() throws NoSuchAlgorithmException, NoSuchProviderException {
		KeyGenerator keyGen = KeyGenerator.getInstance(DESEDE_ALGORITHM, PROVIDER_NAME);
		// 192 bits gives a 24-byte encoded key, which makeKey accepts without expansion.
		keyGen.init(192);// 密钥长度
		SecretKey key = keyGen.generateKey();// 生成密钥
		return key.getEncoded(); // 返回24字节的密钥
	}

	/**
	 * 将不足24字节的3DES密钥扩展为24字节（在末尾追加前8字节）
	 * 
	 * @param keyBytes
	 *            原来的密钥
	 * @return 返回扩展后的密钥
	 */
	public static byte[] expandKey(byte[] keyBytes) {
		// A 16-byte key K1K2 becomes K1K2K1. Inputs of 8 to 15 bytes leave zero bytes at the end
		// of the 24-byte result. Inputs under 8 bytes throw BufferUnderflowException, and 17 to 23
		// bytes overflow the buffer.
		byte[] oldKey = new byte[8];
		ByteBuffer oldbuf = ByteBuffer.wrap(keyBytes);
		oldbuf.get(oldKey);
		oldbuf.clear();
		ByteBuffer newbuf = ByteBuffer.allocate(24);
		newbuf.put(keyBytes);
		newbuf.put(oldKey);
		newbuf.flip();
		byte[] newKey = newbuf.array();
		newbuf.clear();
		return newKey;

	}

	/**
	 * 3DES加密
	 * 
	 * @param srcbytes
	 *            源数据
	 * @param keyBytes
	 *            密钥
	 */
	public static byte[] encrypt(byte[] srcbytes, byte[] keyBytes) throws InvalidKeyException,
			NoSuchAlgorithmException, NoSuchProviderException, InvalidKeySpecException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		if (keyBytes.length < 24) {
			keyBytes = expandKey(keyBytes);
		}
		Key deskey = makeKey(keyBytes);
		// Only the algorithm name is given, so the provider's default mode and padding apply
		// rather than DESEDE_TRANSFORMATION.
		Cipher cipher = Cipher.getInstance(DESEDE_ALGORITHM, PROVIDER_NAME);
		cipher.init(Cipher.ENCRYPT_MODE, deskey);
		byte[] result = cipher.doFinal(srcbytes);
		return result;
	}

	public static byte[] toSignedBytes(int[] intbytes) {
		byte[] tmp_byte = new byte[intbytes.length];
		for (int i = 0; i < tmp_byte.length; i++) {
			// Maps unsigned values to Java bytes: 200 becomes -56, while 127 stays 127.
			if (intbytes[i] > 127)
				tmp_byte[i] = (byte) (intbytes[i] - 256);
			else
				tmp_byte[i] = (byte) intbytes[i];
		}
		return tmp_byte;
	}

	private static final Key makeKey(byte[] keyBytes) throws InvalidKeyException, NoSuchAlgorithmException,
			InvalidKeySpecException {
		// DESedeKeySpec reads the first 24 bytes and throws InvalidKeyException when there are
		// fewer.
		DESedeKeySpec desKeySpec = new DESedeKeySpec(keyBytes);
		SecretKeyFactory keyfactory = SecretKeyFactory.getInstance(DESEDE_ALGORITHM);
		SecretKey generateSecret = keyfactory.generateSecret(desKeySpec);
		return generateSecret;
	}

	/**
	 * 
	 * 3DES解密
	 * 
	 * @param src
	 *            源数据
	 * @param keyBytes
	 *            密钥
	 */

	public static byte[] decrypt(byte[] src, byte[] keyBytes) throws InvalidKeyException, NoSuchAlgorithmException,
			NoSuchProviderException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {// 传入二进制数组
		// Keys must be expanded exactly as encrypt expands them, so that ciphertext from encrypt
		// decrypts here under the same key bytes.
		if (keyBytes.length < 24) {
			keyBytes = expandKey(keyBytes);
		}
		Key deskey = makeKey(keyBytes);
		Cipher cipher = Cipher.getInstance(DESEDE_ALGORITHM, PROVIDER_NAME);
		cipher.init(Cipher.DECRYPT_MODE, deskey);
		return cipher.doFinal(src);
	}

}
