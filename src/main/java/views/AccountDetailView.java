/*
 * Account detail screen callbacks: show an AccountDetailVO, request a refresh, open a status
 * dialog.
 */
package views;

import com.tallevia.etermclouds.common.base.BaseView;
import com.tallevia.etermclouds.flow.model.AccountDetailVO;

public interface AccountDetailView extends BaseView {
    void showDetail(AccountDetailVO model);

    void requestRefresh();

    void openStatusDialog();
}
