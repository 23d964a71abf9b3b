/*
 * Simple XML mapping of an INFO document. The optional BODY element becomes a SunInfoModel and the
 * optional ERROR element a string, and a missing element leaves its field null. toString prints
 * only BODY, not ERROR.
 */
package com.tallevia.etermclouds.main.model;

import com.tallevia.etermclouds.common.model.BaseVO;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "INFO")
public class LittleSunModel extends BaseVO {

    @Element(name = "BODY",required = false)
    public SunInfoModel BODY;

    @Element(name = "ERROR",required = false)
    public String ERROR;

    public SunInfoModel getBODY() {
        return BODY;
    }

    public String getERROR() {
        return ERROR;
    }

    public void setBODY(SunInfoModel BODY) {
        this.BODY = BODY;
    }

    public void setERROR(String ERROR) {
        this.ERROR = ERROR;
    }

    @Override
    public String toString() {
        return "LittleSunModel{" +
                "BODY=" + BODY +
                '}';
    }
}
