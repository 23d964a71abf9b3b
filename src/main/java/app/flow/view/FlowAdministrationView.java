/*
 * Callbacks a view implements to receive the contract configuration, the general configuration and
 * a successful apply response, each wrapped in a BaseOperationResponse, plus changes to a number
 * and two amounts.
 */
package app.flow.view;

import com.tallevia.etermclouds.common.base.BaseView;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;
import com.tallevia.etermclouds.flow.model.ConfigBeanVO;
import com.tallevia.etermclouds.flow.model.ContractConfigBeanVO;

public interface FlowAdministrationView extends BaseView {
    void onContractConfigLoaded(BaseOperationResponse<ContractConfigBeanVO> response);

    void onConfigLoaded(BaseOperationResponse<ConfigBeanVO> response);

    void onApplySuccess(BaseOperationResponse<String> response);

    void onNumberChanged(int number);

    /**
     * The amount arrives here as a String, unlike the double passed to onMeetAmountChanged.
     */
    void onAllRechargeChanged(String amount);

    void onMeetAmountChanged(double meetAmount);
}
