/*
 * Callbacks that a presenter uses to hand loaded history, a loaded or submitted reminder, loading
 * and error state, and form validity back to the screen.
 */
package contract;

import android.widget.TextView;

import com.tallevia.etermclouds.common.model.BaseOperationResponse;
import com.tallevia.etermclouds.order.model.ReminderVO;

import java.util.List;

/** The cabin reminder screen, as ReminderPresenter drives it. */
public interface ReminderView {
    void onHistoryLoaded(BaseOperationResponse<List<ReminderVO>> response);

    void onReminderLoaded(BaseOperationResponse<ReminderVO> response);

    void onReminderSubmitted(BaseOperationResponse<String> response);

    void showLoading();

    void hideLoading();

    void onError(Throwable ex);

    void onTripTimeSelected(String text);

    /**
     * Takes the target TextView as a parameter, so one method can write to whichever view the
     * caller passes.
     */
    void setTimeText(TextView textView, String text);

    void setInterval(int interval);

    void setTripTimeValid(boolean valid);

    void setFlowValid(boolean valid);

    void onFlowSelected(int count);
}
