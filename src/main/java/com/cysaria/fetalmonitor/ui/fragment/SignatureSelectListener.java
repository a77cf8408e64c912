/*
 * Handles a choice in the signature picker dialog. The chosen HospitalUserSign's serial name is
 * loaded as a URL into the fragment's signImage through Picasso, and its id is stored on the
 * EmrInfoPresenter. The dialog is dismissed in every case.
 */
package com.cysaria.fetalmonitor.ui.fragment;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.squareup.picasso.Picasso;
import com.cysaria.fetalmonitor.R;
import com.cysaria.fetalmonitor.presenter.EmrInfoPresenter;
import com.cysaria.fetalmonitor.widget.custom.ToastUtils;
import com.cysaria.ksoap.client.fem.entity.HospitalUserSign;

import java.util.List;

class SignatureSelectListener implements DialogInterface.OnClickListener {
    final List signatures;
    final ReportCreateFragment fragment;

    SignatureSelectListener(ReportCreateFragment fragment, List signatures) {
        this.fragment = fragment;
        this.signatures = signatures;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The list is raw, so elements are cast; which must be a valid index into it.
        String url = ((HospitalUserSign) signatures.get(which)).getSerialName();
        // An empty URL or a missing image view gives an error toast, and the sign id is left
        // unchanged.
        if (TextUtils.isEmpty(url) || fragment.signImage == null) {
            //出错
            ToastUtils.showError("获取签名失败");
        } else {
            //异步加载下载签名
            Picasso.with(fragment.getContext())
                    .load(url)
                    .placeholder(R.drawable.ic_loading)
                    .error(R.drawable.ic_loading_error)
                    .into(fragment.signImage, new SignatureImageCallback(this));
            // The id is stored right after the asynchronous load starts, so it is set even if that
            // load later fails.
            String id = ((HospitalUserSign) signatures.get(which)).getId();
            ((EmrInfoPresenter) fragment.presenter).setSignId(id);
        }
        dialog.dismiss();
    }
}
