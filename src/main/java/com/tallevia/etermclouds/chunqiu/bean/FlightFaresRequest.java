/*
 * Fare query request that carries its segment parameters as one string. The field is public, so it
 * can be set without the setter.
 */
package com.tallevia.etermclouds.chunqiu.bean;

import com.tallevia.etermclouds.main.model.BaseReq;

public class FlightFaresRequest extends BaseReq{
    //获取航班价格信息请求的航段参数
    public String segments;

    public String getSegments() {
        return segments;
    }

    public void setSegments(String segments) {
        this.segments = segments;
    }
}
