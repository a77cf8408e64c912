/*
 * Drives the case screen through scenarios that each open a case by id with `openCase` and then
 * act on its views, menu items and dialogs. Results are checked on screen, in `CaseDao`, and in
 * the case records that `soap.caseById` returns, whose `state`, `transferTo`, `finding` and
 * `signId` the screen's actions change. Waits go through `until` with a label, so asynchronous
 * loads, uploads and redraws settle before a test asserts.
 */
package com.cysaria.fetalmonitor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cysaria.fetalmonitor.AppHarness;
import com.cysaria.fetalmonitor.R;
import com.cysaria.fetalmonitor.a.CaseDao;
import com.cysaria.fetalmonitor.utils.StoragePaths;
import com.cysaria.fetalmonitor.utils.UserInfoPrefs;
import com.cysaria.fetalmonitor.widget.custom.MaterialTabHost;
import com.cysaria.fetalmonitor.widget.materialdesign.widgets.DialogFragment;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The case screen: the patient, the chart, following, the case actions and the report. */
@RunWith(RobolectricTestRunner.class)
public class CaseScreenTest extends AppHarness {
    /**
     * JUnit makes a new instance for each test method, so each test logs in afresh, then reuses
     * this screen for every case it opens.
     */
    private MainActivity main;

    /**
     * Passes `caseOf(id)` as "intent_object" and returns only once `ll_content_container` is
     * visible, so callers start from a loaded case.
     */
    private CaseActivity openCase(String id) {
        if (main == null) {
            main = loggedInMain();
        }
        CaseActivity screen = launch(new Intent(main, CaseActivity.class).putExtra("intent_object", caseOf(id)));
        until("the case", () -> screen.findViewById(R.id.ll_content_container).getVisibility() == View.VISIBLE);
        return screen;
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * The 100 ms idle lets the dialog fragment attach before it is looked up by tag; if no
     * fragment has that tag, the lookup returns null and the test fails on it.
     */
    private static void accept(CaseActivity screen, String tag) {
        // Waits out the dialog fragment's attachment before the lookup below.
        idleFor(100);
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
        // Presses the dialog's "确定" button, which confirms the action.
        clickText(dialog.getDialog().getWindow().getDecorView(), "确定");
    }

    @Test
    public void thePatientTabShowsTheCase() {
        CaseActivity screen = openCase("e5");
        assertEquals("孙悦的病例", text(screen, R.id.tv_title));
        assertEquals("孙悦", text(screen, R.id.tv_diagnose_human_name));
        assertEquals("37", text(screen, R.id.tv_diagnose_human_gestational_weeks));
        assertEquals("13800000005", text(screen, R.id.tv_diagnose_human_hospital_talphone));
        assertEquals("需上级医院会诊", text(screen, R.id.tv_diagnose_human_medical_history));
        // The process-state label shows the case's transfer status.
        assertEquals("已转诊", ((com.cysaria.fetalmonitor.widget.custom.LabelView) screen.findViewById(R.id.labelview_process_state)).getText());
        // a case not done offers the report form
        assertNotNull(screen.findViewById(R.id.et_diagnose_analysis));
        // the tab bar is orange, its indicator white
        MaterialTabHost tabs = screen.findViewById(R.id.th_diagnose);
        assertEquals(Color.parseColor("#ec6f1a"), ((ColorDrawable) tabs.getBackground()).getColor());
        // `defaultColor` is read by reflection, since the test has no public getter for the
        // indicator colour.
        assertEquals(Color.WHITE, (int) ReflectionHelpers.getField(tabs, "defaultColor"));
    }

    @Test
    public void theChartTabDrawsTheRecordAndShowsTheFailureOfABrokenOne() {
        CaseActivity screen = openCase("e1");
        SubsamplingScaleImageView chart = screen.findViewById(R.id.subiv_fem);
        // The chart view's tag stays null until a chart is drawn, and then holds the PNG's path,
        // named after the record p1 in `CHART_DIR`.
        until("the chart", () -> chart.getTag() != null);
        assertEquals(new File(StoragePaths.CHART_DIR, "p1.png").getPath(), chart.getTag());
        assertTrue(new File((String) chart.getTag()).length() > 0);
        assertTrue(chart.isZoomEnabled());

        CaseActivity broken = openCase("e6");
        SubsamplingScaleImageView failed = broken.findViewById(R.id.subiv_fem);
        // Case e6's record cannot be drawn; a view with zoom disabled and a null tag marks the
        // failure image.
        idleFor(500);
        until("the failure image", () -> !failed.isZoomEnabled());
        assertEquals(null, failed.getTag());
        // a tap tries again
        failed.performClick();
        // The retry fails the same way, so the failure image comes back.
        until("the retry", () -> !failed.isZoomEnabled());
    }

    @Test
    public void followingKeepsTheCaseInTheFavourites() {
        CaseActivity screen = openCase("e1");
        // The follow menu item stores the case in `CaseDao` and reports it with a toast.
        menu(screen, R.id.action_follow);
        assertEquals("e1", CaseDao.loadAll().get(0).getId());
        assertEquals("病例已添加进入收藏夹", latestToast());
        // the patient tab's like button agrees, and unfollows
        screen.findViewById(R.id.lb_collection).performClick();
        // The like button removes the same entry the menu added, and the menu then adds it back
        // once, not twice.
        assertTrue(CaseDao.loadAll().isEmpty());
        menu(screen, R.id.action_follow);
        assertEquals(1, CaseDao.loadAll().size());
    }

    @Test
    public void transferAndCancelTheTransfer() {
        CaseActivity screen = openCase("e1");
        menu(screen, R.id.action_transfer);
        // The transfer item opens a list of hospitals; picking the first one sends the transfer
        // and closes the case screen.
        ShadowAlertDialog hospitals = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("省人民医院", hospitals.getItems()[0].toString());
        hospitals.clickOnItem(0);
        until("the transfer", screen::isFinishing);
        // The transfer marks the case `BE_TRANSFER` and records the chosen hospital.
        assertEquals("BE_TRANSFER", soap.caseById("e1").state);
        assertEquals("h2", soap.caseById("e1").transferTo);

        CaseActivity transferred = openCase("e1");
        // its report page warns that no report can be made (the page is chosen as a tapped tab
        // chooses it; the host's tab host tags every tab 0, so it turns back to the first page at
        // once, which closes the warning)
        transferred.selectPage(2);
        // The warning dialog's text is read from its decor view.
        assertTrue(screenText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("该病例已经转诊至其他医院"));
        menu(transferred, R.id.action_cancel_transfer);
        // Cancelling is confirmed by its toast, and the case returns to `RUNNING`.
        until("the cancel", () -> "取消转诊成功".equals(latestToast()));
        assertEquals("RUNNING", soap.caseById("e1").state);
    }

    @Test
    public void reDiagnoseAndVoidAskFirst() {
        CaseActivity done = openCase("e3");
        // The menu item only asks; the state stays `DONE` until the warning dialog is accepted.
        menu(done, R.id.action_process_reset);
        assertEquals("DONE", soap.caseById("e3").state);
        accept(done, "WarningProcessResetDialog");
        until("the re-diagnosis", () -> "RUNNING".equals(soap.caseById("e3").state));

        CaseActivity running = openCase("e7");
        // Voiding also asks first; once accepted, the case becomes `ERROR` and the screen closes.
        menu(running, R.id.action_blank_out);
        accept(running, "WarningBlankOutDialog");
        until("the void", running::isFinishing);
        assertEquals("ERROR", soap.caseById("e7").state);
    }

    @Test
    public void aReportIsWrittenSignedAndShown() {
        CaseActivity screen = openCase("e1");
        View create = screen.findViewById(R.id.btn_snapshot_create);
        // With no analysis written, the create button only shows the empty-analysis warning and
        // the case stays `RUNNING`.
        create.performClick();
        idleFor(100);
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("EmptyAnalysisWarningDialog") != null);
        assertEquals("RUNNING", soap.caseById("e1").state);

        ((EditText) screen.findViewById(R.id.et_diagnose_analysis)).setText("胎心基线正常");
        ((EditText) screen.findViewById(R.id.et_diagnose_doctor_propose)).setText("NST反应型");
        // Picks the second signature in the chooser, which the saved report records as s2.
        screen.findViewById(R.id.btn_doctor_sign_name_choose).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        create.performClick();
        // Submitting the report sets the case `DONE` and stores the analysis as `finding`.
        until("the report", () -> "DONE".equals(soap.caseById("e1").state));
        assertEquals("胎心基线正常", soap.caseById("e1").finding);
        assertEquals("s2", soap.caseById("e1").signId);

        // the case screen reloads as done, and its report opens on the report screen
        until("the report tab", () -> screen.findViewById(R.id.tv_patient_finding) != null
                && "胎心基线正常".contentEquals(((TextView) screen.findViewById(R.id.tv_patient_finding)).getText()));
    }

