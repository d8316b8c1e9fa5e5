/*
 * Reads an XML configuration string into a UserProfile by walking the direct children of the root
 * element and copying the text of each recognised element into the matching field. Any exception
 * while parsing, such as malformed XML, an empty element or a non-numeric channel, discards the
 * partly filled profile and yields null. On success the parsed host-url is replaced by the address
 * that getServerUrl picks from AppConfig.environment, and isSpecialMember is set from the member
 * code.
 */
package com.bridetor.henan.config;

import android.util.Log;

import com.bridetor.henan.model.AppConfig;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * 配置文件解析器
 * @see UserProfile
 *
 */
public class ConfigParser
{

    public static final UserProfile parseConfig(String xmlString)
    {

        // 创建XML解析器：

        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();

        // 禁止解析外部实体
        try
        {
            // A builder copies the factory's settings when newDocumentBuilder creates it, so these
            // calls must stay before that; if the first throws, the second is skipped.
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        }
        catch (ParserConfigurationException ex)
        {
            // 解析器不支持这些特性时保持默认设置
        }

        // A null xmlString throws here, before the try, instead of returning null.
        StringReader sr = new StringReader(xmlString);

        InputSource is = new InputSource(sr);

        UserProfile authInfo = null;

        try
        {

            // 使用XML解析器解析xml文档，获取该文档的document对象

            DocumentBuilder db = dbf.newDocumentBuilder();

            Document doc = db.parse(is);

            // 获取根元素

            Element elmRoot = doc.getDocumentElement();

            // 获得根下所有的节点

            NodeList rootChildren = elmRoot.getChildNodes();

            // 创建配置对象用来存放信息

            authInfo = new UserProfile();

            // 遍历根下所有的节点

            for (int i = 0; i < rootChildren.getLength(); i++)
            {

                // 获得每个子元素

                Node node = rootChildren.item(i);

                // 获取每个子元素的元素名

                String name = node.getNodeName();

                // 判断所获得的元素节点名称，并存放到对应的值中

                if (name.equals("version-display"))
                {
                    // 获得该元素第一个子节点的值
                    authInfo.versionDisplay = node.getFirstChild().getNodeValue();
                }
                else if (name.equals("version-code"))
                {
                    // Each branch reads getFirstChild, so an element with no content throws and
                    // the whole result becomes null; a repeated element overwrites the earlier
                    // value.
                    authInfo.versionCode = node.getFirstChild().getNodeValue();
                }
                else if (name.equals("host-url"))
                {
                    authInfo.hostUrl = node.getFirstChild().getNodeValue();
                }
                else if (name.equals("SND_MBR_CD"))
                {
                    authInfo.sndMbrCd = node.getFirstChild().getNodeValue();
                }
                else if (name.equals("welcome"))
                {
                    authInfo.welcome = node.getFirstChild().getNodeValue();
                }
                else if (name.equals("channel"))
                {
                    // Non-numeric text here throws NumberFormatException, which the catch below
                    // turns into a null result.
                    authInfo.channel = Integer.parseInt(node.getFirstChild().getNodeValue());
                }
                else if (name.equals("isloss"))
                {
                    // Only the exact text yes sets true; Yes, true or 1 all give false.
                    authInfo.isLoss = node.getFirstChild().getNodeValue().equals("yes") ? true : false;
                }
                else if (name.equals("ishelp"))
                {
                    authInfo.isHelp = node.getFirstChild().getNodeValue().equals("yes") ? true : false;
                }
                else if (name.equals("islicai"))
                {
                    authInfo.isLicai = node.getFirstChild().getNodeValue().equals("yes") ? true : false;
                }
                else if (name.equals("isEntire"))
                {
                    authInfo.isEntire = node.getFirstChild().getNodeValue().equals("yes") ? true : false;
                }
                else if (name.equals("isRegular"))
                {
                    authInfo.isRegular = node.getFirstChild().getNodeValue().equals("yes") ? true : false;
                }
                else if (name.equals("isSameTransfer"))
                {
                    authInfo.isSameTransfer = node.getFirstChild().getNodeValue().equals("yes") ? true : false;
                }
                else if (name.equals("isopenAutorelease"))
                {
                    authInfo.isOpenAutorelease = node.getFirstChild().getNodeValue().equals("yes") ? true : false;
                }
                else if (name.equals("isopenGg"))
                {
                    authInfo.isOpenGg = node.getFirstChild().getNodeValue().equals("yes") ? true : false;
                }
                else if(name.equals("telephone")){
                	// Element names are compared case-sensitively, so Telephone and other unknown
                	// names, and the whitespace text nodes between elements, fall through every
                	// branch.
                	authInfo.telephone = node.getFirstChild().getNodeValue();
                }
            }

        }

        catch (Exception ex)
        {

            Log.i("Test", "Parse ConfigInfo Exception = " + ex.toString());
            System.out.println(ex.toString());
            // Clears any fields already set, so a failed parse never returns a partial profile.
            authInfo = null;
        }

        // Past this check the sndMbrCd comparison runs outside the try, so an exception there
        // propagates instead of producing null.
        if (authInfo == null)
        {
            return null;
        }

        // 根据运行环境取得服务器地址
        authInfo.hostUrl = getServerUrl();
        
        // SND_MBR_CD 为 6100 时置位
        authInfo.isSpecialMember = authInfo.sndMbrCd.equals("6100");
        
        return authInfo;
    }
    
    /**
     * 取得服务器地址
     */
    public static String getServerUrl(){
    	 String environmentAddress = "";
         // Environments 0, 1 and 2 each pick one address; any other value leaves the empty string,
         // so hostUrl becomes empty too.
         switch (AppConfig.environment)
         {
         case 0:
             environmentAddress = "http://172.16.18.16:80/nms-mb";
             break;
         case 1:
             environmentAddress = "http://203.0.113.10:8080/nms-mb";
             break;
         case 2:
             environmentAddress = "http://app-server.example/nms-mb";
             break;
         default:
             break;
         }
         return environmentAddress;
    }

}
