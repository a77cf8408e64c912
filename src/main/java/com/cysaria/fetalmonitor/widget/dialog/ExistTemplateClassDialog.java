/*
 * Lists the existing template category names and returns the one the user taps. The caller
 * supplies the names with setClassNames, and a selection callback, before showing the dialog.
 * onCreateDialog inflates the list, attaches an empty-state view and hands the names to the
 * adapter, then wires the listeners. Tapping a row passes that row's text to the callback and
 * closes the dialog. The title bar's left area closes it without a selection.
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
import android.widget.AdapterView;
import android.widget.ListView;

import com.cysaria.fetalmonitor.R;
import com.cysaria.fetalmonitor.adapter.TemplateClassAdapter;
import com.cysaria.fetalmonitor.widget.custom.NormalTitleBar;

import java.util.List;

public class ExistTemplateClassDialog extends DialogFragment implements View.OnClickListener,AdapterView.OnItemClickListener {
    private NormalTitleBar titleBar;
    private ListView listView;
    private TemplateClassAdapter adapter;

    private List<String> classNames;
    private OnTemplateClassSelectListener classSelectListener;

    /** 创建对话框的显示内容 */
    private View createContentView(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_exist_template_class_dialog,null);
        titleBar = (NormalTitleBar) view.findViewById(R.id.tb_template_create);

        adapter = new TemplateClassAdapter();
        listView = (ListView) view.findViewById(R.id.lv_exist_template_class);
        // The empty view is added to the list's own parent so it takes the list's place when the
        // adapter has no rows; this assumes that parent is a ViewGroup.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty,null);
        ((ViewGroup)listView.getParent()).addView(emptyView);
        listView.setEmptyView(emptyView);
        listView.setAdapter(adapter);

        // The adapter gets the names stored at creation time, so setClassNames has to come before
        // show.
        adapter.setData(classNames);
        return view;
    }

    /**
     * Must follow createContentView, which assigns titleBar and listView.
     */
    private void bindListeners(){
        titleBar.setLeftLayoutClickListener(this);
        listView.setOnItemClickListener(this);
    }

    /** set selected class listener */
    public void setClassSelectListener(OnTemplateClassSelectListener listener){
        // Null is ignored, so an existing listener stays in place.
        if (listener != null){
            this.classSelectListener = listener;
        }
    }

    /** 设置已存在的类别 */
    public void setClassNames(List<String> classNames){
        // Stores the reference only; the list is read when the dialog's views are built.
        this.classNames = classNames;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.layout_left:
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

    //列表点击时，将选中的类别名称回调给监听器，关闭对话框
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped row's adapter item is turned into text with toString and used as the category
        // name.
        String className = listView.getAdapter().getItem(position).toString();
        if (classSelectListener != null){
            classSelectListener.onClassSelected(className);
        }
        // Dismisses whether or not a listener is set.
        this.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        WindowManager windowManager = window.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        // Takes 80% of the display height, truncated to whole pixels.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) (displayMetrics.heightPixels*.8f));
        window.setGravity(Gravity.CENTER);
    }

}
