/*
 * Wraps the JCE RSA API. generateRsaKeys creates a 1024-bit key pair held in a map under two alias
 * keys, the getEncoded methods pull the encodings back out, and the parse methods rebuild keys
 * from hex text through AssetReader.hexToBytes. The encrypt and decrypt methods rebuild a key from
 * PKCS#8 or X.509 bytes and run a single Cipher.doFinal, except decryptWithPrivateKey, which walks
 * fixed 128-byte blocks. runTest ties these together as a logged round trip.
 */
package com.bridetor.henan.crypto;

import android.util.Log;

import java.nio.ByteBuffer;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RsaUtils {
  public static final String ALGORITHM = "RSA";
  public static final String RSA_TRANSFORMATION = "RSA/ECB/PKCS1Padding";
  public static final String PUBLIC_KEY_ALIAS = "RSAPublicKey";
  public static final String PRIVATE_KEY_ALIAS = "RSAPrivateKey";
  private static final int KEY_SIZE = 1024;

  /**
   * Expects hex of a PKCS#8 encoding; on any failure the exception is logged and null is returned.
   */
  public static PrivateKey parsePrivateKey(String key) {
    byte[] bytes = AssetReader.hexToBytes(key);
    PrivateKey privateKey = null;
    try {
      PKCS8EncodedKeySpec privateSpec = new PKCS8EncodedKeySpec(bytes);
      privateKey = KeyFactory.getInstance(ALGORITHM).generatePrivate(privateSpec);
    } catch (Exception ex) {
      Log.d("Test","parsePrivateKey = " + ex.toString());
    }
    return privateKey;
  }

  /**
   * Expects the map built by generateRsaKeys; a map without the private alias gives a null key and
   * a NullPointerException.
   */
  public static byte[] getEncodedPrivateKey(Map map) {
    Key key = (Key)map.get(PRIVATE_KEY_ALIAS);
    return key.getEncoded();
  }

  // Input that is not exactly one 128-byte block is decrypted block by block.
  public static byte[] decryptWithPrivateKey(byte[] dataDecrypt, PrivateKey privateKey) 
    throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
    KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
    Cipher cipher = Cipher.getInstance(RSA_TRANSFORMATION);
    cipher.init(Cipher.DECRYPT_MODE, privateKey);

    // 128 bytes is one block of a 1024-bit key. Any length from 128 to 255 gives nBlocks 1, and
    // the whole array goes to one doFinal. 256 bytes gives two blocks. Bytes past the last full
    // block are never read, and input under 128 bytes gives zero blocks.
    int nBlocks = dataDecrypt.length / 128;
    if (nBlocks == 1){
      return cipher.doFinal(dataDecrypt);
    }

    ByteBuffer buf = ByteBuffer.wrap(dataDecrypt);
    byte[] dataBlock = new byte[128];
    byte[][] decryptedBlocks = new byte[nBlocks][];

    for (int i = 0; i < nBlocks; ++i) {
      buf.get(dataBlock);
      // doFinal resets the cipher to its initialized state and returns a new array, so one cipher
      // and one reused buffer serve every block.
      decryptedBlocks[i] = cipher.doFinal(dataBlock);
    }
    buf.clear();
    return ByteBlocks.join(decryptedBlocks);
  }

  public static byte[] encryptWithPrivateKeyBytes(byte[] dataEncrypt, byte[] privateKeyBytes) 
    throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
    PKCS8EncodedKeySpec privateKeySpec = new PKCS8EncodedKeySpec(privateKeyBytes);
    KeyFactory factory = KeyFactory.getInstance(ALGORITHM);
    PrivateKey privateKey = factory.generatePrivate(privateKeySpec);

    // A transformation named only by its algorithm leaves mode and padding to the provider's
    // defaults, unlike the explicit RSA/ECB/PKCS1Padding used elsewhere.
    Cipher cipher = Cipher.getInstance(factory.getAlgorithm());
    cipher.init(Cipher.ENCRYPT_MODE, privateKey);

    return cipher.doFinal(dataEncrypt);
  }

  /**
   * Expects hex of an X.509 encoding; on any failure the exception is logged and null is returned.
   */
  public static PublicKey parsePublicKey(String key){
    byte[] bytes = AssetReader.hexToBytes(key);
    PublicKey publicKey = null;
    try {
      X509EncodedKeySpec privateSpec = new X509EncodedKeySpec(bytes);
      publicKey = KeyFactory.getInstance(ALGORITHM).generatePublic(privateSpec);
    } catch (Exception ex) {
      Log.d("Test","parsePrivateKey = " + ex.toString());
    }
    return publicKey;
  }

  /**
   * The map holds exactly two entries, keyed by PUBLIC_KEY_ALIAS and PRIVATE_KEY_ALIAS, which the
   * getEncoded methods read back.
   */
  public static Map generateRsaKeys() throws NoSuchAlgorithmException {
    KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(ALGORITHM);
    keyPairGenerator.initialize(KEY_SIZE);
    KeyPair keyPair = keyPairGenerator.generateKeyPair();

    RSAPublicKey publicKey = (RSAPublicKey)keyPair.getPublic();
    RSAPrivateKey privateKey = (RSAPrivateKey)keyPair.getPrivate();

    Map keys = new HashMap(2);

    keys.put(PUBLIC_KEY_ALIAS, publicKey);
    keys.put(PRIVATE_KEY_ALIAS, privateKey);
    return keys;
  }

  public static  byte[] getEncodedPublicKey(Map map) {
    Key key = (Key)map.get(PUBLIC_KEY_ALIAS);
    return key.getEncoded();
  }


