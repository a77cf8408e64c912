/*
 * Each test starts a FemService on a port the system picks and stores its WSDL address as the
 * app's SOAP URL. It then clears the shared session cookie and fetches the app's SOAP client, so
 * that every call goes through the same client code the app uses. Tests that need a session log in
 * first. Results are checked through the client's return values and, where a call changes server
 * data, through the server's own fields (caseById, logs). condition builds first-page queries of
 * ten rows, and ids turns a page into its case ids.
 */
package com.cysaria.fetalmonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cysaria.fetalmonitor.application.FetalMonitorApplication;
import com.cysaria.fetalmonitor.chart.FetalChartRenderer;
import com.cysaria.fetalmonitor.utils.Base64ZipUtil;
import com.cysaria.fetalmonitor.utils.UserInfoPrefs;
import com.cysaria.ksoap.client.fem.entity.CondtionInfo;
import com.cysaria.ksoap.client.fem.entity.EmrExpressTerms;
import com.cysaria.ksoap.client.fem.entity.EmrInstanceBO;
import com.cysaria.ksoap.client.fem.entity.FEMInfos;
import com.cysaria.ksoap.client.fem.entity.FEMUpdInfo;
import com.cysaria.ksoap.client.fem.entity.LocalHospitalInfo;
import com.cysaria.ksoap.client.fem.entity.PageEmrInstanceVO;
import com.cysaria.ksoap.client.fem.entity.SnapshotInfoWs;
import com.cysaria.ksoap.client.fem.service.FemWebService;
import com.cysaria.ksoap.client.fem.util.SoapSession;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.FemService;

