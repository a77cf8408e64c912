/*
 * Lets a doctor write the diagnosis analysis and the advice for one EMR record, pick a signature
 * and generate the report through an EmrInfoPresenter. The presenter reads the record and the form
 * text through the getters here. It answers through the show, set and on callbacks, which fill
 * fields, show warnings and lock the form once a report exists. The create button's tag switches
 * it from generating a report to opening the finished one in ReportActivity. Templates chosen in
 * TemplateActivity are appended to either text box. While resumed, the fragment listens on
 * EventBus for case page changes and warns when the case has been transferred.
 */
package com.cysaria.fetalmonitor.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.cysaria.fetalmonitor.R;
import com.cysaria.fetalmonitor.bean.CasePagerChangeEvent;
import com.cysaria.fetalmonitor.presenter.BasePresenter;
import com.cysaria.fetalmonitor.presenter.EmrInfoPresenter;
import com.cysaria.fetalmonitor.mvp.view.ReportCreateView;
import com.cysaria.fetalmonitor.ui.activity.CaseActivity;
import com.cysaria.fetalmonitor.ui.activity.ReportActivity;
import com.cysaria.fetalmonitor.ui.activity.TemplateActivity;
import info.hoang8f.widget.FButton;
import com.cysaria.fetalmonitor.widget.custom.ToastUtils;
import com.cysaria.fetalmonitor.widget.materialdesign.views.ButtonFlat;
import com.cysaria.fetalmonitor.widget.materialdesign.widgets.ConfirmDialog;
import com.cysaria.fetalmonitor.widget.materialdesign.widgets.DialogFragment;
import com.cysaria.ksoap.client.fem.entity.EmrInstanceBO;
import com.cysaria.ksoap.client.fem.entity.FEMUpdInfo;
import com.cysaria.ksoap.client.fem.entity.HospitalUserSign;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ReportCreateFragment extends BaseFragment
        implements View.OnClickListener, ReportCreateView {
    /**
     * Both are set only by setData and are passed on to ReportActivity by openReport.
     */
    private EmrInstanceBO emrInstance;
    private FEMUpdInfo upInfo;
    private EditText analysisEdit;
    private ImageView analysisTemplateButton;
    private EditText proposeEdit;
    private ImageView proposeTemplateButton;
    ImageView signImage;
    private ButtonFlat signChooseButton;
    private FButton createButton;
    private ProgressDialog progressDialog;
    /**
     * Stops rapid taps from opening a second template screen. It is cleared in onResume when the
     * user comes back, whether or not a template was chosen.
     */
    private boolean templateOpening;
    private TextView hospitalText;
    private RelativeLayout analysisContainer;
    private RelativeLayout proposeContainer;
    /**
     * The two warning dialogs and the transfer dialog are each built on first use and reused
     * afterwards.
     */
    DialogFragment emptyProposeDialog;
    DialogFragment emptyAnalysisDialog;
    ConfirmDialog transferDialog;
    /**
     * Checked when this page is selected, to decide whether to show the signature load error
     * toast.
     */
    boolean signImageFailed = false;
    
    @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        return inflater.inflate(R.layout.fragment_diagnose, container, false);
    }
    
    private void initViews(View v) {
        hospitalText = (TextView) v.findViewById(R.id.tv_pre_transfer_hospital);
        analysisContainer = (RelativeLayout) v.findViewById(R.id.rl_diagnose_analysis_container);
        analysisEdit = (EditText) v.findViewById(R.id.et_diagnose_analysis);
        analysisTemplateButton = (ImageView) v.findViewById(R.id.iv_analysis_template_choose);
        proposeContainer = (RelativeLayout) v.findViewById(R.id.rl_doctor_propose_container);
        proposeEdit = (EditText) v.findViewById(R.id.et_diagnose_doctor_propose);
        proposeTemplateButton = (ImageView) v.findViewById(R.id.iv_propose_template_choose);
        signImage = (ImageView) v.findViewById(R.id.iv_doctor_sign_name_pic);
        signChooseButton = (ButtonFlat) v.findViewById(R.id.btn_doctor_sign_name_choose);
        createButton = (FButton) v.findViewById(R.id.btn_snapshot_create);
    }
    
    /**
     * Assumes the host is CaseActivity; any other host throws ClassCastException on the cast.
     */
    @Override public void showCaseDetail() {
        CaseActivity caseActivity = (CaseActivity) getActivity();
        caseActivity.reDiagnose();
    }
    
    /**
     * Unregistering here pairs with the register call in onResume, so the fragment is subscribed
     * only while resumed. It is therefore never registered twice, which EventBus rejects with an
     * exception.
     */
    @Override public void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }
    
    @Override public void onNetworkError() {
        ToastUtils.showInfo("未连接网络");
    }
    
    @Override public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        // Coming back from TemplateActivity passes through onResume, which lets the template
        // buttons open a screen again.
        templateOpening = false;
    }
    
    @Override public void onLoadError() {
        if (isVisible()) {
            ToastUtils.showError("加载数据失败");
        }
    }
    
    @Override public void onLoadStart() {
    }
    
    @Override public void onLoadFinish() {
    
    }
    
    /**
     * Reuses the dialog if one is already held. It cannot be cancelled by the back key or by
     * touching outside it, so only hideProgress closes it.
     */
    @Override public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getContext());
        }
        progressDialog.setMessage("诊断报告单生成中");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(3);
        progressDialog.show();
    }
    
    /**
     * Clearing the reference makes the next showProgress build a new dialog.
     */
    @Override public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog.cancel();
            progressDialog = null;
        }
    }
    
    @Override protected String provideTitle() {
        return "生成报告单";
    }
    
    @Override protected BasePresenter providePresenter() {
        return createReportPresenter();
    }
    
    protected EmrInfoPresenter createReportPresenter() {
        return new EmrInfoPresenter();
    }
    
    /**
     * Only a dialog that is still showing is released here; one already dismissed keeps its
     * reference until the fragment goes.
     */
    @Override public void onDestroy() {
        if (transferDialog != null && transferDialog.isShowing()) {
            transferDialog.release();
            transferDialog = null;
        }
        super.onDestroy();
    }
    
    /**
     * The page tag is compared, ignoring case, with the same text that provideTitle returns, so
     * this reacts only when the report page becomes current. For example, selecting this page with
     * hasTransfered true shows the transfer warning, building the dialog once. Selecting any other
     * page dismisses it. The signature error toast follows the same page check, and any other page
     * cancels the current toast.
     */
    @Subscribe public void onMessageHandle(CasePagerChangeEvent event) {
        String targetTag = event.getCasePagerTag();
        // 病例已转诊时弹出dialog警示
        if (!TextUtils.isEmpty(targetTag) && "生成报告单".equalsIgnoreCase(targetTag) && getUpInfo() != null &&
                getUpInfo().getHasTransfered() != null && getUpInfo().getHasTransfered()) {
            if (transferDialog == null) {
                transferDialog = new ConfirmDialog(getActivity(),
                        "该病例已经转诊至其他医院,您暂时不能进行生成报告单操作", "确定", new ReportDismissClickListener(this));
                transferDialog.show();
            } else if (!transferDialog.isShowing()) {
                transferDialog.show();
            }
        } else if (transferDialog != null && transferDialog.isShowing()) {
            transferDialog.dismiss();
        }
        
        if (!TextUtils.isEmpty(targetTag) && "生成报告单".equalsIgnoreCase(targetTag) && signImageFailed) {
            ToastUtils.showError("签名图片加载失败");
        } else {
            ToastUtils.cancel();
        }
    }
    
    /**
     * Makes the create button visible and usable again after disableButtons has hidden it.
     */
    public void showCreateButton() {
        if (createButton != null) {
            createButton.setVisibility(View.VISIBLE);
            createButton.setEnabled(true);
        }
    }
    
    /**
     * The tag stays null until onReportCreated sets it to true. Until then a click saves the EMR
     * info; once a report exists, a click opens it.
     */
    @Override public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_snapshot_create:
                Boolean isOpenReport = (Boolean) createButton.getTag();
                if (isOpenReport != null && isOpenReport) {
                    openReport();
                } else {
                    ((EmrInfoPresenter) presenter).saveEmrInfo();
                }
                break;
            case R.id.iv_analysis_template_choose:
                // Request codes 100 and 200 tell onActivityResult which text box receives the
                // chosen template.
                if (!templateOpening) {
                    Intent templateIntentLeft = new Intent(getContext(), TemplateActivity.class);
                    templateIntentLeft.putExtra("WHICH_TABLE", "diagnose_analysis");
                    startActivityForResult(templateIntentLeft, 100);
                    templateOpening = true;
                }
                break;
            case R.id.iv_propose_template_choose:
                if (!templateOpening) {
                    Intent templateIntentRight = new Intent(getContext(), TemplateActivity.class);
                    templateIntentRight.putExtra("WHICH_TABLE", "diagnose_propose");
                    startActivityForResult(templateIntentRight, 200);
                    templateOpening = true;
                }
                break;
            case R.id.btn_doctor_sign_name_choose:
                ((EmrInfoPresenter) presenter).loadSignList();
                break;
            default:
                break;
        }
    }
    
    /**
     * Picasso loads the image off the main thread, shows a loading drawable meanwhile and an error
     * drawable on failure, then reports to ReportCreateImageCallback. A missing view or an empty
     * url loads nothing.
     */
    @Override public void loadSignImage(String url) {
        // 异步设置Image
        if (signImage != null && !TextUtils.isEmpty(url)) {
            Picasso.with(getContext())
                    .load(url)
                    .placeholder(R.drawable.ic_loading)
                    .error(R.drawable.ic_loading_error)
                    .into(signImage, new ReportCreateImageCallback(this));
        }
    }
    
    /**
     * disableButtons runs first and hides the create button, so the button is shown again
     * afterwards as the viewer. The true tag makes later clicks open the report instead of saving.
     */
    @Override public void onReportCreated() {
        disableButtons();
        if (createButton != null) {
            createButton.setEnabled(true);
            createButton.setVisibility(View.VISIBLE);
            createButton.setText("查看报告单");
            createButton.setTag(true);
        }
    }
    
    /**
     * Reset and abort both leave the form locked with no create button.
     */
    @Override public void onCreateReset() {
        disableButtons();
    }
    
    @Override public void onCreateAborted() {
        disableButtons();
    }
    
    @Override public void onCreateSuccess() {
        ToastUtils.showSuccess("生成报告单成功");
    }
    
    /**
     * Returns the trimmed text, or null when the view has not been created yet.
     */
    @Override public String getProposeText() {
        return (proposeEdit != null) ? proposeEdit.getText().toString().trim() : null;
    }
    
    @Override public String getAnalysisText() {
        return (analysisEdit != null) ? analysisEdit.getText().toString().trim() : null;
    }
    
    @Override public void onGenerateFailed() {
        ToastUtils.showError("报告单生成失败,请稍后重试");
    }
    
    /**
     * A null value leaves the text as it is. Otherwise the cursor moves to the end of the new
     * text.
     */
    @Override public void setProposeText(String propose) {
        if (proposeEdit != null && propose != null) {
            proposeEdit.setText(propose);
            proposeEdit.setSelection(propose.length());
        }
    }
    
    @Override public void setAnalysisText(String analysis) {
        if (analysisEdit != null && analysis != null) {
            analysisEdit.setText(analysis);
            analysisEdit.setSelection(analysis.length());
        }
    }
    
    @Override public void onNoSignature() {
        ToastUtils.showInfo("没有可用签名");
    }
    
    @Override public void onNoSignatureSelected() {
        ToastUtils.showWarning("还没有选择签名");
    }
    
    @Override public void showTransferHospital(String hospitalName) {
        if (hospitalText != null) {
            hospitalText.setText("该病例已转诊到 --- " + hospitalName);
            hospitalText.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * The dialog is shown again only when it is not visible, so repeated warnings do not add the
     * same dialog twice.
     */
    @Override public void showEmptyProposeWarning() {
        if (emptyProposeDialog == null) {
            emptyProposeDialog = new DialogFragment();
            emptyProposeDialog.setTitle("提示");
            emptyProposeDialog.setMessage((CharSequence) "医生建议还未填写");
            emptyProposeDialog.setTitleColor(R.color.blue);
            emptyProposeDialog.setMessageColor(R.color.tv_gray_deep);
            emptyProposeDialog.setOnAcceptButtonClickListener(new ReportCreateCloseListener(this));
            emptyProposeDialog.show(getFragmentManager(), "EmptyProposeWarningDialog");
        } else if (!emptyProposeDialog.isVisible()) {
            emptyProposeDialog.show(getFragmentManager(), "EmptyProposeWarningDialog");
        }
    }
    
    /**
     * Follows the same reuse rule as the advice warning, but with a different accept listener.
     */
    @Override public void showEmptyAnalysisWarning() {
        if (emptyAnalysisDialog == null) {
            emptyAnalysisDialog = new DialogFragment();
            emptyAnalysisDialog.setTitle("提示");
            emptyAnalysisDialog.setMessage((CharSequence) "诊断分析还未填写");
            emptyAnalysisDialog.setTitleColor(R.color.blue);
            emptyAnalysisDialog.setMessageColor(R.color.tv_gray_deep);
            emptyAnalysisDialog.setOnAcceptButtonClickListener(new ReportCancelClickListener(this));
            emptyAnalysisDialog.show(getFragmentManager(), "EmptyAnalysisWarningDialog");
        } else if (!emptyAnalysisDialog.isVisible()) {
            emptyAnalysisDialog.show(getFragmentManager(), "EmptyAnalysisWarningDialog");
        }
    }
    
    /**
     * Names are built in the same order as signList, and the list is handed to
     * SignatureSelectListener, so each row index stays aligned with its HospitalUserSign. A null
     * or empty name becomes an empty row, and an empty list gives a dialog with no rows.
     */
    @Override public void showSignDialog(final List<HospitalUserSign> signList) {
        final String[] signNames = new String[signList.size()];
        for (int i = 0; i < signNames.length; i++) {
            String signName = signList.get(i).getSignName();
            signNames[i] = (TextUtils.isEmpty(signName)) ? "" : (signName);
        }
        
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setCancelable(true);
        builder.setItems(signNames, new SignatureSelectListener(this, signList));
        builder.show();
    }
    
    /**
     * Locks the form. The create button becomes GONE and frees its space, while the template and
     * signature buttons become INVISIBLE and keep theirs. The text boxes and their containers are
     * disabled but stay on screen.
     */
    private void disableButtons() {
        if (createButton != null) {
            createButton.setEnabled(false);
            createButton.setVisibility(View.GONE);
        }
        if (analysisTemplateButton != null) {
            analysisTemplateButton.setEnabled(false);
            analysisTemplateButton.setVisibility(View.INVISIBLE);
        }
        if (proposeTemplateButton != null) {
            proposeTemplateButton.setEnabled(false);
            proposeTemplateButton.setVisibility(View.INVISIBLE);
        }
        if (analysisEdit != null && analysisContainer != null) {
            analysisEdit.setEnabled(false);
            analysisContainer.setEnabled(false);
        }
        if (proposeEdit != null && proposeContainer != null) {
            proposeEdit.setEnabled(false);
            proposeContainer.setEnabled(false);
        }
        if (signChooseButton != null) {
            signChooseButton.setEnabled(false);
            signChooseButton.setVisibility(View.INVISIBLE);
        }
    }
    
    /**
     * The record's extra key matches the one ReportChartFragment reads from its host activity's
     * intent.
     */
    private void openReport() {
        Intent intent = new Intent(getContext(), ReportActivity.class);
        intent.putExtra("intent_emr_instance", emrInstance);
        intent.putExtra("intent_fem_upinfo", upInfo);
        getActivity().startActivity(intent);
    }
    
    private void bindListeners() {
        analysisTemplateButton.setOnClickListener(this);
        proposeTemplateButton.setOnClickListener(this);
        signChooseButton.setOnClickListener(this);
        createButton.setOnClickListener(this);
    }
    
    private void loadData() {
        ((EmrInfoPresenter) presenter).loadEmrInfo();
    }
    
    @Override public EmrInstanceBO getEmrInstance() {
        return emrInstance;
    }
    
    @Override public FEMUpdInfo getUpInfo() {
        return upInfo;
    }
    
    /**
     * Appends the chosen template on a new line after the trimmed current text and ends it with a
     * newline. For example, the text "  a " with template "b" gives "a\nb\n", and the cursor moves
     * to the end. Other request codes and non-OK results change nothing.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            String analysisTemplate = data.getStringExtra("EXTRA_TEMPLATE");
            if (analysisEdit != null) {
                String diagnoseAnalysis = analysisEdit.getText().toString().trim() + '\n' + analysisTemplate + '\n';
                analysisEdit.setText(diagnoseAnalysis);
                analysisEdit.setSelection(diagnoseAnalysis.length());
            }
        } else if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            String proposeTemplate = data.getStringExtra("EXTRA_TEMPLATE");
            if (proposeEdit != null) {
                String diagnosePropose = proposeEdit.getText().toString().trim() + '\n' + proposeTemplate + '\n';
                proposeEdit.setText(diagnosePropose);
                proposeEdit.setSelection(diagnosePropose.length());
            }
        }
    }
    
    /**
     * The getters return null until this runs, and the values are kept by reference.
     */
    public void setData(EmrInstanceBO emr, FEMUpdInfo up) {
        emrInstance = emr;
        upInfo = up;
    }
    
    /**
     * Views are found before listeners are bound, since binding would otherwise dereference null
     * buttons. Loading starts last so that presenter callbacks find the views in place.
     */
    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        bindListeners();
        loadData();
    }
}