/**
 * The key bytes must be the PKCS#8 form returned by getEncodedPrivateKey, and the single doFinal
 * limits the input to one ciphertext block.
 */
public static byte[] decryptWithPrivateKeyBytes(byte[] dataEncrypt, byte[] privateKeyBytes)  throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException,
BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException{
	PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(privateKeyBytes);
	PrivateKey privateKey = KeyFactory.getInstance(ALGORITHM).generatePrivate(keySpec);
	Cipher cipher = Cipher.getInstance(RSA_TRANSFORMATION);
	cipher.init(Cipher.DECRYPT_MODE, privateKey);
	return cipher.doFinal(dataEncrypt);
}
  
  /**
   * With PKCS#1 padding one call can encrypt at most the key size in bytes minus 11, which is 117
   * bytes for a 1024-bit key.
   */
  public static byte[] encryptWithPublicKey(byte[] dataEncrypt, byte[] key) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
    X509EncodedKeySpec publicKeySpec = new X509EncodedKeySpec(key);
    KeyFactory factory = KeyFactory.getInstance(ALGORITHM);
    PublicKey publicKey = factory.generatePublic(publicKeySpec);

    Cipher cipher = Cipher.getInstance(RSA_TRANSFORMATION);
    cipher.init(Cipher.ENCRYPT_MODE, publicKey);

    return cipher.doFinal(dataEncrypt);
  }


public static byte[] decryptWithPublicKey(byte[] dataDecrypt, byte[] key) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException,
BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException{
	X509EncodedKeySpec publicKeySpec = new X509EncodedKeySpec(key);
	KeyFactory factory = KeyFactory.getInstance(ALGORITHM);
	PublicKey publicKey = factory.generatePublic(publicKeySpec);
	Cipher cipher = Cipher.getInstance(factory.getAlgorithm());
	cipher.init(Cipher.DECRYPT_MODE, publicKey);

	return cipher.doFinal(dataDecrypt);
}

  /**
   * Generates keys, encrypts a UTF-8 sample with the public encoding and decrypts it with the
   * private encoding, logging each step; any exception ends the run with a single log line.
   */
  public void runTest(){
    try{
      Map rsaKeys = generateRsaKeys();
      byte[] publicKey = getEncodedPublicKey(rsaKeys);
      byte[] privateKey = getEncodedPrivateKey(rsaKeys);

      Log.d("Test", "publicKey = " + AssetReader.bytesToHex(publicKey));
      Log.d("Test", "privateKey = " + AssetReader.bytesToHex(privateKey));

      String data = "用RSA加密算法加密数据";

      byte[] dataEncrypt = encryptWithPublicKey(data.getBytes("UTF-8"), publicKey);     
      Log.d("Test", "dataEncrypt = " + AssetReader.bytesToHex(dataEncrypt));

      byte[] decryptdata = decryptWithPrivateKeyBytes(dataEncrypt, privateKey);
      String text = new String(decryptdata,"UTF-8");
      Log.d("Test", "text = " + text);
    }catch (Exception ex){
      Log.d("Test", "RSA test Exception = " + ex.toString());
    }
  }
}
