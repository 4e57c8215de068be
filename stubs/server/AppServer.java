// Stands in for the app's business server, which can't be had: a small working replacement (JDK HttpServer + Gson, state in memory).
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Answers the paths the app's view models call, in the envelope {"code","msg","data"} (success "200"; the
 * expired-login code "C0201" for a missing, unknown or logged-out token). Paths of its own, for runs and tests:
 * GET /test/smsCode?mobilePhone=.. (the last SMS code sent to that phone, as data) and
 * POST /test/ocr?kind=idCard|businessLicense&key=(SHA-256 hex of the image bytes, or its file name) with the
 * recognised entry as JSON body. Uploaded files are served back under /files/. The page /register/phone/ (HTML)
 * registers a new subject.
 */
public class AppServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** The register page's fields, each required: the subject's name, contact, contact phone and area. */
    private static final String[][] REGISTER_FIELDS = {{"deptName", "主体名称"}, {"contacts", "联系人"},
            {"contactMobile", "联系电话"}, {"areaCode", "区域编码"}, {"areaName", "区域名称"}};
    private static final String[] POINT_KEYS = {"baseId", "pointNumber", "pointType", "mapType", "gpsLongitude",
            "gpsLatitude", "gaodeLongitude", "gaodeLatitude", "gpsAltitude", "gpsTime", "pointDesc"};

    interface Handler {
        JsonObject handle(Req r) throws Exception;
    }

    static class Bad extends RuntimeException {
        final String code;

        Bad(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static class Part {
        String fileName, type;
        byte[] data;
    }

    /** One request: query and text fields in p, a JSON body, multipart files; the caller once the token is checked. */
    static class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, Part> parts = new HashMap<>();
        JsonObject body = new JsonObject();
        JsonObject user;
        String token;

        Req(HttpExchange ex) throws IOException {
            form(ex.getRequestURI().getRawQuery(), p, false);
            byte[] b = ex.getRequestBody().readAllBytes();
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String text = new String(b, UTF_8);
            if (ct.toLowerCase().startsWith("multipart/")) multipart(b, ct);
            else if (ct.toLowerCase().startsWith("application/x-www-form-urlencoded")) form(text, p, true);
            else if (!text.isBlank()) {
                try {
                    JsonElement e = JsonParser.parseString(text);
                    if (e.isJsonObject()) body = e.getAsJsonObject();
                } catch (JsonParseException e) {
                    throw new Bad("400", "请求数据格式错误");
                }
            }
        }

        String s(String k) {
            String v = p.get(k);
            JsonElement e = body.get(k);
            return v != null ? v : e != null && e.isJsonPrimitive() ? e.getAsString() : null;
        }

        String need(String k) {
            String v = s(k);
            if (v == null || v.isEmpty() || v.equals("null")) throw new Bad("400", "缺少必填项：" + k);
            return v;
        }

        Part file(String name) {
            Part f = parts.get(name);
            if (f == null) throw new Bad("400", "请选择要上传的文件");
            return f;
        }

        private void multipart(byte[] b, String ct) {
            String boundary = ct.substring(ct.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim();
            for (String seg : new String(b, ISO_8859_1).split(Pattern.quote("--" + boundary))) {
                int h = seg.indexOf("\r\n\r\n");
                if (h < 0) continue;
                String head = new String(seg.substring(0, h).getBytes(ISO_8859_1), UTF_8);
                byte[] data = seg.substring(h + 4, Math.max(h + 4, seg.length() - 2)).getBytes(ISO_8859_1);
                String name = attr(head, "[; ]name=\"([^\"]*)\""), file = attr(head, "filename=\"([^\"]*)\"");
                if (name == null) continue;
                if (file == null) {
                    p.put(name, new String(data, UTF_8));
                } else {
                    Part part = new Part();
                    part.fileName = file;
                    part.data = data;
                    String type = attr(head, "(?i)content-type:\\s*([^\\r\\n]+)");
                    part.type = type != null ? type.trim() : "application/octet-stream";
                    parts.put(name, part);
                }
            }
        }

        private static String attr(String head, String regex) {
            Matcher m = Pattern.compile(regex).matcher(head);
            return m.find() ? m.group(1) : null;
        }

        private static void form(String s, Map<String, String> into, boolean plusIsSpace) {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                into.put(dec(i < 0 ? kv : kv.substring(0, i), plusIsSpace), dec(i < 0 ? "" : kv.substring(i + 1), plusIsSpace));
            }
        }

        private static String dec(String s, boolean plusIsSpace) {
            try {
                return URLDecoder.decode(plusIsSpace ? s : s.replace("+", "%2B"), "UTF-8");
            } catch (Exception e) {
                return s;
            }
        }
    }

    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final SecureRandom random = new SecureRandom();
    private int port;

    private List<JsonObject> users, depts, specs;
    private JsonObject dicts, version;
    private JsonArray categories;
    private final List<JsonObject> bases = new ArrayList<>(), points = new ArrayList<>(), plots = new ArrayList<>(),
            regions = new ArrayList<>(), products = new ArrayList<>(), logs = new ArrayList<>();
    private final Map<String, String> smsCodes = new HashMap<>(), tokens = new HashMap<>(), fileTypes = new HashMap<>();
    private final Set<String> verified = new HashSet<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, JsonObject> ocr = new HashMap<>();

    public AppServer() {
        routes();
    }

    /** Loads the data file, listens on 127.0.0.1 on the given port (0: a free one) and returns that port. */
    public int start(int port) throws IOException {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), UTF_8)).getAsJsonObject();
        users = list(data.getAsJsonArray("users"));
        depts = list(data.getAsJsonArray("depts"));
        specs = list(data.getAsJsonArray("specs"));
        dicts = data.getAsJsonObject("dicts");
        categories = data.getAsJsonArray("categories");
        version = data.getAsJsonObject("version");
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        this.port = http.getAddress().getPort();
        return this.port;
    }

    public String url() {
        return "http://127.0.0.1:" + port;
    }

    private void on(String path, Handler h) {
        routes.put(path, h);
    }

    private void open(String path, Handler h) {
        open.add(path);
        routes.put(path, h);
    }

    private void routes() {
        // Sign-in, version check and the replacement's own test paths need no token.
        open("/console/smsSending", r -> {
            String phone = r.need("mobilePhone");
            userBy(phone);
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(phone, code);
            System.out.println("SMS code for " + phone + ": " + code);
            return ok();
        });
        open("/console/smsVerification", r -> {
            String phone = r.need("mobilePhone");
            checkCode(phone, r.need("verificationCode"));
            verified.add(phone);
            return ok();
        });
        open("/console/login", r -> {
            String name = r.need("userName"), pw = r.need("passWord");
            JsonObject u = null;
            if ("2".equals(r.need("loginType"))) {
                u = userBy(name);
                checkCode(name, pw);
                smsCodes.remove(name);
                verified.remove(name);
            } else {
                for (JsonObject x : users)
                    if ((name.equals(s(x, "userName")) || name.equals(s(x, "mobile"))) && pw.equals(s(x, "passWord"))) u = x;
                if (u == null) throw new Bad("401", "账号或密码错误");
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, s(u, "userId"));
            JsonObject d = find(depts, "deptId", s(u, "deptId"));
            return ok(put(new JsonObject(), "USER_ID", s(u, "userId"), "REAL_NAME", s(u, "realName"), "mobile", s(u, "mobile"),
                    "DEPT_ID", s(d, "deptId"), "DEPT_NAME", s(d, "deptName"), "DEPT_TYPE", s(d, "deptType"),
                    "areaCode", s(d, "areaCode"), "CONTACTS", s(d, "contacts"), "CONTACT_MOBILE", s(d, "contactMobile"), "token", token));
        });
        open("/user/forgetPwd", r -> {
            String phone = r.need("userName"), pw = r.need("userPassword");
            JsonObject u = userBy(phone);
            if (!verified.remove(phone)) throw new Bad("401", "请先完成短信验证");
            smsCodes.remove(phone);
            u.addProperty("passWord", pw);
            log(u, s(u, "deptId"), "重置密码");
            return ok();
        });
        open("/softwareVersionControl/querySoftwareMaxVersionControlBySoftwareName", r -> ok(obj("SoftwareMaxVersionEntry", version)));
        open("/test/smsCode", r -> {
            String code = smsCodes.get(r.need("mobilePhone"));
            if (code == null) throw new Bad("400", "未发送验证码");
            return ok(new JsonPrimitive(code));
        });
        open("/test/ocr", r -> {
            ocr.put(r.need("kind") + ":" + r.need("key"), r.body);
            return ok();
        });

        on("/console/userInfo", r -> ok(obj("user", put(new JsonObject(), "userId", s(r.user, "userId"), "userName", s(r.user, "userName"),
                "realName", s(r.user, "realName"), "mobile", s(r.user, "mobile"), "deptId", s(r.user, "deptId")))));
        on("/console/logout", r -> {
            tokens.remove(r.token);
            return ok();
        });
        on("/user/modifyPwd", r -> {
            String old = r.need("oldPassword"), pw = r.need("newPassword");
            if (!old.equals(s(r.user, "passWord"))) throw new Bad("401", "原密码错误");
            r.user.addProperty("passWord", pw);
            log(r.user, s(r.user, "deptId"), "修改密码");
            return ok();
        });
        on("/user/queryUserMemberList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : where(users, "deptId", r.need("deptId")))
                out.add(put(new JsonObject(), "userId", s(u, "userId"), "realName", s(u, "realName"), "userMobile", s(u, "mobile")));
            return page(r, out);
        });
        on("/dict/queryDictList", r -> {
            JsonArray a = dicts.getAsJsonArray(r.need("dictKey"));
            return page(r, a == null ? new ArrayList<>() : list(a));
        });
        on("/log/queryLogList", r -> page(r, where(logs, "logType", r.s("logType"), "userId", r.s("userId"), "deptId", r.s("deptId"))));

        // Subjects (departments).
        on("/dept/getCoreDeptInFo", r -> ok(obj("coreDeptVo", find(depts, "deptId", r.need("deptId")))));
        on("/coreDept/console/getDeptInfo", r -> flat(find(depts, "deptId", r.need("deptId"))));
        on("/dept/modifyEnterpriseDept", r -> {
            JsonObject d = find(depts, "deptId", r.need("deptId"));
            boolean clear = "1".equals(r.p.get("deleteStatus"));
            for (Map.Entry<String, JsonElement> e : r.body.entrySet()) {
                JsonElement v = e.getValue();
                boolean empty = v.isJsonNull() || v.isJsonPrimitive() && v.getAsString().isEmpty();
                if (e.getKey().equals("deptId")) continue;
                if (!empty) d.add(e.getKey(), v.deepCopy());
                else if (clear) d.remove(e.getKey());
            }
            log(r.user, s(d, "deptId"), "修改主体信息");
            return ok();
        });
        on("/dept/queryRoleAreaDeptList", r -> {
            String area = String.valueOf(s(find(depts, "deptId", s(r.user, "deptId")), "areaCode"));
            String name = r.s("deptName"), userName = r.s("userName");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : where(depts, "deptType", r.s("deptType"))) {
                List<JsonObject> us = where(users, "deptId", s(d, "deptId"));
                JsonObject u = us.isEmpty() ? null : us.get(0);
                boolean userOk = userName == null || userName.isEmpty()
                        || u != null && (has(s(u, "userName"), userName) || has(s(u, "realName"), userName));
                if (!String.valueOf(s(d, "areaCode")).startsWith(area) || !has(s(d, "deptName"), name) || !userOk) continue;
                JsonObject o = d.deepCopy();
                if (u != null) put(o, "userId", s(u, "userId"), "userName", s(u, "userName"));
                out.add(o);
            }
            return page(r, out);
        });

        // Files and the recognition stand-in.
        on("/uploadFile/console/uploadImage", r -> {
            Part f = r.file("fileBuffer");
            Matcher m = Pattern.compile("\\.[A-Za-z0-9]{1,5}$").matcher(f.fileName);
            String id = UUID.randomUUID() + (m.find() ? m.group() : "");
            files.put(id, f.data);
            fileTypes.put(id, f.type);
            log(r.user, s(r.user, "deptId"), "上传文件");
            String address = url() + "/files/" + id;
            return ok(put(new JsonObject(), "httpAddress", address, "httpAddressThumb", address));
        });
        on("/BaiDuController/console/getIdCard", r -> recognise(r, "idCard"));
        on("/BaiDuController/console/getBusinessLicense", r -> recognise(r, "businessLicense"));

        // Products, specs, categories.
        on("/product/console/queryDeptProductList", r -> page(r, where(products, "deptId", r.need("deptId"))));
        on("/product/console/queryProductInfo", r -> flat(find(products, "proId", r.need("proId"))));
        on("/product/console/addProduct", r -> {
            add(r, products, "proId", "新增产品", "deptId", "proName", "categorysId");
            return ok();
        });
        on("/product/console/updateProduct", r -> {
            update(r, products, "proId", "修改产品");
            return ok();
        });
        on("/platformEnterpriseSpecs/console/queryList", r -> page(r, specs));
        on("/systemCategorys/console/treeselect", r -> ok(obj("data", categories)));

        // Bases.
        on("/base/console/queryBaseList", r -> page(r, where(bases, "deptId", r.need("deptId"))));
        on("/base/console/queryBaseInfo", r -> flat(find(bases, "baseId", r.need("baseId"))));
        on("/base/console/addBase", r -> {
            JsonObject b = add(r, bases, "baseId", "新增基地", "deptId", "baseName");
            b.addProperty("defaultStatus", where(bases, "deptId", s(b, "deptId")).size() == 1 ? "1" : "0");
            supervisor(b);
            return ok(obj("baseId", new JsonPrimitive(s(b, "baseId"))));
        });
        on("/base/console/updateBase", r -> {
            supervisor(update(r, bases, "baseId", "修改基地"));
            return ok();
        });

        // Base points.
        String pt = "/platformEnterpriseBasePoint/console/";
        on(pt + "insertPlatformEnterpriseBasePoint", r -> {
            String deptId = r.need("deptId");
            find(depts, "deptId", deptId);
            JsonObject o = put(new JsonObject(), "pointId", UUID.randomUUID().toString(), "deptId", deptId, "createUser", s(r.user, "userId"));
            o.addProperty("createTime", System.currentTimeMillis());
            pointFields(o, r);
            points.add(0, o);
            log(r.user, deptId, "新增点位");
            return ok();
        });
        on(pt + "updatePlatformEnterpriseBasePoint", r -> {
            JsonObject o = find(points, "pointId", r.need("pointId"));
            pointFields(o, r);
            o.addProperty("updateUser", s(r.user, "userId"));
            o.addProperty("updateTime", System.currentTimeMillis());
            log(r.user, s(o, "deptId"), "修改点位");
            return ok();
        });
        on(pt + "queryPlatformEnterpriseBasePointByList", r -> {
            List<JsonObject> l = where(points, "deptId", r.need("deptId"), "pointType", r.s("pointType"));
            JsonObject reply = ok(obj("resultVoList", slice(r, l)));
            reply.addProperty("count", l.size());
            return reply;
        });
        on(pt + "queryPlatformEnterpriseBasePointList", r -> ok(obj("pointResultVos",
                array(where(points, "deptId", r.need("deptId"), "pointType", "GIS")))));
        on(pt + "queryPlatformEnterpriseBasePointByPointId", r -> ok(obj("platformEnterpriseBasePointEntry",
                find(points, "pointId", r.need("pointId")))));

        // Plots and plot regions.
        on("/plot/console/addPlot", r -> {
            JsonObject p = add(r, plots, "plotId", "新增地块", "deptId", "plotName");
            return ok(obj("plotId", new JsonPrimitive(s(p, "plotId"))));
        });
        on("/plot/console/updatePlot", r -> {
            update(r, plots, "plotId", "修改地块");
            return ok();
        });
        on("/plot/console/queryPlotInfo", r -> flat(find(plots, "plotId", r.need("plotId"))));
        String rg = "/platformEnterprisePlotRegion/console/";
        on(rg + "insertPlatformEnterprisePlotRegion", r -> {
            find(plots, "plotId", r.need("plotId"));
            add(r, regions, "regionId", "新增圈地", "deptId", "plotId");
            return ok();
        });
        on(rg + "updatePlatformEnterprisePlotRegionByRegionId", r -> {
            update(r, regions, "regionId", "修改圈地");
            return ok();
        });
        on(rg + "queryPlatformEnterprisePlotRegionList", r -> page(r, where(regions, "deptId", r.need("deptId"))));
        on(rg + "queryPlatformEnterprisePlotRegionByRegionId", r -> flat(find(regions, "regionId", r.need("regionId"))));
        on(rg + "queryPlatformEnterprisePlotAndBaseList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : where(plots, "deptId", r.need("deptId"))) {
                JsonObject o = p.deepCopy();
                for (JsonObject g : where(regions, "plotId", s(p, "plotId"))) {
                    JsonObject b = first(bases, "baseId", s(g, "baseId"));
                    if (b == null) continue;
                    put(o, "baseId", s(b, "baseId"), "baseName", s(b, "baseName"), "address", s(b, "address"));
                    break;
                }
                JsonObject m = member(s(p, "deptId"), s(p, "contactsName"));
                if (m != null) o.addProperty("contactMobile", s(m, "mobile"));
                out.add(o);
            }
            return page(r, out);
        });
    }

    private synchronized void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), type = "application/json;charset=utf-8";
        int status = 200;
        byte[] out;
        try {
            String id = path.startsWith("/files/") ? path.substring(7) : "";
            if (files.containsKey(id)) {
                out = files.get(id);
                type = fileTypes.get(id);
            } else if (path.equals("/register/phone/")) {
                type = "text/html;charset=utf-8";
                out = register(ex).getBytes(UTF_8);
            } else if (!routes.containsKey(path)) {
                status = 404;
                out = GSON.toJson(env("404", "未发现该链接")).getBytes(UTF_8);
            } else {
                JsonObject reply;
                try {
                    Req r = new Req(ex);
                    if (!open.contains(path)) {
                        String auth = ex.getRequestHeaders().getFirst("Authorization");
                        r.token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
                        r.user = first(users, "userId", tokens.get(r.token));
                        if (r.user == null) throw new Bad("C0201", "登录已失效，请重新登录");
                    }
                    reply = routes.get(path).handle(r);
                } catch (Bad b) {
                    reply = env(b.code, b.getMessage());
                }
                out = GSON.toJson(reply).getBytes(UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = GSON.toJson(env("500", "服务器内部错误")).getBytes(UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    /** The register page (GET), and its form's post: it adds the subject as an enterprise or shows the form again. */
    private String register(HttpExchange ex) throws IOException {
        Req r = new Req(ex);
        String msg = "";
        if ("POST".equals(ex.getRequestMethod())) {
            JsonObject d = put(new JsonObject(), "deptId", UUID.randomUUID().toString(), "deptType", "1", "createTime", now());
            for (String[] f : REGISTER_FIELDS) {
                String v = r.p.getOrDefault(f[0], "").trim();
                if (v.isEmpty() && msg.isEmpty()) msg = "请填写" + f[1];
                d.addProperty(f[0], v);
            }
            if (msg.isEmpty()) {
                depts.add(d);
                return html("<p>" + esc(s(d, "deptName")) + " 注册成功</p>");
            }
        }
        StringBuilder form = new StringBuilder("<p>" + msg + "</p><form method=\"post\" action=\"/register/phone/\">");
        for (String[] f : REGISTER_FIELDS)
            form.append("<p><label>").append(f[1]).append(" <input name=\"").append(f[0]).append("\" value=\"")
                    .append(esc(r.p.getOrDefault(f[0], ""))).append("\"></label></p>");
        return html(form + "<button>注册</button></form>");
    }

    private static String html(String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>主体注册</title></head><body>" + body + "</body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }

    // ---- replies

    private static JsonObject env(String code, String msg) {
        return put(new JsonObject(), "code", code, "msg", msg);
    }

    private static JsonObject ok() {
        return env("200", "操作成功");
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject o = ok();
        o.add("data", data.deepCopy());
        return o;
    }

    /** For the beans the app parses from the whole reply: the record's fields sit beside code and msg. */
    private static JsonObject flat(JsonObject record) {
        JsonObject o = ok();
        for (Map.Entry<String, JsonElement> e : record.entrySet()) o.add(e.getKey(), e.getValue().deepCopy());
        return o;
    }

    /** One page (page, limit) of the list as data, the total in count. */
    private static JsonObject page(Req r, List<JsonObject> all) {
        JsonObject o = ok(slice(r, all));
        o.addProperty("count", all.size());
        return o;
    }

    private static JsonArray slice(Req r, List<JsonObject> all) {
        int page = Math.max(1, num(r.s("page"), 1)), limit = Math.max(1, num(r.s("limit"), Math.max(1, all.size())));
        JsonArray a = new JsonArray();
        for (long i = (long) (page - 1) * limit; i < Math.min(all.size(), (long) page * limit); i++) a.add(all.get((int) i));
        return a;
    }

    // ---- records

    /** Stores the JSON body as a new record with a fresh id; the named fields are required and deptId must exist. */
    private JsonObject add(Req r, List<JsonObject> list, String idKey, String operate, String... required) {
        for (String k : required) r.need(k);
        find(depts, "deptId", r.need("deptId"));
        JsonObject o = r.body.deepCopy();
        put(o, idKey, UUID.randomUUID().toString(), "createUser", s(r.user, "userId"), "modifyUser", s(r.user, "userId"));
        if (!o.has("createTime")) o.addProperty("createTime", now());
        list.add(0, o);
        log(r.user, s(o, "deptId"), operate);
        return o;
    }

    /** Copies the JSON body's fields onto the record named by idKey. */
    private JsonObject update(Req r, List<JsonObject> list, String idKey, String operate) {
        JsonObject o = find(list, idKey, r.need(idKey));
        for (Map.Entry<String, JsonElement> e : r.body.entrySet())
            if (!e.getKey().equals(idKey) && !e.getValue().isJsonNull()) o.add(e.getKey(), e.getValue().deepCopy());
        o.addProperty("modifyUser", s(r.user, "userId"));
        log(r.user, s(o, "deptId"), operate);
        return o;
    }

    /** A point's editable fields are replaced by the ones sent. */
    private static void pointFields(JsonObject o, Req r) {
        r.need("pointNumber");
        r.need("pointType");
        for (String k : POINT_KEYS) {
            o.remove(k);
            String v = r.s(k);
            if (v != null && !v.isEmpty()) o.addProperty(k, v);
        }
    }

    private void supervisor(JsonObject base) {
        JsonObject m = member(s(base, "deptId"), s(base, "supervisor"));
        if (m != null) base.addProperty("supervisorMobile", s(m, "mobile"));
    }

    private JsonObject member(String deptId, String realName) {
        JsonObject u = first(users, "realName", realName);
        return u != null && String.valueOf(deptId).equals(s(u, "deptId")) ? u : null;
    }

    private JsonObject recognise(Req r, String kind) throws Exception {
        Part f = r.file("multipartFile");
        StringBuilder sha = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(f.data)) sha.append(String.format("%02x", b));
        JsonObject entry = ocr.containsKey(kind + ":" + sha) ? ocr.get(kind + ":" + sha) : ocr.get(kind + ":" + f.fileName);
        if (entry == null) throw new Bad("400", "未能识别该图片，请重新上传");
        return ok(obj("entry", entry));
    }

    private void log(JsonObject user, String deptId, String operate) {
        JsonObject d = first(depts, "deptId", deptId);
        logs.add(0, put(new JsonObject(), "logId", UUID.randomUUID().toString(), "logType", "2", "userId", s(user, "userId"),
                "userName", s(user, "realName"), "deptId", deptId, "deptName", d == null ? null : s(d, "deptName"),
                "operate", operate, "createTime", now()));
    }

    private JsonObject userBy(String phone) {
        JsonObject u = first(users, "mobile", phone);
        if (u == null) throw new Bad("401", "该手机号未注册");
        return u;
    }

    private void checkCode(String phone, String code) {
        if (!code.equals(smsCodes.get(phone))) throw new Bad("401", "验证码错误");
    }

    // ---- JSON helpers

    private static JsonObject find(List<JsonObject> list, String key, String value) {
        JsonObject o = first(list, key, value);
        if (o == null) throw new Bad("400", "记录不存在：" + key);
        return o;
    }

    /** The first record whose field equals value; null when there is none or value is null or empty. */
    private static JsonObject first(List<JsonObject> list, String key, String value) {
        List<JsonObject> l = value == null || value.isEmpty() ? new ArrayList<>() : where(list, key, value);
        return l.isEmpty() ? null : l.get(0);
    }

    /** The records whose fields equal the given key/value pairs; a null or empty value matches all. */
    private static List<JsonObject> where(List<JsonObject> list, String... kv) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) {
            boolean match = true;
            for (int i = 0; i < kv.length; i += 2)
                if (kv[i + 1] != null && !kv[i + 1].isEmpty() && !kv[i + 1].equals(s(o, kv[i]))) match = false;
            if (match) out.add(o);
        }
        return out;
    }

    private static boolean has(String value, String part) {
        return part == null || part.isEmpty() || value != null && value.contains(part);
    }

    private static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static JsonObject put(JsonObject o, String... kv) {
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    private static JsonObject obj(String k, JsonElement v) {
        JsonObject o = new JsonObject();
        o.add(k, v.deepCopy());
        return o;
    }

    private static List<JsonObject> list(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    private static JsonArray array(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        l.forEach(a::add);
        return a;
    }

    private static int num(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return def;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
