/*
 * Pairs two FunctionVO entries as one child of a FunctionVO node, which lists these pairs in its
 * subDetails.
 */
package com.tallevia.etermclouds.flow.model;

import com.tallevia.etermclouds.common.model.BaseVO;

public class FunctionSubVO extends BaseVO {

    private FunctionVO functionVO1;
    private FunctionVO functionVO2;

    /**
     * The only constructor needs both entries, so there is no empty-constructor path; either
     * argument may still be null, and the setters can replace each later.
     */
    public FunctionSubVO(FunctionVO functionVO1, FunctionVO functionVO2) {
        this.functionVO1 = functionVO1;
        this.functionVO2 = functionVO2;
    }

    public FunctionVO getFunctionVO1() {
        return functionVO1;
    }

    public FunctionVO getFunctionVO2() {
        return functionVO2;
    }

    public void setFunctionVO1(FunctionVO functionVO1) {
        this.functionVO1 = functionVO1;
    }

    public void setFunctionVO2(FunctionVO functionVO2) {
        this.functionVO2 = functionVO2;
    }
}
