/*
 * Computes an eight-byte MAC with a 16-byte key split into two DES halves. The data is zero-padded
 * and CBC-encrypted under the first half. Only the final block is then decrypted under the second
 * half and encrypted again under the first. Any exception, such as a key shorter than 16 bytes, is
 * logged and yields null.
 */
package com.bridetor.henan.crypto;

import android.util.Log;

import java.nio.ByteBuffer;

/**
 * 计算MAC
 *
 */

public class MacUtil {

	public static final byte[] computeMac(byte[] data, byte key[], byte[] iv) {
		byte[] finalMac = null;
		byte[] tmp8byte = new byte[8];

		try {
			// Zero padding is added only when it is needed: 13 bytes become 16, while 16 bytes are
			// left as they are.
			if (data.length % 8 != 0)
			{
				int tmplen = data.length % 8;
				int macpadding = 8 - tmplen;
				byte[] paddingdata = new byte[macpadding];// 根据签名数据长度，
															// 确定填充数据长度，
															// 初始值为0
				ByteBuffer tmpbuf = ByteBuffer.allocate(data.length + macpadding);// 存储签名数据和填充数据的组合
				tmpbuf.put(data);// 拷贝签名数据
				tmpbuf.put(paddingdata);// 补充填充数据
				tmpbuf.flip();// 将原ByteBuffer区域的position变为limit,position为缓存头0位置
				data = tmpbuf.array();// 存储签名数据和填充数据组合
				tmpbuf.clear();
			}

			byte[] key_firsthalf = new byte[8];// key前半部分
			byte[] key_lasthalf = new byte[8];// key后半部分
			ByteBuffer keybuf = ByteBuffer.wrap(key);
			keybuf.get(key_firsthalf);
			keybuf.get(key_lasthalf);
			keybuf.clear();

			byte[] after_firstDes = DesCipher.encrypt(data, key_firsthalf, iv);// 使用DES算法初步加密数据
			ByteBuffer cipherbuf = ByteBuffer.wrap(after_firstDes);
			byte[] skip_last_bytes = new byte[after_firstDes.length - 8];
			cipherbuf.get(skip_last_bytes);
			cipherbuf.get(tmp8byte);
			cipherbuf.clear();
			// 最后8字节先用key后半部分解密，再用key前半部分加密
			after_firstDes = DesCipher.decrypt(tmp8byte, key_lasthalf, iv);
			finalMac = DesCipher.encrypt(after_firstDes, key_firsthalf, iv);
		} catch (Exception e) {
			Log.e("Test", "getMAC Exception = " + e.toString());
		}
		return finalMac;
	}
}
