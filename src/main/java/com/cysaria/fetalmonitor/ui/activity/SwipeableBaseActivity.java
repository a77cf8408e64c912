/*
 * Generic base for swipe-back screens that handles the presenter lifecycle and keyboard dismissal.
 * onCreate first sends the user to the splash screen when the app state is 0, then builds the
 * subclass's presenter and attaches the activity to it as its view. onResume, onStop and onDestroy
 * are forwarded to the presenter as onViewStart, onViewStop and onDestroy. dispatchTouchEvent
 * hides the soft keyboard on a touch outside the chosen input fields; subclasses opt in by
 * overriding getTouchIgnoreIds and getTouchIgnoreViews, which both return null by default and so
 * turn the feature off.
 */
package com.cysaria.fetalmonitor.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.cysaria.fetalmonitor.manager.AppStateManager;
import com.cysaria.fetalmonitor.presenter.BasePresenter;
import com.cysaria.fetalmonitor.mvp.view.BaseView;
import com.cysaria.fetalmonitor.utils.KeyboardUtils;

public abstract class SwipeableBaseActivity<V extends BaseView, P extends BasePresenter> extends SwipeBackActivity {
    protected P presenter;

    private void redirectToSplashIfNeeded() {
        int state = AppStateManager.getInstance().getState();
        // On state 0 the task is cleared and the splash screen started, and this activity
        // finishes. Its onCreate still continues afterwards, including creating the presenter.
        if (state == 0) {
            Intent intent = new Intent(this, SplashActivity.class);
            // NEW_TASK combined with CLEAR_TASK drops the whole existing back stack, so the splash
            // screen becomes the only activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            SwipeableBaseActivity.this.finish();
        }
    }

    /**
     * 清除指定控件的焦点
     */
    private void clearFocusIfMatch(View currentEditText, int... idsNeedToClearFocus) {
        // Focus is cleared only when the view's id is one of the given ids; the loop stops at the
        // first match.
        if (currentEditText != null && idsNeedToClearFocus != null && idsNeedToClearFocus.length > 0) {
            for (int idNeedToClearFocus : idsNeedToClearFocus) {
                if (currentEditText.getId() == idNeedToClearFocus) {
                    currentEditText.clearFocus();
                    return;
                }
            }
        }
    }

    /**
     * 判断触摸点是否落在指定id的控件内
     */
    private boolean isTouchInsideIds(int[] ids, MotionEvent ev) {
        // A single coordinate array is reused for every view. Ids that are not found in the
        // current layout are skipped.
        int[] leftTop = {0, 0};
        View leakView;
        for (int leakId : ids) {
            leakView = findViewById(leakId);
            if (leakView != null) {
                leakView.getLocationOnScreen(leftTop);
                int left = leftTop[0];
                int top = leftTop[1];
                int right = left + leakView.getWidth();
                int bottom = top + leakView.getHeight();
                // The comparisons are strict, so the border itself counts as outside. Example:
                // with left 100 and width 50, x must be greater than 100 and less than 150.
                if (ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断触摸点是否落在指定的控件内
     */
    private boolean isTouchInsideViews(View[] views, MotionEvent ev) {
        // A null or empty array returns false, so the default getTouchIgnoreViews never stops the
        // keyboard handling here.
        if (views == null || views.length == 0) {
            return false;
        }
        int[] leftTop = new int[2];
        for (View view : views) {
            // Every element of views must be non-null, otherwise this call throws.
            view.getLocationOnScreen(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int right = left + view.getWidth();
            int bottom = top + view.getHeight();
            if (ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断view是否为指定id之一的输入框
     */
    private boolean isEditTextWithId(View view, int... ids) {
        // instanceof is false for null, so a missing focus or a focused view that is not an
        // EditText returns false.
        if(view instanceof EditText){
            EditText editText = (EditText) view;
            for (int id : ids) {
                if(editText.getId() == id){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 触摸这些id的输入框时不隐藏输入法
     */
    protected int[] getTouchIgnoreIds() {
        // With the default null, dispatchTouchEvent returns before checking focus, so subclasses
        // that do not override this never hide the keyboard.
        return null;
    }

    /**
     * 触摸时，这些控件内的点击不隐藏输入法
     */
    protected View[] getTouchIgnoreViews() {
        return null;
    }

    protected abstract P createPresenter();

    /**
     * 点击输入框以外的区域时隐藏输入法
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is examined; move and up events pass through unchanged.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // A touch inside any ignored view keeps the keyboard open and skips the checks below.
            if (isTouchInsideViews(getTouchIgnoreViews(), ev)) {
                return super.dispatchTouchEvent(ev);
            }
            if (getTouchIgnoreIds() == null || getTouchIgnoreIds().length == 0) {
                return super.dispatchTouchEvent(ev);
            }
            // 焦点在指定输入框上且点击在其外部时,隐藏输入法
            View view = getCurrentFocus();
            // The keyboard is hidden only when the currently focused view is one of the listed
            // EditTexts and the touch lands outside all of the listed ids.
            if (isEditTextWithId(view, getTouchIgnoreIds())) {
                if (isTouchInsideIds(getTouchIgnoreIds(), ev)) {
                    return super.dispatchTouchEvent(ev);
                }
                // 关闭输入法
                KeyboardUtils.hideKeyboard(SwipeableBaseActivity.this);
                // 清除焦点
                clearFocusIfMatch(view, getTouchIgnoreIds());
            }
        }
        // The event is always dispatched normally in the end; hiding the keyboard does not consume
        // the touch.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the redirect is started before this activity finishes
        // setting itself up.
        redirectToSplashIfNeeded();
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        if (presenter != null) {
            // The cast requires the subclass to implement BaseView; otherwise it throws
            // ClassCastException.
            presenter.attachView((BaseView) this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // The presenter is notified after the framework's own teardown and then dropped, so
            // the null checks in later callbacks skip it.
            presenter.onDestroy();
            presenter = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            // The start notification is paired with onResume rather than onStart, while the stop
            // notification below comes from onStop.
            presenter.onViewStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.onViewStop();
        }
    }

}
