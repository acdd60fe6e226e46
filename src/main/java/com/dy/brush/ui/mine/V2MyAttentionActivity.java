/*
 * Lists the users followed by the current user, or by the user whose "token" extra was passed.
 * Rows are sorted by the pinyin initial of each display name, a side letter bar jumps to a
 * section, and a search box filters the list locally. ListActivity loads data through
 * getFavoritesList. When its helper calls the reset listener, filledData stamps each person's name
 * and letter, and the sorted result is stored in newData, the list that filterData searches. The
 * fromSource extra decides what a row tap does. A row popup offers alias editing and unfollowing,
 * and both reload the list, as does any FollowUserEvent posted while the activity is registered.
 */
package com.dy.brush.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dy.brush.R;
import com.dy.brush.api.Api;
import com.dy.brush.base.ListActivity;
import com.dy.brush.bean.PeopleBean;
import com.dy.brush.bean.event.FollowUserEvent;
import com.dy.brush.track.extension.SoftKeyboardKt;
import com.dy.brush.ui.index.EditDynamicActivity;
import com.dy.brush.ui.index.V2MyAttentionHolder;
import com.dy.brush.ui.mine.bean.GetFavoritesList;
import com.dy.brush.util.PinyinComparator;
import com.dy.brush.util.PinyinUtils;
import com.dy.brush.util.TextUtil;
import com.dy.brush.util.UserManager;
import com.dy.brush.util.aite.AiTeUtil;
import com.dy.brush.widget.SideBar;
import com.dy.brush.window.CustomHighPopup;
import com.dy.dylib.mvp.http.HttpResponse;
import com.dy.dylib.util.ToastUtil;
import com.hyphenate.util.EMLog;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_v2_my_attention)
public class V2MyAttentionActivity extends ListActivity<GetFavoritesList> {

    /**
     * 从发布的界面过来
     */
    public final static int FROM_EDIT_PUBLISH = 0x2710 + 11;
    /**
     * Both codes are offsets from 0x2710, giving FROM_EDIT_PUBLISH 10011 and this constant 10012.
     * A fromSource of 1 is a separate path checked in onCreateHolder.
     */
    public static final int EDIT_PUBLISH_REQUEST_CODE = 0x2710 + 12;
    /**
     * 发布-@数据传递
     */
    public static final String EDIT_PUBLIS_DATA = "editPublishData";

    @ViewInject(R.id.ll_search_container)
    LinearLayout llSearchContainer;
    @ViewInject(R.id.searchEdit)
    EditText searchEdit;
    @ViewInject(R.id.searchBtn)
    ImageView searchBtn;
    @ViewInject(R.id.sideBar)
    SideBar sideBar;
    @ViewInject(R.id.dialog)
    TextView dialog;
    private String title;
    private boolean ctrlPress = false;
    /**
     * Sorted, filled list from the last reset and the data that search filters. It stays null
     * until the reset listener runs; filterData swaps in an empty list in that case.
     */
    private List<PeopleBean> newData;
    private PinyinComparator pinyinComparator;
    private int fromSource; //来自什么地方
    private String currentUserToken;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        currentUserToken = UserManager.getInstance().getToken();
        super.onCreate(savedInstanceState);
        // Must pair with the unregister in onDestroy. Otherwise EventBus keeps a reference to this
        // activity and onFollowUser could fire on a destroyed screen.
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

