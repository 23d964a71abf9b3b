package app.flight.listener;

import com.tallevia.etermclouds.chunqiu.bean.FlightRequst;
import com.tallevia.etermclouds.common.base.BaseView;

/**
 * 动作
 *
 */
public interface FlightQueryListener extends BaseView {
    /**
     * 提交请求
     *
     * @param request 请求参数实体
     */
    void submitRequest(FlightRequst request);
}
