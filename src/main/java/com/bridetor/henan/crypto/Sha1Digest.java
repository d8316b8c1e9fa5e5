/*
 * Computes SHA-1 in two ways: a hand-written implementation, and sha1Digest, which delegates to
 * the JDK MessageDigest. In the hand-written path, computeDigest calls processMessage, which
 * resets state from INITIAL_STATE and pads the input with padMessage. It then loads each 64-byte
 * block into the first 16 schedule words and runs processBlock, and the five final state words are
 * written out big-endian as 20 bytes. state and schedule are shared instance fields, so one
 * instance can't serve concurrent calls, though sequential reuse works because every call starts
 * from a fresh state.
 */
package com.bridetor.henan.crypto;

import java.security.MessageDigest;

public class Sha1Digest{
  private final int[] INITIAL_STATE = { 1732584193, -271733879, -1732584194, 271733878, -1009589776 };

  private int[] state = new int[5];
  private int[] schedule = new int[80];

  private int rotateLeft(int inInt, int shiftBits) {
    // Subtraction binds tighter than the shifts, so 32 - shiftBits is computed before >>>, and the
    // bits leaving the top re-enter at the bottom.
    return inInt << shiftBits | inInt >>> 32 - shiftBits;
  }

  private int chFunction(int x, int y, int z) {
    // x ^ 0xFFFFFFFF equals ~x, so each bit takes y where x is 1 and z where x is 0.
    return x & y | (x ^ 0xFFFFFFFF) & z;
  }

  private int parityFunction(int x, int y, int z) {
    return x ^ y ^ z;
  }

  private int majorityFunction(int x, int y, int z) {
    // Each result bit is 1 when at least two of the three inputs have it set.
    return x & y | x & z | y & z;
  }

  private static String toHexByte(byte b) {
    char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

    char[] result = new char[2];
    // b is sign-extended to an int, but the mask after the shift keeps only the high nibble; the
    // digits are uppercase.
    result[0] = hexDigits[(b >>> 4 & 0xF)];
    result[1] = hexDigits[(b & 0xF)];

    return new String(result);
  }

  private int readInt(byte[] inByteArray, int startingIndex) {
    // Masking each byte with 0xFF stops sign extension from overwriting the higher bits.
    return (inByteArray[startingIndex] & 0xFF) << 24 | 
      (inByteArray[(startingIndex + 1)] & 0xFF) << 16 | 
      (inByteArray[(startingIndex + 2)] & 0xFF) << 8 | 
      inByteArray[(startingIndex + 3)] & 0xFF;
  }

  private void writeInt(int inInt, byte[] outByteArray, int startingIndex) {
    outByteArray[startingIndex] = (byte) (inInt >>> 24);
    outByteArray[(startingIndex + 1)] = (byte)(inInt >>> 16);
    outByteArray[(startingIndex + 2)] = (byte)(inInt >>> 8);
    outByteArray[(startingIndex + 3)] = (byte)inInt;
  }

  private void processBlock() {
    int i= 16;
    // Expands the 16 loaded words to 80, each one the XOR of four earlier words rotated left by
    // one.
    for (i=16; i <= 79; i++) {
      schedule[i] = rotateLeft(schedule[(i - 3)]
        ^ schedule[(i - 8)]
        ^ schedule[(i - 14)]
        ^ schedule[(i - 16)], 1);
    }

    // The rounds work on a copy so that state keeps the values that are added back at the end.
    int[] workingState = new int[5];
    for (i = 0; i < workingState.length; i++) {
      workingState[i] = state[i];
    }

    // Each of the four 20-round stages uses its own bit function and additive constant, and every
    // round shifts the five words down one slot.
    for (i=0 ; i <= 19; i++) {
      int temp = rotateLeft(workingState[0], 5) +
        chFunction(workingState[1], workingState[2], workingState[3]) +
        workingState[4] +
        schedule[i] + 1518500249;

      workingState[4] = workingState[3];
      workingState[3] = workingState[2];
      workingState[2] = rotateLeft(workingState[1], 30);
      workingState[1] = workingState[0];
      workingState[0] = temp;
    }

    for (i=20 ; i <= 39; i++) {
      int temp = rotateLeft(workingState[0], 5) +
        parityFunction(workingState[1], workingState[2], workingState[3]) +
        workingState[4] +
        schedule[i] + 1859775393;

      workingState[4] = workingState[3];
      workingState[3] = workingState[2];
      workingState[2] = rotateLeft(workingState[1], 30);
      workingState[1] = workingState[0];
      workingState[0] = temp;
    }

    for (i=40 ; i <= 59; i++) {
      int temp = rotateLeft(workingState[0], 5) +
        majorityFunction(workingState[1], workingState[2], workingState[3]) +
        workingState[4] +
        schedule[i] - 1894007588;

      workingState[4] = workingState[3];
      workingState[3] = workingState[2];
      workingState[2] = rotateLeft(workingState[1], 30);
      workingState[1] = workingState[0];
      workingState[0] = temp;
    }

    for (i=60 ; i <= 79; i++){
      int temp = rotateLeft(workingState[0], 5) +
        parityFunction(workingState[1], workingState[2], workingState[3]) +
        workingState[4] +
        schedule[i] - 899497514;

      workingState[4] = workingState[3];
      workingState[3] = workingState[2];
      workingState[2] = rotateLeft(workingState[1], 30);
      workingState[1] = workingState[0];
      workingState[0] = temp;
    }

    // The additions wrap modulo 2^32 through int overflow, which the digest relies on.
    for (i = 0; i < workingState.length; i++) {
      state[i] = (state[i] + workingState[i]);
    }

    // Clearing isn't needed for the result, because each block reloads words 0–15 and recomputes
    // words 16–79.
    for (i = 0; i < schedule.length; i++) {
      schedule[i] = 0;
    }
  }

