package com.dy.brush.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSONObject;
import com.dy.brush.R;
import com.dy.brush.api.Api;
import com.dy.brush.bean.GradeListBean;
import com.dy.brush.bean.MemberInfo;
import com.dy.brush.bean.QianDaoBean;
import com.dy.brush.common.CommHttpRequest;
import com.dy.brush.ui.index.MainActivity;
import com.dy.brush.util.TextUtil;
import com.dy.brush.util.UserManager;
import com.dy.brush.widget.CheckInProgressView;
import com.dy.dylib.base.BaseActivity;
import com.dy.dylib.mvp.http.core.SimpleObsever;
import com.dy.dylib.util.ToastUtil;

import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * Level screen. The header comes from the locally cached MemberInfo, and the list holds the score
 * rules fetched from the server.
 */
@ContentView(R.layout.activity_my_grade)
public class MyGradeActivity extends BaseActivity {


    @ViewInject(R.id.grade)
    TextView grade;

    @ViewInject(R.id.integral)
    TextView integral;

    @ViewInject(R.id.signDay)
    TextView signDay;

    @ViewInject(R.id.checkInContainer)
    CheckInProgressView checkInContainer;

    @ViewInject(R.id.list)
    ListView listView;

    @Override
    protected void init() {
        setToolbarTitle("我的等级");
        refresh();
        httpGetUserSm();
    }

    /**
     * This reads only the cached MemberInfo and makes no request. It runs again after a check-in
     * so the header shows the local increments. For example, total_scores 120 and nextlevel_score
     * 200 display as "120/200".
     */
    final void refresh() {
        MemberInfo memberInfo = UserManager.getInstance().getMemberInfoBean();
        checkInContainer.setCurrentCheckInDay(memberInfo.sginDays);
        signDay.setText(getResources().getString(R.string.tip_sign_day, String.valueOf(memberInfo.sginDays)));
        grade.setText("Lv" + memberInfo.levels);
        integral.setText(memberInfo.total_scores + "/" + memberInfo.nextlevel_score);
    }

    private void httpGetUserSm() {

        Map<String, Object> params = Api.newParams();

        // The rule list is fetched once from init. Each response replaces the adapter.
        Api.getUserScoreRules(context, params, listBeans -> {
            FruitAdapter adapter = new FruitAdapter(MyGradeActivity.this, listBeans);
            listView.setAdapter(adapter);
        });
    }


    @Override
    protected int getStatusBarColor() {
        return R.color.theme_color1;
    }

    public class FruitAdapter extends ArrayAdapter<GradeListBean> {


