/*
 * Shows the list of users the current account follows, loaded from the favorites-list service, and
 * lets each row be renamed, unfollowed or picked. The ListActivity base drives loading: onRefresh
 * leads to getObservable building the request, and onNotCollection passes the returned
 * favorites_list to processListData. The fromSource extra read in init decides what a row tap
 * does: hand the user to AiTeUtil and close, return the user as a result, or open the user's home
 * page. The activity is registered with EventBus between onCreate and onDestroy, so a
 * FollowUserEvent reloads the list. An alias change also reloads the list, while an unfollow
 * removes only that row from the adapter.
 */
package com.dy.brush.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.dy.brush.R;
import com.dy.brush.api.Api;
import com.dy.brush.base.ListActivity;
import com.dy.brush.bean.PeopleBean;
import com.dy.brush.bean.event.FollowUserEvent;
import com.dy.brush.ui.index.EditDynamicActivity;
import com.dy.brush.ui.index.adapter.NearbyPeopleHolder;
import com.dy.brush.ui.mine.bean.GetFavoritesList;
import com.dy.brush.util.TextUtil;
import com.dy.brush.util.UserManager;
import com.dy.brush.util.aite.AiTeUtil;
import com.dy.brush.window.CustomHighPopup;
import com.dy.dylib.mvp.http.HttpResponse;
import com.dy.dylib.util.ToastUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import io.reactivex.Observable;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.xutils.view.annotation.ContentView;

/**
 * 我的关注
 */
@ContentView(R.layout.activity_my_attention)
public class MyAttentionActivity extends ListActivity<GetFavoritesList> {

    private String currentUserToken;
    private String title;
    private int fromSource ;
    public static final int EDIT_PUBLISH_REQUEST_CODE = 10011;
    /**
     * Result code sent back together with the tapped user when the screen was opened with
     * fromSource equal to FROM_EDIT_PUBLISH.
     */
    public static final int EDIT_PUBLISH_RESULT_CODE = 10012;
    /**
     * A fromSource value, not a request code; it selects the return-a-result branch of the row
     * tap.
     */
    public static final int FROM_EDIT_PUBLISH = 10010;
    public static final String EDIT_PUBLIS_DATA = "editPublishData";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        currentUserToken = UserManager.getInstance().getToken();
        super.onCreate(savedInstanceState);
        // Registration follows super.onCreate and is undone in onDestroy before super.onDestroy,
        // so events are received only while the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.theme_color1;
    }

    @Subscribe
    public void onFollowUser(FollowUserEvent event) {
        // Any follow event, for whichever user, reloads the whole list instead of patching one
        // row.
        onRefresh();
    }

    @Override
    protected void init() {
        super.init();
        // A missing extra gives 0, which falls through to the branch that opens the user's home
        // page.
        fromSource = getIntent().getIntExtra("fromSource",0);
        title = getIntent().getStringExtra("fromTitle");
        // A missing or empty fromTitle falls back to the default title.
        if(TextUtil.checkEmpty(title)){
            setToolbarTitle("我的关注");
        }else {
            setToolbarTitle(title);
        }
        // Triggers the first page load once the intent extras have been read.
        onRefresh();

    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new NearbyPeopleHolder(parent) {

            @Override
            public void holderView(View view, PeopleBean bean) {
                super.holderView(view, bean);
                // Only the value "2" is labelled as mutual; any other value, including null, gets
                // the one-way label.
                if("2".equals(bean.is_guanzhu)){
                    headCheckIn.setText("互相关注");
                }else {
                    headCheckIn.setText("已关注");
                }
                headCheckIn.setVisibility(View.VISIBLE);
                //设置用户名 显示别名
                if (!TextUtils.isEmpty(bean.alias_name) && !"false".equals(bean.alias_name)) {
                    nearbyPeopleNickName.setText(bean.alias_name);
                } else {
                    nearbyPeopleNickName.setText(bean.nickname);
                }

                headCheckIn.setOnClickListener(headView -> {
                    CustomHighPopup highPopup = new CustomHighPopup(MyAttentionActivity.this.context);
                    highPopup.addItem("修改备注", v -> {
                        EditText nameEdt = new EditText(getContext());
                        new AlertDialog.Builder(MyAttentionActivity.this.context).setTitle("修改备注").setView(nameEdt).setPositiveButton("确定", (dialog, which) -> {
                            // The alias is sent only when checkEmptyAndToast returns false; the
                            // dialog closes either way.
                            if (!TextUtil.checkEmptyAndToast(nameEdt.getText().toString())) {
                                setNameAlias(bean, nameEdt.getText().toString());
                            }
                        }).setNegativeButton("取消", null).show();
                        // The popup closes as soon as the dialog is shown; the dialog stays up on
                        // its own.
                        highPopup.dismiss();
                    }).addItem("取消关注", v -> {
                        unfollowUser(bean);
                        highPopup.dismiss();
                    }).addItem("取消", v -> {
                        highPopup.dismiss();
                    }).showAtBottom(headView);
                });

                view.setOnClickListener(v->{
                    // For example, fromSource 1 hands the user to AiTeUtil, 10010 returns it to
                    // the caller, and 0 opens the profile.
                    if(fromSource == 1){
                        AiTeUtil.getInstance().distributeAiTeInfo(bean);
                        finish();
                    }else if(fromSource==FROM_EDIT_PUBLISH){
                        Intent intent = new Intent(MyAttentionActivity.this,EditDynamicActivity.class);
                        intent.putExtra(EDIT_PUBLIS_DATA,bean);
                        // The caller reads the chosen user from the returned intent under
                        // EDIT_PUBLIS_DATA.
                        setResult(EDIT_PUBLISH_RESULT_CODE,intent);
                        finish();
                    }else {
                        Intent intent = new Intent(getContext(), HomePageActivity.class);
                        intent.putExtra("token", bean.user_token);
                        startActivity(intent);
                    }
                });
            }
        };
    }

    @Override
    public Observable<HttpResponse<GetFavoritesList>> getObservable(Map<String, Object> options) {
        // When the launching intent carries a token, it is added to the request options; otherwise
        // the options are sent as the base class built them.
        String token = getIntent().getStringExtra("token");
        if(token!=null){
            options.put("token",token);
        }
        return Api.services.getFavoritesList(options);
    }

    @Override
    public void onNotCollection(GetFavoritesList data) {
        processListData(data.favorites_list);
    }


    private void setNameAlias(PeopleBean data, String alias) {
        Map<String, Object> params = Api.newParams();
        params.put("user_token", data.user_token);
        params.put("alias_name", alias);
        // On success the list is reloaded so that the row shows the new alias.
        Api.setNameAlias(context, params, result -> {
            ToastUtil.show(context, "昵称修改成功");
            onRefresh();
        });
    }

    private void unfollowUser(PeopleBean data) {
        Map<String, Object> params = Api.newParams();
        params.put("user_token", data.user_token);//用户token
        // On success only this row is removed from the adapter; no reload is made.
        Api.unfollowUser(context, params, result -> {
            adapter.remove(data);
        });
    }
}
