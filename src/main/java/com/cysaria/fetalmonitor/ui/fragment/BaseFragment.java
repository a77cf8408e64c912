/*
 * Base for fragments that own a presenter. The presenter comes from providePresenter and is
 * attached to the fragment as its view in the constructor. The fragment keeps one toast and reuses
 * it for every message.
 */
package com.cysaria.fetalmonitor.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.TextView;
import android.widget.Toast;

import com.cysaria.fetalmonitor.R;
import com.cysaria.fetalmonitor.presenter.BasePresenter;
import com.cysaria.fetalmonitor.mvp.view.BaseView;
import com.cysaria.fetalmonitor.widget.custom.CustomToast;

public abstract class BaseFragment<V extends BaseView, P extends BasePresenter>
        extends Fragment {
    private Toast toast;
    /**
     * This field initialiser runs before the subclass's own fields are set, so providePresenter
     * must not rely on them.
     */
    protected P presenter = providePresenter();
    protected String title;

    protected void showToast(String msg) {
        // The first call builds the toast. Later calls swap the text in its toast_text view, so
        // quick calls replace the message instead of stacking toasts.
        if (this.toast == null) {
            this.toast = CustomToast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
        } else {
            ((TextView) this.toast.getView().findViewById(R.id.toast_text)).setText(msg);
        }
        this.toast.show();
    }

    protected abstract P providePresenter();

    protected abstract String provideTitle();

    public String getTitle() {
        return title;
    }

    public BaseFragment() {
        if (presenter != null) {
            // The cast means every subclass must implement BaseView, or construction throws
            // ClassCastException.
            this.presenter.attachView((BaseView) this);
        }
        // provideTitle also runs from the superclass constructor, so it should return a constant
        // rather than read subclass fields.
        title = provideTitle();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onViewStart on resume pairs with onViewStop on stop, and onDestroy is forwarded to the
        // presenter.
        if (presenter != null) {
            presenter.onViewStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.onViewStop();
        }
    }
}
