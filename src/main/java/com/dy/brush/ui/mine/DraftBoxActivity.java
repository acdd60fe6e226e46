/*
 * Lists the user's locally saved drafts, articles and dynamics together, and opens the matching
 * editor when one is tapped. Drafts are read from two stores through DynamicDraftHelp, merged into
 * one list with articles first, and handed to the adapter half a second after start. The header's
 * right button toggles a manage mode on the row holder. removeArticle and removeDynamic are public
 * entry points: each drops a draft from its typed list, saves that list back to its store and
 * removes the row from the adapter.
 */
package com.dy.brush.ui.mine;

import android.content.Intent;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dy.brush.AppApplication;
import com.dy.brush.R;
import com.dy.brush.bean.EditArticleBean;
import com.dy.brush.bean.EditDynamicBean;
import com.dy.brush.bean.EditWzBean;
import com.dy.brush.ui.index.EditDynamicActivity;
import com.dy.brush.ui.index.help.DynamicDraftHelp;
import com.dy.brush.ui.mine.holder.DraftBoxHolder;
import com.dy.brush.ui.phase3.activity.EditPostActivity;
import com.dy.dylib.base.BaseActivity;
import com.dy.dylib.util.ToastUtil;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(value = R.layout.activity_draft_box)
public class DraftBoxActivity extends BaseActivity implements RecyclerArrayAdapter.OnItemClickListener {
    @ViewInject(R.id.action_bar_left)
    ImageView actionBarLeft;
    @ViewInject(com.dy.brush.R.id.action_bar_title)
    TextView actionBarTitle;
    @ViewInject(com.dy.dylib.R.id.action_bar_right)
    TextView actionBarRight;
    @ViewInject(R.id.easyRecycler)
    EasyRecyclerView easyRecycler;

    /**
     * Holds EditWzBean items of both draft kinds; getAdapter exposes it to other code.
     */
    private RecyclerArrayAdapter adapter;

    public RecyclerArrayAdapter getAdapter() {
        return adapter;
    }


    /**
     * Each call to createHolder overwrites this, so it holds the most recently created holder,
     * which is the one the manage button notifies.
     */
    private DraftBoxHolder draftBoxHolder;

    /**
     * Within this class it only drives the manage button's label.
     */
    private boolean isEditMode = false;
    private List<EditArticleBean> articleList;
    private List<EditDynamicBean> dynamicList;

    private List<EditWzBean> editWzBeanList = new ArrayList<>();

    @Override
    protected void init() {
        setToolbarTitle("我的草稿箱");
        actionBarRight.setText("管理");
        actionBarRight.setOnClickListener(v -> {
            // The toggle is ignored until at least one holder exists, that is, until a row has
            // been created.
            if (draftBoxHolder != null) {
                isEditMode = !isEditMode;
                actionBarRight.setText(isEditMode ? "完成" : "管理");
                //编辑模式
                draftBoxHolder.updateEditMode();
            }
        });

        adapter = new RecyclerArrayAdapter<EditWzBean>(AppApplication.get().getCurrentContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return createHolder(parent);
            }
        };
        adapter.setOnItemClickListener(this);
        LinearLayoutManager line = new LinearLayoutManager(AppApplication.get().getCurrentContext());
        easyRecycler.setLayoutManager(line);
        easyRecycler.setAdapterWithProgress(adapter);
        adapterAddDraftData();
    }

    private void adapterAddDraftData() {
        // Handler() binds to the calling thread's looper, so loading and the adapter update run on
        // the UI thread 500 ms later.
        new Handler().postDelayed(() -> {
            editWzBeanList = loadAllLocalDraftBox();
            adapter.addAll(editWzBeanList);
            // When neither store holds any drafts, a toast appears and the empty view is shown.
            if (editWzBeanList == null || editWzBeanList.size() == 0) {
                ToastUtil.show(context, "暂无草稿");
                easyRecycler.showEmpty();
            }

        }, 500);
    }

    /**
     * Appends to editWzBeanList rather than replacing it, articles before dynamics. The typed
     * lists are kept so that removals can be saved per store. A null store adds nothing.
     */
    private List<EditWzBean> loadAllLocalDraftBox() {
        articleList = DynamicDraftHelp.getInstance().getAllBeanFromDraft(context, "edit_article", EditArticleBean.class);
        dynamicList = DynamicDraftHelp.getInstance().getAllBeanFromDraft(context, "edit_dynamic", EditDynamicBean.class);
        if (articleList != null) {
            editWzBeanList.addAll(articleList);
        }
        if (dynamicList != null) {
            editWzBeanList.addAll(dynamicList);
        }
        return editWzBeanList;
    }

    //删除文章类型的草稿
    public void removeArticle(EditArticleBean articleBean) {
        // Removal needs the list loaded at start; the remaining articles are written back under
        // the same key, and then the row leaves the adapter.
        if (articleList != null) {
            articleList.remove(articleBean);
            DynamicDraftHelp.getInstance().updateDrafts(context, "edit_article", articleList);
            adapter.remove(articleBean);
        }
    }

    //删除动态类型的草稿
    public void removeDynamic(EditDynamicBean bean) {
        if (dynamicList != null) {
            dynamicList.remove(bean);
            DynamicDraftHelp.getInstance().updateDrafts(context, "edit_dynamic", dynamicList);
            adapter.remove(bean);
        }
    }

    public DraftBoxHolder createHolder(ViewGroup parent) {
        draftBoxHolder = new DraftBoxHolder(parent, this);
        return draftBoxHolder;
    }


    @Override
    public void onItemClick(int position) {
        // Types 1 and 2 are dynamics and open EditDynamicActivity; every other type opens
        // EditPostActivity. In both cases the draft itself is passed as the bean extra.
        EditWzBean bean = (EditWzBean) adapter.getItem(position);
        Intent intent = new Intent();
        intent.putExtra("bean", bean);
        if (bean.type == 1 || bean.type == 2) {
            //动态
            intent.setClass(context, EditDynamicActivity.class);
        } else {
            intent.setClass(context, EditPostActivity.class);
        }
        startActivity(intent);
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.theme_color1;
    }
}
