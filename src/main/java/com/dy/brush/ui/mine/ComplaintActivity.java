/*
 * Collects a two-level complaint reason and submits it. Top-level reasons load into
 * complaintContent and the first one is clicked automatically, which records top_id and fetches
 * its sub-reasons into complaintCause. Tapping a sub-reason sets lower_id. Submission requires a
 * sub-reason and sends both ids together with the target ids passed in by newIntent.
 */
package com.dy.brush.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dy.brush.R;
import com.dy.brush.api.Api;
import com.dy.brush.api.Callback;
import com.dy.brush.bean.JuBaoBean;
import com.dy.brush.util.UserManager;
import com.dy.brush.widget.FlowLayout;
import com.dy.dylib.base.BaseActivity;
import com.dy.dylib.util.SystemUtil;
import com.dy.dylib.util.ToastUtil;

import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_complaint)
public class ComplaintActivity extends BaseActivity {
    @ViewInject(R.id.complaintCause)
    FlowLayout complaintCause;

    @ViewInject(R.id.toushuUser)
    TextView touSuUser;
    @ViewInject(R.id.complaintContent)
    FlowLayout complaintContent;

    /**
     * -1 means no reason is chosen at that level; the ids are sent as strings on submit.
     */
    private int top_id = -1;
    private int lower_id = -1;
    /**
     * The currently selected chip in each layout, kept so the previous one can be deselected on a
     * new tap.
     */
    private View lowerItemView;
    private View topItemView;

    /**
     * Launcher; the four extras are read back unchanged in httpToSubmit and are null there when
     * the caller passed null.
     */
    public static void newIntent(Context context, String typeCode, String toUserId, String dongtaiId, String commentId) {
        Intent intent = new Intent(context, ComplaintActivity.class);
        intent.putExtra("type_code", typeCode);
        intent.putExtra("to_userid", toUserId);
        intent.putExtra("dongtai_id", dongtaiId);
        intent.putExtra("comment_id", commentId);
        context.startActivity(intent);
    }

    @Override
    protected void init() {

        setToolbarTitle("投诉");
        findViewById(R.id.submit).setOnClickListener(view -> {
            //提交投诉内容
            httpToSubmit();
        });
        httpGetComplaintInfo();
    }

    private void httpGetComplaintInfo() {
        Map<String, Object> params = Api.newParams();
        Api.getJuBaoReason(context, params, new Callback<List<JuBaoBean>>() {
            @Override
            public void onSuccess(List<JuBaoBean> juBaoBeans) {
                addViewToFlowGroup(complaintContent, juBaoBeans);
                // Selects the first top reason so its sub-reasons load without a tap; with an
                // empty list nothing is selected.
                View childAt = complaintContent.getChildAt(0);
                if (childAt != null) {
                    childAt.performClick();
                }
            }
        });
    }

    /**
     * 二级投诉原因
     */
    private void httpGetTouSuDetail(String topId) {
        Map<String, Object> params = Api.newParams();
        params.put("topid", topId);
        Api.getJuBaoReasonDetail(context, params, new Callback<List<JuBaoBean>>() {
            @Override
            public void onSuccess(List<JuBaoBean> juBaoBeans) {
                // Drops stale replies: if the user taps reason A then B and A's reply arrives
                // second, top_id already holds B's id and A's list is ignored.
                if (!topId.equals(String.valueOf(top_id))) {
                    return;
                }
                complaintCause.removeAllViews();
                // Clears the sub-choice because the old chips are gone and belonged to another top
                // reason.
                lower_id = -1;
                addViewToFlowGroup(complaintCause, juBaoBeans);
            }
        });
    }

    private void addViewToFlowGroup(FlowLayout layout, List<JuBaoBean> juBaoBeans) {
        for (JuBaoBean juBaoBean : juBaoBeans) {
            View view = LayoutInflater.from(this).inflate(R.layout.flow_text_item, null);
            final TextView textView = view.findViewById(R.id.searchTxt);
            textView.setText(juBaoBean.name);
            View close = view.findViewById(R.id.close);
            close.setVisibility(View.GONE);
            view.setOnClickListener((v -> {

                view.setSelected(true);
                // The same builder serves both levels, and the identity of the layout decides
                // whether a tap sets lower_id or top_id.
                if (complaintCause == layout) {
                    if (lowerItemView != null && lowerItemView != view) {
                        lowerItemView.setSelected(false);
                    }
                    lower_id = juBaoBean.id;
                    lowerItemView = view;
                } else {
                    if (topItemView != null && topItemView != view) {
                        topItemView.setSelected(false);
                    }
                    top_id = juBaoBean.id;
                    // Every top-level tap, even on the chip already selected, requests its
                    // sub-reasons again.
                    httpGetTouSuDetail(String.valueOf(juBaoBean.id));
                    topItemView = view;

                }
            }));
            ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Leaves an 8dp gap to the right of each chip.
            marginLayoutParams.rightMargin = SystemUtil.dp2px(this, 8);
            layout.addView(view, marginLayoutParams);
        }
    }

    private void httpToSubmit() {
        String id = UserManager.getInstance().getMemberInfoBean().id;
        // A chosen sub-reason implies a chosen top reason, since sub-reason chips only appear
        // after a top-level tap has set top_id.
        if (lower_id == -1) {
            ToastUtil.show(context, "请完善原因");
            return;
        }
        Map params = Api.newParams();
        params.put("from_userid", id);
        params.put("type_code", getIntent().getStringExtra("type_code"));
        params.put("top_id", "" + top_id);
        params.put("lower_id", "" + lower_id);
        params.put("to_userid", getIntent().getStringExtra("to_userid"));
        params.put("dongtai_id", getIntent().getStringExtra("dongtai_id"));
        params.put("comment_id", getIntent().getStringExtra("comment_id"));
        Api.juBao(context, params, new Callback<String>() {
            @Override
            public void onSuccess(String s) {
                ToastUtil.show(context, "投诉成功");
                // The screen closes only after the server accepts the complaint.
                finish();
            }
        });

    }
}
