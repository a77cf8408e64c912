/*
 * Picks out of one page of cases those updated today that are running or awaiting transfer and not
 * done, skipping any already reported today. Reported ids are kept as a JSON array in
 * CaseRecordPrefs under "case_ids", with the day stored under "time", and a new day clears the
 * list. Newly found cases are emitted once with onNext. If none are new the source just completes,
 * so EmrListObserver calls nothing.
 */
package com.cysaria.fetalmonitor.data;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.cysaria.fetalmonitor.utils.CaseRecordPrefs;
import com.cysaria.fetalmonitor.utils.DateTimeUtils;
import com.cysaria.ksoap.client.fem.entity.EmrInstanceBO;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class TodayEmrObservable implements ObservableOnSubscribe<List<EmrInstanceBO>> {

    final EmrListPresenter presenter;

    /**
     * Raw list taken from page.getData; subscribe reads its items as EmrInstanceBO.
     */
    private final List mCases;

    TodayEmrObservable(EmrListPresenter presenter, List cases) {
        this.presenter = presenter;
        mCases = cases;
    }


    @Override
    public void subscribe(ObservableEmitter<List<EmrInstanceBO>> subscriber) throws Exception {
        String currDay = DateTimeUtils.formatNow("yyyy-MM-dd");
        //从sp中获取本地存的数据
        String strTime = CaseRecordPrefs.getString("time");
        // 日期为yyyy-MM-dd格式，按字符串顺序比较即按日期先后比较
        if (TextUtils.isEmpty(strTime) || strTime.compareTo(currDay) < 0) {
            CaseRecordPrefs.putString("time", currDay);
            CaseRecordPrefs.putString("case_ids", "");
        }

        //还在进行上次应用程序退出前的待会诊的案例1
        String caseJson = CaseRecordPrefs.getString("case_ids");
        List<String> caseIds = null;
        if (!TextUtils.isEmpty(caseJson)) {
            final Type listType = new CaseIdListTypeToken(this).getType();
            Gson gson = new Gson();
            caseIds = gson.fromJson(caseJson, listType);
        }
        //过滤出待处理的案例的id集合
        List<EmrInstanceBO> emrs = new ArrayList<EmrInstanceBO>();
        final List<EmrInstanceBO> cases = mCases;
        for (EmrInstanceBO emr : cases) {
            String updateDay = DateTimeUtils.formatDate(emr.getProcessUpdateTime(), "yyyy-MM-dd");
            // Each flag counts only when it is exactly 1; null counts as false.
            boolean beRunning = emr.getProcessBeRunning() != null && emr.getProcessBeRunning() == 1;
            boolean preBeTransfer = emr.getProcessPreBeTransfer() != null && emr.getProcessPreBeTransfer() == 1;
            boolean beDone = emr.getProcessBeDone() != null && emr.getProcessBeDone() == 1;
            // For example, a case updated today with the running flag 1 and the done flag 0
            // passes. The same case with the done flag 1 is skipped, whatever its other flags are.
            if (updateDay.equalsIgnoreCase(currDay) && (beRunning || preBeTransfer) && !beDone) {
                //判断id集合中是否存在这个案例id
                String caseId = emr.getId();

                // Duplicate ids within one page are also skipped, because each id is added to
                // caseIds as soon as its case is accepted.
                if (caseIds != null && !caseIds.contains(caseId)) {
                    caseIds.add(caseId);
                    emrs.add(emr);
                } else if (caseIds == null) {
                    caseIds = new ArrayList<>();
                    caseIds.add(caseId);
                    emrs.add(emr);
                }
            }
        }
        // The list is written back only when it is non-empty; otherwise "case_ids" keeps its
        // current value.
        if (caseIds != null && caseIds.size() > 0) {
            String json = new Gson().toJson(caseIds);
            CaseRecordPrefs.putString("case_ids", json);
        }
        if (emrs.size() > 0) {
            subscriber.onNext(emrs);
        } else {
            // With no onNext, the list observer receives nothing and no callback runs.
            subscriber.onComplete();
        }
    }
}
