/*
 * Shows a download progress bar in a dialog that has no title bar and can be cancelled by Back or
 * by touching outside it. The bar view only exists once onCreateDialog has inflated the layout.
 * Calls to setMaxProgress or setProgress made before that are dropped, so callers should show the
 * dialog first and then push values. On resume the window is stretched to full width, with its
 * height wrapped to the content.
 */
package com.cysaria.fetalmonitor.widget.dialog;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.cysaria.fetalmonitor.R;
import com.daimajia.numberprogressbar.NumberProgressBar;

public class AppUpgradeDialog extends DialogFragment {
    /**
     * Stays null until createContentView runs inside onCreateDialog; both setters check for null.
     */
    private NumberProgressBar progressBar;

    /** 创建对话框的显示内容 */
    private View createContentView(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_dialog_app_upgrade,null);
        progressBar = (NumberProgressBar) view.findViewById(R.id.npb_download_progress);
        return view;
    }

    /**
     * Ignored when the dialog has not been created yet, so the maximum must be set again after
     * show.
     */
    public void setMaxProgress(int max){
        if (progressBar != null){
            progressBar.setMax(max);
        }
    }

    public void setProgress(int progress){
        if (progressBar != null){
            progressBar.setProgress(progress);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog;
        // Uses the Material light dialog theme on API 21 and above, and the Holo light theme on
        // older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            dialog = new Dialog(getActivity(), android.R.style.Theme_Material_Light_Dialog);
        }else {
            dialog = new Dialog(getActivity(), android.R.style.Theme_Holo_Light_Dialog);
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(createContentView());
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
        // Width and height are reapplied on every resume so the window fills the screen width.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }
}
