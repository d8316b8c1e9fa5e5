/*
 * Sends the app's requests over HttpURLConnection and turns the replies into text, bytes or parsed
 * tables. A handshake posts a raw packet, keeps the server's JSESSIONID pair in
 * MyApplication.sessionCookie and parses the reply. Later postEncrypted calls encrypt their text
 * with the 3DES key in XmlUtil.DES_KEY and send that cookie back, or build a local reply when no
 * session is held. Requests bracket their work with SessionTimer startTimeout and reset. All
 * callers share one instance through getInstance, and the connection and streams of the request in
 * progress live in instance fields that each method's cleanup clears.
 */
package com.bridetor.henan.http;

import android.app.AlertDialog;

import com.bridetor.henan.util.Common;
import com.bridetor.henan.util.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import org.apache.http.client.params.ClientPNames;
import org.apache.http.client.params.CookiePolicy;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;

public class HttpConnector
{
	/**
	 * Used by postText for both timeouts, by handShake for its read timeout and by
	 * configureClient; postEncrypted and handShakeSilent wait 60 s instead.
	 */
	private static final int TIMEOUT_MILLIS = 5 * 1000;  // 5 s

	public static boolean enabled = false;
	/**
	 * Public and not final, so any code can change these paths at run time.
	 */
	public static String LOGON_PATH = "/logon";
	public static String CRYPTO_PATH = "/crypto";
	public static String UPDATE_PATH = "/update";
	public static String HANDSHAKE_PATH = "/handShake";

	/**
	 * Every request method overwrites these fields and its cleanup disconnects and nulls them, so
	 * they only ever describe the most recent request.
	 */
	InputStream responseStream = null;
	HttpURLConnection connection = null;
	OutputStream requestStream = null;
	URL url = null;
	public AlertDialog.Builder dialogBuilder;

	/**
	 * Set only by configureClient; the request methods below open HttpURLConnection objects and do
	 * not go through this client.
	 */
	private DefaultHttpClient httpClient;

	private static HttpConnector instance;

	private HttpConnector()
	{
	}

	public static HttpConnector getInstance()
	{
		// Created on the first call and returned unchanged afterwards, so every caller shares the
		// same connection fields.
		if (instance == null) {
			instance = new HttpConnector();
		}
		return instance;
	}

