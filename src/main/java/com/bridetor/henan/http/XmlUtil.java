/*
 * Converts between flat XML messages and Java collections for the HTTP layer. The build methods
 * serialize name/value pairs as child elements of a reqBean root. The parse methods read the
 * root's direct children into a Hashtable keyed by element name, and turn a list element into an
 * array of per-item Hashtables stored under the key list. parseDecryptedXml first decrypts with
 * DESede and the static DES_KEY, unless ServiceResponses.responseReady marks a local unencrypted
 * reply. Exceptions are printed rather than thrown, so callers get null or an empty table on
 * failure.
 */
package com.bridetor.henan.http;

import android.util.Xml;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.Hashtable;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlSerializer;

import com.bridetor.henan.message.request.NameValue;
import com.bridetor.henan.util.Common;

public class XmlUtil {

	public static final String REQ_BEAN = "reqBean";
	public static final String RSP_BEAN = "rspBean";

	public static final String SERVICE_TYPE = "serviceType";
	public static final String VERSION="version";
	public static final String OPERATION="operstion";
	public static final String PIC = "pic";
	public static final String CUST_ID = "custId";// 客户的登录ID
	public static final String PWD = "pwd";// 手机银行登录密码
	public static final String CHK_NM = "chkNm";// 验证码
	public static final String DEV_NM = "devNm";// 设备类别
	public static final String MSG_PRO_CD = "msgProCd";// 返回信息代码
	public static final String MSG_DESC = "msgDesc";// 返回信息描述
	public static final String SESSION_ID = "sessionId";
	public static final String SND_ACCT = "sndAcct";// 转帐支出帐户
	public static final String PAY_BRCH_NM_KEY = "payBrchNm";
	public static final String PAY_CUST_NM = "payCustNm";
	public static final String RCV_ACCT = "rcvAcct";
	public static final String RCV_CUST_NM = "rcvCustNm";
	public static final String TRANS_AMT = "transAmt";
	public static final String USE_KEY = "use";
	public static final String MEMO = "memo";
	public static final String FEE="fee";
	public static final String PWD_ALT="pwd";
	public static final String CHK_PWD_FLG="chkPwdFlg";
	public static final String IS_SAVE_PYE_ACCT="isSavePyeAcct";
	public static final String ACCT="acct";
	public static final String OPEN_BRCH_ID="openBrchID";
	public static final String MBR_ORG_ID="mbrOrgID";
	public static final String OPEN_BRCH_NM="openBrchNm";
	public static final String ACCT_ITEM="acct";
	public static final String ACCT_NM="acctNm";
	public static final String BAL="bal";
	public static final String ACCT_TYP="acctTyp";
	public static final String OPEN_DT="openDt";
	public static final String CURRENCY_TYP="currencyTyp";
	public static final String ACCT_STAT="acctStat";
	public static final String SAVE_PERIOD="savePeriod";
	
	public static final String PAY_CUR_TYP = "payCurTyp";//账户币种
	 
	
	
	
	public static final String PYR_ACC = "PyrAcc";//付款方账号
	public static final String PAY_BRCH_NM_FEE = "PayBrchNm";//付款方账户开户网点名称
	public static final String PYE_ACC = "PyeAcc";//收款方账号
	public static final String PYE_NAM = "PyeNam";//收款方姓名
	public static final String RCV_BNK_NM = "RcvBnkNm";//收款方开户行名称
	public static final String BIL_AMT = "BilAmt";//账单金额
	public static final String USE_FLAG = "Use";//用途
	public static final String STR_INFO = "STRInfo";//具体用途
	public static final String CUS_CHRG = "CusChrg";//客户收费金额
    public static final String CUR_PIN = "CurPIN";//网银密码
    public static final String SAVE_PYE_ACCT_FLAG = "IsSavePyeAcct";
    
    public static final String LIST="list";
    public static final String ITEM="item";
	
	public static final String SAVE_KIND="SaveKind";
	
	public static final String MBR_ORG_ID_ALT="mbrOrgID";
	public static final String QRY_PWD="qryPwd";
	public static String MOBILE="moblie";
	
	/**
	 * Triple DES in ECB mode with PKCS5 padding, requested from the provider registered as BC;
	 * decryptDes also passes this whole string as the key algorithm name.
	 */
	private static final String DES_TRANSFORMATION="DESede/ECB/PKCS5Padding";
	private static final String SECURITY_PROVIDER="BC";
	
	
	/**
	 * Must hold the key bytes before parseDecryptedXml has to decrypt (DESede takes 16 or 24
	 * bytes); while it is null, SecretKeySpec rejects it, decryption fails and the bytes are
	 * parsed as received.
	 */
	public static byte[] DES_KEY=null;
	
