/*
 * Builds the symbol in a fixed order inside the constructor. Function patterns are drawn and
 * marked in isFunction first, so data placement and masking skip them. Then the codewords with
 * their error correction are laid in the zigzag and the mask flips the data modules. The format
 * bits come last because they describe the mask. createQrCode chooses the version, and toBitmap
 * scales the module grid inside a white border.
 */
package com.bridetor.henan.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.nio.charset.Charset;

/**
 * Draws the QR code of a phone transfer (ActivityPhoneTransConfirmScan): the text is encoded in
 * byte mode with error correction level M, in the smallest of versions 1 to 10 that holds it, with
 * mask pattern 0.
 */
public class QrCode {

	/** Error correction codewords per block, versions 1 to 10, level M. */
	private static final int[] ECC_PER_BLOCK = { 10, 16, 26, 18, 24, 16, 18, 22, 22, 26 };
	/** Error correction blocks, versions 1 to 10, level M. */
	private static final int[] BLOCKS = { 1, 1, 1, 2, 2, 4, 4, 4, 5, 5 };
	/** Pixels per module and the quiet zone in modules. */
	private static final int SCALE = 8;
	private static final int BORDER = 4;

	private final int version;
	private final int size;
	private final boolean[][] modules;
	private final boolean[][] isFunction;

	/**
	 * The QR code of the transfer: validateStr and seqNb joined by "|". Null when the text is too
	 * long for version 10.
	 */
	public static Bitmap createQrCode(String validateStr, String seqNb) {
		// UTF-8 bytes are what is counted, so each Chinese character takes three of the bytes the
		// version must hold.
		byte[] data = (validateStr + "|" + seqNb).getBytes(Charset.forName("UTF-8"));
		for (int ver = 1; ver <= 10; ver++) {
			// Bits needed are the 4-bit mode, an 8-bit length (16 from version 10) and 8 per byte.
			// Version 1 holds 16 data codewords, 128 bits, so up to 14 bytes fit: 4 + 8 + 112 =
			// 124.
			if (dataCapacity(ver) * 8 >= 4 + (ver < 10 ? 8 : 16) + data.length * 8) {
				return new QrCode(ver, data).toBitmap();
			}
		}
		return null;
	}

	private QrCode(int ver, byte[] data) {
		version = ver;
		size = ver * 4 + 17;
		modules = new boolean[size][size];
		isFunction = new boolean[size][size];
		drawFunctionPatterns();
		drawCodewords(addEccAndInterleave(encodeData(data)));
		applyMask();
		drawFormatBits();
	}

	private Bitmap toBitmap() {
		// The 4-module border on each side is added before scaling: version 1 gives (21 + 8) * 8 =
		// 232 pixels.
		int side = (size + BORDER * 2) * SCALE;
		Bitmap bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
		for (int y = 0; y < side; y++) {
			for (int x = 0; x < side; x++) {
				int mx = x / SCALE - BORDER;
				int my = y / SCALE - BORDER;
				boolean dark = mx >= 0 && my >= 0 && mx < size && my < size && modules[my][mx];
				bitmap.setPixel(x, y, dark ? Color.BLACK : Color.WHITE);
			}
		}
		return bitmap;
	}

	private static int rawDataModules(int ver) {
		// Counts the modules left for codewords once all function, format and version areas are
		// taken. Version 1 gives (16 + 128) * 1 + 64 = 208, which is 26 codewords. Version 2 loses
		// 25 to its alignment pattern, leaving 359: 44 codewords and 7 remainder bits.
		int result = (16 * ver + 128) * ver + 64;
		if (ver >= 2) {
			int numAlign = ver / 7 + 2;
			result -= (25 * numAlign - 10) * numAlign - 55;
			if (ver >= 7) {
				result -= 36;
			}
		}
		return result;
	}

	private static int dataCapacity(int ver) {
		// All codewords minus all error correction codewords: version 2 gives 44 - 16 = 28.
		return rawDataModules(ver) / 8 - ECC_PER_BLOCK[ver - 1] * BLOCKS[ver - 1];
	}

	/** Mode indicator, length, the bytes, terminator and pad bytes, as data codewords. */
	private byte[] encodeData(byte[] data) {
		int capacity = dataCapacity(version);
		int[] bits = new int[capacity * 8];
		int n = 0;
		n = appendBits(bits, n, 4, 4);
		n = appendBits(bits, n, data.length, version < 10 ? 8 : 16);
		for (int i = 0; i < data.length; i++) {
			n = appendBits(bits, n, data[i] & 0xFF, 8);
		}
		// The terminator is up to four zero bits, fewer when capacity is nearly full; the array is
		// already zero, so only n moves.
		n += Math.min(4, bits.length - n);
		n = (n + 7) / 8 * 8;
		byte[] result = new byte[capacity];
		for (int i = 0; i < n / 8; i++) {
			int b = 0;
			for (int j = 0; j < 8; j++) {
				b = (b << 1) | bits[i * 8 + j];
			}
			result[i] = (byte) b;
		}
		// Pad bytes alternate 0xEC and 0x11, because XOR with 0xEC ^ 0x11 swaps one for the other.
		// Two data bytes in version 1 fill 4 codewords and get 12 pads.
		for (int i = n / 8, pad = 0xEC; i < capacity; i++, pad ^= 0xEC ^ 0x11) {
			result[i] = (byte) pad;
		}
		return result;
	}

