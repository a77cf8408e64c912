/*
 * Stand-in for the hospitals' fetal-monitor web service (SOAP 1.1), which can't be had here.
 * A small HTTP server on this machine that answers every operation the app calls, computed from
 * the request and the data in fem-data.xml beside it: login with the session cookie, the case
 * pages with their filters, sorting and counts, the process changes (void, re-diagnose, transfer,
 * cancel transfer), report snapshots, update info with the fetal-heart-rate record, local
 * hospitals, phrase terms and crash logs (which need no login). It also serves the doctors'
 * signature images.
 * Start: FemService.start(port) from a test or the start command, or its main method.
 */
package standin;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Holds the whole service state in memory: the data file is read once into these collections, and
 * the operations change only the Case objects, the sessions, the logs and the snapshot counter, so
 * a restart starts again from the file.
 */
public class FemService {
    static final String SERVICE_NS = "http://fetalMonitor.freelance.com";
    static final String ENV_NS = "http://schemas.xmlsoap.org/soap/envelope/";
    static final String PATH = "/fetalmonitor/services/soap/fetalmonitor";

    /**
     * Hospitals keyed by id in file order, so lists built from values() come out in the order the
     * file gives them.
     */
    final Map<String, Element> hospitals = new LinkedHashMap<>();
    final List<Element> areas = new ArrayList<>();
    final List<Element> doctors = new ArrayList<>();
    final List<Element> terms = new ArrayList<>();
    /**
     * Cases keyed by their id attribute; the change operations look a case up here by the
     * request's emrInstanceId.
     */
    final Map<String, Case> cases = new LinkedHashMap<>();
    /** How many case pages were asked for. */
    public int pageRequests;
    /** The logs saved through saveLiesLog, in order. */
    public final List<String> logs = new ArrayList<>();
    /**
     * Maps each session id issued by login to the doctor element it was issued for; other
     * operations find their doctor here through the cookie.
     */
    final Map<String, Element> sessions = new LinkedHashMap<>();
    /**
     * Snapshot ids count up from 1000, one per accepted snapshotCreate, so the first is 1000 and
     * the next 1001.
     */
    private int nextSnapshotId = 1000;
    private Http server;
    private String base;

    /** One case and its process flags. */
    public static class Case {
        /**
         * The case's element from the data file; the fields below start from its attributes and
         * then change on their own, while this element is never written.
         */
        public final Element data;
        public String state;
        public String transferTo;
        public String finding;
        public String conclusion;
        public String signId;
        public Date created;
        public Date updated;

        /**
         * A missing transferTo, finding, conclusion or sign attribute becomes null, which el later
         * leaves out of replies altogether.
         */
        Case(Element data) {
            this.data = data;
            state = data.getAttribute("state");
            transferTo = attr(data, "transferTo");
            finding = attr(data, "finding");
            conclusion = attr(data, "conclusion");
            signId = attr(data, "sign");
            // Creation time is today minus daysAgo at the given hour on the hour; daysAgo 2 and
            // hour 9 give two days before now at 09:00:00.000.
            Calendar time = Calendar.getInstance();
            time.add(Calendar.DAY_OF_MONTH, -Integer.parseInt(data.getAttribute("daysAgo")));
            time.set(Calendar.HOUR_OF_DAY, Integer.parseInt(data.getAttribute("hour")));
            time.set(Calendar.MINUTE, 0);
            time.set(Calendar.SECOND, 0);
            time.set(Calendar.MILLISECOND, 0);
            created = time.getTime();
            // Updated starts equal to created and is moved to now by each accepted change or
            // snapshot, which the page filters and sorts by.
            updated = created;
        }
    }

    /**
     * Loads the data before the server starts, so no request sees empty collections; base uses the
     * port the server reports, not the one requested.
     */
    public static FemService start(int port) throws Exception {
        FemService service = new FemService();
        service.load();
        service.server = new Http(port, service::handle);
        service.base = "http://127.0.0.1:" + service.server.port();
        return service;
    }

