/*
 * Holds the string names used for statistics. MODULE_ values name screens or areas, OP_ values
 * name events inside them, and the two ETC_ values hold bare action words. Each OP_ value begins
 * with the value of some MODULE_ field, followed by an element and an action. For example,
 * "news_item_like_click" is the "news" module, then "item_like", then "click". Some fields are
 * final and others are not, and Java treats the two kinds differently when they are used.
 */
package com.landalix.mobile.statistics;

/**
 * Has only static fields and no methods, so callers read each value directly through the class
 * name.
 */
public class StatisticsConstant {
    /**
     * This field is not final, so it can be reassigned while the program runs. Every reader gets
     * its current value rather than a copy fixed at compile time.
     */
    public static String MODULE_SELECT_SEX = "select_sex";
    public static String MODULE_LOGIN = "login";
    /**
     * This field is final with a literal initializer, which makes it a compile-time constant. Java
     * copies the text into each class that uses it, so a change takes effect there only after
     * those classes are recompiled.
     */
    public static final String MODULE_REGISTER = "register";
    public static String MODULE_FORGET_PASSWORD = "forget_password";
    public static String MODULE_MAIN = "main";
    public static String MODULE_NEWS_DETAIL = "news_detail";
    public static String MODULE_COMMENT_DETAIL = "comment_detail";
    public static String MODULE_START_NEWS = "start_news";
    public static String MODULE_EDIT_NEWS = "edit_news";
    /**
     * This is the prefix of the OP_NEWS_ group. For example, OP_NEWS_ITEM_ENTER is "news" followed
     * by "_item_enter".
     */
    public static final String MODULE_NEWS = "news";
    /**
     * Its events start with "search_news", not "news", so a prefix check for "news" does not pick
     * them up.
     */
    public static final String MODULE_SEARCH_NEWS = "search_news";
    public static final String MODULE_SELECT_COMMUNITY = "select_community";
    public static final String MODULE_SEARCH_COMMUNITY = "search_community";
    /**
     * A prefix check for "message" also matches the events of MODULE_MESSAGE_MANAGE and
     * MODULE_SYSTEM_MESSAGE's neighbours such as "message_manage_comment_switch_click". Any lookup
     * by prefix has to try the longer module names first.
     */
    public static final String MODULE_MESSAGE = "message";

    public static final String MODULE_MESSAGE_MANAGE = "message_manage";
    public static final String MODULE_COMMUNITY_CONTACTS = "community_contacts";
    /**
     * This is separate from MODULE_MINE_FANS. OP_FANS_ values begin with "fans", while
     * OP_MINE_FANS_ values begin with "mine_fans".
     */
    public static final String MODULE_FANS = "fans";
    public static final String MODULE_SETTING = "setting";
    public static final String MODULE_SYSTEM_MESSAGE = "system_message";
    public static final String MODULE_COMMENTS = "comments";
    public static final String MODULE_WINNING = "winning";
    public static final String MODULE_HELP = "help";
    public static final String MODULE_WARNING = "warning";
    public static String MODULE_SYSTEM_MESSAGE_DETAIL = "system_message_detail";
    public static String MODULE_FEED_BACK = "feed_back";
    public static String MODULE_INVATE = "invate";
    public static String MODULE_ADDRESS_MANAGE = "address_manage";
    public static String MODULE_ABOUT_US = "about_us";

    public static String MODULE_AGREEMENT = "agreement";

    public static final String MODULE_MINE_FANS = "mine_fans";

    public static final String MODULE_MINE_FANS_SEARCH = "mine_fans_search";

    public static final String MODULE_MINE_FOLLOW = "mine_follow";

    public static final String MODULE_MINE_FOLLOW_SEARCH = "mine_follow_search";

    public static final String MODULE_MINE_LIKE = "mine_like";

    /**
     * The "mine" prefix also starts the events of mine_fans, mine_follow and mine_like. So
     * "mine_fans_list_item_click" fits more than one module name, and the longest matching one
     * identifies it.
     */
    public static final String MODULE_MINE = "mine";