        FruitAdapter(Context context, List<GradeListBean> data) {
            super(context, R.layout.grade_check_in_item, data);

        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            GradeListBean info = getItem(position);
            // A fresh row is inflated on every call and convertView is ignored. The listener and
            // views captured below therefore always belong to this row alone.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.grade_check_in_item, parent, false);

            TextView title = (TextView) convertView.findViewById(R.id.title);
            TextView content = (TextView) convertView.findViewById(R.id.content);
            ImageView arrow = (ImageView) convertView.findViewById(R.id.arrow);
            TextView txt = (TextView) convertView.findViewById(R.id.txt);

            // Completed rules and the check-in rule (id 1) show a text label, and every other rule
            // shows the arrow. Check-in is highlighted only when its state is 0 and UserManager
            // says today is not yet checked in; otherwise it reads as already checked in.
            if (info.state == 1 || info.id == 1) {
                txt.setVisibility(View.VISIBLE);
                arrow.setVisibility(View.GONE);
                updateTxtDefColor(txt);
                if (info.id == 1) {
                    boolean isChecked = UserManager.getInstance().isToDayCheckedIn();
                    if (info.state == 0 && !isChecked) {

                        txt.setText("签到");
                        txt.setTextColor(Color.WHITE);
                        txt.setBackgroundResource(R.drawable.bg_yellow);
                    } else {

                        txt.setText("已签到");
                    }

                } else {
                    txt.setText("已完成");
                }
            } else {
                txt.setVisibility(View.GONE);
                arrow.setVisibility(View.VISIBLE);
            }


            convertView.setOnClickListener(v -> {
                // Taps on rules whose state is 1 are ignored.
                if (info.state == 1) {
                    return;
                }
                switch (info.id) {

                    //签到
                    case 1:

                        // On success the local state is updated without refetching. Setting state
                        // to 1 blocks further taps on this row, the daily flag is set, sginDays
                        // goes up by one and the rule's give_score is added. The member info is
                        // saved before refresh() rereads it. If the response does not parse, the
                        // outer catch skips all of these updates.
                        CommHttpRequest.getInstance().httpQianDao(MyGradeActivity.this.context, new SimpleObsever() {
                            @Override
                            public void onSuccess(String s) {
                                try {
                                    QianDaoBean qianDaoBean = JSONObject.parseObject(s, QianDaoBean.class);
                                    ToastUtil.show(MyGradeActivity.this, "签到成功,经验值+" + qianDaoBean.score);
                                    info.state = 1;
                                    updateTxtDefColor(txt);
                                    txt.setText("已签到");
                                    txt.setEnabled(false);
                                    UserManager.getInstance().setToDayCheckedIn(true);


                                    MemberInfo memberInfo = UserManager.getInstance().getMemberInfoBean();
                                    memberInfo.sginDays++;
                                    // give_score is a string. If it is empty, nothing is added; if
                                    // it cannot be parsed, the error is logged and the score is
                                    // left unchanged, but the sginDays increment still stands. For
                                    // example, "5" adds 5 to total_scores. The toast shows the
                                    // server's score instead.
                                    if (!TextUtil.checkEmpty(info.give_score)) {
                                        try {
                                            memberInfo.total_scores += Integer.parseInt(info.give_score);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    UserManager.getInstance().updateMemberInfoToLocal(memberInfo);
                                    refresh();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            }
                        });

                        break;

                    //关注他人
                    case 2:

                        // Rules 2–6 explain the reward in a dialog, then open MainActivity at
                        // index 1 and close this screen. Rule 7 opens profile editing instead, and
                        // unknown ids do nothing.
                        new AlertDialog.Builder(MyGradeActivity.this).setTitle("关注他人")
                                .setMessage("关注一位你感兴趣的用户即可获得2积分，每天上限6积分。关注同一用户，仅发放首次关注的积分。取关后再次关注，积分不重复发放。")
                                .setPositiveButton("去首页,关注", (dialog, which) -> {
                                    MainActivity.start(getContext(), 1);
                                    MyGradeActivity.this.finish();
                        }).show();
                        break;


                    //发布动态
                    case 3:

                        new AlertDialog.Builder(MyGradeActivity.this).setTitle("发布动态")
                                .setMessage("发布一条动态即可获得5积分，每天上限10积分。")
                                .setPositiveButton("去首页,发布动态", (dialog, which) -> {
                                    MainActivity.start(getContext(), 1);
                                    MyGradeActivity.this.finish();
                        }).show();
                        break;


                    //转发动态
                    case 4:
                        new AlertDialog.Builder(MyGradeActivity.this).setTitle("转发动态")
                                .setMessage("转发一条动态即可获得5积分，每天上限10积分。")
                                .setPositiveButton("去首页，转发动态", (dialog, which) -> {
                                    MainActivity.start(getContext(), 1);
                                    MyGradeActivity.this.finish();
                        }).show();
                        break;


                    //点赞
                    case 5:
                        new AlertDialog.Builder(MyGradeActivity.this).setTitle("去点赞")
                                .setMessage("每天为其他用户的动态点赞可获得2积分，每天上限6积分。")
                                .setPositiveButton("去首页,点赞", (dialog, which) -> {
                                    MainActivity.start(getContext(), 1);
                                    MyGradeActivity.this.finish();
                        }).show();
                        break;


                    //评论
                    case 6:
                        new AlertDialog.Builder(MyGradeActivity.this).setTitle("去评论")
                                .setMessage("每天为其他用户的动态评论和回复均可获得2积分，每天上限6积分。")
                                .setPositiveButton("去首页,评论", (dialog, which) -> {
                                    MainActivity.start(getContext(), 1);
                                    MyGradeActivity.this.finish();
                        }).show();

                        break;

                    //完善资料
                    case 7:
                        new AlertDialog.Builder(MyGradeActivity.this).setTitle("完善资料")
                                .setMessage("在个人资料页，首次设置自己的头像、用户名、性别、生日、城市，每填一项可获得2积分。")
                                .setPositiveButton("立即完善", (dialog, which) -> {
                                    startActivity(new Intent(getContext(), EditUserInfoActivity.class));
                                    MyGradeActivity.this.finish();
                        }).show();
                        break;

                    default:
                        break;
                }
            });


            title.setText(info.title);
            content.setText(info.simple_desc);
            return convertView;
        }

        /**
         * This resets the label to grey text on the line background. It undoes the white-on-yellow
         * style the check-in row gets before a successful check-in.
         */
        final void updateTxtDefColor(TextView view) {
            view.setTextColor(Color.parseColor("#ff999999"));
            view.setBackgroundResource(R.drawable.bar_right_line);
        }

    }
}