  private byte[] padMessage(byte[] inMessage) {
    int zeroPadCount;
    int paddedLength;
    int messageLength = inMessage.length;
    // extraBits counts the bytes past the last full 64-byte block. The padding is one 0x80 byte,
    // then zeros, then an 8-byte length, sized so the total is a multiple of 64.
    int extraBits = messageLength % 64;
	// For example, 3 bytes get 52 zeros, since 3 + 1 + 52 + 8 = 64. If 56–63 bytes remain, the
	// length no longer fits and another block is added: 60 bytes get 59 zeros, since 60 + 1 + 59 +
	// 8 = 128.
	if (extraBits < 56){
      zeroPadCount = 55 - extraBits;
      paddedLength = messageLength - extraBits + 64;
    }else{
     if (extraBits == 56){
        zeroPadCount = 63;
        paddedLength = messageLength + 8 + 64;
      }else{
        zeroPadCount = 63 - extraBits + 56;
        paddedLength = messageLength + 64 - extraBits + 64;
	  }
    }

    byte[] newMessage = new byte[paddedLength];
    System.arraycopy(inMessage, 0, newMessage, 0, messageLength);
    // -128 is the byte 10000000, the single 1 bit that starts the padding.
    newMessage[messageLength] = -128;
    messageLength++;

    for (int i = 0; i < zeroPadCount; i++) {
      newMessage[messageLength] = 0;
      messageLength++;
    }

    // The length is counted in bits and written big-endian over the last eight bytes.
    long bitLength = inMessage.length * 8L;
    byte byte1 = (byte)(int)(bitLength >> 56);
    byte byte2 = (byte)(int)(bitLength >> 48 & 0xFF);
    byte byte3 = (byte)(int)(bitLength >> 40 & 0xFF);
    byte byte4 = (byte)(int)(bitLength >> 32 & 0xFF);
    byte byte5 = (byte)(int)(bitLength >> 24 & 0xFF);
    byte byte6 = (byte)(int)(bitLength >> 16 & 0xFF);
    byte byte7 = (byte)(int)(bitLength >> 8 & 0xFF);
    byte byte8 = (byte)(int)(bitLength & 0xFF);
    newMessage[messageLength] = byte1;
    messageLength++;

    newMessage[messageLength] = byte2;
    messageLength++;

    newMessage[messageLength] = byte3;
    messageLength++;

    newMessage[messageLength] = byte4;
    messageLength++;

    newMessage[messageLength] = byte5;
    messageLength++;

    newMessage[messageLength] = byte6;
    messageLength++;

    newMessage[messageLength] = byte7;
    messageLength++;

    newMessage[messageLength] = byte8;

    return newMessage;
  }

  private int processMessage(byte[] inMessage){
    System.arraycopy(INITIAL_STATE, 0, state, 0, INITIAL_STATE.length);
    byte[] newMessage = padMessage(inMessage);
    // padMessage always returns a multiple of 64, so the division is exact.
    int blockCount = newMessage.length / 64;
    for (int i = 0; i < blockCount; i++) {
      for (int j = 0; j < 16; j++) {
        schedule[j] = readInt(newMessage, i * 64 + j * 4);
      }
      processBlock();
    }
    int digestLength = 20;
    return digestLength;
  }

  /**
   * Produces two uppercase hex characters per byte, so a 20-byte digest gives 40 characters.
   */
  private static String toHexString(byte[] inByteArray) {
    String hex = "";
    for (int i = 0; i < inByteArray.length; i++) {
      hex = hex + toHexByte(inByteArray[i]);
    }
    return hex;
  }

  public byte[] computeDigest(byte[] inMessage) {
    processMessage(inMessage);
    byte[] messageDigest = new byte[20];
    for (int i = 0; i < state.length; i++) {
      writeInt(state[i], messageDigest, i * 4);
    }
    return messageDigest;
  }

  public String computeHexDigest(byte[] inMessage) {
    byte[] messageDigest = computeDigest(inMessage);
    return toHexString(messageDigest);
  }

  /**
   * Any exception from the JDK engine yields null instead of a digest.
   */
  public static byte[] sha1Digest(byte[] input) {
    byte[] messageDigest = null;
    try {
      MessageDigest digestEngine = MessageDigest.getInstance("SHA1");
      digestEngine.update(input);
      messageDigest = digestEngine.digest();
    } catch (Exception ex) {}

    return messageDigest;
  }

}
