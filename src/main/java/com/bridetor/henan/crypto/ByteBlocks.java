package com.bridetor.henan.crypto;

/**
 * Cuts data into blocks small enough for one RSA block (100 bytes, the size RsaBlockCipher
 * encrypts in one go) and joins blocks back into one array.
 */
public class ByteBlocks {

	public static final int BLOCK_SIZE = 100;

	public static byte[][] split(byte[] data) {
		int count = (data.length + BLOCK_SIZE - 1) / BLOCK_SIZE;
		byte[][] blocks = new byte[count][];
		for (int i = 0; i < count; i++) {
			int len = Math.min(BLOCK_SIZE, data.length - i * BLOCK_SIZE);
			blocks[i] = new byte[len];
			System.arraycopy(data, i * BLOCK_SIZE, blocks[i], 0, len);
		}
		return blocks;
	}

	public static byte[] join(byte[][] blocks) {
		int size = 0;
		for (int i = 0; i < blocks.length; i++) {
			size += blocks[i].length;
		}
		byte[] out = new byte[size];
		int pos = 0;
		for (int i = 0; i < blocks.length; i++) {
			System.arraycopy(blocks[i], 0, out, pos, blocks[i].length);
			pos += blocks[i].length;
		}
		return out;
	}
}