	/**
	 * Writes a UTF-8 XML declaration, then one <name>value</name> child per pair in array order
	 * inside reqBean, with text escaped by the serializer; e.g. the pair serviceType/MBS0000010
	 * gives <reqBean><serviceType>MBS0000010</serviceType></reqBean>. A null or empty array gives
	 * an empty reqBean, and on serializer exceptions null is returned.
	 */
	public static final String buildReqXml(NameValue[] nvs) {
		String xmlStr = null;
		XmlSerializer create = Xml.newSerializer();
		StringWriter writer = new StringWriter();
		try {
			create.setOutput(writer);

			create.startDocument("UTF-8", null);
			create.startTag("", REQ_BEAN);
			if (nvs != null && nvs.length > 0) {
				for (int i = 0; i < nvs.length; i++) {
					String key = nvs[i].name;
					String value = nvs[i].value;

					create.startTag("", key);
					create.text(value);
					create.endTag("", key);
				}
			}
			create.endTag("", REQ_BEAN);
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

	/**
	 * Same output as buildReqXml, but each row holds the name at index 0 and the value at index 1;
	 * a row shorter than two entries throws ArrayIndexOutOfBoundsException, which none of these
	 * catch blocks handle.
	 */
	public static final String buildReqXmlFromPairs(String[][] nvs) {
		String xmlStr = null;
		XmlSerializer create = Xml.newSerializer();
		StringWriter writer = new StringWriter();
		try {
			create.setOutput(writer);

			create.startDocument("UTF-8", null);
			create.startTag("", REQ_BEAN);
			if (nvs != null && nvs.length > 0) {
				for (int i = 0; i < nvs.length; i++) {
					String key = nvs[i][0];
					String value = nvs[i][1];

					create.startTag("", key);
					create.text(value);
					create.endTag("", key);
				}
			}

			create.endTag("", REQ_BEAN);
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

	/**
	 * Stores each direct child of the root under its node name, with the text of its first child
	 * as the value; a later child with the same name overwrites an earlier one, and the root's own
	 * name is not checked. A null string makes the StringReader throw, and when parsing fails the
	 * table comes back empty.
	 */
	public static final Hashtable parseXmlToTable(String xmlStr) {
		Hashtable ht = new Hashtable();

		String value;

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		StringReader sr = new StringReader(xmlStr);
		InputSource is = new InputSource(sr);
		DocumentBuilder builder;
		try {
			builder = factory.newDocumentBuilder();

			Document document = builder.parse(is);
			Element root = document.getDocumentElement();
			NodeList childNodes = root.getChildNodes();
			for (int i = 0; i < childNodes.getLength(); i++) {
				Node node = childNodes.item(i);
				if (node != null) {
					String nodeName = node.getNodeName();
					
					if (!Common.isEmpty(nodeName)) {
						
						// A list child becomes an array with one slot per child node of list, and
						// only slots whose node is named item get a table. Any other child node,
						// such as whitespace text between items, leaves its slot null, so readers
						// must skip null entries. Example:
						// <list><item>..</item><item>..</item></list> with no whitespace gives two
						// filled slots.
						if(nodeName.equals(LIST)){
							Common.logDebug("_______" + nodeName + " Start__________");
							NodeList childNodesOfList= node.getChildNodes();
							
							int tablesNumber=childNodesOfList.getLength();
							Hashtable tables[]=new Hashtable[tablesNumber];
							for(int j=0; j < tablesNumber; j++){
							Node nodeOfList = childNodesOfList.item(j);
								if (nodeOfList != null) {
								String nodeNameOfList = nodeOfList.getNodeName();
									if (!Common.isEmpty(nodeNameOfList)) {
										
										if(nodeNameOfList.equals(ITEM)){
											Common.logDebug("    _______" + nodeNameOfList + " Start__________");
											tables[j]=new Hashtable();
											NodeList childNodesOfItem=nodeOfList.getChildNodes();
											for (int k=0;k<childNodesOfItem.getLength();k++){
												Node nodeOfItem=childNodesOfItem.item(k);
												if(nodeOfItem !=null){
													String nodeNameOfItem=nodeOfItem.getNodeName();
													
													// Item fields with no content at all are left out of
													// the item's table, so a missing key and an empty
													// element look the same to readers.
													if(nodeOfItem.getFirstChild() !=null){
														String valueOfItem;
														if(nodeOfItem.getFirstChild() == null)
							                                valueOfItem = ""; //$NON-NLS-1$
							                            else{
							                            	valueOfItem = nodeOfItem.getFirstChild().getNodeValue(); 
							                            }
							                            
							                            tables[j].put(nodeNameOfItem, valueOfItem);
							                            Common.logDebug("        ______________________");
							                            Common.logDebug("        Name = " + nodeNameOfItem);
														Common.logDebug("        Value = " + valueOfItem);
														Common.logDebug("        ______________________");
														}
														
												}
											}
											Common.logDebug("    _______" + nodeNameOfList + " End__________");
											
										}
										
									}
									
								}
							}
							// If the root has several list elements, only the last array is kept,
							// because each put replaces the previous one.
							ht.put(LIST, tables);
							Common.logDebug("_______" + nodeName + " End__________");
							
						}
						
						else{
							// An empty element maps to a two-space string here, while the
							// byte-array parsers use an empty string, so callers testing for empty
							// values must know which parser built the table.
							if (node.getFirstChild() == null)
								value = "  "; //$NON-NLS-1$
							else
								value = node.getFirstChild().getNodeValue();

							ht.put(nodeName, value);

							Common.logDebug("______________________");
							Common.logDebug("Name = " + nodeName);
							Common.logDebug("Value = " + value);
							Common.logDebug("______________________");
						}

						
					}
				}

			}
		} catch (ParserConfigurationException e) {

			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return ht;
	}
	
	/**
	 * Decrypts a server reply, decodes it as UTF-8 and fills a Hashtable laid out like
	 * parseXmlToTable's; a failed decryption is only logged, and the bytes are then parsed as
	 * received.
	 */
	public static final Hashtable parseDecryptedXml(byte[] data) {
		Hashtable ht = new Hashtable();

		
		String value;
		
		try {
			// 本地生成的超时响应未加密，无需解密
			if (!ServiceResponses.responseReady) {
				data = decryptDes(data);
			} else {
				ServiceResponses.responseReady = false;
			}
		} catch (Exception e) {
			Common.logDebug("Descrpt Error: " + e.getMessage());
			e.printStackTrace();
		}
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		
		
		DocumentBuilder builder;
		try {
			// UTF-8 matches the encoding the build methods declare; a null array throws
			// NullPointerException here, which is not caught.
			StringReader sr = new StringReader(new String(data,"UTF-8"));
			InputSource is = new InputSource(sr);
			
			builder = factory.newDocumentBuilder();
			Document document = builder.parse(is);
			Element root = document.getDocumentElement();
			NodeList childNodes = root.getChildNodes();
			for (int i = 0; i < childNodes.getLength(); i++) {
				Node node = childNodes.item(i);
				if (node != null) {
					String nodeName = node.getNodeName();
					
					if (!Common.isEmpty(nodeName)) {
						
						if(nodeName.equals(LIST)){
							Common.logDebug("_______" + nodeName + " Start__________");
							NodeList childNodesOfList= node.getChildNodes();
							
							int tablesNumber=childNodesOfList.getLength();
							Hashtable tables[]=new Hashtable[tablesNumber];
							for(int j=0; j < tablesNumber; j++){
							Node nodeOfList = childNodesOfList.item(j);
								if (nodeOfList != null) {
								String nodeNameOfList = nodeOfList.getNodeName();
									if (!Common.isEmpty(nodeNameOfList)) {
										
										if(nodeNameOfList.equals(ITEM)){
											Common.logDebug("    _______" + nodeNameOfList + " Start__________");
											tables[j]=new Hashtable();
											NodeList childNodesOfItem=nodeOfList.getChildNodes();
											for (int k=0;k<childNodesOfItem.getLength();k++){
												Node nodeOfItem=childNodesOfItem.item(k);
												if(nodeOfItem !=null){
													String nodeNameOfItem=nodeOfItem.getNodeName();
													
													if(nodeOfItem.getFirstChild() !=null){
														String valueOfItem;
							                            	valueOfItem = nodeOfItem.getFirstChild().getNodeValue(); 
							                            
							                            tables[j].put(nodeNameOfItem, valueOfItem);
							                            Common.logDebug("        ______________________");
							                            Common.logDebug("        Name = " + nodeNameOfItem);
														Common.logDebug("        Value = " + valueOfItem);
														Common.logDebug("        ______________________");
														}
														
												}
											}
											Common.logDebug("    _______" + nodeNameOfList + " End__________");
											
										}
										
									}
									
								}
							}
							ht.put(LIST, tables);
							Common.logDebug("_______" + nodeName + " End__________");
							
						}
						
						else{
							if (node.getFirstChild() == null)
								value = ""; //$NON-NLS-1$
							else
								value = node.getFirstChild().getNodeValue();
						
							// Hashtable rejects null values, and getNodeValue returns null when
							// the first child is an element rather than text, so such values are
							// stored as an empty string.
							if(value==null){
								value="";
							}
							
							ht.put(nodeName, value);
						
							Common.logDebug("______________________");
							Common.logDebug("Name = " + nodeName);
							Common.logDebug("Value = " + value);
							Common.logDebug("______________________");
						}

						
					}
				}

			}
		} catch (ParserConfigurationException e) {

			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return ht;
	}
	
	
	/**
	 * Same parse as parseDecryptedXml on bytes that are already plain UTF-8 XML, with no
	 * decryption and no check of ServiceResponses.responseReady, so that flag stays as it is;
	 * empty top-level elements map to an empty string.
	 */
	public static final Hashtable parseXmlBytes(byte[] data) {
		Hashtable ht = new Hashtable();

		String value;
		
		
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		
		DocumentBuilder builder;
		try {
			StringReader sr = new StringReader(new String(data,"UTF-8"));
			InputSource is = new InputSource(sr);
			
			builder = factory.newDocumentBuilder();
			Document document = builder.parse(is);
			Element root = document.getDocumentElement();
			NodeList childNodes = root.getChildNodes();
			for (int i = 0; i < childNodes.getLength(); i++) {
				Node node = childNodes.item(i);
				if (node != null) {
					String nodeName = node.getNodeName();
					
					if (!Common.isEmpty(nodeName)) {
						
						if(nodeName.equals(LIST)){
							Common.logDebug("_______" + nodeName + " Start__________");
							NodeList childNodesOfList= node.getChildNodes();
							
							int tablesNumber=childNodesOfList.getLength();
							Hashtable tables[]=new Hashtable[tablesNumber];
							for(int j=0; j < tablesNumber; j++){
							Node nodeOfList = childNodesOfList.item(j);
								if (nodeOfList != null) {
								String nodeNameOfList = nodeOfList.getNodeName();
									if (!Common.isEmpty(nodeNameOfList)) {
										
										if(nodeNameOfList.equals(ITEM)){
											Common.logDebug("    _______" + nodeNameOfList + " Start__________");
											tables[j]=new Hashtable();
											NodeList childNodesOfItem=nodeOfList.getChildNodes();
											for (int k=0;k<childNodesOfItem.getLength();k++){
												Node nodeOfItem=childNodesOfItem.item(k);
												if(nodeOfItem !=null){
													String nodeNameOfItem=nodeOfItem.getNodeName();
													
													if(nodeOfItem.getFirstChild() !=null){
														String valueOfItem;
														
							                            	valueOfItem = nodeOfItem.getFirstChild().getNodeValue(); 
							                           
							                            
							                            tables[j].put(nodeNameOfItem, valueOfItem);
							                            Common.logDebug("        ______________________");
							                            Common.logDebug("        Name = " + nodeNameOfItem);
														Common.logDebug("        Value = " + valueOfItem);
														Common.logDebug("        ______________________");
														}
														
												}
											}
											Common.logDebug("    _______" + nodeNameOfList + " End__________");
											
										}
										
									}
									
								}
							}
							ht.put(LIST, tables);
							Common.logDebug("_______" + nodeName + " End__________");
							
						}
						
						else{
							if (node.getFirstChild() == null)
								value = ""; //$NON-NLS-1$
							else
								value = node.getFirstChild().getNodeValue();
							
							ht.put(nodeName, value);
							
							Common.logDebug("______________________");
							Common.logDebug("Name = " + nodeName);
							Common.logDebug("Value = " + value);
							Common.logDebug("______________________");
						}

						
					}
				}

			}
		} catch (ParserConfigurationException e) {

			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return ht;
	}

  	/**
  	 * Decrypts the whole array in one doFinal call, so the input length must be a multiple of the
  	 * 8-byte block size or IllegalBlockSizeException is thrown; a wrong key usually surfaces as
  	 * BadPaddingException.
  	 */
  	private static final byte[] decryptDes(byte[] data) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		
		byte[] rets =null;
		
			try{
				
				// The provider is named explicitly, so NoSuchProviderException is thrown when no
				// provider called BC is registered.
				Cipher cipher = Cipher.getInstance(DES_TRANSFORMATION,SECURITY_PROVIDER);
				
				cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(DES_KEY, DES_TRANSFORMATION));
				
				rets = cipher.doFinal(data);
				Common.logDebug("rets = " + new String(rets, "utf-8"));
			}
			catch(Exception e){
				// Logged and rethrown unchanged; parseDecryptedXml catches it and goes on with the
				// undecrypted bytes.
				Common.logDebug("Descrpt Error: " + e.getMessage());
				throw e;
			}
	
		
		return rets;
	}
	
	
	
	
}
