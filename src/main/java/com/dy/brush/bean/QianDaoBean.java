package com.dy.brush.bean;

/**
 * Sign-in record. Both the time and the score are strings.
 */
public class QianDaoBean {

    public String qiandao_time;
    public String score;

}
