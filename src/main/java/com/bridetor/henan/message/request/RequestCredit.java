package com.bridetor.henan.message.request;

/**
 * 信用卡自动还款请求实现 (MBS3001730 status, MBS3001740 sign, modify, cancel). The rows are sent as
 * they are, like a RawRequest: rows[0][1] is the service type.
 */
public class RequestCredit extends RawRequest {

    public RequestCredit(String[][] rows) {
        super(rows);
    }
}
