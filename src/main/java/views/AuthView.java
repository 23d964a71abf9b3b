/*
 * Screen callbacks: bind a FunctionRespVO response and handle going back.
 */
package views;

import com.tallevia.etermclouds.common.base.BaseView;
import com.tallevia.etermclouds.flow.model.FunctionRespVO;

public interface AuthView extends BaseView {
    void bindFunctionResp(FunctionRespVO response);

    void handleBack();
}
