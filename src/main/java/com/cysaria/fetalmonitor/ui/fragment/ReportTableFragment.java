/*
 * Displays the report sheet for one case. The EmrInstanceBO and FEMUpdInfo are handed in through
 * setReportData and exposed again through the ReportView getters. After onViewCreated binds the
 * views, it asks the SignPresenter to loadSignAndUpd. showReport fills the text views from both
 * objects and starts a Picasso load of the doctor's signature image. A failed signature load sets
 * signFailed. While the fragment is resumed it listens on the EventBus, so switching to the report
 * tab shows a toast about that failure.
 */
package com.cysaria.fetalmonitor.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.cysaria.fetalmonitor.R;
import com.cysaria.fetalmonitor.application.FetalMonitorApplication;
import com.cysaria.fetalmonitor.bean.CasePagerChangeEvent;
import com.cysaria.fetalmonitor.presenter.BasePresenter;
import com.cysaria.fetalmonitor.presenter.SignPresenter;
import com.cysaria.fetalmonitor.mvp.view.ReportView;
import com.cysaria.fetalmonitor.widget.custom.ToastUtils;
import com.cysaria.ksoap.client.fem.entity.EmrInstanceBO;
import com.cysaria.ksoap.client.fem.entity.FEMHospitalInfo;
import com.cysaria.ksoap.client.fem.entity.FEMUpdInfo;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ReportTableFragment extends BaseFragment implements ReportView {
    /**
     * Set by ReportTableImageCallback when the signature image fails. It is never reset in this
     * class, so once true it stays true for this fragment instance.
     */
    boolean signFailed = false;
    /**
     * Case data stored by setReportData and returned by getEmrInstance. Both this field and
     * updInfo stay null until setReportData is called.
     */
    private EmrInstanceBO emrInstance;
    private FEMUpdInfo updInfo;
    private TextView localHospitalNameView;
    private TextView remoteHospitalNameView;
    private TextView updateTimeView;
    private TextView patientNameView;
    private TextView patientSexView;
    private TextView patientAgeView;
    private TextView gestationalWeekView;
    private TextView processCreateTimeView;
    private TextView reasonView;
    private TextView findingView;
    private TextView lastDiagnoseView;
    private ImageView doctorSignImageView;

    @Override
    protected String provideTitle() {
        // The same literal is the tab tag that onMessageHandle compares against, so changing one
        // without the other stops the failure toast.
        return "报告单";
    }

    @Override
    protected BasePresenter providePresenter() {
        // Delegates to newPresenter, so a subclass that overrides newPresenter changes the
        // presenter used here.
        return newPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_report_table, container, false);
    }

    /**
     * Delivered only between onResume and onPause, while the fragment is registered. The toast
     * shows only for a non-empty tag equal to the title, ignoring case, and only after a signature
     * failure. For example, the report tag with signFailed false cancels any current toast
     * instead.
     */
    @Subscribe
    public void onMessageHandle(CasePagerChangeEvent event) {
        String tab = event.getCasePagerTag();
        if (TextUtils.isEmpty(tab) || !"报告单".equalsIgnoreCase(tab) || !signFailed) {
            ToastUtils.cancel();
            return;
        }
        ToastUtils.show("签名图片加载失败");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering in onResume and unregistering in onPause keeps the calls paired, because
        // EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadFinish() {

    }

    @Override
    public void onLoadError() {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before the report load is requested, since showReport writes into them
        // and would fail on unbound fields.
        this.initViews(view);
        this.initListeners();
        this.loadReportData();
    }

    @Override
    public void showReport(EmrInstanceBO emrInstance, FEMUpdInfo updInfo) {
        // Each value falls back to an empty string when missing, so its label still shows with
        // nothing after it. For example, a null getHumanAge leaves patientAgeView with only the
        // age label. Both arguments must be non-null.
        String localHospitalName = TextUtils.isEmpty(emrInstance.getInfoHospitalName()) ? "" : emrInstance.getInfoHospitalName();
        String patientName = TextUtils.isEmpty(emrInstance.getHumanRealName()) ? "" : emrInstance.getHumanRealName();
        String sex = TextUtils.isEmpty(emrInstance.getHumanSex()) ? "" : emrInstance.getHumanSex();
        String age = TextUtils.isEmpty(emrInstance.getHumanAge()) ? "" : emrInstance.getHumanAge();
        String gestationalWeek = TextUtils.isEmpty(updInfo.getHumanGestationalWeek()) ? "" : updInfo.getHumanGestationalWeek();
        String doctorName = TextUtils.isEmpty(emrInstance.getInfoHospitalName()) ? "" : emrInstance.getInfoHospitalName();
        String doctorMobile = TextUtils.isEmpty(updInfo.getLocaMobile()) ? "" : updInfo.getLocaMobile();
        String processCreateTime = TextUtils.isEmpty(emrInstance.getProcessCreateTimeString()) ? "" : emrInstance.getProcessCreateTimeString();
        String visitDate = TextUtils.isEmpty(updInfo.getStartTime()) ? "" : updInfo.getStartTime();
        String reason = TextUtils.isEmpty(updInfo.getLocalAdvice()) ? "" : updInfo.getLocalAdvice();
        String finding = TextUtils.isEmpty(updInfo.getFinding()) ? "" : updInfo.getFinding();
        String lastDiagnose = TextUtils.isEmpty(updInfo.getLastDiagnosis()) ? "" : updInfo.getLastDiagnosis();

        String updateTime = TextUtils.isEmpty(emrInstance.getProcessUpdateTimeString()) ? "" : emrInstance.getProcessUpdateTimeString();

        // The remote name comes from the application's FEM user info in three cases: no transfer
        // flag set to true, a null hospital list or an empty one. When that user info is absent,
        // the name stays empty. Otherwise the list is searched case-insensitively for
        // getTransferedHospitalId. For example, id "H1" matches an entry with id "h1" and takes
        // its title, and with no match the name stays empty.
        String remoteHospitalName = "";
        if ((updInfo.getHasTransfered() == null || !updInfo.getHasTransfered()) || updInfo.getHospitalList() == null || updInfo.getHospitalList().size() <= 0) {
            if (FetalMonitorApplication.getInstance().getFemInfos() == null || FetalMonitorApplication.getInstance().getFemInfos().getFemUserInfo() == null) {
                remoteHospitalName = "";
            } else {
                remoteHospitalName = FetalMonitorApplication.getInstance().getFemInfos().getFemUserInfo().getHospitalName();
            }
        } else {
            List<FEMHospitalInfo> hospitalInfos = updInfo.getHospitalList();
            String hospitalId = updInfo.getTransferedHospitalId();
            for (FEMHospitalInfo hospitalInfo : hospitalInfos) {
                if (hospitalInfo.getId().equalsIgnoreCase(hospitalId)) {
                    remoteHospitalName = hospitalInfo.getTitle();
                    break;
                }
            }
        }

        // The suffixes mark the local and remote hospital, so an empty name leaves only the suffix
        // on screen.
        this.localHospitalNameView.setText(localHospitalName + "(本地)");
        this.remoteHospitalNameView.setText(remoteHospitalName + "(远程)");
        this.patientNameView.setText("姓名:" + patientName);
        this.patientSexView.setText("性别:" + sex);
        this.patientAgeView.setText("年龄:" + age);
        this.gestationalWeekView.setText("孕周:" + gestationalWeek);
        this.processCreateTimeView.setText("预约时间:" + processCreateTime);
        this.reasonView.setText(reason);
        this.findingView.setText(finding);
        this.lastDiagnoseView.setText(lastDiagnose);
        this.updateTimeView.setText(updateTime);
        // The signature loads only when its location string is non-empty. On failure Picasso shows
        // ic_loading_error, and ReportTableImageCallback sets signFailed.
        if (!TextUtils.isEmpty(updInfo.getUserSign())) {
            Picasso.with(getActivity()).load(updInfo.getUserSign()).error(R.drawable.ic_loading_error).into(this.doctorSignImageView, new ReportTableImageCallback(this));
        }
    }

    @Override
    public EmrInstanceBO getEmrInstance() {
        return emrInstance;
    }

    @Override
    public FEMUpdInfo getUpdInfo() {
        return updInfo;
    }

    protected SignPresenter newPresenter() {
        // Returns a new SignPresenter on every call; providePresenter relies on it.
        return new SignPresenter();
    }

    public void setReportData(EmrInstanceBO emrInstanceBO, FEMUpdInfo updInfo) {
        // Only stores the references. Text already on screen is not updated until showReport runs
        // again.
        this.emrInstance = emrInstanceBO;
        this.updInfo = updInfo;
    }

    private void initViews(View rootView) {
        // Each id must exist in fragment_report_table, or the view stays null and the later
        // setText or Picasso target call fails.
        this.localHospitalNameView = (TextView) rootView.findViewById(R.id.tv_report_local_hospital_name);
        this.remoteHospitalNameView = (TextView) rootView.findViewById(R.id.tv_report_remote_hospital_name);
        this.updateTimeView = (TextView) rootView.findViewById(R.id.tv_report_updata_time);
        this.patientNameView = (TextView) rootView.findViewById(R.id.tv_patient_name);
        this.patientSexView = (TextView) rootView.findViewById(R.id.tv_patient_sex);
        this.patientAgeView = (TextView) rootView.findViewById(R.id.tv_patient_age);
        this.gestationalWeekView = (TextView) rootView.findViewById(R.id.tv_patient_gestational_week);
        this.processCreateTimeView = (TextView) rootView.findViewById(R.id.tv_patient_process_create_time);
        this.reasonView = (TextView) rootView.findViewById(R.id.tv_patient_reason);
        this.findingView = (TextView) rootView.findViewById(R.id.tv_patient_finding);
        this.lastDiagnoseView = (TextView) rootView.findViewById(R.id.tv_patient_last_diagnose);
        this.doctorSignImageView = (ImageView) rootView.findViewById(R.id.iv_doctor_sign_name_pic);
    }

    private void initListeners() {
    }

    private void loadReportData() {
        ((SignPresenter) presenter).loadSignAndUpd();
    }
}
