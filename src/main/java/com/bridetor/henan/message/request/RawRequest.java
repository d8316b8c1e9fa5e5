/*
 * Sends name/value rows supplied by the caller in place of fixed fields. The constructor takes the
 * service code from the second column of the first row, so rows[0] must hold it. buildRequest
 * prints every row and hands the whole array to XmlUtil.buildReqXmlFromPairs.
 */
package com.bridetor.henan.message.request;

import com.bridetor.henan.http.XmlUtil;
import com.bridetor.henan.util.Common;

/**
 * 原始请求实现
 */
public class RawRequest extends BaseRequest implements ServiceRequest {
    public String[][] rows;

    public RawRequest(String[][] rows){
        this.rows=rows;
        this.serviceType=rows[0][1];
    }

    @Override
    public String buildRequest() {
        Common.logDebug("************** RequestAccountAdd Start*****************");
        if (rows != null && rows.length>0) {
            for (int i = 0; i < rows.length; i++) {
                // Each row needs at least two entries: column 0 is the name and column 1 the
                // value.
                String key = rows[i][0];
                String value = rows[i][1];
                // Goes to standard output, not through Common.logDebug.
                System.out.println(key + "==>>>  " + value);
            }
        }
        Common.logDebug("************** RequestAccountAdd End*****************");
        return XmlUtil.buildReqXmlFromPairs(rows);
    }

    @Override
    public String getServiceType() {
        return serviceType;
    }
}
