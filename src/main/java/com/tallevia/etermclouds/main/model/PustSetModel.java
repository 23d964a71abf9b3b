/*
 * Holds six independent boolean flags, with voice and shock each covering success, error and all,
 * plus is/set accessors and no logic linking them.
 */
package com.tallevia.etermclouds.main.model;

import com.tallevia.etermclouds.common.model.BaseVO;

public class PustSetModel extends BaseVO {

    /**
     * These are primitive booleans, so a flag never set reads false rather than null; e.g. a new
     * instance has isVoiceAll() false.
     */
    private boolean voiceSuccess;

    private boolean shockSuccess;

    private boolean voiceErroe;

    private boolean shockErroe;

    /**
     * Setting an all flag does not change the success or error flags, so each one must be set on
     * its own.
     */
    private boolean voiceAll;

    private boolean shockAll;


    public boolean isShockAll() {
        return shockAll;
    }

    public boolean isShockErroe() {
        return shockErroe;
    }

    public boolean isShockSuccess() {
        return shockSuccess;
    }

    public boolean isVoiceAll() {
        return voiceAll;
    }

    public boolean isVoiceErroe() {
        return voiceErroe;
    }

    public boolean isVoiceSuccess() {
        return voiceSuccess;
    }

    public void setShockAll(boolean shockAll) {
        this.shockAll = shockAll;
    }

    public void setShockErroe(boolean shockErroe) {
        this.shockErroe = shockErroe;
    }

    public void setShockSuccess(boolean shockSuccess) {
        this.shockSuccess = shockSuccess;
    }

    public void setVoiceAll(boolean voiceAll) {
        this.voiceAll = voiceAll;
    }

    public void setVoiceErroe(boolean voiceErroe) {
        this.voiceErroe = voiceErroe;
    }

    public void setVoiceSuccess(boolean voiceSuccess) {
        this.voiceSuccess = voiceSuccess;
    }
}