    public static String MODULE_START_SELECT = "start_select";

    /**
     * This is the prefix of the OP_OTHERS_ group. For example, "others_news_list_item_click" is
     * "others", then "news_list_item", then "click".
     */
    public static final String MODULE_OTHERS = "others";

    // 选择性别 事件
    public static String OP_SELECT_SEX_PAGE_LOAD = "select_sex_page_load";
    // 登录 事件
    public static String OP_LOGIN_PAGE_LOAD = "login_page_load";
    // 新闻 事件
    public static String OP_NEWS_SEARCH_NEWS_CLICK = "news_search_news_click";
    /**
     * This value and the next differ only in "world" versus "zone". They are two tab events under
     * the same news module.
     */
    public static String OP_NEWS_WORLD_NEWS_TAB_CLICK = "news_world_news_tab_click";
    public static String OP_NEWS_ZONE_NEWS_TAB_CLICK = "news_zone_news_tab_click";

    /**
     * Item events follow the pattern news + "_item_" + part + "_click". OP_NEWS_ITEM_ENTER is the
     * exception and ends in "_enter".
     */
    public static final String OP_NEWS_ITEM_USER_HEAD_CLICK = "news_item_user_head_click";
    public static final String OP_NEWS_ITEM_ENTER = "news_item_enter";
    public static final String OP_NEWS_ITEM_LIKE_CLICK = "news_item_like_click";
    public static final String OP_NEWS_ITEM_FOLLOW_CLICK = "news_item_follow_click";

    // 消息 事件
    public static String OP_MESSAGE_CONTACTS_CLICK = "message_contacts_click";
    /**
     * Every message-screen event here ends in "_click". The middle word ("comments", "winning",
     * "warning", "fans", "system") matches a MODULE_ value.
     */
    public static final String OP_MESSAGE_COMMENTS_CLICK = "message_comments_click";
    public static final String OP_MESSAGE_WINNING_CLICK = "message_winning_click";
    public static final String OP_MESSAGE_WARNING_CLICK = "message_warning_click";
    public static final String OP_MESSAGE_FANS_CLICK = "message_fans_click";
    public static String OP_MESSAGE_FEEDBACK_CLICK = "message_feedback_click";
    public static final String OP_MESSAGE_SYSTEM_CLICK = "message_system_click";

    // 小区通讯录 事件
    public static String OP_COMMUNITY_CONTACTS_LIST_ITEM_CLICK = "community_contacts_list_item_click";
    /**
     * This is the item-click path above with "_opera" inserted before "_click". When adding list
     * events, keep both names of each pair distinct.
     */
    public static final String OP_COMMUNITY_CONTACTS_LIST_ITEM_OPERA_CLICK = "community_contacts_list_item_opera_click";
    public static String OP_COMMUNITY_CONTACTS_SEARCH_LIST_ITEM_CLICK = "community_contacts_search_list_item__click";
    public static final String OP_COMMUNITY_CONTACTS_SEARCH_LIST_ITEM_OPERA_CLICK = "community_contacts_search_list_item_opera_click";
    public static final String OP_COMMUNITY_CONTACTS_SEARCH_FINISH_CLICK = "community_contacts_search_finish_click";

    // 我的 事件
    public static String OP_MINE_FOLLOW_CLICK = "mine_follow_click";
    public static String OP_MINE_FANS_CLICK = "mine_fans_click";
    public static String OP_MINE_LIKE_CLICK = "mine_like_click";
    public static String OP_MINE_CHANGE_COMMUNITY_CLICK = "mine_change_community_click";
    public static String OP_MINE_HEAD_CLICK = "mine_head_click";
    public static String OP_MINE_CHANGE_COMMUNITY_ITEM_CLICK = "mine_change_community_item_click";
    /**
     * Page-load events end in "_page_load" instead of "_click". This one starts with the value of
     * MODULE_MINE_FOLLOW_SEARCH.
     */
    public static String OP_MINE_FOLLOW_SEARCH_PAGE_LOAD = "mine_follow_search_page_load";
    public static String OP_MINE_FANS_SEARCH_PAGE_LOAD = "mine_fans_search_page_load";

