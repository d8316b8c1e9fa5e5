// Part of the stand-in for the bank's server, which cannot be had: HTTP, crypto and dispatch.
package bankserver;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Node;

/**
 * A small HTTP/1.1 server on 127.0.0.1 that speaks the app's protocol:
 * /handShake (RSA-wrapped 3DES session key), /update (plain XML), /logon and /crypto (3DES XML
 * under the session key named by the JSESSIONID cookie). Service codes are served by Handlers
 * registered with {@link #register}. The request line may carry an absolute URI (the app reaches
 * this server as an HTTP proxy); only the ending of the path matters.
 *
 * Run from the project root: {@code javac -d /tmp/bs stubs/server/bankserver/*.java &&
 * java -cp /tmp/bs bankserver.BankServer 18080}; point the app (JVM) at it with
 * {@code -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=18080}. Properties: bank.data, bank.key,
 * bank.sessionMinutes (idle time before a session answers 401, default 30).
 */
public final class BankServer {
    private static final int MAX_BODY = 1 << 20;

    public final Bank bank;
    private final PrivateKey privateKey;
    private final ServerSocket listener;
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    private final Set<String> openCodes = ConcurrentHashMap.newKeySet();
    private final SecureRandom random = new SecureRandom();
    private final long idleMillis = Long.getLong("bank.sessionMinutes", 30) * 60_000L;

    private record Response(int status, String type, byte[] body, String cookie) {}

    public static void main(String[] args) throws IOException {
        BankServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("Stand-in bank server listening on http://127.0.0.1:" + server.port() + "/");
    }

    /** Loads key and data (bank.key, bank.data; paths relative to the project root) and starts. */
    public static BankServer start(int port) throws IOException {
        Bank bank = Bank.load(Path.of(System.getProperty("bank.data", "stubs/server/bank-data.txt")));
        PrivateKey key;
        try {
            byte[] der = Files.readAllBytes(Path.of(System.getProperty("bank.key", "stubs/server/server-key.der")));
            key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
        } catch (GeneralSecurityException e) {
            throw new IOException("bad private key: " + e, e);
        }
        BankServer server = new BankServer(port, bank, key);
        CoreHandlers.install(server);
        // Later service files add one install line each here.
        LoansSharesCardsHandlers.install(server);
        SocialSecurityHandlers.install(server);
        TransferHandlers.install(server);
        AccountsPayeesSettingsHandlers.install(server);
        RechargePaymentHandlers.install(server);
        CreditCardHandlers.install(server);
        LuckyDrawHandlers.install(server);
        AlipaySigningHandlers.install(server);
        WelfareGatherMovieHandlers.install(server);
        DepositsHandlers.install(server);
        HelpFarmersWithdrawalHandlers.install(server);
        Thread t = new Thread(server::acceptLoop, "bank-accept");
        t.start();
        return server;
    }

    private BankServer(int port, Bank bank, PrivateKey key) throws IOException {
        this.bank = bank;
        this.privateKey = key;
        this.listener = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
    }

    /** Serves code with h; the caller must have logged in (otherwise the server answers HTTP 401). */
    public void register(String code, Handler h) {
        handlers.put(code, h);
        openCodes.remove(code);
    }

    /** Serves code with h, also for sessions that have not logged in (log-in itself, SMS codes). */
    public void registerOpen(String code, Handler h) {
        handlers.put(code, h);
        openCodes.add(code);
    }

    public int port() {
        return listener.getLocalPort();
    }

    public void stop() {
        try {
            listener.close();
        } catch (IOException ignored) {
        }
    }

    /** Reply code: the request code with its last '0' made '1'; MBS0000210 is the odd one out. */
    public static String replyCode(String code) {
        if (code.equals("MBS0000210")) return "MBS00000211";
        return code.endsWith("0") ? code.substring(0, code.length() - 1) + "1" : code;
    }

