/*
 * Fetches the launch-page image list from the server and caches its first entry for later use.
 * initConfig sends a request with type "2" through Api.startImage and passes the response, turned
 * back into JSON text, to sessionImageToLocal. That method parses the first SmartImageBean on a
 * background thread and downloads its image through Glide. Only after the download finishes does
 * it store the bean's JSON in shared preferences under "launch_page_json". The held activity is
 * the context for both the Glide request and the preference write.
 */
package com.dy.brush.ui.help;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.dy.brush.api.Api;
import com.dy.brush.bean.SmartImageBean;
import com.dy.brush.util.TextUtil;
import com.dy.brush.variable.Config;
import com.dy.dylib.base.BaseActivity;
import com.dy.dylib.mvp.http.SPUtils;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ExecutionException;

public class AppHttpConfigProvided {

    private BaseActivity activity;

    public AppHttpConfigProvided(BaseActivity activity) {
        this.activity = activity;
    }

    public void initConfig(){
        Map<String, Object> params = Api.newParams();
        params.put("type", "2");
        Api.startImage(activity, params, response->{
            // The response object is written back out as JSON text so that the worker thread can
            // parse it into a typed SmartImageBean list.
            String json = JSON.toJSON(response).toString();
            sessionImageToLocal(json); //缓存启动页图片
        });
    }

    private void sessionImageToLocal(final String json){
        // When TextUtil.checkEmpty reports the text as empty, no thread is started and the saved
        // value is left as it was.
        if(TextUtil.checkEmpty(json)){ //转空处理
            return;
        }
        // A separate thread is used because FutureTarget.get below blocks until the download
        // completes.
        new Thread(() -> {
            SmartImageBean bean;
            try{
                // A parse failure, or an empty array where get(0) throws, falls back to a new
                // default bean, so the download and save still run with that bean's img value.
                bean= JSONObject.parseArray(json,SmartImageBean.class).get(0);
            }catch (Exception e){
                bean = new SmartImageBean();
            }
            FutureTarget<File> future = Glide.with(activity)
                    .load(Config.getImageUrl(bean.img))
                    .downloadOnly(320, 480);
            try {
                future.get();
                // The save happens only after get returns, so the stored JSON points at an image
                // that is already downloaded; an interrupted or failed download skips the save.
                SPUtils.save(activity, "launch_page_json", JSONObject.toJSONString(bean));
            } catch (InterruptedException |
                    ExecutionException e) {
                e.printStackTrace();
            }
        }).start();
    }

}