    @Test
    public void aReDiagnosedReportKeepsTheSignItShows() {
        // The default signature is s2, yet the report re-submitted for e3 keeps s1, the signature
        // its form already shows.
        UserInfoPrefs.putString("key_default_sign_name_id", "s2");
        // the done case e3, signed s1, taken back for a new diagnosis
        soap.caseById("e3").state = "RUNNING";
        CaseActivity screen = openCase("e3");
        // Waits until the form holds the earlier analysis, so the create button submits that text.
        until("the report form", () -> screen.findViewById(R.id.et_diagnose_analysis) != null
                && ((EditText) screen.findViewById(R.id.et_diagnose_analysis)).getText().length() > 0);
        screen.findViewById(R.id.btn_snapshot_create).performClick();
        until("the report", () -> "DONE".equals(soap.caseById("e3").state));
        assertEquals("s1", soap.caseById("e3").signId);
    }

    @Test
    public void theReportScreenShowsTheTableAndTheChart() {
        CaseActivity screen = openCase("e3");
        // Waits until the done case's report table is on screen before opening the report screen.
        until("the report table", () -> screen.findViewById(R.id.tv_patient_last_diagnose) != null);
        // The report screen takes both the case and the update info for e3's record p3.
        Intent report = new Intent(screen, ReportActivity.class)
                .putExtra("intent_emr_instance", caseOf("e3"))
                .putExtra("intent_fem_upinfo", loadUpdateInfo("e3", "p3"));
        ReportActivity table = launch(report);
        until("the table", () -> "NST反应型".contentEquals(((TextView) table.findViewById(R.id.tv_patient_last_diagnose)).getText()));
        // The right-hand header button swaps the table fragment for the chart fragment.
        table.findViewById(R.id.layout_right).performClick();
        idleFor(100);
        assertFalse(table.getSupportFragmentManager().findFragmentByTag("tag_fragment_table").isVisible());
        assertTrue(table.getSupportFragmentManager().findFragmentByTag("tag_fragment_chart").isVisible());
    }

    @Test
    public void theChartScreenShowsAChartFile() throws Exception {
        CaseActivity screen = openCase("e1");
        SubsamplingScaleImageView chart = screen.findViewById(R.id.subiv_fem);
        until("the chart", () -> chart.getTag() != null);
        // The full-screen chart takes the path the case screen stored in the chart view's tag.
        ChartActivity full = launch(new Intent(screen, ChartActivity.class).putExtra("intent_file_path", (String) chart.getTag()));
        SubsamplingScaleImageView image = full.findViewById(R.id.ssiv_chart);
        assertTrue(new File((String) chart.getTag()).exists());
        assertTrue(image.isZoomEnabled());
    }
}
