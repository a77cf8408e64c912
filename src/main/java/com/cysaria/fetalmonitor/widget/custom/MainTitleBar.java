/*
 * A title bar built from an inflated layout, with tappable left and right image areas, a title and
 * a container for condition views. XML attributes can set the title, both images and the
 * background. Condition views grow into the container when added and shrink when removed. The
 * container can be hidden with its space kept, shown again or emptied at once.
 */
package com.cysaria.fetalmonitor.widget.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cysaria.fetalmonitor.R;
import com.cysaria.fetalmonitor.StyleableAttributes;

public class MainTitleBar extends RelativeLayout{

	protected RelativeLayout leftLayout;
	protected RelativeLayout rightLayout;
	protected RelativeLayout titleLayout;
	protected ImageView leftImage;
	protected ImageView rightImage;
	protected TextView titleView;
	
	LinearLayout conditionContainer;

	
	public MainTitleBar(Context context) {
		super(context);
		initViews(context, null);
	}
	
	/**
	 * defStlye is ignored, and the call goes to the two-argument constructor.
	 */
	public MainTitleBar(Context context, AttributeSet attrs, int defStlye) {
		this(context, attrs);
	}

	public MainTitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context, attrs);
	}
	
	private void initViews(Context context, AttributeSet attrs) {
		// This inflates with this view as root, so the layout's children are attached before the
		// lookups below can find them.
		LayoutInflater.from(context).inflate(R.layout.widget_title_bar_main, this);
		leftLayout = (RelativeLayout) findViewById(R.id.layout_left);
		leftImage = (ImageView) findViewById(R.id.img_left);
		rightLayout = (RelativeLayout) findViewById(R.id.layout_right);
		rightImage = (ImageView) findViewById(R.id.img_right);
		titleView = (TextView) findViewById(R.id.tv_title);
		titleLayout = (RelativeLayout) findViewById(R.id.layout_title);
		conditionContainer = (LinearLayout) findViewById(R.id.ll_condition_container);
		applyAttributes(context, attrs);
	}
	
	private void applyAttributes(Context context, AttributeSet attrs) {
		// Attributes are read only when the view comes from XML. The one-argument constructor
		// passes null and keeps the layout's defaults.
		if (attrs != null) {
			TypedArray ta = context.obtainStyledAttributes(attrs, StyleableAttributes.TitleBar);
			String titletext = ta.getString(StyleableAttributes.TitleBar_titleBarTitle);
			// The title is set even when the attribute is absent, and a null string leaves the
			// title empty.
			titleView.setText(titletext);
			Drawable leftImgDrawable = ta.getDrawable(StyleableAttributes.TitleBar_titleBarLeftImage); 
			if (leftImgDrawable != null) {
				leftImage.setImageDrawable(leftImgDrawable);
			}
			Drawable rightImgDrawable = ta.getDrawable(StyleableAttributes.TitleBar_titleBarRightImage);
			if (rightImgDrawable != null) {
				rightImage.setImageDrawable(rightImgDrawable);
			}
			Drawable background = ta.getDrawable(StyleableAttributes.TitleBar_titleBarBackground);
			if(background != null) {
				titleLayout.setBackgroundDrawable(background);
			}
			// This releases the TypedArray, so it must not be read after this point.
			ta.recycle();
		}
	}
	
	public void hideConditions() {
		// The container is made INVISIBLE, not GONE, so it keeps its space. Nothing happens when
		// it has no children or is already hidden.
		if(conditionContainer != null && conditionContainer.getChildCount() > 0 && conditionContainer.getVisibility() == View.VISIBLE) {
			conditionContainer.setVisibility(INVISIBLE);
		}
	}
	
	public void showConditions() {
		// This only reverses hideConditions, so a container that is GONE stays hidden.
		if(conditionContainer != null && conditionContainer.getVisibility() == View.INVISIBLE) {
			conditionContainer.setVisibility(View.VISIBLE);
		}
	}
	
	public void addCondition(View conditionView) {
		if(conditionContainer != null && conditionView != null) {
			conditionContainer.addView(conditionView);
			// The view grows from zero to full size about its own center over 800 ms.
			ScaleAnimation scaleAnim = new ScaleAnimation(0f, 1.0f, 0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			scaleAnim.setDuration(800);
			conditionView.startAnimation(scaleAnim);
		}
	}
	
	public void removeCondition(View conditionView) {
		if(conditionContainer != null && conditionView != null) {
			// This reverses addCondition's animation. This method does not take the view out of
			// the container; that is left to the TitleBarRemoveListener attached to the animation.
			ScaleAnimation scaleAnim = new ScaleAnimation(1.0f, 0f, 1.0f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			scaleAnim.setDuration(800);
			conditionView.startAnimation(scaleAnim);
			scaleAnim.setAnimationListener(new TitleBarRemoveListener(this, conditionView));
		}
	}
	
	public boolean hasConditions() {
		return conditionContainer != null && conditionContainer.getChildCount() > 0;
	}
	
	public void clearConditions() {
		if(conditionContainer != null) {
			// Views are removed at once with no animation, unlike removeCondition.
			conditionContainer.removeAllViews();
		}
	}
	
	public RelativeLayout getLeftLayout() {
		return leftLayout;
	}

	public RelativeLayout getRightLayout() {
		return rightLayout;
	}

	@Override
	public void setBackgroundColor(int color) {
		titleLayout.setBackgroundColor(color);
	}
	
	public void setLeftImageResource(int resourceId) {
		leftImage.setImageResource(resourceId);
	}
	
	public void setLeftLayoutClickListener(View.OnClickListener listener) {
		leftLayout.setOnClickListener(listener);
	}
	
	public void setLeftLayoutVisibility(int visibility) {
		leftLayout.setVisibility(visibility);
	}
	
	public void setRightImageResource(int drawableId) {
		rightImage.setImageResource(drawableId);
	}
	
	public void setRightLayoutClickListener(View.OnClickListener listener) {
		rightLayout.setOnClickListener(listener);
	}
	
	public void setRightLayoutVisibility(int visibility) {
		rightLayout.setVisibility(visibility);
	}
	
	public void setTitle(String titleText) {
		titleView.setText(titleText);
	}
	
	public void setTitleLayoutClickListener(View.OnClickListener listener) {
		titleLayout.setOnClickListener(listener);
	}
}
