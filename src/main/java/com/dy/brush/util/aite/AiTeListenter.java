package com.dy.brush.util.aite;

import com.dy.brush.bean.PeopleBean;

/**
 * Told which person was picked to be mentioned ("@").
 */
public interface AiTeListenter {
    void atPeople(PeopleBean people);
}
