/*
 * Declares five path strings in the "/app_jgim/" group for instant messaging: group chat,
 * one-to-one chat, the conversation list, friend selection and group creation.
 */
package com.mimerio.app_service.arouter.commarouter;

public class App_JGIm {
    /**
     *
     * 即时通讯组件
     *
     * */

    public static final String GroupActivity="/app_jgim/GroupActivity";
    public static final String ChatActivity="/app_jgim/ChatActivity";
    public static final String ConversationListFragment="/app_jgim/ConversationListFragment";
    public static final String SelectFriendActivity="/app_jgim/SelectFriendActivity";
    public static final String CreateGroupActivity="/app_jgim/CreateGroupActivity";
}
