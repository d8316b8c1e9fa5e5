/*
 * Converts loan records between server field maps and positional string arrays for three inquiry
 * menus, numbered 1 to 3, each with its own field list. toArray pulls values out of a response
 * Hashtable or a stored HashMap in the menu's field order. toMap turns such an array back into a
 * display map, reformatting dates and appending the yuan unit to amounts.
 */
package com.bridetor.henan.ui.LoanInquiry;

import java.util.HashMap;
import java.util.Hashtable;

import com.bridetor.henan.util.Common;

/**
 * 贷款查询记录的字段名与数组/Map 之间的转换
 */
public class LoanRecordParser {
    public static LoanRecordParser instance;
    /**
     * Row menu-1 lists the field keys for a menu. That row's order is the positional order used by
     * every array this class produces or reads.
     */
    String[][] fieldNames = {
            {"repayCardAcctNb", "repayDt", "repayAmt", "payCapAmt", "repayIntrst", "repayModeNm"},
            {"loanTerm", "repayDt", "repayAmt", "ctrctPayCapAmt", "ctrctPayIntrst", "leftCapAmt", "stlFlg", "overDueFlg"},
            {"ctrctRepayDt", "repayTerm", "ctrctRepayAmt", "ctrctPayCapAmt", "ctrctPayIntrst", "ctrctRepayPenalIntrst", "cycleIntrst", "penalAmt"}
    };

    public static LoanRecordParser getInstance() {
        return (instance == null) ? new LoanRecordParser() : instance;
    }

    /**
     * values must follow the field order for menu and hold at least as many entries. A menu
     * outside 1 to 3 returns an empty map. For menu 2, the last field is replaced by a status text
     * chosen by whether the raw value equals "0".
     */
    public HashMap toMap(String[] values, int menu) {
        HashMap map = new HashMap();
        switch (menu) {
            case 1:
                map.put(fieldNames[menu - 1][0], values[0]);
                map.put(fieldNames[menu - 1][1], Common.toDashDate(values[1]));
                map.put(fieldNames[menu - 1][2], values[2] + "元");
                map.put(fieldNames[menu - 1][3], values[3] + "元");
                map.put(fieldNames[menu - 1][4], values[4] + "元");
                map.put(fieldNames[menu - 1][5], values[5]);
                break;
            case 2:
                map.put(fieldNames[menu - 1][0], values[0]);
                map.put(fieldNames[menu - 1][1], Common.toDashDate(values[1]));
                map.put(fieldNames[menu - 1][2], values[2] + "元");
                map.put(fieldNames[menu - 1][3], values[3] + "元");
                map.put(fieldNames[menu - 1][4], values[4] + "元");
                map.put(fieldNames[menu - 1][5], values[5] + "元");
                map.put(fieldNames[menu - 1][6], values[6]);
                if (values[7].equals("0")) map.put(fieldNames[menu - 1][7], "正常,未拖欠");
                else map.put(fieldNames[menu - 1][7], "已拖欠");
                break;
            case 3:
                map.put(fieldNames[menu - 1][0], Common.toDashDate(values[0]));
                map.put(fieldNames[menu - 1][1], values[1]);
                map.put(fieldNames[menu - 1][2], values[2] + "元");
                map.put(fieldNames[menu - 1][3], values[3] + "元");
                map.put(fieldNames[menu - 1][4], values[4] + "元");
                map.put(fieldNames[menu - 1][5], values[5] + "元");
                map.put(fieldNames[menu - 1][6], values[6] + "元");
                map.put(fieldNames[menu - 1][7], values[7] + "元");
                break;
        }
        return map;
    }

    public String[] toArray(HashMap map, int menu) {
        // Missing keys yield null entries. menu must be 1 to 3, or the row lookup throws
        // ArrayIndexOutOfBoundsException.
        String[] values = new String[fieldNames[menu - 1].length];
        for (int i = 0; i < fieldNames[menu - 1].length; i++) {
            values[i] = (String) map.get(fieldNames[menu - 1][i]);
        }

        return values;
    }

    public String[] toArray(Hashtable map, int menu) {
        String[] values = new String[fieldNames[menu - 1].length];
        for (int i = 0; i < fieldNames[menu - 1].length; i++) {
            values[i] = (String) map.get(fieldNames[menu - 1][i]);
        }

        return values;
    }
}
