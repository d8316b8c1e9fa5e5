/*
 * Maps one reply row, a Hashtable keyed by field name, to a string array whose order is fixed per
 * menu. Both the list screen and its paging callback rely on these positions through one shared
 * lazily created instance.
 */
package com.bridetor.henan.ui.oceancard;

import java.util.Hashtable;

/**
 * 大海卡贷款查询记录的字段名与数组之间的转换
 */
public class CardInfoParser {
	/**
	 * Created by the first getInstance call and reused afterwards.
	 */
	public static CardInfoParser instance;
	/**
	 * Row menu holds the reply keys of menu 0 (贷款明细, MBS5000230), menu 1 (还款明细, MBS5000250)
	 * and menu 2 (the card's loans, in the order ActivityOceanCardRepayPre labels them).
	 */
	String[][] fieldNames = {
			{ "repayCardAcctNb", "repayDt", "repayAmt", "payCapAmt", "repayIntrst", "repayModeNm" },
			{ "ctrctRepayDt", "repayTerm", "ctrctRepayAmt", "ctrctPayCapAmt", "ctrctPayIntrst", "ctrctRepayPenalIntrst", "cycleIntrst", "penalAmt" },
			{ "loanSeqNb", "loanAcct", "loanBal", "loanAmt", "loanDt", "owedIntrst", "unstlIntrst", "intrstMode" } };

	public static CardInfoParser getInstance() {
		if (instance == null) {
			instance = new CardInfoParser();
		}
		return instance;
	}

	/**
	 * The values of one reply row in the order of row menu; a missing key gives "".
	 */
	public String[] parseRow(Hashtable row, int menu) {
		// A menu outside 0 to 2 throws ArrayIndexOutOfBoundsException here.
		String[] values = new String[fieldNames[menu].length];
		for (int i = 0; i < fieldNames[menu].length; i++) {
			Object value = row.get(fieldNames[menu][i]);
			// For example, a menu 0 row without repayModeNm gives "" at index 5. A value that is
			// present but not a String throws ClassCastException.
			values[i] = value == null ? "" : (String) value;
		}
		return values;
	}
}
