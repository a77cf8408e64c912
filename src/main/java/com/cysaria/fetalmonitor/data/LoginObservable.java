/*
 * Logs in again in the background with the username and encrypted password saved in UserInfoPrefs.
 * With no saved password it fails with onError. Otherwise it decrypts the password and sends it
 * with the username to the SOAP login. A non-null reply is emitted as is; a null reply is emitted
 * as the FEMInfosError marker, because RxJava 2 rejects null items.
 */
package com.cysaria.fetalmonitor.data;

import android.text.TextUtils;

import com.cysaria.fetalmonitor.application.FetalMonitorApplication;
import com.cysaria.fetalmonitor.bean.FEMInfosError;
import com.cysaria.fetalmonitor.utils.AesCipher;
import com.cysaria.fetalmonitor.utils.ByteXorUtil;
import com.cysaria.fetalmonitor.utils.UserInfoPrefs;
import com.cysaria.ksoap.client.fem.entity.FEMInfos;
import com.cysaria.ksoap.client.fem.service.FemWebService;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class LoginObservable implements ObservableOnSubscribe<FEMInfos> {
    final LoginPresenter presenter;
    LoginObservable(LoginPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void subscribe(ObservableEmitter<FEMInfos> subscriber) throws Exception {
        final FemWebService soapClient = FetalMonitorApplication.getInstance().getSoapClient();
        // The username is not checked, so an empty one still goes to the server.
        final String userName = UserInfoPrefs.getString("key_username");
        final String enPassword = UserInfoPrefs.getString("key_password");
        if (TextUtils.isEmpty(enPassword)) {
            subscriber.onError(new Throwable("not save password"));
            return;
        }
        //进行解密设置
        final String password = new String(ByteXorUtil.xorBytes(AesCipher.decrypt(enPassword).getBytes("UTF-8")));
        //调用登录方法
        final FEMInfos femInfos = soapClient.login(userName, password);
        if (femInfos != null) {
            //登录成功
            subscriber.onNext(femInfos);
        } else {
            subscriber.onNext(new FEMInfosError());
        }
    }
}
