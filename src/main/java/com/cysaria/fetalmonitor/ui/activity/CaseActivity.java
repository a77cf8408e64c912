/*
 * Shows one case record as paged fragments under a tab strip, with a popup menu of case actions in
 * the title bar, and serves as the view a ReportPresenter drives. onCreate and onNewIntent both
 * start loading through the presenter's refresh. The presenter then calls back into setFragments,
 * setPatientName, updateMenuByTransferInfo, setFollowState and the show and dismiss methods. The
 * tab host and the pager keep each other in step: page swipes reach the tab host as a page-change
 * listener, and tab taps come back through selectPage. Actions that change the case return an OK
 * result whose extras ask for a refresh.
 */
package com.cysaria.fetalmonitor.ui.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cysaria.fetalmonitor.R;
import com.cysaria.fetalmonitor.adapter.CasePagerAdapter;
import com.cysaria.fetalmonitor.bean.CasePagerChangeEvent;
import com.cysaria.fetalmonitor.listener.KeyboardHeightObserver;
import com.cysaria.fetalmonitor.listener.KeyboardListener;
import com.cysaria.fetalmonitor.presenter.BasePresenter;
import com.cysaria.fetalmonitor.presenter.ReportPresenter;
import com.cysaria.fetalmonitor.ui.fragment.BaseFragment;
import com.cysaria.fetalmonitor.utils.ProcessStatusUtil;
import com.cysaria.fetalmonitor.utils.StatusBarUtils;
import com.cysaria.fetalmonitor.view.DiagnoseView;
import com.cysaria.fetalmonitor.widget.custom.CustPagerTransformer;
import com.cysaria.fetalmonitor.widget.custom.MaterialTabChangeListener;
import com.cysaria.fetalmonitor.widget.custom.MaterialTabHost;
import com.cysaria.fetalmonitor.widget.custom.NormalTitleBar;
import com.cysaria.fetalmonitor.widget.custom.ToastUtils;
import com.cysaria.fetalmonitor.widget.materialdesign.widgets.DialogFragment;
import com.cysaria.ksoap.client.fem.entity.EmrInstanceBO;
import com.cysaria.ksoap.client.fem.entity.FEMHospitalInfo;
import com.cysaria.ksoap.client.fem.entity.FEMUpdInfo;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public class CaseActivity extends SwipeableBaseActivity implements View.OnClickListener,
        KeyboardListener, DiagnoseView, MaterialTabChangeListener {

    private NormalTitleBar titleBar;
    /**
     * The loading bar, error text and content container are switched as a group by showLoading,
     * showContent, showNetworkError and redirectToSplashIfNeeded, each leaving exactly one of them
     * visible.
     */
    private ProgressBar loadingProgress;
    private TextView errorText;
    private LinearLayout contentContainer;

    private MaterialTabHost tabHost;
    private ViewPager diagnoseViewPager;
    private CasePagerAdapter pagerAdapter;

    /**
     * The progress dialogs are nulled when dismissed, so the next show builds a new one; only
     * cancelTransferDialog is reused, and only while it is still set.
     */
    private ProgressDialog reDiagnoseDialog;
    private ProgressDialog transferDialog;
    private ProgressDialog cancelTransferDialog;

    private PopupMenu handleMenu;

    /**
     * Latest state passed to setFollowState.
     */
    boolean favorited;

    /**
     * Cached abandon confirmation, built once by showAbandonDialog and cleared by
     * finishAfterAbandon.
     */
    DialogFragment warningDialog;

    /**
     * True only after updateMenuByState receives a state outside its four cases; any recognised
     * state resets it to false.
     */
    private boolean menuEmpty = false;


    /**
     * The views must be found before bindListeners and loadData run, and titleBar must exist
     * before initPopupMenu because the menu is anchored to its right layout.
     */
    private void initViews() {
        titleBar = (NormalTitleBar) findViewById(R.id.title_bar_diagnose);
        loadingProgress = (ProgressBar) findViewById(R.id.pb_loading_data);
        errorText = (TextView) findViewById(R.id.tv_loading_error);
        contentContainer = (LinearLayout) findViewById(R.id.ll_content_container);
        tabHost = (MaterialTabHost) findViewById(R.id.th_diagnose);
        tabHost.setType(MaterialTabHost.Type.FullScreenWidth);
        diagnoseViewPager = (ViewPager) findViewById(R.id.vp_diagnose_main);
        diagnoseViewPager.setPageTransformer(true, new CustPagerTransformer());
        // Keeps up to three pages on each side of the current one attached, so moving between
        // nearby tabs does not destroy their fragments.
        diagnoseViewPager.setOffscreenPageLimit(3);
        this.initPopupMenu();
    }

    private void initPopupMenu() {
        handleMenu = new PopupMenu(this, titleBar.getRightLayout());
        handleMenu.inflate(R.menu.menu_case_handle);
        // Force the popup menu to show item icons through its internal helper.
        try {
            Field[] fields = handleMenu.getClass().getDeclaredFields();
            // The loop stops at the first field named mPopup; if there is no such field, nothing
            // is changed.
            for (Field field : fields) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(handleMenu);
                    Class<?> classPopupHelper = Class
                            .forName(menuPopupHelper.getClass().getName());
                    Method setForceIcons = classPopupHelper.getMethod(
                            "setForceShowIcon", boolean.class);
                    setForceIcons.invoke(menuPopupHelper, true);
                    break;
                }
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        handleMenu.setOnMenuItemClickListener(new CaseMenuItemClickListener(this));
    }

    private void bindListeners() {
        this.tabHost.setOnTabChangeListener(this);
        this.titleBar.setLeftLayoutClickListener(this);
        this.titleBar.setRightLayoutClickListener(this);
        this.errorText.setOnClickListener(this);
        // The tab host follows pager swipes here, while tab taps reach selectPage through
        // setOnTabChangeListener, so both stay on the same page.
        this.diagnoseViewPager.addOnPageChangeListener(this.tabHost);
        // Keyboard changes are reported to onKeyboardChanged, which does nothing in this class.
        new KeyboardHeightObserver(this).setKeyboardListener(this);
    }

    /**
     * The cast holds because createPresenter returns a ReportPresenter; the retry tap on the error
     * text calls the same refresh.
     */
    private void loadData() {
        ((ReportPresenter) this.presenter).refresh();
    }

    /**
     * One dialog instance is built lazily and reused, and a request made while it is visible does
     * nothing, so repeated menu taps cannot stack copies under the same tag.
     */
    final void showAbandonDialog() {
        if (this.warningDialog == null) {
            this.warningDialog = new DialogFragment();
            this.warningDialog.setTitle("提示");
            this.warningDialog.setMessage("作废操作将删除已经生成的报告单及诊断结果,是否确定作废?");
            this.warningDialog.setAcceptButtonColor(R.color.blue);
            this.warningDialog.setCancelButtonColor(R.color.tv_gray_deep);
            this.warningDialog.setOnAcceptButtonClickListener(new CaseConfirmDismissListener(this));
            this.warningDialog.setCancelButton("取消", new CaseDismissListener(this));
            this.warningDialog.show(this.getSupportFragmentManager(), "WarningBlankOutDialog");
        } else if (!this.warningDialog.isVisible()) {
            this.warningDialog.show(this.getSupportFragmentManager(), "WarningBlankOutDialog");
        }
    }

    /**
     * Unlike the abandon dialog, a new dialog is built on every call, and this instance is handed
     * to its cancel listener.
     */
    final void showReDiagnoseDialog() {
        DialogFragment dialog = new DialogFragment();
        dialog.setTitle("提示");
        dialog.setMessage("重新诊断操作将删除已经生成的报告单及诊断结果，是否继续?");
        dialog.setAcceptButtonColor(R.color.blue);
        dialog.setCancelButtonColor(R.color.tv_gray_deep);
        dialog.setOnAcceptButtonClickListener(new CaseActionListener(this));
        dialog.setCancelButton("取消", new DialogDismissListener(this,dialog));
        dialog.show(this.getSupportFragmentManager(), "WarningProcessResetDialog");
    }

    private void showMenu() {
        this.handleMenu.show();
    }


    // States: 1 running, 2 done, 3 error, 4 transferred; any other value leaves only the follow item.
    private void updateMenuByState(int state) {
        // Every item is hidden first so nothing from a previous state survives; follow is then
        // shown in every state.
        if (this.handleMenu.getMenu().hasVisibleItems()) {
            for (int i = 0; i < this.handleMenu.getMenu().size(); i++) {
                this.handleMenu.getMenu().getItem(i).setVisible(false);
            }
        }
        this.menuEmpty = false;
        this.handleMenu.getMenu().findItem(R.id.action_follow).setVisible(true);
        // For example, a done case ends with follow, process reset and blank-out visible, while an
        // error case keeps only follow and process reset.
        switch (state) {
            case ProcessStatusUtil.STATUS_CODE_BE_RUNNING:
                this.handleMenu.getMenu().findItem(R.id.action_transfer).setVisible(true);
                this.handleMenu.getMenu().findItem(R.id.action_blank_out).setVisible(true);
                break;
            case ProcessStatusUtil.STATUS_CODE_BE_DONE:
                this.handleMenu.getMenu().findItem(R.id.action_process_reset).setVisible(true);
                this.handleMenu.getMenu().findItem(R.id.action_blank_out).setVisible(true);
                break;
            case ProcessStatusUtil.STATUS_CODE_BE_ERROR:
                this.handleMenu.getMenu().findItem(R.id.action_process_reset).setVisible(true);
                break;
            case ProcessStatusUtil.STATUS_CODE_BE_TRANSFER:
                this.handleMenu.getMenu().findItem(R.id.action_cancel_transfer).setVisible(true);
                break;
            default:
                this.menuEmpty = true;
        }
    }

    @Override
    public void onCollectSuccess() {
        // The add and remove success paths both set the same result code 103, with no data Intent.
        this.setResult(103);
        ToastUtils.showSuccess("病例已添加进入收藏夹");
    }

    @Override
    public void onCollectFail() {
        ToastUtils.showError("病例收藏失败");
    }

    @Override
    public void onCancelCollectSuccess() {
        this.setResult(103);
        ToastUtils.showSuccess("病例已从收藏夹中移除");
    }

    @Override
    public void onCancelCollectFail() {
        ToastUtils.showError("病例取消收藏失败");
    }

    /**
     * Factory behind createPresenter; loadData and the other presenter casts in this class require
     * whatever it returns to be a ReportPresenter.
     */
    protected ReportPresenter createDiagnosePresenter() {
        return new ReportPresenter();
    }

    /**
     * The extras ask the caller to refresh but not to load default data; the action methods set
     * this result before the request goes out.
     */
    public void setRefreshResult() {
        Intent data = new Intent();
        data.putExtra("intent_is_refresh", true);
        data.putExtra("intent_is_load_default_data", false);
        this.setResult(RESULT_OK, data);
    }

    /**
     * The result is set before the request is sent, so it stands whether the request succeeds or
     * fails.
     */
    public void reDiagnose() {
        this.setRefreshResult();
        ((ReportPresenter) this.presenter).markProcessDone();
    }

    @Override
    protected int[] getTouchIgnoreIds() {
        return new int[]{R.id.et_diagnose_analysis, R.id.et_diagnose_doctor_propose};
    }

    @Override
    public void redirectToSplashIfNeeded() {
        // This only swaps to the error text, which keeps whatever message it last held; nothing is
        // navigated here.
        if (loadingProgress != null && contentContainer != null && errorText != null) {
            loadingProgress.setVisibility(View.INVISIBLE);
            contentContainer.setVisibility(View.INVISIBLE);
            errorText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void selectPage(int position) {
        // Needs the adapter that setFragments attaches. The trimmed page title is posted on the
        // EventBus before the pager moves to that position.
        CharSequence title = diagnoseViewPager.getAdapter().getPageTitle(position);
        EventBus.getDefault().post(new CasePagerChangeEvent(title.toString().trim()));
        this.diagnoseViewPager.setCurrentItem(position);
    }

    @Override
    public void updateMenuByTransferInfo(FEMUpdInfo info) {
        // Transfer is checked first. A transferred case that is neither done nor in error shows
        // follow and cancel transfer, and a transferred case that is done or in error falls to -1,
        // which leaves follow alone. A null transfer flag counts as not transferred, and that case
        // is classed as done, error or running, in that order. If none of these applies, the menu
        // keeps its previous items.
        if (info.getHasTransfered() != null && info.getHasTransfered() &&
                !ProcessStatusUtil.isProcessBeDone(info) && !ProcessStatusUtil.isProcessBeError(info)) {
            updateMenuByState(ProcessStatusUtil.STATUS_CODE_BE_TRANSFER);
        } else if (info.getHasTransfered() != null && info.getHasTransfered() &&
                !ProcessStatusUtil.isProcessBeDone(info) && ProcessStatusUtil.isProcessBeError(info)) {
            updateMenuByState(-1);
        } else if (info.getHasTransfered() != null && info.getHasTransfered() &&
                ProcessStatusUtil.isProcessBeDone(info)) {
            updateMenuByState(-1);
        } else if (ProcessStatusUtil.isProcessBeDone(info)) {
            updateMenuByState(ProcessStatusUtil.STATUS_CODE_BE_DONE);
        } else if (ProcessStatusUtil.isProcessBeError(info)) {
            updateMenuByState(ProcessStatusUtil.STATUS_CODE_BE_ERROR);
        } else if (ProcessStatusUtil.isProcessBeRunning(info)) {
            updateMenuByState(ProcessStatusUtil.STATUS_CODE_BE_RUNNING);
        }
    }

    @Override
    public void setPatientName(String name) {
        // Calls made before initViews are ignored.
        if (this.titleBar != null) {
            this.titleBar.setTitle(name + "的病例");
        }
    }

    @Override
    public void showHospitalChoices(final List<FEMHospitalInfo> list) {
        // Item i of the dialog is the title of list element i, and the listener receives the same
        // list, so a tapped index lines up with its entry.
        final String[] items = new String[list.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = list.get(i).getTitle();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setItems(items, new HospitalChoiceListener(this, list));
        builder.show();
    }

    @Override
    public void setFragments(List<BaseFragment> fragments, boolean turn) {
        // The adapter is created once and only its fragment list is replaced on later calls; it is
        // attached to the pager the first time only.
        if (this.pagerAdapter == null) {
            this.pagerAdapter = new CasePagerAdapter(this.getSupportFragmentManager());
        }
        this.pagerAdapter.setFragments(fragments);
        if (this.diagnoseViewPager.getAdapter() == null) {
            this.diagnoseViewPager.setAdapter(this.pagerAdapter);
        }
        // Tabs are rebuilt from the adapter's titles on every call, so their count matches the
        // pages.
        this.tabHost.clearAllTabs();
        for (int i = 0; i < this.pagerAdapter.getCount(); i++) {
            this.tabHost.addTitledTab(this.pagerAdapter.getPageTitle(i));
        }
        // With turn set, the pager scrolls smoothly to the last page, for example index 2 when
        // there are three fragments.
        if (turn) {
            this.diagnoseViewPager.setCurrentItem(this.pagerAdapter.getCount() - 1, true);
        }
    }

    @Override
    public void setFollowState(boolean state) {
        // Only the follow item's title and icon change here; its visibility is set by
        // updateMenuByState.
        this.favorited = state;
        if (state) {
            this.handleMenu.getMenu().findItem(R.id.action_follow).setTitle("取消收藏");
            this.handleMenu.getMenu().findItem(R.id.action_follow).setIcon(R.drawable.ic_action_unfollow);
        } else {
            this.handleMenu.getMenu().findItem(R.id.action_follow).setTitle("收藏病例");
            this.handleMenu.getMenu().findItem(R.id.action_follow).setIcon(R.drawable.ic_action_follow);
        }
    }

    @Override
    public void onKeyboardChanged(boolean show, int keyboardHeight) {
    }

    @Override
    public int getCaseId() {
        // Returns -1 when the current Intent carries no intent_data extra.
        return this.getIntent().getIntExtra("intent_data", -1);
    }

    @Override
    public void hideKeyboard(int state) {
        InputMethodManager inputMethodManager = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden against the decor view's window token, and only when the input
        // method manager reports itself active.
        if (inputMethodManager.isActive()) {
            inputMethodManager
                    .hideSoftInputFromWindow(this.getWindow().getDecorView()
                            .getWindowToken(), 0);
        }
    }

    @Override
    public void showReDiagnoseFail() {
        ToastUtils.showError("重新诊断请求失败,请稍后尝试");
    }

    @Override
    public void showReDiagnoseProgress() {
        // Each call creates a new dialog, which dismissReDiagnoseProgress later drops.
        this.reDiagnoseDialog = new ProgressDialog(this);
        this.reDiagnoseDialog.setMessage("正在请求重新诊断");
        this.reDiagnoseDialog.show();
    }

    @Override
    protected BasePresenter createPresenter() {
        return this.createDiagnosePresenter();
    }

    @Override
    public void dismissReDiagnoseProgress() {
        // Unlike the transfer dialogs, this one is dismissed and cleared only while it is showing.
        if (this.reDiagnoseDialog != null && this.reDiagnoseDialog.isShowing()) {
            this.reDiagnoseDialog.dismiss();
            this.reDiagnoseDialog.cancel();
            this.reDiagnoseDialog = null;
        }
    }

    @Override
    public void onReDiagnoseRetry() {
        this.setRefreshResult();
        ((ReportPresenter) this.presenter).resetProcessRunning();
    }

    @Override
    public void showLoading() {
        // All three views must be found first, so these state switches do nothing before initViews
        // has run.
        if (loadingProgress != null && contentContainer != null && errorText != null) {
            loadingProgress.setVisibility(View.VISIBLE);
            contentContainer.setVisibility(View.INVISIBLE);
            errorText.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showContent() {
        if (loadingProgress != null && contentContainer != null && errorText != null) {
            loadingProgress.setVisibility(View.INVISIBLE);
            errorText.setVisibility(View.INVISIBLE);
            contentContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showNetworkError() {
        if (loadingProgress != null && contentContainer != null && errorText != null) {
            errorText.setVisibility(View.VISIBLE);
            // The error text doubles as the retry control: onClick calls refresh when it is
            // tapped.
            errorText.setText("网络连接异常,请检查您的网络设置");
            loadingProgress.setVisibility(View.INVISIBLE);
            contentContainer.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showReDiagnoseSuccess() {
        ToastUtils.showSuccess("重新诊断成功");
    }

    @Override
    public void showAbandonSuccess() {
        ToastUtils.showSuccess("作废病例成功");
    }

    @Override
    public void finishAfterAbandon() {
        // dismissAllowingStateLoss lets the dismissal go through even if the activity's state has
        // already been saved. The field is cleared so any later showAbandonDialog builds a new
        // dialog.
        if (warningDialog != null) {
            warningDialog.dismissAllowingStateLoss();
            warningDialog = null;
        }
        Intent data = new Intent();
        data.putExtra("intent_is_refresh", true);
        data.putExtra("intent_is_load_default_data", false);
        this.setResult(RESULT_OK, data);
        this.finish();
    }

    @Override
    public void showAbandonFail() {
        ToastUtils.showError("作废病例失败,请稍后重试");
    }

    @Override
    public void showNoRemoteHospital() {
        ToastUtils.showWarning("暂时没有远程医院可以转诊");
    }

    @Override
    public void showTransferProgress() {
        this.transferDialog = new ProgressDialog(this);
        this.transferDialog.setMessage("正在请求转诊");
        this.transferDialog.setCancelable(true);
        this.transferDialog.show();
    }

    @Override
    public void onClick(View v) {
        // layout_left and layout_right are the title bar's two sides, registered in bindListeners.
        switch (v.getId()) {
            case R.id.tv_loading_error:
                ((ReportPresenter) this.presenter).refresh();
                break;
            case R.id.layout_left:
                this.onBackPressed();
                break;
            case R.id.layout_right:
                this.showMenu();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_case);
        StatusBarUtils.setColor(this, this.getResources().getColor(R.color.orange_main));
        this.initViews();
        this.bindListeners();
        this.loadData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed because getCaseId and getEmrInstance read getIntent; without it, the
        // reload would use the previous case's extras.
        this.setIntent(intent);
        this.loadData();
    }

    @Override
    public void showTransferDataError() {
        ToastUtils.showWarning("转诊数据有误,请重新选择转诊医院或重试");
    }

    @Override
    public void dismissTransferProgress() {
        // Dismissed and nulled whether or not it is showing, so the next showTransferProgress
        // creates a new dialog.
        if (this.transferDialog != null) {
            this.transferDialog.dismiss();
            this.transferDialog.cancel();
            this.transferDialog = null;
        }
    }

    @Override
    public void onTransferSuccess() {
        // A successful transfer closes the screen with a refresh result, whereas a successful
        // re-diagnosis leaves it open.
        ToastUtils.showSuccess("病例转诊成功");
        this.setRefreshResult();
        this.finish();
    }

    @Override
    public void showTransferFail() {
        ToastUtils.showError("转诊数据有误,请稍后重试");
    }

    @Override
    public void showCancelTransferProgress() {
        // The old dialog is reused only if it is shown again before dismissCancelTransferProgress
        // has cleared it.
        if (this.cancelTransferDialog == null) {
            this.cancelTransferDialog = new ProgressDialog(this);
        }
        this.cancelTransferDialog.setMessage("正在取消转诊");
        this.cancelTransferDialog.show();
    }

    @Override
    public void dismissCancelTransferProgress() {
        if (this.cancelTransferDialog != null) {
            this.cancelTransferDialog.dismiss();
            this.cancelTransferDialog.cancel();
            this.cancelTransferDialog = null;
        }
    }

    @Override
    public void showCancelTransferFail() {
        ToastUtils.showError("取消转成失败,请稍后重试");
    }

    @Override
    public void onCancelTransferStart() {
    }

    @Override
    public void showCancelTransferSuccess() {
        ToastUtils.showSuccess("取消转诊成功");
    }

    @Override
    public EmrInstanceBO getEmrInstance() {
        // Null when the Intent has no intent_object extra; a Serializable of another type makes
        // the cast throw ClassCastException.
        return (EmrInstanceBO) this.getIntent().getSerializableExtra("intent_object");
    }

    @Override
    public void onTransferRetry() {
        // As in reDiagnose and onReDiagnoseRetry, the refresh result is set before the presenter
        // is asked to act.
        this.setRefreshResult();
        ((ReportPresenter) this.presenter).retryProcess();
    }
}
