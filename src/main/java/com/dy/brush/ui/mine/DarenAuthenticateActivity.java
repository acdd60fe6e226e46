/*
 * Shows the conditions for the two kinds of verification, daren and star, and lets the user apply
 * for one of them. On start it fetches the member's info, which sets the button labels, and
 * separately loads the condition lists, which it renders as rows of current/required counts taken
 * from the cached member bean. A tap on either button uses the fetched info to refuse repeat,
 * pending or mixed applications, and a daren application also needs every counted condition met.
 * Both buttons open MxAuthenticateActivity with a type, and its return triggers a fresh info fetch
 * so the labels update.
 */
package com.dy.brush.ui.mine;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dy.brush.AppApplication;
import com.dy.brush.R;
import com.dy.brush.api.Api;
import com.dy.brush.api.Callback;
import com.dy.brush.bean.DarenBean;
import com.dy.brush.bean.DarenItemBean;
import com.dy.brush.bean.MemberInfo;
import com.dy.brush.util.UserManager;
import com.dy.dylib.base.BaseActivity;
import com.dy.dylib.util.ToastUtil;

import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_daren_authenticate)
public class DarenAuthenticateActivity extends BaseActivity {

    @ViewInject(R.id.daren_root)
    LinearLayout darenRoot;
    @ViewInject(R.id.star_root)
    LinearLayout starRoot;
    @ViewInject(R.id.apply)
    TextView apply;
    @ViewInject(R.id.authenticate)
    TextView authenticate;

    private int fansCount;
    private int dongtaisCount;
    private int favoritesCount;
    /**
     * Set only by the info request callback and null until then; the tap handler and the label
     * refresh both depend on that.
     */
    private MemberInfo memberInfo;
    /**
     * Condition lists from the latest conditions response; darens is read again at tap time to
     * check the daren requirements, so a tap before the response arrives finds it null.
     */
    private List<DarenItemBean> darens;
    private List<DarenItemBean> stars;

