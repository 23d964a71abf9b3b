package navigator;

import com.tallevia.etermclouds.common.base.BaseView;

/** Home screens that open the ATS pages. */
public interface HomeNavigator extends BaseView {
    void showAtsRuleHelp();

    void openAtsQueue();

    void openAtsRuleList();
}
