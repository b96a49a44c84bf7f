// Local stand-in for the template web service the app talks to (tests only).
// Run: java stubs/server/TemplateServer.java <keystore.p12> <password>
// Serves HTTPS on 127.0.0.1:443 and HTTP on 127.0.0.1:80 with the same handlers, for both
// host names (service.example, resume-host.example):
//   GET  /app/webservices/getAllResumeLayouts.php, getAllCvLayouts.php  -> {"data":[{id,template_name,link,file}]}
//   POST /{app|talrenix}/project/cv/<name>.php   (form body)           -> HTML resume rendered from the fields
//   GET  /{app|talrenix}/project/cv/<name>.php   (query string, if any) -> same renderer
//   GET  /{app|talrenix}/project/cv/upload/<name>.png                  -> generated 120x160 thumbnail
// Everything else answers 404. One log line per request goes to stdout.

import com.sun.net.httpserver.*;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.time.Instant;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.regex.*;
import javax.imageio.ImageIO;
import javax.net.ssl.*;

public class TemplateServer {
    static final String BASE = "https://resume-host.example/app/project/cv/";
    static final String[] RESUMES = {"modern1", "modern2", "simple3", "new1", "latest2"};
    static final String[] CVS = {"cv12", "cv13", "cv17", "cv18", "latest1"};
    static final Pattern PAGE = Pattern.compile("/(?:app|talrenix)/project/cv/([A-Za-z0-9_-]+)\\.php");
    static final Pattern THUMB = Pattern.compile("/(?:app|talrenix)/project/cv/upload/([A-Za-z0-9_-]+)\\.png");
    static final List<String> DETAILS = List.of("gender", "maritalStatus", "phoneNumber", "email", "dob", "idCardNo", "nationality", "address");
    static final List<String> DETAIL_LABELS = List.of("Gender", "Marital status", "Phone", "Email", "Date of birth", "ID card no.", "Nationality", "Address");
    static final Set<String> KNOWN = new HashSet<>(List.of("profilePic", "fullName", "profession", "objective", "interest", "language",
            "experience", "qualification", "skill", "achievement", "project", "reference", "headerSize", "bodySize"));

    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        if (args.length != 2) { System.err.println("usage: java TemplateServer.java <keystore.p12> <password>"); System.exit(2); }
        char[] pw = args[1].toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(args[0])) { ks.load(in, pw); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pw);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 50);
        for (HttpServer s : List.of(https, http)) {
            s.createContext("/", TemplateServer::handle);
            s.setExecutor(Executors.newCachedThreadPool());
            s.start();
        }
        System.out.println("TemplateServer ready on https://127.0.0.1:443 and http://127.0.0.1:80");
    }

    // ---- routing -------------------------------------------------------------------------

    static void handle(HttpExchange ex) {
        int status = 500; long size = 0;
        String path = ex.getRequestURI().getPath();
        try {
            String method = ex.getRequestMethod();
            Matcher page = PAGE.matcher(path), thumb = THUMB.matcher(path);
            byte[] body; String type;
            if (!Set.of("GET", "HEAD", "POST").contains(method)) {
                status = 405; type = "text/plain; charset=utf-8"; body = "method not allowed\n".getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("/app/webservices/getAllResumeLayouts.php") || path.equals("/app/webservices/getAllCvLayouts.php")) {
                status = 200; type = "application/json; charset=utf-8";
                body = listJson(path.contains("Resume") ? RESUMES : CVS).getBytes(StandardCharsets.UTF_8);
            } else if (page.matches()) {
                Map<String, String> form = parseForm(ex.getRequestURI().getRawQuery());
                if (method.equals("POST")) form.putAll(parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
                status = 200; type = "text/html; charset=utf-8";
                body = render(page.group(1), form).getBytes(StandardCharsets.UTF_8);
            } else if (thumb.matches()) {
                status = 200; type = "image/png"; body = thumbnail(thumb.group(1));
            } else {
                status = 404; type = "text/plain; charset=utf-8"; body = ("not found: " + path + "\n").getBytes(StandardCharsets.UTF_8);
            }
            size = body.length;
            ex.getResponseHeaders().set("Content-Type", type);
            boolean head = method.equals("HEAD");
            ex.sendResponseHeaders(status, head ? -1 : body.length);
            if (!head) try (OutputStream out = ex.getResponseBody()) { out.write(body); }
        } catch (Exception e) {
            status = 500;
            System.out.println("error on " + path + ": " + e);
            try { ex.sendResponseHeaders(500, -1); } catch (IOException ignored) { }
        } finally {
            ex.close();
            System.out.println(Instant.now() + " " + ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("Host")
                    + ex.getRequestURI() + " -> " + status + " (" + size + " bytes)");
        }
    }

    static String listJson(String[] names) {
        StringBuilder sb = new StringBuilder("{\"data\":[");
        for (int i = 0; i < names.length; i++) {
            String n = names[i];
            String title = Character.toUpperCase(n.charAt(0)) + n.substring(1).replaceAll("(\\d+)$", " $1");
            sb.append(i > 0 ? "," : "").append(String.format("{\"id\":\"%d\",\"template_name\":\"%s\",\"link\":\"%s%s.php\",\"file\":\"%supload/%s.png\"}",
                    i + 1, title, BASE, n, BASE, n));
        }
        return sb.append("]}").toString();
    }

    static Map<String, String> parseForm(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    // ---- look derived from the template name (deterministic) -------------------------------

    static boolean twoColumns(String name) { return (name.hashCode() & 1) == 1; }

    static Color accent(String name) {
        int hue = Math.floorMod(name.hashCode() * 31 + 7, 360);
        return Color.getHSBColor(hue / 360f, 0.65f, 0.6f);
    }

    static String hex(Color c) { return String.format("#%02x%02x%02x", c.getRed(), c.getGreen(), c.getBlue()); }

    static byte[] thumbnail(String name) throws IOException {
        BufferedImage img = new BufferedImage(120, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xF4F4F4)); g.fillRect(0, 0, 120, 160);
        g.setColor(accent(name));
        if (twoColumns(name)) g.fillRect(0, 0, 40, 160); else g.fillRect(0, 0, 120, 44); // sidebar or header band
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---- HTML rendering --------------------------------------------------------------------

    static String esc(Object o) {
        String s = o == null ? "" : String.valueOf(o);
        StringBuilder sb = new StringBuilder(s.length());
        for (char c : s.toCharArray()) switch (c) {
            case '&' -> sb.append("&amp;"); case '<' -> sb.append("&lt;"); case '>' -> sb.append("&gt;");
            case '"' -> sb.append("&quot;"); case '\'' -> sb.append("&#39;"); default -> sb.append(c);
        }
        return sb.toString();
    }

    static int size(String v, int dflt) {
        try { int n = Integer.parseInt(v == null ? "" : v.trim()); return n > 0 ? Math.min(n, 96) : dflt; }
        catch (NumberFormatException e) { return dflt; }
    }

    static String render(String name, Map<String, String> f) {
        String color = hex(accent(name)); boolean two = twoColumns(name);
        int hs = size(f.get("headerSize"), 14), bs = size(f.get("bodySize"), 12);
        String photo = f.getOrDefault("profilePic", "").isBlank() ? "" : "<img class=\"photo\" src=\"" + esc(f.get("profilePic")) + "\" alt=\"photo\">";
        String head = "<div class=\"head\"><h1>" + esc(f.getOrDefault("fullName", "")) + "</h1><div class=\"profession\">" + esc(f.getOrDefault("profession", "")) + "</div></div>";
        StringBuilder details = new StringBuilder();
        for (int i = 0; i < DETAILS.size(); i++) {
            String v = f.get(DETAILS.get(i));
            if (v != null && !v.isBlank()) details.append("<dt>").append(DETAIL_LABELS.get(i)).append("</dt><dd class=\"").append(DETAILS.get(i)).append("\">").append(esc(v)).append("</dd>");
        }
        StringBuilder extra = new StringBuilder(); // any field the app may add later is still shown
        f.forEach((k, v) -> { if (!KNOWN.contains(k) && !DETAILS.contains(k) && !v.isBlank()) extra.append("<dt>").append(esc(k)).append("</dt><dd>").append(esc(v)).append("</dd>"); });
        String side = section("Personal details", details.length() == 0 ? "" : "<dl>" + details + "</dl>")
                + section("Skills", entries(f.get("skill"))) + section("Interests", names(f.get("interest"))) + section("Languages", names(f.get("language")));
        String main = section("Objective", f.getOrDefault("objective", "").isBlank() ? "" : "<p class=\"objective\">" + esc(f.get("objective")) + "</p>")
                + section("Experience", entries(f.get("experience"))) + section("Education", entries(f.get("qualification")))
                + section("Projects", entries(f.get("project"))) + section("Achievements", entries(f.get("achievement")))
                + section("References", entries(f.get("reference"))) + section("Additional information", extra.length() == 0 ? "" : "<dl>" + extra + "</dl>");
        String layout = two
                ? "<div class=\"two\"><aside>" + photo + side + "</aside><main>" + head + main + "</main></div>"
                : "<header>" + photo + head + "</header><main>" + side + main + "</main>";
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + esc(f.getOrDefault("fullName", name)) + " - " + esc(name) + "</title><style>"
                + "body{margin:0;font-family:sans-serif;font-size:" + bs + "px;color:#222}"
                + "h1{font-size:" + Math.round(hs * 1.6) + "px;margin:0}h2{font-size:" + hs + "px;color:" + color + ";border-bottom:2px solid " + color + ";margin:14px 0 6px}"
                + ".profession{font-size:" + bs + "px;opacity:.85}.photo{width:96px;height:96px;border-radius:50%;object-fit:cover}"
                + "header{display:flex;gap:16px;align-items:center;padding:16px;background:" + color + ";color:#fff}main{padding:8px 16px}"
                + ".two{display:flex}.two aside{width:34%;padding:16px;background:" + color + ";color:#fff}.two aside h2{color:#fff;border-color:#fff}.two main{flex:1}"
                + "dt{font-weight:bold}dd{margin:0 0 4px}.entry{margin-bottom:8px}.entry p{margin:2px 0}ul{margin:0;padding-left:18px}"
                + "</style></head><body class=\"template-" + esc(name) + (two ? " layout-two" : " layout-one") + "\">" + layout + "</body></html>\n";
    }

    static String section(String title, String content) {
        return content.isEmpty() ? "" : "<section><h2>" + title + "</h2>" + content + "</section>";
    }

    static String names(String joined) {
        StringBuilder sb = new StringBuilder();
        if (joined != null) for (String n : joined.split(",")) if (!n.isBlank()) sb.append("<li>").append(esc(n.trim())).append("</li>");
        return sb.length() == 0 ? "" : "<ul>" + sb + "</ul>";
    }

    /** A section array: JSON array whose elements are JSON strings of entity objects (objects accepted too). */
    static String entries(String raw) {
        if (raw == null || raw.isBlank()) return "";
        Object parsed;
        try { parsed = Json.parse(raw); } catch (RuntimeException e) { return "<p>" + esc(raw) + "</p>"; }
        StringBuilder sb = new StringBuilder();
        for (Object el : parsed instanceof List<?> l ? l : List.of(parsed)) {
            if (el instanceof String s) try { el = Json.parse(s); } catch (RuntimeException e) { /* plain text element */ }
            List<String[]> fields = new ArrayList<>();
            if (el instanceof Map<?, ?> m) m.forEach((k, v) -> { if (!isId((String) k) && v != null && !text(v).isBlank()) fields.add(new String[]{(String) k, text(v)}); });
            else if (el != null && !text(el).isBlank()) fields.add(new String[]{"value", text(el)});
            if (fields.isEmpty()) continue;
            sb.append("<div class=\"entry\"><strong class=\"").append(esc(fields.get(0)[0])).append("\">").append(esc(fields.get(0)[1])).append("</strong>");
            for (String[] kv : fields.subList(1, fields.size()))
                sb.append(kv[0].toLowerCase().contains("description") ? "<p class=\"" : " \u00b7 <span class=\"").append(esc(kv[0])).append("\">")
                  .append(esc(kv[1])).append(kv[0].toLowerCase().contains("description") ? "</p>" : "</span>");
            sb.append("</div>");
        }
        return sb.toString();
    }

    static boolean isId(String key) { return key.equals("id") || key.endsWith("Id"); }

    static String text(Object v) {
        if (v instanceof Map<?, ?> m) { StringJoiner j = new StringJoiner(", "); m.values().forEach(x -> j.add(text(x))); return j.toString(); }
        if (v instanceof List<?> l) { StringJoiner j = new StringJoiner(", "); l.forEach(x -> j.add(text(x))); return j.toString(); }
        return v == null ? "" : String.valueOf(v);
    }

    /** Minimal JSON reader: objects -> LinkedHashMap, arrays -> List, strings, numbers (kept as text), booleans, null. */
    static final class Json {
        final String s; int i;
        Json(String s) { this.s = s; }

        static Object parse(String s) {
            Json j = new Json(s); Object v = j.value(); j.ws();
            if (j.i != s.length()) throw j.err("trailing data");
            return v;
        }

        RuntimeException err(String what) { return new IllegalArgumentException(what + " at " + i); }
        void ws() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }
        boolean eat(char c) { ws(); if (i < s.length() && s.charAt(i) == c) { i++; return true; } return false; }
        void expect(char c) { if (!eat(c)) throw err("expected '" + c + "'"); }

        Object value() {
            ws();
            if (i >= s.length()) throw err("unexpected end");
            char c = s.charAt(i);
            if (c == '{') {
                i++; Map<String, Object> m = new LinkedHashMap<>();
                if (eat('}')) return m;
                do { ws(); if (i >= s.length() || s.charAt(i) != '"') throw err("expected key"); String k = string(); expect(':'); m.put(k, value()); } while (eat(','));
                expect('}'); return m;
            }
            if (c == '[') {
                i++; List<Object> l = new ArrayList<>();
                if (eat(']')) return l;
                do l.add(value()); while (eat(','));
                expect(']'); return l;
            }
            if (c == '"') return string();
            int start = i;
            while (i < s.length() && "+-.0123456789eEtrufalsn".indexOf(s.charAt(i)) >= 0) i++;
            String tok = s.substring(start, i);
            switch (tok) { case "true": return true; case "false": return false; case "null": return null; }
            if (!tok.matches("-?(0|[1-9]\\d*)(\\.\\d+)?([eE][+-]?\\d+)?")) { i = start; throw err("bad value"); }
            return tok;
        }

        String string() {
            StringBuilder sb = new StringBuilder(); i++; // opening quote
            while (true) {
                if (i >= s.length()) throw err("unterminated string");
                char c = s.charAt(i++);
                if (c == '"') return sb.toString();
                if (c != '\\') { sb.append(c); continue; }
                if (i >= s.length()) throw err("bad escape");
                char e = s.charAt(i++);
                switch (e) {
                    case 'b' -> sb.append('\b'); case 'f' -> sb.append('\f'); case 'n' -> sb.append('\n');
                    case 'r' -> sb.append('\r'); case 't' -> sb.append('\t');
                    case 'u' -> { if (i + 4 > s.length()) throw err("bad \\u"); sb.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; }
                    case '"', '\\', '/' -> sb.append(e);
                    default -> throw err("bad escape");
                }
            }
        }
    }
}
