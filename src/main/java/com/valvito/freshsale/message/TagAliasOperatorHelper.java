package com.valvito.freshsale.message;

import android.content.Context;

import java.util.Collections;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送的标签设置
 */
public class TagAliasOperatorHelper {

    private static final TagAliasOperatorHelper INSTANCE = new TagAliasOperatorHelper();

    /** Each JPush tag/alias call carries its own sequence number. */
    private int sequence;

    public static TagAliasOperatorHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Tags this device with the user's id, replacing its former tags, so the server can push to
     * the user.
     */
    public synchronized void setAppTags(Context context, long uid) {
        JPushInterface.setTags(context.getApplicationContext(), ++sequence,
                Collections.singleton(String.valueOf(uid)));
    }
}