    public static void main(String[] args) throws Exception {
        // With no argument the service listens on port 8211.
        FemService service = start(args.length > 0 ? Integer.parseInt(args[0]) : 8211);
        System.out.println("fetal-monitor web service stand-in at " + service.url());
    }

    /** The service's URL, to which the app posts its calls. */
    public String url() {
        return base + PATH;
    }

    public void stop() throws IOException {
        server.stop();
    }

    /**
     * Synchronized on the same monitor that handle takes around operations, so a caller reading a
     * case does not see one half changed.
     */
    public synchronized Case caseById(String id) {
        return cases.get(id);
    }

    void load() throws Exception {
        // Set before any AWT class is used, since signImage draws with java.awt.
        System.setProperty("java.awt.headless", "true");
        // This factory is not namespace aware, which is enough for the data file read by tag
        // names; requests are parsed by parse instead.
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        try (InputStream in = FemService.class.getResourceAsStream("fem-data.xml")) {
            Element root = factory.newDocumentBuilder().parse(in).getDocumentElement();
            for (Element e : children(root)) {
                switch (e.getTagName()) {
                    // Each top-level element goes to its list by tag; unknown tags are skipped. A
                    // duplicate id replaces the earlier hospital or case.
                    case "hospital": hospitals.put(e.getAttribute("id"), e); break;
                    case "area": areas.add(e); break;
                    case "doctor": doctors.add(e); break;
                    case "case": cases.put(e.getAttribute("id"), new Case(e)); break;
                    case "term": terms.add(e); break;
                    default: break;
                }
            }
        }
    }

    // ---- HTTP ----