    private void acceptLoop() {
        while (!listener.isClosed()) {
            try {
                Socket s = listener.accept();
                Thread t = new Thread(() -> serve(s), "bank-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                if (!listener.isClosed()) e.printStackTrace();
            }
        }
    }

    private void serve(Socket socket) {
        try (socket) {
            socket.setSoTimeout(60_000);
            InputStream in = new BufferedInputStream(socket.getInputStream());
            OutputStream out = new BufferedOutputStream(socket.getOutputStream());
            while (!listener.isClosed()) {
                String line = readLine(in);
                if (line == null) return;
                if (line.isEmpty()) continue;
                String[] req = line.split(" ");
                Map<String, String> headers = new HashMap<>();
                for (String h = readLine(in); h != null && !h.isEmpty(); h = readLine(in)) {
                    int colon = h.indexOf(':');
                    if (colon > 0) headers.put(h.substring(0, colon).trim().toLowerCase(Locale.ROOT), h.substring(colon + 1).trim());
                }
                boolean close = req.length != 3 || !req[2].equals("HTTP/1.1")
                        || "close".equalsIgnoreCase(headers.get("connection"))
                        || "close".equalsIgnoreCase(headers.get("proxy-connection"));
                Response r;
                byte[] body = req.length == 3 ? readBody(in, headers) : null;
                if (body == null) {
                    r = text(400, "bad request");
                    close = true;
                } else {
                    r = handle(req[0], req[1], headers, body);
                }
                write(out, r, close);
                if (close) return;
            }
        } catch (IOException ignored) {
            // client went away or idled out
        }
    }

    private Response handle(String method, String uri, Map<String, String> headers, byte[] body) {
        String path = uri.replaceFirst("^[a-zA-Z][a-zA-Z0-9+.-]*://[^/]*", "").replaceFirst("[?#].*", "");
        if (!method.equals("POST")) return text(405, "POST only");
        try {
            if (path.endsWith("/handShake")) return handShake(body);
            if (path.endsWith("/update")) return update(body);
            if (path.endsWith("/logon") || path.endsWith("/crypto")) return service(headers.get("cookie"), body);
            return text(404, "no such path: " + path);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return text(400, "bad request: " + e.getMessage());
        }
    }

    private Response handShake(byte[] body) throws GeneralSecurityException {
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, privateKey);
        byte[] key = rsa.doFinal(body);
        if (key.length != 24) throw new IllegalArgumentException("session key must be 24 bytes, got " + key.length);
        sessions.values().removeIf(this::expired);
        byte[] idBytes = new byte[16];
        random.nextBytes(idBytes);
        String id = HexFormat.of().withUpperCase().formatHex(idBytes);
        sessions.put(id, new Session(id, key));
        byte[] xml = new Reply().put("sessionId", id).toXml("HandShake").getBytes(StandardCharsets.UTF_8);
        return new Response(200, "application/octet-stream", des(Cipher.ENCRYPT_MODE, key, xml), "JSESSIONID=" + id + "; Path=/");
    }

    private Response update(byte[] body) {
        Map<String, String> req = parseXml(body);
        String code = req.getOrDefault("serviceType", "");
        Reply r;
        if (!code.equals("MBS0000260")) {
            r = Reply.error("999999", "暂不提供此项服务（" + code + "）");
        } else {
            int stt = bank.versionStatus(req.get("ver"));
            r = Reply.ok(stt == 0 ? "当前已是最新版本" : stt == 1 ? "有新版本" + bank.latestVersion + "，可选择更新"
                    : "当前版本过低，请更新到" + bank.latestVersion)
                    .put("verStt", stt).put("url", bank.updateUrl).put("ver", bank.latestVersion);
        }
        log(code, r);
        return new Response(200, "text/xml; charset=UTF-8",
                r.toXml(replyCode(code.isEmpty() ? "MBS0000260" : code)).getBytes(StandardCharsets.UTF_8), null);
    }

    private Response service(String cookieHeader, byte[] body) throws GeneralSecurityException {
        Session session = findSession(cookieHeader);
        if (session == null) return text(401, "no session");
        Map<String, String> req = parseXml(des(Cipher.DECRYPT_MODE, session.key, body));
        String code = req.get("serviceType");
        if (code == null || code.isEmpty()) throw new IllegalArgumentException("no serviceType");
        if (session.customer == null && !openCodes.contains(code)) return text(401, "not logged in");
        Handler h = handlers.get(code);
        Reply r;
        synchronized (bank) {
            try {
                r = h == null ? Reply.error("999999", "暂不提供此项服务（" + code + "）") : h.handle(session, req);
            } catch (RuntimeException e) {
                e.printStackTrace();
                r = Reply.error("999998", "系统繁忙，请稍后再试");
            }
        }
        log(code, r);
        // A handler may name the reply code itself (a typed request sent under another code).
        byte[] xml = r.toXml(r.get("serviceType") != null ? r.get("serviceType") : replyCode(code)).getBytes(StandardCharsets.UTF_8);
        return new Response(200, "application/octet-stream", des(Cipher.ENCRYPT_MODE, session.key, xml), null);
    }

