/*
 * Runs the key exchange that comes before login. Off the UI thread it reads the certificate named
 * by login.getPublicCertificate through AssetReader, draws 24 random bytes, encrypts them with the
 * certificate's RSA public key and posts the result to the handshake path. Back on the UI thread,
 * a reply whose serviceType is "HandShake" supplies MyApplication.sessionId and triggers
 * login.submitLogin. Any failure, including an exception that left the result null, dismisses the
 * progress dialog and shows a network error.
 */
package com.bridetor.henan.ui;

import android.os.AsyncTask;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Hashtable;

import javax.crypto.Cipher;

import com.bridetor.henan.crypto.AssetReader;
import com.bridetor.henan.http.HttpConnector;
import com.bridetor.henan.http.XmlUtil;
import com.bridetor.henan.util.Common;
import com.bridetor.henan.util.MyApplication;

class HandShakeTask extends AsyncTask<String, Object, Hashtable> {

    final ActivityLogin login;

    HandShakeTask(ActivityLogin activity) {
        this.login = activity;
    }

    protected Hashtable handshake(String... params) {
        Hashtable ret = null;
        try {
            String cerName = login.getPublicCertificate();
            byte[] cerBuffer = AssetReader.read(cerName);
            CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
            InputStream cerIS = new ByteArrayInputStream(cerBuffer);
            Certificate cer = certFactory.generateCertificate(cerIS);

            // random session key, sent to the server encrypted with its certificate
            byte[] idByte = new byte[24];
            SecureRandom r = new SecureRandom();
            r.nextBytes(idByte);
            // The 24 bytes fit easily in one PKCS#1 v1.5 block, whose limit is the key size minus
            // 11 bytes, for example 117 bytes for a 1024-bit key.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING");
            cipher.init(Cipher.ENCRYPT_MODE, cer);
            byte[] cipherId = cipher.doFinal(idByte);
            // The plain bytes, not the encrypted ones, are kept in XmlUtil.DES_KEY;
            // MainMenuExitListener sets that field back to null on exit.
            XmlUtil.DES_KEY = idByte;
            String url = login.application.configInfo.hostUrl + HttpConnector.HANDSHAKE_PATH;
            ret = HttpConnector.getInstance().handShake(url, cipherId);
        } catch (Exception e) {
            Common.logDebug("Update Exception = " + e.toString());
        }
        return ret;
    }

    protected void handleResult(Hashtable ret) {
        super.onPostExecute(ret);
        // Putting the literal first means a reply without a serviceType entry falls to the error
        // branch instead of throwing.
        if (ret != null && "HandShake".equals(ret.get("serviceType"))) {   //握手成功后执行登陆过程
            MyApplication.sessionId = (String) ret.get("sessionId");
            login.submitLogin();

        } else {
            Common.dismissProgress();
            Common.showErrorDialog(ActivityLogo.currentActivity, "提示", "连接错误，请检查网络！");
        }
    }

    @Override
    protected Hashtable doInBackground(String... params) {
        return handshake(params);
    }

    @Override
    protected void onPostExecute(Hashtable result) {
        handleResult(result);
    }
}