    @Override
    protected void init() {
        super.init();
        setToolbarTitle("达人认证");
        //从服务器获取个人相关信息
        httpGetMemberInfo();
        // The conditions request runs independently of the info request, so rows and labels can
        // appear in either order.
        Map<String, Object> prams = Api.newParams();
        prams.put("authtype", 3);
        Api.getUserAuthCondition(this, prams, new Callback<DarenBean>() {
            @Override
            public void onSuccess(DarenBean darenBean) {
                // Round-trips the cached member bean through JSON so each condition's
                // condition_type can be used as a field name to look up the user's current count.
                JSONObject object = JSON.parseObject(JSON.toJSONString(UserManager.getInstance().getMemberInfoBean()));
                darens = darenBean.darens;
                stars = darenBean.stars;
                if (darens != null && darens.size() > 0) {
                    // Rows are inserted at childCount - 1 + i, which keeps them in list order just
                    // before the container's last original child: with 3 children, item 0 goes to
                    // index 2 and item 1 to index 3, both ahead of the old last child.
                    int index = darenRoot.getChildCount();
                    int size = darens.size();
                    for (int i = 0; i < size; i++) {
                        DarenItemBean item = darens.get(i);
                        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_daren_authenticate, null);
                        TextView darenItemContent = itemView.findViewById(R.id.darenItemContent);
                        darenItemContent.setText(item.condition);
                        TextView darenNum = itemView.findViewById(R.id.darenNum);
                        int conditionNum = item.getConditionNum();
                        // A condition number of -1 marks a row with no count, so it shows only the
                        // condition text.
                        if (conditionNum != -1) {
                            try {
                                // Shows current/required, for example 12/50 when the member field
                                // holds 12 and the condition needs 50; any exception here leaves
                                // the count text unset.
                                darenNum.setText(object.getString(item.condition_type) + "/" + conditionNum);
                            } catch (Exception e) {
                                e.printStackTrace();

                            }

                        }
                        darenRoot.addView(itemView, index - 1 + i);
                    }
                }
                if (stars != null && stars.size() > 0) {
                    // Same row building as the daren list, placed before starRoot's last original
                    // child.
                    int index = starRoot.getChildCount();
                    int size = stars.size();
                    for (int i = 0; i < size; i++) {
                        DarenItemBean item = stars.get(i);
                        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_daren_authenticate, null);
                        TextView darenItemContent = itemView.findViewById(R.id.darenItemContent);
                        darenItemContent.setText(item.condition);
                        TextView darenNum = itemView.findViewById(R.id.darenNum);
                        int conditionNum = item.getConditionNum();
                        if (conditionNum != -1) {
                            try {
                                darenNum.setText(object.getString(item.condition_type) + "/" + conditionNum);
                            } catch (Exception e) {
                                e.printStackTrace();

                            }

                        }
                        starRoot.addView(itemView, index - 1 + i);
                    }
                }
            }

            @Override
            public void onError(Throwable ex) {
                ToastUtil.show(context, "审核条件加载错误");
            }
        });
    }

    private void httpGetMemberInfo() {
        // The same token is sent under both keys.
        String token = UserManager.getInstance().getToken();
        Map<String, Object> params = Api.newParams();
        params.put("token", token);
        params.put("selft_token", UserManager.getInstance().getToken());
        Api.getMemberInfo(context, params, info -> {
            memberInfo = info;
            // Publishes the user id app-wide before the labels are refreshed.
            AppApplication.get().userId = info.user_id;
            //memberInfo.auth_type 认证类型  0：未审核  1  达人  2明星
            //memberInfo.user_auth_status    0 审核中  1 成功
            refreshAuthStatusText();
        });
    }


    /**
     * Only the button for the current auth type changes: type 0 gives both buttons their apply
     * labels, and a status outside 0 and 1 falls back to the apply label for that type's button.
     * Any other auth type leaves both labels as they were.
     */
    private void refreshAuthStatusText() {
        if (memberInfo != null) {

            if ("0".equals(memberInfo.auth_type)) {
                apply.setText("立即申请");
                authenticate.setText("前往认证");
            } else if ("1".equals(memberInfo.auth_type)) {
                if ("0".equals(memberInfo.user_auth_status)) {
                    apply.setText("审核中");
                } else if ("1".equals(memberInfo.user_auth_status)) {
                    apply.setText("你已经是刷刷达人啦~");
                } else {
                    apply.setText("立即申请");
                }
            } else if ("2".equals(memberInfo.auth_type)) {
                if ("0".equals(memberInfo.user_auth_status)) {
                    authenticate.setText("审核中");
                } else if ("1".equals(memberInfo.user_auth_status)) {
                    authenticate.setText("你已经是刷刷明星啦~");
                } else {
                    authenticate.setText("前往认证");
                }
            }
        }
    }

    @Event(value = {R.id.apply, R.id.authenticate})
    private void onViewClicked(View view) {
        // memberInfo is null until the info request returns; a tap then fetches it again.
        if (memberInfo == null) {
            httpGetMemberInfo();
            return;
        }
        // Built once, then given type 1 or 2 depending on the button.
        Intent intent = new Intent(this, MxAuthenticateActivity.class);
        switch (view.getId()) {
            case R.id.apply:
                // Checks run in order: a pending or approved daren request stops here, and a
                // member already of the star type cannot apply for daren at all.
                if ("1".equals(memberInfo.auth_type) && "0".equals(memberInfo.user_auth_status)) {
                    ToastUtil.show(AppApplication.get(), "您提交的申请在审核中，请等待！");
                    return;
                }
                if ("1".equals(memberInfo.auth_type) && "1".equals(memberInfo.user_auth_status)) {
                    ToastUtil.show(AppApplication.get(), "您已经认证通过，无需再次认证！");
                    return;
                }
                if ("2".equals(memberInfo.auth_type)) {
                    ToastUtil.show(AppApplication.get(), "只能参与一种认证！");
                    return;
                }
                // Conditions are checked against the cached member bean, not the freshly fetched
                // memberInfo.
                JSONObject object = JSON.parseObject(JSON.toJSONString(UserManager.getInstance().getMemberInfoBean()));
                // audit starts false, so when no daren conditions were loaded the application is
                // refused. Otherwise every condition with a count must be met, and a missing or
                // non-numeric member value counts as unmet. For example, a value of 30 against a
                // required 50 makes audit false.
                boolean audit = false;
                if (darens != null && darens.size() > 0) {
                    audit = true;
                    int size = darens.size();
                    for (int i = 0; i < size; i++) {
                        DarenItemBean item = darens.get(i);
                        int conditionNum = item.getConditionNum();
                        if (conditionNum != -1) {
                            try {
                                boolean isReach = Integer.parseInt(object.getString(item.condition_type)) >= conditionNum;
                                audit = audit && isReach;
                            } catch (Exception e) {
                                e.printStackTrace();
                                audit = false;
                            }
                        }
                    }
                }
                if (audit) {
                    // Request codes 1010 and 1011 are the ones onActivityResult listens for.
                    intent.putExtra("type", 1);
                    startActivityForResult(intent, 1010);
                } else {
                    ToastUtil.show(context, "认证失败,未达到认证条件");
                }

                break;
            case R.id.authenticate:
                // The star button mirrors the daren checks but has no condition test before
                // opening the form.
                if ("2".equals(memberInfo.auth_type) && "0".equals(memberInfo.user_auth_status)) {
                    ToastUtil.show(AppApplication.get(), "您提交的申请在审核中，请等待！");
                    return;
                }
                if ("2".equals(memberInfo.auth_type) && "1".equals(memberInfo.user_auth_status)) {
                    ToastUtil.show(AppApplication.get(), "您已经认证通过，无需再次认证！");
                    return;
                }
                if ("1".equals(memberInfo.auth_type)) {
                    ToastUtil.show(AppApplication.get(), "只能参与一种认证！");
                    return;
                }
                intent.putExtra("type", 2);
                startActivityForResult(intent, 1011);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The info is refetched whatever the result code, so cancelling the form also refreshes
        // the labels.
        if (requestCode == 1010 || requestCode == 1011) {
            //从认证页返回后刷新个人信息
            httpGetMemberInfo();
        }
    }


    @Override
    protected int getStatusBarColor() {
        return R.color.theme_color1;
    }
}