    private void handle(Http.Exchange exchange) throws Exception {
        // Signature images are plain GETs: "/signs/s1.png" becomes the id "s1"; an unknown id gets
        // 404 with an empty body.
        if ("GET".equals(exchange.method) && exchange.path.startsWith("/signs/")) {
            byte[] image = signImage(exchange.path.substring("/signs/".length()).replace(".png", ""));
            exchange.reply(image == null ? 404 : 200, "image/png", image == null ? new byte[0] : image);
            return;
        }
        // Everything else must be a POST to PATH; a query string is cut off before comparing.
        if (!"POST".equals(exchange.method) || !exchange.path.split("\\?")[0].equals(PATH)) {
            exchange.reply(404, "text/plain", "no such service".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Element body = null;
        // The request is parsed namespace aware so that getLocalName gives "Body" whatever prefix
        // the client uses; the last Body child of the envelope wins.
        for (Element e : children(parse(new java.io.ByteArrayInputStream(exchange.body)).getDocumentElement())) {
            if ("Body".equals(e.getLocalName())) {
                body = e;
            }
        }
        // The operation is the first element in the body, and each of its children becomes a
        // parameter keyed by local name; a repeated name keeps the last one.
        Element operation = children(body).get(0);
        String op = operation.getLocalName();
        Map<String, Element> params = new LinkedHashMap<>();
        for (Element e : children(operation)) {
            params.put(e.getLocalName(), e);
        }
        String answer;
        // Operations read and change shared state, so they run under the monitor shared with
        // caseById.
        synchronized (this) {
            if ("login".equals(op)) {
                // Login and saveLiesLog need no session; every other operation needs a cookie
                // naming a session from an earlier login.
                answer = login(exchange, text(params.get("userName")), text(params.get("password")));
            } else if ("saveLiesLog".equals(op)) {
                // crash logs come from a restarted app, before any login
                logs.add(text(params.get("log")));
                answer = "<return>1</return>";
            } else {
                Element doctor = sessions.get(sessionId(exchange.header("Cookie")));
                answer = doctor == null ? null : operate(op, params, doctor);
            }
        }
        // Null means either no session or an operation operate does not know; both become a SOAP
        // 1.1 client fault with status 500, and the session is looked up again to choose which
        // message to give.
        if (answer == null) {
            String envelope = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + ENV_NS
                    + "\"><soap:Body><soap:Fault><faultcode>soap:Client</faultcode><faultstring>"
                    + (sessions.containsKey(sessionId(exchange.header("Cookie"))) ? "unknown operation " + op : "not logged in")
                    + "</faultstring></soap:Fault></soap:Body></soap:Envelope>";
            exchange.reply(500, "text/xml; charset=utf-8", envelope.getBytes(StandardCharsets.UTF_8));
            return;
        }
        // A success wraps the answer in an element named after the operation plus "Response" in
        // the service namespace, e.g. loginResponse.
        String envelope = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + ENV_NS
                + "\"><soap:Body><ns:" + op + "Response xmlns:ns=\"" + SERVICE_NS + "\">" + answer
                + "</ns:" + op + "Response></soap:Body></soap:Envelope>";
        exchange.reply(200, "text/xml; charset=utf-8", envelope.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Only the first cookie pair is read: "JSESSIONID=abc; x=1" gives "abc", but "x=1;
     * JSESSIONID=abc" gives null and so counts as not logged in.
     */
    private static String sessionId(String cookie) {
        if (cookie == null) {
            return null;
        }
        String first = cookie.split(";")[0].trim();
        return first.startsWith("JSESSIONID=") ? first.substring("JSESSIONID=".length()) : null;
    }

    // ---- operations ----

    private String login(Http.Exchange exchange, String userName, String password) {
        // The first doctor whose user name and password both match wins; the session id is a
        // random UUID without dashes, 32 hex digits.
        for (Element doctor : doctors) {
            if (doctor.getAttribute("userName").equals(userName) && doctor.getAttribute("password").equals(password)) {
                String session = UUID.randomUUID().toString().replace("-", "");
                sessions.put(session, doctor);
                exchange.responseHeaders.put("Set-Cookie", "JSESSIONID=" + session + "; Path=/fetalmonitor");
                return "<return>" + femInfos(doctor) + "</return>";
            }
        }
        // A failed login is not a fault: it returns an empty loginResponse with no cookie set.
        return "";
    }

    private String operate(String op, Map<String, Element> params, Element doctor) throws IOException {
        switch (op) {
            case "getPageEmrInstanceVO":
                // Counts every page request that got past the session check, whether or not it
                // finds cases.
                pageRequests++;
                return "<return>" + page(doctor, params.get("condtionInfo")) + "</return>";
            case "processSetError":
                return change(text(params.get("emrInstanceId")), text(params.get("processId")), "ERROR", null);
            case "processResetBack":
                return change(text(params.get("emrInstanceId")), text(params.get("processId")), "RUNNING", null);
            case "doTransfer": {
                String target = text(params.get("hospitalId"));
                // A transfer to a hospital id not in the data is refused with 0 before the case is
                // touched.
                if (!hospitals.containsKey(target)) {
                    return "<return>0</return>";
                }
                return change(text(params.get("emrInstanceId")), text(params.get("processId")), "BE_TRANSFER", target);
            }
            case "cancleTransfer": {
                Case c = cases.get(text(params.get("emrInstanceId")));
                // Cancelling is only accepted from BE_TRANSFER; passing null to change clears the
                // transfer target, so hasTransfered turns false again.
                if (c == null || !"BE_TRANSFER".equals(c.state)) {
                    return "<return>0</return>";
                }
                return change(c.data.getAttribute("id"), text(params.get("processId")), "RUNNING", null);
            }
            case "snapshotCreate":
                return "<return>" + snapshot(fields(params.get("snapshotInfoWs"))) + "</return>";
            case "loadUpdateInfo": {
                Case c = cases.get(fields(params.get("snapshotInfoWs")).get("emrInstanceId"));
                // An unknown case gives an empty response rather than a fault.
                return c == null ? "" : "<return>" + updateInfo(c) + "</return>";
            }
            case "loadLoclHospitalList":
                return localHospitals(text(params.get("hospitalId")));
            case "showTree":
                return tree(text(params.get("scope")));
            default:
                return null;
        }
    }

    /**
     * Accepts the change only when the case exists and the given processId equals the case's own,
     * answering 1, else 0; setting an error or resetting also clears any transfer target.
     */
    private String change(String emrInstanceId, String processId, String state, String transferTo) {
        Case c = cases.get(emrInstanceId);
        if (c == null || !c.data.getAttribute("processId").equals(processId)) {
            return "<return>0</return>";
        }
        c.state = state;
        c.transferTo = transferTo;
        c.updated = new Date();
        return "<return>1</return>";
    }

    /**
     * Same check as change; an accepted snapshot stores the finding, conclusion and signature,
     * marks the case DONE and returns a new id, while 0 means refused.
     */
    private int snapshot(Map<String, String> info) {
        Case c = cases.get(info.get("emrInstanceId"));
        if (c == null || !c.data.getAttribute("processId").equals(info.get("processId"))) {
            return 0;
        }
        c.finding = info.get("finding");
        c.conclusion = info.get("conclusion");
        c.signId = info.get("userSignId");
        c.state = "DONE";
        c.updated = new Date();
        return nextSnapshotId++;
    }

    /**
     * Filters the cases, sorts them, then cuts one page; every filter left empty is skipped, and
     * only cases of the doctor's own hospital are ever listed.
     */
    private String page(Element doctor, Element conditionElement) {
        Map<String, String> condition = fields(conditionElement);
        // a date without a time stands for the whole day
        String start = condition.getOrDefault("startTime", "");
        // A bare date of ten characters gets a time added, so a start day begins at 00:00:00 and
        // an end day ends at 23:59:59.
        start = start.length() == 10 ? start + " 00:00:00" : start;
        String end = condition.getOrDefault("endTime", "");
        end = end.length() == 10 ? end + " 23:59:59" : end;
        String status = condition.getOrDefault("processStatus", "");
        String hospitalIds = condition.getOrDefault("hospitalIdList", "");
        String name = condition.getOrDefault("humanRealName", "");
        String age = condition.getOrDefault("humanAge", "");
        String sex = condition.getOrDefault("humanSex", "");
        List<Case> found = new ArrayList<>();
        for (Case c : cases.values()) {
            // Times are compared as "yyyy-MM-dd HH:mm:ss" strings, whose text order matches time
            // order, against the update time, not the creation time.
            String updated = format(c.updated, "yyyy-MM-dd HH:mm:ss");
            if (!c.data.getAttribute("hospital").equals(doctor.getAttribute("hospitalId"))
                    || (!start.isEmpty() && updated.compareTo(start) < 0)
                    || (!end.isEmpty() && updated.compareTo(end) > 0)
                    || (!status.isEmpty() && !statusMatches(c.state, status))
                    || (!hospitalIds.isEmpty() && !new HashSet<>(java.util.Arrays.asList(hospitalIds.split(","))).contains(c.data.getAttribute("local")))
                    || (!name.isEmpty() && !c.data.getAttribute("name").contains(name))
                    || (!age.isEmpty() && !c.data.getAttribute("age").equals(age))
                    || (!sex.isEmpty() && !c.data.getAttribute("sex").equals(sex))) {
                continue;
            }
            found.add(c);
        }
        // Newest update first; the other orders sort by local hospital id or state text and fall
        // back to newest first for equal keys.
        Comparator<Case> byTime = Comparator.comparing((Case c) -> c.updated).reversed();
        String orderBy = condition.getOrDefault("orderBy", "orderByTime");
        if ("orderByHospital".equals(orderBy)) {
            found.sort(Comparator.comparing((Case c) -> c.data.getAttribute("local")).thenComparing(byTime));
        } else if ("orderByResult".equals(orderBy)) {
            found.sort(Comparator.comparing((Case c) -> c.state).thenComparing(byTime));
        } else {
            found.sort(byTime);
        }
        // Rows and page below 1 become 1. With 23 cases and 10 rows, page 3 holds cases 20 to 22
        // and pageCount is (23 + 9) / 10 = 3; page 5 is clamped to an empty slice but the counts
        // are still sent.
        int rows = Math.max(1, Integer.parseInt(condition.getOrDefault("rows", "10")));
        int page = Math.max(1, Integer.parseInt(condition.getOrDefault("page", "1")));
        StringBuilder out = new StringBuilder();
        for (Case c : found.subList(Math.min(found.size(), (page - 1) * rows), Math.min(found.size(), page * rows))) {
            out.append("<data>").append(emrInstance(c)).append("</data>");
        }
        out.append(el("itemCount", found.size())).append(el("page", page))
                .append(el("pageCount", (found.size() + rows - 1) / rows)).append(el("pageSize", rows));
        return out.toString();
    }

    /**
     * Maps a state to its status code: RUNNING gives BE_RUNNING, DONE gives BE_DONE, BE_TRANSFER
     * stays BE_TRANSFER since its prefix is first stripped, and PRE_TRANSFER gives
     * PRE_BE_TRANSFER.
     */
    private static boolean statusMatches(String state, String status) {
        return status.equals(state.equals("PRE_TRANSFER") ? "PRE_BE_TRANSFER" : "BE_" + state.replace("BE_", ""));
    }

    /** The process flags of a state, as ProcessStatusUtil reads them. */
    private static Map<String, Integer> flags(String state) {
        Map<String, Integer> flags = new LinkedHashMap<>();
        // Waiting, running and pre-done are 1 for every state and pre-error is always 0; only the
        // done, error, transfer and pre-transfer flags follow the state.
        flags.put("processBeWaiting", 1);
        flags.put("processBeRunning", 1);
        flags.put("processBeDone", state.equals("DONE") ? 1 : 0);
        flags.put("processBeError", state.equals("ERROR") ? 1 : 0);
        flags.put("processBeTransfer", state.equals("BE_TRANSFER") ? 1 : 0);
        flags.put("processPreBeDone", 1);
        flags.put("processPreBeTransfer", state.equals("PRE_TRANSFER") ? 1 : 0);
        flags.put("processPreBeError", 0);
        return flags;
    }

    private String emrInstance(Case c) {
        Element d = c.data;
        // Throws if the case's local hospital id is in no area of the data file, which ends that
        // request.
        Element local = localHospital(d.getAttribute("local"));
        Element hospital = hospitals.get(d.getAttribute("hospital"));
        StringBuilder out = new StringBuilder();
        out.append(el("id", d.getAttribute("id"))).append(el("createTime", dateTime(c.created)))
                .append(el("updateTime", dateTime(c.updated)))
                .append(el("infoHospitalId", local.getAttribute("id"))).append(el("infoHospitalName", local.getAttribute("name")))
                .append(el("humanRealName", d.getAttribute("name"))).append(el("humanSex", d.getAttribute("sex")))
                .append(el("humanAge", d.getAttribute("age"))).append(el("humanMobile", d.getAttribute("mobile")))
                .append(el("processId", d.getAttribute("processId")))
                .append(el("processHospitalId", hospital.getAttribute("id"))).append(el("processHospitalName", hospital.getAttribute("title")));
        for (Map.Entry<String, Integer> flag : flags(c.state).entrySet()) {
            out.append(el(flag.getKey(), flag.getValue()));
        }
        // Every time is sent twice, once as an ISO date-time and once as plain text; a null
        // conclusion leaves attrLastDiagnosis out.
        out.append(el("processCreateTime", dateTime(c.created))).append(el("processUpdateTime", dateTime(c.updated)))
                .append(el("attrLastDiagnosis", c.conclusion))
                .append(el("processCreateTimeString", format(c.created, "yyyy-MM-dd HH:mm:ss")))
                .append(el("processUpdateTimeString", format(c.updated, "yyyy-MM-dd HH:mm:ss")));
        return out.toString();
    }

    private String updateInfo(Case c) throws IOException {
        Element d = c.data;
        StringBuilder out = new StringBuilder();
        out.append(el("emrInstanceId", d.getAttribute("id"))).append(el("processId", d.getAttribute("processId")))
                .append(el("xmlData", record(c))).append(el("locaDocName", d.getAttribute("localDoctor")))
                .append(el("humanGestationalWeek", d.getAttribute("week"))).append(el("finding", c.finding))
                .append(el("lastDiagnosis", c.conclusion));
        // Offers every hospital except the case's own as a transfer target.
        for (Element hospital : hospitals.values()) {
            if (!hospital.getAttribute("id").equals(d.getAttribute("hospital"))) {
                out.append("<hospitalList>").append(hospitalInfo(hospital)).append("</hospitalList>");
            }
        }
        // The signature URL points back at this server's /signs/ path, so handle serves it as an
        // image; with no signature the element is left out.
        out.append(el("userSign", c.signId == null ? null : base + "/signs/" + c.signId + ".png"))
                .append(el("locaMobile", d.getAttribute("mobile"))).append(el("localAdvice", d.getAttribute("advice")))
                .append(el("startTime", format(c.created, "yyyy-MM-dd HH:mm:ss")))
                .append(el("beTransfered", c.state.equals("PRE_TRANSFER")))
                .append(el("hasTransfered", c.transferTo != null));
        Map<String, Integer> flags = flags(c.state);
        // Only these four of the flags go into update info.
        for (String flag : new String[]{"processBeWaiting", "processBeRunning", "processBeDone", "processBeError"}) {
            out.append(el(flag, flags.get(flag)));
        }
        return out.append(el("transferedHospitalId", c.transferTo)).toString();
    }

    /**
     * The case's fetal-heart-rate record as the app reads it: Base64 of a zip whose first entry is
     * the record's XML, sampled 240 times a minute from the case's baseline.
     */
    private String record(Case c) throws IOException {
        Element d = c.data;
        String xml;
        // A case marked broken still gets a valid zip, but its entry holds plain text in place of
        // XML.
        if ("broken".equals(d.getAttribute("record"))) {
            xml = "the recording was cut off";
        } else {
            int baseline = Integer.parseInt(d.getAttribute("baseline"));
            // Four samples a second, 240 a minute, so a 20-minute record has 4800 values in each
            // series.
            int samples = Integer.parseInt(d.getAttribute("minutes")) * 240;
            StringBuilder fhr1 = new StringBuilder();
            StringBuilder fhr2 = new StringBuilder();
            StringBuilder uc = new StringBuilder();
            StringBuilder flag = new StringBuilder();
            for (int i = 0; i < samples; i++) {
                String sep = i == 0 ? "" : ",";
                // The first heart rate swings 8 beats around the baseline and the second 6 beats
                // around ten below it; with baseline 140, fhr1 stays within 132 to 148 and fhr2
                // within 124 to 136.
                fhr1.append(sep).append(baseline + (int) Math.round(8 * Math.sin(i / 40.0)));
                fhr2.append(sep).append(baseline - 10 + (int) Math.round(6 * Math.cos(i / 50.0)));
                // Contractions stay between 10 and 50: the negative half of the sine is clamped to
                // 0, giving a flat 10 there.
                uc.append(sep).append(10 + (int) Math.round(40 * Math.max(0, Math.sin(i / 120.0))));
                // A mark of 64 falls at samples 100, 300, 500 and so on, once every 200 samples.
                flag.append(sep).append(i % 200 == 100 ? 64 : 0);
            }
            xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><HistoricalData>" + el("Name", d.getAttribute("name"))
                    + el("Week", d.getAttribute("week")) + el("fhr1", fhr1) + el("fhr2", fhr2) + el("uc", uc)
                    + el("flag", flag) + el("startTime", format(c.created, "yyyy-MM-dd HH:mm:ss"))
                    + el("monitorTime", d.getAttribute("minutes")) + "</HistoricalData>";
        }
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        // The zip holds one entry named after the case id; closing the stream before reading the
        // bytes writes the zip's end records.
        try (ZipOutputStream zip = new ZipOutputStream(zipped)) {
            zip.putNextEntry(new ZipEntry(d.getAttribute("id") + ".xml"));
            zip.write(xml.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return Base64.getEncoder().encodeToString(zipped.toByteArray());
    }

    /**
     * Builds the login reply: the doctor's user info, then one hospitalUserSigns per child element
     * of the doctor, the local hospitals of areas belonging to the doctor's hospital, and every
     * other hospital as a remote one.
     */
    private String femInfos(Element doctor) {
        StringBuilder out = new StringBuilder("<userInfo>");
        Element hospital = hospitals.get(doctor.getAttribute("hospitalId"));
        out.append(el("id", doctor.getAttribute("id"))).append(el("hospitalId", hospital.getAttribute("id")))
                .append(el("hospitalName", hospital.getAttribute("title"))).append(el("realName", doctor.getAttribute("realName")))
                .append(el("userName", doctor.getAttribute("userName")))
                .append(el("remoteDoctor", doctor.getAttribute("remoteDoctor"))).append(el("localDoctor", doctor.getAttribute("localDoctor")))
                .append("</userInfo>");
        for (Element sign : children(doctor)) {
            // serialName carries the full image URL on this server, while originalName is only the
            // file name.
            out.append("<hospitalUserSigns>").append(el("id", sign.getAttribute("id"))).append(el("directory", "signs"))
                    .append(el("originalName", sign.getAttribute("id") + ".png"))
                    .append(el("serialName", base + "/signs/" + sign.getAttribute("id") + ".png"))
                    .append(el("signName", sign.getAttribute("signName"))).append(el("suffix", "png"))
                    .append(el("userId", doctor.getAttribute("id"))).append("</hospitalUserSigns>");
        }
        for (Element area : areas) {
            if (area.getAttribute("for").equals(hospital.getAttribute("id"))) {
                for (Element local : children(area)) {
                    out.append("<localHospitalInfo>").append(el("id", local.getAttribute("id")))
                            .append(el("title", local.getAttribute("name"))).append("</localHospitalInfo>");
                }
            }
        }
        for (Element remote : hospitals.values()) {
            if (!remote.getAttribute("id").equals(hospital.getAttribute("id"))) {
                out.append("<remoteHospitalInfo>").append(hospitalInfo(remote)).append("</remoteHospitalInfo>");
            }
        }
        return out.toString();
    }

    private static String hospitalInfo(Element hospital) {
        return el("id", hospital.getAttribute("id")) + el("title", hospital.getAttribute("title"));
    }

    /**
     * Returns a flat tree: each area of the hospital as a row with pId 0 and beArea 1, followed by
     * its local hospitals with pId set to the area id; an area with two hospitals gives three
     * rows, and no match gives an empty reply.
     */
    private String localHospitals(String hospitalId) {
        StringBuilder out = new StringBuilder();
        for (Element area : areas) {
            if (!area.getAttribute("for").equals(hospitalId)) {
                continue;
            }
            out.append("<return>").append(el("id", area.getAttribute("id"))).append(el("pId", "0"))
                    .append(el("name", area.getAttribute("name"))).append(el("beArea", "1")).append(el("beHospital", "0"))
                    .append("</return>");
            for (Element local : children(area)) {
                out.append("<return>").append(el("id", local.getAttribute("id"))).append(el("pId", area.getAttribute("id")))
                        .append(el("name", local.getAttribute("name"))).append(el("beArea", "0")).append(el("beHospital", "1"))
                        .append("</return>");
            }
        }
        return out.toString();
    }

    /**
     * Terms whose parentId is "0" are classes at level 1 and carry their own expression as
     * classified; others are level 2 with classified empty. orderNum counts only the terms of this
     * scope, from 0.
     */
    private String tree(String scope) {
        StringBuilder out = new StringBuilder();
        int order = 0;
        for (Element term : terms) {
            if (term.getAttribute("scope").equals(scope)) {
                boolean isClass = "0".equals(term.getAttribute("parentId"));
                out.append("<return>").append(el("id", term.getAttribute("id"))).append(el("parentId", term.getAttribute("parentId")))
                        .append(el("classified", isClass ? term.getAttribute("expression") : ""))
                        .append(el("scope", scope)).append(el("expression", term.getAttribute("expression")))
                        .append(el("levelNum", isClass ? 1 : 2)).append(el("orderNum", order++)).append("</return>");
            }
        }
        return out.toString();
    }

    /**
     * Every known signature gets the same drawing, a blue oval on white 120 by 48; an unknown id
     * gives null, which handle turns into a 404.
     */
    private byte[] signImage(String signId) throws IOException {
        for (Element doctor : doctors) {
            for (Element sign : children(doctor)) {
                if (sign.getAttribute("id").equals(signId)) {
                    BufferedImage image = new BufferedImage(120, 48, BufferedImage.TYPE_INT_RGB);
                    Graphics2D g = image.createGraphics();
                    g.setColor(Color.WHITE);
                    g.fillRect(0, 0, 120, 48);
                    g.setColor(new Color(0x1e6fd9));
                    g.fillOval(10, 8, 100, 32);
                    g.dispose();
                    ByteArrayOutputStream png = new ByteArrayOutputStream();
                    ImageIO.write(image, "png", png);
                    return png.toByteArray();
                }
            }
        }
        return null;
    }

    private Element localHospital(String id) {
        for (Element area : areas) {
            for (Element local : children(area)) {
                if (local.getAttribute("id").equals(id)) {
                    return local;
                }
            }
        }
        throw new IllegalStateException("no local hospital " + id);
    }

    // ---- XML helpers ----

    private static Document parse(InputStream in) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder().parse(in);
    }

    /**
     * Only element children are kept, so whitespace text between tags never shows up as a
     * parameter or data entry.
     */
    static List<Element> children(Element parent) {
        List<Element> list = new ArrayList<>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                list.add((Element) n);
            }
        }
        return list;
    }

    /**
     * A missing parameter reads as an empty string, which the lookups and comparisons then treat
     * as matching nothing.
     */
    private static String text(Element e) {
        return e == null ? "" : e.getTextContent();
    }

    /**
     * Turns a structure parameter into child name and text pairs; a repeated child name keeps the
     * last text, and a missing parameter gives an empty map.
     */
    private static Map<String, String> fields(Element e) {
        Map<String, String> map = new LinkedHashMap<>();
        if (e != null) {
            for (Element child : children(e)) {
                map.put(child.getLocalName(), child.getTextContent());
            }
        }
        return map;
    }

    private static String attr(Element e, String name) {
        return e.hasAttribute(name) ? e.getAttribute(name) : null;
    }

    /** An element with its text; a null value is left out, as the client expects. */
    static String el(String name, Object value) {
        // Only ampersand and angle brackets are escaped, which is enough for element text.
        return value == null ? "" : "<" + name + ">" + esc(String.valueOf(value)) + "</" + name + ">";
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String format(Date date, String pattern) {
        // A new formatter each call, since SimpleDateFormat instances are not meant to be shared
        // between threads.
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    private static String dateTime(Date date) {
        // ISO date-time with milliseconds and the zone offset, such as "+08:00", or "Z" for UTC.
        return format(date, "yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
    }
}
