/*
 * Edits the function and command permissions of one account and sends the checked ones back.
 * queryFunctions stores the server response, and refreshDetails regroups its function and command
 * lists into parent rows with paired children for the view. The view can replace those grouped
 * lists through the setters. saveDetails writes them back into the response, sets the label to
 * "04" and keeps that response as savedResponse, which restoreResponse reloads. updateBinding then
 * joins the ids of every checked child into one ";"-separated string and posts it with the label.
 */
package flow.presenter;

import app.di.AndroidUtils;
import app.di.StringUtils;
import app.idcard.AesEcbUtils;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.ViewWrapper;
import com.tallevia.etermclouds.common.http.Api;
import com.tallevia.etermclouds.common.http.ProgressHttpHandle;
import com.tallevia.etermclouds.common.http.RxHttpUtils;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;
import com.tallevia.etermclouds.flow.model.FunctionRespVO;
import com.tallevia.etermclouds.flow.model.FunctionRqstVO;
import com.tallevia.etermclouds.flow.model.FunctionSubVO;
import com.tallevia.etermclouds.flow.model.FunctionVO;
import com.tallevia.etermclouds.flow.model.UpdateDetailRqstVO;
import schedulers.SchedulerProvider;
import views.AuthView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FunctionListPresenter extends ViewWrapper<AuthView> {
    private transient Api api;
    private transient FunctionRespVO response;
    /**
     * Set only by saveDetails, to the same object as response, not a copy.
     */
    private transient FunctionRespVO savedResponse;
    /**
     * Grouped lists that the view shows and edits; their subDetails feed buildFunIdString.
     */
    private transient List<FunctionVO> funcDetails;
    private transient List<FunctionVO> cmdDetails;
    /**
     * The order matches the four radio button ids in getCheckedLabel, so index i in one is index i
     * in the other.
     */
    private static final List<String> LABELS = Arrays.asList("01", "02", "03", "04");

    public FunctionListPresenter(Api api, AuthView view) {
        super(view);
        this.api = api;
    }

    // Groups each parent's children into rows of two; the parent is marked with the
    // children's common check state, or 0 if they differ or there are no children.
    private List<FunctionVO> organizeDetails(List<FunctionVO> details) {
        if (details == null) return null;
        ArrayList<FunctionVO> result = new ArrayList<>();

        for (int i = 0; i < details.size(); i++) {
            FunctionVO parent = details.get(i);
            // A null parent is skipped, yet later parents keep their original position as index,
            // so indices can have gaps.
            if (parent == null) continue;

            List<FunctionVO> functionChildren = parent.getDetails();
            ArrayList<FunctionSubVO> subDetails = new ArrayList<>();
            Integer isSelected = 0;
            // Every parent must have a non-null child list, since its size is read directly.
            int size = functionChildren.size();
            Integer checked = 1;
            for (int j = 0; j < size; j += 2) {
                FunctionVO first = functionChildren.get(j);
                int next = j + 1;
                FunctionVO second = next < size ? functionChildren.get(next) : null;
                subDetails.add(new FunctionSubVO(first, second));
                // The running state starts from the first child's value, or 0 when that value is
                // null.
                if (j == 0) checked = first.getIsChecked() != null ? first.getIsChecked() : isSelected;
                // Any child that differs drops it to 0, and it then stays 0: children 1,1,0 give
                // 0, while children 1,1,1 give 1.
                if (first != null && !checked.equals(first.getIsChecked())) checked = isSelected;
                if (second != null && !checked.equals(second.getIsChecked())) checked = isSelected;
            }

            // A parent with no children keeps 0.
            if (!AndroidUtils.isNullOrEmpty(subDetails)) {
                isSelected = checked;
            }

            parent.setIndex(i);
            parent.setIsChecked(isSelected);
            parent.setSubDetails(subDetails);
            result.add(parent);
        }
        return result;
    }

    private void refreshDetails() {
        // Requires a non-null response; both lists are regrouped before the view is bound.
        funcDetails = organizeDetails(response.getFuncDetail());
        cmdDetails = organizeDetails(response.getCmdDetail());
        view.bindFunctionResp(response);
    }

    private boolean isChecked(FunctionVO vo) {
        // Only the value 1 counts; null and other values are unchecked.
        return vo != null && vo.getIsChecked() != null && vo.getIsChecked().intValue() == 1;
    }

    /**
     * Reads the grouped subDetails, not the raw children, so lists must have gone through
     * organizeDetails or carry subDetails of their own. Each checked id is followed by ";", for
     * example "11;12;".
     */
    private String buildFunIdString(List<FunctionVO> details) {
        StringBuilder sb = new StringBuilder();
        if (!AndroidUtils.isNullOrEmpty(details)) {
            for (int i = 0; i < details.size(); i++) {
                if (details.get(i) != null) {
                    List<FunctionSubVO> subDetails = details.get(i).getSubDetails();
                    if (!AndroidUtils.isNullOrEmpty(subDetails)) {
                        for (int j = 0; j < subDetails.size(); j++) {
                            FunctionSubVO set = subDetails.get(j);
                            FunctionVO first = set.getFunctionVO1();
                            FunctionVO second = set.getFunctionVO2();
                            if (isChecked(first)) {
                                sb.append(first.getFunid()).append(";");
                            }
                            if (isChecked(second)) {
                                sb.append(second.getFunid()).append(";");
                            }
                        }
                    }
                }
            }
        }
        return sb.toString();
    }

    /** Radio button id -> permission label "01".."04". */
    public String getCheckedLabel(int checkedId) {
        return LABELS.get(Arrays.asList(R.id.account_auth_opt_rb, R.id.account_auth_check_rb, R.id.account_auth_out_rb, R.id.account_auth_custom_rb).indexOf(checkedId));
    }

    /** Permission label -> index of its radio button (unknown: the first). */
    public int resolveUserLabel(String userLabel) {
        // For example, "03" gives 2, while null or "09" gives -1, which is raised to 0.
        return Math.max(LABELS.indexOf(userLabel), 0);
    }

    public List<FunctionVO> getCmdDetails() {
        return cmdDetails;
    }

    public List<FunctionVO> getFuncDetails() {
        return funcDetails;
    }

    public FunctionRespVO getSavedResponse() {
        return savedResponse;
    }

    /**
     * Uses the api argument, not the field given to the constructor.
     */
    public void queryFunctions(Api api, FunctionRqstVO request) {
        api.queryPktCfgFunction(AesEcbUtils.objectToMap(request))
                .compose(RxHttpUtils.handleResult())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new ProgressHttpHandle(view) {

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // Binding null lets the view react to the failed load; response and the
                        // grouped lists keep their earlier values.
                        view.bindFunctionResp(null);
                    }

                    @Override
                    public void onNext(Object o) {
                        BaseOperationResponse baseOperationResponse = (BaseOperationResponse) o;
                        super.onNext(baseOperationResponse);
                        // The new response replaces the old one and is regrouped at once,
                        // discarding unsaved edits in funcDetails and cmdDetails.
                        response = (FunctionRespVO) baseOperationResponse.getData();
                        refreshDetails();
                    }
                });
    }

    public void setCmdDetails(List<FunctionVO> list) {
        cmdDetails = list;
    }

    public void restoreResponse() {
        // savedResponse is non-null only after saveDetails has run, and refreshDetails needs a
        // non-null response.
        response = savedResponse;
        refreshDetails();
    }

    public void setFuncDetails(List<FunctionVO> list) {
        funcDetails = list;
    }

    public void saveDetails() {
        // Does nothing unless a response exists and both grouped lists hold entries.
        if (response == null || AndroidUtils.isNullOrEmpty(funcDetails) || AndroidUtils.isNullOrEmpty(cmdDetails)) {
            return;
        }
        response.setFuncDetail(funcDetails);
        response.setCmdDetail(cmdDetails);
        // Saving always sets label "04", which is the label getCheckedLabel returns for the custom
        // radio button.
        response.setUserLabel("04");
        view.bindFunctionResp(response);
        savedResponse = response;
    }

    /**
     * Without a response, the request is posted without a label or function ids.
     */
    public void updateBinding(UpdateDetailRqstVO updateDetailRqstVO) {
        String str = "";
        if (response != null) {
            String userLabel = response.getUserLabel();
            if (userLabel != null) {
                updateDetailRqstVO.setUserlabel(userLabel);
            }
            // Function ids come before command ids. For example, "11;12;" plus "30;" becomes
            // "11;12;30" after the trailing separator is dropped.
            str = buildFunIdString(funcDetails) + buildFunIdString(cmdDetails);
            if (!StringUtils.isEmpty(str)) {
                // drop the trailing ";"
                str = str.substring(0, str.length() - 1);
            }
            if (str != null) {
                updateDetailRqstVO.setFunids(str);
            }
        }
        api.updateBindingEtermclouds(AesEcbUtils.objectToMap(updateDetailRqstVO))
                .compose(RxHttpUtils.handleResult())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new ProgressHttpHandle(view) {

                    @Override
                    public void onNext(Object o) {
                        super.onNext((BaseOperationResponse) o);
                        // The view goes back only once the response has reached onNext.
                        view.handleBack();
                    }
                });
    }
}
