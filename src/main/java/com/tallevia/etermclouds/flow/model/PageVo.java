/*
 * Generic paging envelope on the shared base VO that carries one page of results plus its paging
 * counters. All four counters are Strings, so callers must parse them before doing arithmetic.
 * Nothing here checks them against each other or against the list size. The element type is
 * bounded to Serializable.
 */
package com.tallevia.etermclouds.flow.model;

import com.tallevia.etermclouds.common.model.BaseVO;

import java.io.Serializable;
import java.util.List;

/**
 * 公共分页实体
 *
 */

public class PageVo<T extends Serializable> extends BaseVO {

    /**
     * 当前页码
     */
    private String currentPage;

    /**
     * 结果集
     */
    private List<T> data;

    /**
     * 每页的条数
     */
    private String pageSize;

    /**
     * 总条数
     */
    private String totalCount;

    /**
     * 总页数
     */
    private String totalPage;

    public String getCurrentPage() {
        return currentPage;
    }

    /**
     * Returns the stored list reference itself, so this is null until setData has been called.
     */
    public List<T> getData() {
        return data;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

}
