/*
 * Base activity that wires a presenter into the Android lifecycle and hides the soft keyboard on
 * taps outside chosen input fields. onCreate may first redirect to SplashActivity, then creates
 * the presenter through createPresenter and attaches this activity as its view; onResume and
 * onStop notify it, and onDestroy releases it. Subclasses opt into keyboard hiding by returning
 * EditText ids from getTouchExcludeIds, and can exempt views through getTouchExcludeViews.
 */
package com.cysaria.fetalmonitor.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.cysaria.fetalmonitor.manager.AppStateManager;
import com.cysaria.fetalmonitor.presenter.BasePresenter;
import com.cysaria.fetalmonitor.mvp.view.BaseView;
import com.cysaria.fetalmonitor.utils.KeyboardUtils;

/**
 * Descriptions: 基本的Activity页面，集成MVP模式
 */

public abstract class BaseActivity<V extends BaseView, P extends BasePresenter> extends FragmentActivity {

    /**
     * Null before onCreate and again after onDestroy, so subclasses may only rely on it between
     * those points.
     */
    protected P presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //先处理跳转逻辑，再执行父类的方法
        redirectToSplash();
        super.onCreate(savedInstanceState);
        //创建Presenter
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
            presenter.onDestroy();
            // Set to null so later lifecycle calls skip the presenter.
            presenter = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            // Called on resume rather than onStart, while the stop call is paired with onStop.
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

    @Override
    public void onBackPressed() {
        //隐藏到后台而不是直接关闭
        moveTaskToBack(true);
    }

    /**
     * 重写父类的此方法表示需要在输入框外部点击时，需要隐藏键盘，并且取消输入框的焦点
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only the first touch of a gesture is checked; moves and lifts pass straight through.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            //当前要排除的Views不空时，并且，当本次点击在这些Views上时，不执行下面的动作
            if (isTouchInsideViews(getTouchExcludeViews(), event))
                return super.dispatchTouchEvent(event);

            // Without ids no keyboard handling happens at all, even if exclude views are given.
            if (getTouchExcludeIds() == null || getTouchExcludeIds().length == 0)
                return super.dispatchTouchEvent(event);

            View v = getCurrentFocus();
            // Focus must be on an EditText whose id is in the list; a tap on any listed field
            // keeps the keyboard open.
            boolean is = isEditTextMatching(v, getTouchExcludeIds());

            if (is) {
                if (isTouchInsideIds(getTouchExcludeIds(), event))
                    return super.dispatchTouchEvent(event);

                //隐藏键盘
                KeyboardUtils.hideKeyboard(this);

                //清除掉焦点
                clearFocusIfMatched(v, getTouchExcludeIds());
            }
        }
        return super.dispatchTouchEvent(event);
    }

    protected abstract P createPresenter();

    /**
     * 判断当前焦点View是否为指定的EditText。
     */
    private boolean isEditTextMatching(View v, int... ids) {
        if (v instanceof EditText) {
            EditText et = (EditText) v;
            for (int id : ids) {
                if (et.getId() == id)
                    return true;
            }
        }
        return false;
    }

    private boolean isTouchInsideViews(View[] views, MotionEvent event) {
        if (views == null || views.length == 0)
            return false;

        int[] l = new int[2];
        for (View view : views) {
            //获取控件在屏幕上的位置
            view.getLocationOnScreen(l);
            int left = l[0], top = l[1];
            //判断点击区域是否在控件的宽和高内
            if (event.getX() > left && event.getX() < left + view.getWidth()
                    && event.getY() > top && event.getY() < view.getHeight() + top) {
                return true;
            }
        }

        return false;
    }

    private boolean isTouchInsideIds(int[] ids, MotionEvent event) {
        int[] l = new int[2];
        for (int id : ids) {
            // Ids not found in the current layout are skipped.
            View view = findViewById(id);
            if (view != null) {
                //获取控件在屏幕上的位置
                view.getLocationOnScreen(l);
                int left = l[0], top = l[1];
                //判断点击区域是否在控件的宽和高内
                if (event.getX() > left && event.getX() < left + view.getWidth()
                        && event.getY() > top && event.getY() < view.getHeight() + top) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * By default nothing is excluded; subclasses override this and getTouchExcludeIds.
     */
    protected View[] getTouchExcludeViews() {
        return null;
    }

    protected int[] getTouchExcludeIds() {
        return null;
    }

    //点击其他区域清除键盘焦点
    private void clearFocusIfMatched(View v, int... ids) {
        if (v == null || ids == null || ids.length <= 0)
            return;

        for (int id : ids) {
            // Only the focused view loses focus, and only if its id is listed.
            if (v.getId() == id) {
                v.clearFocus();
                break;
            }
        }
    }

    /**
     * 非启动页且应用状态为0时，重新跳转到启动页。
     */
    private void redirectToSplash() {
        // Compares simple class names, so any class named SplashActivity is treated as the splash
        // screen.
        if (!getClass().getSimpleName().equals(SplashActivity.class.getSimpleName())) {
            // Only state 0 from AppStateManager triggers the redirect.
            if (AppStateManager.getInstance().getState() == 0) {
                Intent intent = new Intent(this, SplashActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        }
    }
}
