package com.landalix.mobile.module.settings.help;

/**
 * A question of the help screen and its answer (/api/help/getHelpList).
 */
public class HelpItem {
    public String id = "";
    public String question = "";
    public String answer = "";
}
