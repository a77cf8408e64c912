/*
 * Callback for the signature image load. Success does nothing; failure shows a toast saying the
 * signature image failed to load.
 */
package com.cysaria.fetalmonitor.ui.fragment;

import com.squareup.picasso.Callback;
import com.cysaria.fetalmonitor.widget.custom.ToastUtils;

class SignatureImageCallback implements Callback {
    final SignatureSelectListener owner;

    SignatureImageCallback(SignatureSelectListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {


    }

    @Override
    public void onError() {
        ToastUtils.show("签名图片加载失败");
    }
}
