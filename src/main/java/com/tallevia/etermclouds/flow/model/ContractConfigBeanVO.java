/*
 * One page of contract configuration results: the ContractConfigVO list plus paging values (first
 * result number, page, results per group, total and total results count), all held as Strings.
 */
package com.tallevia.etermclouds.flow.model;

import java.util.List;

public class ContractConfigBeanVO {
    /**
     * Because the paging fields are Strings, working out whether more pages remain needs parsing:
     * page "2" and total "5" must become ints before they can be compared.
     */
    private String firstResultNo;
    private List<ContractConfigVO> list;
    private String page;
    private String resultsPerGroup;
    private String total;
    private String totalResultsNum;

    public String getFirstResultNo() {
        return firstResultNo;
    }

    public List<ContractConfigVO> getList() {
        return list;
    }

    public String getPage() {
        return page;
    }

    public String getResultsPerGroup() {
        return resultsPerGroup;
    }

    public String getTotal() {
        return total;
    }

    public String getTotalResultsNum() {
        return totalResultsNum;
    }

    public void setFirstResultNo(String firstResultNo) {
        this.firstResultNo = firstResultNo;
    }

    public void setList(List<ContractConfigVO> list) {
        this.list = list;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setResultsPerGroup(String resultsPerGroup) {
        this.resultsPerGroup = resultsPerGroup;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setTotalResultsNum(String totalResultsNum) {
        this.totalResultsNum = totalResultsNum;
    }
}
