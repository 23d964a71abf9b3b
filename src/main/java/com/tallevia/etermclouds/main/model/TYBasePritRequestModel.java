/*
 * List-query request adding paging, sort, date, search and share fields to the base request, all
 * as strings.
 */
package com.tallevia.etermclouds.main.model;

public class TYBasePritRequestModel extends BaseReq {

    /**
     * The start page is a String, so callers pass the page number as text, e.g. "1".
     */
    private String startPage;
    private String ascOdesc;
    private String outDate;
    private String searchParam;
    private String shareFlag;
    private String sortType;

    public String getAscOdesc() {
        return ascOdesc;
    }

    public String getOutDate() {
        return outDate;
    }

    public String getSearchParam() {
        return searchParam;
    }

    public String getShareFlag() {
        return shareFlag;
    }

    public String getSortType() {
        return sortType;
    }

    public String getStartPage() {
        return startPage;
    }

    /**
     * Writes the same field as setAscOdesc; both setter names set ascOdesc, and the last call
     * wins.
     */
    public void setAscOdecs(String ascOdesc) {
        this.ascOdesc = ascOdesc;
    }

    public void setAscOdesc(String ascOdesc) {
        this.ascOdesc = ascOdesc;
    }

    public void setOutDate(String outDate) {
        this.outDate = outDate;
    }

    public void setSearchParam(String searchParam) {
        this.searchParam = searchParam;
    }

    public void setShareFlag(String shareFlag) {
        this.shareFlag = shareFlag;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    /**
     * Same as setSortType: both names write sortType, so getSortType returns whichever value was
     * set last.
     */
    public void setSortype(String sortType) {
        this.sortType = sortType;
    }

    public void setStartPage(String startPage) {
        this.startPage = startPage;
    }
}
