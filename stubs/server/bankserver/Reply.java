// Part of the stand-in for the bank's server, which cannot be had: a reply and its XML form.
package bankserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A reply: top-level leaf fields plus an optional list of flat items. The XML has exactly the
 * shape the app's parser copes with: no whitespace anywhere, one text leaf per key, and
 * {@code <list><item>..</item>..</list>} with text leaves only inside each item.
 */
public final class Reply {
    public static final String OK = "000000";

    private final Map<String, String> fields = new LinkedHashMap<>();
    private List<Map<String, String>> list;

    public static Reply ok(String msgDesc) {
        return new Reply().put("msgProCd", OK).put("msgDesc", msgDesc);
    }

    public static Reply error(String msgProCd, String msgDesc) {
        return new Reply().put("msgProCd", msgProCd).put("msgDesc", msgDesc);
    }

    /** Sets a top-level field; a null value is sent as an empty element. */
    public Reply put(String name, Object value) {
        fields.put(name, value == null ? "" : value.toString());
        return this;
    }

    /** Adds a list item from name/value pairs; pairs whose value is null are left out. */
    public Reply item(Object... namesAndValues) {
        Map<String, String> item = new LinkedHashMap<>();
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            if (namesAndValues[i + 1] != null) item.put(namesAndValues[i].toString(), namesAndValues[i + 1].toString());
        }
        emptyList().list.add(item);
        return this;
    }

    /** Makes sure a (possibly empty) {@code <list>} is sent. */
    public Reply emptyList() {
        if (list == null) list = new ArrayList<>();
        return this;
    }

    public String get(String name) {
        return fields.get(name);
    }

    public int itemCount() {
        return list == null ? 0 : list.size();
    }

    /** The XML text: serviceType, msgProCd and msgDesc first, then other fields, then the list. */
    public String toXml(String serviceType) {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><rspBean>");
        leaf(sb, "serviceType", serviceType);
        for (String first : new String[] {"msgProCd", "msgDesc"}) {
            if (fields.containsKey(first)) leaf(sb, first, fields.get(first));
        }
        fields.forEach((k, v) -> {
            if (!k.equals("serviceType") && !k.equals("msgProCd") && !k.equals("msgDesc")) leaf(sb, k, v);
        });
        if (list != null) {
            sb.append("<list>");
            for (Map<String, String> item : list) {
                sb.append("<item>");
                item.forEach((k, v) -> leaf(sb, k, v));
                sb.append("</item>");
            }
            sb.append("</list>");
        }
        return sb.append("</rspBean>").toString();
    }

    private static void leaf(StringBuilder sb, String name, String value) {
        sb.append('<').append(name).append('>');
        for (char c : value.toCharArray()) {
            sb.append(c == '&' ? "&amp;" : c == '<' ? "&lt;" : c == '>' ? "&gt;" : String.valueOf(c));
        }
        sb.append("</").append(name).append('>');
    }
}