    @Override
    protected void init() {
        super.init();
        pinyinComparator = new PinyinComparator();
        // The default of 0 matches neither special source, so a row tap opens the person's home
        // page.
        fromSource = getIntent().getIntExtra("fromSource", 0);
        title = getIntent().getStringExtra("fromTitle");
        // An empty or missing "fromTitle" extra falls back to the default title.
        if (TextUtil.checkEmpty(title)) {
            setToolbarTitle("我的关注");
        } else {
            setToolbarTitle(title);
        }
        searchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                EMLog.d("key", "keyCode:" + keyCode + " action:" + event.getAction());
                if (keyCode == 0) {
                    if (event.getAction() == 0) {
                        ctrlPress = true;
                    } else if (event.getAction() == 1) {
                        ctrlPress = false;
                    }
                }
                // Returning false leaves every key to the EditText's normal handling, so this
                // listener only records state.
                return false;
            }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the IME send action and a hardware Enter press. The null check is
                // needed because IME actions can arrive without a KeyEvent. Returning true
                // consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    SoftKeyboardKt.dismissSoftKeyboard(searchEdit);
                    filterData(searchEdit.getText().toString());
                    return true;
                }
                return false;
            }
        });
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs the same filter as the keyboard action, dismissing the soft keyboard first.
                SoftKeyboardKt.dismissSoftKeyboard(searchBtn);
                filterData(searchEdit.getText().toString());
            }
        });
        llSearchContainer.setVisibility(View.VISIBLE);

        if (getListHelper() != null) {
            // Rebuilds the adapter from its own current rows. filledData mutates those same
            // PeopleBean objects, the list is then sorted, and it is stored as newData before
            // replacing the adapter contents.
            getListHelper().setOnResetMyAttentionDataListener(() -> {
                List<PeopleBean> filledData = filledData(getListHelper().getAdapter().getAllData());
                newData = filledData;
                // getPositionForSection scans rows in this order and returns the first one whose
                // letter matches.
                Collections.sort(newData, pinyinComparator);
                getListHelper().getAdapter().clear();
                getListHelper().getAdapter().removeAll();
                getListHelper().getAdapter().addAll(newData);
            });
        }

        sideBar.setTextView(dialog);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Only the first character of the touched letter is used. A result of -1 leaves
                // the scroll position unchanged.
                int position = getPositionForSection(s.charAt(0));
                if (position != -1) {
                    RecyclerView.LayoutManager layoutManager = easyRecycler.getRecyclerView().getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
                    }
                    // Load-more is stopped once the user jumps by letter. filterData with an empty
                    // query calls resumeMore to turn it back on.
                    getListHelper().getAdapter().stopMore();
                }
            }
        });

        onRefresh();
    }


    /**
     * Linear scan over the adapter comparing each row's upper-cased first letter with section.
     * Rows lettered A, B, B return 1 for 'B'. The result is -1 on a null row, when no row matches,
     * or when the scan hits a row with no letters, because the break falls through to the final
     * return.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getAllData().get(i) == null) {
                return -1;
            }
            PeopleBean mDatas = (PeopleBean) adapter.getAllData().get(i);
            if (mDatas == null || mDatas.getLetters() == null || mDatas.getLetters().toCharArray() == null
                    || mDatas.getLetters().toCharArray().length < 1) {
                break;
            }
            char first = mDatas.getLetters().toUpperCase().charAt(0);
            if (first == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Reloads on every FollowUserEvent. With EventBus's default thread mode, this runs on the
     * thread that posted the event.
     */
    @Subscribe
    public void onFollowUser(FollowUserEvent event) {
        onRefresh();
    }


    //-----------------------接口实现部分-----------------------

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        V2MyAttentionHolder holder = new V2MyAttentionHolder(parent);
        // The holder is given the helper's adapter so it can reach the list data behind its row.
        holder.setAdapter(getListHelper().getAdapter());
        holder.setOnItemClickListener(new V2MyAttentionHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, PeopleBean data) {
                // A fromSource of 1 hands the person to AiTeUtil and closes the screen.
                // FROM_EDIT_PUBLISH returns the person to the caller. Any other value opens the
                // person's home page.
                if (fromSource == 1) {
                    AiTeUtil.getInstance().distributeAiTeInfo(data);
                    finish();
                } else if (fromSource == V2MyAttentionActivity.FROM_EDIT_PUBLISH) {
                    // setResult does not start EditDynamicActivity. The caller only reads
                    // EDIT_PUBLIS_DATA from the returned intent.
                    Intent intent = new Intent(V2MyAttentionActivity.this, EditDynamicActivity.class);
                    intent.putExtra(EDIT_PUBLIS_DATA, data);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    Intent intent = new Intent(V2MyAttentionActivity.this, HomePageActivity.class);
                    // Prefers user_token and falls back to token. HomePageActivity receives the
                    // value under "token" either way.
                    if (!TextUtils.isEmpty(data.user_token)) {
                        intent.putExtra("token", data.user_token);
                    } else {
                        intent.putExtra("token", data.token);
                    }
                    startActivity(intent);
                }
            }

            @Override
            public void onCheckInClick(View view, PeopleBean data) {
                CustomHighPopup popup = new CustomHighPopup(context);

                popup.addItem("修改备注", v -> {
                    final EditText editText = new EditText(V2MyAttentionActivity.this);
                    new AlertDialog.Builder(context)
                            .setTitle("修改备注")
                            .setView(editText)
                            .setPositiveButton("确定", (dialog, which) -> {
                                // An empty alias is rejected with a toast. Otherwise setNameAlias
                                // sends it and reloads the list on success.
                                if (!TextUtil.checkEmptyAndToast(editText.getText().toString())) {
                                    setNameAlias(data, editText.getText().toString());
                                }
                            })
                            .setNegativeButton("取消", null).show();
                    // The popup closes right away, while the alias dialog stays open on its own.
                    popup.dismiss();
                }).addItem("取消关注", v -> {
                    unfollowUser(data);
                    popup.dismiss();
                }).addItem("取消", v -> {
                    popup.dismiss();
                }).showAtBottom(view);
            }
        });

        return holder;
    }

    @Override
    public Observable<HttpResponse<GetFavoritesList>> getObservable(Map<String, Object> params) {
        // The "token" entry is added only when the caller passed one, which lets this screen list
        // another user's follows.
        String token = getIntent().getStringExtra("token");
        if (token != null)
            params.put("token", token);
        return Api.services.getFavoritesList(params);
    }

    @Override
    public void onNotCollection(GetFavoritesList response) {
        // Only the favorites_list part of the response is handed to ListActivity's list
        // processing.
        processListData(response.favorites_list);
    }

    /**
     * 调接口设置昵称
     */
    private void setNameAlias(PeopleBean people, String aliasName) {
        Map<String, Object> params = Api.newParams();
        // Keyed by the person's user_token, the same key unfollowUser sends.
        params.put("user_token", people.user_token);
        params.put("alias_name", aliasName);
        Api.setNameAlias(context, params, object -> {
            ToastUtil.show(context, "昵称修改成功");
            onRefresh();
        });
    }

    /**
     * 取消关注用户
     */
    private void unfollowUser(PeopleBean people) {
        Map<String, Object> params = Api.newParams();
        params.put("user_token", people.user_token);
        Api.unfollowUser(context, params, object -> {
            // Reloaded once the server has taken the unfollow: the reload that FollowUserEvent
            // starts goes out before the request and may still list the user.
            onRefresh();
        });
    }

    /**
     * 填充名称和排序首字母
     */
    private List<PeopleBean> filledData(List<PeopleBean> date) {
        List<PeopleBean> filterDateList = new ArrayList<PeopleBean>();
        for (int i = 0; i < date.size(); i++) {
            // Starts as an empty string, so every person ends up with a non-null name. filterData
            // relies on that when it calls indexOf.
            String nickName = "";
            // A nickname wins over an alias, so an alias shows only when the nickname is empty. An
            // alias equal to the literal string "false" is treated as absent.
            if (!TextUtils.isEmpty(date.get(i).nickname)) {
                nickName = date.get(i).nickname;
            } else {
                if (!TextUtils.isEmpty(date.get(i).alias_name) && !"false".equals(date.get(i).alias_name)) {
                    nickName = date.get(i).alias_name;
                }
            }

            date.get(i).setName(nickName);
            String pingyin = PinyinUtils.getPingYin(nickName);
            if (!TextUtils.isEmpty(pingyin)) {
                // The letter is the first pinyin character upper-cased. A pinyin value of "zhang"
                // gives "Z", while "3d" gives "#" because it fails the [A-Z] check.
                String sortString = pingyin.substring(0, 1).toUpperCase();
                if (sortString.matches("[A-Z]")) {
                    date.get(i).setLetters(sortString.toUpperCase());
                } else {
                    date.get(i).setLetters("#");
                }
            } else {
                date.get(i).setLetters("#");
            }
            // The same objects are added, not copies, so the adapter's original rows carry the new
            // name and letter too.
            filterDateList.add(date.get(i));
        }
        return filterDateList;
    }

    /**
     * 搜索过滤
     */
    private void filterData(String filterStr) {
        List<PeopleBean> filterDateList = new ArrayList<PeopleBean>();
        // Before the first reset, newData is replaced with an empty list, so a search at that
        // point empties the adapter.
        if (newData == null) {
            newData = new ArrayList<PeopleBean>();
        }
        if (TextUtils.isEmpty(filterStr)) {
            // An empty query reuses the newData list itself, so the sort below reorders newData in
            // place.
            filterDateList = newData;
            getListHelper().getAdapter().resumeMore();
        } else {
            filterDateList.clear();
            for (PeopleBean friendInfo : newData) {
                String name = friendInfo.getName();
                // A person matches if the name contains the query, or if the first-letter spelling
                // starts with it as is, lower-cased or upper-cased. A first spelling of "ZS"
                // therefore matches the query "zs" through the lower-case form.
                if (name.indexOf(filterStr.toString()) != -1 ||
                        PinyinUtils.getFirstSpell(name).startsWith(filterStr.toString()) ||
                        //不区分大小写
                        PinyinUtils.getFirstSpell(name).toLowerCase()
                                .startsWith(filterStr.toString())
                        ||
                        PinyinUtils.getFirstSpell(name).toUpperCase()
                                .startsWith(filterStr.toString())) {
                    filterDateList.add(friendInfo);
                }
            }
        }
        Collections.sort(filterDateList, pinyinComparator);
        // The adapter is emptied before the filtered rows are added, so results replace the list
        // rather than extending it.
        getListHelper().getAdapter().clear();
        getListHelper().getAdapter().removeAll();
        getListHelper().getAdapter().addAll(filterDateList);
        getListHelper().getAdapter().notifyDataSetChanged();
        if (!TextUtils.isEmpty(filterStr)) {
            // Filtered results are not extended by load-more. An empty query has already called
            // resumeMore above.
            getListHelper().getAdapter().stopMore();
        }
    }
}