    /**
     * The mine_like list has four item events: enter, head, follow and like. These match the four
     * OP_NEWS_ITEM_ events with a different prefix.
     */
    public static final String OP_MINE_LIKE_LIST_ITEM_CLICK = "mine_like_list_item_click";
    public static final String OP_MINE_LIKE_LIST_ITEM_HEAD_CLICK = "mine_like_list_item_head_click";
    public static final String OP_MINE_LIKE_LIST_ITEM_FOLLOW_CLICK = "mine_like_list_item_follow_click";
    public static final String OP_MINE_LIKE_LIST_ITEM_LIKE_CLICK = "mine_like_list_item_like_click";
    /**
     * "post" and "stuff" separate two page loads under the mine_like module.
     */
    public static final String OP_MINE_LIKE_POST_PAGE_LOAD = "mine_like_post_page_load";
    public static final String OP_MINE_LIKE_STUFF_PAGE_LOAD = "mine_like_stuff_page_load";

    // 地址管理 事件
    public static String OP_ADDRESS_MANAGE_LIST_ITEM_ITEM_CLICK = "address_manage_list_item_item_click";

    // 他人主页 事件
    public static String OP_OTHERS_NEWS_LIST_ITEM_CLICK = "others_news_list_item_click";
    public static final String OP_OTHERS_NEWS_LIST_ITEM_LIKE_CLICK = "others_news_list_item_like_click";

    /**
     * This mirrors OP_OTHERS_NEWS_LIST_ITEM_LIKE_CLICK, with "mine" in place of "others".
     */
    public static final String OP_MINE_NEWS_LIST_ITEM_LIKE_CLICK = "mine_news_list_item_like_click";

    public static final String OP_FANS_PAGE_LOAD = "fans_page_load";
    public static final String OP_FANS_LIST_ITEM_CLICK = "fans_list_item_click";

    public static final String OP_COMMENTS_PAGE_LOAD = "comments_page_load";
    public static final String OP_COMMENTS_LIST_ITEM_CLICK = "comments_list_item_click";

    public static final String OP_WINNING_PAGE_LOAD = "winning_page_load";

    /**
     * Opening and closing a help item are separate events rather than one toggle, so each
     * direction has its own name.
     */
    public static final String OP_HELP_LIST_ITEM_OPEN = "help_list_item_open";
    public static final String OP_HELP_LIST_ITEM_CLOSE = "help_list_item_close";

    public static final String OP_WARNING_PAGE_LOAD = "warning_page_load";

    /**
     * Every setting event follows setting + "_" + target + "_click". The target words include
     * change_head, address_manage and message_manage.
     */
    public static final String OP_SETTING_CHANGE_HEAD_CLICK = "setting_change_head_click";
    public static final String OP_SETTING_CHANGE_NAME_CLICK = "setting_change_name_click";
    public static final String OP_SETTING_CHANGE_SEX_CLICK = "setting_change_sex_click";
    public static final String OP_SETTING_CHANGE_PASSWORD_CLICK = "setting_change_password_click";
    public static final String OP_SETTING_CHANGE_PHONE_CLICK = "setting_change_phone_click";
    public static final String OP_SETTING_ADDRESS_MANAGE_CLICK = "setting_address_manage_click";
    public static final String OP_SETTING_CLEAR_CACHE_CLICK = "setting_clear_cache_click";
    public static final String OP_SETTING_HELP_CLICK = "setting_help_click";
    public static final String OP_SETTING_ABOUT_US_CLICK = "setting_about_us_click";
    public static final String OP_SETTING_MESSAGE_MANAGE_CLICK = "setting_message_manage_click";

    /**
     * There is one event per switch, built as message_manage + subject + "_switch_click".
     */
    public static final String OP_MESSAGE_MANAGE_COMMENT_SWITCH_CLICK = "message_manage_comment_switch_click";
    public static final String OP_MESSAGE_MANAGE_FANS_SWITCH_CLICK = "message_manage_fans_switch_click";
    public static final String OP_MESSAGE_MANAGE_SYSTEM_SWITCH_CLICK = "message_manage_system_switch_click";
    public static final String OP_MESSAGE_MANAGE_PRIVATE_CHAT_SWITCH_CLICK = "message_manage_private_chat_switch_click";

