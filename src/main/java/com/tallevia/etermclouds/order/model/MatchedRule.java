/*
 * Describes one matched rule: its ruleId, an atsToken, an instruction string, a selection flag and
 * a low-price-check flag. It appears as an element of ManualHandlerResponse.
 */
package com.tallevia.etermclouds.order.model;

import com.tallevia.etermclouds.common.model.BaseVO;

/**
 * 匹配的规则
 */
public class MatchedRule extends BaseVO {
    private String atsToken;
    private String instruction;
    /**
     * The field is named isSelect, but its accessors are isSelect() and setSelect. JavaBean
     * introspection therefore sees a boolean property named select, not isSelect. Both booleans
     * read false until they are set.
     */
    private boolean isSelect;
    private boolean lowPriceCheck;
    private String ruleId;

    /**
     * getAtsToken, getInstruction and getRuleId return null for any field never set, because no
     * field has a default.
     */
    public String getAtsToken() {
        return atsToken;
    }

    public String getInstruction() {
        return instruction;
    }

    public String getRuleId() {
        return ruleId;
    }

    public boolean isLowPriceCheck() {
        return lowPriceCheck;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setAtsToken(String atsToken) {
        this.atsToken = atsToken;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public void setLowPriceCheck(boolean lowPriceCheck) {
        this.lowPriceCheck = lowPriceCheck;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
