package com.dy.brush.util.aite;

import com.dy.brush.bean.PeopleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the person picked on the follow list back to the comment inputs waiting for a mention.
 */
public class AiTeUtil {

    private static AiTeUtil instance;
    private final List<AiTeListenter> listenters = new ArrayList<>();

    private AiTeUtil() {
    }

    public static synchronized AiTeUtil getInstance() {
        if (instance == null) {
            instance = new AiTeUtil();
        }
        return instance;
    }

    /**
     * A listener registered twice is still told once.
     */
    public void registerAiTeListenter(AiTeListenter listenter) {
        if (!listenters.contains(listenter)) {
            listenters.add(listenter);
        }
    }

    public void unRegisterAiTeListenter(AiTeListenter listenter) {
        listenters.remove(listenter);
    }

    public void distributeAiTeInfo(PeopleBean people) {
        for (AiTeListenter listenter : new ArrayList<>(listenters)) {
            listenter.atPeople(people);
        }
    }
}