	private static int appendBits(int[] bits, int n, int value, int length) {
		for (int i = length - 1; i >= 0; i--) {
			bits[n++] = (value >>> i) & 1;
		}
		return n;
	}

	/** Splits the data into blocks, adds each block's Reed-Solomon codewords and interleaves. */
	private byte[] addEccAndInterleave(byte[] data) {
		int numBlocks = BLOCKS[version - 1];
		int eccLen = ECC_PER_BLOCK[version - 1];
		int rawCodewords = rawDataModules(version) / 8;
		// When the codewords do not split evenly, the first blocks are one data codeword shorter.
		// Version 8 has 242 codewords in 4 blocks; 242 % 4 = 2, giving two blocks of 60 with 38
		// data codewords and two of 61 with 39.
		int numShortBlocks = numBlocks - rawCodewords % numBlocks;
		int shortBlockLen = rawCodewords / numBlocks;
		byte[] divisor = reedSolomonDivisor(eccLen);
		byte[][] blocks = new byte[numBlocks][];
		for (int i = 0, k = 0; i < numBlocks; i++) {
			int datLen = shortBlockLen - eccLen + (i < numShortBlocks ? 0 : 1);
			byte[] dat = new byte[datLen];
			System.arraycopy(data, k, dat, 0, datLen);
			k += datLen;
			byte[] ecc = reedSolomonRemainder(dat, divisor);
			// Every block gets the long length; in a short block the slot at index datLen stays
			// unused between data and error correction.
			byte[] block = new byte[shortBlockLen + 1];
			System.arraycopy(dat, 0, block, 0, datLen);
			System.arraycopy(ecc, 0, block, block.length - eccLen, eccLen);
			blocks[i] = block;
		}
		byte[] result = new byte[rawCodewords];
		for (int i = 0, k = 0; i < blocks[0].length; i++) {
			for (int j = 0; j < blocks.length; j++) {
				// The short blocks have no codeword at the padding position.
				if (i != shortBlockLen - eccLen || j >= numShortBlocks) {
					result[k++] = blocks[j][i];
				}
			}
		}
		return result;
	}

	private static byte[] reedSolomonDivisor(int degree) {
		byte[] result = new byte[degree];
		// Starts from the constant 1 and multiplies by (x - 2^i) for each i below degree. It keeps
		// the coefficients without the leading 1, highest first.
		result[degree - 1] = 1;
		int root = 1;
		for (int i = 0; i < degree; i++) {
			for (int j = 0; j < result.length; j++) {
				result[j] = (byte) multiply(result[j] & 0xFF, root);
				if (j + 1 < result.length) {
					result[j] ^= result[j + 1];
				}
			}
			root = multiply(root, 0x02);
		}
		return result;
	}

	private static byte[] reedSolomonRemainder(byte[] data, byte[] divisor) {
		byte[] result = new byte[divisor.length];
		for (int i = 0; i < data.length; i++) {
			// Polynomial long division: each step takes the leading term, shifts the remainder one
			// codeword left and subtracts divisor times factor, which in this field is XOR. The
			// last remainder is the error correction.
			int factor = (data[i] ^ result[0]) & 0xFF;
			System.arraycopy(result, 1, result, 0, result.length - 1);
			result[result.length - 1] = 0;
			for (int j = 0; j < result.length; j++) {
				result[j] ^= (byte) multiply(divisor[j] & 0xFF, factor);
			}
		}
		return result;
	}

	/** Product in GF(2^8) modulo x^8 + x^4 + x^3 + x^2 + 1. */
	private static int multiply(int x, int y) {
		int z = 0;
		for (int i = 7; i >= 0; i--) {
			// Shift-and-add over the bits of y, reducing by 0x11D whenever z would pass 8 bits.
			// Example: multiply(0x80, 2) gives 0x100 ^ 0x11D = 0x1D.
			z = (z << 1) ^ ((z >>> 7) * 0x11D);
			z ^= ((y >>> i) & 1) * x;
		}
		return z & 0xFF;
	}

