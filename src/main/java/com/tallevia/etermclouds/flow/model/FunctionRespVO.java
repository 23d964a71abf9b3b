/*
 * Response holding two FunctionVO lists, command details and function details, plus a user label.
 */
package com.tallevia.etermclouds.flow.model;

import com.tallevia.etermclouds.common.model.BaseVO;

import java.util.List;

public class FunctionRespVO extends BaseVO {
    /**
     * The accessors are named getCmdDetail/setCmdDetail and getFuncDetail/setFuncDetail, in the
     * singular, while the fields are cmdDetails and funcDetails; each setter keeps the list it is
     * given.
     */
    private List<FunctionVO> cmdDetails;
    private List<FunctionVO> funcDetails;
    private String userLabel;

    public List<FunctionVO> getCmdDetail() {
        return cmdDetails;
    }

    public List<FunctionVO> getFuncDetail() {
        return funcDetails;
    }

    public String getUserLabel() {
        return userLabel;
    }

    public void setCmdDetail(List<FunctionVO> cmdDetails) {
        this.cmdDetails = cmdDetails;
    }

    public void setFuncDetail(List<FunctionVO> funcDetails) {
        this.funcDetails = funcDetails;
    }

    public void setUserLabel(String userLabel) {
        this.userLabel = userLabel;
    }
}
