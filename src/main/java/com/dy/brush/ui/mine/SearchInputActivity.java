/*
 * Builds the search entry screen from two sources: past search terms stored in preferences and hot
 * words fetched from the server, each shown as a tappable view that launches SearchActivity. The
 * history is read into searchListRecord on every onResume. Each search, single delete or clear-all
 * writes the whole set back under the "search_list_record" key. Terms live in a Set, so a repeated
 * term is kept once and chips appear in the set's iteration order. A non-empty "jumpTo" extra
 * received here is passed on to SearchActivity unchanged.
 */
package com.dy.brush.ui.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dy.brush.R;
import com.dy.brush.api.Api;
import com.dy.brush.util.TextUtil;
import com.dy.brush.widget.FlowLayout;
import com.dy.dylib.base.BaseActivity;
import com.dy.dylib.util.PrefUtils;
import com.dy.dylib.util.SystemUtil;
import com.dy.dylib.util.ToastUtil;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_search_input)
public class SearchInputActivity extends BaseActivity {


    @ViewInject(R.id.action_bar_left)
    ImageView actionBarLeft;
    @ViewInject(R.id.searchEdit)
    EditText searchEdit;
    @ViewInject(R.id.searchBtn)
    ImageView searchBtn;
    @ViewInject(R.id.historySearch)
    FlowLayout historySearch;
    @ViewInject(R.id.clearHistory)
    TextView clearHistory;
    @ViewInject(R.id.hotSearchList)
    LinearLayout hotSearchList;

    /**
     * In-memory copy of the stored history. It is null until the first onResume, which always runs
     * before any click can reach startToSearch or the delete dialogs.
     */
    private Set<String> searchListRecord;
    private LayoutInflater inflater;

    @Override
    protected void init() {
        super.init();
        // Cached before the hot-word request because both initHotSearchList and initSearchHistory
        // inflate with it.
        inflater = LayoutInflater.from(this);
        // Hot words are requested once per activity creation, unlike history, which is rebuilt on
        // each resume. The callback only appends rows, so calling this again would duplicate them.
        httpSearchHotWord();
    }

    private void httpSearchHotWord() {
        Map<String, Object> params = Api.newParams();
        Api.getSearchHotWords(context, params,list->{
            initHotSearchList(list);
        });
    }


    @Override
    protected int getStatusBarColor() {
        return R.color.window_bg_color;
    }

    @Override
    protected void onResume() {
        super.onResume();
        initSearchHistory();
    }

    private void initSearchHistory() {
        // Clearing first stops a return from SearchActivity from stacking a second copy of every
        // chip. The rebuilt chips then include the term that was just searched.
        historySearch.removeAllViews();
        searchListRecord = PrefUtils.getStringSet(context, "search_list_record");
        Iterator<?> iterator = searchListRecord.iterator();
        while (iterator.hasNext()) {
            String Key = (String) iterator.next();
            // Inflated without a parent, so the item carries no layout params of its own; the
            // margin params built below are supplied to addView instead.
            View inflate = inflater.inflate(R.layout.flow_text_item, null);
            TextView searchTxt = inflate.findViewById(R.id.searchTxt);
            searchTxt.setText(Key);
            // Key and inflate are fresh locals on each loop pass, so every chip's click and close
            // handlers act on their own term and their own view.
            inflate.setOnClickListener(view -> {
                startToSearch(Key);
            });
            inflate.findViewById(R.id.close).setOnClickListener(view -> {
                new AlertDialog.Builder(SearchInputActivity.this)
                        .setTitle("提示")
                        .setMessage("是否清理搜索记录")
                        .setPositiveButton("确定", (dialog1, which) -> {
                            // Removes the term from the set and only this chip from the layout,
                            // then persists the smaller set; the other chips are left as they are.
                            searchListRecord.remove(Key);
                            historySearch.removeView(inflate);
                            PrefUtils.save(context,"search_list_record",searchListRecord);
                        })
                        .setNegativeButton("取消", (dialog1, which) -> {
                            dialog1.dismiss();
                        }).show();
            });
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Only a right margin of 8dp is set, which spaces the chips apart horizontally.
            layoutParams.setMargins(0,0, SystemUtil.dp2px(SearchInputActivity.this,8),0);
            historySearch.addView(inflate,layoutParams);
        }
    }

    private void initHotSearchList(List<String> list) {
        for (int i = 0; i < list.size(); i++) {
            String hotSearch = list.get(i);
            // Passing hotSearchList with attachToRoot false gives the row layout params for that
            // parent, while the addView below does the actual attach.
            View itemHotView = inflater.inflate(R.layout.layout_hot_search_item, hotSearchList, false);
            TextView hotSearchTitle = itemHotView.findViewById(R.id.hotSearchTitle);
            hotSearchTitle.setText(hotSearch);
            itemHotView.setOnClickListener(view -> {
                startToSearch(hotSearch);
            });
            hotSearchList.addView(itemHotView);
        }
    }

    private void startToSearch(String Key) {
        // Recorded before launching, so the resume rebuild after returning shows it. A term
        // already in the set is not added twice.
        searchListRecord.add(Key);
        PrefUtils.save(context,"search_list_record",searchListRecord);
        Intent intent = new Intent(SearchInputActivity.this,SearchActivity.class);
        intent.putExtra("searchTxt",Key);
        // Forwarded only when the incoming extra is non-empty; otherwise SearchActivity receives
        // no "jumpTo" at all.
        if(!TextUtils.isEmpty(getIntent().getStringExtra("jumpTo"))){
            intent.putExtra("jumpTo",getIntent().getStringExtra("jumpTo"));
        }
        startActivity(intent);
    }


    @Event({R.id.action_bar_left, R.id.clearHistory, R.id.searchBtn})
    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_bar_left:
                finish();
                break;
            case R.id.clearHistory:
                new AlertDialog.Builder(SearchInputActivity.this)
                        .setTitle("提示")
                        .setMessage("是否清理搜索记录")
                        .setPositiveButton("确定", (dialog1, which) -> {
                            // Empties the set and saves the empty set before clearing the chips,
                            // so the stored and shown history stay in step.
                            searchListRecord.clear();
                            PrefUtils.save(context,"search_list_record",searchListRecord);
                            ToastUtil.show(context,"清理成功");
                            historySearch.removeAllViews();
                        })
                        .setNegativeButton("取消", (dialog1, which) -> {
                            dialog1.dismiss();
                        }).show();
                break;
            case R.id.searchBtn:
                String searchTxt = searchEdit.getText().toString();
                // If TextUtil.checkEmptyAndToast returns true, the search is abandoned and nothing
                // is stored or launched.
                if (TextUtil.checkEmptyAndToast(searchTxt)) return;
                startToSearch(searchTxt);
                break;
        }
    }
}
