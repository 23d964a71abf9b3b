/*
 * Wraps a list of SaleItemVO rows; the getter and setter share the list reference without copying
 * it.
 */
package com.tallevia.etermclouds.order.model;

import com.tallevia.etermclouds.common.model.BaseVO;

import java.util.List;

public class TYOrderListReprotModel extends BaseVO{

    /**
     * Null until set, not empty.
     */
    private List<SaleItemVO> list;

    public List<SaleItemVO> getList() {
        return list;
    }

    public void setList(List<SaleItemVO> list) {
        this.list = list;
    }
}
