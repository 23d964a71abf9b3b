/*
 * Holds the fields of a cabin reminder request as plain strings on top of BaseReq. A caller fills
 * them through the setters and later code reads them back through the getters; nothing here parses
 * or checks them.
 */
package com.tallevia.etermclouds.order.model;

import com.tallevia.etermclouds.main.model.BaseReq;

/**
 * 舱位提醒请求体
 */
public class CabinReminderRequest extends BaseReq {
    private String autoQueryCabinVO;
    private String pnr;
    private String segNum;

    public String getAutoQueryCabinVO() {
        return autoQueryCabinVO;
    }

    public String getPnr() {
        return pnr;
    }

    public String getSegNum() {
        return segNum;
    }

    /**
     * getSetnum and setSetnum read and write the same segNum field as getSegNum and setSegNum.
     * Both accessor pairs therefore see one shared value, and the later call through either setter
     * replaces the earlier one.
     */
    public String getSetnum() {
        return segNum;
    }

    public void setAutoQueryCabinVO(String autoQueryCabinVO) {
        this.autoQueryCabinVO = autoQueryCabinVO;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public void setSegNum(String segNum) {
        this.segNum = segNum;
    }

    public void setSetnum(String segNum) {
        this.segNum = segNum;
    }
}
