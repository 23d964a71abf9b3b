/*
 * Paged list request, extending BaseReq with an office number, a query string and page settings.
 */
package com.tallevia.etermclouds.flow.model;

import com.tallevia.etermclouds.main.model.BaseReq;

public class EmpListRqstVO extends BaseReq {

    /**
     * With these defaults, a request sent without setCurrentPage or setPageSize asks for
     * currentPage 0 and pageSize 10.
     */
    private int currentPage = 0;
    private String officeno;
    private int pageSize = 10;
    /**
     * May be null when no filter is set; this class does not trim or check it.
     */
    private String queryParam;

    public int getCurrentPage() {
        return currentPage;
    }

    public String getOfficeno() {
        return officeno;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getQueryParam() {
        return queryParam;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setOfficeno(String officeno) {
        this.officeno = officeno;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setQueryParam(String queryParam) {
        this.queryParam = queryParam;
    }
}
