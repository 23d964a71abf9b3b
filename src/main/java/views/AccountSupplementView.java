/*
 * View interface that adds nothing to BaseView.
 */
package views;

import com.tallevia.etermclouds.common.base.BaseView;

public interface AccountSupplementView extends BaseView {
}