/** The app's SOAP calls, through FetalMonitorApplication.getSoapClient(), against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SoapServiceTest {
    private FemService server;
    private FemWebService client;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, which url() then reports.
        server = FemService.start(0);
        // The address is stored before the client is fetched below.
        UserInfoPrefs.putString("key_soap_url", server.url() + "?wsdl");
        // The cookie is static and outlives a test, so clearing it makes each test start logged
        // out; callsWithoutASessionAreRefused depends on this.
        SoapSession.sessionCookie = null;
        client = FetalMonitorApplication.getInstance().getSoapClient();
    }

    @After
    public void tearDown() throws Exception {
        // Every test starts its own server, so every test stops it here.
        server.stop();
    }

    /**
     * An empty status applies no status filter; that is how the page test counts all 12 cases.
     */
    private static CondtionInfo condition(String status) {
        CondtionInfo condition = new CondtionInfo();
        condition.setPage(1);
        condition.setRows(10);
        condition.setOrderBy("orderByTime");
        condition.setProcessStatus(status);
        return condition;
    }

    private static List<String> ids(PageEmrInstanceVO page) {
        List<String> ids = new ArrayList<>();
        // A page with no matches has null data, so this check turns that page into an empty list.
        if (page.getData() != null) {
            for (EmrInstanceBO bo : page.getData()) {
                ids.add(bo.getId());
            }
        }
        return ids;
    }

    @Test
    public void loginChecksTheCredentialsAndTheRemoteRight() {
        // A wrong password returns null and leaves no cookie behind.
        assertNull(client.login("zhang", "wrong"));
        assertNull(SoapSession.sessionCookie);

        FEMInfos infos = client.login("zhang", "123456");
        assertEquals("张敏", infos.getFemUserInfo().getRealName());
        assertEquals("h1", infos.getFemUserInfo().getHospitalId());
        assertTrue(infos.getFemUserInfo().getRemoteDoctor());
        assertEquals(2, infos.getHospitalUserSigns().size());
        assertEquals(3, infos.getLocalFEMHospitalInfos().size());
        assertEquals(2, infos.getRemoteFEMHospitalInfos().size());
        // A successful login stores the server's JSESSIONID cookie, which later calls send back.
        assertTrue(SoapSession.sessionCookie.startsWith("JSESSIONID="));

        // The second account logs in but lacks the remote-doctor right.
        assertFalse(client.login("li", "111111").getFemUserInfo().getRemoteDoctor());
    }

    @Test
    public void callsWithoutASessionAreRefused() {
        // Without a cookie, the case list comes back null and a state change reports 0 changed
        // cases.
        assertNull(client.getPageEmrInstanceVO("d1", condition("")));
        assertEquals(Integer.valueOf(0), client.processSetError("e1", "p1", "d1"));
    }

    @Test
    public void casePagesAreFilteredSortedAndCounted() {
        client.login("zhang", "123456");
        PageEmrInstanceVO first = client.getPageEmrInstanceVO("d1", condition(""));
        // With 12 cases and 10 rows a page, there are 2 pages: 10 cases on the first and 2 on the
        // second.
        assertEquals(12, first.getItemCount());
        assertEquals(2, first.getPageCount());
        assertEquals(10, first.getData().size());
        // newest first: today's two cases lead
        assertEquals("e1", first.getData().get(0).getId());
        assertEquals("东城社区医院", first.getData().get(0).getInfoHospitalName());
        assertEquals(Integer.valueOf(1), first.getData().get(0).getProcessBeRunning());
        assertNotNull(first.getData().get(0).getProcessUpdateTime());

        CondtionInfo second = condition("");
        second.setPage(2);
        assertEquals(2, client.getPageEmrInstanceVO("d1", second).getData().size());

        CondtionInfo done = condition("BE_DONE");
        // The expected list fixes the order of the three done cases, not just which cases they
        // are.
        assertEquals(List.of("e3", "e8", "e11"), ids(client.getPageEmrInstanceVO("d1", done)));

        CondtionInfo hospitalAndName = condition("");
        // Both filters apply at once, so only the case from hospital l1 whose name matches
        // remains.
        hospitalAndName.setHospitalIdList("l1");
        hospitalAndName.setHumanRealName("赵");
        assertEquals(List.of("e4"), ids(client.getPageEmrInstanceVO("d1", hospitalAndName)));

        CondtionInfo none = condition("BE_ERROR");
        // No case falls in this range in 2000, so the count is 0 and the data is null rather than
        // empty.
        none.setStartTime("2000-01-01 00:00:00");
        none.setEndTime("2000-01-02 23:59:59");
        PageEmrInstanceVO empty = client.getPageEmrInstanceVO("d1", none);
        assertEquals(0, empty.getItemCount());
        assertNull(empty.getData());
    }

    @Test
    public void processChangesShowOnTheNextPage() {
        client.login("zhang", "123456");
        // Each change returns 1 and moves the case into the list for its new status.
        assertEquals(Integer.valueOf(1), client.processSetError("e7", "p7", "d1"));
        assertTrue(ids(client.getPageEmrInstanceVO("d1", condition("BE_ERROR"))).contains("e7"));
        assertEquals(Integer.valueOf(1), client.processResetBack("p7", "d1", "e7"));
        assertTrue(ids(client.getPageEmrInstanceVO("d1", condition("BE_RUNNING"))).contains("e7"));

        assertEquals(Integer.valueOf(1), client.doTransfer("p9", "e9", "h2", "d1", "h1"));
        assertTrue(ids(client.getPageEmrInstanceVO("d1", condition("BE_TRANSFER"))).contains("e9"));
        assertEquals(Integer.valueOf(1), client.cancelTransfer("p9", "e9"));
        assertFalse(ids(client.getPageEmrInstanceVO("d1", condition("BE_TRANSFER"))).contains("e9"));
        // cancelling again finds no transfer; an unknown case changes nothing
        assertEquals(Integer.valueOf(0), client.cancelTransfer("p9", "e9"));
        assertEquals(Integer.valueOf(0), client.processSetError("e99", "p99", "d1"));
    }

    @Test
    public void snapshotIsStoredAndCompletesTheCase() {
        client.login("zhang", "123456");
        SnapshotInfoWs info = new SnapshotInfoWs();
        info.setEmrInstanceId("e1");
        info.setProcessId("p1");
        info.setUserId("d1");
        info.setUserSignId("s2");
        info.setHospitalId("h1");
        info.setBeTransfered(false);
        info.setFinding("基线正常");
        info.setConclusion("NST反应型");
        // The snapshot call returns a positive value and marks the case DONE on the server.
        assertTrue(client.createSnapshot(info) > 0);
        assertEquals("DONE", server.caseById("e1").state);

        SnapshotInfoWs query = new SnapshotInfoWs();
        query.setEmrInstanceId("e1");
        query.setProcessId("p1");
        query.setUserId("d1");
        query.setUpdateView(true);
        FEMUpdInfo upd = client.loadUpdateInfo(query);
        assertEquals("基线正常", upd.getFinding());
        assertEquals("NST反应型", upd.getLastDiagnosis());
        // The sign id given at creation, s2, comes back as an address ending in its image file.
        assertTrue(upd.getUserSign().endsWith("/signs/s2.png"));
        // The completed case reports processBeDone as 1.
        assertEquals(Integer.valueOf(1), upd.getProcessBeDone());
    }

    @Test
    public void updateInfoCarriesARecordTheRendererDraws() throws Exception {
        client.login("zhang", "123456");
        SnapshotInfoWs query = new SnapshotInfoWs();
        query.setEmrInstanceId("e5");
        query.setProcessId("p5");
        FEMUpdInfo upd = client.loadUpdateInfo(query);
        // Case e5 was transferred to hospital h2, and the update info reports both facts.
        assertTrue(upd.getHasTransfered());
        assertEquals("h2", upd.getTransferedHospitalId());
        assertEquals(2, upd.getHospitalList().size());
        assertEquals("13800000005", upd.getLocaMobile());

        // The record arrives Base64-encoded and compressed; it is unpacked into XML and drawn to a
        // file named after the process, and a non-empty file shows it could be drawn.
        String xml = Base64ZipUtil.decompressBase64(upd.getXmlData());
        String path = FetalChartRenderer.getInstance().generateChart(xml, "p5");
        assertTrue(new java.io.File(path).length() > 0);
    }

    @Test
    public void hospitalsTermsAndLogs() {
        client.login("zhang", "123456");
        List<LocalHospitalInfo> hospitals = client.loadLoclHospitalList("h1");
        assertEquals(5, hospitals.size());
        // The first entry is marked as an area with "1"; the hospital l1 follows it.
        assertEquals("1", hospitals.get(0).getBeArea());
        assertEquals("l1", hospitals.get(1).getId());

        // The "conclusion" tree has three terms, and the second carries the expression that the
        // snapshot test also uses.
        List<EmrExpressTerms> terms = client.showTree("conclusion");
        assertEquals(3, terms.size());
        assertEquals("NST反应型", terms.get(1).getExpression());

        assertEquals(Integer.valueOf(1), client.saveLiesLog("{\"StackTrace\":\"x\"}"));
        // The server stores the log string exactly as it was sent.
        assertEquals(List.of("{\"StackTrace\":\"x\"}"), server.logs);
    }
}