    /**
     * Here "message" is the module and "private_chat_list_item" is the element. A prefix check for
     * "message_manage" does not match these values.
     */
    public static final String OP_MESSAGE_PRIVATE_CHAT_LIST_ITEM_CLICK = "message_private_chat_list_item_click";
    public static final String OP_MESSAGE_PRIVATE_CHAT_LIST_ITEM_HEAD_CLICK = "message_private_chat_list_item_head_click";

    public static final String OP_SYSTEM_MESSAGE_LIST_ITEM_CLICK = "system_message_list_item_click";

    /**
     * This event ends in the action word "search" with no element, unlike the item events after
     * it.
     */
    public static final String OP_SEARCH_NEWS_SEARCH = "search_news_search";
    public static final String OP_SEARCH_NEWS_ITEM_ENTER_CLICK = "search_news_item_enter_click";
    public static final String OP_SEARCH_NEWS_ITEM_USER_HEAD_CLICK = "search_news_item_user_head_click";
    public static final String OP_SEARCH_NEWS_ITEM_FOLLOW_CLICK = "search_news_item_follow_click";
    public static final String OP_SEARCH_NEWS_ITEM_LIKE_CLICK = "search_news_item_like_click";

    /**
     * It ends in "_dialog_show", an action that no other value here uses.
     */
    public static final String OP_SELECT_COMMUNITY_SELECT_ITEM_DIALOG_SHOW = "select_community_select_item_dialog_show";

    public static final String OP_SEARCH_COMMUNITY_SELECT_ITEM = "search_community_select_item";
    public static final String OP_SEARCH_COMMUNITY_FINISH_CLICK = "search_community_finish_click";

    public static final String OP_MINE_FOLLOW_LIST_ITEM_CLICK = "mine_follow_list_item_click";
    public static final String OP_MINE_FOLLOW_LIST_ITEM_OPERA_CLICK = "mine_follow_list_item_opera_click";
    public static final String OP_MINE_FANS_LIST_ITEM_CLICK = "mine_fans_list_item_click";
    public static final String OP_MINE_FANS_LIST_ITEM_OPERA_CLICK = "mine_fans_list_item_opera_click";

    public static final String OP_MINE_FOLLOW_SEARCH_LIST_ITEM_CLICK = "mine_follow_search_list_item_click";
    public static final String OP_MINE_FOLLOW_SEARCH_LIST_ITEM_OPERA_CLICK = "mine_follow_search_list_item_opera_click";
    /**
     * The finish and back events close the mine_follow_search pair of actions. The same pair
     * appears under mine_fans_search below.
     */
    public static final String OP_MINE_FOLLOW_SEARCH_FINISH_CLICK = "mine_follow_search_finish_click";
    public static final String OP_MINE_FOLLOW_SEARCH_BACK_CLICK = "mine_follow_search_back_click";

    public static final String OP_MINE_FANS_SEARCH_LIST_ITEM_CLICK = "mine_fans_search_list_item_click";
    public static final String OP_MINE_FANS_SEARCH_LIST_ITEM_OPERA_CLICK = "mine_fans_search_list_item_opera_click";
    public static final String OP_MINE_FANS_SEARCH_FINISH_CLICK = "mine_fans_search_finish_click";
    public static final String OP_MINE_FANS_SEARCH_BACK_CLICK = "mine_fans_search_back_click";

    /**
     * This is the only OP_ value that starts with "register".
     */
    public static final String OP_REGISTER_AGREEMENT_CHECK_BOX_CLICK = "register_agreement_check_box_click";

    /**
     * ETC_ values have no module prefix, unlike every OP_ value.
     */
    public static String ETC_SWIP = "swip";
    /**
     * This text is also the last word of many OP_ values. For example, "news_item_like_click" ends
     * in "click".
     */
    public static String ETC_CLICK = "click";
}
