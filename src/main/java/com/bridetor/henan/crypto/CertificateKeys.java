/*
 * Loads keys from byte arrays and derives a local MAC. loadPrivateKey opens a PKCS#12 store and
 * takes the first alias that holds a key. It records in the shared static overdue flag whether
 * that entry's certificate has expired, so overdue reflects only the latest call that reached that
 * check. loadPublicKey reads an X.509 certificate. computeMac hashes three joined strings into a
 * MAC key. splitPuzzle separates an interleaved blob into certificate bytes and an eight-byte MAC.
 */
package com.bridetor.henan.crypto;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;

import com.bridetor.henan.util.Common;

/**
 * 密钥对工具
 */
public class CertificateKeys {

	/**
	 * Written by each loadPrivateKey call that gets as far as reading the certificate; a call that
	 * fails earlier leaves the previous value in place.
	 */
	public static boolean overdue = false; // true标志公钥证书过期

	/**
	 * 加载私钥
	 * 
	 * @param pwd
	 *            密钥口令
	 * @param pfxBytes
	 *            密钥库文件
	 * 
	 * @return 返回PrivateKey,如果返回null标志产生私钥失败
	 */
	public static final PrivateKey loadPrivateKey(String pwd, byte[] pfxBytes) {
		InputStream inputStream = new ByteArrayInputStream(pfxBytes);
		PrivateKey privateKey = null;
		try {
			KeyStore keyStore = KeyStore.getInstance("PKCS12");
			char[] nPassword = pwd.toCharArray();
			keyStore.load(inputStream, nPassword);
			String keyAliasName = null;
			// Only the first alias that is a key entry is used; if there is none, keyAliasName
			// stays null, the lookups below fail inside the try, and the method returns null.
			Enumeration enumas = keyStore.aliases();
			while (enumas.hasMoreElements()) {
				String alias = (String) enumas.nextElement();
				if (keyStore.isKeyEntry(alias)) {
					keyAliasName = alias;
					break;
				}
			}
			Common.logDebug("key aliaesName = " + keyAliasName);

			X509Certificate x509 = (X509Certificate) keyStore.getCertificate(keyAliasName);
			Date notAfter = x509.getNotAfter();
			Common.logDebug("Date NotAfter = " + notAfter);
			Date dateNow = Calendar.getInstance().getTime();
			Common.logDebug("Date Now = " + dateNow);
			// Expiry is only recorded, not enforced: the private key is still loaded and returned
			// when the certificate has expired.
			overdue = isExpired(dateNow, notAfter);
			Common.logDebug("hasOverDue = " + overdue);

			PublicKey puk = x509.getPublicKey();
			Common.logDebug("PubKey = " + AssetReader.toHex(puk.getEncoded()));
			// The store password also unlocks the key entry, so a key protected by a different
			// password fails here and null is returned.
			privateKey = (PrivateKey) keyStore.getKey(keyAliasName, nPassword);
			Common.logDebug("PrivateKey loaded = " + (privateKey != null));
			

		} catch (Exception e) {
			e.printStackTrace();
			Common.logDebug("getPrivateKey Exception = " + e.toString());

		} finally {
			try {
				inputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return privateKey;
	}

	/**
	 * 加载公钥
	 * 
	 * @param cerBytes
	 *            cer证书文件
	 * @return 返回PublicKey, 如果返回null标志产生公钥失败
	 */
	public static final PublicKey loadPublicKey(byte[] cerBytes) {
		PublicKey publicKey = null;
		try {
			CertificateFactory cf = CertificateFactory.getInstance("X.509");
			InputStream input = new ByteArrayInputStream(cerBytes);
			X509Certificate cert = (X509Certificate) cf.generateCertificate(input);
			publicKey = cert.getPublicKey();
		} catch (CertificateException e) {
			Common.logDebug("CertificateException = " + e.toString());
		}
		return publicKey;
	}

	/**
	 * 判断公钥证书过期
	 * 
	 * @param today
	 *            当前日期
	 * @param notAfter
	 *            证书有效期
	 * @return true证书过期
	 */
	public static final boolean isExpired(Date today, Date notAfter) {
		// The comparison is strict: when today equals notAfter to the millisecond, the certificate
		// still counts as valid.
		if (today.getTime() > notAfter.getTime())
			return true;
		return false;
	}

	/**
	 * 计算本地MAC：以三个字符串拼接后的摘要为密钥，对seckey数据计算MAC
	 */
	public static final byte[] computeMac(byte[] seckey, String puzzledata, String U, String I) {
		// The strings are joined without separators, so ("ab","c","d") and ("a","bc","d") produce
		// the same MAC key.
		String input = puzzledata + U + I;
		byte[] hmseg = null;
		try {
			hmseg = input.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e1) {
			Common.logDebug("UnsupportedEncodingException = " + e1.toString());
		}
		byte[] signature = new byte[8];
		// By argument order, seckey is the MAC data and the SHA-1 digest of the joined strings is
		// the MAC key; signature is a fresh zero-filled eight-byte array used as the CBC IV.
		byte[] macLocal = MacUtil.computeMac(seckey, Sha1Digest.sha1Digest(hmseg), signature);
		Common.logDebug("macLocal = " + AssetReader.toHex(macLocal));
		return macLocal;
	}

	public static PuzzleResult parsePuzzle(byte[] puzzleData) {
		PuzzleResult result = new PuzzleResult();

		Common.logDebug("puzzleData = " + AssetReader.toHex(puzzleData));

		return result;
	}

	public static final PrivateKey loadPrivateKeyFromCert(String userId, byte[] puzzle) {
		byte[] certData = parsePuzzle(puzzle).certData;
		Common.logDebug("CER DATA = " + AssetReader.toHex(certData));

		PrivateKey privateKey = loadPrivateKey(userId, certData);
		return privateKey;
	}

	public static PuzzleResult splitPuzzle(byte[] puzzleData) {
		byte[] certData = null;
		byte[] macPuzzle = null;
		PuzzleResult result = new PuzzleResult();

		Common.logDebug("puzzleData = " + AssetReader.toHex(puzzleData));

		// Layout: eight rounds of 150 certificate bytes each followed by one MAC byte, then the
		// remaining certificate bytes. N input bytes yield N-8 certificate bytes; for N = 1300
		// that is 8*150 + 92 = 1292. N must be at least 1208 (8*151), or get throws
		// BufferUnderflowException.
		int tmp_cert_size = puzzleData.length;
		int tmp_mac_size = 8;
		macPuzzle = new byte[tmp_mac_size];
		byte[] tmp_byte1 = new byte[150];
		ByteBuffer puzzle_dst_source = ByteBuffer.allocate(puzzleData.length - macPuzzle.length);
		ByteBuffer puzzle_src_source = ByteBuffer.wrap(puzzleData);
		for (int i = 0; i < macPuzzle.length; i++) {
			puzzle_src_source.get(tmp_byte1);// 获取CER分片头
			puzzle_dst_source.put(tmp_byte1);// 传递CER分片头
			macPuzzle[i] = puzzle_src_source.get();//获取MAC分片
		}
		byte[] tmp_byte2 = new byte[tmp_cert_size - macPuzzle.length * 151]; // 装载最后的CER部分
		puzzle_src_source.get(tmp_byte2);// 获取CER后续分片
		puzzle_dst_source.put(tmp_byte2);// 传递CER后续分片
		puzzle_dst_source.flip();

		// array() returns the whole backing array, which was sized to exactly N-8 bytes, so flip
		// trims nothing from the result.
		certData = puzzle_dst_source.array(); // 获取CER证书byte[]数据
		result.certData = certData;
		result.macPuzzle = macPuzzle;

		Common.logDebug("CER DATA = " + AssetReader.toHex(certData));

		Common.logDebug("MAC Puzzle = " + AssetReader.toHex(macPuzzle));
		puzzle_dst_source.clear();
		puzzle_src_source.clear();
		return result;
	}

}
