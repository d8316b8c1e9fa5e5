/*
 * Builds a locally generated timeout reply with message code 401 and a re-login message.
 * buildTimeoutResponse maps the request's service code with mapServiceCode, serializes
 * serviceType, msgProCd and msgDesc, and raises the static responseReady flag.
 * XmlUtil.parseDecryptedXml reads that flag so it skips decryption for this one unencrypted
 * payload, then clears it. getRequestServiceType pulls the service code out of an outgoing
 * request, which feeds that mapping.
 */
package com.bridetor.henan.http;

import android.util.Xml;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Hashtable;

import org.xmlpull.v1.XmlSerializer;

import com.bridetor.henan.message.request.NameValue;
import com.bridetor.henan.util.Common;

public class ServiceResponses {
	public static final String MSG_PRO_CD_TIMEOUT = "401";
	public static final String ERR_MSG = "尊敬的用户，由于您长时间未操作，需要重新登录！";
	/**
	 * Set by buildTimeoutResponse and cleared by the next XmlUtil.parseDecryptedXml call, which
	 * parses those bytes without decrypting them; being one static, it tracks only one pending
	 * local reply.
	 */
	public static boolean responseReady;

	/**
	 * Writes one <name>value</name> child per pair, in array order, under an rspBean root; a null
	 * or empty array gives an empty rspBean, and serializer exceptions are printed and null is
	 * returned.
	 */
	public static final String buildRspXml(NameValue[] nvs) {
		String xmlStr = null;
		XmlSerializer create = Xml.newSerializer();
		StringWriter writer = new StringWriter();
		try {
			create.setOutput(writer);

			create.startDocument("UTF-8", null);
			create.startTag("", XmlUtil.RSP_BEAN);
			if (nvs != null && nvs.length > 0) {
				for (int i = 0; i < nvs.length; i++) {
					String key = nvs[i].name;
					String value = nvs[i].value;

					create.startTag("", key);
					create.text(value);
					create.endTag("", key);
				}
			}
			create.endTag("", XmlUtil.RSP_BEAN);
			create.endDocument();

			xmlStr = writer.toString();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return xmlStr;
	}

	public static final byte[] buildTimeoutResponse(String reqServiceType) {
		String responseServiceType = mapServiceCode(reqServiceType);

		String msgProcd = MSG_PRO_CD_TIMEOUT;
		String msgDesc = ERR_MSG;

		// Built with the request builder, so the root element is reqBean; the parsers read only
		// the root's children, so the root name does not change how the reply is parsed.
		String xml = XmlUtil
				.buildReqXml(new NameValue[] {
						new NameValue("serviceType", responseServiceType),
						new NameValue("msgProCd", msgProcd),
						new NameValue("msgDesc", msgDesc) });

		Common.logDebug("************** createResponseData Start*****************");
		Common.logDebug("serviceType = " + responseServiceType);
		Common.logDebug("msgProCd = " + msgProcd);
		Common.logDebug("msgDesc = " + msgDesc);

		Common.logDebug("XML text = " + xml);

		Common.logDebug("************** createResponseData End*****************");

		// Once raised, the next parseDecryptedXml call treats its input as plain text, so these
		// bytes must be the next thing parsed there.
		responseReady = true;
		// getBytes uses the platform default charset, and the parser decodes UTF-8; if
		// serialization failed, xml is null and this throws NullPointerException.
		return xml.getBytes();
	}

	/**
	 * Returns the text of the serviceType child of the root, or null when it is absent or the XML
	 * fails to parse and the table comes back empty.
	 */
	public static final String getRequestServiceType(String xml) {
		Hashtable<String, String> parseXmlToTable = XmlUtil
				.parseXmlToTable(xml);
		String string = parseXmlToTable.get(XmlUtil.SERVICE_TYPE);
		Common.logDebug("getRequestServiceType = " + string);
		return string;
	}

	/**
	 * Maps a request code to its response code, in most branches by replacing the final 0 with 1,
	 * e.g. MBS0000010 gives MBS0000011; the first matching branch wins, any unlisted code yields
	 * 123456, and a null argument throws NullPointerException.
	 */
	public static final String mapServiceCode(String resServiceCode) {
		String string = "123456";
		if (resServiceCode.equals("MBS0000010")) {
			string = "MBS0000011";
		} else if (resServiceCode.equals("MBS0000050")) {
			string = "MBS0000051";
		} else if (resServiceCode.equals("MBS1000120")) {
			string = "MBS1000121";
		} else if(resServiceCode.equals("MBS0000030")){
			string = "MBS0000031";
		}else if(resServiceCode.equals("MBS0000240")){
			string = "MBS0000241";
		}else if(resServiceCode.equals("MBS0000070")){
			string = "MBS0000071";
		}else if(resServiceCode.equals("MBS0000020")){
			string = "MBS0000021";
		}else if(resServiceCode.equals("MBS0000220")){
			string = "MBS0000221";
		}else if(resServiceCode.equals("MBS0000210")){
			string = "MBS00000211";
		}else if(resServiceCode.equals("MBS0000060")){
			string = "MBS0000061";
		}else if(resServiceCode.equals("MBS0000040")){
			string = "MBS0000041";
		}else if(resServiceCode.equals("MBS0000180")){
			string = "MBS0000181";
		}else if(resServiceCode.equals("MBS9000110")){
			string = "MBS9000111";
		}else if(resServiceCode.equals("MBS0000190")){
			string = "MBS0000191";
		}else if(resServiceCode.equals("MBS1000220")){
			string = "MBS1000221";
		}else if(resServiceCode.equals("MBS0000230")){
			string = "MBS0000231";
		}else if(resServiceCode.equals("MBS0000110")){
			string = "MBS0000111";
		}else if(resServiceCode.equals("MBS0000120")){
			string = "MBS0000121";
		}else if(resServiceCode.equals("MBS0000130")){
			string = "MBS0000131";
		}else if(resServiceCode.equals("MBS0000140")){
			string = "MBS0000141";
		}else if(resServiceCode.equals("MBS2000120")){
			string = "MBS2000121";
		}else if(resServiceCode.equals("MBS2000130")){
			string = "MBS2000131";
		}else if(resServiceCode.equals("MBS0000090")){
			string = "MBS0000091";
		}else if(resServiceCode.equals("MBS0000160")){
			string = "MBS0000161";
		}else if(resServiceCode.equals("MBS0000170")){
			string = "MBS0000171";
		}else if(resServiceCode.equals("MBS0000300")){
			string = "MBS0000301";
		}else if(resServiceCode.equals("MBS0000350")){
			string = "MBS0000351";
		}else if(resServiceCode.equals("MBS1000110")){
			string = "MBS1000111";
		}else if(resServiceCode.equals("MBS1000210")){
			string = "MBS1000211";
		}else if(resServiceCode.equals("MBS1000220")){
			string = "MBS1000221";
		}else if(resServiceCode.equals("MBS0000260")){
			string = "MBS0000261";
		}else if(resServiceCode.equals("MBS2000110")){
			string = "MBS2000111";
		}else if(resServiceCode.equals("MBS0000010")){
			string = "MBS0000011";
		}else if(resServiceCode.equals("MBS3000110")){
			string = "MBS3000111";
		}else if(resServiceCode.equals("MBS3000210")){
			string = "MBS3000211";
		}else if(resServiceCode.equals("MBS3000230")){
			string = "MBS3000231";
		}else if(resServiceCode.equals("MBS5000130")){
			string = "MBS5000131";
		}else if(resServiceCode.equals("MBS5000110")){
			string = "MBS5000111";
		}else if(resServiceCode.equals("MBS5000120")){
			string = "MBS5000121";
		}else if(resServiceCode.equals("MBS0000400")){
			string = "MBS0000401";
		}else if(resServiceCode.equals("MBS0000360")){
			string = "MBS0000361";
		}else{
			string = "123456";
		}
		return string;

	}
}
