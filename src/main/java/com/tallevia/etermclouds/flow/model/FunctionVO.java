/*
 * A node in a two-level function tree, implementing GroupedRecyclerAdapter.ListNode: the
 * function's ids, name, type and check flag, plus its children as FunctionSubVO pairs held in
 * subDetails. getChildCount, getChildAt and isExpandable read only subDetails, so the separate
 * details list of nested FunctionVO entries does not affect the child count. Three selection and
 * expansion flags are transient and are not kept when the object is serialized.
 */
package com.tallevia.etermclouds.flow.model;

import com.tallevia.etermclouds.common.model.BaseVO;

import adapter.GroupedRecyclerAdapter;

import java.util.List;

public class FunctionVO extends BaseVO implements GroupedRecyclerAdapter.ListNode<FunctionSubVO> {

    /**
     * Fixes the version number that Java serialization checks, so saved instances stay readable
     * after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Transient, like groupSelect and isExpansion, so it is left out of serialized data and reads
     * false after an object is restored.
     */
    private transient boolean childSelect;
    private String dependID;
    @Override
    public int getChildCount() {
        // Treats a null subDetails as no children: null gives 0, and a list of three pairs gives
        // 3.
        return subDetails == null ? 0 : subDetails.size();
    }
    @Override
    public FunctionSubVO getChildAt(int index) {
        // index must be from 0 to getChildCount() minus 1; a value outside that range makes the
        // list throw.
        return subDetails.get(index);
    }

    /**
     * Nested FunctionVO entries kept apart from subDetails; nothing in this class reads them for
     * the child count.
     */
    private List<FunctionVO> details;

    private String funid;
    private String pfunid;
    private String funname;
    private String funtype;

    /**
     * A primitive int, so it is 0 until setIndex is called.
     */
    private int index;
    private Integer isChecked;
    private transient  boolean isExpansion;
    private String isFictitious;
    private String isMinimum;

    private transient boolean groupSelect;
    private String range;
    private String source;
    private List<FunctionSubVO> subDetails;

    private String systype;
    public FunctionVO(){}
    /**
     * Leaves dependID, details, index, range, isFictitious, isMinimum and subDetails unset, so the
     * new node has no children until setSubDetails is called.
     */
    public FunctionVO(String funid, String pfunid, String funname,
                      String funtype, String systype,String source, Integer isChecked) {
        this.funid = funid;
        this.pfunid = pfunid;
        this.funname = funname;
        this.funtype = funtype;
        this.systype = systype;
        this.source=source;
        this.isChecked = isChecked;
    }

    @Override
    public boolean isExpandable() {
        // True only for a non-empty subDetails: null or an empty list gives 0 and so false.
        return getChildCount() >0;
    }

    public String getDependID() {
        return dependID;
    }

    public List<FunctionVO> getDetails() {
        return details;
    }

    public String getFunid() {
        return funid;
    }

    public String getFunname() {
        return funname;
    }

    public String getFuntype() {
        return funtype;
    }

    public int getIndex() {
        return index;
    }

    public Integer getIsChecked() {
        return isChecked;
    }

    public String getIsFictitious() {
        return isFictitious;
    }

    public String getIsMinimum() {
        return isMinimum;
    }

    public String getPfunid() {
        return pfunid;
    }

    public String getRange() {
        return range;
    }

    public String getSource() {
        return source;
    }

    public List<FunctionSubVO> getSubDetails() {
        return subDetails;
    }

    public String getSystype() {
        return systype;
    }

    public boolean isChildSelect() {
        return childSelect;
    }

    public boolean isExpansion() {
        return isExpansion;
    }

    public boolean isGroupSelect() {
        return groupSelect;
    }

    public void setChildSelect(boolean childSelect) {
        this.childSelect = childSelect;
    }

    public void setDependID(String dependID) {
        this.dependID = dependID;
    }

    public void setDetails(List<FunctionVO> details) {
        this.details = details;
    }

    public void setExpansion(boolean expansion) {
        isExpansion = expansion;
    }

    public void setFunid(String funid) {
        this.funid = funid;
    }

    public void setFunname(String funname) {
        this.funname = funname;
    }

    public void setFuntype(String funtype) {
        this.funtype = funtype;
    }

    public void setGroupSelect(boolean groupSelect) {
        this.groupSelect = groupSelect;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setIsChecked(Integer isChecked) {
        this.isChecked = isChecked;
    }

    public void setIsFictitious(String isFictitious) {
        this.isFictitious = isFictitious;
    }

    public void setIsMinimum(String isMinimum) {
        this.isMinimum = isMinimum;
    }

    public void setPfunid(String pfunid) {
        this.pfunid = pfunid;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSubDetails(List<FunctionSubVO> subDetails) {
        this.subDetails = subDetails;
    }

    public void setSystype(String systype) {
        this.systype = systype;
    }
}
