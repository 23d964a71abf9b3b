/*
 * Account list screen callbacks: accounts loaded, and a ConfigBeanVO loaded.
 */
package views;

import com.tallevia.etermclouds.common.base.BaseView;
import com.tallevia.etermclouds.flow.model.ConfigBeanVO;

public interface AccountListView extends BaseView {
    void onAccountsLoaded();

    void onConfigLoaded(ConfigBeanVO config);
}