	private void drawFunctionPatterns() {
		for (int i = 0; i < size; i++) {
			setFunction(6, i, i % 2 == 0);
			setFunction(i, 6, i % 2 == 0);
		}
		drawFinder(3, 3);
		drawFinder(size - 4, 3);
		drawFinder(3, size - 4);
		int[] align = alignmentPositions();
		for (int i = 0; i < align.length; i++) {
			for (int j = 0; j < align.length; j++) {
				// The three positions that would overlap a finder are skipped; for versions 2 to 6
				// this leaves only (size - 7, size - 7).
				boolean corner = (i == 0 && j == 0) || (i == 0 && j == align.length - 1)
						|| (i == align.length - 1 && j == 0);
				if (!corner) {
					for (int dy = -2; dy <= 2; dy++) {
						for (int dx = -2; dx <= 2; dx++) {
							setFunction(align[i] + dx, align[j] + dy,
									Math.max(Math.abs(dx), Math.abs(dy)) != 1);
						}
					}
				}
			}
		}
		// Reserves the format areas; drawFormatBits fills them after masking.
		for (int i = 0; i < 9; i++) {
			if (i != 6) {
				setFunction(8, i, false);
				setFunction(i, 8, false);
			}
		}
		for (int i = 0; i < 8; i++) {
			setFunction(size - 1 - i, 8, false);
			setFunction(8, size - 1 - i, false);
		}
		setFunction(8, size - 8, true);
		if (version >= 7) {
			int rem = version;
			for (int i = 0; i < 12; i++) {
				// The BCH remainder of the 6-bit version with generator 0x1F25 gives 18 bits. They
				// fill two 6 by 3 blocks, one at the top right and its mirror at the bottom left.
				rem = (rem << 1) ^ ((rem >>> 11) * 0x1F25);
			}
			int bits = version << 12 | rem;
			for (int i = 0; i < 18; i++) {
				boolean bit = ((bits >>> i) & 1) != 0;
				setFunction(size - 11 + i % 3, i / 3, bit);
				setFunction(i / 3, size - 11 + i % 3, bit);
			}
		}
	}

	private void drawFinder(int x, int y) {
		for (int dy = -4; dy <= 4; dy++) {
			for (int dx = -4; dx <= 4; dx++) {
				int dist = Math.max(Math.abs(dx), Math.abs(dy));
				int xx = x + dx;
				int yy = y + dy;
				if (xx >= 0 && xx < size && yy >= 0 && yy < size) {
					setFunction(xx, yy, dist != 2 && dist != 4);
				}
			}
		}
	}

	private int[] alignmentPositions() {
		if (version == 1) {
			return new int[0];
		}
		int numAlign = version / 7 + 2;
		// Centres start at 6 and step back from size - 7 by an even step. Version 2: (8 + 4 + 1) /
		// 2 * 2 = 12, giving 6 and 18. Version 7: step 16, giving 6, 22 and 38.
		int step = (version * 4 + numAlign * 2 + 1) / (numAlign * 2 - 2) * 2;
		int[] result = new int[numAlign];
		result[0] = 6;
		for (int i = result.length - 1, pos = size - 7; i >= 1; i--, pos -= step) {
			result[i] = pos;
		}
		return result;
	}

	private void setFunction(int x, int y, boolean dark) {
		modules[y][x] = dark;
		isFunction[y][x] = true;
	}

	/** Places the codewords in the zigzag order, two columns at a time from the right. */
	private void drawCodewords(byte[] data) {
		int i = 0;
		for (int right = size - 1; right >= 1; right -= 2) {
			// Column 6 holds the vertical timing pattern, so the pair to its left starts at 5.
			if (right == 6) {
				right = 5;
			}
			for (int vert = 0; vert < size; vert++) {
				for (int j = 0; j < 2; j++) {
					int x = right - j;
					// Direction alternates with each column pair. The rightmost pair always runs
					// upward, because size is one more than a multiple of 4.
					boolean upward = ((right + 1) & 2) == 0;
					int y = upward ? size - 1 - vert : vert;
					// Modules left after the last bit keep their light value; these are the
					// remainder bits, 7 of them in versions 2 to 6.
					if (!isFunction[y][x] && i < data.length * 8) {
						modules[y][x] = ((data[i >>> 3] >>> (7 - (i & 7))) & 1) != 0;
						i++;
					}
				}
			}
		}
	}

	/** Mask pattern 0: modules where (x + y) is even are flipped. */
	private void applyMask() {
		for (int y = 0; y < size; y++) {
			for (int x = 0; x < size; x++) {
				if (!isFunction[y][x] && (x + y) % 2 == 0) {
					modules[y][x] = !modules[y][x];
				}
			}
		}
	}

	/** Level M (bits 00) with mask 0, BCH-coded and XOR-ed with 0x5412. */
	private void drawFormatBits() {
		// Level M is 00 and mask 0 is 000, so the data and its BCH remainder are both 0 and the
		// drawn word is 0x5412 itself.
		int data = 0 << 3 | 0;
		int rem = data;
		for (int i = 0; i < 10; i++) {
			rem = (rem << 1) ^ ((rem >>> 9) * 0x537);
		}
		int bits = (data << 10 | rem) ^ 0x5412;
		for (int i = 0; i <= 5; i++) {
			setFunction(8, i, bit(bits, i));
		}
		setFunction(8, 7, bit(bits, 6));
		setFunction(8, 8, bit(bits, 7));
		setFunction(7, 8, bit(bits, 8));
		for (int i = 9; i < 15; i++) {
			setFunction(14 - i, 8, bit(bits, i));
		}
		for (int i = 0; i < 8; i++) {
			setFunction(size - 1 - i, 8, bit(bits, i));
		}
		for (int i = 8; i < 15; i++) {
			setFunction(8, size - 15 + i, bit(bits, i));
		}
		setFunction(8, size - 8, true);
	}

	private static boolean bit(int x, int i) {
		return ((x >>> i) & 1) != 0;
	}
}
