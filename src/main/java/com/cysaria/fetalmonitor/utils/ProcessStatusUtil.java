/*
 * Turns the flag fields of an EmrInstanceBO into one status code and a display label, maps a
 * CondtionInfo status string to a label, and tests single flags of a FEMUpdInfo. A flag counts as
 * set only when it is non-null and equal to 1. getProcessStatusDescription calls
 * getProcessStatusCode, so any code added here also needs a case in that switch.
 */
package com.cysaria.fetalmonitor.utils;

import com.cysaria.ksoap.client.fem.entity.CondtionInfo;
import com.cysaria.ksoap.client.fem.entity.EmrInstanceBO;
import com.cysaria.ksoap.client.fem.entity.FEMUpdInfo;

/**
 * 用于根据医嘱实体的属性位判断处理状态
 */
public class ProcessStatusUtil {

    /**
     * Codes returned by getProcessStatusCode; -1 is returned for any flag combination that matches
     * none of its rules.
     */
    public static final int STATUS_CODE_BE_RUNNING = 1;
    public static final int STATUS_CODE_BE_DONE = 2;
    public static final int STATUS_CODE_BE_ERROR = 3;
    public static final int STATUS_CODE_BE_TRANSFER = 4;
    public static final int STATUS_CODE_PRE_TRANSFER = 5;

    public static int getProcessStatusCode(EmrInstanceBO emrInstanceBO) {
        // 顺序为：完成  作废  进行中  转诊  等待中  即将完成 即将作废 即将转诊
        boolean BeDone = (emrInstanceBO.getProcessBeDone() != null) && (1 == emrInstanceBO.getProcessBeDone());
        boolean BeError = (emrInstanceBO.getProcessBeError() != null) && (1 == emrInstanceBO.getProcessBeError());
        boolean BeRunning = (emrInstanceBO.getProcessBeRunning() !=null) && (1 == emrInstanceBO.getProcessBeRunning());
        boolean BeTransfer = (emrInstanceBO.getProcessBeTransfer() != null) && (1 == emrInstanceBO.getProcessBeTransfer());
        boolean BeWaiting = (emrInstanceBO.getProcessBeWaiting() != null) && (1 == emrInstanceBO.getProcessBeWaiting());
        // 条件预判断项，下一步状态用
        boolean PreBeDone = (emrInstanceBO.getProcessPreBeDone() != null) && (1 == emrInstanceBO.getProcessPreBeDone());
        boolean PreBeError = (emrInstanceBO.getProcessPreBeError() != null) && (1 == emrInstanceBO.getProcessPreBeError());
        boolean PreBeTransfer = (emrInstanceBO.getProcessPreBeTransfer() != null) && (1 == emrInstanceBO.getProcessPreBeTransfer());
        
        // 标志位组合转处理状态
        if (!BeDone && !BeError && BeRunning && !BeTransfer && BeWaiting && PreBeDone && !PreBeError && PreBeTransfer){
            return STATUS_CODE_PRE_TRANSFER;
        } else if (!BeDone && BeError && BeRunning && BeWaiting && PreBeDone && !PreBeError) {
            return STATUS_CODE_BE_ERROR;
        } else if (!BeDone && !BeError && BeRunning && BeTransfer && BeWaiting && PreBeDone && !PreBeError){
            return STATUS_CODE_BE_TRANSFER;
        } else if (BeDone && !BeError && BeRunning && BeWaiting && PreBeDone && !PreBeError) {
            return STATUS_CODE_BE_DONE;
        } else if (!BeDone && !BeError && BeRunning && !BeTransfer && BeWaiting && PreBeDone && !PreBeError && !PreBeTransfer) {
            return STATUS_CODE_BE_RUNNING;
        } else {
            // Reached when BeRunning, BeWaiting or PreBeDone is unset, when PreBeError is set, or
            // when BeDone and BeError are both set.
            return -1;
        }
    }

    public static String getProcessStatusDescription(EmrInstanceBO emrInstanceBO) {
        String processText = "";
        // Every value getProcessStatusCode can return has a case, so the empty initial text is not
        // returned through this call.
        switch (getProcessStatusCode(emrInstanceBO)) {
            case -1 :
                processText = "\u5904\u7406\u72b6\u6001:\u672a\u77e5";
                break;
            case 0:
                processText = "\u5904\u7406\u72b6\u6001:\u7b49\u5f85\u4e2d";
                break;
            case STATUS_CODE_BE_RUNNING:
                processText = "\u5904\u7406\u72b6\u6001:\u8fdb\u884c\u4e2d";
                break;
            case STATUS_CODE_BE_DONE:
                processText = "\u5904\u7406\u72b6\u6001:\u5df2\u5b8c\u6210";
                break;
            case STATUS_CODE_BE_ERROR:
                processText = "\u5904\u7406\u72b6\u6001:\u5df2\u4f5c\u5e9f";
                break;
            case STATUS_CODE_BE_TRANSFER:
                processText = "\u5904\u7406\u72b6\u6001:\u5df2\u8f6c\u8bca";
                break;
            case STATUS_CODE_PRE_TRANSFER:
                processText = "\u5904\u7406\u72b6\u6001:\u8f6c\u8bca";
                break;
        }
        return processText;
    }

    public static String getProcessStatusText(CondtionInfo condtionInfo) {
        String processStatus = "";
        // A null argument gets the same text as the default case for an unrecognised string.
        if (null == condtionInfo) {
            processStatus = "\u672a\u77e5\u5904\u7406\u72b6\u6001";
        } else {
            // A switch on a String throws NullPointerException if getProcessStatus() returns null;
            // the empty string has a label of its own.
            switch (condtionInfo.getProcessStatus()) {
                case "" :
                    processStatus = "\u5168\u90e8";
                    break;
                case "BE_DONE" :
                    processStatus = "\u5b8c\u6210";
                    break;
                case "BE_ERROR" :
                    processStatus = "\u4f5c\u5e9f";
                    break;
                case "BE_RUNNING" :
                    processStatus = "\u8fdb\u884c\u4e2d";
                    break;
                case "BE_TRANSFER" :
                    processStatus = "\u5df2\u8f6c\u8bca";
                    break;
                case "PRE_BE_TRANSFER" :
                    processStatus = "\u8f6c\u8bca";
                    break;
                default:
                    processStatus = "\u672a\u77e5\u5904\u7406\u72b6\u6001";
                    break;
            }
        }
        return processStatus;
    }

    /**
     * These flag checks throw NullPointerException for a null updInfo, but a null flag just gives
     * false.
     */
    public static boolean isProcessBeDone(FEMUpdInfo updInfo) {
        return null != updInfo.getProcessBeDone() && 1 == updInfo.getProcessBeDone();
    }

    public static boolean isProcessBeError(FEMUpdInfo updInfo) {
        return null != updInfo.getProcessBeError() && 1 == updInfo.getProcessBeError();
    }

    public static boolean isProcessBeRunning(FEMUpdInfo updInfo) {
        return null != updInfo.getProcessBeRunning() && 1 == updInfo.getProcessBeRunning();
    }
}
