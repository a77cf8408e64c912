/*
 * Starts EMR-instance requests for a screen. Each request method wraps a source object in
 * Observable.create, subscribes an observer that forwards the result to the caller's listener, and
 * returns at once. Both the source and the observer receive this presenter as owner. The remaining
 * methods run synchronously: deleteCachedFile removes a chart image directory, and the can*
 * methods return the boolean of a CaseDao call.
 */
package com.cysaria.fetalmonitor.data;

import android.text.TextUtils;

import com.cysaria.fetalmonitor.chart.FetalChartRenderer;
import com.cysaria.fetalmonitor.a.CaseDao;
import com.cysaria.fetalmonitor.utils.FileUtils;
import com.cysaria.ksoap.client.fem.entity.EmrInstanceBO;
import com.cysaria.ksoap.client.fem.entity.FEMHospitalInfo;
import com.cysaria.ksoap.client.fem.entity.FEMUpdInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs EMR instance requests on the io scheduler and reports on the main thread. Each subscription
 * is added to compositeDisposable.
 */
public class EmrPresenter extends BasePresenter {

    public EmrPresenter() {}

    private DisposableObserver<Boolean> createBooleanObserver(ExistenceListener listener) {
        return new ExistenceObserver(this, listener);
    }

    private DisposableObserver createSubmitObserver(ProgressListener progressListener) {
        return new SubmitObserver(this, progressListener);
    }

    private DisposableObserver<FEMUpdInfo> createUpdInfoObserver(UploadCallback uploadCallback) {
        return new UpdInfoObserver(this, uploadCallback);
    }

    private DisposableObserver<EmrInstanceBO> createEmrObserver(EmrInstanceListener listener) {
        return new EmrInstanceObserver(this, listener);
    }

    private DisposableObserver createHospitalObserver(ResultListener listener) {
        return new ResultObserver(this, listener);
    }

    /**
     * Wraps EmrSubmitSource with the hospital and the instance; submitToHospital pairs it with the
     * observer from createHospitalObserver.
     */
    private Observable<Integer> buildHospitalObservable(FEMHospitalInfo hospitalInfo, EmrInstanceBO emrInstanceBO, ResultListener listener) {
        return Observable.create(new EmrSubmitSource(this, hospitalInfo, emrInstanceBO));
    }

    private void requestUpdInfo(EmrInstanceBO emrInstanceBO, UploadCallback uploadCallback) {
        compositeDisposable.add(buildUpdInfoObservable(emrInstanceBO).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(createUpdInfoObserver(uploadCallback)));
    }

    private Observable<FEMUpdInfo> buildUpdInfoObservable(EmrInstanceBO emrInstanceBO) {
        return Observable.create(new UpdInfoSource(this, emrInstanceBO));
    }

    private Observable<EmrInstanceBO> buildEmrObservable(EmrInstanceBO emrInstanceBO) {
        return Observable.create(new EmrInstanceCheckSource(this, emrInstanceBO));
    }

    private Observable<Boolean> buildBooleanObservable(EmrInstanceBO emrInstanceBO) {
        return Observable.create(new EmrExistenceSource(this, emrInstanceBO));
    }

    /**
     * submitEmr is built on EmrQuerySource, while EmrSubmitSource backs submitToHospital.
     */
    private Observable<Integer> buildSubmitObservable(EmrInstanceBO emrInstanceBO) {
        return Observable.create(new EmrQuerySource(this, emrInstanceBO));
    }

    /**
     * The listener receives the Boolean emitted by EmrExistenceSource, through ExistenceObserver.
     */
    public void verifyEmr(EmrInstanceBO emrInstanceBO, ExistenceListener listener) {
        compositeDisposable.add(buildBooleanObservable(emrInstanceBO).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(createBooleanObserver(listener)));
    }

    /**
     * The progress listener gets onStart when the source emits and onStop when it fails;
     * completion alone calls neither.
     */
    public void submitEmr(EmrInstanceBO emrInstanceBO, ProgressListener progressListener) {
        compositeDisposable.add(buildSubmitObservable(emrInstanceBO).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(createSubmitObserver(progressListener)));
    }

    /**
     * The catch only sees exceptions thrown while the chain is assembled and subscribed; failures
     * inside UpdInfoSource arrive as onError and reach onUploadFailed through UpdInfoObserver.
     */
    public void fetchUpdInfo(EmrInstanceBO emrInstanceBO, UploadCallback uploadCallback){
        try {
            requestUpdInfo(emrInstanceBO, uploadCallback);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void fetchEmr(EmrInstanceBO emrInstanceBO, EmrInstanceListener checkListener) {
        compositeDisposable.add(buildEmrObservable(emrInstanceBO).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(createEmrObserver(checkListener)));
    }

    public void submitToHospital(FEMHospitalInfo hospitalInfo, EmrInstanceBO emrInstanceBO, ResultListener resultListener) {
        compositeDisposable.add(buildHospitalObservable(hospitalInfo, emrInstanceBO, resultListener).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(createHospitalObserver(resultListener)));
    }

    /**
     * Nothing is deleted when no chart image is cached for the path.
     */
    public void deleteCachedFile(String filePath) {
        // The renderer resolves the record path to its image directory; a null or empty result
        // skips deletion.
        String dirPath = FetalChartRenderer.getInstance().getImagePath(filePath);
        if (!TextUtils.isEmpty(dirPath)) {
            FileUtils.deleteRecursive(dirPath, true);
        }
    }

    /**
     * Returns the boolean from CaseDao.save for the instance; the call runs on the caller's
     * thread, not on the io scheduler.
     */
    public boolean canEdit(EmrInstanceBO emrInstanceBO) {
        return CaseDao.save(emrInstanceBO);
    }

    /**
     * Returns the boolean from CaseDao.delete for the instance, so calling it performs that delete
     * on the caller's thread.
     */
    public boolean canSubmit(EmrInstanceBO emrInstanceBO) {
        return CaseDao.delete(emrInstanceBO);
    }

    /**
     * Returns CaseDao.exists for the instance, synchronously on the caller's thread.
     */
    public boolean canTransfer(EmrInstanceBO emrInstanceBO) {
        return CaseDao.exists(emrInstanceBO);
    }
}
