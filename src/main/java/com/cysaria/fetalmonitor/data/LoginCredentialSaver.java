/*
 * Stores or clears the remembered password after a login attempt, then passes the login result on
 * unchanged. It runs on the io scheduler between LoginEmitter and LoginObserver.
 */
package com.cysaria.fetalmonitor.data;

import com.cysaria.fetalmonitor.bean.FEMInfosError;
import com.cysaria.fetalmonitor.utils.AesCipher;
import com.cysaria.fetalmonitor.utils.ByteXorUtil;
import com.cysaria.fetalmonitor.utils.UserInfoPrefs;
import com.cysaria.ksoap.client.fem.entity.FEMInfos;

class LoginCredentialSaver implements io.reactivex.ObservableOnSubscribe<FEMInfos> {
    final LoginCredentialMapper mapper;
    final FEMInfos infos;

     LoginCredentialSaver(LoginCredentialMapper mapper, FEMInfos infos) {

        this.mapper = mapper;
        this.infos = infos;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<FEMInfos> e) throws Exception {
        // Preferences change only after a real login: the FEMInfosError marker or missing user
        // info leave the stored values as they are. In every case, infos is still emitted below.
        if (!(infos instanceof FEMInfosError) && infos.getFemUserInfo() != null) {
            if (mapper.rememberPassword) {
                // The password bytes are XOR-transformed, rebuilt as UTF-8 text, AES-encrypted and
                // trimmed before they are stored.
                byte[] xorPasswordBytes = ByteXorUtil.xorBytes(
                        mapper.password.getBytes());
                UserInfoPrefs.putString("key_password",
                        AesCipher.encrypt(
                                new String(xorPasswordBytes, "UTF-8")).trim());
                UserInfoPrefs.putBoolean("key_is_remember_password",true);
            } else {
                // Turning the option off clears any previously stored password along with the
                // flag.
                UserInfoPrefs.putString("key_password", "");
                UserInfoPrefs.putBoolean("key_is_remember_password",false);
            }
        }
        e.onNext(infos);
    }
}