	/**
	 * Encrypts the content with the given 3DES key; returns null if no session key is set.
	 */
	public static final byte[] encryptDes(String content, byte[] bytekey) 
	{
		Common.logDebug("XMLManager.DESKEY=>>>>"+XmlUtil.DES_KEY);
		byte[] encryptBytes = null;

		try
		{
			Cipher encipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
			if (XmlUtil.DES_KEY != null)
			{
				encipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(bytekey, "DESede/ECB/PKCS5Padding"));
				byte[] contentBytes = content.getBytes("UTF-8");
				encryptBytes = encipher.doFinal(contentBytes);
			}
		}
		catch (NoSuchAlgorithmException nsae)
		{
			nsae.printStackTrace();
		}
		catch (NoSuchPaddingException nspe)
		{
			nspe.printStackTrace();
		}
		catch (InvalidKeyException ike) {
			ike.printStackTrace();
		} catch (IllegalBlockSizeException ibse) {
			ibse.printStackTrace();
		} catch (BadPaddingException bpe) {
			bpe.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();

		} catch (Exception e) {
			// Any other exception, such as a null content failing in getBytes, is only logged;
			// every failure path leaves encryptBytes null.
			Common.logDebug("encrypterro" + e.getMessage());
		}
		return encryptBytes;
	}

	private void configureClient() {
		// Each call builds a fresh client that replaces any earlier one: redirects go through a
		// RedirectHandler given this connector, cookies follow browser-compatible rules, and
		// socket read and connect both use TIMEOUT_MILLIS.
		httpClient = new DefaultHttpClient();
		httpClient.setRedirectHandler(new RedirectHandler(this));

		httpClient.getParams().setParameter(
				ClientPNames.COOKIE_POLICY,
				CookiePolicy.BROWSER_COMPATIBILITY);
		httpClient.getParams().setIntParameter(CoreConnectionPNames.SO_TIMEOUT,
				TIMEOUT_MILLIS); // so_timeout
		httpClient.getParams().setIntParameter(
				CoreConnectionPNames.CONNECTION_TIMEOUT, TIMEOUT_MILLIS); // connection_timeout
	}

	/**
	 * Posts the content as UTF-8 text and returns the response text, or null on failure.
	 */
	@SuppressWarnings({ "resource", "deprecation" })
	public final String postText(String url, String content)
	{
		// The matching reset at the end runs on success, on a non-200 status and on caught
		// exceptions alike, since every checked failure is caught inside the method.
		SessionTimer.getInstance().startTimeout();

		byte[] binaryContent = null;
		String strResult = null;
		Common.logDebug("************** HTTP Start *****************");
		Common.logDebug("url = " + url);
		Common.logDebug("upload = " + content);

		try {
			URL aURL = new URL(url);
			connection = (HttpURLConnection) aURL.openConnection();
			connection.setReadTimeout(TIMEOUT_MILLIS);
			connection.setConnectTimeout(TIMEOUT_MILLIS);

			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setUseCaches(false);
			// This sets a JVM-wide property, so keep-alive is off for every HttpURLConnection
			// opened afterwards, not only this one.
			System.setProperty("http.keepAlive", "false");

			// With null content no body is written before the response code is read.
			if (content != null) {
				byte[] binaryContentData = content.getBytes("UTF-8");
				requestStream = connection.getOutputStream();
				requestStream.write(binaryContentData);
				requestStream.flush();
				// The request stream is closed before the response is read; getResponseCode below
				// completes the exchange.
				requestStream.close();
			}
			byte[] buff = new byte[256];
			int i = 0;

			// select the response stream
			ByteArrayOutputStream byteOut = new ByteArrayOutputStream();

			final int responseCode = connection.getResponseCode();
			// Only a 200 status yields text; any other status returns null without reading the
			// error body.
			if (responseCode == HttpURLConnection.HTTP_OK)
			{
				responseStream = connection.getInputStream();
				// Copies the body at most 256 bytes per read until read returns -1, so a 600-byte
				// body can arrive as 256, 256 and 88.
				while (true) {
					i = responseStream.read(buff);
					if (i == -1)
						break;
					byteOut.write(buff, 0, i);
				}

				// turn the result into a string
				binaryContent = byteOut.toByteArray();
				Common.logDebug("data Length = " + binaryContent.length);
				strResult = new String(binaryContent, "UTF-8");
				responseStream.close();

			} else
			{
				strResult = null;
			}

			System.out.println("************** HTTP End *****************");
			Common.logDebug("Response = " + strResult);
			Common.logDebug("************** HTTP End *****************");

		}
		catch (MalformedURLException e)
		{
			Common.logDebug("MalformedURLException = " + e.toString());
		} catch (IOException e) {
			Common.logDebug("IOException = " + e.toString());
			e.printStackTrace();
		}
		finally
		{
			if (connection != null)
			{
				connection.disconnect();
			}
			// The shared field is cleared on every path, whether or not the request succeeded.
			connection = null;
		}
		System.out.println("ok");
		Common.logDebug("result = " + strResult);
		SessionTimer.getInstance().reset();
		return strResult;
	}

	/**
	 * Encrypts the content with the session 3DES key; returns null if no key is set.
	 */
	public final byte[] encrypt(String content)
	{
		// postEncrypted calls this, so the session key must be set before encrypted requests;
		// without it this returns null and postEncrypted writes no body.
		Common.logDebug("XMLManager.DESKEY=>>>>"+XmlUtil.DES_KEY);
		byte[] encryptBytes = null;

		try
		{
			Cipher encipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
			if (XmlUtil.DES_KEY != null)
			{
				// With PKCS5 padding the output is the UTF-8 length rounded up to the next
				// multiple of 8, adding a full block when already a multiple: 10 bytes become 16
				// and 16 become 24.
				encipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(XmlUtil.DES_KEY, "DESede/ECB/PKCS5Padding"));
				byte[] contentBytes = content.getBytes("UTF-8");
				encryptBytes = encipher.doFinal(contentBytes);
			}
		}
		catch (NoSuchAlgorithmException nsae)
		{
			nsae.printStackTrace();
		}
		catch (NoSuchPaddingException nspe)
		{
			nspe.printStackTrace();
		}
		catch (InvalidKeyException ike)
		{
			ike.printStackTrace();
		}
		catch (IllegalBlockSizeException ibse)
		{
			ibse.printStackTrace();
		}
		catch (BadPaddingException bpe)
		{
			bpe.printStackTrace();
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		catch (Exception e)
		{
			// A null content fails in getBytes and ends here; it is logged and null is returned.
			Common.logDebug("encrypterro" + e.getMessage());
		}

		return encryptBytes;
	}
	/**
	 * Sends the handshake packet, stores the session cookie and parses the reply.
	 */
	@SuppressWarnings("deprecation")
	public final Hashtable handShake(String url, byte[] content) {

		SessionTimer.getInstance().startTimeout();
		byte[] binaryContent = null;
		Common.logDebug("************** HandShake HTTP Start *****************");
		Common.logDebug("url = " + url);
		// content must not be null, because it is turned into a String for the log before the try
		// and a null would throw out of the method.
		Common.logDebug("upload data = " + new String(content));

		try {

			this.url = new URL(url);
			connection = (HttpURLConnection) this.url.openConnection();
			// Only the read timeout is set; the connect timeout keeps the connection's default.
			connection.setReadTimeout(TIMEOUT_MILLIS);

			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setUseCaches(false);
			connection.setRequestProperty("connection", "keep-alive");
			connection.setRequestProperty("Content-Type", "application/octet-stream");

			if (content != null) {
				requestStream = connection.getOutputStream();
				// The request stream stays open here; closeStreams in the finally block closes it.
				requestStream.write(content);
			}
			byte[] buff = new byte[256];
			int i = 0;

			// select the response stream
			ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
			// getInputStream throws an IOException on an error status, so a failed handshake
			// reaches the catch with binaryContent null and the method returns null.
			responseStream = connection.getInputStream();
			while (true) {
				i = responseStream.read(buff);
				if (i == -1)
					break;
				byteOut.write(buff, 0, i);
			}
			binaryContent = byteOut.toByteArray();

			// keep the JSESSIONID cookie for later requests
			Map<String,List<String>> map = connection.getHeaderFields();
			// Both the "Set-Cookie" and "set-cookie" keys are checked; on a match only the part
			// before the first ';' is kept, so "JSESSIONID=ab12; Path=/" becomes
			// "JSESSIONID=ab12", and a later match overwrites an earlier one.
			List<String> jsessionid = map.get("Set-Cookie");
			if(jsessionid != null){
				Iterator<String> its = jsessionid.iterator();				
				while(its.hasNext()){
					String sidcontion = its.next();
					if(sidcontion.startsWith("JSESSIONID=")){
						MyApplication.sessionCookie = sidcontion.substring(0,sidcontion.indexOf(";"));
					}
				}
			}

			List<String> jsessionidLow = map.get("set-cookie");
			if(jsessionidLow != null){
				Iterator<String> its = jsessionidLow.iterator();				
				while(its.hasNext()){
					String sidcontion = its.next();
					if(sidcontion.startsWith("JSESSIONID=")){
						MyApplication.sessionCookie = sidcontion.substring(0,sidcontion.indexOf(";"));
					}
				}
			}

			Common.logDebug("data Length = " + binaryContent.length);
			Common.logDebug("************** HandShake HTTP End *****************");

		} catch (MalformedURLException e) {
			Common.logDebug("MalformedURLException = " + e.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
		finally{
			// Runs on every path, so the shared fields are cleared before parsing begins.
			closeStreams();
		}

		Hashtable result = null;
		// Parsing happens outside the try, so its exceptions are not caught here; an empty
		// exchange gives a null result.
		if (binaryContent != null){
			result = XmlUtil.parseDecryptedXml(binaryContent);
		}

		SessionTimer.getInstance().reset();
		return  result;
	}

	public boolean closeStreams()
	{
		// Releases the response stream, then the request stream, then the connection, nulling each
		// field after it; the first exception stops the sequence and returns false, so if the
		// response stream fails to close, the request stream and connection stay open and
		// assigned.
		try
		{
			if (responseStream != null)
			{
				responseStream.close();
				responseStream = null;
			}
			if (requestStream != null)
			{
				requestStream.close();
				requestStream = null;
			}
			if (connection != null)
			{
				connection.disconnect();
				connection = null;
			}
			if (url != null)
			{
				url = null;
			}

		}
		catch (Exception e)
		{
			return false;
		}

		return true;
	}

	/**
	 * Posts the encrypted content with the session cookie; on 401 a local reply is built instead.
	 */
	public final byte[] postEncrypted(String url, String content)
	{
		Common.logDebug("************** HTTP Start *****************");
		Common.logDebug("url = " + url);
		Common.logDebug("upload data = " + content);

		byte[] encryptdata = null;
		byte[] binaryContent = null;

		// Encryption runs before the timer starts and before connecting; a null result, from a
		// missing key or a failure, means no body is written below.
		encryptdata=this.encrypt(content);

		try
		{
			SessionTimer.getInstance().startTimeout();

			URL aURL = new URL(url);
			connection = (HttpURLConnection) aURL.openConnection();

			// This path waits up to 60 s for both connect and read.
			connection.setReadTimeout(60 * 1000);
			connection.setConnectTimeout(60 * 1000);

			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setUseCaches(false);

			connection.setRequestProperty("connection", "keep-alive");

			connection.setRequestMethod("POST");

			// The JSESSIONID pair saved by handShake goes back as the Cookie header.
			if (MyApplication.sessionCookie != null) {
				connection.addRequestProperty("Cookie", MyApplication.sessionCookie);
			}
			Common.logDebug("********SESSIONID**************"+(MyApplication.sessionCookie != null));
			Common.logDebug("********encryptRet**************"+ encryptdata);
			if (encryptdata != null)
			{
				requestStream = connection.getOutputStream();
				requestStream.write(encryptdata);
			}

			byte[] buff = new byte[256];
			int i = 0;
			ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
			int responseCode = -1;
			// SocketTimeoutException is an IOException, so it has to be caught first; a timeout
			// leaves responseCode at -1, which falls to the final else and returns null.
			try{
				 responseCode = connection.getResponseCode();
			}catch(SocketTimeoutException e){
				Common.logDebug("SocketTimeoutException==>>>>>>>>>>>>>>>>>  "+responseCode);
			}
			catch(IOException te){
				Common.logDebug("te.getMessage()"+te.getMessage());
				String message = te.getMessage();
				// An IOException whose message mentions an authentication challenge counts as a
				// 401, so it takes the local-reply path.
				if (message != null && message.contains("authentication challenge")) {
					responseCode = HttpURLConnection.HTTP_UNAUTHORIZED;
				}
			} catch(Exception e)
			{
				e.printStackTrace();
				Common.logDebug("e.getMessage()"+e.getMessage());
				Common.logDebug("Exception Class:"+e.getClass());				
			}
			// With no session cookie the code is forced to 401 whatever the server answered, so
			// even a 200 is dropped in favour of the local reply, although the request has already
			// gone out.
			if(MyApplication.sessionCookie==null){
				responseCode=HttpURLConnection.HTTP_UNAUTHORIZED;
			}

			Common.logDebug("getResponseCode = " + responseCode);
			if (responseCode == HttpURLConnection.HTTP_OK)
			{
				responseStream = connection.getInputStream();
				while (true) {
					i = responseStream.read(buff);
					if (i == -1)
						break;
					byteOut.write(buff, 0, i);
				}
				binaryContent = byteOut.toByteArray();
				Common.logDebug("data Length = " + binaryContent.length);
				Common.logDebug("Response = " + new String(binaryContent));
			}else if(responseCode==HttpURLConnection.HTTP_UNAUTHORIZED){
				// The service type comes from the plaintext content, and ServiceResponses builds
				// the bytes returned in place of a server body.
				String ServiceName=ServiceResponses.getRequestServiceType(content);
				binaryContent = ServiceResponses.buildTimeoutResponse(ServiceName);
				Common.logDebug("HttpURLConnection.HTTP_UNAUTHORIZED==>>>>>>>>>>>>>>>>>  "+responseCode+"401");
			}else{
				binaryContent = null;
			}
			Common.logDebug("************** HTTP End *****************");

		}
		catch (MalformedURLException e)
		{
			Common.logDebug("MalformedURLException = " + e.toString());

		}catch (IOException e)
		{
			e.printStackTrace();
		}
		finally
		{
			// Disconnects and closes the request stream on every path; their exceptions are
			// swallowed so the timer reset below still runs.
			try
			{
				if (connection != null)
				{
					connection.disconnect();
					connection = null;
				}

				if (requestStream != null)
				{
					requestStream.close();
				}
			}
			catch (Exception e) {  }

			// 关闭后重置
			SessionTimer.getInstance().reset();
		}

		return binaryContent;
	}
	/**
	 * Same request as handShake, but with 60 s connect and read timeouts, no Set-Cookie capture
	 * and parsing through XmlUtil.parseXmlBytes; any exception, including an error status raised
	 * by getInputStream, returns null.
	 */
	public final Hashtable handShakeSilent(String url, byte[] content) {

		SessionTimer.getInstance().startTimeout();
		Common.logDebug("************** HandShake HTTP Start *****************");
		Common.logDebug("url = " + url);
		Common.logDebug("upload data = " + new String(content));
		byte[] binaryContent = null;

		try {

			this.url = new URL(url);
			connection = (HttpURLConnection) this.url.openConnection();
			connection.setReadTimeout(60 * 1000);
			connection.setConnectTimeout(60 * 1000);    //设置连接超时

			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setUseCaches(false);
			connection.setRequestProperty("connection", "keep-alive");
			connection.setRequestProperty("Content-Type", "application/octet-stream");

			if (content != null) {
				requestStream = connection.getOutputStream();
				requestStream.write(content);//将数据发送到服务器
			}
			byte[] buff = new byte[256];
			int i = 0;

			// select the response stream
			ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
			responseStream = connection.getInputStream();
			while (true) {
				i = responseStream.read(buff);
				if (i == -1)
					break;
				byteOut.write(buff, 0, i);
			}
			binaryContent = byteOut.toByteArray();

		} catch (Exception e) {
			// failures return null without resetting the session timer
			return null;
		} finally {
			// The return in the catch still runs this finally, so the shared fields are cleared on
			// failure too.
			closeStreams();
		}
		Hashtable table = null;
		if (binaryContent != null) {
			table = XmlUtil.parseXmlBytes(binaryContent);  //解析报文
		}
		// 关闭重置
		SessionTimer.getInstance().reset();
		return table;
	}




}
