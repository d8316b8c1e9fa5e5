/*
 * Encrypts bytes under a raw RSA public key through Bouncy Castle's RSAEngine wrapped in
 * PKCS1Encoding. Each entry point takes a single-block path for inputs of at most 100 bytes.
 * Longer inputs are split with ByteBlocks.split, each piece is encrypted alone, and the results
 * are concatenated with ByteBlocks.join. The String variants parse modulus and exponent as decimal
 * numbers, while the byte variants read them as unsigned big-endian magnitudes. Any failure inside
 * a block is swallowed and yields null for that block.
 */
package com.bridetor.henan.crypto;

import org.bouncycastle.crypto.AsymmetricBlockCipher;
import org.bouncycastle.crypto.encodings.PKCS1Encoding;
import org.bouncycastle.crypto.engines.RSAEngine;
import org.bouncycastle.crypto.params.RSAKeyParameters;

import java.math.BigInteger;

public class RsaBlockCipher {
  public static final byte[] encryptWithKeyStrings(byte[] toEncrypt, String modulus, String exp) {
    return toEncrypt.length <= 100 ? encryptSmallBlock(toEncrypt, modulus, exp) : 
      encryptChunkedBlocks(toEncrypt, modulus, exp);
  }

  public static final byte[] encryptWithKeyBytes(byte[] toEncrypt, byte[] modulus, byte[] exp) {
    return toEncrypt.length <= 100 ? encryptSmallBlockBytes(toEncrypt, modulus, exp) : 
      encryptChunkedBlocksBytes(toEncrypt, modulus, exp);
  }

  private static final byte[] encryptSmallBlock(byte[] toEncrypt, String modulus, String exp) {
    byte[] result = null;
    try{
      BigInteger bigIntModulus = new BigInteger(modulus);
      BigInteger bigIntExpo = new BigInteger(exp);
      // false marks the parameters as a public key, so init(true, ...) sets up encryption with the
      // given exponent.
      RSAKeyParameters keyParam = new RSAKeyParameters(false, bigIntModulus, bigIntExpo);

      RSAEngine engine = new RSAEngine();
      AsymmetricBlockCipher encryptEngine = new PKCS1Encoding(engine);
      encryptEngine.init(true, keyParam);
      result = encryptEngine.processBlock(toEncrypt, 0, toEncrypt.length);
    }catch (Exception ex){}
    return result;
  }

  private static final byte[] encryptSmallBlockBytes(byte[] toEncrypt, byte[] modulus, byte[] exp){
    byte[] result = null;
    try{
      // The signum 1 stops a leading high bit from making the modulus or exponent negative.
      BigInteger bigIntModulus = new BigInteger(1, modulus);
      BigInteger bigIntExpo = new BigInteger(1, exp);
      RSAKeyParameters keyParam = new RSAKeyParameters(false, bigIntModulus, bigIntExpo);

      RSAEngine engine = new RSAEngine();
      AsymmetricBlockCipher encryptEngine = new PKCS1Encoding(engine);
      encryptEngine.init(true, keyParam);
      result = encryptEngine.processBlock(toEncrypt, 0, toEncrypt.length);
    }catch (Exception ex){}
    return result;
  }

  private static final byte[] encryptChunkedBlocks(byte[] toEncrypt, String modulus, String exp){
    // Each piece is encrypted independently, so the output is one ciphertext block per piece, in
    // input order.
    byte[][] dataBlocks = ByteBlocks.split(toEncrypt);
    byte[][] encryptedBlocks = new byte[dataBlocks.length][];
    for (int i = 0; i < dataBlocks.length; ++i)
      encryptedBlocks[i] = encryptSmallBlock(dataBlocks[i], modulus, exp);
    return ByteBlocks.join(encryptedBlocks);
  }

  private static final byte[] encryptChunkedBlocksBytes(byte[] toEncrypt, byte[] modulus, byte[] exp){
    byte[][] dataBlocks = ByteBlocks.split(toEncrypt);
    byte[][] encryptedBlocks = new byte[dataBlocks.length][];
    for (int i = 0; i < dataBlocks.length; ++i)
      encryptedBlocks[i] = encryptSmallBlockBytes(dataBlocks[i], modulus, exp);
    return ByteBlocks.join(encryptedBlocks);
  }
}
