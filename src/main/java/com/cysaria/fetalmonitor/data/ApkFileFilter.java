/*
 * Accepts only files whose name ends in ".apk" in any letter case, so deleteOldApks can pick them
 * out.
 */
package com.cysaria.fetalmonitor.data;

import java.io.File;
import java.io.FileFilter;

class ApkFileFilter implements FileFilter {
    final LoginPresenter owner;
    ApkFileFilter(LoginPresenter owner) {
        this.owner = owner;
    }
    @Override
    public boolean accept(File file) {
        return file.getName().toLowerCase().endsWith(".apk");
    }
}
