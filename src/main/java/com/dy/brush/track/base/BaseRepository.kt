package com.dy.brush.track.base

import android.content.Context
import com.dy.brush.api.Api
import retrofit2.Retrofit

/**
 * 数据访问基类
 */
abstract class BaseRepository<S>{
    //子类对应的 ApiService
    protected var service: S
    //RetrofitWrapper 提供的 retrofit 实例
    var retrofit: Retrofit
    //上下文对象
    var context: Context
    //构造函数
    constructor(context: Context) {
        //保存上下文对象
        this.context = context
        //初始化 retrofit：与 Api 同一个服务器（RetrofitWrapper 只有一个实例，先给出的地址生效）
        retrofit = Api.retrofitWrapper.retrofit
        //初始化 ApiService
        service = retrofit.create(getServiceClass())
    }
    //子类传入的子组件的 ApiService ，用于 retrofit 构建 ApiService
    protected abstract fun getServiceClass(): Class<S>

    companion object {
        //类名标签
        private val TAG = javaClass.canonicalName
    }
}
