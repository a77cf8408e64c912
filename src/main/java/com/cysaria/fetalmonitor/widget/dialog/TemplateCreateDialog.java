/*
 * Collects a template category and text from two input fields and passes them to an
 * OnTemplateCreateListener. Preset values and the known category names are set before showing. The
 * choose button opens ExistTemplateClassDialog with those names and this dialog as its callback,
 * so a picked name is written back into the category field. Touching outside or pressing Back does
 * not close it. Only the title bar's left area (discard) or right area (validate and submit)
 * closes it, and every dismiss first hides the soft keyboard.
 */
package com.cysaria.fetalmonitor.widget.dialog;

import android.app.Dialog;
import android.content.Context;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.cysaria.fetalmonitor.R;
import com.cysaria.fetalmonitor.widget.custom.ExpandableLayout;
import com.cysaria.fetalmonitor.widget.custom.NormalTitleBar;
import com.cysaria.fetalmonitor.widget.custom.ToastUtils;

import java.util.List;

public class TemplateCreateDialog extends DialogFragment implements View.OnClickListener,View.OnFocusChangeListener,OnTemplateClassSelectListener {
    private NormalTitleBar titleBar;
    private Button chooseClassButton;
    private EditText classEditText,textEditText;
    private ExpandableLayout classChooseLayout;

    /**
     * Filled only by setters that ignore empty values, and read once when the content view is
     * built.
     */
    private String presetClass, presetText;
    private List<String> classNames;
    private OnTemplateCreateListener createListener;
    /**
     * Obtained in onCreateDialog; until then hideKeyboard does nothing.
     */
    private InputMethodManager inputMethodManager;

    /** 创建对话框的显示内容 */
    private View createContentView(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_template_create_dialog, null);
        titleBar = (NormalTitleBar) view.findViewById(R.id.tb_exist_template_class);
        classEditText = (EditText) view.findViewById(R.id.et_template_classe);
        // Each preset is placed in its field with the cursor moved to the end of the text.
        if (!TextUtils.isEmpty(presetClass)){
            classEditText.setText(presetClass);
            classEditText.setSelection(presetClass.length());
        }
        classChooseLayout = (ExpandableLayout) view.findViewById(R.id.el_template_class_choose);
        chooseClassButton = (Button) view.findViewById(R.id.btn_template_class_choose);
        textEditText = (EditText) view.findViewById(R.id.et_template_text);
        if (!TextUtils.isEmpty(presetText)){
            textEditText.setText(presetText);
            textEditText.setSelection(presetText.length());
        }
        return view;
    }

    /** 判断输入的类别名及文本是否合法 */
    private boolean isInputValid(String className,String text){
        // Both values must be non-empty after the caller's trim; for example, "  " becomes "" and
        // fails.
        return !(TextUtils.isEmpty(className) || TextUtils.isEmpty(text));
    }

    /**
     * Must run after createContentView, which assigns every field used here.
     */
    private void bindListeners(){
        titleBar.setLeftLayoutClickListener(this);
        titleBar.setRightLayoutClickListener(this);
        classEditText.setOnFocusChangeListener(this);
        chooseClassButton.setOnClickListener(this);
    }

    /** 隐藏软键盘 */
    private void hideKeyboard(){
        // Uses the text field's window token, which belongs to the dialog window shared by both
        // inputs.
        if (inputMethodManager != null && textEditText != null){
            inputMethodManager.hideSoftInputFromWindow(textEditText.getWindowToken(), 0);
        }
    }

    public void setCreateListener(OnTemplateCreateListener listener){
        // Null is ignored, so an earlier listener is kept.
        if (listener != null){
            this.createListener = listener;
        }
    }

    @Override
    public void onClassSelected(String className) {
        // Called by ExistTemplateClassDialog; it is skipped if this dialog's views were never
        // built.
        if (classEditText != null){
            classEditText.setText(className);
            classEditText.setSelection(className.length());
        }
    }

    /** 设置已存在的类别名称列表 */
    public void setClassNames(List<String> classNames){
        // Null is ignored; the list is passed on to the category picker each time it opens.
        if (classNames != null){
            this.classNames = classNames;
        }
    }

    /** 设置预置类别名称 */
    public void setPresetClass(String presetClass){
        // Empty values are ignored, so an earlier preset is kept.
        if (!TextUtils.isEmpty(presetClass)){
            this.presetClass = presetClass;
        }
    }

    public void setPresetText(String presetText){
        if (!TextUtils.isEmpty(presetText)){
            this.presetText = presetText;
        }
    }

    @Override
    public void dismiss() {
        this.hideKeyboard();
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.layout_left:
                this.dismiss();
                break;
            case R.id.layout_right:
                // Values are trimmed before validation, so surrounding spaces are never passed to
                // the listener.
                String className = classEditText.getText().toString().trim();
                String text = textEditText.getText().toString().trim();
                // On invalid input a toast appears and the dialog stays open, so the user keeps
                // what they typed.
                if (!isInputValid(className,text)){
                    ToastUtils.show("模板类别和模板内容不能为空哦!");
                    return;
                }
                if (createListener != null){
                    createListener.onTemplateCreate(className,text);
                }
                this.dismiss();
                break;
            case R.id.btn_template_class_choose:
                // Hides the keyboard opened by the category field before the picker dialog covers
                // it.
                InputMethodManager inputMethodManager = (InputMethodManager) (TemplateCreateDialog.this.getActivity())
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(classEditText.getWindowToken(), 0);
                // A new picker is created on each tap, with the current names and this dialog as
                // the receiver of the selection.
                ExistTemplateClassDialog classDialog = new ExistTemplateClassDialog();
                classDialog.setClassNames(classNames);
                classDialog.setClassSelectListener(this);
                classDialog.show(getFragmentManager(),"class_dialog");
                break;
            default:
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
        // Not cancelable, so a close always goes through onClick and the overridden dismiss.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(createContentView());
        bindListeners();

        // Fetched after the content view exists, so hideKeyboard works from here on.
        inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        return dialog;
    }

    /** 类别输入框焦点变化时，展开或收起类别选择区域 */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Whether focus was gained or lost, the choose area is toggled: collapsed if it is open,
        // otherwise expanded.
        switch (v.getId()){
            case R.id.et_template_classe:
                if (classChooseLayout != null && classChooseLayout.isExpanded()){
                    classChooseLayout.collapse();
                }else{
                    assert classChooseLayout != null;
                    classChooseLayout.expand();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        WindowManager windowManager = window.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        // 80% of the display height, truncated; for example, 1280 px gives 1024.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) (displayMetrics.heightPixels*.8f));
        window.setGravity(Gravity.CENTER);
    }

}
