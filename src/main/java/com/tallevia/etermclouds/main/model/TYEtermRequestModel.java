/*
 * Request carrying a command string plus three Boolean options on top of the base fields; the
 * constructor starts every option at false.
 */
package com.tallevia.etermclouds.main.model;

public class TYEtermRequestModel extends BaseReq {


    private String cmd;
    private Boolean fullScreen;
    private Boolean functionKey;
    private Boolean shopping;

    /**
     * These boxed Booleans start false rather than null, so getFullScreen() on a new instance
     * returns false, but the setters still accept null.
     */
    public TYEtermRequestModel() {
        this.fullScreen = false;
        this.functionKey = false;
        this.shopping = false;
    }

    public String getCmd() {
        return cmd;
    }

    public Boolean getFullScreen() {
        return fullScreen;
    }

    public Boolean getFunctionKey() {
        return functionKey;
    }

    public Boolean getShopping() {
        return shopping;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setFullScreen(Boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public void setFunctionKey(Boolean functionKey) {
        this.functionKey = functionKey;
    }

    public void setShopping(Boolean shopping) {
        this.shopping = shopping;
    }
}
