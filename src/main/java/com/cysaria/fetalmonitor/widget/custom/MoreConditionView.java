/*
 * A panel with hospital and patient condition inputs and an OK button. It inflates its layout,
 * then wires each child to a listener object that is given this view. Those listeners can reach
 * the hospital and patient items, the button and the search listener through its package-private
 * fields.
 */
package com.cysaria.fetalmonitor.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.cysaria.fetalmonitor.R;

public class MoreConditionView extends RelativeLayout{
	ConditionItem hospitalItem;
	ConditionItem patientItem;
	CircleButton okButton;
	ConditionSearchListener searchListener;

	public MoreConditionView(Context context) {
		this(context, null);
	}

	public MoreConditionView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MoreConditionView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
		bindListeners();
	}

	private void initViews() {
		LayoutInflater.from(getContext()).inflate(R.layout.layout_more_condition, this, true);
		hospitalItem = (ConditionItem) findViewById(R.id.ci_search_hospital);
		patientItem = (ConditionItem) findViewById(R.id.ci_search_patient);
		okButton = (CircleButton) findViewById(R.id.btn_ok);
		// The layout task is queued on the button's message queue, so it runs after construction
		// has finished.
		okButton.post(new ConditionViewLayoutTask(this));
	}

	private void bindListeners() {
		// Listeners are bound after initViews because they need the children found there.
		okButton.setOnClickListener(new OkClickListener(this));
		hospitalItem.setCancelListener(new HospitalCancelListener(this));
		hospitalItem.setOnTextChangeListener(new HospitalTextChangeListener(this));
		patientItem.setCancelListener(new PatientCancelListener(this));
		patientItem.setOnTextChangeListener(new PatientTextChangeListener(this));
	}

	public void setConditionSearchListener(ConditionSearchListener listener) {
		this.searchListener = listener;
	}
}
