/*
 * Converts Chinese text to pinyin with pinyin4j. toPinyin spells out whole syllables, while
 * getInitial and getPinyinInitials keep only first letters, upper-cased. Where a character has
 * several readings, each method takes the first array entry. Characters that pinyin4j cannot
 * convert are copied as they are.
 */
package com.bridetor.henan.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtil {
	/**
	 * 将字符串中的中文转化为拼音,英文字符不变
	 */
	public static String toPinyin(String inputString) {
		char[] input = inputString.toCharArray();
		String output = "";
		// HanyuPinyinOutputFormat是一个工具类,它规定了拼音的格式。 例如要不要音调、'v'的显示形式等等。
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE); // 小写
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE); // 不带声调
		format.setVCharType(HanyuPinyinVCharType.WITH_V); // 用v表示ü
		try {
			for (char curchar : input) {
				// The regex tests one character against the CJK Unified Ideographs range U+4E00 to
				// U+9FA5, so "中国a1" becomes "zhongguoa1".
				if (java.lang.Character.toString(curchar).matches("[\\u4E00-\\u9FA5]+")) {
					// 如果是中文，转化成拼音, 因为汉语中数字也可以组成漢語拼音，所以要排除数字,故只匹配unicode
					String[] temp = PinyinHelper.toHanyuPinyinStringArray(curchar, format);
					output += temp[0];
				} else {
					output += java.lang.Character.toString(curchar);
				}
			}
		} catch (BadHanyuPinyinOutputFormatCombination e) {
			// This exception stops the loop, and the method returns whatever output was built
			// before it.
			e.printStackTrace();
		}
		return output;
	}
	
	/**
	 * 获取字符串第一个字符的拼音首字母（大写），非汉字则返回该字符本身的大写形式
	 */
	public static String getInitial(String inputString) {
		// charAt(0) requires a non-empty string; an empty one throws
		// StringIndexOutOfBoundsException.
		char input = inputString.charAt(0);
		String[] temp = PinyinHelper.toHanyuPinyinStringArray(input);
		String result;
		if (temp != null) {
			result = "" + temp[0].charAt(0);
		} else {
			result = "" + input;
		}
		return result.toUpperCase();
	}
	
	/**
	 * 获取字符串中每个汉字拼音的首字母，其他字符不变，结果转为大写
	 */
	public static String getPinyinInitials(String inputText) {
		String outputText = "";
		for (int i = 0; i < inputText.length(); i++) {
			char input = inputText.charAt(i);
			// This call uses pinyin4j's default format. Only the first letter is kept, so tone
			// markers never reach the result: "中国a1" gives "ZGA1".
			String[] output = PinyinHelper.toHanyuPinyinStringArray(input);
			if (output != null) {
				outputText += output[0].charAt(0);
			} else {
				outputText += input;
			}
		}
		return outputText.toUpperCase();
	}
}
