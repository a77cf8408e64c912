/*
 * Shows a patient's details and the case's process state for one EMR record, and lets the user add
 * the record to favourites or remove it through a LikeButton. Once the view exists, loadData asks
 * the EmrDetailPresenter to load details. The presenter reads the record back through
 * getEmrInstance and getUpInfo and pushes results into the show and set methods here. The record
 * and its update info arrive only through setData, so they stay null until a caller sets them.
 * Favourite results update the LikeButton, the host CaseActivity's follow state and the activity
 * result.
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

import com.cysaria.fetalmonitor.R;
import com.cysaria.fetalmonitor.presenter.BasePresenter;
import com.cysaria.fetalmonitor.presenter.EmrDetailPresenter;
import com.cysaria.fetalmonitor.mvp.view.PatientInfoView;
import com.cysaria.fetalmonitor.ui.activity.CaseActivity;
import com.cysaria.fetalmonitor.utils.ProcessStatusUtil;
import com.cysaria.fetalmonitor.widget.custom.LabelView;
import com.cysaria.fetalmonitor.widget.custom.ToastUtils;
import com.cysaria.fetalmonitor.widget.followbutton.LikeButton;
import com.cysaria.fetalmonitor.widget.followbutton.LikeListener;
import com.cysaria.ksoap.client.fem.entity.EmrInstanceBO;
import com.cysaria.ksoap.client.fem.entity.FEMUpdInfo;

public class PatientInfoFragment extends BaseFragment
        implements View.OnClickListener, PatientInfoView, LikeListener {
    private TextView nameText;
    private TextView sexText;
    private TextView ageText;
    private TextView gestationalWeeksText;
    private TextView signDepartmentsText;
    private TextView hospitalPhoneText;
    private TextView subscribeDateText;
    private TextView startTimeText;
    private TextView medicalHistoryText;
    /**
     * Set only by setData and handed as is to the presenter on each favourite click and each
     * getter call.
     */
    private EmrInstanceBO emrInstance;
    private FEMUpdInfo upInfo;
    private LikeButton likeButton;
    private ImageView humanPicView;
    private LabelView labelView;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_human_info, container, false);
    }

    /**
     * Views must be looked up before listeners are bound, because bindListeners dereferences
     * likeButton and humanPicView. Data is loaded last so that presenter callbacks find the views
     * already in place.
     */
    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        bindListeners();
        loadData();
    }

    private void initViews(View v) {
        labelView  = (LabelView) v.findViewById(R.id.labelview_process_state);
        likeButton = (LikeButton) v.findViewById(R.id.lb_collection);
        humanPicView = (ImageView) v.findViewById(R.id.iv_human_pic);
        nameText = (TextView) v.findViewById(R.id.tv_diagnose_human_name);
        sexText = (TextView) v.findViewById(R.id.tv_diagnose_human_sex);
        ageText = (TextView) v.findViewById(R.id.tv_diagnose_human_age);
        gestationalWeeksText = (TextView) v.findViewById(R.id.tv_diagnose_human_gestational_weeks);
        signDepartmentsText = (TextView) v.findViewById(R.id.tv_diagnose_human_sign_departments);
        hospitalPhoneText = (TextView) v.findViewById(R.id.tv_diagnose_human_hospital_talphone);
        subscribeDateText = (TextView) v.findViewById(R.id.tv_diagnose_human_subscribe_date);
        startTimeText = (TextView) v.findViewById(R.id.tv_diagnose_human_start_time);
        medicalHistoryText = (TextView) v.findViewById(R.id.tv_diagnose_human_medical_history);
    }

    @Override public void onLoadStart() {
    }

    @Override public void onLoadFinish() {

    }

    /**
     * isVisible is false while the fragment is hidden or detached, so a load failure at that time
     * shows no toast.
     */
    @Override public void showLoadError() {
        if (isVisible()) {
            ToastUtils.showError("数据加载失败");
        }
    }

    /**
     * Overridable factory used by providePresenter; its EmrDetailPresenter return type is what
     * makes the casts of presenter elsewhere in this class hold.
     */
    protected EmrDetailPresenter createInfoPresenter() {
        return new EmrDetailPresenter();
    }

    /**
     * The checks run in a fixed priority: voided, done, transferred out, marked for transfer, then
     * running, and the first match wins. For example, info that is both done and transferred out
     * shows the completed label. Each Boolean getter is null-checked before unboxing, and when no
     * branch matches the label keeps its earlier text. The parameter shadows the upInfo field.
     */
    @Override public void showProcessState(FEMUpdInfo upInfo) {
        if(labelView != null) {
            if (ProcessStatusUtil.isProcessBeError(upInfo)) {
                labelView.setText("已作废");
            } else if (ProcessStatusUtil.isProcessBeDone(upInfo)) {
                labelView.setText("已完成");
            } else if (upInfo.getHasTransfered() != null && upInfo.getHasTransfered()) {
                labelView.setText("已转诊");
            } else if (upInfo.getBeTransfered() != null && upInfo.getBeTransfered()) {
                labelView.setText("转诊");
            } else if(ProcessStatusUtil.isProcessBeRunning(upInfo)) {
                labelView.setText("进行中");
            }
        }
    }

    /**
     * Each field is written only when its view exists and the value is non-empty, so a null or
     * empty value leaves whatever text the view already had. Gestational weeks is the one field
     * written whatever its value.
     */
    @Override public void showPatientInfo(String name, String sex, String age,
                                         String gestationalWeeks, String signDepartments,
                                         String hospitalPhone, String subscribeDate, String startTime,
                                         String medicalHistory) {
        if(nameText != null && !TextUtils.isEmpty(name)) {
            nameText.setText(name);
        }

        if(sexText != null && !TextUtils.isEmpty(sex)) {
            sexText.setText(sex);
        }

        if(ageText != null && !TextUtils.isEmpty(age)) {
            ageText.setText(age);
        }

        if(gestationalWeeksText != null) { // 孕周为空时也要赋值
            gestationalWeeksText.setText(gestationalWeeks);
        }

        if(signDepartmentsText != null && !TextUtils.isEmpty(signDepartments)) {
            signDepartmentsText.setText(signDepartments);
        }

        if(hospitalPhoneText != null && !TextUtils.isEmpty(hospitalPhone)) {
            hospitalPhoneText.setText(hospitalPhone);
        }

        if(subscribeDateText != null && !TextUtils.isEmpty(subscribeDate)) {
            subscribeDateText.setText(subscribeDate);
        }

        if(startTimeText != null && !TextUtils.isEmpty(startTime)) {
            startTimeText.setText(startTime);
        }

        if(medicalHistoryText != null && !TextUtils.isEmpty(medicalHistory)) {
            medicalHistoryText.setText(medicalHistory);
        }
    }

    @Override public void setLiked(boolean isLiked) {
        if(likeButton != null) {
            likeButton.setLiked(isLiked);
        }
    }

    @Override public FEMUpdInfo getUpInfo() {
        return upInfo;
    }

    /**
     * Result code 103 tells the launching activity that the favourite state changed. The cast
     * assumes the host is CaseActivity and throws ClassCastException for any other host.
     */
    @Override public void onAddCollectionSuccess() {
        getActivity().setResult(103);
        CaseActivity caseActivity = (CaseActivity) getActivity();
        caseActivity.setFollowState(true);
        ToastUtils.showSuccess("已添加到收藏夹");
    }

    /**
     * Puts the button back to not liked, so it does not show a favourite that was not saved.
     */
    @Override public void onAddCollectionFailed() {
        if(likeButton != null) {
            likeButton.setLiked(false);
        }
    
        ToastUtils.showError("添加到收藏夹失败,请稍后尝试");
    }

    @Override public void onNetworkError() {
    }

    /**
     * Adding goes through the presenter's checkEmr with the current record, which is null if
     * setData was never called.
     */
    @Override public void onAddCollectionClick(LikeButton likeButton) {
        ((EmrDetailPresenter) presenter).checkEmr(emrInstance);
    }

    @Override public void onRemoveCollectionSuccess() {
        getActivity().setResult(103);
        CaseActivity caseActivity = (CaseActivity) getActivity();
        caseActivity.setFollowState(false);
        ToastUtils.showSuccess("已取消收藏");
    }

    /**
     * Restores the liked state, since the record is still a favourite after a failed removal.
     */
    @Override public void onRemoveCollectionFailed() {
        if(likeButton != null) {
            likeButton.setLiked(true);
        }
    
        ToastUtils.showError("取消收藏失败,请稍后尝试");
    }

    /**
     * Removal calls checkEmrUpdate rather than checkEmr; what each does with the record is decided
     * in the presenter.
     */
    @Override public void onRemoveCollectionClick(LikeButton likeButton) {
        ((EmrDetailPresenter) presenter).checkEmrUpdate(emrInstance);
    }

    @Override public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_human_pic:
                break;
            default:
        }
    }

    private void bindListeners() {
        likeButton.setOnLikeListener(this);
        humanPicView.setOnClickListener(this);
    }

    /**
     * The cast holds because providePresenter returns the EmrDetailPresenter built by
     * createInfoPresenter.
     */
    private void loadData() {
        ((EmrDetailPresenter)presenter).loadDetail();
    }

    @Override public EmrInstanceBO getEmrInstance() {
        return emrInstance;
    }

    /**
     * Null-checked so that the presenter may call it before onViewCreated has looked up the
     * button.
     */
    @Override public void setLikeEnabled(boolean enabled) {
        if(likeButton != null) {
            likeButton.setEnabled(enabled);
        }
    }

    /**
     * Same effect as setLiked, but it is not part of the view interface, so other classes can call
     * it directly on this fragment type.
     */
    public void setLikedState(boolean like) {
        if(likeButton != null) {
            likeButton.setLiked(like);
        }
    }

    @Override protected String provideTitle() {
        return "就诊人信息";
    }

    @Override protected BasePresenter providePresenter() {
        return createInfoPresenter();
    }

    /**
     * Nothing else fills these fields, so they must be set before the presenter reads them through
     * the getters; both values are kept by reference.
     */
    public void setData(EmrInstanceBO emr, FEMUpdInfo up) {
        emrInstance = emr;
        upInfo = up;
    }
}
