/*
 * Converts a byte array to standard Base64 text. encodeBase64 packs each three input bytes into a
 * 24-bit group and splits it into four 6-bit indexes, which toBase64Char maps to characters. A
 * trailing one or two bytes are then handled with '=' padding. toUnsigned lifts negative bytes
 * into 0..255 so shifting never carries sign bits into the group.
 */
package com.bridetor.henan.crypto;

// Standard Base64 encoder without line breaks.
class Base64Encoder{
	private static final int LOWERCASE_OFFSET = 26;
	private static final int DIGIT_OFFSET = 52;
	private static final int PLUS_INDEX = 62;
	private static final int SLASH_INDEX = 63;
	private static final int PAD_INDEX = 63;
	final RsaEncryptor owner;
	
	Base64Encoder(RsaEncryptor rsaEncryptor){
		owner = rsaEncryptor;
	}

	/**
	 * Maps a 6-bit index by range: 0–25 plus 65 gives 'A'–'Z', 26–51 give 'a'–'z', 52–61 give
	 * '0'–'9', 62 gives '+' and 63 gives '/'; any other value throws.
	 */
	private char toBase64Char(byte value) {
	    char c;
	    if (value < LOWERCASE_OFFSET) {
	      c = (char) (value + 65);
	    }else if (value < DIGIT_OFFSET) {
	      c = (char) (value - LOWERCASE_OFFSET + 97);
	    }else if (value < PLUS_INDEX) {
	      c = (char) (value - DIGIT_OFFSET + 48);
	    }else if (value == PLUS_INDEX) {
	      c = '+';
	    }else if (value == SLASH_INDEX) {
	      c = '/';
	    }else{
	       throw new IllegalArgumentException("Byte " + new Integer(value) + " is not a valid Base64 value");
		}
	    return c;
	}

	/**
	 * Delegates to a fresh instance that shares the same owner; no state carries between calls.
	 */
	String encode(byte[] data){
	    return new Base64Encoder(owner).encodeBase64(data);
	}

	private int toUnsigned(byte value) {
	    int i = value;
	    if (value < 0){
	      i += 256;
	    }
	    return i;
	}
	
	private String encodeBase64(byte[] data)
	{
	    int size = (data.length * 4) / 3 + 4;
	    StringBuffer buffer = new StringBuffer(77 * size / 76);
	    int soFar = 0;

	    int length = data.length;
	    // Each group of three bytes becomes four characters.
	    while (soFar < length - 2) {
	      int high = toUnsigned(data[(soFar++)]) << 8;
	      int group = (high | toUnsigned(data[(soFar++)])) << 8 | toUnsigned(data[(soFar++)]);

	      buffer.append(toBase64Char((byte) (group >> 18 & 0x3F)));
	      buffer.append(toBase64Char((byte) (group >> 12 & 0x3F)));
	      buffer.append(toBase64Char((byte) (group >> 6 & 0x3F)));
	      buffer.append(toBase64Char((byte) (group & 0x3F)));
	    }

		// With one leftover byte, shifting by 4 yields 12 bits, which is two characters; e.g. 0x4D
		// gives 0x4D0, indexes 19 and 16, and "TQ==".
		if (soFar == length - 1){
	      int high = toUnsigned(data[(soFar++)]) << 4;

	      buffer.append(toBase64Char((byte) (high >> 6 & 0x3F)));
	      buffer.append(toBase64Char((byte) (high & 0x3F)));
	      buffer.append("==");
	    }

		// With two leftover bytes, shifting by 2 yields 18 bits for three characters; e.g. 0x4D
		// 0x61 gives 0x13584, indexes 19, 22 and 4, and "TWE=".
		if (soFar == length - 2){
	      int high = toUnsigned(data[(soFar++)]) << 8;
	      int group = (high | toUnsigned(data[(soFar++)])) << 2;

	      buffer.append(toBase64Char((byte) (group >> 12 & 0x3F)));
	      buffer.append(toBase64Char((byte) (group >> 6 & 0x3F)));
	      buffer.append(toBase64Char((byte) (group & 0x3F)));
	      buffer.append("=");
	    }

	    return buffer.toString();
	}
}
