/*
 * Shows the case filter that is currently applied, read-only, with cancel and confirm actions. The
 * caller passes the condition and a hospital label through setFilterCondition before showing the
 * dialog. onCreateDialog then builds the views from those stored fields and attaches the click
 * handlers, in that order. Confirming notifies the registered OnFilterResetListener and closes the
 * dialog. Cancel, or the title bar's right area, only closes it.
 */
package com.cysaria.fetalmonitor.widget.dialog;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cysaria.fetalmonitor.R;
import com.cysaria.fetalmonitor.utils.OrderByUtils;
import com.cysaria.fetalmonitor.utils.ProcessStatusUtil;
import com.cysaria.fetalmonitor.widget.custom.NormalTitleBar;
import com.cysaria.ksoap.client.fem.entity.CondtionInfo;

public class CaseInfoFilterDialog extends DialogFragment implements View.OnClickListener{
    private NormalTitleBar titleBar;
    private TextView cancelView,sureView;
    /**
     * Once set, it can be replaced but not cleared, because the setter ignores null.
     */
    private OnFilterResetListener filterResetListener;

    /**
     * Snapshot of the condition taken in setFilterCondition. The views read it only once, while
     * the dialog is being created, so later changes are not shown.
     */
    private String hospitals,startTime,endTime,humanName;
    private CondtionInfo condition;

    /** 创建对话框的显示内容 */
    private View createContentView(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_case_info_filter,null);
        titleBar = (NormalTitleBar) view.findViewById(R.id.tb_case_info_filter);
        TextView selectedHospitalsView = (TextView) view.findViewById(R.id.tv_case_selected_hospitals);
        TextView selectedStartTimeView = (TextView) view.findViewById(R.id.tv_case_selected_start_time);
        TextView selectedEndTimeView = (TextView) view.findViewById(R.id.tv_case_selected_end_time);
        TextView selectedProcessStateView = (TextView) view.findViewById(R.id.tv_case_selected_process_state);
        TextView selectedOrder = (TextView) view.findViewById(R.id.tv_case_selected_order);
        TextView selectedHumanName = (TextView) view.findViewById(R.id.tv_case_selected_human_name);
        cancelView = (TextView) view.findViewById(R.id.tv_cancel);
        sureView = (TextView) view.findViewById(R.id.tv_sure);

        /* initialize views */
        if (!TextUtils.isEmpty(hospitals)){
            selectedHospitalsView.setText(hospitals);
        }else{
            selectedHospitalsView.setText("无");
        }

        // Empty start or end times leave whatever text the layout defines.
        if (!TextUtils.isEmpty(startTime)){
            selectedStartTimeView.setText(startTime);
        }

        if (!TextUtils.isEmpty(endTime)){
            selectedEndTimeView.setText(endTime);
        }

        // Status and ordering labels come from the whole condition object, not from the copied
        // strings.
        selectedProcessStateView.setText(ProcessStatusUtil.getProcessStatusText(condition));
        selectedOrder.setText(OrderByUtils.getOrderByLabel(condition));

        if (!TextUtils.isEmpty(humanName)){
            selectedHumanName.setText(humanName);
        }else{
            selectedHumanName.setText("无");
        }
        return view;
    }

    /**
     * Must run after createContentView, because it uses the view fields assigned there.
     */
    private void bindListeners(){
        titleBar.setRightLayoutClickListener(this);
        cancelView.setOnClickListener(this);
        sureView.setOnClickListener(this);
    }

    /**
     * condition must be non-null, since its getters are called here directly. Call this before
     * show for the values to appear.
     */
    public void setFilterCondition(CondtionInfo condition,String hospitals){
        this.condition = condition;
        this.hospitals = hospitals;
        this.startTime = condition.getStartTime();
        this.endTime = condition.getEndTime();
        this.humanName = condition.getHumanRealName();
    }

    @Override
    public void onClick(View v) {
        // Only ids wired in bindListeners reach here; other ids fall through and do nothing.
        switch (v.getId()){
            case R.id.tv_cancel:
            case R.id.layout_right:
                this.dismiss();
                break;
            // The listener is called before dismiss, so it runs while the dialog is still
            // attached.
            case R.id.tv_sure:
                if (filterResetListener != null){
                    filterResetListener.onFilterReset();
                }
                this.dismiss();
                break;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            dialog = new Dialog(getActivity(), android.R.style.Theme_Material_Light_Dialog);
        }else {
            dialog = new Dialog(getActivity(), android.R.style.Theme_Holo_Light_Dialog);
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(createContentView());
        bindListeners();
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        WindowManager windowManager = window.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        // Height is 80% of the display height in pixels, truncated by the cast; for example, 1920
        // px gives 1536.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) (displayMetrics.heightPixels*.8f));
        window.setGravity(Gravity.CENTER);
    }

    /** 设置过滤器重置监听 */
    public void setOnFilterResetListener(OnFilterResetListener filterResetListener){
        // A null argument keeps the previous listener.
        if (filterResetListener != null){
            this.filterResetListener = filterResetListener;
        }
    }

}
