/*
 * A compound row that inflates a label, a text field and a clear button from one layout, then
 * wires them to listener objects constructed with this item. Attributes can set the label text,
 * the input hint and a left icon on the label; any attribute that is missing leaves the layout's
 * own value. The package-level show and hide methods toggle the clear button. getCondition reads
 * back the trimmed input.
 */
package com.cysaria.fetalmonitor.widget.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cysaria.fetalmonitor.R;
import com.cysaria.fetalmonitor.StyleableAttributes;

public class ConditionItem extends RelativeLayout {

    private TextView conditionText;
    EditText conditionInput;
    private ImageButton cancelButton;

    OnClearListener cancelListener;
    OnTextChangeListener textChangeListener;

    public ConditionItem(Context context) {
        this(context, null);
    }

    public ConditionItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConditionItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attaching the inflated children to this layout lets findViews locate them, so inflation
        // has to come first.
        LayoutInflater.from(context).inflate(R.layout.layout_condition_item, this, true);
        TypedArray attributeArray = context.obtainStyledAttributes(attrs, StyleableAttributes.ConditionItem);
        String inputText = attributeArray.getString(StyleableAttributes.ConditionItem_condition_hint);
        String text = attributeArray.getString(StyleableAttributes.ConditionItem_condition_type);
        Drawable drawable = attributeArray.getDrawable(StyleableAttributes.ConditionItem_icon_left);
        attributeArray.recycle();//释放

        // The views must be found before setListeners and the text setup below, which use them
        // without null checks.
        findViews();
        setListeners();

        if (text != null) {
            conditionText.setText(text);
        }

        if (inputText != null) {
            conditionInput.setHint(inputText);
        }

        if (drawable != null) {
            conditionText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }

    }

    private void findViews() {
        conditionText = (TextView) findViewById(R.id.tv_condition);
        conditionInput = (EditText) findViewById(R.id.et_add_condition);
        cancelButton = (ImageButton) findViewById(R.id.btn_cancel);
        conditionInput.setOnEditorActionListener(new ConditionEditorListener(this));
    }

    private void setListeners() {
        conditionInput.setOnClickListener(new FocusOnClickListener(this));
        conditionInput.setOnEditorActionListener(new ConditionSubmitListener(this));
        conditionInput.addTextChangedListener(new TextChangeWatcher(this));
        cancelButton.setOnClickListener(new ClearClickListener(this));
    }

    /**
     * 显示清除按钮
     */
    final void showCancelButton() {
        if (cancelButton != null) {
            cancelButton.setVisibility(VISIBLE);
        }
    }

    /**
     * 隐藏清除按钮
     */
    final void hideCancelButton() {
        if (cancelButton != null) {
            // INVISIBLE keeps the button's space, unlike GONE, so the row does not reflow when the
            // button toggles.
            cancelButton.setVisibility(INVISIBLE);
        }
    }

    public String getCondition() {
        // Returns an empty string rather than null when the input view is absent, and strips
        // surrounding whitespace.
        return conditionInput != null ? conditionInput.getText().toString().trim() : "";
    }

    public void setCancelListener(OnClearListener listener) {
        // A null listener is ignored, so an earlier listener cannot be cleared through this
        // method.
        if (listener != null) this.cancelListener = listener;
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        if (listener != null) this.textChangeListener = listener;
    }
}
