/*
 * Cache settings screen backed by a CachePresenter: onCreate binds views, sets listeners and asks
 * the presenter for stored settings, which come back through showMaxCacheSize and
 * setAutoClearChecked. The auto-clear switch, the size spinner and the clear button pass user
 * changes to the presenter. showClearing and showCleared open and close a progress dialog around a
 * clear, each with a toast.
 */
package com.cysaria.fetalmonitor.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.mixiaoxiao.smoothcompoundbutton.SmoothCompoundButton;
import com.mixiaoxiao.smoothcompoundbutton.SmoothSwitch;
import com.cysaria.fetalmonitor.R;
import com.cysaria.fetalmonitor.presenter.BasePresenter;
import com.cysaria.fetalmonitor.presenter.CachePresenter;
import com.cysaria.fetalmonitor.mvp.view.CacheCleanView;
import com.cysaria.fetalmonitor.utils.StatusBarUtils;
import info.hoang8f.widget.FButton;
import com.cysaria.fetalmonitor.widget.custom.NormalTitleBar;
import com.cysaria.fetalmonitor.widget.custom.ToastUtils;

import java.util.Arrays;
import java.util.List;

/**
 * Descriptions: 缓存的清理和设置界面
 */

public class CacheCleanActivity extends SwipeableBaseActivity implements View.OnClickListener,AdapterView.OnItemSelectedListener, SmoothCompoundButton.OnCheckedChangeListener,CacheCleanView {

    private NormalTitleBar titleBar;
    private SmoothSwitch autoClearSwitch;
    private Spinner sizeSpinner;
    private FButton clearButton;
    /**
     * Created by showClearing and set to null by showCleared, so each clear may build a fresh
     * dialog.
     */
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cache_clean);
        //设置状态栏的颜色
        StatusBarUtils.setColor(this,getResources().getColor(R.color.orange_main));
        bindViews();
        setListeners();
        // Called after bindViews because the presenter's callbacks use sizeSpinner and
        // autoClearSwitch.
        loadCacheInfo();
    }

    private void bindViews() {
        titleBar = (NormalTitleBar) findViewById(R.id.title_bar_cache_clean);
        autoClearSwitch = (SmoothSwitch) findViewById(R.id.ss_is_auto_clear_cache);
        sizeSpinner = (Spinner) findViewById(R.id.spinner_max_cache_size_choose);
        clearButton = (FButton) findViewById(R.id.btn_clear_cache);
    }

    private void setListeners() {
        titleBar.setLeftLayoutClickListener(this);
        autoClearSwitch.setOnCheckedChangeListener(this);
        sizeSpinner.setOnItemSelectedListener(this);
        clearButton.setOnClickListener(this);
    }

    /**
     * 获取缓存的大小和自动清理的信息
     */
    private void loadCacheInfo() {
        ((CachePresenter) presenter).loadSettings();
    }

    @Override
    protected BasePresenter createPresenter() {
        return createCacheCleanPresenter();
    }

    /**
     * Protected so a subclass can supply a different CachePresenter.
     */
    protected CachePresenter createCacheCleanPresenter() {
        return new CachePresenter();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_left:
                onBackPressed();
                break;
            case R.id.btn_clear_cache:
                ((CachePresenter) presenter).clearCache();
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The selected text, such as "100", is passed as-is; a Spinner also reports its first
        // selection and selections set by showMaxCacheSize, so those reach the presenter too.
        String itemStr = parent.getAdapter().getItem(position).toString();
        ((CachePresenter) presenter).setMaxCacheSize(itemStr);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onCheckedChanged(SmoothCompoundButton view, boolean isChecked) {
        switch (view.getId()) {
            case R.id.ss_is_auto_clear_cache:
                ((CachePresenter) presenter).setAutoClear(isChecked);
                // The spinner can be used only while auto-clear is on.
                if (!isChecked){
                    if (sizeSpinner!=null){
                        sizeSpinner.setEnabled(false);
                    }
                }else {
                    if (sizeSpinner!=null){
                        sizeSpinner.setEnabled(true);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showMaxCacheSize(String maxSize) {
        String[] stringArray = getResources().getStringArray(R.array.max_cache_size);
        List<String> itemList = Arrays.asList(stringArray);
        // indexOf needs an exact match with an entry of R.array.max_cache_size; a value not in the
        // array, or an empty one, leaves the current selection.
        int index = itemList.indexOf(maxSize);
        if (index!=-1&&sizeSpinner!=null){
            sizeSpinner.setSelection(index);
        }
    }

    @Override
    public void setAutoClearChecked(boolean isAutoClear) {
        if (autoClearSwitch!=null){
            autoClearSwitch.setChecked(isAutoClear,true,false);
            // Only disables the spinner; a true value leaves the spinner's enabled state as it is.
            if (!isAutoClear) {
                if (sizeSpinner != null)
                    sizeSpinner.setEnabled(false);
            }
        }
    }

    @Override
    public void showNoCache() {
        ToastUtils.showInfo("没有缓存文件");
    }

    @Override
    public void showClearing(String size) {
        // Reused while it exists and set up again on every call.
        if (progressDialog==null){
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setMessage("正在清理缓存中...");
        // Outside taps can close it before showCleared runs.
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.shape_progress_circle));
        progressDialog.show();
        ToastUtils.showInfo("正在清理缓存中...");
    }

    @Override
    public void showCleared(String size) {
        // A dialog that exists but is not showing is kept rather than set to null.
        if (progressDialog!=null&&progressDialog.isShowing()){
            progressDialog.dismiss();
            progressDialog.cancel();
            progressDialog = null;
        }
        // The size text from the presenter is shown without formatting.
        ToastUtils.showSuccess("已清理缓存大小:"+size);
    }

    @Override
    public void showEmpty() {
        //没有用到对应的提示界面
    }

    @Override
    public void showError() {
        //没有用到对应的提示界面
    }
}