    private Session findSession(String cookieHeader) {
        if (cookieHeader == null) return null;
        for (String part : cookieHeader.split(";")) {
            String[] kv = part.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals("JSESSIONID")) {
                Session s = sessions.get(kv[1].trim());
                if (s == null || expired(s)) {
                    if (s != null) sessions.remove(s.id);
                    return null;
                }
                s.lastUsed = System.currentTimeMillis();
                return s;
            }
        }
        return null;
    }

    private boolean expired(Session s) {
        return System.currentTimeMillis() - s.lastUsed > idleMillis;
    }

    private static byte[] des(int mode, byte[] key, byte[] data) throws GeneralSecurityException {
        Cipher c = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        c.init(mode, new SecretKeySpec(key, "DESede"));
        return c.doFinal(data);
    }

    /** The root element's child elements as name → text, in document order. */
    static Map<String, String> parseXml(byte[] xml) {
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            f.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
            Node root = f.newDocumentBuilder().parse(new ByteArrayInputStream(xml)).getDocumentElement();
            Map<String, String> map = new LinkedHashMap<>();
            for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n.getNodeType() == Node.ELEMENT_NODE) map.put(n.getNodeName(), n.getTextContent());
            }
            return map;
        } catch (Exception e) {
            throw new IllegalArgumentException("unreadable XML: " + e.getMessage(), e);
        }
    }

    private static void log(String code, Reply r) {
        System.out.println(code + " -> " + r.get("msgProCd") + " " + r.get("msgDesc"));
    }

    private static Response text(int status, String msg) {
        return new Response(status, "text/plain; charset=UTF-8", msg.getBytes(StandardCharsets.UTF_8), null);
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c == -1) return b.size() == 0 ? null : b.toString(StandardCharsets.ISO_8859_1);
            if (c != '\r') b.write(c);
            if (b.size() > 16384) throw new IOException("line too long");
        }
        return b.toString(StandardCharsets.ISO_8859_1);
    }

    /** The body by Content-Length or chunked transfer coding; null when malformed or too large. */
    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try {
            if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
                for (int n; (n = Integer.parseInt(readLine(in).replaceFirst(";.*", "").trim(), 16)) > 0; readLine(in)) {
                    if (body.size() + n > MAX_BODY) return null;
                    body.write(in.readNBytes(n));
                }
                for (String t = readLine(in); t != null && !t.isEmpty(); t = readLine(in)) { /* trailers */ }
                return body.toByteArray();
            }
            int len = Integer.parseInt(headers.getOrDefault("content-length", "0").trim());
            if (len < 0 || len > MAX_BODY) return null;
            byte[] b = in.readNBytes(len);
            return b.length == len ? b : null;
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
    }

    private static void write(OutputStream out, Response r, boolean close) throws IOException {
        String reason = switch (r.status) {
            case 200 -> "OK";
            case 400 -> "Bad Request";
            case 401 -> "Unauthorized";
            case 404 -> "Not Found";
            case 405 -> "Method Not Allowed";
            default -> "Status";
        };
        StringBuilder h = new StringBuilder("HTTP/1.1 " + r.status + " " + reason + "\r\n");
        h.append("Content-Type: ").append(r.type).append("\r\n");
        h.append("Content-Length: ").append(r.body.length).append("\r\n");
        if (r.cookie != null) h.append("Set-Cookie: ").append(r.cookie).append("\r\n");
        h.append("Connection: ").append(close ? "close" : "keep-alive").append("\r\n\r\n");
        out.write(h.toString().getBytes(StandardCharsets.ISO_8859_1));
        out.write(r.body);
        out.flush();
    }
}
